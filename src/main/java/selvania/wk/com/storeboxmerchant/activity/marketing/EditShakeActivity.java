/*
 * Lets the user choose what the page for the sn_code passed in the intent shows, then saves that
 * choice. The presenter first returns the type list and the saved settings. switchType then shows
 * the matching child of editLayout and fills it from those settings or leaves it empty. Coupon and
 * poster choices come from paged lists in full-screen popups, driven by onRefresh and onLoadMore.
 * The custom type uploads a photo taken or picked through TakePhoto after a runtime permission
 * check. submitConfig validates the fields for the chosen type and hands everything to the
 * presenter.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ShakeCouponAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ShakePosterAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ShakeTypeAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.EditShakeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.EditShakePresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.GridSpacingItemDecoration;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class EditShakeActivity extends MvpActivity<EditShakePresenter> implements EditShakeView, View.OnClickListener,
        XRecyclerView.LoadingListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * The annotated permission handlers below are keyed by these constants, and the permission
     * proxy switches on the same values 2 and 3.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;

    /**
     * These fields are filled by the view binder when ButterKnife.bind runs in setupViews, so they
     * are null before that call.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_sn_number)
    TextView tvSnNumber;
    @BindView(R.id.tv_page_type)
    TextView tvPageType;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.btn_save_shake)
    TextView btnSaveShake;
    @BindView(R.id.text_page_type)
    TextView textPageType;
    @BindView(R.id.shake_discount_amount)
    TextView shakeDiscountAmount;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.shake_coupon_receive_proportion)
    TextView shakeReceiveProportion;
    @BindView(R.id.shake_coupon_operation_status)
    TextView operationStatus;
    @BindView(R.id.shake_coupon_valid_time)
    TextView shakeCouponValidTime;
    @BindView(R.id.coupon_layout)
    LinearLayout couponLayout;
    @BindView(R.id.shake_coupon_info_layout)
    RelativeLayout couponInfoLayout;
    @BindView(R.id.shake_poster_image)
    ImageView shakePosterImage;
    @BindView(R.id.shake_poster_name)
    TextView shakePsterName;
    @BindView(R.id.poster_layout)
    LinearLayout posterLayout;
    @BindView(R.id.shake_pay_image)
    ImageView shakePayImage;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.iv_custom_shake_icon)
    ImageView ivCustomShakeIcon;
    @BindView(R.id.et_custom_shake_title)
    EditText etCustomShakeTitle;
    @BindView(R.id.et_custom_shake_address)
    EditText etCustomShakeAddress;
    @BindView(R.id.custom_layout)
    LinearLayout customLayout;
    @BindView(R.id.edit_shake_layout)
    FrameLayout editLayout;

    /**
     * The type dropdown is created on the first showTypePopWindow call that has types to show, and
     * is reused after that.
     */
    private PopupWindow mTypeWindow;
    private ListView mTypeRecycler;
    private ShakeTypeAdapter typeAdapter;
    /**
     * Type id of the saved settings, taken from the type list response; switchType compares
     * pageType with it to decide whether to prefill saved content.
     */
    private int prePageType;
    /**
     * Currently chosen type id; it doubles as the 1-based index of the visible child of
     * editLayout, with 1 coupon, 2 poster, 3 pay image and 4 custom content.
     */
    private int pageType;
    private XRecyclerView couponRecycler, posterRecycler;
    /**
     * Page counter shared by the coupon list and the poster list. onRefresh resets it to 1, so the
     * first page replaces the list in the set callbacks and later pages are appended.
     */
    private int pageNum;
    /**
     * Total page count from the latest coupon or poster response; onLoadMore stops requesting once
     * pageNum passes it.
     */
    private int pages;
    /**
     * Ids of the chosen coupon and poster; submitConfig requires the one that matches pageType.
     */
    private String couponId;
    private String posterId;
    private ShakePosterAdapter posterAdapter;
    private ShakeCouponAdapter couponAdapter;
    /**
     * Saved settings returned with the type list; they are read only when pageType equals
     * prePageType.
     */
    private ShakeInfoEntity.ParamsBean pageInfo;
    private TakePhoto takePhoto;
    /**
     * Stores the TakePhoto call that invoke held back while a permission was pending, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private CheckImageUtils mCheckImageUtil;
    /**
     * Image path for the custom type, from the saved settings or from the latest upload.
     */
    private String pageIcon;
    private String pageTitle;
    private String pageAddress;
    /**
     * Taken from the launching intent and passed to each type list request and to the save call.
     */
    private String snCode;
    /**
     * Each popup is built on its first show and then reused.
     */
    private PopupWindow couponPopWindow, posterPopWindow, mPhotoPopWindow;
    private View popTypeView, popCouponView, popPosterView, mPhotoWindowView;

    @Override
    protected EditShakePresenter createPresenter() {
        return new EditShakePresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_edit_shake);
        ButterKnife.bind(this);
        // initView must run before getIntentData, because it creates mTypeRecycler, which
        // setShakeTypeList gives its adapter when the type list arrives.
        initView();
        getIntentData();
    }

    @Override
    protected void onCreateBefore() {

    }

    private void initView() {
        title.setText("内容编辑");
        initSelectPopWindow();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();

        // Without extras, snCode stays null and no type list is requested here.
        if (bundle != null) {
            snCode = bundle.getString("sn_code");
            mvpPresenter.getConfigTypeList(snCode);
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvPageType.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnSaveShake.setOnClickListener(this);
        ivCustomShakeIcon.setOnClickListener(this);

        // A pick sets pageType to the item's id, not its list position, then closes the dropdown
        // and redraws the form for that type.
        mTypeRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvPageType.setText(typeAdapter.getItem(position).getName());
                pageType = typeAdapter.getItem(position).getId();
                PopwindowUtils.closePopWindow(mTypeWindow);
                switchType();
            }
        });
    }

    private void switchType() {

        // Shows only the child at index pageType - 1 and hides the rest; for example, type 2 shows
        // child 1, and a type of 0 or past the child count hides every child.
        for (int i = 0; i < editLayout.getChildCount(); i++) {
            if (i == pageType - 1) {
                editLayout.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                editLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }

        switch (pageType) {
            case 1:
                btnSelect.setVisibility(View.VISIBLE);
                // Returning to the saved type rebuilds a coupon from pageInfo, so the saved
                // choice, including its couponId, shows again; any other switch hides the coupon
                // card.
                if (pageType == prePageType) {
                    CouponEntity.ListBean coupon = new CouponEntity.ListBean();
                    coupon.setCouponid(pageInfo.getCouponid());
                    coupon.setCouponname(pageInfo.getCouponname());
                    coupon.setIs_day(pageInfo.getIs_day());
                    coupon.setCoupontotalnum(pageInfo.getCoupontotalnum());
                    coupon.setCoupon_expire_starttime(pageInfo.getCoupon_expire_starttime());
                    coupon.setCoupon_expire_endtime(pageInfo.getCoupon_expire_endtime());
                    coupon.setExpire_day(pageInfo.getExpire_day());
                    // The coupon entity takes the remaining count as a string, so the saved number
                    // is converted here.
                    coupon.setCouponsurplusnum(String.valueOf(pageInfo.getCouponsurplusnum()));
                    coupon.setCouponmoney(pageInfo.getCouponmoney());
                    coupon.setCoupontype(pageInfo.getCoupontype());
                    setCouponInfo(coupon);
                } else {
                    setCouponInfo(null);
                }
                break;
            case 2:
                btnSelect.setVisibility(View.VISIBLE);
                // Same rule as for coupons: the saved poster is rebuilt from pageInfo only for the
                // saved type.
                if (pageType == prePageType) {
                    PosterEntity.ListBean poster = new PosterEntity.ListBean();
                    poster.setId(pageInfo.getId());
                    poster.setPoster_name(pageInfo.getPoster_name());
                    poster.setThume_pic(pageInfo.getThume_pic());
                    setPosterInfo(poster);
                } else {
                    setPosterInfo(null);
                }
                break;
            case 3:
                btnSelect.setVisibility(View.GONE);
                // Type 3 has no input and only shows a fixed image.
                setPayInfo();
                break;
            case 4:
                btnSelect.setVisibility(View.GONE);
                setCustomInfo();
                // The photo picker view is built here, so it exists before the custom icon can be
                // tapped in this layout.
                initPopWindow();
                break;
            default:
                btnSelect.setVisibility(View.GONE);
                break;
        }
    }

    private void initCouponWindow() {
        // Built once; later calls reuse the view, adapter and listeners.
        if (null == popCouponView) {
            popCouponView = LayoutInflater.from(this).inflate(R.layout.pop_coupon_select_layout, null, false);
            AutoUtils.autoSize(popCouponView);
            if (couponAdapter == null) {
                couponAdapter = new ShakeCouponAdapter(this);
            }
            couponRecycler = (XRecyclerView) popCouponView.findViewById(R.id.shake_coupon_list);
            couponRecycler.setLayoutManager(new LinearLayoutManager(this));
            couponRecycler.setAdapter(couponAdapter);
            popCouponView.findViewById(R.id.btn_dismiss_coupon_pop).setOnClickListener(this);
            popCouponView.findViewById(R.id.btn_submit_select_coupon).setOnClickListener(this);
            couponRecycler.setLoadingListener(this);
            // Pull-to-refresh is off, so the list only calls back for load-more, and
            // getMarketingList requests page 1 by calling onRefresh itself.
            couponRecycler.setPullRefreshEnabled(false);
        }
    }

    private void initPosterWindow() {
        if (null == popPosterView) {
            popPosterView = LayoutInflater.from(this).inflate(R.layout.pop_poster_select_layout, null, false);
            AutoUtils.autoSize(popPosterView);
            if (posterAdapter == null) {
                posterAdapter = new ShakePosterAdapter(this);
            }
            posterRecycler = (XRecyclerView) popPosterView.findViewById(R.id.shake_poster_list);
            posterRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            posterRecycler.setAdapter(posterAdapter);
            posterRecycler.addItemDecoration(new GridSpacingItemDecoration(10));
            popPosterView.findViewById(R.id.btn_dismiss_poster_pop).setOnClickListener(this);
            popPosterView.findViewById(R.id.btn_submit_select_poster).setOnClickListener(this);
            posterRecycler.setLoadingListener(this);
            posterRecycler.setPullRefreshEnabled(false);
        }
    }

    public void initSelectPopWindow() {

        // 获取类型选择弹窗的视图
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popTypeView = mInflater.inflate(R.layout.pop_select_shake_type, null, false);
        AutoUtils.autoSize(popTypeView);
        // The view is made focusable so the dropdown content can take focus when shown.
        popTypeView.setFocusable(true);
        popTypeView.setFocusableInTouchMode(true);
        mTypeRecycler = (ListView) popTypeView.findViewById(R.id.recyclerview);
    }


    private void showTypePopWindow() {
        // With no types loaded, the tap requests the list again instead of opening an empty
        // dropdown; the dropdown does not open on this tap.
        if (typeAdapter != null && typeAdapter.getCount() > 0) {
            if (mTypeWindow == null) {
                mTypeWindow = PopwindowUtils.getInstance(EditShakeActivity.this, popTypeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            PopwindowUtils.showAsDropDown(mTypeWindow, tvPageType);
        } else {
            mvpPresenter.getConfigTypeList(snCode);
        }

    }

    private void showCouponPopWindow() {
        // This runs after each coupon response, so an empty list shows the notice dialog instead
        // of the popup.
        if (couponAdapter != null && couponAdapter.getItemCount() > 0) {
            if (couponPopWindow == null) {
                couponPopWindow = PopwindowUtils.getInstance(EditShakeActivity.this, popCouponView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            PopwindowUtils.showPopWindow(couponPopWindow, title);
        } else {
            showNoticeDialog(1);
        }

    }

    private void showPosterPopWindow() {
        if (posterAdapter != null && posterAdapter.getItemCount() > 0) {
            if (posterPopWindow == null) {
                posterPopWindow = PopwindowUtils.getInstance(EditShakeActivity.this, popPosterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            PopwindowUtils.showPopWindow(posterPopWindow, title);
        } else {
            showNoticeDialog(2);
        }
    }

    /**
     * Type 1 picks the coupon message and any other value the poster message; both callbacks are
     * empty, so the dialog only informs.
     */
    private void showNoticeDialog(int type) {
        String dialogStr = null;
        if (type == 1) {
            dialogStr = "暂无可用的优惠券";
        } else {
            dialogStr = "暂无可用的个性海报";
        }
        CommonDialog.createDialog(EditShakeActivity.this, true, false, false, true, "确定")
                .setTitle(dialogStr)
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onCancelCallback() {

                    }

                    @Override
                    public void onOkCallback() {

                    }
                }).show();
    }

    private void initPopWindow() {
        // Inflating against the decor view gives the layout parameters a parent to resolve
        // against, while false keeps the view detached.
        ViewGroup root = (ViewGroup) getWindow().getDecorView();

        // 获取对话框的视图
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, root, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
    }

    private void showImageSelectWindow() {
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(EditShakeActivity.this, mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.
                    MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    @Override
    public void setShakeTypeList(ShakeInfoEntity shakeInfoEntity) {
        if (shakeInfoEntity != null) {
            // The adapter's selected type is taken as the saved type, so prePageType and pageType
            // start equal and switchType prefills the saved content; a null response changes
            // nothing.
            typeAdapter = new ShakeTypeAdapter(shakeInfoEntity.getTypelist(), EditShakeActivity.this);
            tvShopName.setText("门店：" + shakeInfoEntity.getShopname());
            tvSnNumber.setText("云子：" + snCode);
            mTypeRecycler.setAdapter(typeAdapter);
            prePageType = typeAdapter.getSelectType().getId();
            pageType = prePageType;
            tvPageType.setText(typeAdapter.getSelectType().getName());
            pageInfo = shakeInfoEntity.getParams();
            switchType();

        }

    }

    @Override
    public void submitResult(boolean isSuccess) {
        // Only success is handled; on failure the activity stays open with the user's input.
        if (isSuccess) {
            ToastUtil.show(EditShakeActivity.this, "保存成功");
            finishActivity(this);
        }
    }

    @Override
    public void setShakePoster(PosterEntity posterEntity) {
        // The recycler is completed first, which ends its load indicator even when the response is
        // null.
        mvpPresenter.completeRecycler(posterRecycler);
        if (posterEntity != null) {
            pages = posterEntity.getPages();
            if (pageNum == 1) {
                posterAdapter.setData(posterEntity.getList());
            } else {
                posterAdapter.addData(posterEntity.getList());
            }
        }
        // The popup is requested after every response, and an empty adapter turns that request
        // into the notice dialog.
        showPosterPopWindow();
    }

    @Override
    public void setSHakeCoupon(CouponEntity couponEntity) {
        mvpPresenter.completeRecycler(couponRecycler);
        if (couponEntity != null) {
            pages = Integer.valueOf(couponEntity.getPages());
            if (pageNum == 1) {
                couponAdapter.setData(couponEntity.getList());
            } else {
                couponAdapter.addData(couponEntity.getList());
            }
        }
        showCouponPopWindow();
    }

    @Override
    public void setImages(UpImageEntity upImageEntity) {
        // Closes the progress that takeSuccess showed; pageIcon now holds the uploaded image path
        // that submitConfig sends.
        closeProgress();
        if (upImageEntity != null) {
            pageIcon = upImageEntity.getImagePath();
            Glide.with(this).load(pageIcon).centerCrop().placeholder(R.mipmap.fang_default_icon).into(ivCustomShakeIcon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_save_shake:
                submitConfig();
                break;
            case R.id.tv_page_type:
                showTypePopWindow();
                break;
            case R.id.btn_dismiss_coupon_pop:
                PopwindowUtils.closePopWindow(couponPopWindow);
                break;
            case R.id.btn_dismiss_poster_pop:
                PopwindowUtils.closePopWindow(posterPopWindow);
                break;
            case R.id.btn_select:
                getMarketingList();
                break;
            case R.id.btn_submit_select_coupon:
                PopwindowUtils.closePopWindow(couponPopWindow);
                setCouponInfo(couponAdapter.getSelectCoupon());
                break;
            case R.id.btn_submit_select_poster:
                PopwindowUtils.closePopWindow(posterPopWindow);
                setPosterInfo(posterAdapter.getSelectPoster());
                break;
            case R.id.iv_custom_shake_icon:
                showImageSelectWindow();
                break;
            case R.id.rl_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // When the check returns true, no request is made here; the request is left to
                // whyNeedSdCard, the rationale handler for code 2, which makes the same request.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_take_picture:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // No rationale handler is registered for code 3, so the rationale check is false
                // and the camera request is always made.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    // Storage is requested together with the camera under the single code 3.
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.close:
                // This button lives in the picker view, so mPhotoPopWindow already exists whenever
                // it can be tapped.
                mPhotoPopWindow.dismiss();
                break;
        }
    }

    /**
     * Only types 1, 2 and 4 are checked, and each failed check shows a toast and returns without
     * saving; type 3 and any other id go straight to the presenter.
     */
    private void submitConfig() {
        if (pageType == 1) {
            if (TextUtils.isEmpty(couponId)) {
                ToastUtil.show(this, "请选择优惠券");
                return;
            }
        } else if (pageType == 2) {
            if (TextUtils.isEmpty(posterId)) {
                ToastUtil.show(this, "请选择个性海报");
                return;
            }
        } else if (pageType == 4) {
            if (TextUtils.isEmpty(pageIcon)) {
                ToastUtil.show(this, "请至少上传一张图片");
                return;
            }
            // pageTitle and pageAddress are re-read from the inputs only for type 4; for other
            // types they keep what setCustomInfo last loaded.
            pageTitle = etCustomShakeTitle.getText().toString();
            if (TextUtils.isEmpty(pageTitle)) {
                ToastUtil.show(this, "请输入页面标题");
                return;
            }
            pageAddress = etCustomShakeAddress.getText().toString();
            if (TextUtils.isEmpty(pageAddress)) {
                ToastUtil.show(this, "请输入页面地址");
                return;
            }
        }
        // All values are sent whatever the type, so an id chosen earlier under another type goes
        // out as well.
        mvpPresenter.submitShakeConfig(snCode, pageType, couponId, posterId, pageIcon, pageTitle, pageAddress);
    }

    private void getMarketingList() {
        // btnSelect is visible only for types 1 and 2, so in normal use only these reach this
        // switch.
        switch (pageType) {
            case 1:
                initCouponWindow();
                break;
            case 2:
                initPosterWindow();
                break;
        }

        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getMarketingData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check: with pages 3 and pageNum 3, the next call makes it
        // 4, 4 > 3, so nothing is requested and the toast shows; pageNum stays 4 until onRefresh
        // resets it.
        pageNum++;
        if (pages >= pageNum) {
            getMarketingData();
        } else {
            // Both lists are completed because which one triggered load-more is not tracked.
            mvpPresenter.completeRecycler(couponRecycler);
            mvpPresenter.completeRecycler(posterRecycler);
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    private void getMarketingData() {
        // Any type other than 1 requests posters.
        if (pageType == 1) {
            mvpPresenter.getCouponList(pageNum);
        } else {
            mvpPresenter.getPosterList(pageNum);
        }
    }

    private void setCouponInfo(CouponEntity.ListBean coupon) {
        // A null coupon hides the card but leaves couponId unchanged.
        if (coupon != null) {
            couponId = coupon.getCouponid();
            couponLayout.setVisibility(View.VISIBLE);
            couponName.setText(coupon.getCouponname());
            // The presenter's discount text is set as spannable so that any styling it carries is
            // kept.
            shakeDiscountAmount.setText(mvpPresenter.setDiscountText(coupon), TextView.BufferType.SPANNABLE);
            shakeCouponValidTime.setText(mvpPresenter.getValidTimeStr(coupon));
            // Total and remaining counts are joined into one line; for example, 100 and 40 read as
            // a total of 100 with 40 left.
            shakeReceiveProportion.setText("·总量" + coupon.getCoupontotalnum() + "张|剩余量" + coupon.getCouponsurplusnum() + "张");
            operationStatus.setText(mvpPresenter.getOperateTypeStr(coupon.getStatus()));
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    private void setPosterInfo(PosterEntity.ListBean poster) {
        if (poster != null) {
            posterId = poster.getId();
            posterLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(poster.getThume_pic()).placeholder(R.mipmap.poster_list_icon).error
                    (R.mipmap.poster_list_icon).fitCenter().into(shakePosterImage);
            shakePsterName.setText(poster.getPoster_name());
        } else {
            posterLayout.setVisibility(View.GONE);
        }
    }

    private void setCustomInfo() {
        // Saved custom content is loaded only when returning to the saved type; otherwise the
        // inputs keep what they hold.
        if (prePageType == pageType) {
            pageIcon = pageInfo.getIcon();
            pageTitle = pageInfo.getTitle();
            pageAddress = pageInfo.getUrl();
            if (!TextUtils.isEmpty(pageInfo.getIcon())) {
                Glide.with(this).load(pageInfo.getIcon()).placeholder(R.mipmap.fang_default_icon).into(ivCustomShakeIcon);
            }
            etCustomShakeTitle.setText(pageInfo.getTitle());
            if (pageInfo.getUrl().contains("http://")) {
                etCustomShakeAddress.setText(pageInfo.getUrl().substring(7, pageInfo.getUrl().length()));
            } else {
                etCustomShakeAddress.setText(pageInfo.getUrl());
            }
        }
    }

    private void setPayInfo() {
        // The pay image is loaded from a fixed address each time type 3 is selected.
        Glide.with(this).load("http://admin.merchant.example//Public/merchant/images/shake/shake_pay_image.png").into(shakePayImage);
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
            mCheckImageUtil.setCutSize(140, 140);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // Same lazy setup as the code 3 handler, so whichever permission is granted first creates
        // the helper.
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
            mCheckImageUtil.setCutSize(140, 140);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    public TakePhoto getTakePhoto() {
        // Wraps TakePhotoImpl in a proxy bound to this InvokeListener, so its calls pass through
        // invoke for a permission check first; one instance is shared by onCreate,
        // onSaveInstanceState and onActivityResult.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Progress stays on until setImages closes it after the upload; the compressed file is
        // preferred and the original is the fallback.
        showProgress();
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            mvpPresenter.upLoadImage(result.getImage().getCompressPath());
        } else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
            mvpPresenter.upLoadImage(result.getImage().getOriginalPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When permission is still pending (WAIT), the call is stored so
        // onRequestPermissionsResult can replay it; any other result is only returned.
        PermissionManager.TPermissionType type =
                PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super handles the result first; then TakePhoto's PermissionManager evaluates the same
        // result and resumes or rejects the stored invokeParam.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and given the saved state before the base class's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle, so a capture in progress survives
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the camera, gallery and crop results here and reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
