/*
 * Shows a paged, pull-to-refresh list of prepaid cards fetched through the presenter, and lets the
 * user open a card's recharge detail or share it. Presenter results come back through setCardList,
 * which replaces the adapter data for page 1, appends it for later pages and posts each non-null
 * result on EventBus. Sharing fills shared fields for shop id, link, description and image; a
 * share popup then sends a WeChat web page or asks the presenter to send to fans, and a later
 * ShareResultEvent reports those same fields for statistics. setupViews must run before the other
 * handlers, since it binds the views, registers on EventBus and builds the popup views they use.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.AddCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RechargeDetailActivity;
import selvania.wk.com.storeboxmerchant.adapter.PrepayCardAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.ShareResultEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.StopStoreFragmentEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PrepayCardListPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

public class StopPrepayCardListFragment extends MvpFragment<PrepayCardListPresenter> implements PrepayCardListView, XRecyclerView.LoadingListener, PrepayCardAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.prepay_card_list)
    XRecyclerView prepayCardList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_add)
    TextView btn_refresh_add;
    @BindView(R.id.iv_noData)
    ImageView noDataImageView;
    @BindView(R.id.lily_title)
    LinearLayout lily_title;
    private PrepayCardAdapter mCardAdapter;
    /**
     * Static, so the last non-null result is shared by every instance and outlives this fragment;
     * setCardList writes it and nothing here clears it.
     */
    public static PrepayCardEntity mPrepayCardEntity;
    private PopupWindow mPhotoPopWindow, mSharePopWindow;
    private View mPhotoWindowView, shareView;
    /**
     * Read in setCardList; reset to 0 after each non-null result and on StopStoreFragmentEvent.
     */
    private int isEvent;
    Unbinder unbinder;
    private TextView tv_fxView, tv_addView;
    /**
     * One-based page last requested: onRefresh resets it to 1, onLoadMore increments it, and
     * setCardList steps it back when a later page comes back with a null list.
     */
    private int pageNum;
    /**
     * Total page count from the last non-null result; onLoadMore stops requesting once pageNum
     * passes it.
     */
    private int pages;
    private WechatShareManager mShareManager;
    private Bitmap shareImage;
    /**
     * Filled by OnShareClick or the store dialog, then read by shareWeb, the fans button and the
     * ShareResultEvent handler.
     */
    private String shareCardWebUrl, shareTitle, shareDesc, sharedCardId;
    private SPUtils shopSpUtils;
    private String headUrl, shareShopId;
    /**
     * Only the two WeChat buttons write this, so sending to fans leaves the previous channel in
     * place.
     */
    private int shareChannel;//分享渠道 1 微信朋友圈分享 2 微信好友分享

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_prepay_card_liat;
    }

    private void showAddWindow() {
        // Created once and reused; mPhotoWindowView must already have been inflated by
        // initPopWindow.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(getActivity(), mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, prepayCardList);

    }

    private void initPopWindow() {

        // The decor view is passed only so inflation can resolve layout params; attach is false,
        // so the popup adds the view itself when shown.
        ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowlayout_camera, parent, false);
        AutoUtils.autoSize(mPhotoWindowView);
        tv_addView = (TextView) mPhotoWindowView.findViewById(R.id.rl_take_picture);
        // Both items and the close button go to this fragment's onClick, which picks the action by
        // view id.
        tv_addView.setOnClickListener(this);
        tv_addView.setText("继续添加储值卡");
        tv_fxView = (TextView) mPhotoWindowView.findViewById(R.id.rl_photo_album);
        tv_fxView.setOnClickListener(this);
        tv_fxView.setText("推广储值卡");
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    protected PrepayCardListPresenter createPresenter() {
        return new PrepayCardListPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // The first load takes the same path as pull-to-refresh, so it starts at page 1.
        onRefresh();
    }

    @Override
    protected void setupViews(View v) {
        // Binding has to come first, because the init calls below use the bound views.
        unbinder = ButterKnife.bind(this, v);
        // Paired with unregister in onDestroyView; both onEventMainThread handlers depend on this
        // registration.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initPopView();
        initWx();
        initPopWindow();
        // This store maps a shop id to a head image URL, which initShareImage reads.
        shopSpUtils = new SPUtils("shoplist", getContext());
        // Preloads the image for the saved shop, because the group "3" branch of OnShareClick
        // shares without loading an image itself.
        initShareImage(SharePreferenceUtil.getSaveString(getContext(), "shop_id"));
        btn_refresh_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNull", true);
                toActivity(AddCardActivity.class, bundle);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        prepayCardList.setLayoutManager(manager);
        prepayCardList.setRefreshProgressStyle(22);
        prepayCardList.setLoadingMoreProgressStyle(7);
        prepayCardList.setArrowImageView(R.mipmap.iconfont_downgrey);
        prepayCardList.setEmptyView(emptyView);
        // Fills the empty view for this list; the text tells the user there are no member cards
        // whose recharge has been stopped.
        noDataText.setText("您还没有已终止充值的会员卡");
        btn_refresh_add.setVisibility(View.GONE);
        noDataImageView.setImageResource(R.mipmap.service_card_icon);
        noDataImageView.setPadding(30, 0, 0, 0);
        // The adapter gets the same value 2 that each presenter request here sends, and reports
        // clicks back through OnDetailClick and OnShareClick.
        mCardAdapter = new PrepayCardAdapter(2, this);
        prepayCardList.setAdapter(mCardAdapter);
    }

    @Override
    protected void setListener() {
        prepayCardList.setLoadingListener(this);
    }

    @Override
    public void setCardList(PrepayCardEntity prepayCardEntity) {
        if (prepayCardEntity != null) {
            mPrepayCardEntity = prepayCardEntity;
            emptyView.setVisibility(View.GONE);
            int is_open = prepayCardEntity.getIs_open();
            SharePreferenceUtil.putInt(getActivity(), "IS_OPEN", is_open);
            //设置总页数
            pages = Integer.valueOf(prepayCardEntity.getPages());
            //设置储值卡列表
            if (pageNum == 1) {
                // Page 1 replaces the adapter content, so a refresh drops any earlier pages.
                mCardAdapter.setData(prepayCardEntity.getList());
                stopRefresh();
            } else {
                if (prepayCardEntity.getList() != null) {
                    mCardAdapter.addData(prepayCardEntity.getList());
                    stopRefresh();
                } else {
                    // Undoes the increment from onLoadMore. For example, if page 3 comes back with
                    // a null list, pageNum returns to 2 and the next load-more asks for page 3
                    // again.
                    pageNum--;
                    stopRefresh();
                }
            }
            //跳转推广弹窗
            if (isEvent == 1) {
                showAddWindow();
            }
            isEvent = 0;
        } else {
            // A null result still ends the spinners and then shows the empty view.
            mCardAdapter.addData(null);
            stopRefresh();
            emptyView.setVisibility(View.VISIBLE);
        }
        // Posts a non-null result to other subscribers; this class has no handler for
        // PrepayCardEntity, so it does not receive its own post.
        if (prepayCardEntity != null) {
            EventBus.getDefault().post(prepayCardEntity);
        }

    }

    @Override
    public void setNoData(String msg) {
        // Hides the list; the empty-view watcher set in initRecyclerView shows it again once a later
        // refresh brings cards.
        prepayCardList.setVisibility(View.GONE);
        noDataText.setText(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Every refresh restarts at page 1.
        pageNum = 1;
        mvpPresenter.getPrepayCardList(2, pageNum);
    }

    @Override
    public void onLoadMore() {
        // Increments before checking. With pages 3 and pageNum 3, pageNum becomes 4 and 3 >= 4
        // fails, so no request is sent and the "all data loaded" toast appears.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getPrepayCardList(2, pageNum);
        } else {
            // No presenter reply will arrive on this path, so both indicators are ended here.
            prepayCardList.refreshComplete();
            prepayCardList.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators; each branch of setCardList calls it.
     */
    private void stopRefresh() {
        prepayCardList.setRefreshing(false);
        prepayCardList.refreshComplete();
        prepayCardList.loadMoreComplete();
    }


    @Override
    public void OnDetailClick(PrepayCardEntity.ListBean listBean) {
        Bundle bundle = new Bundle();
        // RechargeDetailActivity receives the card id under the "card_id" key.
        bundle.putString("card_id", listBean.getId());
        toActivity(RechargeDetailActivity.class, bundle);
    }

    @Override
    public void OnShareClick(final PrepayCardEntity.ListBean listBean) {
        sharedCardId = listBean.getId();
        // For a card named Gold this gives "Gold，快来充值！", which appends an invitation to recharge.
        shareDesc = listBean.getHy_card_name() + "，快来充值！";
        // Three cases. Group "3" uses the saved shop id and the image preloaded in setupViews;
        // exactly one shop uses that shop and loads its image; more than one shop asks the user to
        // pick. A null or empty shop list does nothing.
        if (SharePreferenceUtil.getString(getActivity(), "group_id").equals("3")) {
            shareShopId = SharePreferenceUtil.getSaveString(getActivity(), "shop_id");
            // The link is a fixed base followed by the card id and shop id path segments.
            shareCardWebUrl = "http://m.shop.example/Home/Receive/cardsApp/mer_card_id/" + listBean.getId() + "/sid/" + shareShopId;
            showShareWindow();
        } else if (listBean.getShopInfoList() != null && listBean.getShopInfoList().size() == 1) {
            shareShopId = String.valueOf(listBean.getShopInfoList().get(0).getId());
            initShareImage(shareShopId);
            shareCardWebUrl = "http://m.shop.example/Home/Receive/cardsApp/mer_card_id/" + listBean.getId() + "/sid/" + shareShopId;
            showShareWindow();
        } else if (listBean.getShopInfoList() != null && listBean.getShopInfoList().size() > 1) {
            showStoreSelectDialog(listBean);
        }
    }

    private void showStoreSelectDialog(final PrepayCardEntity.ListBean listBean) {
        // Names keep the order of the shop list, so the clicked position in onItemClick selects
        // the matching shop.
        String[] storeNames = new String[listBean.getShopInfoList().size()];
        for (int i = 0; i < listBean.getShopInfoList().size(); i++) {
            storeNames[i] = listBean.getShopInfoList().get(i).getName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, storeNames);
        // Inflated with no parent, because the dialog takes ownership of the view through setView.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_shop_dialog, null, false);
        AutoUtils.auto(layout);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(layout).create();
        ListView listView = (ListView) layout.findViewById(R.id.store_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //微信分享
                shareShopId = String.valueOf(listBean.getShopInfoList().get(position).getId());
                initShareImage(shareShopId);
                shareCardWebUrl = "http://m.shop.example/Home/Receive/cardsApp/mer_card_id/" + listBean.getId() + "/sid/" + shareShopId;
                // The dialog is dismissed before the share popup opens over the list.
                dialog.dismiss();
                showShareWindow();
            }
        });
        layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void initWx() {
        String appId = "YOUR_WECHAT_APP_ID"; //填应用AppId
        // The app id is registered with the WeChat API before the share manager is obtained.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
        api.registerApp(appId);
        mShareManager = WechatShareManager.getInstance(getActivity());
        //微信分享标题
        shareTitle = SharePreferenceUtil.getString(getActivity(), "merchant_name") + "储值卡火热充值中！";
    }

    private void initShareImage(String shopId) {
        // An empty or missing URL falls back to the bundled default icon, decoded at once;
        // otherwise a progress indicator stays up until Glide's success or failure callback closes
        // it.
        headUrl = shopSpUtils.getString(shopId);
        if (TextUtils.isEmpty(headUrl)) {
            shareImage = BitmapFactory.decodeResource(getResources(), R.mipmap.fang_default_icon);
        } else {
            showProgress();
            Glide.with(StopPrepayCardListFragment.this)
                    .load(headUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            closeProgress();
                            shareImage = resource;
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            closeProgress();
                            // A failed load falls back to the same default icon, so shareImage
                            // gets a bitmap on either outcome.
                            shareImage = BitmapFactory.decodeResource(getResources(), R.mipmap.fang_default_icon);
                        }
                    });
        }
    }

    private void shareWeb(int flag) {
        // Packs the title, description, link and image from the shared fields into one web page
        // object.
        WechatShareManager.ShareContentWebPage webPage = (WechatShareManager.ShareContentWebPage) mShareManager
                .getShareContentWebpag(shareTitle, shareDesc, shareCardWebUrl, shareImage);
        // Flag 0 comes from the friends button and any other value from the moments button; the
        // matching 0 or 1 is passed on to the share manager.
        if (flag == 0) {
            mShareManager.shareByWebchat(webPage, 0);
        } else {
            mShareManager.shareByWebchat(webPage, 1);
        }
        // The share popup closes once the page has been handed to the share manager.
        PopwindowUtils.closePopWindow(mSharePopWindow);
    }

    View.OnClickListener onShareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_share_friends:
                    //微信好友分享
                    shareWeb(0);
                    shareChannel = 2;
                    break;
                case R.id.btn_share_group:
                    //微信朋友圈分享
                    shareWeb(1);
                    shareChannel = 1;
                    break;
                case R.id.btn_share_fans:
                    //发送给粉丝
                    mvpPresenter.sendToFans(shareShopId, sharedCardId);
                    PopwindowUtils.closePopWindow(mSharePopWindow);
                    break;
            }
        }
    };

    private void initPopView() {

        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wechat_share, null, false);
        AutoUtils.autoSize(shareView);
        View friendView = shareView.findViewById(R.id.btn_share_friends);
        View groupView = shareView.findViewById(R.id.btn_share_group);
        View fansView = shareView.findViewById(R.id.btn_share_fans);
        friendView.setOnClickListener(onShareClick);
        groupView.setOnClickListener(onShareClick);
        fansView.setOnClickListener(onShareClick);
    }

    private void showShareWindow() {
        if (mSharePopWindow == null) {
            // Created once and reused; shareView must already exist from initPopView.
            mSharePopWindow = PopwindowUtils.getInstance(getActivity(), shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mSharePopWindow, prepayCardList);
    }

    public void onEventMainThread(ShareResultEvent event) {
        // Reports whatever the share fields hold at the moment the event arrives, that is, the
        // values set by the most recent share selection.
        mvpPresenter.shareStatistics(sharedCardId, shareTitle, shareCardWebUrl, shareDesc, headUrl, shareChannel);
    }

    public void onEventMainThread(StopStoreFragmentEvent event) {
        // Clears the popup flag and reloads the list from page 1.
        isEvent = 0;
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_take_picture:
                //继续添加储值卡
                toActivity(AddCardActivity.class);
                // Each case dismisses the add popup, whose window exists only after showAddWindow
                // has run.
                mPhotoPopWindow.dismiss();
                break;
            case R.id.rl_photo_album:
                //推广储值卡
                showShareWindow();
                mPhotoPopWindow.dismiss();
                break;
            case R.id.close:
                //关闭
                mPhotoPopWindow.dismiss();
                break;
        }
    }


}
