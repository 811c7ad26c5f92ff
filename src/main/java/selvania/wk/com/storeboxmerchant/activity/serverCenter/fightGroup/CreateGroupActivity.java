/*
 * Form screen for creating, editing or copying a group activity and then sharing or publishing it.
 * initData reads ACTIVITY_TYPE and ACTIVITY_ID. An id of -1 fills default dates and loads stores;
 * any other id asks the presenter for the activity detail, which setData writes back into the
 * form. Pressing save runs isCheck, which validates each field and copies it into groupSubmitBean
 * before the presenter submits it. Presenter callbacks then drive three popups: image source,
 * share with QR code, and after-publish. Images go from a permission grant through a TakePhoto
 * crop to upload, and mImageType decides which of the two images the uploaded path fills.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.GoodsDescAdapter;
import selvania.wk.com.storeboxmerchant.adapter.SupportStoreAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreateGroupRespBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.DescToJsonBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.EditActivityBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GoodsDescBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GroupSubmitBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.SupportStoreBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.CreateGroupView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.CreateGroupPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.EditTextFilters;
import selvania.wk.com.storeboxmerchant.utils.GetBitmapUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.EnglishCharFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;
import selvania.wk.com.storeboxmerchant.wxapi.WechatMiniProgressShare;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

/**
 * The activity is its own click listener for the popup views, TakePhoto's permission hook and the
 * receiver of crop results. onClickView handles the bound layout views, while onClick handles the
 * popup views inflated later.
 */
public class CreateGroupActivity extends MvpActivity<CreateGroupPresenter> implements CreateGroupView, View.OnClickListener, InvokeListener,TakePhoto.TakeResultListener {

    @BindView(R.id.btn_back)
    public LinearLayout mLLBack;
    @BindView(R.id.title)
    public TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    public TextView mTvSave;
    @BindView(R.id.create_group_activity_title_et)
    public EditText mEtActivityTitlt;
    @BindView(R.id.create_group_add_image_ll)
    public LinearLayout mLLAddImage;
    @BindView(R.id.create_group_small_image_rl)
    public RelativeLayout mRlShowImage;
    @BindView(R.id.create_group_image_iv)
    public ImageView mIvImageShow;
    @BindView(R.id.create_group_delete_iv)
    public ImageView mIvDelete;
    @BindView(R.id.create_share_small_image_rl)
    public RelativeLayout mRlShowShareImage;
    @BindView(R.id.create_share_image_iv)
    public ImageView mIvShareImageShow;
    @BindView(R.id.create_group_start_time_tv)
    public TextView mTvActivityStartTime;
    @BindView(R.id.create_group_end_time_tv)
    public TextView mTvActivityEndTime;
    @BindView(R.id.create_group_coast_type_iv)
    public ImageView mIvCoastFlag;
    @BindView(R.id.create_group_store_rv)
    public RecyclerView mRvSupportStore;
    @BindView(R.id.create_group_old_price_et)
    public EditText mEtOldPrice;
    @BindView(R.id.create_group_group_price_et)
    public EditText mEtGroupPrice;
    @BindView(R.id.create_group_member_et)
    public EditText mEtGroupMember;
    @BindView(R.id.create_group_builder_et)
    public EditText mEtBuilderPrice;
    @BindView(R.id.create_group_goods_number_hint_et)
    public EditText mEtGoodsNumber;
    @BindView(R.id.create_group_limit_day_et)
    public EditText mEtGroupLimitDay;
    @BindView(R.id.create_group_write_et)
    public EditText mEtWriteDay;
    @BindView(R.id.create_group_builder_question_tv)
    public ImageView mIvBuilderQuestion;
    @BindView(R.id.create_group_time_question_tv)
    public ImageView mIvTimeQuestion;

    /**
     * The permission proxy dispatches code 2 to the storage handlers, so this value and
     * REQUEST_CODE_CAMERA must stay distinct and match it.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private AlertDialog mDialog;
    private WechatShareManager mShareManager;
    private WechatShareManager.ShareContentWebPage mShareContent;
    private PopupWindow mPhotoPopWindow;
    public PopupWindow sharePop;
    private View mPhotoWindowView;
    /**
     * Reassigned in onGetSupportStoreSuc and setData; each new list reaches the adapter only
     * through updateAdapter, and isCheck reads the isSelect flags from it.
     */
    public List<SupportStoreBean> supportStoreslist = new ArrayList<>();
    private TakePhoto takePhoto;
    private static final int REQUEST_CODE_CAMERA = 3;//请求相机的请求码

    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";

    /**
     * Filled field by field in isCheck and keeps id and operate_type across submissions; after a
     * successful create it switches to edit, so a second save targets the same activity.
     */
    public GroupSubmitBean groupSubmitBean;

    private String supportStore;
    private String imageUrl;
    private String mShareImageUrl;
    /**
     * True is submitted as buy_type "1" and false as "2".
     */
    private boolean isCoastType = false;
    /**
     * Description items, rebuilt from onEventMainThread events or taken from an edited activity's
     * meta_list; they are serialized to meta_item only when the list is non-empty.
     */
    List<DescToJsonBean> jsonBeans = new ArrayList<>();
    /**
     * Null until the first successful create; the share popup's publish, refresh, save and share
     * actions read its id and URLs.
     */
    private CreateGroupRespBean createGroupRespBean = null;

    private CheckImageUtils mCheckImageUtil;

    private IWXAPI wxApi;
    Bitmap shareImage = null;
    /**
     * Holds the intent's ACTIVITY_TYPE; only the value "again" is tested, to load an existing
     * activity but submit it with operate type create.
     */
    private String getActivityType = "";
    private String activityId;

    public SupportStoreAdapter adapter;

    private View sharePopView;
    private View afterPublishView;
    private PopupWindow afterPublishPop;
    /**
     * Store ids to preselect for an edited activity, saved by setData when no cached store list
     * exists and applied when onGetSupportStoreSuc runs.
     */
    List<String> allowShopIds = new ArrayList<>();

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set and bound before initData, because initData writes to bound
        // fields right away.
        setContentView(R.layout.activity_create_group_layout);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * 1 selects the activity display image and any other value the share image. It is set before
     * the picker opens and read again for the crop size and when the upload returns.
     */
    private int mImageType = 1;

    private void initData() {
        // Missing keys fall back to "create" and "-1", and an id of "-1" selects create mode
        // below.
        Bundle extras = getIntent().getExtras();
        getActivityType = extras.getString(ACTIVITY_TYPE, "create");
        activityId = extras.getString(ACTIVITY_ID, "-1");
        groupSubmitBean = new GroupSubmitBean();
        mTvTitle.setText("创建拼团");
        mTvSave.setText("完成");
        mTvSave.setVisibility(View.VISIBLE);
        adapter = new SupportStoreAdapter(supportStoreslist, this);
        mRvSupportStore.setLayoutManager(new GridLayoutManager(this, 2));
        mRvSupportStore.setAdapter(adapter);
        mEtActivityTitlt.setFilters(new InputFilter[]{new EnglishCharFilter(40)});

        // In create mode, performClick runs the toggle in onClickView and flips isCoastType from
        // false to true; the assignment and background below then set the same selected state
        // again.
        if (TextUtils.equals(activityId, "-1")) {
            //创建状态
            mIvCoastFlag.performClick();
            mTvActivityStartTime.setText(TimeUtils.getCurrentDate());
            // The end date defaults to 30 days after now, formatted by TimeUtils.getDateDelay.
            mTvActivityEndTime.setText(TimeUtils.getDateDelay(System.currentTimeMillis(), 30));
            // Stores are fetched here only in create mode; edit mode reaches getSupportStore
            // through setData, and only when no cached store list exists.
            mvpPresenter.getSupportStore();
            isCoastType = true;
            groupSubmitBean.operate_type = "create";
            mIvCoastFlag.setBackgroundResource(R.mipmap.icon_image_select);

        } else {
            //编辑状态
            groupSubmitBean.id = activityId;
            // The source id is kept in the bean in both branches; "again" sends operate type
            // create with that id, while plain editing sends edit.
            if (TextUtils.equals(getActivityType, "again")) {
                groupSubmitBean.operate_type = "create";
                mvpPresenter.getActivityDetail(activityId, "create");
            } else {
                groupSubmitBean.operate_type = "edit";
                mvpPresenter.getActivityDetail(activityId, "edit");
            }
        }

        // Only the three price fields get EditTextFilters; the member, count and day fields are
        // parsed with Integer.parseInt in isCheck.
        EditTextFilters.setFilters(mEtOldPrice);
        EditTextFilters.setFilters(mEtGroupPrice);
        EditTextFilters.setFilters(mEtBuilderPrice);

        // The popup views are inflated once up front, so onCreateGroupSuc can update sharePopView
        // before the popup is first shown.
        initPopWindow();
        initSharePopWindow();
        initAfterPopWindow();
        //获取weixinApi实例
        initWx();

    }

    //初始化wechatApi
    private void initWx() {
        // Creates the WeChat API and registers the app id with it, then loads the share manager
        // and a default share bitmap from the app icon resource.
        wxApi = WXAPIFactory.createWXAPI(CreateGroupActivity.this, "YOUR_WECHAT_APP_ID");
        //直接将appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        mShareManager = WechatShareManager.getInstance(this);
        shareImage = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon);

    }

    private void initAfterPopWindow() {
        ViewGroup contentView = (ViewGroup) (CreateGroupActivity.this.getWindow().getDecorView());
        // The decor view is passed only so inflation can resolve layout params; attachToRoot false
        // keeps the view detached until a popup shows it.
        afterPublishView = LayoutInflater.from(this).inflate(R.layout.pop_after_publish_layout, contentView, false);
        AutoUtils.autoSize(afterPublishView);

        // The close button routes to onClick, which dismisses both popups and opens the group
        // list.
        afterPublishView.findViewById(R.id.pop_after_publish_close_btn).setOnClickListener(this);
    }

    @Override
    protected void setListener() {

        // Tapping a store flips its isSelect flag and redraws the list, and changeType is ignored.
        // isCheck later builds allow_shop_ids from these flags.
        adapter.setOnItemClickListener(new SupportStoreAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(int position, int changeType) {
                boolean isSelect = supportStoreslist.get(position).isSelect;
                supportStoreslist.get(position).isSelect = !isSelect;
                adapter.updateAdapter(supportStoreslist);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.create_group_desc_rl, R.id.create_group_add_image_ll, R.id.iv_activity_photo_point,
            R.id.create_share_add_image_ll, R.id.iv_share_photo_point, R.id.create_group_delete_iv, R.id.create_share_delete_iv,
            R.id.create_group_start_time_tv, R.id.create_group_end_time_tv, R.id.create_group_coast_type_iv, R.id.create_group_builder_question_tv,
            R.id.create_group_time_question_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The activity name is posted on EventBus before finishing so that listening
                // subscribers can react to leaving this screen.
                EventBus.getDefault().post("CreateGroupActivity");
                finish();
                break;
            case R.id.tv_cancel:
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                }
                // isCheck both validates the form and fills groupSubmitBean, so the bean is
                // submitted only when every check passes.
                if (isCheck()) {
                    mvpPresenter.createGroup(groupSubmitBean);
                }

                break;
            case R.id.create_group_add_image_ll:
                // mImageType must be set before the picker opens, because the permission handlers
                // and onAddImageSuc read it to choose the crop size and the target preview.
                mImageType = 1;
                showImageSelectWindow();
                break;
            case R.id.create_share_add_image_ll:
                mImageType = 2;
                showImageSelectWindow();
                break;
            case R.id.create_group_start_time_tv:
                // A selectFlag of 0 marks the start date for the picker's ordering checks; 1 marks
                // the end date.
                showDatePickDialog(true, 0, mTvActivityStartTime);
                break;
            case R.id.create_group_end_time_tv:
                // The picker callback compares an end date against the start date, so a start date
                // is required first.
                if (TextUtils.isEmpty(mTvActivityStartTime.getText().toString())) {
                    ToastUtil.show(this, "请先选择开始时间");
                    return;
                }
                showDatePickDialog(true, 1, mTvActivityEndTime);
                break;
            case R.id.create_group_coast_type_iv:
                // The flag and the icon background change together; isCheck turns the flag into
                // buy_type.
                isCoastType = !isCoastType;
                if (isCoastType) {
                    mIvCoastFlag.setBackgroundResource(R.mipmap.icon_image_select);
                } else {
                    mIvCoastFlag.setBackgroundResource(R.mipmap.icon_image_un_select);
                }
                break;
            case R.id.iv_activity_photo_point:
                changeSingleDialog(1);
                break;
            case R.id.iv_share_photo_point:
                changeSingleDialog(2);

                break;
            case R.id.create_group_builder_question_tv:
                CommonDialog.createDialog(this, false, true, false, true, "确定")
                        .setMessage("设置团长优惠价，能够更好的刺激顾客首个进行开团。")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {

                            }

                            @Override
                            public void onCancelCallback() {

                            }
                        })
                        .show();
                break;
            case R.id.create_group_time_question_tv:
                CommonDialog.createDialog(this, false, true, false, true, "确定")
                        .setMessage("团长开团后在成团有效时间内达到成团人数拼团成功，反之因超时拼团失败。")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {

                            }

                            @Override
                            public void onCancelCallback() {

                            }
                        })
                        .show();
                break;
            case R.id.create_group_desc_rl:
                Bundle bundle = new Bundle();
                // When descriptions exist, they are passed to GoodsDescActivity as a parcelable
                // list under "list", with "islist" telling it whether to read them.
                boolean islist = jsonBeans != null & jsonBeans.size() > 0;
                if (islist) {
                    bundle.putBoolean("islist", true);
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) jsonBeans);
                } else {
                    bundle.putBoolean("islist", false);
                }
                toActivity(GoodsDescActivity.class, bundle);
                break;
            case R.id.create_group_delete_iv:
                // Clearing the path makes isCheck reject the form until a new display image is
                // uploaded.
                imageUrl = "";
                mRlShowImage.setVisibility(View.GONE);
                break;
            case R.id.create_share_delete_iv:
                mShareImageUrl = "";
                mRlShowShareImage.setVisibility(View.GONE);
                break;
        }
    }

    public void changeSingleDialog(int type) {
        // Shows a sample of where an image appears: type 1 shows one example for the display
        // image, and type 2 shows two examples for the share image. The dialog is not cancelable,
        // so only the OK button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View d = getLayoutInflater().inflate(R.layout.layout_creat_group_dialog, null, false);
        AutoUtils.autoSize(d);

        builder.setView(d);
        builder.setCancelable(false);

        TextView tv_first_text = d.findViewById(R.id.tv_first_text);
        ImageView iv_first = d.findViewById(R.id.iv_first);
        TextView tv_second_text = d.findViewById(R.id.tv_second_text);
        ImageView iv_second = d.findViewById(R.id.iv_second);
        if (type == 1) {
            tv_first_text.setText("展示在顾客拼团详情页（示例）");
            iv_first.setBackgroundResource(R.mipmap.cjpt_ad_pic1);

            tv_second_text.setVisibility(View.GONE);
            iv_second.setVisibility(View.GONE);

        } else {
            tv_first_text.setText("1.展示在活动列表页面（示例）");
            iv_first.setBackgroundResource(R.mipmap.cjpt_share_pic1);

            tv_second_text.setVisibility(View.VISIBLE);
            iv_second.setVisibility(View.VISIBLE);

        }
        d.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialog is assigned from builder.create before show, so it is set by the time
                // this button can be clicked.
                mDialog.dismiss();
            }
        });

        mDialog = builder.create();
        mDialog.show();
    }

    /**
     * 创建活动成功
     */
    @Override
    public void onCreateGroupSuc(CreateGroupRespBean createGroupRespBean) {
        // The response is kept so the share popup actions can use its id, photo, name and QR code
        // URL.
        this.createGroupRespBean = createGroupRespBean;

        // Switching to edit with the new id means pressing save again updates this activity
        // instead of creating another.
        groupSubmitBean.id = createGroupRespBean.id;
        groupSubmitBean.operate_type = "edit";
        if (sharePopView != null) {
            // An empty QR URL puts the popup into retry mode by setting the save label to the
            // refresh text. onClick checks that label to choose between refreshCodePic and
            // savePosterImage.
            if (TextUtils.isEmpty(createGroupRespBean.qrcode_url)) {
                //显示加载失败
                sharePopView.findViewById(R.id.pop_activity_browse_get_code_failure).setVisibility(View.VISIBLE);
                sharePopView.findViewById(R.id.pop_activity_browse_scan_code_hint).setVisibility(View.INVISIBLE);
                ((TextView) sharePopView.findViewById(R.id.pop_activity_browse_save_hint)).setText("刷新");
            } else {
                //显示成功
                sharePopView.findViewById(R.id.pop_activity_browse_get_code_failure).setVisibility(View.INVISIBLE);
                sharePopView.findViewById(R.id.pop_activity_browse_scan_code_hint).setVisibility(View.VISIBLE);
                Glide.with(CreateGroupActivity.this)
                        .load(createGroupRespBean.qrcode_url)
                        .into((ImageView) sharePopView.findViewById(R.id.pop_activity_browse_scan_code_hint));
                ((TextView) sharePopView.findViewById(R.id.pop_activity_browse_save_hint)).setText("保存到相册");
            }

            // The share action later passes GetBitmapUtil.bp as the mini program image, and this
            // call is given the activity photo before the popup shows.
            GetBitmapUtil.getBitmap(this, createGroupRespBean.photo);

        }

        showSharePopwindow();
    }

    /**
     * 创建活动失败
     */
    @Override
    public void onCreateGroupFailuer(String msg, int errCode) {
        ToastUtil.show(this, msg);
    }

    /**
     * 请求支持门店成功
     */
    @Override
    public void onGetSupportStoreSuc(List<SupportStoreBean> storeslist) {
        supportStoreslist.clear();
        supportStoreslist = storeslist;
        if (supportStoreslist.size() > 0) {
            // Create mode preselects the first store. Edit mode marks each store whose id appears
            // in allowShopIds; for example, allowShopIds [a, c] with stores a, b, c selects a and
            // c.
            if (TextUtils.equals("-1", activityId)) {
                supportStoreslist.get(0).isSelect = true;
                adapter.updateAdapter(supportStoreslist);
            } else {
                for (int j = 0; j < allowShopIds.size(); j++) {
                    String s = allowShopIds.get(j);
                    for (int i = 0; i < supportStoreslist.size(); i++) {
                        if (TextUtils.equals(s, supportStoreslist.get(i).id)) {
                            supportStoreslist.get(i).isSelect = true;
                        }
                    }
                }
                adapter.updateAdapter(supportStoreslist);
            }
            // The list, with its selection flags, is cached under support_store, and setData uses
            // this cache to skip the store request.
            SharePreferenceUtil.putString(this, "support_store", new Gson().toJson(supportStoreslist));
        }
    }

    /**
     * 请求支持门店失败
     */
    @Override
    public void onGetSupportStoreFailuer(String msg, int errCode) {

    }

    /**
     * 上传图片成功
     */
    @Override
    public void onAddImageSuc(String photo_url) {
        ToastUtil.show(this, "上传成功");
        // mImageType still holds the value set when the picker opened, so it picks which path
        // field and preview receive the upload; the preview URL is the path prefixed with the
        // image host.
        if (mImageType == 1) {
            imageUrl = photo_url;
            Glide.with(CreateGroupActivity.this)
                    .load("http://images.example/" + photo_url)
                    .centerCrop()
                    .into(mIvImageShow);
            mRlShowImage.setVisibility(View.VISIBLE);
        } else {
            mShareImageUrl = photo_url;
            Glide.with(CreateGroupActivity.this)
                    .load("http://images.example/" + photo_url)
                    .centerCrop()
                    .into(mIvShareImageShow);
            mRlShowShareImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 上传图片失败
     */
    @Override
    public void onAddImageFailuer(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * 刷新二维码成功
     */
    @Override
    public void onRefreshCodePicSuc(String newUrl) {
        // createGroupRespBean is set by onCreateGroupSuc, which shows the share popup; the only
        // refresh trigger sits in that popup.
        createGroupRespBean.qrcode_url = newUrl;
        Glide.with(CreateGroupActivity.this)
                .load(newUrl)
                .into((ImageView) sharePopView.findViewById(R.id.pop_activity_browse_scan_code_hint));
        // Leaves retry mode: the label goes back to the save text, so the next tap saves the QR
        // image instead of refreshing it.
        sharePopView.findViewById(R.id.pop_activity_browse_get_code_failure).setVisibility(View.GONE);
        sharePopView.findViewById(R.id.pop_activity_browse_scan_code_hint).setVisibility(View.VISIBLE);
        ((TextView) sharePopView.findViewById(R.id.pop_activity_browse_save_hint)).setText("保存到相册");
    }

    /**
     * 刷新二维码失败
     */
    @Override
    public void onRefreshCodePicFailure(String msg, int errCode) {
        ToastUtil.show(this, "生成二维码失败");
    }

    /**
     * 发布成功
     */
    @Override
    public void onPublishSuc() {
        // Publishing succeeded, so the after-publish popup is shown; its close button returns to
        // the group list.
        showafterPulishPopwindow();
    }

    /**
     * 发布失败
     */
    @Override
    public void onPulishFailure(String msg, int errCode) {
        ToastUtil.show(this, msg);
    }

    /**
     * 请求活动详情成功 --编辑使用
     */
    @Override
    public void onGetActivityDetailSuc(EditActivityBean activityDetailBean) {
        setData(activityDetailBean);
    }

    private void setData(EditActivityBean bean) {
        // Fills the form from a loaded activity. The display photo is loaded as given, while the
        // share image is prefixed with the image host, and each image becomes visible only when
        // its value is non-empty.
        mEtActivityTitlt.setText(bean.name);
        if (!TextUtils.isEmpty(bean.photo)) {
            imageUrl = bean.photo;
            Glide.with(CreateGroupActivity.this)
                    .load(imageUrl)
                    .centerCrop()
                    .into(mIvImageShow);
            mRlShowImage.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.share_img)) {
            mShareImageUrl = bean.share_img;
            Glide.with(CreateGroupActivity.this)
                    .load("http://images.example/" + mShareImageUrl)
                    .centerCrop()
                    .into(mIvShareImageShow);
            mRlShowShareImage.setVisibility(View.VISIBLE);
        }
        // meta_list replaces jsonBeans only when it is non-empty, so an activity without
        // descriptions keeps the current list.
        if (bean.meta_list != null && bean.meta_list.size() > 0) {
            jsonBeans = bean.meta_list;
        }
        // Edit mode keeps the original dates; "again" resets them to today plus 30 days, so a
        // copy starts from current dates unless the user changes them.
        if (!TextUtils.equals(getActivityType, "again")) {
            mTvActivityStartTime.setText(bean.start_date);
            mTvActivityEndTime.setText(bean.end_date);
        } else {
            mTvActivityStartTime.setText(TimeUtils.getCurrentDate());
            mTvActivityEndTime.setText(TimeUtils.getDateDelay(System.currentTimeMillis(), 30));
        }


        // A buy_type of "1" selects the option; any other value, including null, clears it.
        if (TextUtils.equals("1", bean.buy_type)) {
            isCoastType = true;
            mIvCoastFlag.setBackgroundResource(R.mipmap.icon_image_select);
        } else {
            isCoastType = false;
            mIvCoastFlag.setBackgroundResource(R.mipmap.icon_image_un_select);
        }
        mEtOldPrice.setText(bean.origin_price);
        mEtGroupPrice.setText(bean.discount_price);
        mEtGroupMember.setText(bean.person_num);
        mEtBuilderPrice.setText(bean.grouper_discount_price);
        mEtGoodsNumber.setText(bean.commodity_num);
        mEtGroupLimitDay.setText(bean.make_group_time);
        mEtWriteDay.setText(bean.checkout_time);
        // With a cached store list, the saved selection is applied at once. Otherwise the ids go
        // into allowShopIds and are applied by onGetSupportStoreSuc after the store request
        // returns.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getString(this, "support_store"))) {
            supportStoreslist = new Gson().fromJson(SharePreferenceUtil.getString(this, "support_store"), new TypeToken<List<SupportStoreBean>>() {
            }.getType());

            if (bean.allow_shop_id_list != null && bean.allow_shop_id_list.size() > 0) {
                for (int j = 0; j < bean.allow_shop_id_list.size(); j++) {
                    String s = bean.allow_shop_id_list.get(j);
                    for (int i = 0; i < supportStoreslist.size(); i++) {
                        if (TextUtils.equals(s, supportStoreslist.get(i).id)) {
                            supportStoreslist.get(i).isSelect = true;
                        }
                    }
                }

            }
            adapter.updateAdapter(supportStoreslist);
        } else {
            allowShopIds = bean.allow_shop_id_list;
            mvpPresenter.getSupportStore();
        }

    }

    /**
     * 请求活动详情失败
     */
    @Override
    public void onGetActivityDetailFailure(String msg, int errCode) {
        ToastUtil.show(this, msg);
    }

    /**
     * 二维码保存成功
     */
    @Override
    public void onSavePicSuc() {
        ToastUtil.show(this, "保存成功");
    }

    /**
     * 二维码保存失败
     */
    @Override
    public void onSavePicFailure(String msg) {
        ToastUtil.show(this, msg);
    }

    private void initPopWindow() {
        ViewGroup contentView = (ViewGroup) (CreateGroupActivity.this.getWindow().getDecorView());

        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, contentView, false);
        AutoUtils.autoSize(mPhotoWindowView);
        // These popup buttons go to onClick, not onClickView, because they are not part of the
        // bound layout.
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
    }

    private void initSharePopWindow() {
        ViewGroup contentView = (ViewGroup) (CreateGroupActivity.this.getWindow().getDecorView());

        sharePopView = LayoutInflater.from(this).inflate(R.layout.pop_activity_browse_layout, contentView, false);
        AutoUtils.autoSize(sharePopView);
        // All six share-popup buttons route to onClick, where the save label's current text
        // decides between saving and refreshing the QR code.
        sharePopView.findViewById(R.id.pop_activity_browse_edit).setOnClickListener(this);
        sharePopView.findViewById(R.id.pop_activity_browse_now_publish).setOnClickListener(this);
        sharePopView.findViewById(R.id.pop_activity_browse_stay_publish).setOnClickListener(this);
        sharePopView.findViewById(R.id.pop_activity_browse_close).setOnClickListener(this);
        sharePopView.findViewById(R.id.pop_activity_browse_share).setOnClickListener(this);
        sharePopView.findViewById(R.id.pop_activity_browse_save_hint).setOnClickListener(this);
    }

    /**
     * 条件是否完善，未完善则提示
     */
    private boolean isCheck() {
        // Checks fields in screen order and stops at the first failure with a toast. Each value
        // that passes is copied into groupSubmitBean at once, so a failed check can leave earlier
        // fields already updated in the bean.
        if (TextUtils.isEmpty(mEtActivityTitlt.getText().toString())) {
            ToastUtil.show(this, "请输入活动标题");
            return false;
        }
        groupSubmitBean.name = mEtActivityTitlt.getText().toString();
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show(this, "请添加活动展示图");
            return false;
        }
        // The display image path is stored in the bean's phone field.
        groupSubmitBean.phone = imageUrl;
        if (TextUtils.isEmpty(mShareImageUrl)) {
            ToastUtil.show(this, "请添加分享图");
            return false;
        }
        groupSubmitBean.share_img = mShareImageUrl;
        if (TextUtils.isEmpty(mTvActivityStartTime.getText().toString())) {
            ToastUtil.show(this, "请添加活动开始时间");
            return false;
        }
        try {
            // A true result from compareTime rejects the start date; a ParseException is only
            // logged and lets the date through.
            if (TimeUtils.compareTime(mTvActivityStartTime.getText().toString(), TimeUtils.getCurrentDate())) {
                ToastUtil.show(this, "开始日期不能小于当前日期");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        groupSubmitBean.start_date = mTvActivityStartTime.getText().toString();
        if (TextUtils.isEmpty(mTvActivityEndTime.getText().toString())) {
            ToastUtil.show(this, "请添加活动结束时间");
            return false;
        }
        groupSubmitBean.end_date = mTvActivityEndTime.getText().toString();

        if (TextUtils.isEmpty(mEtOldPrice.getText().toString())) {
            ToastUtil.show(this, "请输入商品原价");
            return false;
        } else {
            // Values such as "0", "0.0" or "00" parse to 0 and are rejected. A trailing dot such
            // as "12." is rejected separately, even though it parses as 12.
            if (Double.parseDouble(mEtOldPrice.getText().toString()) == 0) {
                ToastUtil.show(this, "商品原价输入错误");
                return false;
            }
            if (mEtOldPrice.getText().toString().endsWith(".")) {
                ToastUtil.show(this, "商品原价输入错误");
                return false;
            }
        }
        groupSubmitBean.origin_price = mEtOldPrice.getText().toString();

        if (TextUtils.isEmpty(mEtGroupPrice.getText().toString())) {
            ToastUtil.show(this, "请输入成团价格");
            return false;
        } else {
            if (Double.parseDouble(mEtGroupPrice.getText().toString()) == 0) {
                ToastUtil.show(this, "成团价格输入错误");
                return false;
            }
            if (mEtGroupPrice.getText().toString().endsWith(".")) {
                ToastUtil.show(this, "成团价格输入错误");
                return false;
            }
            // The group price may equal the original price but not exceed it: 10 against 10
            // passes, while 10.5 against 10 fails.
            if (Double.parseDouble(mEtGroupPrice.getText().toString()) > Double.parseDouble(mEtOldPrice.getText().toString())) {
                ToastUtil.show(this, "成团价格不能大于商品原价");
                return false;
            }

        }
        groupSubmitBean.discount_price = mEtGroupPrice.getText().toString();

        if (TextUtils.isEmpty(mEtGroupMember.getText().toString())) {
            ToastUtil.show(this, "请输入成团人数");
            return false;
        } else {
            // At least two members are required: "1" fails and "2" passes.
            if (Integer.parseInt(mEtGroupMember.getText().toString()) < 2) {
                ToastUtil.show(this, "成团人数至少为2人");
                return false;
            }
        }
        groupSubmitBean.person_num = mEtGroupMember.getText().toString();

        // The leader price is optional: a blank value skips both checks and an empty string is
        // still stored below. A given value must be nonzero and not above the original price.
        if (!TextUtils.isEmpty(mEtBuilderPrice.getText().toString())) {
            if (Double.parseDouble(mEtBuilderPrice.getText().toString()) == 0) {
                ToastUtil.show(this, "团长优惠价不能为0元");
                return false;
            }
            if (Double.parseDouble(mEtBuilderPrice.getText().toString()) > Double.parseDouble(mEtOldPrice.getText().toString())) {
                ToastUtil.show(this, "团长优惠价不能大于商品原价");
                return false;
            }
        }
        groupSubmitBean.grouper_discount_price = mEtBuilderPrice.getText().toString();

        if (TextUtils.isEmpty(mEtGoodsNumber.getText().toString())) {
            ToastUtil.show(this, "请输入活动商品数");
            return false;
        } else {
            if (Integer.parseInt(mEtGoodsNumber.getText().toString()) == 0) {
                ToastUtil.show(this, "活动商品数输入错误");
                return false;
            }
        }
        groupSubmitBean.commodity_num = mEtGoodsNumber.getText().toString();


        if (TextUtils.isEmpty(mEtGroupLimitDay.getText().toString())) {
            ToastUtil.show(this, "请输入成团有效时间");
            return false;
        } else {
            if (Integer.parseInt(mEtGroupLimitDay.getText().toString()) == 0) {
                ToastUtil.show(this, "成团有效时间输入错误");
                return false;
            }
            // The accepted range is 1 to 72: 0 and 73 fail, while 72 passes.
            if (Integer.parseInt(mEtGroupLimitDay.getText().toString()) > 72) {
                ToastUtil.show(this, "成团有效时间不得超过72小时");
                return false;
            }
        }
        groupSubmitBean.make_group_time = mEtGroupLimitDay.getText().toString();

        // The redemption days field must be non-empty and nonzero, with no upper limit.
        if (TextUtils.isEmpty(mEtWriteDay.getText().toString())) {
            ToastUtil.show(this, "请输入成团后核销有效天数");
            return false;
        } else {
            if (Integer.parseInt(mEtWriteDay.getText().toString()) == 0) {
                ToastUtil.show(this, "核销有效天数输入错误");
                return false;
            }
            if (Integer.parseInt(mEtWriteDay.getText().toString()) == 0) {
                ToastUtil.show(this, "核销有效天数输入错误");
                return false;
            }
        }
        groupSubmitBean.checkout_time = mEtWriteDay.getText().toString();

        // Joins the ids of selected stores with commas; for example, selected stores 5 and 9 give
        // "5,9,", and the trailing comma is removed below.
        StringBuilder sb = new StringBuilder();
        if (supportStoreslist.size() > 0) {
            for (int i = 0; i < supportStoreslist.size(); i++) {
                if (supportStoreslist.get(i).isSelect) {
                    sb.append(supportStoreslist.get(i).id);
                    sb.append(",");

                    supportStore = supportStore + supportStoreslist.get(i).id + ",";
                }
            }
        }
        //未选中任何门店
        if (sb.length() == 0) {
            ToastUtil.show(this, "请选择支持的门店");
            return false;
        }
        // sb is known to be non-empty here, so sb.length() - 1 is a valid index and removes
        // exactly the trailing comma.
        supportStore = sb.deleteCharAt(sb.length() - 1).toString();
        groupSubmitBean.allow_shop_ids = supportStore;
        // meta_item is left as it was when there are no descriptions, so a value from an earlier
        // submission stays in the bean.
        if (jsonBeans.size() > 0) {
            groupSubmitBean.meta_item = new Gson().toJson(jsonBeans);
        }
        if (isCoastType) {
            groupSubmitBean.buy_type = "1";
        } else {
            groupSubmitBean.buy_type = "2";
        }

        return true;
    }

    /**
     * EventBus calls this on the main thread for List<GoodsDescBean> events. A null or empty list
     * leaves jsonBeans as it was; otherwise the list is rebuilt, mapping text items to "text",
     * picture items to "image" and every other type to "video".
     */
    public void onEventMainThread(List<GoodsDescBean> event) {
        if (event == null || event.size() <= 0) {

        } else {
            jsonBeans.clear();
            for (int i = 0; i < event.size(); i++) {
                DescToJsonBean jsonBean = new DescToJsonBean();
                if (event.get(i).itemType == GoodsDescAdapter.ITEM_TYPE_TEXT) {
                    jsonBean.content = event.get(i).textDesc;
                    jsonBean.meta_type = "text";
                } else if (event.get(i).itemType == GoodsDescAdapter.ITEM_TYPE_PIC) {
                    jsonBean.content = event.get(i).picUrl;
                    jsonBean.meta_type = "image";
                } else {
                    jsonBean.content = event.get(i).vidioUrl;
                    jsonBean.meta_type = "video";
                }
                jsonBeans.add(jsonBean);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                mPhotoPopWindow.dismiss();
                break;
            case R.id.rl_take_picture:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // Permission is requested only when no rationale is needed; the result reaches
                // requestCallPhoneSuccess or requestCallPhoneFailed through the proxy for code 3.
                if (!MPermissions.shouldShowRequestPermissionRationale(CreateGroupActivity.this, Manifest.permission.CAMERA,
                        REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(CreateGroupActivity.this, REQUEST_CODE_CAMERA,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // The album path asks only for storage, and its result goes to the code 2 handlers
                // through the proxy.
                if (!MPermissions.shouldShowRequestPermissionRationale(CreateGroupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(CreateGroupActivity.this, REQUEST_CODE_SDCARD,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            // Closing and "publish later" both dismiss the popup, open the group list and finish
            // this screen.
            case R.id.pop_activity_browse_close:
                sharePop.dismiss();
                toActivity(GroupListActivity.class);
                finish();
                break;
            case R.id.pop_activity_browse_stay_publish:
                sharePop.dismiss();
                toActivity(GroupListActivity.class);
                finish();
                break;
            case R.id.pop_activity_browse_now_publish:
                sharePop.dismiss();
                // Publishes by the id from the create response; onPublishSuc then shows the
                // after-publish popup.
                mvpPresenter.groupPublish(createGroupRespBean.id);
                break;
            case R.id.pop_activity_browse_edit:
                sharePop.dismiss();
                break;
            case R.id.pop_activity_browse_save_hint:
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                }
                TextView textView = sharePopView.findViewById(R.id.pop_activity_browse_save_hint);
                // The label text serves as the popup's mode: the refresh text, set when no QR code
                // came back, regenerates the code, and any other text saves the QR image.
                if (textView.getText().equals("刷新")) {
                    mvpPresenter.refreshCodePic(createGroupRespBean.id);
                } else if (createGroupRespBean != null) {
                    mvpPresenter.savePosterImage(createGroupRespBean.qrcode_url, this);
                }
                break;
            case R.id.pop_activity_browse_share:
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                }
                // Shares to WeChat using the create response's fields and GetBitmapUtil.bp, the
                // bitmap requested in onCreateGroupSuc.
                WechatMiniProgressShare.getInstance(CreateGroupActivity.this)
                        .shareMiniProgram(createGroupRespBean.photo, createGroupRespBean.qrcode_url,
                                createGroupRespBean.name, "", GetBitmapUtil.bp, createGroupRespBean.id,
                                createGroupRespBean.shop_rel_id, createGroupRespBean.shop_id);

                break;
            case R.id.pop_after_publish_close_btn:
                // Both popups are dismissed before leaving for the group list, because the share
                // popup is still showing underneath.
                sharePop.dismiss();
                afterPublishPop.dismiss();

                toActivity(GroupListActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file when there is one, otherwise the original file; if both
        // paths are empty, nothing is uploaded.
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {//优先取压缩后的路径,否则取原图
            mvpPresenter.upLoadImage(result.getImage().getCompressPath());
        } else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
            mvpPresenter.upLoadImage(result.getImage().getOriginalPath());
        }
    }


    @Override
    public void takeCancel() {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this hook to ask whether the invoked method needs a permission, and the
        // answer comes from PermissionManager.checkPermission.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        return type;
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }
        // The crop size depends on which image is being picked: 308 by 154 for the display image
        // and 250 by 200 for the share image.
        if (mImageType == 1) {
            //活动图
            mCheckImageUtil.setCutSize(308, 154);
        } else {
            //分享图
            mCheckImageUtil.setCutSize(250, 200);
        }
        // The cropped image comes back through onActivityResult, which forwards it to TakePhoto,
        // and then reaches takeSuccess.
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);

    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }
        if (mImageType == 1) {
            //活动图
            mCheckImageUtil.setCutSize(308, 154);
        } else {
            //分享图
            mCheckImageUtil.setCutSize(250, 200);
        }
        // Same setup as the camera path except for the value 129; both rely on onActivityResult
        // forwarding to the same TakePhoto instance.
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created once with this activity as both context and listener and wrapped by
        // TakePhotoInvocationHandler, so the same instance later receives onActivityResult.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void showImageSelectWindow() {
        // Each popup is built on first use and reused afterwards, with mTvTitle as the anchor
        // view.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(CreateGroupActivity.this, mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, mTvTitle);
    }

    private void showSharePopwindow() {
        if (sharePop == null) {
            sharePop = PopwindowUtils.getInstance(CreateGroupActivity.this, sharePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(sharePop, mTvTitle);
    }

    private void showafterPulishPopwindow() {
        if (afterPublishPop == null) {
            afterPublishPop = PopwindowUtils.getInstance(CreateGroupActivity.this, afterPublishView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(afterPublishPop, mTvTitle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first so a finished crop reaches takeSuccess; super
        // handles the result afterwards.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @param selectFlag 0 设置起始时间
     *                   1 设置结束时间
     */
    public void showDatePickDialog(boolean isStartTime, int selectFlag, TextView timeTextView) {
        // Opens a year-month-day picker. The year limit is set to 2, and the picker starts at the
        // field's current date, or today when the field is empty.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(2);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);

        // If the field text fails to parse as yyyy-MM-dd, the exception is only logged and no
        // start date is set on the picker.
        if (TextUtils.isEmpty(timeTextView.getText())) {
            //默认选中当前日期
            dialog.setStartDate(new Date());
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            try {
                dialog.setStartDate(format.parse(timeTextView.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = "";
                // A start date on or after the end date is rejected, and an end date before the
                // start is rejected. So when start and end are the same day, picking that day as
                // the end passes but picking it as the start fails.
                if (selectFlag == 0) {
                    if (!TextUtils.isEmpty(mTvActivityEndTime.getText().toString())) {
                        Date dateEnd1 = null;
                        try {
                            dateEnd1 = format.parse(mTvActivityEndTime.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date.compareTo(dateEnd1) >= 0) {
                            ToastUtil.show(CreateGroupActivity.this, "起始日期不能大于结束日期");
                            return;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(mTvActivityStartTime.getText().toString())) {
                        Date dateStart = null;
                        try {
                            dateStart = format.parse(mTvActivityStartTime.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date.compareTo(dateStart) >= 0) {

                        } else {
                            ToastUtil.show(CreateGroupActivity.this, "结束日期不能早于起始日期");
                            return;
                        }
                    }
                }

                Date dateCurrent = null;
                try {
                    dateCurrent = format.parse(TimeUtils.getCurrentDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The final check needs the chosen date to be on or after today, which is parsed
                // from TimeUtils.getCurrentDate with yyyy-MM-dd; only then is the field written,
                // so a rejected date leaves the old text in place.
                if (date.compareTo(dateCurrent) >= 0) {
                    //可以 大于等于
                    time = format.format(date);

                    timeTextView.setText(time);
                } else {
                    if (selectFlag == 0) {
                        ToastUtil.show(CreateGroupActivity.this, "起始日期不能早于当前日期");
                    } else {
                        ToastUtil.show(CreateGroupActivity.this, "结束日期不能早于当前日期");
                    }
                }

            }
        });

        dialog.show();
    }
}
