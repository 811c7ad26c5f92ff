/*
 * Shows a paged, sortable list of store fans for one promotion and lets the merchant tick
 * recipients before sending, through submitActiveData when shopWay is 2 or sendCoupon otherwise.
 * Intent extras fix the mode and filters. onRefresh and onLoadMore ask the presenter for a page,
 * and ResultUpdateUI renders it and re-syncs each row's tick with two static maps from member id
 * to open id, one for selected rows and one for unselected rows. checkBoxMark picks the counting
 * mode: in select-all mode the count is the server total minus the unselected map, otherwise it is
 * the size of the selected map. On submit, sendToFans chooses send type "1", "2" or "3" with an
 * empty list, the selected ids or the excluded ids, and coupon sends first compare the count with
 * the available coupons.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.PushListFansAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PushListFansView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PushListFansPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * Description :店粉列表（首页海报图-选择店粉(2)或卡券（3）-列表）
 *
 * @usage:dialog_send_coupon_by_type选择一种卡券发放方式的对话框xml
 */
public class PushListFansActivity extends MvpActivity<PushListFansPresenter> implements PushListFansView, View.OnClickListener, PushListFansAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    /**
     * These views are filled by the generated ViewBinder during ButterKnife.bind in setupViews;
     * tvRight sits on the tv_cancel id and acts as the help-text link.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvRight;
    @BindView(R.id.tv_toStoreTime)
    TextView tvToStoreTime;
    @BindView(R.id.iv_toStoreTime)
    ImageView ivToStoreTime;
    @BindView(R.id.ll_toStoreTime)
    LinearLayout llToStoreTime;
    @BindView(R.id.tv_toStoreNumber)
    TextView tvToStoreNumber;
    @BindView(R.id.iv_toStoreNumber)
    ImageView ivToStoreNumber;
    @BindView(R.id.ll_toStoreNumber)
    LinearLayout llToStoreNumber;
    @BindView(R.id.tv_consumptionAmount)
    TextView tvConsumptionAmount;
    @BindView(R.id.iv_consumptionAmount)
    ImageView ivConsumptionAmount;
    @BindView(R.id.ll_consumptionAmount)
    LinearLayout llConsumptionAmount;
    @BindView(R.id.rv_title)
    LinearLayout rvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_noContent)
    RelativeLayout rlNoContent;
    @BindView(R.id.ll_select_theme)
    LinearLayout llSelectTheme;

    private Context mContext;
    private PushListFansAdapter mAdapter;
    /**
     * Page to request next: onRefresh resets it to 1 and onLoadMore raises it, and it is compared
     * with pages to tell whether every page has loaded.
     */
    private int pageNum;
    /**
     * Total page count and total fan count as strings from the server. They are parsed with
     * Integer.valueOf wherever they are used, so they must hold numbers before load-more, submit
     * or a select-all count runs.
     */
    private String pages;
    private String totalNum;
    private List<PushShopListEntity.ListBean> shopList;
    /**
     * Maps member id to open id for rows that are ticked. It is static, so it outlives this
     * activity instance, which is why the back button, the success path and any page-1 load clear
     * it.
     */
    private static Map<String, String> selectedShopIdList = new HashMap<>();
    /**
     * Maps member id to open id for rows that are unticked; in select-all mode it is the exclusion
     * list sent with type 3.
     */
    private static Map<String, String> unselectShopIdList = new HashMap<>();
    /**
     * Last direction chosen for each sort header, where true means ascending; it is kept while
     * another header is active and reused when this header is clicked again.
     */
    public boolean choiceArrow = false;
    public boolean choiceArrowCount = false;
    public boolean choiceArrowMoney = false;
    /**
     * Clicks on each header since it became active. A count of zero means the click only
     * reactivates the header with its stored direction. The time counter starts at 1 because
     * last-time order is the default, so its first click already flips the direction.
     */
    public int choiceArrowClick = 1;
    public int choiceArrowCountClick = 0;
    public int choiceArrowMoneyClick = 0;
    /**
     * Rows loaded so far across all pages; the adapter, item clicks and select-all all read and
     * change their tick flags.
     */
    private List<PushShopListEntity.ListBean> tempShopList;
    private boolean checkState = false;
    /**
     * 2 requests the active list, 3 requests the coupon fan list, and any other value makes
     * getShopList send no request.
     */
    private int shopWay = 1;
    private int flag = 0;
    private String search = "";
    /**
     * True for select-all mode, where every row is ticked except those in the unselected map;
     * false for pick mode, where only the selected map counts. Each new adapter receives it.
     */
    public boolean checkBoxMark = true;
    private String oderType = "lasttime", orderState = "desc";  //默认降序
    /**
     * Counts list responses; only the first response in the activity's life takes the
     * initial-build branch in ResultUpdateUI.
     */
    private int numpage = 0;
    /**
     * Coupons available, compared against the count shown on the submit button before a coupon
     * send.
     */
    private int couponNum;
    private String promotionId;
    private PopupWindow noticePopWindow;
    private View noticeView;
    private String topField;

    @Override
    protected PushListFansPresenter createPresenter() {
        return new PushListFansPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind can find views, and getInIntent must run
        // before initView because its first request reads shopWay, promotionId and the filters.
        setContentView(R.layout.activity_pushlistfans);
        ButterKnife.bind(this);
        mContext = this;
        getInIntent();
        initView();
    }

    @Override
    protected void setListener() {
        // This activity handles clicks on the three sort headers, the help link, submit, back and
        // select-all, and also serves as the XRecyclerView pull-to-refresh and load-more listener.
        llToStoreTime.setOnClickListener(this);
        llToStoreNumber.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        llConsumptionAmount.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        cbAllSelect.setOnClickListener(this);
        recyclerview.setLoadingListener(this);
    }


    private void initView() {
        title.setText("选择店粉");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发放说明");
        // Content, header bar and empty view stay hidden until the first response decides which of
        // them to show.
        rlContent.setVisibility(View.GONE);
        llSelectTheme.setVisibility(View.GONE);
        rlNoContent.setVisibility(View.GONE);
        initRecyclerview();
        //根据判断请求接口
        pageNum = 1;
        // The first page request starts right away; the help popup is only prepared afterwards and
        // is shown on demand.
        onRefresh();
        initNoticeWindow();
    }

    /**
     * 发放说明弹框
     */
    private void initNoticeWindow() {
        // The help view is inflated once and reused; the PopupWindow around it is created lazily
        // in showPopWindow.
        noticeView = LayoutInflater.from(this).inflate(R.layout.layout_shake_explain_pop, null, false);
        AutoUtils.autoSize(noticeView);
        final ProgressBar imageProgress = (ProgressBar) noticeView.findViewById(R.id.image_progress);
        ImageView helpImage = (ImageView) noticeView.findViewById(R.id.iv_help_image);
        //用glide加载图片
        String imgUrlSendTip = "http://admin.merchant-portal.example/Public/merchant/images/send_tip.png";
        // A random UUID signature gives every load a new cache key, so the image is fetched again
        // instead of coming from Glide's cache. Both callbacks hide the spinner and return false,
        // so Glide still applies the result to helpImage itself; on failure the code also shows a
        // toast and closes the popup.
        Glide.with(this)
                .load(imgUrlSendTip)
                .asBitmap()
                .signature(new StringSignature(UUID.randomUUID().toString()))//清除缓存
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        //隐藏加载
                        imageProgress.setVisibility(View.GONE);
                        ToastUtil.show(PushListFansActivity.this,"图片加载失败！");
                        PopwindowUtils.closePopWindow(noticePopWindow);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        //隐藏加载
                        imageProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(helpImage);

        //点击popwindow任意处，图片消失
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopwindowUtils.closePopWindow(noticePopWindow);
            }
        });
    }

    /**
     * Chooses the presenter request by shopWay, passing the current page, sort field, direction
     * and filters; results come back through ResultUpdateUI.
     */
    public void getShopList() {
        if (2 == shopWay) {
            mvpPresenter.requestShopActiveList(promotionId, pageNum, oderType, orderState, search, flag, topField);
        } else if (3 == shopWay) {
            mvpPresenter.requestCouponFansList(promotionId, pageNum, oderType, orderState, search, flag, topField);
        }
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
    }


    /**
     * Toggles one row and moves its member id from one map to the other, so a member is never in
     * both. Unticking a row clears the select-all box. The submit count then follows the mode:
     * with totalNum 50 and two rows unticked in select-all mode it shows 48, while pick mode shows
     * the size of the selected map.
     */
    @Override
    public void onItemClick(int position, String shopId, String openId) {
        //判断是否选中，若选中不选中状态，没选中选中状态
        if (tempShopList.get(position).isCheck()) {
            tempShopList.get(position).setCheck(false);
            unselectShopIdList.put(tempShopList.get(position).getMember_id(), tempShopList.get(position).getOpenid());
            if (!selectedShopIdList.isEmpty()) {
                selectedShopIdList.remove(tempShopList.get(position).getMember_id());
            }
            cbAllSelect.setChecked(false);
        } else {
            tempShopList.get(position).setCheck(true);
            selectedShopIdList.put(tempShopList.get(position).getMember_id(), tempShopList.get(position).getOpenid());
            if (!unselectShopIdList.isEmpty()) {
                unselectShopIdList.remove(tempShopList.get(position).getMember_id());
            }
        }
        // In select-all mode, an empty unselected map re-ticks "select all".
        if (checkBoxMark && unselectShopIdList.size() == 0) {
            cbAllSelect.setChecked(true);
        }
        if(checkBoxMark){
            btnSubmit.setText("发放(" + (Integer.valueOf(totalNum) - unselectShopIdList.size()) + ")");
        }else {
            btnSubmit.setText("发放(" + selectedShopIdList.size() + ")");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The static maps would otherwise carry this selection into the next opening of
                // the screen; result code 1000 marks a back exit for the caller.
                unselectShopIdList.clear();
                selectedShopIdList.clear();
                setResult(1000, new Intent());
                finish();
                break;
            case R.id.btn_submit:
                // Submit needs at least one ticked row. In select-all mode the maps are filled for
                // all loaded rows, so this stops the send only when nothing is ticked.
                if(selectedShopIdList.isEmpty()) {
                    ToastUtil.show(mContext, "至少选择一个店粉进行推送");
                } else {
                    sendToFans();
                }
                break;
            case R.id.cb_all_select:
                // Select-all ticks only the rows loaded so far, but the button shows the server
                // total, because the send then uses type 1 with no id list.
                if (cbAllSelect.isChecked()) {
                    checkBoxMark = true;
                    for(int i =0;i<tempShopList.size();i++){
                        tempShopList.get(i).setCheck(true);
                        selectedShopIdList.put(tempShopList.get(i).getMember_id(), tempShopList.get(i).getOpenid());
                    }
                    unselectShopIdList.clear();
                    btnSubmit.setText("发放(" + totalNum + ")");
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Unticking select-all switches to pick mode: every loaded row goes into the
                    // unselected map and the count drops to zero.
                    checkBoxMark = false;
                    for (int i = 0; i < tempShopList.size(); i++) {
                        tempShopList.get(i).setCheck(false);
                        unselectShopIdList.put(tempShopList.get(i).getMember_id(), tempShopList.get(i).getOpenid());
                    }
                    selectedShopIdList.clear();
                    btnSubmit.setText("发放(0)");
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // A repeat click on the active header flips its stored direction and its arrow; a
            // click that switches from another header reuses the stored direction without
            // flipping. Example from the start: a time click gives asc (its counter was 1), a
            // count click gives desc (its flag is still false), and a second time click gives asc
            // again with no arrow change. Every click reloads page 1.
            case R.id.ll_toStoreTime: //按照最后一次交易的时间排序
                oderType = "lasttime";
                changeColor(v.getId());
                if (choiceArrowClick > 0) {
                    rotate(ivToStoreTime);
                    if (!choiceArrow) {
                        choiceArrow = true;
                        orderState = "asc";
                    } else {
                        choiceArrow = false;
                        orderState = "desc";
                    }
                } else if (choiceArrowClick == 0) {
                    if (choiceArrow) {
                        orderState = "asc";
                    } else {
                        orderState = "desc";
                    }
                }
                showProgress();
                onRefresh();
                // Raising this counter and zeroing the others records which header is active for
                // the next click.
                choiceArrowClick++;
                choiceArrowCountClick = 0;
                choiceArrowMoneyClick = 0;
                break;
            case R.id.ll_toStoreNumber://按照交易次数排序
                oderType = "nums";
                changeColor(v.getId());
                if (choiceArrowCountClick > 0) {
                    rotate(ivToStoreNumber);
                    if (!choiceArrowCount) {
                        choiceArrowCount = true;
                        orderState = "asc";
                    } else {
                        choiceArrowCount = false;
                        orderState = "desc";
                    }
                } else if (choiceArrowCountClick == 0) {
                    if (choiceArrowCount) {
                        orderState = "asc";
                    } else {
                        orderState = "desc";
                    }
                }
                showProgress();
                onRefresh();
                choiceArrowClick = 0;
                choiceArrowCountClick++;
                choiceArrowMoneyClick = 0;
                break;
            case R.id.ll_consumptionAmount://按照交易额
                changeColor(v.getId());
                oderType = "fee";
                if (choiceArrowMoneyClick > 0) {
                    rotate(ivConsumptionAmount);
                    if (!choiceArrowMoney) {
                        choiceArrowMoney = true;
                        orderState = "asc";
                    } else {
                        choiceArrowMoney = false;
                        orderState = "desc";
                    }
                } else if (choiceArrowMoneyClick == 0) {
                    if (choiceArrowMoney) {
                        orderState = "asc";
                    } else {
                        orderState = "desc";
                    }
                }
                showProgress();
                onRefresh();
                choiceArrowClick = 0;
                choiceArrowCountClick = 0;
                choiceArrowMoneyClick++;
                break;
            case R.id.tv_cancel:
                showPopWindow();
                break;
        }
    }

    /**
     * When the select-all box is ticked, the send uses type 1 with an empty list. While more pages
     * remain, select-all mode sends type 3 with the unselected ids, and pick mode falls through
     * sendByLength to type 2 with the selected ids. Once every page has loaded, sendByLength
     * chooses whichever of the two lists applies.
     */
    private void sendToFans() {
        if (cbAllSelect.isChecked()) {
            if (shopWay == 2) {
                sendToFansPoster("1", new ArrayList<String>());
            } else {
                sendToFansCoupon("1", new ArrayList<String>());
            }
        } else {
            if (Integer.valueOf(pages) <= pageNum) {
                sendByLength();
            } else {
                if(checkBoxMark){
                    if(shopWay == 2) {
                        sendToFansPoster("3", getMemberIds(unselectShopIdList));
                    } else {
                        sendToFansCoupon("3", getShopIds(unselectShopIdList));
                    }
                } else {
                    sendByLength();
                }

            }
        }

    }

    /**
     * 根据发放之后得到的长度来判断是发布给哪些人
     */
    private void sendByLength() {
        if ((Integer.valueOf(pages) <= pageNum) && unselectShopIdList.size() <= selectedShopIdList.size()) {  //已到最后一页且未选中的较少，用全勾时候的差集发放
            if (shopWay == 2) {
                sendToFansPoster("3", getMemberIds(unselectShopIdList));
            } else {
                sendToFansCoupon("3", getShopIds(unselectShopIdList));
            }
        } else {  //否则用选中的发放
            if (shopWay == 2) {
                sendToFansPoster("2", getMemberIds(selectedShopIdList));
            } else {
                sendToFansCoupon("2", getShopIds(selectedShopIdList));
            }
        }
    }

    /**
     * Returns the map's keys, which are member ids; poster sends use this list.
     */
    private ArrayList<String> getMemberIds(Map<String, String> shopIds) {
        ArrayList<String> accounts = new ArrayList<>();
        Set<String> keySet = shopIds.keySet();
        for (String shopId : keySet) {
            accounts.add(shopId);
        }
        return accounts;
    }

    /**
     * Returns the map's values, the open ids stored with each member id; coupon sends use this
     * list.
     */
    private ArrayList<String> getShopIds(Map<String, String> shopIds) {
        ArrayList<String> openIds = new ArrayList<>();
        Collection<String> values = shopIds.values();
        for (String openId : values) {
            openIds.add(openId);
        }
        return openIds;
    }

    private void sendToFansCoupon(String typeingwhat, ArrayList<String> shopIds) {
        // Reads the count back from the button text, which is built as a 3-character prefix, the
        // number and a closing parenthesis. For text of length 6 holding 12, subSequence(3, 5)
        // gives "12". Any new label must keep that shape or this parse fails.
        int selectSize = Integer.valueOf(btnSubmit.getText().subSequence(3, btnSubmit.getText().length() - 1).toString());
        if (couponNum < selectSize) {  //说明用哪种方式发优惠卷参数，需要对话框选择
            // With couponNum 10 and 12 fans selected, the dialog offers a choice for the 2 missing
            // coupons.
            showSendPopWindow(shopIds, typeingwhat, (selectSize - couponNum));
        } else {
            // Enough coupons are available, so the send goes out at once with mode 1.
            mvpPresenter.sendCoupon(promotionId, shopIds, 1, topField, typeingwhat);
        }
    }

    /**
     * Poster sends have no stock check and go straight to the presenter.
     */
    private void sendToFansPoster(String typeingwhat, ArrayList<String> shopIds) {
        mvpPresenter.submitActiveData(promotionId, shopIds, topField, typeingwhat);
    }

    /**
     * Controls of the stock dialog. They are fields rather than locals because changeListener and
     * the grant click both read them.
     */
    RadioButton sendByCoupons;
    RadioButton sendByFans;
    Button grantBtn;

    /**
     * 当卡券库存不足时，需要选择项，弹出popwindow
     * @param shopIDs
     * @param difference
     */
    private void showSendPopWindow(final ArrayList<String> shopIDs, final String typeingWhat, int difference) {
        // Builds a full-screen popup anchored on the title view; every call inflates a new view
        // and replaces these fields.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View findSend = inflater.inflate(R.layout.dialog_send_coupon_by_type, null);
        AutoUtils.autoSize(findSend);
        sendByCoupons = (RadioButton) findSend.findViewById(R.id.send_by_coupon_num);
        sendByFans = (RadioButton) findSend.findViewById(R.id.send_by_shop_fans);
        TextView differenceText = (TextView) findSend.findViewById(R.id.difference_num_text);
        grantBtn = (Button) findSend.findViewById(R.id.grant_btn);
        sendByCoupons.setOnCheckedChangeListener(changeListener);
        sendByFans.setOnCheckedChangeListener(changeListener);
        // Sends with mode 1 when the first option is ticked and mode 2 otherwise, reusing the ids
        // and the type of the original send.
        grantBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //根据用户选择的参数补进卡券库存
                if(sendByCoupons.isChecked()) {   //系统补充优惠卷库存
                    mvpPresenter.sendCoupon(promotionId, shopIDs, 1, topField, typeingWhat);
                } else {
                    mvpPresenter.sendCoupon(promotionId, shopIDs, 2, topField, typeingWhat);
                }
            }
        });
        differenceText.setText("系统将增加优惠券" + difference + "张");
        PopwindowUtils.getInstance(this, title, null, findSend, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
    }

    /**
     * Keeps the two options mutually exclusive by unticking the other button whenever one becomes
     * checked.
     */
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.send_by_coupon_num:
                    if (isChecked) {
                        sendByFans.setChecked(false);
                    }
                    break;
                case R.id.send_by_shop_fans:
                    if (isChecked) {
                        sendByCoupons.setChecked(false);
                    }
                    break;
            }
        }
    };

    /**
     * Totals come from total_page and total_num when present, otherwise from pages and totalnum;
     * if both are empty the earlier values stay. The page then either builds a new adapter, on the
     * first response ever or on any page-1 reload (both also clear the two maps), or is appended
     * during load-more.
     */
    @Override
    public void ResultUpdateUI(PushShopListEntity listEntity, int selfPower) {
        closeProgress();
        if (null != listEntity) {
            //获取总页数
            if (TextUtils.isEmpty(listEntity.getTotal_page())) {
                if (!TextUtils.isEmpty(listEntity.getPages())) {
                    pages = listEntity.getPages();
                    totalNum = listEntity.getTotalnum();
                }
            } else {
                pages = listEntity.getTotal_page();
                totalNum = listEntity.getTotal_num();
            }
            numpage++;
            shopList = listEntity.getList();
            // An empty list or a null response means there is no one to send to, and noData closes
            // the screen.
            if (!shopList.isEmpty()) {
                rlContent.setVisibility(View.VISIBLE);
                llSelectTheme.setVisibility(View.VISIBLE);
                rlNoContent.setVisibility(View.GONE);
                if (numpage == 1) {
                    unselectShopIdList.clear();
                    selectedShopIdList.clear();
                    tempShopList = shopList;
                    mAdapter = new PushListFansAdapter(this, mContext, checkBoxMark, oderType);
                    mAdapter.addData(tempShopList);
                    recyclerview.setAdapter(mAdapter);
                    stopRefresh();
                } else if (1 != pageNum) {  //给上拉添加数据
                    // Appended rows keep growing tempShopList, which the selection sync below
                    // walks in full.
                    tempShopList.addAll(shopList);
                    if (tempShopList != null) {
                        mAdapter.addData(shopList);
                        stopRefresh();
                    } else {
                        pageNum--;
                        stopRefresh();
                    }
                } else {
                    unselectShopIdList.clear();
                    selectedShopIdList.clear();
                    tempShopList = shopList;
                    mAdapter = new PushListFansAdapter(this, mContext, checkBoxMark, oderType);
                    mAdapter.addData(tempShopList);
                    recyclerview.setAdapter(mAdapter);
                    stopRefresh();
                }
                // Re-syncs every loaded row with the maps after each page. In select-all mode any
                // row not excluded is ticked and recorded as selected, so new pages arrive ticked;
                // in pick mode any row not picked is recorded as unselected. Either way the two
                // maps together cover every loaded row, which sendByLength relies on when it
                // compares their sizes.
                if (checkBoxMark) {
                    for (int i = 0; i < tempShopList.size(); i++) {
                        if (!unselectShopIdList.containsKey(tempShopList.get(i).getMember_id())) {
                            tempShopList.get(i).setCheck(true);
                            selectedShopIdList.put(tempShopList.get(i).getMember_id(), tempShopList.get(i).getOpenid());
                        } else {
                            tempShopList.get(i).setCheck(false);
                        }
                    }
                    // The total is shown only while the box itself is ticked; otherwise the label
                    // set by onItemClick stays.
                    if (cbAllSelect.isChecked()) {
                        btnSubmit.setText("发放(" + Integer.valueOf(totalNum) + ")");
                    }
                } else {
                    for (int i = 0; i < tempShopList.size(); i++) {
                        if (!selectedShopIdList.containsKey(tempShopList.get(i).getMember_id())) {
                            tempShopList.get(i).setCheck(false);
                            unselectShopIdList.put(tempShopList.get(i).getMember_id(), tempShopList.get(i).getOpenid());
                        } else {
                            tempShopList.get(i).setCheck(true);
                        }
                    }
                    btnSubmit.setText("发放(" + selectedShopIdList.size() + ")");
                }
            } else {
                noData(selfPower);
            }
        } else {
            noData(selfPower);
        }
    }

    /**
     * selfPower 1 picks the message for fans who already received a poster; in both cases
     * SendCouponActivity is closed through AppManager and this screen closes after a delay.
     */
    private void noData(int selfPower) {
        if (selfPower == 1) {
            ToastUtil.show(this, "店粉已接收过此海报\n或今天已接收过其他海报");
        } else {
            ToastUtil.show(this, "没有适合发放的店粉");
        }
        AppManager.getInstance().finishActivity(SendCouponActivity.class);
        finishWithDelay(this);
    }

    /**
     * Ends whichever of refresh or load-more is running on the XRecyclerView.
     */
    private void stopRefresh() {
        recyclerview.setRefreshing(false);
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }

    /**
     * Called after a successful send; result code 200 tells the caller the push went out.
     */
    @Override
    public void pushShopFans() {
        unselectShopIdList.clear();
        setResult(200, new Intent());
        ToastUtil.show(this, "推送成功");
        finishWithDelay(this);
    }

    /**
     * Gives the presenter the shop type from the intent as a string.
     */
    @Override
    public String getShopFlag() {
        return flag + "";
    }

    @Override
    public String getSerchWords() {
        return search;
    }

    @Override
    public void netErro() {
        finishActivity(this);
    }

    /**
     * Shows the server message in a dialog and closes the screen after a delay.
     */
    @Override
    public void setNoShopFans(String msg) {
        closeProgress();
        CommonDialog dialog = CommonDialog.createTitleDialog(this, true);
        dialog.setTitleMediate(msg);
        dialog.show();
        finishWithDelay(this);
    }

    /**
     * 设置升降序文本颜色
     */
    private void changeColor(int id) {
        // Highlights the clicked header in orange, greys the other two and shows only its arrow.
        switch (id) {
            case R.id.ll_toStoreTime:
                tvToStoreTime.setTextColor(getResources().getColor(R.color.orange));
                tvToStoreNumber.setTextColor(Color.GRAY);
                tvConsumptionAmount.setTextColor(Color.GRAY);
                ivToStoreTime.setVisibility(View.VISIBLE);
                ivToStoreNumber.setVisibility(View.INVISIBLE);
                ivConsumptionAmount.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_toStoreNumber:
                tvToStoreTime.setTextColor(Color.GRAY);
                tvToStoreNumber.setTextColor(getResources().getColor(R.color.orange));
                tvConsumptionAmount.setTextColor(Color.GRAY);
                ivToStoreTime.setVisibility(View.INVISIBLE);
                ivToStoreNumber.setVisibility(View.VISIBLE);
                ivConsumptionAmount.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_consumptionAmount:
                tvToStoreTime.setTextColor(Color.GRAY);
                tvToStoreNumber.setTextColor(Color.GRAY);
                tvConsumptionAmount.setTextColor(getResources().getColor(R.color.orange));
                ivToStoreTime.setVisibility(View.INVISIBLE);
                ivToStoreNumber.setVisibility(View.INVISIBLE);
                ivConsumptionAmount.setVisibility(View.VISIBLE);
                break;
        }
    }

    //设置升降序图标
    private void rotate(ImageView view) {
        // Every arrow has its own flag, starting true, so the first flip shows the up arrow,
        // matching the ascending order set by the first toggle; after that the flag alternates on
        // every call.
        switch (view.getId()) {
            case R.id.iv_toStoreTime:
                if (toStoreTime_flag) {
                    view.setBackground(getResources().getDrawable(R.mipmap.m_arrowup_icon));
                } else {
                    view.setBackground(getResources().getDrawable(R.mipmap.m_arrowdown_icon));
                }
                toStoreTime_flag = !toStoreTime_flag;
                break;
            case R.id.iv_toStoreNumber:
                if (toStoreNumber_flag) {
                    view.setBackground(getResources().getDrawable(R.mipmap.m_arrowup_icon));
                } else {
                    view.setBackground(getResources().getDrawable(R.mipmap.m_arrowdown_icon));
                }
                toStoreNumber_flag = !toStoreNumber_flag;
                break;
            case R.id.iv_consumptionAmount:
                if (consumptionAmount_flag) {
                    view.setBackground(getResources().getDrawable(R.mipmap.m_arrowup_icon));
                } else {
                    view.setBackground(getResources().getDrawable(R.mipmap.m_arrowdown_icon));
                }
                consumptionAmount_flag = !consumptionAmount_flag;
                break;
            default:
                break;
        }
    }

    boolean toStoreTime_flag = true;
    boolean toStoreNumber_flag = true;
    boolean consumptionAmount_flag = true;

    /**
     * The hardware back key returns the same code 1000 as the back button and consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            unselectShopIdList.clear();
            setResult(1000, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads mode, filters, promotion id, coupon count and top field from the extras; a missing
     * shopway defaults to 0, and then getShopList sends no request.
     */
    public void getInIntent() {
        Bundle extras = getIntent().getExtras();
        shopWay = extras.getInt("shopway", 0);  //从哪个界面进来的
        flag = extras.getInt("shoptype", 0);
        search = extras.getString("searchWord");
        promotionId = extras.getString("promotionID");
        couponNum = extras.getInt("nums");
        topField = extras.getString("topfield");
        Log.i("推送列表页获取到上个界面传来的参数数据", "shopWay=" + shopWay + ",flag=" + flag + ",search=" + search + ",promotionId" + "=" + promotionId);
    }

    /**
     * Pull-to-refresh and sort changes restart at page 1, which makes ResultUpdateUI rebuild the
     * adapter and clear both maps.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        getShopList();
    }

    /**
     * With pages "3" and pageNum 3, the next call raises pageNum to 4 and stops with the
     * all-loaded toast. pageNum stays at 4, so sendToFans then treats every page as loaded.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        if (Integer.valueOf(pages) >= pageNum) {
            getShopList();
        } else {
            stopRefresh();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    //弹出pop提示发放说明
    private void showPopWindow() {
        // Creates the popup on first use and shows it under the title only when it is not already
        // showing.
        if (noticePopWindow == null) {
            noticePopWindow = PopwindowUtils.getInstance(this, noticeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (!noticePopWindow.isShowing()) {
            PopwindowUtils.showPopWindow(noticePopWindow, title);
        }
    }
}
