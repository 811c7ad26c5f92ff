/*
 * Edits one table-sticker (桌贴) feature chosen by the "id" intent extra: it loads that feature's
 * stored settings through the presenter, lets the user change them and saves them back. setupViews
 * reads the extras, builds the photo popup and the three adapters, then requests the settings;
 * setZhuoTieInfo keeps the returned ListBean in zhuotieSetInfo, which nearly every later handler
 * reads or changes, so it must have arrived before the user acts. Switch toggles and deletions go
 * to presenter.showNoticeDialog with a numeric group id, and switchSetState applies a state for
 * those same ids. Images come back through takeSuccess, upLoadImage and imageResult, or as
 * EventBus events. The "完成" button runs submitSetInfo, which validates, then either uploads a new
 * voice recording first or submits, and submitSuccess posts NewTableStickSettingEvent and closes
 * the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.PosterActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickBindingActivity;
import selvania.wk.com.storeboxmerchant.adapter.NewZhuoTieAdAdapter;
import selvania.wk.com.storeboxmerchant.adapter.NewZhuotieFoodsAdapter;
import selvania.wk.com.storeboxmerchant.adapter.PasterCallDemandAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UploadMp3Entity;
import selvania.wk.com.storeboxmerchant.eventMessage.NewTableStickSettingEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.NewTableStickSettingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.NewTableStickSettingPresent;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.record.AudioRecordUtils;
import selvania.wk.com.storeboxmerchant.views.NestRadioGroup;
import selvania.wk.com.storeboxmerchant.views.SwitchView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;
import selvania.wk.com.storeboxmerchant.views.tagLayout.TagInfo;

/**
 * 功能:新版桌贴设置
 */

public class NewTableStickSettingActivity extends MvpActivity<NewTableStickSettingPresent> implements NewTableStickSettingView, NewZhuoTieAdAdapter.ModuleClickListener, View.OnClickListener, InvokeListener, TakePhoto.TakeResultListener, SwitchView.OnStateChangedListener, PasterCallDemandAdapter.OnDemandDelListener, NewZhuotieFoodsAdapter.ModuleClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.play_anim_voice_view)
    ImageView playVoiceAnim;
    @BindView(R.id.tv_other_zfb_pay_url)
    TextView tvOtherZfbPayUrl;
    @BindView(R.id.tv_other_wx_pay_url)
    TextView tvOtherWxPayUrl;
    @BindView(R.id.rb_use_dianlf_order)
    RadioButton rbUserDianlfOrder;
    @BindView(R.id.rb_use_other_order)
    RadioButton rbUserOtherOrder;
    @BindView(R.id.btn_scan_order_code)
    TextView btnScanOrderCode;
    @BindView(R.id.btn_scan_wx_other_code)
    FrameLayout btnScanOtherCode;
    @BindView(R.id.btn_scan_zfb_other_code)
    FrameLayout btnScanZfbOtherCode;
    @BindView(R.id.tv_use_dianlf_notice)
    TextView tvUseDianlfNotice;
    @BindView(R.id.ll_wx_other_code_image)
    LinearLayout llWxOtherCodeImage;
    @BindView(R.id.tv_zfb_dianlf_notice)
    TextView tvZfbDianlfNotice;
    @BindView(R.id.ll_zfb_other_code_image)
    LinearLayout llZfbOtherCodeImage;
    @BindView(R.id.ll_user_evaluation)
    LinearLayout llUserEvaluation;
    @BindView(R.id.switch_zhuotie_user_evaluation)
    SwitchView switchUserEvaluation;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_fun_time)
    LinearLayout flFunTime;
    @BindView(R.id.switch_zhuotie_fun_time)
    SwitchView switchZhuotieFunTime;
    @BindView(R.id.ll_call_the_waiter)
    LinearLayout llCallWaiter;
    @BindView(R.id.switch_zhuotie_order)
    SwitchView switchZhuotieOrder;
    @BindView(R.id.switch_zhuotie_call_waiter)
    SwitchView switchCallWaiter;
    @BindView(R.id.ll_boss_speak)
    LinearLayout flBossSpeak;
    @BindView(R.id.switch_zhuotie_boss_speak)
    SwitchView switchZhuotieBossSpeak;
    @BindView(R.id.ll_merchant_setting)
    LinearLayout llMerchantSetting;
    @BindView(R.id.switch_zhuotie_merchant_recommend)
    SwitchView switchMerchantRecommend;
    @BindView(R.id.et_add_new_demand)
    EditText etAddNewDemand;
    @BindView(R.id.recycler_demand_list)
    FlowTagLayout flowDemandList;
    @BindView(R.id.spinner_call_times)
    Spinner spinnerCallTimes;
    @BindView(R.id.ll_has_wx_pay_url)
    LinearLayout llHasWxUrl;
    @BindView(R.id.ll_has_zfb_pay_url)
    LinearLayout llHasZfbUrl;
    @BindView(R.id.edit_ad_image_list)
    RecyclerView editAdImageList;
    @BindView(R.id.btn_add_image)
    FrameLayout btnAddImage;
    @BindView(R.id.lily_banner_setting)
    LinearLayout lilyBannerSetting;
    @BindView(R.id.ll_merchant_order_setting)
    LinearLayout llMerchantOrderSetting;
    @BindView(R.id.edit_goods_list)
    RecyclerView editGoodsList;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.rg_order_way)
    NestRadioGroup rgOrderWay;
    @BindView(R.id.tv_boss_voice_length)
    TextView tvBossVoiceLength;
    @BindView(R.id.ll_bulletin_setting)
    LinearLayout llBulletinSetting;
    @BindView(R.id.et_zhuotie_notice_content)
    EditText etZhuotieNoticeContent;
    @BindView(R.id.tv_invoice_describe)
    TextView tvInvoiceDescribe;
    @BindView(R.id.lily_pay_setting)
    LinearLayout lilyPaySetting;
    @BindView(R.id.rg_weixin_pay_way)
    NestRadioGroup rgWeixinPayWay;
    @BindView(R.id.rg_zfb_pay_way)
    NestRadioGroup rgZfbPayWay;
    @BindView(R.id.rb_weixin_dianlf_receipt)
    RadioButton rbWeixinDianlfReceipt;
    @BindView(R.id.rb_weixin_other_receipt)
    RadioButton rbWeixinOtherReceipt;
    @BindView(R.id.rb_zfb_dianlf_receipt)
    RadioButton rbZfbDianlfReceipt;
    @BindView(R.id.rb_zfb_other_receipt)
    RadioButton rbZfbOtherReceipt;
    @BindView(R.id.switch_zhuotie_pay)
    SwitchView switchZhuotiePay;
    @BindView(R.id.rl_demand_opt)
    LinearLayout rlDemandOpt;
    @BindView(R.id.btn_add_boss_voice)
    FrameLayout btnAddBossVoice;
    @BindView(R.id.ll_play_boss_voice)
    LinearLayout llPlayBossVoice;
    @BindView(R.id.btn_record_voice_text)
    TextView btnRecordVoiceText;
    @BindView(R.id.btn_play_boss_voice)
    TextView btnPlayBossVoice;
    @BindView(R.id.ll_add_boss_voice)
    LinearLayout llAddBossVoice;
    @BindView(R.id.et_zhuotie_wifi_name)
    EditText etZhuotieWifiName;
    @BindView(R.id.et_zhuotie_wifi_password)
    EditText etZhuotieWifiPassword;
    @BindView(R.id.ll_wifi_setting)
    LinearLayout llWifiSetting;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.switch_zhuotie_credit)
    SwitchView switchZhuotieCredit;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.switch_zhuotie_invoice)
    SwitchView switchZhuotieInvoice;
    @BindView(R.id.tv_invoice_url)
    TextView tvInvoiceUrl;
    @BindView(R.id.ll_bind_invoice)
    LinearLayout llBindInvoice;


    /**
     * Request codes for the scan and poster screens started with startActivityForResult;
     * onActivityResult tells the results apart by them.
     */
    private static final int SCAN_ZFB_OTHER_CODE = 1013;
    private static final int SCAN_WX_OTHER_CODE = 1012;
    private static final int SELECT_POSTER_CODE = 1014;
    private static final int SCAN_BIND_INVOICE = 1015;
    /**
     * Feature id from the intent. It picks the section that is shown, the validation in
     * submitSetInfo and the id sent with the submit; the default 0 matches no case, so the title
     * shows the "数据错误" text.
     */
    private int mId;
    private int mSwitch;
    private NewZhuoTieAdAdapter adImageAdapter;
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    /**
     * Created on first use in the permission-grant callbacks and reused afterwards.
     */
    private CheckImageUtils mCheckImageUtil;
    /**
     * Built on first call of getTakePhoto; onCreate calls it first, so it exists for the rest of
     * the lifecycle.
     */
    private TakePhoto takePhoto;
    private PopupWindow mPhotoPopWindow;
    private View mPhotoWindowView;
    /**
     * Index of the banner or goods item that an incoming EventBus event replaces; the value 10
     * means insert the event at the front of the list instead of replacing.
     */
    private int mModifyPostion;
    private TextView mPosterView;
    /**
     * Which image list the current photo or upload is for: 3 is the banner list, 4 the goods list.
     * It picks the crop size in the permission callbacks and how imageResult uses the uploaded
     * URL.
     */
    private int flag;
    /**
     * Posters picked on the poster screen, read from the "selected" extra in onActivityResult.
     */
    private List<PosterNewEntity.DataBean> mCheckedList = new ArrayList<>();
    private static String SELECTED = "selected";
    /**
     * Also holds the goods position for deletion; switchSetState cases 5 and 14 read it.
     */
    private int delListPosition; //选中删除首页轮播图的位置
    /**
     * Row position from the intent, sent back unchanged in the event posted by submitSuccess.
     */
    private int mPosition;
    private AudioRecordUtils mAudioRecodeUtils;
    private PopupWindow recordPopWindow;
    /**
     * Null until setZhuoTieInfo runs; handlers that change it need the settings to have loaded.
     */
    private NewZhuoTieSetEntity.ListBean zhuotieSetInfo;
    /**
     * Index of the call-demand tag pending deletion, set by onDelClick and used by switchSetState
     * case 18.
     */
    private int demandId;
    /**
     * Either a local file path just recorded or the remote URL loaded or returned by the upload;
     * empty after the voice is cleared.
     */
    private String audioResource;
    /**
     * 1 means the voice is a new local recording or was cleared, so submitSetInfo must upload it
     * before saving; 2 means audioResource already holds a remote URL and the settings can be
     * submitted directly.
     */
    private int audioFlag;
    private NewZhuotieFoodsAdapter foodsAdapter;
    private PasterCallDemandAdapter demandAdapter;
    private ImageView mVoiceImage;

    @Override
    protected void setupViews() {
        // Views are bound before any other step here, because the init methods below use the bound
        // fields.
        setContentView(R.layout.activity_new_table_stick_setting);
        ButterKnife.bind(this);
        tvCancel.setText("完成");
        tvCancel.setVisibility(View.VISIBLE);
        initIntent();
        initPopWindow();
        initRecycler();
        // Only the "老板说" feature (id 21) records audio, so only it asks for record permission when
        // the screen opens.
        if (mId == 21) {
            requestPermission();
        }
        // Issued after the adapters exist, because setZhuoTieInfo fills them when the response
        // arrives.
        mvpPresenter.getZhuoTieSettings(mId);
    }

    /**
     * 申请录音权限
     */
    private void requestPermission() {
        // Only the record permission is checked; when it is already granted, storage is not
        // requested here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Inflates the image-source popup once; its three options and the close button all route to
     * onClick.
     */
    private void initPopWindow() {
        // The decor view is passed as parent with attachToRoot false, so the inflated layout gets
        // its layout params without being added to the window.
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, root, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        // The third option is made visible and relabelled so that it opens the poster picker.
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setVisibility(View.VISIBLE);
        mPosterView = (TextView) mPhotoWindowView.findViewById(R.id.tv_select_poster);
        mPosterView.setText("选择个性海报");
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the taps inside the photo popup; each option closes the popup first.
        switch (v.getId()) {
            case R.id.rl_take_picture://拍照
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // A request is made only when no rationale needs to be shown; granting it leads to
                // requestCallPhoneSuccess, which opens the camera with a crop.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album://上传本地
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // For the storage code, a needed rationale goes to whyNeedSdCard, which requests
                // again; a grant leads to requestSdcardSuccess.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_net_photo_album: //选择个性海报
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // adLength counts the banners already present and is passed as "poster", so the
                // poster screen knows how many slots are taken; with three or more items a toast
                // is shown and nothing opens.
                int adLength = 0;
                if (adImageAdapter.getImageList() != null && adImageAdapter.getImageList().size() > 0) {
                    adLength = adImageAdapter.getImageList().size();
                    if (adLength >= 3) {
                        ToastUtil.show(this, "最多选择2张图片");
                        return;
                    }
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("poster", adLength);
                mBundle.putSerializable("zhuotieSetInfo", zhuotieSetInfo);
                // The chosen posters come back in onActivityResult under SELECT_POSTER_CODE.
                toActivityForResult(PosterActivity.class, mBundle, SELECT_POSTER_CODE);
                break;
            case R.id.close://关闭
                mPhotoPopWindow.dismiss();
                break;
        }
    }


    /**
     * Missing extras default to 0, which leaves mId outside every handled case.
     */
    private void initIntent() {
        Intent intent = getIntent();
        mId = intent.getIntExtra("id", 0);
        mSwitch = intent.getIntExtra("switch", 0);
        mPosition = intent.getIntExtra("position", 0);
    }

    private void initRecycler() {
        // Banners use a vertical list, goods a two-column grid, and call demands a flow tag
        // layout; this class is the click listener for the first two adapters.
        editAdImageList.setLayoutManager(new LinearLayoutManager(this));
        adImageAdapter = new NewZhuoTieAdAdapter(this, this);
        editAdImageList.setAdapter(adImageAdapter);

        editGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        foodsAdapter = new NewZhuotieFoodsAdapter(this, this);
        editGoodsList.setAdapter(foodsAdapter);

        flowDemandList.setTagCheckedMode(0);
        demandAdapter = new PasterCallDemandAdapter(this);
        flowDemandList.setAdapter(demandAdapter);
    }

    @Override
    protected void setListener() {
        // All nine switches share this class as listener; toggleToOn and toggleToOff turn each
        // switch's tag into the group id for the dialog.
        switchUserEvaluation.setOnStateChangedListener(this);
        switchZhuotieFunTime.setOnStateChangedListener(this);
        switchCallWaiter.setOnStateChangedListener(this);
        switchZhuotieOrder.setOnStateChangedListener(this);
        switchMerchantRecommend.setOnStateChangedListener(this);
        switchZhuotiePay.setOnStateChangedListener(this);
        switchZhuotieBossSpeak.setOnStateChangedListener(this);
        switchZhuotieCredit.setOnStateChangedListener(this);
        switchZhuotieInvoice.setOnStateChangedListener(this);
        setOnTouchListener();
        // The meal type changes as soon as the radio changes: "1" uses the in-app ordering and
        // hides the scan button, "2" uses another ordering system and shows it; it writes to
        // zhuotieSetInfo, so it needs the settings loaded.
        rgOrderWay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_use_dianlf_order:
                        btnScanOrderCode.setVisibility(View.GONE);
                        zhuotieSetInfo.setMeal_type("1");
                        break;
                    case R.id.rb_use_other_order:
                        btnScanOrderCode.setVisibility(View.VISIBLE);
                        zhuotieSetInfo.setMeal_type("2");
                        break;
                }
            }
        });
    }

    @OnClick(value = {R.id.btn_back, R.id.tv_cancel, R.id.btn_add_foods, R.id.btn_add_image, R.id.tv_other_wx_pay_url_text, R.id.tv_other_zfb_pay_url_text, R.id.btn_scan_order_code, R.id.btn_play_boss_voice, R.id.btn_scan_wx_other_code, R.id.btn_scan_zfb_other_code, R.id.btn_add_new_demand, R.id.iv_clean_demand_content, R.id.btn_scan_bind_invoice})
    public void onViewClicked(View view) {
        // One bundle serves every case that opens another screen; the scan cases build their own
        // bundles instead.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                submitSetInfo();
                break;
            case R.id.iv_clean_demand_content:
                etAddNewDemand.setText("");
                break;
            case R.id.btn_add_new_demand:
                // The trimmed text decides whether anything was entered; whitespace-only input
                // counts as empty and the field is cleared.
                String demandContent = etAddNewDemand.getText().toString().trim();
                if (!TextUtils.isEmpty(demandContent)) {
                    if (demandAdapter == null) {
                        demandAdapter = new PasterCallDemandAdapter(this);
                    }
                    // At most eight demand tags; a new tag goes to the front of the list and
                    // starts unchecked.
                    if (demandAdapter.getCount() < 8) {
                        demandAdapter.getDemandList().add(0, new TagInfo(false, etAddNewDemand.getText().toString()));
                        demandAdapter.notifyDataSetChanged();
                        etAddNewDemand.setText("");
                    } else
                        showToast("最多添加八条内容");
                } else {
                    showToast("请输入内容");
                    etAddNewDemand.setText("");
                }
                break;
            case R.id.tv_other_wx_pay_url_text:
                // Shows the saved WeChat collection URL in a notice dialog; the Alipay case below
                // does the same with its own URL.
                mvpPresenter.showNoticeDialog(19, true, zhuotieSetInfo.getWx_qr_url());
                break;
            case R.id.tv_other_zfb_pay_url_text:
                mvpPresenter.showNoticeDialog(19, true, zhuotieSetInfo.getZfb_qr_url());
                break;
            case R.id.btn_scan_order_code:
                //跳转至商铁绑定二维码页面
                mBundle.putInt("flag", 1);
                toActivity(TableStickBindingActivity.class, mBundle);
                break;
            case R.id.btn_add_image:
                // Banners are capped at two. flag 3 with mModifyPostion 10 marks an add, so the
                // BannerListBean event that comes back is inserted at the front.
                if (adImageAdapter.getImageList().size() >= 2) {
                    ToastUtil.show(this, "最多选择2张图片");
                    return;
                }
                flag = 3;
                mModifyPostion = 10;
                mBundle.putInt("flag", flag);
                toActivity(AddImagesActivity.class, mBundle);
                break;
            case R.id.btn_add_foods:
                // Hides the poster option in the photo popup.
                mPosterView.setVisibility(View.GONE);
                // Goods are capped at eight; flag 4 with mModifyPostion 10 makes the returning
                // MerGoodsListBean event insert at the front.
                if (foodsAdapter.getImageList().size() >= 8) {
                    showToast("最多选择8件商品");
                } else {
                    flag = 4;
                    mModifyPostion = 10;
                    mBundle.putInt("flag", flag);
                    toActivity(AddImagesActivity.class, mBundle);
                }
                break;
            case R.id.btn_play_boss_voice:
                // Plays either the local recording or the remote URL, whichever audioResource
                // holds.
                mvpPresenter.playVoice(audioResource, playVoiceAnim);
                break;
            case R.id.btn_scan_wx_other_code:
                // The WeChat scan sends code_type 2; the Alipay and invoice scans send 1. Each
                // result comes back as the "code_info" extra in onActivityResult.
                Intent intentWxScan = new Intent(this, ScanQRTableStickActivity.class);
                Bundle mWxBundle = new Bundle();
                mWxBundle.putString("title", "扫一扫收款码");
                mWxBundle.putInt("flag", 1);
                mWxBundle.putInt("code_type", 2);
                intentWxScan.putExtras(mWxBundle);
                startActivityForResult(intentWxScan, SCAN_WX_OTHER_CODE);
                break;
            case R.id.btn_scan_zfb_other_code:
                Intent intentZfbScan = new Intent(this, ScanQRTableStickActivity.class);
                Bundle mZfbBundle = new Bundle();
                mZfbBundle.putString("title", "扫一扫收款码");
                mZfbBundle.putInt("flag", 1);
                mZfbBundle.putInt("code_type", 1);
                intentZfbScan.putExtras(mZfbBundle);
                startActivityForResult(intentZfbScan, SCAN_ZFB_OTHER_CODE);
                break;
            case R.id.btn_scan_bind_invoice:
                Intent jumpToInvoice = new Intent(this, ScanQRTableStickActivity.class);
                Bundle mInvoiceBundle = new Bundle();
                mInvoiceBundle.putString("title", "扫一扫绑定自助发票");
                mInvoiceBundle.putInt("flag", 1);
                mInvoiceBundle.putInt("code_type", 1); //扫二维码
                jumpToInvoice.putExtras(mInvoiceBundle);
                startActivityForResult(jumpToInvoice, SCAN_BIND_INVOICE);
                break;
        }
    }

    /**
     * Copies the screen state into zhuotieSetInfo and checks it for the current feature id; a
     * failed check shows a toast and returns without submitting.
     */
    private void submitSetInfo() {
        switch (mId) {
            case 29:
                // With the invoice switch on, a bound invoice code is required; the value is read
                // from the text view, which onActivityResult fills after a scan.
                if (1 == zhuotieSetInfo.getSwitchX() && TextUtils.isEmpty(tvInvoiceUrl.getText().toString())) {
                    showToast("请绑定自助发票");
                    return;
                }
                break;
            case 1:
                break;
            case 16:
                if (1 == zhuotieSetInfo.getSwitchX()) {
                    // With payment on, a channel set to "2" (another provider's receipt code)
                    // needs its scanned URL; Alipay is checked before WeChat, so only one toast
                    // shows.
                    if ("2".equals(zhuotieSetInfo.getZfb_set()) && TextUtils.isEmpty(zhuotieSetInfo.getZfb_qr_url())) {
                        showToast("请上传收款码");
                        return;
                    } else if ("2".equals(zhuotieSetInfo.getWx_set()) && TextUtils.isEmpty(zhuotieSetInfo.getWx_qr_url())) {
                        showToast("请上传收款码");
                        return;
                    }
                }
                break;
            case 27:
                // When calling is on, at least one demand tag is needed; the tags are joined into
                // one string by the presenter.
                if (switchCallWaiter.isOpened()) {
                    if (demandAdapter.getCount() <= 0) {
                        showToast("请添加呼叫内容");
                        return;
                    } else {
                        zhuotieSetInfo.setQuick_call_content(mvpPresenter.getDemandStr(demandAdapter.getDemandList()));
                    }
                }
                // Stored even when calling is off. Spinner positions are 0-based, so position 2 is
                // saved as "3"; setZhuoTieInfo subtracts 1 when loading.
                zhuotieSetInfo.setQuick_call_time(String.valueOf(spinnerCallTimes.getSelectedItemPosition() + 1));
                break;
            case 18:
                if (switchZhuotieOrder.isOpened()) {
                    // The meal type is read again from the radio group, so the value sent matches
                    // what is shown.
                    String mealTypeId = rbUserDianlfOrder.isChecked() ? "1" : "2";
                    zhuotieSetInfo.setMeal_type(mealTypeId);
                }
                break;
            case 22:
                if (switchMerchantRecommend.isOpened()) {
                    // Recommended goods are required only while the switch is on.
                    if (foodsAdapter.getList() != null && foodsAdapter.getList().size() > 0) {
                        zhuotieSetInfo.setMer_goods_list(foodsAdapter.getImageList());
                    } else {
                        showToast("请添加推荐商品");
                        return;
                    }
                }
                break;
            case 19:
                break;
            case 20:
                break;
            case 21:
                break;
            case 101:
                //开关
                zhuotieSetInfo.setSwitchX(adImageAdapter.getImageList().size() == 0 ? 2 : 1);
                zhuotieSetInfo.setBanner_list(adImageAdapter.getImageList());
                break;
            case 102:
                // Same rule for the announcement: empty trimmed text turns the feature off (2),
                // any text turns it on (1).
                zhuotieSetInfo.setSwitchX(TextUtils.isEmpty(etZhuotieNoticeContent.getText().toString().trim()) ? 2 : 1);
                zhuotieSetInfo.setAnnouncement(etZhuotieNoticeContent.getText().toString().trim());
                break;
            case 103:
                // The wifi feature is off only when both name and password are empty; either one
                // alone turns it on.
                if (TextUtils.isEmpty(etZhuotieWifiName.getText().toString().trim()) && TextUtils.isEmpty(etZhuotieWifiPassword.getText().toString().trim())) {
                    zhuotieSetInfo.setSwitchX(2);
                } else {
                    zhuotieSetInfo.setSwitchX(1);
                }
                zhuotieSetInfo.setWifi_name(etZhuotieWifiName.getText().toString().trim());
                zhuotieSetInfo.setWifi_pass(etZhuotieWifiPassword.getText().toString().trim());
                break;
        }
        // A new or cleared voice (audioFlag 1) is uploaded first and upLoadVoiceSuccess submits
        // afterwards; if nothing was recorded, only a toast is shown and nothing is saved.
        if (21 == mId && audioFlag == 1) {
            if (!TextUtils.isEmpty(audioResource)) {
                mvpPresenter.uploadVoiceFile(audioResource);
            } else {
                showToast("请添加老板说");
            }
        } else {
            mvpPresenter.submitZhuoTieSettings(zhuotieSetInfo, mId);
        }
    }

    @Override
    protected NewTableStickSettingPresent createPresenter() {
        return new NewTableStickSettingPresent(this, this);
    }

    /**
     * Shows the title and the one section that matches mId before the settings arrive; unknown ids
     * get the "数据错误" title with the id appended.
     */
    @Override
    public void setDefaultStatus() {
        switch (mId) {
            case 1:
                title.setText("评价");
                llUserEvaluation.setVisibility(View.VISIBLE);
                break;
            case 18:
                title.setText("点单");
                llMerchantOrderSetting.setVisibility(View.VISIBLE);
                break;
            case 27:
                title.setText("呼叫");
                llCallWaiter.setVisibility(View.VISIBLE);
                break;
            case 29:
                title.setText("自助发票");
                llInvoice.setVisibility(View.VISIBLE);
                break;
            case 22:
                title.setText("商家推荐");
                llMerchantSetting.setVisibility(View.VISIBLE);
                break;
            case 20:
                title.setText("趣玩");
                flFunTime.setVisibility(View.VISIBLE);
                break;
            case 16:
                title.setText("买单");
                lilyPaySetting.setVisibility(View.VISIBLE);
                break;
            case 21:
                title.setText("老板说");
                flBossSpeak.setVisibility(View.VISIBLE);
                break;
            case 101:
                title.setText("广告banner图");
                lilyBannerSetting.setVisibility(View.VISIBLE);
                break;
            case 102:
                title.setText("门店公告");
                llBulletinSetting.setVisibility(View.VISIBLE);
                break;
            case 103:
                title.setText("店铁wifi");
                llWifiSetting.setVisibility(View.VISIBLE);
                break;
            case 19:
                title.setText("积分");
                llCredit.setVisibility(View.VISIBLE);
                break;
            default:
                title.setText("数据错误，Id值:" + mId);
                break;
        }
    }

    @Override
    public void setZhuoTieInfo(NewZhuoTieSetEntity result) {
        // Stored before the switch below, because switchSetState and the helpers it calls read and
        // change this object.
        zhuotieSetInfo = result.getList();
        switch (mId) {
            case 1:
                title.setText("评价");
                llUserEvaluation.setVisibility(View.VISIBLE);
                switchUserEvaluation.setOpened(1 == result.getList().getSwitchX());
                break;
            case 18:
                title.setText("点单");
                llMerchantOrderSetting.setVisibility(View.VISIBLE);
                //判断开关绑定状态
                if (1 == result.getList().getSwitchX()) {
                    switchZhuotieOrder.setOpened(true);
                    llOrder.setVisibility(View.VISIBLE);
                } else {
                    // switchSetState with group 10 and false closes the switch, hides the order
                    // options and sets switchX to 2.
                    switchSetState(10, false);
                }
                // Only "1" selects the in-app ordering; any other value selects the other ordering
                // system and shows the scan button.
                if (result.getList().getMeal_type().equals("1")) {
                    rbUserDianlfOrder.setChecked(true);
                    btnScanOrderCode.setVisibility(View.GONE);
                } else {
                    rbUserOtherOrder.setChecked(true);
                    btnScanOrderCode.setVisibility(View.VISIBLE);
                }
                break;
            case 27:

                title.setText("呼叫");
                llCallWaiter.setVisibility(View.VISIBLE);
                if (1 == result.getList().getSwitchX()) {
                    switchCallWaiter.setOpened(true);
                    rlDemandOpt.setVisibility(View.VISIBLE);
                    try {
                        // The stored call time is 1-based; for example "3" selects spinner
                        // position 2, and text that does not parse falls back to position 2.
                        spinnerCallTimes.setSelection(Integer.valueOf(result.getList().getQuick_call_time()) - 1);
                    } catch (Exception e) {
                        spinnerCallTimes.setSelection(2);
                    }
                }
                // The demand tags are filled even when calling is off, so they are already there
                // if the switch is turned on.
                mvpPresenter.setCallDemandList(demandAdapter, result.getList().getQuick_call_content());
                break;
            case 29:
                title.setText("自助发票");
                tvInvoiceDescribe.setText("| " + result.getList().getDesc());
                llInvoice.setVisibility(View.VISIBLE);
                switchZhuotieInvoice.setOpened(1 == result.getList().getSwitchX());
                // The invoice scan row is shown only while the feature is on, and the saved code
                // is shown only in that case.
                llBindInvoice.setVisibility(1 == result.getList().getSwitchX() ? View.VISIBLE : View.GONE);
                if (1 == result.getList().getSwitchX() && !TextUtils.isEmpty(result.getList().getInvoice_code())) {
                    tvInvoiceUrl.setText(result.getList().getInvoice_code());
                }
                break;
            case 22:
                title.setText("商家推荐");
                llMerchantSetting.setVisibility(View.VISIBLE);
                if (1 == result.getList().getSwitchX()) {
                    switchMerchantRecommend.setOpened(true);
                    llGoodsList.setVisibility(View.VISIBLE);
                    // Goods images are loaded into the grid only when the feature is on.
                    setFoodsImages();
                }
                break;
            case 20:
                title.setText("趣玩");
                flFunTime.setVisibility(View.VISIBLE);
                switchZhuotieFunTime.setOpened(1 == result.getList().getSwitchX());
                break;
            case 16:
                title.setText("买单");
                lilyPaySetting.setVisibility(View.VISIBLE);
                switchZhuotiePay.setOpened(1 == result.getList().getSwitchX());
                tvOtherZfbPayUrl.setText(result.getList().getZfb_qr_url());
                tvOtherWxPayUrl.setText(result.getList().getWx_qr_url());
                setPayWay(result);
                setPayWayCheckListener();
                break;
            case 21:
                title.setText("老板说");
                flBossSpeak.setVisibility(View.VISIBLE);
                switchZhuotieBossSpeak.setOpened(1 == result.getList().getSwitchX());
                llAddBossVoice.setVisibility(1 == result.getList().getSwitchX() ? View.VISIBLE : View.GONE);
                audioResource = result.getList().getRecord_link_url();
                if (!TextUtils.isEmpty(audioResource)) {
                    llPlayBossVoice.setVisibility(View.VISIBLE);
                    mvpPresenter.getVoiceLength(audioResource, btnPlayBossVoice, tvBossVoiceLength);
                    // A loaded URL is already on the server, so audioFlag 2 lets submitSetInfo
                    // skip the upload.
                    audioFlag = 2;
                }
                break;
            case 101:
                //广告banner图 轮播图
                title.setText("广告banner图");
                lilyBannerSetting.setVisibility(View.VISIBLE);
                setAdImages(result.getList());
                // Two banners fill the limit, so the add button is hidden.
                btnAddImage.setVisibility(adImageAdapter.getImageList().size() >= 2 ? View.GONE : View.VISIBLE);
                break;
            case 102:
                title.setText("门店公告");
                llBulletinSetting.setVisibility(View.VISIBLE);
                etZhuotieNoticeContent.setText(result.getList().getAnnouncement());
                break;
            case 103:
                title.setText("店铁wifi");
                llWifiSetting.setVisibility(View.VISIBLE);
                etZhuotieWifiName.setText(result.getList().getWifi_name());
                etZhuotieWifiPassword.setText(result.getList().getWifi_pass());
                break;
            case 19:
                title.setText("积分");
                llCredit.setVisibility(View.VISIBLE);
                switchZhuotieCredit.setOpened(1 == result.getList().getSwitchX());
                break;
        }
    }

    /**
     * Called only after setPayWay has set the initial radio states, so those checks happen before
     * any listener exists and do not open dialogs.
     */
    private void setPayWayCheckListener() {
        rgWeixinPayWay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_weixin_dianlf_receipt:
                        // Group 2 is the WeChat receipt choice and group 4 the Alipay choice; true
                        // means the in-app receipt, false another provider's code.
                        mvpPresenter.showNoticeDialog(2, true);
                        break;
                    case R.id.rb_weixin_other_receipt:
                        mvpPresenter.showNoticeDialog(2, false);
                        break;
                }
            }
        });
        rgZfbPayWay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zfb_dianlf_receipt:
                        mvpPresenter.showNoticeDialog(4, true);
                        break;
                    case R.id.rb_zfb_other_receipt:
                        mvpPresenter.showNoticeDialog(4, false);
                        break;
                }
            }
        });
    }

    /**
     * The pay-way block follows the main switch (1 shows it), and each channel maps "1" to the
     * in-app receipt and anything else to another provider's code.
     */
    private void setPayWay(NewZhuoTieSetEntity result) {
        if (1 == result.getList().getSwitchX()) {
            llPayWay.setVisibility(View.VISIBLE);
        } else {
            llPayWay.setVisibility(View.GONE);
        }
        switchSetState(2, "1".equals(result.getList().getWx_set()));
        switchSetState(4, "1".equals(result.getList().getZfb_set()));
    }

    /**
     * Adds the saved goods after the adapter's existing items; with three or more items the
     * adapter's empty placeholder item is removed.
     */
    private void setFoodsImages() {
        if (zhuotieSetInfo.getMer_goods_list() != null && zhuotieSetInfo.getMer_goods_list().size() > 0) {
            foodsAdapter.getImageList().addAll(zhuotieSetInfo.getMer_goods_list());
            if (foodsAdapter.getImageList().size() >= 3) {
                foodsAdapter.removeEmptyItem();
            }
            foodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void imageResult(String requestHttpUrl) {
        // flag says which list the uploaded image belongs to: 3 adds a banner at once, 4 first
        // asks for a goods name.
        switch (flag) {
            case 3:
                // A new banner gets id "0" and is added to the front of both the saved model list
                // and the adapter list.
                zhuotieSetInfo.getBanner_list().add(0, new NewZhuoTieSetEntity.ListBean.BannerListBean("0", requestHttpUrl));
                adImageAdapter.getImageList().add(0, new NewZhuoTieSetEntity.ListBean.BannerListBean("0", requestHttpUrl));
                // The placeholder item is removed only when the list has grown past three items
                // and still contains a null entry.
                if (adImageAdapter.getImageList().size() > 3) {//处理空白部分显示在轮播图上面的BUG
                    if (adImageAdapter.getImageList().contains(null)) {
                        adImageAdapter.removeEmptyItem();
                    }
                }
                adImageAdapter.notifyDataSetChanged();
                break;
            case 4:
                //返回URL地址  加入到列表中
                showInputDialog(requestHttpUrl);
                break;
        }
    }

    /**
     * The cancel button is hidden; an empty name keeps the dialog open with a toast, and a name
     * adds the goods item to the front of the grid and closes the dialog.
     */
    private void showInputDialog(String requestHttpUrl) {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
        AutoUtils.autoSize(dialogView);
        AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.LodingDialog);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        final EditText editText = (EditText) dialogView.findViewById(R.id.poster_name_edit);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        dialogTitle.setText("商品名称");
        editText.setHint("请输入商品名称");
        Button submitBtn = (Button) dialogView.findViewById(R.id.submit_name_btn);
        dialogView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入商品名称");
                } else {
                    foodsAdapter.getImageList().add(0, new NewZhuoTieSetEntity.ListBean.MerGoodsListBean(requestHttpUrl, content));
                    foodsAdapter.notifyDataSetChanged();
                    editText.setText("");
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    @Override
    public void switchSetState(int groupId, boolean state) {
        // Groups 2 and 4 are sub-choices inside payment and leave switchX alone; every other
        // group, including the deletion groups 5, 14 and 18, sets switchX to 1 for true and 2 for
        // false.
        if (2 != groupId && 4 != groupId) {
            zhuotieSetInfo.setSwitchX(state ? 1 : 2);
        }
        switch (groupId) {
            case 1:
                switchZhuotiePay.setOpened(state);
                // Visibility is read back from the switch, so the pay-way block matches what the
                // switch now shows.
                llPayWay.setVisibility(switchZhuotiePay.isOpened() ? View.VISIBLE : View.GONE);
                break;
            case 2:
                //微信收款方式 rgWeixinPayWay
                rbWeixinDianlfReceipt.setChecked(state);
                rbWeixinOtherReceipt.setChecked(!state);
                zhuotieSetInfo.setWx_set(state ? "1" : "2");
                if (state) {
                    llHasWxUrl.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the space of the scan area, so the layout
                    // does not shift when switching.
                    llWxOtherCodeImage.setVisibility(View.INVISIBLE);
                    tvUseDianlfNotice.setVisibility(View.VISIBLE);
                } else {//设置为第三方收付  扫码
                    // The saved-URL row appears only when a WeChat URL is already stored.
                    llHasWxUrl.setVisibility(TextUtils.isEmpty(zhuotieSetInfo.getWx_qr_url()) ? View.GONE : View.VISIBLE);
                    llWxOtherCodeImage.setVisibility(View.VISIBLE);
                    tvUseDianlfNotice.setVisibility(View.GONE);
                }
                break;
            case 4:
                //支付宝收款方式
                rbZfbDianlfReceipt.setChecked(state);
                rbZfbOtherReceipt.setChecked(!state);
                zhuotieSetInfo.setZfb_set(state ? "1" : "2");
                if (state) {
                    llHasZfbUrl.setVisibility(View.GONE);
                    llZfbOtherCodeImage.setVisibility(View.INVISIBLE);
                    tvZfbDianlfNotice.setVisibility(View.VISIBLE);
                } else {//设置为第三方收付  扫码
                    // Same rule for Alipay: the saved-URL row appears only when a URL is stored.
                    llHasZfbUrl.setVisibility(TextUtils.isEmpty(zhuotieSetInfo.getZfb_qr_url()) ? View.GONE : View.VISIBLE);
                    llZfbOtherCodeImage.setVisibility(View.VISIBLE);
                    tvZfbDianlfNotice.setVisibility(View.GONE);
                }
                break;
            case 5:
                //删除广告图片
                if (state) {
                    // delListPosition is removed from both lists. The model banner list can be
                    // shorter than the adapter list, so it is changed only when it holds that index.
                    if (zhuotieSetInfo.getBanner_list() != null && delListPosition < zhuotieSetInfo.getBanner_list().size()) {
                        zhuotieSetInfo.getBanner_list().remove(delListPosition);
                    }
                    // The adapter list always holds the position the user tapped, so it is removed
                    // without a bounds check.
                    adImageAdapter.getImageList().remove(delListPosition);
                    adImageAdapter.notifyDataSetChanged();
                    // Dropping below two banners shows the add button again.
                    btnAddImage.setVisibility(adImageAdapter.getImageList().size() >= 2 ? View.GONE : View.VISIBLE);
                }
                break;
            case 8:
                switchZhuotieCredit.setOpened(state);
                break;
            case 9:
                switchMerchantRecommend.setOpened(state);
                llGoodsList.setVisibility(!state ? View.GONE : View.VISIBLE);
                break;
            case 10:
                switchZhuotieOrder.setOpened(state);
                llOrder.setVisibility(!state ? View.GONE : View.VISIBLE);
                break;
            case 11:
                //评价 switchUserEvaluation
                switchUserEvaluation.setOpened(state);
                break;
            case 12:
                //趣玩 switchZhuotieFunTime
                switchZhuotieFunTime.setOpened(state);
                break;
            case 13:
                //老板说 switchZhuotieBossSpeak
                switchZhuotieBossSpeak.setOpened(state);
                llAddBossVoice.setVisibility(!state ? View.GONE : View.VISIBLE);
                break;
            case 14:
                //删除商品
                if (state) {
                    // delListPosition was set by onDelFoodsClick for the goods grid.
                    foodsAdapter.getImageList().remove(delListPosition);
                    foodsAdapter.notifyDataSetChanged();
                }
                break;
            case 16:
                if (state) {
                    // Clearing the voice sets audioFlag to 1 and empties the saved URL, so
                    // submitSetInfo asks for a new recording before it saves.
                    audioResource="";
                    audioFlag = 1; //切换音频地址标识位
                    zhuotieSetInfo.setRecord_link_url("");
                    llPlayBossVoice.setVisibility(View.GONE);
                }
                break;
            case 17: //呼叫 switchCallWaiter
                switchCallWaiter.setOpened(state);
                rlDemandOpt.setVisibility(!state ? View.GONE : View.VISIBLE);
                break;
            case 18: //删除常见需求 demandId
                if (state) {
                    // demandId is an int, so List.remove removes by index, not by value.
                    demandAdapter.getDemandList().remove(demandId);
                    demandAdapter.notifyDataSetChanged();
                }
                break;
            case 20: //自助发票开关
                Log.i("航", "switchSetState: " + state);
                //扫码按钮
                switchZhuotieInvoice.setOpened(state);
                llBindInvoice.setVisibility(state ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void submitSuccess() {
        // The event carries the feature id, the row position and the final switch value, so a
        // subscriber can update that row.
        EventBus.getDefault().post(new NewTableStickSettingEvent(mId, mPosition, zhuotieSetInfo.getSwitchX()));
        finishActivity(this);
    }

    @Override
    public void upLoadVoiceSuccess(UploadMp3Entity result, String seconds) {
        //上传老板说音频成功，进行上传
        String url = result.getData().getSite_domain() + result.getData().getRecord_addr();
        audioResource = url;
        // The voice is now remote, so a later submit will not upload it again; the settings are
        // then submitted with the new URL and length.
        audioFlag = 2;
        zhuotieSetInfo.setRecord_length(seconds);
        zhuotieSetInfo.setRecord_link_url(url);
        zhuotieSetInfo.setRecord_uptime(result.getData().getRecord_uptime());
        mvpPresenter.submitZhuoTieSettings(zhuotieSetInfo, mId);
    }

    private void setAdImages(NewZhuoTieSetEntity.ListBean info) {
        if (info.getBanner_list() != null && info.getBanner_list().size() > 0) {
            // Saved banners are inserted ahead of any items the adapter already holds, such as its
            // placeholder.
            adImageAdapter.getImageList().addAll(0, info.getBanner_list());
            adImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delAdImagePic(int adapterPosition) {
        // Group 5 with true asks to confirm deletion; switchSetState case 5 removes the item at
        // delListPosition.
        mvpPresenter.showNoticeDialog(5, true);
        delListPosition = adapterPosition;
    }

    @Override
    public void onModifyImagePic(int adapterPosition) {
        // Sets flag 3 and the tapped position, so the BannerListBean event that comes back
        // replaces that item instead of being inserted.
        flag = 3;
        mModifyPostion = adapterPosition;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putSerializable("banner", (Serializable) adImageAdapter.getImageList().get(adapterPosition));
        toActivity(AddImagesActivity.class, bundle);
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        // Called when MPermissions decides a rationale is due; it requests the storage permission
        // again without showing any text.
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)//拍照成功
    public void requestCallPhoneSuccess() {
        // The crop size depends on the target list: a camera photo for a banner is cropped to
        // 900x600 and for goods to 532x608.
        if (mCheckImageUtil == null)
            mCheckImageUtil = new CheckImageUtils();
        //剪切大小
        if (flag == 3)
            mCheckImageUtil.setCutSize(900, 600);
        else
            mCheckImageUtil.setCutSize(532, 608);
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)//获取sdcard卡权限成功
    public void requestSdcardSuccess() {
        // Album images are cropped to 970x360 for banners and 800x800 for goods.
        if (mCheckImageUtil == null)
            mCheckImageUtil = new CheckImageUtils();
        //剪切大小
        if (flag == 3)
            mCheckImageUtil.setCutSize(970, 360);
        else
            mCheckImageUtil.setCutSize(800, 800);
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)   //获取sdcard卡权限失败
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }


    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The TakePhoto instance is wrapped by TakePhotoInvocationHandler, so its calls first
            // pass through invoke for a permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // 设置图片
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            // The compressed path is used when present, else the original path; when both are
            // empty nothing is uploaded.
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
        // Returns TakePhoto's permission type for the method being invoked, and TakePhoto acts on
        // that type.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class runs its own creation steps.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state into the same bundle that is passed to the base class.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so its own camera and album results are handled; the
        // scan and poster codes below apply only on RESULT_OK.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SCAN_WX_OTHER_CODE) {
                llHasWxUrl.setVisibility(View.VISIBLE);
                // The scanned WeChat code is stored and its row shown; submitSetInfo checks this
                // URL when the channel is set to "2".
                zhuotieSetInfo.setWx_qr_url(data.getStringExtra("code_info"));
            } else if (requestCode == SCAN_ZFB_OTHER_CODE) {
                llHasZfbUrl.setVisibility(View.VISIBLE);
                zhuotieSetInfo.setZfb_qr_url(data.getStringExtra("code_info"));
            } else if (requestCode == SELECT_POSTER_CODE) {
                //选择个性海报 返回
                mCheckedList = (List<PosterNewEntity.DataBean>) data.getSerializableExtra(SELECTED);
                boolean containNetPto = data.getBooleanExtra("contain", false);
                if (containNetPto) {
                    // With "contain" true, both the adapter and the saved banner list are emptied
                    // before the picked posters are added.
                    adImageAdapter.getImageList().clear();
                    if (zhuotieSetInfo.getBanner_list() != null && zhuotieSetInfo.getBanner_list().size() > 0) {
                        zhuotieSetInfo.getBanner_list().clear();
                    }
                }
                if (mCheckedList.size() > 0) {
                    for (int i = 0; i < mCheckedList.size(); i++) {
                        if (zhuotieSetInfo.getBanner_list() == null) {
                            zhuotieSetInfo.setBanner_list(new ArrayList<NewZhuoTieSetEntity.ListBean.BannerListBean>());
                        }
                        // The model stores the poster id in both fields, while the adapter shows
                        // the template image. Each poster is inserted at the front of the adapter,
                        // so picks A then B show as B, A while the model lists A, B.
                        zhuotieSetInfo.getBanner_list().add(new NewZhuoTieSetEntity.ListBean.BannerListBean(mCheckedList.get(i).getId(), mCheckedList.get(i).getId()));
                        adImageAdapter.getImageList().add(0, new NewZhuoTieSetEntity.ListBean.BannerListBean(mCheckedList.get(i).getId(), mCheckedList.get(i).getTemplate_img()));
                    }
                    adImageAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == SCAN_BIND_INVOICE) {
                //自助发票扫码提示
                tvInvoiceUrl.setText(data.getStringExtra("code_info"));
                zhuotieSetInfo.setInvoice_code(data.getStringExtra("code_info"));
            }
        }
    }

    @Override
    public void toggleToOn(SwitchView view) {
        // Each switch's tag must be a numeric string; it becomes the group id, and a non-numeric
        // tag throws NumberFormatException.
        int switchId = Integer.valueOf((String) view.getTag());
        mvpPresenter.showNoticeDialog(switchId, true);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        int switchId = Integer.valueOf((String) view.getTag());
        mvpPresenter.showNoticeDialog(switchId, false);
    }

    @Override
    public void onDelClick(int position) {
        //删除呼叫需求
        demandId = position;
        mvpPresenter.showNoticeDialog(18, true);
    }

    @Override
    public void onDelFoodsClick(int delListPosition) {
        //删除推荐商品
        mvpPresenter.showNoticeDialog(14, true);
        // The parameter shadows the field, so this.delListPosition is needed here; switchSetState
        // case 14 reads it.
        this.delListPosition = delListPosition;

    }

    @Override
    public void onModifyFoodsClick(int adapterPosition) {
        //修改推荐商品图片
        flag = 4;
        mModifyPostion = adapterPosition;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putSerializable("foods", (Serializable) foodsAdapter.getImageList().get(adapterPosition));
        toActivity(AddImagesActivity.class, bundle);
    }

    @Override
    public void onAddImageClick() {

    }

    /**
     * The add-voice button is press-and-hold: a press starts recording, and release or cancel
     * stops it. Returning true consumes the gesture so the following events reach this listener.
     */
    private void setOnTouchListener() {
        btnAddBossVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnAddBossVoice.setBackgroundResource(R.drawable.shape_gray_deep);
                        btnRecordVoiceText.setText("松开结束");
                        onRecord(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        btnAddBossVoice.setBackgroundResource(R.drawable.shape_gray_circular_border);
                        btnRecordVoiceText.setText("按住说话");
                        onRecord(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        btnAddBossVoice.setBackgroundResource(R.drawable.shape_gray_circular_border);
                        btnRecordVoiceText.setText("按住说话");
                        onRecord(false);
                        break;
                }
                return true;
            }
        });
        // Only swaps the play button image while it is pressed; returning false lets the click
        // reach onViewClicked, which plays the voice.
        btnPlayBossVoice.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnPlayBossVoice.setBackgroundResource(R.drawable.z_table_talk_icon_nor);
                        break;
                    case MotionEvent.ACTION_UP:
                        btnPlayBossVoice.setBackgroundResource(R.drawable.z_table_talk_icon);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        btnPlayBossVoice.setBackgroundResource(R.drawable.z_table_talk_icon);
                        break;
                }

                return false;
            }
        });
    }

    /**
     * true shows the recording popup, creates the recorder and its listener on first use, and
     * starts recording; false closes the popup and stops the recorder if one exists.
     */
    private void onRecord(boolean ready) {
        if (ready) {
            showRecordPop();
            if (mAudioRecodeUtils == null) {
                mAudioRecodeUtils = new AudioRecordUtils();
                mAudioRecodeUtils.setOnAudioStatusUpdateListener(new AudioRecordUtils.OnAudioStatusUpdateListener() {

                    @Override
                    public void onUpdate(double db, long time2) {
                        // Remaining time is 60 minus whole seconds elapsed; for example 52000 ms
                        // gives 8 and shows "剩余8秒". At 61000 ms the value is -1 and recording
                        // stops by itself.
                        long time = 60 - time2 / 1000;
                        if (time >= 0) {
                            // The presenter maps the decibel value to a picture level with 7 as
                            // its scale; updateVoiceLevel shows the matching image.
                            updateVoiceLevel(mvpPresenter.getVoiceLevel(7, db));
                            if (time <= 10) {
                                TextView mRecorder_dialog_label = (TextView) recordPopWindow.getContentView().findViewById(R.id.recorder_dialog_label);
                                mRecorder_dialog_label.setText("剩余" + time + "秒");
                            }
                        } else {
                            btnAddBossVoice.setBackground(getResources().getDrawable(R.drawable.shape_gray_circular_border));
                            btnRecordVoiceText.setText("按住说话");
                            onRecord(false);
                        }
                    }

                    @Override
                    public void onStop(String localPath) {
                        // A finished recording is a local file, so audioFlag 1 makes submitSetInfo
                        // upload it before saving.
                        audioResource = localPath;
                        llPlayBossVoice.setVisibility(View.VISIBLE);
                        mvpPresenter.getVoiceLength(audioResource, btnPlayBossVoice, tvBossVoiceLength);
                        audioFlag = 1;
                    }
                });
            }
            mAudioRecodeUtils.startRecord();
        } else {
            if (recordPopWindow != null)
                recordPopWindow.dismiss();
            if (mAudioRecodeUtils != null)
                mAudioRecodeUtils.stopRecord();
        }
    }

    private void showRecordPop() {
        // The popup and its mic image view are built once and reused for every recording.
        if (recordPopWindow == null) {
            View mPopupWindowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recorder, null);
            recordPopWindow = new PopupWindow(this);
            recordPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            recordPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            recordPopWindow.setContentView(mPopupWindowView);
            recordPopWindow.setBackgroundDrawable(null);
            recordPopWindow.setOutsideTouchable(false);
            mVoiceImage = (ImageView) mPopupWindowView.findViewById(R.id.id_recorder_dialog_voice);
        }
        // Dismissing a popup that is still showing before showing it again keeps showAtLocation
        // from being called on a visible window.
        if (recordPopWindow.isShowing())
            recordPopWindow.dismiss();
        recordPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 更新音量大小
     *
     * @param level
     */
    public void updateVoiceLevel(int level) {
        // Only updates while the popup shows. The image is looked up by name, so level 3 becomes
        // mipmap "v3"; getIdentifier returns 0 when no such image exists.
        if (recordPopWindow != null && recordPopWindow.isShowing()) {
            // 通过level动态设置mic图片
            int resId = mContext.getResources().getIdentifier("v" + level, "mipmap",
                    mContext.getPackageName());
            mVoiceImage.setImageResource(resId);
        }
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread; with mModifyPostion 10 the
     * goods item is added at the front, otherwise it replaces the item at that index.
     */
    public void onEventMainThread(NewZhuoTieSetEntity.ListBean.MerGoodsListBean event) {
        if (mModifyPostion == 10) {
            foodsAdapter.getImageList().add(0, event);
        } else {
            foodsAdapter.getImageList().set(mModifyPostion, event);
        }
        foodsAdapter.notifyDataSetChanged();
    }


    /**
     * Same rule for banners: 10 adds at the front, any other value replaces that index.
     */
    public void onEventMainThread(NewZhuoTieSetEntity.ListBean.BannerListBean event) {
        if (mModifyPostion == 10) {
            adImageAdapter.getImageList().add(0, event);
        } else {
            adImageAdapter.getImageList().set(mModifyPostion, event);
        }
        // Reaching two banners hides the add button; this method does not show it again.
        if (adImageAdapter.getImageList().size() >= 2) {
            btnAddImage.setVisibility(View.GONE);
        }
        adImageAdapter.notifyDataSetChanged();
    }
}
