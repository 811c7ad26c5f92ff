/*
 * Shows a paged list of prepaid cards with pull-to-refresh and load-more, an empty state, and
 * sharing of a card. onRefresh and onLoadMore set pageNum and ask the presenter for that page; the
 * presenter answers through setCardList, which replaces the adapter data on page 1, appends on
 * later pages, and records the total page count. Sharing starts from a list item or from the popup
 * shown after an add event: selectShareShop picks the shop, loads its image and builds the link,
 * then the share popup sends through WechatShareManager or the presenter. EventBus is registered
 * in setupViews and unregistered in onDestroyView; the three onEventMainThread handlers refresh
 * the list, and one of them also records share statistics.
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
import com.jcodecraeer.xrecyclerview.ProgressStyle;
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
import selvania.wk.com.storeboxmerchant.eventMessage.AddStoreFragmentEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ModifyFragmentEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ShareResultEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PrepayCardListPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

/**
 * 储值卡列表界面
 */
public class PrepayCardListFragment extends MvpFragment<PrepayCardListPresenter>
        implements PrepayCardListView, XRecyclerView.LoadingListener, PrepayCardAdapter.OnItemClickListener, View.OnClickListener {


    /**
     * Bound views are assigned by ButterKnife in setupViews and set back to null when
     * unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.prepay_card_list)
    XRecyclerView prepayCardList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    Unbinder unbinder;
    //无数据显示的提示
    @BindView(R.id.no_data_text)
    TextView noDataText;
    //添加储值卡界面
    @BindView(R.id.btn_refresh_add)
    TextView btn_refresh_add;
    @BindView(R.id.iv_noData)
    ImageView noDataImageView;
    @BindView(R.id.lily_title)
    LinearLayout lily_title;

    private View mPhotoWindowView;
    private PopupWindow mPhotoPopWindow;

    /**
     * setCardList reads this to choose between replacing the adapter data (page 1) and appending
     * to it (any later page).
     */
    private int pageNum;//页码
    /**
     * Total page count from the latest response; onLoadMore stops requesting once pageNum passes
     * it.
     */
    private int pages;//总页数
    public static final String CARD_STATE = "card_state";
    private PrepayCardAdapter mCardAdapter;
    /**
     * Latest non-null response; the add/promote popup reads its charge type and first list item.
     */
    private PrepayCardEntity mEntity;

    private WechatShareManager mShareManager;//分享管理类
    private String shareCardWebUrl;//分享链接地址
    private Bitmap shareImage;//分享图标
    private String shareDesc;
    /**
     * These share fields together describe the card being shared; they are set before the share
     * popup opens and read again when ShareResultEvent arrives.
     */
    private String shareShopId;
    private String shareTitle;
    private String sharedCardId;
    private String headUrl;
    /**
     * 2 after the moments button and 1 after the group button, set right after shareWeb; the fans
     * button leaves it unchanged.
     */
    private int shareChannel;
    private PopupWindow mSharePopWindow;
    /**
     * Preference store "shoplist" mapping a shop id to its image URL, read by initShareImage.
     */
    private SPUtils shopSpUtils;

    /**
     * Role id: "3" always shares the saved shop, and only "1" or "1000" get the add button in the
     * empty state.
     */
    private String group;

    /**
     * Set to 1 only by AddStoreFragmentEvent and reset to 0 only in the non-null branch of
     * setCardList.
     */
    private int isEvent;//是否由添加事件触发的刷新

    @Override
    protected PrepayCardListPresenter createPresenter() {
        // The presenter receives this fragment as its view, so results come back through
        // setCardList and setNoData.
        return new PrepayCardListPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_prepay_card_liat;
    }


    @Override
    protected void setupViews(View view) {
        // Binding must come first, because initRecyclerView below uses prepayCardList and
        // emptyView.
        unbinder = ButterKnife.bind(this, view);
        // Enables the onEventMainThread handlers; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        group = SharePreferenceUtil.getString(getActivity(), "group_id");//员工身份

        initRecyclerView();//初始化列表布局

        initPopView();//初始化分享内容视图

        initWx();// 初始化微信分享

        initPopWindow();//初始化popwindow

        // Must exist before initShareImage on the next lines, which reads shop image URLs from it.
        shopSpUtils = new SPUtils("shoplist", getContext());

        String saveString = SharePreferenceUtil.getSaveString(getContext(), "shop_id");
        // Loads a default share image for the saved shop, which the group "3" share path relies on
        // because it never calls initShareImage itself.
        initShareImage(saveString);//初始化分享图片
        btn_refresh_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putBoolean("isNull",true);
                toActivity(AddCardActivity.class,b);
            }
        });
    }

    @Override
    protected void setListener() {
        prepayCardList.setLoadingListener(this);
    }

    @Override
    protected void requestNetworkData() {
        // The first load is a plain refresh, so it always starts at page 1.
        onRefresh();
    }

    //初始化列表布局
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prepayCardList.setLayoutManager(linearLayoutManager);
        prepayCardList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        prepayCardList.setLoadingMoreProgressStyle(ProgressStyle.BallRotate);
        prepayCardList.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Kept visible until the first non-null response hides it.
        emptyView.setVisibility(View.VISIBLE);
        // The fragment is the item listener, so adapter taps land in OnDetailClick and
        // OnShareClick.
        mCardAdapter = new PrepayCardAdapter(1, this);
        prepayCardList.setAdapter(mCardAdapter);
    }

    /**
     * 设置列表数据
     *
     * @param prepayCardEntity 储值卡数据实体
     */
    @Override
    public void setCardList(PrepayCardEntity prepayCardEntity) {
        if (prepayCardEntity != null) {
            mEntity = prepayCardEntity;
            emptyView.setVisibility(View.GONE);
            prepayCardList.setVisibility(View.VISIBLE);
            int is_open = prepayCardEntity.getIs_open();
            // The is_open value is cached in preferences under "IS_OPEN" on every response that
            // carries data.
            SharePreferenceUtil.putInt(getActivity(), "IS_OPEN", is_open);

            pages = Integer.valueOf(prepayCardEntity.getPages());//获取总页码数
            // Example: onRefresh sets pageNum to 1, so the list is replaced; a following
            // onLoadMore sets it to 2, so that page's items are appended.
            if (pageNum == 1) {
                mCardAdapter.setData(prepayCardEntity.getList());
                stopRefresh();

            } else {
                if (null != prepayCardEntity.getList()) {
                    mCardAdapter.addData(prepayCardEntity.getList());
                    stopRefresh();
                } else {
                    // A null list on a later page is taken as nothing new, so the page counter
                    // steps back and the next load-more asks for the same page again; the spinner
                    // is stopped on this path too.
                    pageNum--;
                    stopRefresh();
                }
            }
            // For a refresh triggered by an add event, the first item's id becomes sharedCardId
            // before the popup opens, because promoting from the popup calls selectShareShop,
            // which does not set the card id itself.
            if (isEvent == 1) {
                sharedCardId = prepayCardEntity.getList().get(0).getId();
                showAddWindow();
            }
            isEvent = 0;//清空事件标识

        } else {
            //展示没有数据
            noDataText.setText("还没有创建储值卡哦");

            // Only roles "1" and "1000" see the button that opens AddCardActivity from the empty
            // state.
            if (group.equals("1") || group.equals("1000")) {
                btn_refresh_add.setVisibility(View.VISIBLE);
            }
            noDataImageView.setImageResource(R.mipmap.service_card_icon);
            noDataImageView.setPadding(30, 0, 0, 0);
            prepayCardList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            mCardAdapter.addData(null);
            stopRefresh();

        }
        //发送列表数据事件
        if (prepayCardEntity != null) {
            // Only non-null responses are broadcast on the EventBus, after the views have been
            // updated.
            EventBus.getDefault().post(prepayCardEntity);
        }
    }

    /**
     * 展示没有数据的情况
     *
     * @param msg 提示信息
     */
    @Override
    public void setNoData(String msg) {
        // Only hides the list and sets the message; the empty view's visibility and the loading
        // indicators are left as they were.
        prepayCardList.setVisibility(View.GONE);
        noDataText.setText(msg);
    }

    /**
     * 生命周期结束，销毁依赖
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time would throw IllegalStateException
        // from the binder.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // The first argument is fixed at 1 for every request this fragment makes.
        mvpPresenter.getPrepayCardList(1, pageNum);

    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the check. Example: with pages 3 and pageNum 3 it
        // becomes 4, no request is sent, and the toast shows; pageNum stays above pages until the
        // next refresh resets it.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getPrepayCardList(1, pageNum);
        } else {
            // Both indicators are stopped, because no response will arrive to call stopRefresh.
            prepayCardList.refreshComplete();
            prepayCardList.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators, since setCardList cannot tell
     * which gesture started the request.
     */
    private void stopRefresh() {
        prepayCardList.setRefreshing(false);
        prepayCardList.refreshComplete();
        prepayCardList.loadMoreComplete();
    }

    @Override
    public void OnDetailClick(PrepayCardEntity.ListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putString("card_id", listBean.getId());
        toActivity(RechargeDetailActivity.class, bundle);//储值卡详情界面
    }

    @Override
    public void OnShareClick(PrepayCardEntity.ListBean listBean) {
        sharedCardId = listBean.getId();
        // The share description is built from the card's name followed by a fixed call to top up.
        shareDesc = listBean.getHy_card_name() + "，快来充值！";
        selectShareShop(listBean);
    }

    private void selectShareShop(PrepayCardEntity.ListBean listBean) {
        // Role "3" shares the saved shop directly. Other roles need the card's shop list: one shop
        // is shared at once, several open a picker, and a null or empty list does nothing.
        if (group.equals("3")) {
            shareShopId = SharePreferenceUtil.getSaveString(getActivity(), "shop_id");//分享店铺
            // The link embeds the card id and the chosen shop id.
            shareCardWebUrl = "http://m.shop-cards.example/Home/Receive/cardsApp/mer_card_id/" + listBean.getId() + "/sid/" + shareShopId;//分享链接地址
            showShareWindow();
        } else {
            if (listBean.getShopInfoList() != null && listBean.getShopInfoList().size() == 1) {
                shareShopId = String.valueOf(listBean.getShopInfoList().get(0).getId());//分享店铺
                // The image for the chosen shop may load asynchronously, so shareImage can still
                // hold the previous bitmap until Glide delivers.
                initShareImage(shareShopId);
                shareCardWebUrl = "http://m.shop-cards.example/Home/Receive/cardsApp/mer_card_id/" + listBean.getId() + "/sid/" + shareShopId;//分享链接地址
                showShareWindow();
            } else if (listBean.getShopInfoList() != null && listBean.getShopInfoList().size() > 1) {
                showStoreSelectDialog(listBean);
            }
        }
    }

    //弹窗选择分享门店
    private void showStoreSelectDialog(PrepayCardEntity.ListBean listBean) {
        // The array keeps the order of shopInfoList, so a clicked position maps back to the same
        // shop.
        String[] shopNames = new String[listBean.getShopInfoList().size()];
        for (int i = 0; i < listBean.getShopInfoList().size(); i++) {
            shopNames[i] = listBean.getShopInfoList().get(i).getName();
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, shopNames);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_shop_dialog, null, false);
        AutoUtils.auto(view);
        // Both click listeners capture this dialog so either one can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        ListView storeListView = (ListView) view.findViewById(R.id.store_list);
        storeListView.setAdapter(adapter);
        storeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareShopId = String.valueOf(listBean.getShopInfoList().get(position).getId());//分享店铺
                initShareImage(shareShopId);
                shareCardWebUrl = "http://m.shop-cards.example/Home/Receive/cardsApp/mer_card_id/" + listBean.getId() + "/sid/" + shareShopId;//分享链接地址
                dialog.dismiss();
                showShareWindow();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 初始化微信分享
     */
    private void initWx() {
        // The WeChat SDK API is created and the app id registered before any share goes through
        // WechatShareManager.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(getActivity());
        // The title is built once at setup from the stored merchant name and reused for every
        // share and statistics call.
        shareTitle = SharePreferenceUtil.getString(getActivity(), "merchant_name") + "储值卡火热充值中！";
    }

    private void initShareImage(String shopId) {
        // With no stored URL for the shop, the bundled default icon is decoded at once. Otherwise
        // Glide loads the bitmap with a progress indicator shown, and a failed load falls back to
        // the same default.
        headUrl = shopSpUtils.getString(shopId);
        if (TextUtils.isEmpty(headUrl)) {
            shareImage = BitmapFactory.decodeResource(getResources(), (R.mipmap.fang_default_icon));//分享图片
        } else {
            showProgress();
            Glide.with(this).load(headUrl)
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
                            shareImage = BitmapFactory.decodeResource(getResources(), (R.mipmap.fang_default_icon));//分享图片
                        }
                    });
        }

    }

    //分享
    private void shareWeb(int edtSelect) {
        // The page is built from the current title, description, link and image, so these must be
        // set before a channel button is tapped.
        WechatShareManager.ShareContentWebPage webPage = (WechatShareManager.ShareContentWebPage) mShareManager
                .getShareContentWebpag(shareTitle,
                        shareDesc,
                        shareCardWebUrl,
                        shareImage);
        // The friends button passes 0 and the group button passes 1; the value is forwarded
        // unchanged as the scene argument.
        if (edtSelect == 0) {
            mShareManager.shareByWebchat(webPage,
                    0);
        } else {
            mShareManager.shareByWebchat(webPage,
                    1);
        }
        PopwindowUtils.closePopWindow(mSharePopWindow);
    }

    //初始化popwindow布局
    private void initPopView() {
        // Inflated once here and reused by the share popup, which showShareWindow creates lazily.
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wechat_share, null, false);
        AutoUtils.autoSize(shareView);
        shareView.findViewById(R.id.btn_share_friends).setOnClickListener(onShareClick);
        shareView.findViewById(R.id.btn_share_group).setOnClickListener(onShareClick);
        btn_share_fans = (TextView) shareView.findViewById(R.id.btn_share_fans);
        btn_share_fans.setOnClickListener(onShareClick);
        // The fans button gets a top drawable and 30 px of top padding.
        Drawable drawable_pic = getResources().getDrawable(R.mipmap.poster_powdershop_icon);
        btn_share_fans.setCompoundDrawablesWithIntrinsicBounds(null, drawable_pic, null, null);
        btn_share_fans.setPadding(0, 30, 0, 0);
    }

    private View shareView;
    private TextView btn_share_fans;

    private void showShareWindow() {
        // The popup is created on first use and then reused on every later share.
        if (null == mSharePopWindow) {
            mSharePopWindow = PopwindowUtils.getInstance(getActivity(), shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mSharePopWindow, prepayCardList);
    }

    //分享方式监听
    View.OnClickListener onShareClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //分享粉丝
                case R.id.btn_share_fans:
                    // The fans channel goes through the presenter with the shop and card ids
                    // instead of through WeChat.
                    mvpPresenter.sendToFans(shareShopId, sharedCardId);

                    PopwindowUtils.closePopWindow(mSharePopWindow);
                    break;
                //分享朋友圈
                case R.id.btn_share_friends:
                    shareWeb(0);
                    shareChannel = 2;
                    break;
                //分享微信群
                case R.id.btn_share_group:
                    shareWeb(1);
                    shareChannel = 1;
                    break;
            }
        }
    };

    //记录分享统计
    public void onEventMainThread(ShareResultEvent event) {
        // Reports whatever share fields are current when the event arrives, which is the most
        // recently prepared share.
        mvpPresenter.shareStatistics(sharedCardId, shareTitle, shareCardWebUrl, shareDesc, headUrl, shareChannel);
    }

    //添加事件：刷新列表后弹出继续添加/推广窗口
    public void onEventMainThread(AddStoreFragmentEvent event) {
        // The flag is set before refreshing, so the setCardList call answering this refresh opens
        // the add/promote popup.
        isEvent = 1;
        onRefresh();
    }

    //修改列表数据所调用的事件
    public void onEventMainThread(ModifyFragmentEvent event) {
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // While an add-event refresh is pending, re-showing the fragment does not issue a
            // second page-1 request.
            if (isEvent != 1) {
                onRefresh();
            }
        }
    }

    //初始化PopWindow
    private void initPopWindow() {
        // The decor view only supplies layout parameters for inflation; the view is not attached
        // to it.
        final ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowlayout_camera, parent, false);
        AutoUtils.autoSize(mPhotoWindowView);
        // Reuses the camera popup layout: the first row becomes "add another card" and the second
        // becomes "promote card".
        tv_addView = (TextView) mPhotoWindowView.findViewById(R.id.rl_take_picture);
        tv_addView.setOnClickListener(this);
        tv_addView.setText("继续添加储值卡");
        tv_fxView = (TextView) mPhotoWindowView.findViewById(R.id.rl_photo_album);
        tv_fxView.setOnClickListener(this);
        tv_fxView.setText("推广储值卡");
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);

    }

    private TextView tv_addView;
    private TextView tv_fxView;

    private void showAddWindow() {
        if (null == mPhotoPopWindow) {
            mPhotoPopWindow = PopwindowUtils.getInstance(getActivity(), mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, prepayCardList);

    }

    //popwindow点击监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // mPhotoPopWindow is created in showAddWindow, which is the only place these popup
                // buttons are shown.
                mPhotoPopWindow.dismiss();
                break;
            //继续添加
            case R.id.rl_take_picture:
                // A charge type of 2 on the latest response opens AddCardActivity with isDiscount
                // set to true; anything else opens it with no extras.
                if (mEntity != null && 2 == mEntity.getChargeType()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isDiscount", true);
                    toActivity(AddCardActivity.class, bundle);
                } else {
                    toActivity(AddCardActivity.class);
                }

                mPhotoPopWindow.dismiss();
                break;
            //推广储值卡
            case R.id.rl_photo_album:
                // Promotes the first card of the latest list, which is the card whose id
                // setCardList stored in sharedCardId.
                selectShareShop(mEntity.getList().get(0));

                mPhotoPopWindow.dismiss();
                break;
        }
    }
}
