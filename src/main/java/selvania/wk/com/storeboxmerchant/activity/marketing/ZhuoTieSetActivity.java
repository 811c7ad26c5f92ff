/*
 * Lets a merchant edit a sticker's settings: section switches, payment channels, banner images,
 * recommended goods, waiter-call texts, a recorded voice, Wi-Fi and notice text. initViews asks
 * the presenter for saved settings, which return through setZhuoTieInfo into zhuotieSetInfo, the
 * single object every handler edits and submit sends. Switches, radio picks and deletions pass a
 * numeric type to showNoticeDialog, and switchSetState takes the same numbers to update widgets
 * and data together. Picked images come back through imageResult and are routed by flag.
 * submitSetInfo validates, may upload a new recording first, then submits.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.PasterCallDemandAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ZhuoTieAdAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ZhuotieFoodsAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UploadMp3Entity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ZhuoTieSetView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ZhuoTieSetPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.NameLengthFilter;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.TextualTypeFilter;
import selvania.wk.com.storeboxmerchant.utils.record.AudioRecordUtils;
import selvania.wk.com.storeboxmerchant.views.NestRadioGroup;
import selvania.wk.com.storeboxmerchant.views.SwitchView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;
import selvania.wk.com.storeboxmerchant.views.tagLayout.TagInfo;

/**
 * 桌贴设置
 */
public class ZhuoTieSetActivity extends MvpActivity<ZhuoTieSetPresenter>
        implements ZhuoTieSetView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener
        , SwitchView.OnStateChangedListener, ZhuoTieAdAdapter.ModuleClickListener
        , ZhuotieFoodsAdapter.ModuleClickListener, PasterCallDemandAdapter.OnDemandDelListener {

    /**
     * Request codes for MPermissions. They must match the permission proxy, where 2 runs the
     * storage handlers and 3 runs the camera handlers.
     */
    private final static int REQUEST_CODE_SDCARD = 2;
    private final static int REQUEST_CODE_CAMERA = 3;
    /**
     * Request codes for screens opened for a result, told apart in onActivityResult. They differ
     * from 128 and 129, which are passed to takePhotoWithCrop, because TakePhoto also sees every
     * result.
     */
    private static final int SCAN_WX_OTHER_CODE = 1012;
    private static final int SCAN_ZFB_OTHER_CODE = 1013;
    private static final int SELECT_POSTER_CODE = 1014;
    /**
     * Extra key under which the poster screen returns the list of chosen posters.
     */
    private static String SELECTED = "selected";

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switch_zhuotie_prepay_card)
    SwitchView switchZhuotiePrepayCard;
    @BindView(R.id.switch_zhuotie_pay)
    SwitchView switchZhuotiePay;
    @BindView(R.id.et_zhuotie_notice_content)
    EditText etZhuotieNoticeContent;
    @BindView(R.id.et_zhuotie_wifi_name)
    EditText etZhuotieWifiName;
    @BindView(R.id.et_zhuotie_wifi_password)
    EditText etZhuotieWifiPassword;
    @BindView(R.id.btn_submit_zhuotie_set)
    Button btnSubmitSet;
    @BindView(R.id.line_pay_switch)
    View linePaySwitch;
    @BindView(R.id.ll_prepay_card)
    LinearLayout flPrepayCard;
    @BindView(R.id.tv_use_dianlf_notice)
    TextView tvUseDianlfNotice;
    @BindView(R.id.btn_add_foods)
    FrameLayout btnAddFoods;
    @BindView(R.id.ll_add_boss_voice)
    LinearLayout llAddBossVoice;
    @BindView(R.id.btn_record_voice_text)
    TextView btnRecordVoiceText;
    @BindView(R.id.tv_jifen_describe)
    TextView tvJifenDescribe;
    @BindView(R.id.tv_merchant_recommend_describe)
    TextView tvMerchantRecommendDescribe;
    @BindView(R.id.tv_order_describe)
    TextView tvOrderDescribe;
    @BindView(R.id.tv_call_waiter_describe)
    TextView tvCallWaiterDescribe;
    @BindView(R.id.tv_user_evaluation_describe)
    TextView tvUserEvaluationDescribe;
    @BindView(R.id.tv_fun_time_describe)
    TextView tvFunTimeDescribe;
    @BindView(R.id.tv_boss_speak_describe)
    TextView tvBossSpeakDescribe;
    @BindView(R.id.tv_prepay_card_describe)
    TextView tvCardDescribe;
    @BindView(R.id.rb_weixin_dianlf_receipt)
    RadioButton rbWeixinDianlfReceipt;
    @BindView(R.id.rb_weixin_other_receipt)
    RadioButton rbWeixinOtherReceipt;
    @BindView(R.id.rg_weixin_pay_way)
    NestRadioGroup rgWeixinPayWay;
    @BindView(R.id.ll_wx_other_code_image)
    LinearLayout llWxOtherCodeImage;
    @BindView(R.id.rb_zfb_dianlf_receipt)
    RadioButton rbZfbDianlfReceipt;
    @BindView(R.id.rb_zfb_other_receipt)
    RadioButton rbZfbOtherReceipt;
    @BindView(R.id.rg_zfb_pay_way)
    NestRadioGroup rgZfbPayWay;
    @BindView(R.id.tv_zfb_dianlf_notice)
    TextView tvZfbDianlfNotice;
    @BindView(R.id.btn_scan_zfb_other_code)
    FrameLayout btnScanZfbOtherCode;
    @BindView(R.id.tv_other_zfb_pay_url)
    TextView tvOtherZfbPayUrl;
    @BindView(R.id.ll_zfb_other_code_image)
    LinearLayout llZfbOtherCodeImage;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.line_prepay_card)
    View linePrepayCard;
    @BindView(R.id.edit_ad_image_list)
    RecyclerView editAdImageList;
    @BindView(R.id.switch_zhuotie_jifen)
    SwitchView switchZhuotieJifen;
    @BindView(R.id.ll_jifen)
    LinearLayout flJifen;
    @BindView(R.id.switch_zhuotie_merchant_recommend)
    SwitchView switchMerchantRecommend;
    @BindView(R.id.ll_merchant_recommend)
    LinearLayout flMerchantRecommend;
    @BindView(R.id.edit_goods_list)
    RecyclerView editGoodsList;
    @BindView(R.id.switch_zhuotie_order)
    SwitchView switchZhuotieOrder;
    @BindView(R.id.ll_merchant_order)
    LinearLayout llMerchantOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.switch_zhuotie_user_evaluation)
    SwitchView switchUserEvaluation;
    @BindView(R.id.switch_zhuotie_fun_time)
    SwitchView switchZhuotieFunTime;
    @BindView(R.id.ll_fun_time)
    LinearLayout flFunTime;
    @BindView(R.id.switch_zhuotie_boss_speak)
    SwitchView switchZhuotieBossSpeak;
    @BindView(R.id.ll_boss_speak)
    LinearLayout flBossSpeak;
    @BindView(R.id.btn_play_boss_voice)
    TextView btnPlayBossVoice;
    @BindView(R.id.btn_add_boss_voice)
    FrameLayout btnAddBossVoice;
    @BindView(R.id.btn_scan_order_code)
    TextView btnScanOrderCode;
    @BindView(R.id.ll_goods_list)
    LinearLayout llGoodsList;
    @BindView(R.id.tv_other_wx_pay_url)
    TextView tvOtherWxPayUrl;
    @BindView(R.id.btn_scan_wx_other_code)
    FrameLayout btnScanOtherCode;
    @BindView(R.id.ll_play_boss_voice)
    LinearLayout llPlayBossVoice;
    @BindView(R.id.tv_boss_voice_length)
    TextView tvBossVoiceLength;
    @BindView(R.id.play_anim_voice_view)
    ImageView playVoiceAnim;
    @BindView(R.id.et_add_new_demand)
    EditText etAddNewDemand;
    @BindView(R.id.btn_add_new_demand)
    ImageView btnAddNewDemand;
    @BindView(R.id.iv_clean_demand_content)
    ImageView btnClearDemandEdit;
    @BindView(R.id.rl_demand_opt)
    LinearLayout rlDemandOpt;
    @BindView(R.id.recycler_demand_list)
    FlowTagLayout flowDemandList;
    @BindView(R.id.switch_zhuotie_call_waiter)
    SwitchView switchCallWaiter;
    @BindView(R.id.ll_call_the_waiter)
    LinearLayout llCallWaiter;
    @BindView(R.id.rg_order_way)
    NestRadioGroup rgOrderWay;
    @BindView(R.id.rb_use_dianlf_order)
    RadioButton rbUserDianlfOrder;
    @BindView(R.id.rb_use_other_order)
    RadioButton rbUserOtherOrder;
    @BindView(R.id.spinner_call_times)
    Spinner spinnerCallTimes;
    @BindView(R.id.ll_user_evaluation)
    LinearLayout llUserEvaluation;

    /**
     * Null until the first getTakePhoto call, so read it through that method rather than directly.
     */
    private TakePhoto takePhoto;

    private CheckImageUtils mCheckImageUtil;
    /**
     * One image-source popup serves both banners and goods. flag, as set by the last add action,
     * decides which list the picked image goes to.
     */
    private PopupWindow mPhotoPopWindow;
    private View mPhotoWindowView;
    //3: 宣传图；4: 推荐商品
    private int flag;

    //桌台语音
    private AudioRecordUtils mAudioRecodeUtils;
    private ImageView mVoiceImage;
    /**
     * A single recording popup reused across recordings. onUpdate reads its label, and onRecord
     * shows the popup before starting the recorder, so the popup exists by the time updates
     * arrive.
     */
    private PopupWindow recordPopWindow;
    /**
     * Holds a local file path after recording, a remote URL after loading or uploading, or an
     * empty string after the voice is cleared. playVoice and uploadVoiceFile both take it.
     */
    private String audioResource;
    /**
     * 1 means audioResource is a local recording that submit must upload first; 2 means it is
     * already a remote URL. It stays 0 until either happens.
     */
    private int audioFlag;
    /**
     * Null until the presenter answers getZhuoTieSettings, after which it is filled by
     * zhuoTieSetInfo or created by setDefaultStatus. switchSetState, submit and the result
     * handlers all dereference it, so they rely on that answer having arrived.
     */
    private ZhuoTieSetEntity.DataBean zhuotieSetInfo;
    private ZhuoTieAdAdapter adImageAdapter;
    private ZhuotieFoodsAdapter foodsAdapter;
    /**
     * Placeholder banner kept in the ad adapter list as the add tile. The removal and contains
     * checks use this exact instance, so it must not be replaced.
     */
    private ZhuoTieSetEntity.DataBean.BannerListBean mItemBen;
    private PasterCallDemandAdapter demandAdapter;
    /**
     * Position chosen for deletion. It is shared by banner deletion (type 5) and goods deletion
     * (type 14), and the last tap wins.
     */
    private int delListPosition;
    /**
     * Position in the demand list for type 18. It is removed with List.remove(int), so it is an
     * index, not a value.
     */
    private int demandId;
    private TextView mPosterView;
    private String wxQrUrl, zfbQrUrl;
    private int inStoreSwitch;//堂吃点乐范开关
    private List<PosterNewEntity.DataBean> mCheckedList = new ArrayList<>();//所选择的个性海报

    /**
     * The placeholder is created before setupViews runs, so initRecycler can add it and later code
     * can find it by identity.
     */
    public ZhuoTieSetActivity() {
        mItemBen = new ZhuoTieSetEntity.DataBean.BannerListBean("0", null);
    }

    @Override
    protected ZhuoTieSetPresenter createPresenter() {
        return new ZhuoTieSetPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout and the bindings must be in place before initViews touches any bound field.
        setContentView(R.layout.activity_zhuotie_set);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        title.setText("服务贴设置");
        flowDemandList.setTagCheckedMode(0);
        demandAdapter = new PasterCallDemandAdapter(this);
        flowDemandList.setAdapter(demandAdapter);
        // Saved settings come back later through setZhuoTieInfo. The rest of this method must not
        // read zhuotieSetInfo.
        mvpPresenter.getZhuoTieSettings();
        initPopWindow();
        initRecycler();
        requestPermission();
        // Falls back to 1 when the preference was never written. So the in-store ordering radio is
        // shown unless some other value was stored.
        inStoreSwitch = SharePreferenceUtil.getInt(this, "InStoreOrderSwitch", 1);

        if (inStoreSwitch == 1) {//主动控制点乐范点餐的显示状态
            rbUserDianlfOrder.setVisibility(View.VISIBLE);
        } else {
            rbUserDianlfOrder.setVisibility(View.GONE);
        }
    }

    private void requestPermission() {
        // Only the audio permission is checked. When it is missing, storage is requested in the
        // same call under code 1, whose result onRequestPermissionsResult handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void initRecycler() {
        editAdImageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL
                , false));
        adImageAdapter = new ZhuoTieAdAdapter(this, this);
        // The ad list starts as just the add tile. Real banners are inserted at index 0 so the
        // tile stays last.
        adImageAdapter.getImageList().add(mItemBen);
        editAdImageList.setAdapter(adImageAdapter);
        // Goods are shown four per row.
        editGoodsList.setLayoutManager(new GridLayoutManager(this, 4));
        foodsAdapter = new ZhuotieFoodsAdapter(this, this);
        // The goods list starts with a null entry. removeEmptyItem is what later takes it out, in
        // setFoodsImages and submitSetInfo.
        foodsAdapter.getImageList().add(null);
        editGoodsList.setAdapter(foodsAdapter);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSubmitSet.setOnClickListener(this);
        btnPlayBossVoice.setOnClickListener(this);
        btnAddFoods.setOnClickListener(this);
        btnScanOrderCode.setOnClickListener(this);
        btnScanOtherCode.setOnClickListener(this);
        switchZhuotiePrepayCard.setOnStateChangedListener(this);
        switchZhuotiePay.setOnStateChangedListener(this);
        btnAddNewDemand.setOnClickListener(this);
        btnClearDemandEdit.setOnClickListener(this);
        switchZhuotieJifen.setOnStateChangedListener(this);
        switchMerchantRecommend.setOnStateChangedListener(this);
        switchZhuotieOrder.setOnStateChangedListener(this);
        switchUserEvaluation.setOnStateChangedListener(this);
        switchZhuotieFunTime.setOnStateChangedListener(this);
        switchZhuotieBossSpeak.setOnStateChangedListener(this);
        switchCallWaiter.setOnStateChangedListener(this);
        btnScanZfbOtherCode.setOnClickListener(this);
        addTextChangedListener();
        setOnTouchListener();
        // A long press on the play button asks for confirmation type 16, which clears the saved
        // voice in switchSetState.
        btnPlayBossVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mvpPresenter.showNoticeDialog(16, true);
                return false;
            }
        });
        //设置输入过滤
        InputFilter[] filters = {new TextualTypeFilter(), new NameLengthFilter(6)};
        etAddNewDemand.setFilters(filters);
    }

    private void setOnTouchListener() {
        // Press and hold to record: a down event starts recording and shows the popup, and an up
        // or cancel stops it. Returning true consumes the whole gesture, so this button never gets
        // a click.
        btnAddBossVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnAddBossVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_deep));
                        btnRecordVoiceText.setText("松开结束");
                        onRecord(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        btnAddBossVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_circular_border));
                        btnRecordVoiceText.setText("按住说话");
                        onRecord(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        btnAddBossVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_circular_border));
                        btnRecordVoiceText.setText("按住说话");
                        onRecord(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // Only swaps the background while the button is pressed. Returning false leaves the view's
        // own click and long-click handling to run, and the play and clear actions depend on that.
        btnPlayBossVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnPlayBossVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.z_table_talk_icon_nor));
                        break;
                    case MotionEvent.ACTION_UP:
                        btnPlayBossVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.z_table_talk_icon));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        btnPlayBossVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.z_table_talk_icon));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    /**
     * true starts a recording and false ends one. The recorder and its listener are created on the
     * first start and reused afterwards.
     */
    private void onRecord(boolean b) {
        if (b) {
            showRecordPop();
            if (mAudioRecodeUtils == null) {
                mAudioRecodeUtils = new AudioRecordUtils();
                mAudioRecodeUtils.setOnAudioStatusUpdateListener(new AudioRecordUtils.OnAudioStatusUpdateListener() {
                    @Override
                    public void onUpdate(double db, long time) {
                        // Seconds left of a 60-second limit. At time 52,300 ms, 52 whole seconds
                        // have passed, so i is 8 and the label reads 剩余8秒. From 61,000 ms i is -1,
                        // and recording stops just as if the finger were lifted.
                        long i = 60 - (time / 1000);
                        if (i >= 0) {
                            updateVoiceLevel(mvpPresenter.getVoiceLevel(7, db));
                            // The countdown text appears only in the last ten seconds.
                            if (i <= 10) {
                                TextView label = (TextView) recordPopWindow.getContentView().findViewById(R.id.recorder_dialog_label);
                                label.setText("剩余" + i + "秒");
                            }
                        } else {
                            // Resets the button the same way ACTION_UP does before stopping the
                            // recording.
                            btnAddBossVoice.setBackground(getResources().getDrawable(R.drawable.shape_gray_circular_border));
                            btnRecordVoiceText.setText("按住说话");
                            onRecord(false);
                        }
                    }

                    @Override
                    public void onStop(String path) {
                        // The new file becomes the current voice and its length is fetched for
                        // display. audioFlag 1 marks it for upload when the settings are
                        // submitted.
                        audioResource = path;
                        llPlayBossVoice.setVisibility(View.VISIBLE);
                        mvpPresenter.getVoiceLength(audioResource, btnPlayBossVoice, tvBossVoiceLength);
                        audioFlag = 1;
                    }
                });
            }
            mAudioRecodeUtils.startRecord();
        } else {
            // The null checks cover an up or cancel event that arrives without a preceding down.
            if (recordPopWindow != null) {
                recordPopWindow.dismiss();
            }
            if (mAudioRecodeUtils != null) {
                mAudioRecodeUtils.stopRecord();
            }
        }
    }

    private void addTextChangedListener() {
        etZhuotieNoticeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Two or more lines align the notice to the start, and one line aligns it to the
                // end. The gravity checks skip setGravity when the alignment is already right.
                if (etZhuotieNoticeContent.getLineCount() >= 2) {
                    if (etZhuotieNoticeContent.getGravity() != Gravity.START)
                        etZhuotieNoticeContent.setGravity(Gravity.START);
                } else if (etZhuotieNoticeContent.getLineCount() < 2) {
                    if (etZhuotieNoticeContent.getGravity() != Gravity.END) {
                        etZhuotieNoticeContent.setGravity(Gravity.END);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Handles the screen buttons and also the popup rows rl_take_picture, rl_photo_album,
     * rl_net_photo_album and close, which initPopWindow wires to this same listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_submit_zhuotie_set:
                submitSetInfo();
                break;
            case R.id.btn_play_boss_voice:
                mvpPresenter.playVoice(audioResource, playVoiceAnim);
                break;
            case R.id.btn_add_foods:
                // The poster row is hidden before the popup opens for goods. onAddImageClick shows
                // it again for banners.
                mPosterView.setVisibility(View.GONE);
                // Counts every entry in the goods list, including the null placeholder while it is
                // still there. flag 4 sends the uploaded picture to the goods-name dialog.
                if (foodsAdapter.getImageList().size() >= 8) {
                    showToast("最多选择8件商品");
                } else {
                    flag = 4;
                    showImageSelectWindow();
                }
                break;
            case R.id.btn_scan_order_code:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                // The ordering-code screen is opened without a result, so nothing here reads what
                // it does.
                toActivity(TableStickBindingActivity.class, bundle);
                break;
            // Both scan buttons open the same scanner with code_type 0 or 1 and separate request
            // codes. onActivityResult uses the code to decide which payment URL the returned
            // code_info fills.
            case R.id.btn_scan_wx_other_code:
                Intent it = new Intent(this, ScanQRTableStickActivity.class);
                bundle = new Bundle();
                bundle.putString("title", "扫一扫收款码");
                bundle.putInt("flag", 1);
                bundle.putInt("code_type", 0);//微信
                it.putExtras(bundle);
                startActivityForResult(it, SCAN_WX_OTHER_CODE);
                break;
            case R.id.btn_scan_zfb_other_code:
                it = new Intent(this, ScanQRTableStickActivity.class);
                bundle = new Bundle();
                bundle.putString("title", "扫一扫收款码");
                bundle.putInt("flag", 1);
                bundle.putInt("code_type", 1);//支付宝
                it.putExtras(bundle);
                startActivityForResult(it, SCAN_ZFB_OTHER_CODE);
                break;
            case R.id.rl_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // If a rationale applies, the request is left to the proxy's rationale handler,
                // whyNeedSdCard, which makes the same request. Otherwise it is made here, so
                // either path ends in requestSdcardSuccess or requestSdcardFailed.
                if (!MPermissions.shouldShowRequestPermissionRationale(this
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_net_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // poster counts the ad list including the add tile. One banner plus the tile gives
                // 2, so the picker opens with poster=2. Two banners plus the tile give 3, and the
                // toast stops it.
                int poster = 0;
                if (adImageAdapter.getImageList() != null && adImageAdapter.getImageList().size() > 0) {
                    poster = adImageAdapter.getImageList().size();
                    if (poster >= 3) {
                        ToastUtil.show(this, "最多选择2张图片");
                        return;
                    }
                }
                bundle = new Bundle();
                bundle.putInt("poster", poster);
                bundle.putSerializable("zhuotieSetInfo", zhuotieSetInfo);
                // The choice comes back in onActivityResult under SELECT_POSTER_CODE.
                toActivityForResult(PosterActivity.class, bundle, SELECT_POSTER_CODE);
                break;
            case R.id.rl_take_picture:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // Camera and storage are requested together under code 3. The proxy's rationale
                // switch has no case for 3.
                if (!MPermissions.shouldShowRequestPermissionRationale(this
                        , Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(
                            this, REQUEST_CODE_CAMERA,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.close:
                mPhotoPopWindow.dismiss();
                break;
            case R.id.btn_add_new_demand:
                // Blank or whitespace-only input is rejected. Accepted text is stored untrimmed.
                if (!TextUtils.isEmpty(etAddNewDemand.getText().toString().trim())) {
                    if (demandAdapter == null) {
                        demandAdapter = new PasterCallDemandAdapter(this);
                    }
                    // At most eight demands are allowed. Each new one goes to the front of the
                    // list, unselected.
                    if (demandAdapter.getCount() < 8) {
                        demandAdapter.getDemandList().add(0, new TagInfo(false, etAddNewDemand.getText().toString()));
                        demandAdapter.notifyDataSetChanged();
                        etAddNewDemand.setText("");
                    } else {
                        showToast("最多添加八条内容");
                    }
                } else {
                    showToast("请输入内容");
                    etAddNewDemand.setText("");
                }
                break;
            case R.id.iv_clean_demand_content:
                etAddNewDemand.setText("");
                break;
            default:
                break;
        }
    }

    //提交桌台UI的设置
    private void submitSetInfo() {
        //在线收款校验
        if ("1".equals(zhuotieSetInfo.getPay_switch())) {
            // With payment switched on, a channel set to 2 needs a scanned code URL. The zfb
            // channel is checked before the wx one, and either gap stops the submit.
            if ("2".equals(zhuotieSetInfo.getZfb_set()) && TextUtils.isEmpty(zhuotieSetInfo.getZfb_qr_url())) {
                showToast("请上传收款码");
                return;
            } else if ("2".equals(zhuotieSetInfo.getWx_set()) && TextUtils.isEmpty(zhuotieSetInfo.getWx_qr_url())) {
                showToast("请上传收款码");
                return;
            }
        }
        // removeEmptyItem runs before the emptiness check and stays in effect if any later check
        // returns early.
        if (switchMerchantRecommend.isOpened()) {//商家推荐校验
            foodsAdapter.removeEmptyItem();
            if (foodsAdapter.getList() == null || foodsAdapter.getList().size() <= 0) {
                showToast("请添加推荐商品");
                return;
            } else {
                zhuotieSetInfo.setGoods_list(foodsAdapter.getImageList());
            }
        }
        // Drops the add tile so the placeholder is never sent as a banner; the on-screen list
        // keeps it.
        List<ZhuoTieSetEntity.DataBean.BannerListBean> bannerList = new ArrayList<>(adImageAdapter.getImageList());
        bannerList.remove(mItemBen);
        zhuotieSetInfo.setBanner_list(bannerList);
        zhuotieSetInfo.setWifi_name(etZhuotieWifiName.getText().toString());
        zhuotieSetInfo.setWifi_pass(etZhuotieWifiPassword.getText().toString());
        zhuotieSetInfo.setAnnouncement(etZhuotieNoticeContent.getText().toString());
        // Call content is checked and written only when the section is shown ("1") and its switch
        // is on.
        if ("1".equals(zhuotieSetInfo.getCall_show()) && switchCallWaiter.isOpened()) {
            if (demandAdapter.getCount() <= 0) {
                showToast("请添加呼叫内容");
                return;
            } else {
                zhuotieSetInfo.setQuick_call_content(mvpPresenter.getDemandStr(demandAdapter.getDemandList()));
            }
        }
        // Spinner position 0 saves "1" and position 2 saves "3". zhuoTieSetInfo reverses this by
        // subtracting one.
        zhuotieSetInfo.setQuick_call_time(String.valueOf(spinnerCallTimes.getSelectedItemPosition() + 1));//设置快捷呼叫时间
        if (switchZhuotieOrder.isOpened()) {//点餐类型
            // Writes the meal type from the radio state at submit time, so it matches the screen
            // even if the radio listener never ran.
            zhuotieSetInfo.setMeal_type(rbUserDianlfOrder.isChecked() ? "1" : "2");
        }
        // audioFlag 1 means a local recording, or a voice cleared by type 16 with an empty path. A
        // path is uploaded and upLoadVoiceSuccess submits afterwards; an empty path shows a toast
        // and nothing is submitted.
        if (switchZhuotieBossSpeak.isOpened() && audioFlag == 1) {
            if (!TextUtils.isEmpty(audioResource)) {
                mvpPresenter.uploadVoiceFile(audioResource);
            } else {
                showToast("请添加老板说");
            }
        } else {
            // Every other case submits directly, and submitSuccess then closes the screen.
            mvpPresenter.submitZhuoTieSettings(zhuotieSetInfo);
        }
    }

    private void initPopWindow() {
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed as parent only to resolve layout parameters. The view is not
        // attached until the popup shows it.
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, viewGroup, false);
        AutoUtils.autoSize(mPhotoWindowView);
        // All four popup rows report to onClick.
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        //个性海报
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setVisibility(View.VISIBLE);
        mPosterView = (TextView) mPhotoWindowView.findViewById(R.id.tv_select_poster);
        mPosterView.setText("选择个性海报");
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
    }

    private void showImageSelectWindow() {
        // Created on first use and reused afterwards, anchored to the title view.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    //根据确认结果切换各项设置的状态
    @Override
    public void switchSetState(int type, boolean onOpen) {
        // Type numbers match the SwitchView tags and the codes sent to showNoticeDialog. Switch
        // settings are stored as "1" for on and "2" for off, and the widget is set here too, so
        // data and screen change together.
        switch (type) {
            case 1://在线收款开关
                switchZhuotiePay.setOpened(onOpen);
                zhuotieSetInfo.setPay_switch(onOpen ? "1" : "2");
                // Visibility is read back from the switch just set, so it follows onOpen.
                llPayWay.setVisibility(switchZhuotiePay.isOpened() ? View.VISIBLE : View.GONE);
                linePaySwitch.setVisibility(switchZhuotiePay.isOpened() ? View.VISIBLE : View.GONE);
                break;
            case 2://微信
                // For types 2 and 4, onOpen means the platform's own channel: its radio is
                // checked, the other is unchecked, and the code row is made INVISIBLE so it keeps
                // its space.
                rbWeixinDianlfReceipt.setChecked(onOpen);
                rbWeixinOtherReceipt.setChecked(!onOpen);
                zhuotieSetInfo.setWx_set(onOpen ? "1" : "2");
                if (onOpen) {//点乐范
                    llWxOtherCodeImage.setVisibility(View.INVISIBLE);
                    tvUseDianlfNotice.setVisibility(View.VISIBLE);
                } else {//其他
                    llWxOtherCodeImage.setVisibility(View.VISIBLE);
                    tvUseDianlfNotice.setVisibility(View.GONE);
                }
                break;
            case 3://预付卡
                switchZhuotiePrepayCard.setOpened(onOpen);
                zhuotieSetInfo.setCard_switch(onOpen ? "1" : "2");
                break;
            case 4://支付宝
                rbZfbDianlfReceipt.setChecked(onOpen);
                rbZfbOtherReceipt.setChecked(!onOpen);
                zhuotieSetInfo.setZfb_set(onOpen ? "1" : "2");
                if (onOpen) {//点乐范
                    llZfbOtherCodeImage.setVisibility(View.INVISIBLE);
                    tvZfbDianlfNotice.setVisibility(View.VISIBLE);
                } else {//其他
                    llZfbOtherCodeImage.setVisibility(View.VISIBLE);
                    tvZfbDianlfNotice.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (onOpen) {
                    // The same index is removed from banner_list and from the adapter list, so
                    // both must hold banners in the same order. For example, [A, B, C] with index
                    // 1 removed becomes [A, C]. That is below 3 and lacks the tile, so the tile is
                    // appended to give [A, C, tile].
                    zhuotieSetInfo.getBanner_list().remove(delListPosition);
                    adImageAdapter.getImageList().remove(delListPosition);
                    if (adImageAdapter.getImageList().size() < 3 && !adImageAdapter.getImageList().contains(mItemBen)) {
                        adImageAdapter.getImageList().add(adImageAdapter.getImageList().size(), mItemBen);
                    }
                    adImageAdapter.notifyDataSetChanged();
                }
                break;
            case 8:
                switchZhuotieJifen.setOpened(onOpen);
                zhuotieSetInfo.setIntegral_switch(onOpen ? "1" : "2");
                break;
            case 9:
                switchMerchantRecommend.setOpened(onOpen);
                llGoodsList.setVisibility(onOpen ? View.VISIBLE : View.GONE);
                zhuotieSetInfo.setMer_goods_switch(onOpen ? "1" : "2");
                break;
            case 10:
                switchZhuotieOrder.setOpened(onOpen);
                llOrder.setVisibility(onOpen ? View.VISIBLE : View.GONE);
                zhuotieSetInfo.setMeal_switch(onOpen ? "1" : "2");
                break;
            case 11:
                switchUserEvaluation.setOpened(onOpen);
                zhuotieSetInfo.setEvaluate_switch(onOpen ? "1" : "2");
                break;
            case 12:
                switchZhuotieFunTime.setOpened(onOpen);
                zhuotieSetInfo.setEasy_img_switch(onOpen ? "1" : "2");
                break;
            case 13:
                switchZhuotieBossSpeak.setOpened(onOpen);
                zhuotieSetInfo.setBoss_said_switch(onOpen ? "1" : "2");
                llAddBossVoice.setVisibility(onOpen ? View.VISIBLE : View.GONE);
                break;
            case 14:
                if (onOpen) {
                    // Goods deletion touches only the adapter list and never re-adds a
                    // placeholder.
                    foodsAdapter.getImageList().remove(delListPosition);
                    foodsAdapter.notifyDataSetChanged();
                }
                break;
            case 16:
                if (onOpen) {
                    // Clearing sets audioFlag to 1 with an empty path. Submitting with the voice
                    // section still on then asks for a new recording instead of keeping the old
                    // link.
                    audioResource = "";
                    audioFlag = 1;
                    zhuotieSetInfo.setRecord_uptime("");
                    zhuotieSetInfo.setRecord_length("");
                    zhuotieSetInfo.setRecord_link_url("");
                    llPlayBossVoice.setVisibility(View.GONE);
                }
                break;
            case 17:
                switchCallWaiter.setOpened(onOpen);
                zhuotieSetInfo.setCall_switch(onOpen ? "1" : "2");
                rlDemandOpt.setVisibility(onOpen ? View.VISIBLE : View.GONE);
                break;
            case 18:
                if (onOpen) {
                    // demandId is an int, so this removes by index.
                    demandAdapter.getDemandList().remove(demandId);
                    demandAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMealPreView(String previewUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("previewUrl", previewUrl);
        bundle.putInt("previewType", 0);
        toActivity(ApplyMealActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setZhuoTieInfo(ZhuoTieSetEntity.DataBean zhuotieSetInfo) {
        // A null answer means no sticker has been set up yet, and defaults are applied instead.
        if (zhuotieSetInfo != null) {
            zhuoTieSetInfo(zhuotieSetInfo);
            setServerDesc(zhuotieSetInfo);
            // The radio listeners are attached only after the fields are filled. So the setChecked
            // calls made while filling, including those in setPayWay, do not open confirmation
            // dialogs.
            setPayWayCheckListener();
        } else {//尚未设置过桌贴
            setDefaultStatus();//默认的开关状态
        }
    }

    //设置后台可编辑的描述性文字
    private void setServerDesc(ZhuoTieSetEntity.DataBean zhuotieSetInfo) {
        // Each description is shown only when the server sent text. An empty one leaves the view
        // as the layout defines it.
        if (!TextUtils.isEmpty(zhuotieSetInfo.getIntegral_desc())) {
            tvJifenDescribe.setVisibility(View.VISIBLE);
            tvJifenDescribe.setText(zhuotieSetInfo.getIntegral_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getCard_desc())) {
            tvCardDescribe.setVisibility(View.VISIBLE);
            tvCardDescribe.setText(zhuotieSetInfo.getCard_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getEvaluate_desc())) {
            tvUserEvaluationDescribe.setVisibility(View.VISIBLE);
            tvUserEvaluationDescribe.setText(zhuotieSetInfo.getEvaluate_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getMeal_desc())) {
            tvOrderDescribe.setVisibility(View.VISIBLE);
            tvOrderDescribe.setText(zhuotieSetInfo.getMeal_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getEasy_desc())) {
            tvFunTimeDescribe.setVisibility(View.VISIBLE);
            tvFunTimeDescribe.setText(zhuotieSetInfo.getEasy_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getBoss_said_desc())) {
            tvBossSpeakDescribe.setVisibility(View.VISIBLE);
            tvBossSpeakDescribe.setText(zhuotieSetInfo.getBoss_said_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getMer_goods_desc())) {
            tvMerchantRecommendDescribe.setVisibility(View.VISIBLE);
            tvMerchantRecommendDescribe.setText(zhuotieSetInfo.getMer_goods_desc());
        }
        if (!TextUtils.isEmpty(zhuotieSetInfo.getCall_desc())) {
            tvCallWaiterDescribe.setVisibility(View.VISIBLE);
            tvCallWaiterDescribe.setText(zhuotieSetInfo.getCall_desc());
        }
    }


    //单选切换监听每个选择的状态
    private void setPayWayCheckListener() {
        rgWeixinPayWay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // Picking a channel does not change the data directly. It asks for confirmation
                // with type 2 (or 4 below), and the outcome is applied in switchSetState.
                switch (checkedId) {
                    case R.id.rb_weixin_dianlf_receipt://点乐范
                        mvpPresenter.showNoticeDialog(2, true);
                        break;
                    case R.id.rb_weixin_other_receipt://其他平台
                        mvpPresenter.showNoticeDialog(2, false);
                        break;
                    default:
                        break;
                }
            }
        });

        rgZfbPayWay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_zfb_dianlf_receipt://点乐范
                        mvpPresenter.showNoticeDialog(4, true);
                        break;
                    case R.id.rb_zfb_other_receipt://其他平台
                        mvpPresenter.showNoticeDialog(4, false);
                        break;
                    default:
                        break;
                }
            }
        });

        rgOrderWay.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, @IdRes int checkedId) {
                // The ordering method is applied at once, without confirmation. The own-ordering
                // choice hides the scan button and stores "1"; the other shows it and stores "2".
                switch (checkedId) {
                    case R.id.rb_use_dianlf_order:
                        btnScanOrderCode.setVisibility(View.GONE);
                        zhuotieSetInfo.setMeal_type("1");
                        break;
                    case R.id.rb_use_other_order:
                        btnScanOrderCode.setVisibility(View.VISIBLE);
                        zhuotieSetInfo.setMeal_type("2");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //获取桌台设置的信息并填充数据
    private void zhuoTieSetInfo(ZhuoTieSetEntity.DataBean zhuotieSetInfo) {
        // From here on this object collects every edit and is the one that gets submitted.
        this.zhuotieSetInfo = zhuotieSetInfo;
        audioResource = zhuotieSetInfo.getRecord_link_url();
        if (!TextUtils.isEmpty(audioResource)) {
            llPlayBossVoice.setVisibility(View.VISIBLE);
            mvpPresenter.getVoiceLength(audioResource, btnPlayBossVoice, tvBossVoiceLength);
            // 2 marks the voice as already a remote URL, so submit skips the upload.
            audioFlag = 2;
        }
        etZhuotieNoticeContent.setText(zhuotieSetInfo.getAnnouncement());
        etZhuotieWifiName.setText(zhuotieSetInfo.getWifi_name());
        etZhuotieWifiPassword.setText(zhuotieSetInfo.getWifi_pass());

        //设置点乐范开关::1-开启；2-关闭
        switchZhuotiePrepayCard.setOpened("1".equals(zhuotieSetInfo.getCard_switch()));
        switchZhuotiePay.setOpened("1".equals(zhuotieSetInfo.getPay_switch()));
        switchZhuotieBossSpeak.setOpened("1".equals(zhuotieSetInfo.getBoss_said_switch()));
        llAddBossVoice.setVisibility("1".equals(zhuotieSetInfo.getBoss_said_switch()) ?
                View.VISIBLE : View.GONE);

        switchZhuotieJifen.setOpened("1".equals(zhuotieSetInfo.getIntegral_switch()));
        // Recommendation and ordering open only when both the switch and the matching show flag
        // are "1". Otherwise recommendation keeps its layout state, while ordering goes through
        // switchSetState(10, false), which also writes meal_switch "2".
        if ("1".equals(zhuotieSetInfo.getMer_goods_switch())
                && "1".equals(zhuotieSetInfo.getMer_goods_show())) {
            switchMerchantRecommend.setOpened(true);
            llGoodsList.setVisibility(View.VISIBLE);
        }

        if ("1".equals(zhuotieSetInfo.getMeal_switch())
                && "1".equals(zhuotieSetInfo.getMeal_show())) {
            switchZhuotieOrder.setOpened(true);
            llOrder.setVisibility(View.VISIBLE);
        } else {
            switchSetState(10, false);
        }

        //点餐方式active
        if (inStoreSwitch == 1 && "1".equals(zhuotieSetInfo.getMeal_type())) {//点乐范点餐
            // When the in-store option is hidden (inStoreSwitch not 1), the other radio is checked
            // whatever the saved meal type is.
            rbUserDianlfOrder.setChecked(true);
            btnScanOrderCode.setVisibility(View.GONE);
        } else {
            rbUserOtherOrder.setChecked(true);
            btnScanOrderCode.setVisibility(View.VISIBLE);
        }

        tvOtherZfbPayUrl.setText(zhuotieSetInfo.getZfb_qr_url());
        tvOtherWxPayUrl.setText(zhuotieSetInfo.getWx_qr_url());

        if ("1".equals(zhuotieSetInfo.getCall_switch())
                && "1".equals(zhuotieSetInfo.getCall_show())) {
            switchCallWaiter.setOpened(true);
            rlDemandOpt.setVisibility(View.VISIBLE);
            try {//呼叫时间
                // A saved time of "3" selects position 2. A null or non-numeric value throws, and
                // the catch also falls back to position 2.
                spinnerCallTimes.setSelection(Integer.valueOf(zhuotieSetInfo.getQuick_call_time()) - 1);
            } catch (Exception e) {
                spinnerCallTimes.setSelection(2);
            }
        }
        // Demands are filled from the saved content even when the call section stays closed.
        mvpPresenter.setCallDemandList(demandAdapter, zhuotieSetInfo.getQuick_call_content());
        switchZhuotieFunTime.setOpened("1".equals(zhuotieSetInfo.getEasy_img_switch()));
        switchUserEvaluation.setOpened("1".equals(zhuotieSetInfo.getEvaluate_switch()));
        // These three read the field assigned at the top of this method, so they must come after
        // it.
        setPayWay(zhuotieSetInfo);
        setFoodsImages();
        setAdImages();
    }

    private void setPayWay(ZhuoTieSetEntity.DataBean zhuotieSetInfo) {// 设置支付方式
        if ("1".equals(zhuotieSetInfo.getPay_switch())) {
            llPayWay.setVisibility(View.VISIBLE);
        } else {
            llPayWay.setVisibility(View.GONE);
        }
        // Goes through switchSetState so the radios, the code rows and wx_set/zfb_set stay
        // consistent. Any value other than "1" is treated as the other platform and rewritten as
        // "2".
        switchSetState(2, "1".equals(zhuotieSetInfo.getWx_set()));
        switchSetState(4, "1".equals(zhuotieSetInfo.getZfb_set()));
    }

    // 设置商品
    private void setFoodsImages() {
        if (zhuotieSetInfo.getGoods_list() != null && zhuotieSetInfo.getGoods_list().size() > 0) {
            // Saved goods are appended after the null placeholder. Two goods make [null, g1, g2],
            // size 3, so removeEmptyItem runs; one good leaves [null, g1].
            foodsAdapter.getImageList().addAll(zhuotieSetInfo.getGoods_list());
            if (foodsAdapter.getImageList().size() >= 3) {
                foodsAdapter.removeEmptyItem();
            }
            foodsAdapter.notifyDataSetChanged();
        }
    }

    //设置宣传图
    private void setAdImages() {
        if (zhuotieSetInfo.getBanner_list() != null && zhuotieSetInfo.getBanner_list().size() > 0) {
            // Banners go in front of the tile. Three banners make four entries and the tile is
            // removed; two leave [b1, b2, tile].
            adImageAdapter.getImageList().addAll(0, zhuotieSetInfo.getBanner_list());
            if (adImageAdapter.getImageList().size() > 3 && adImageAdapter.getImageList().contains(mItemBen)) {
                adImageAdapter.removeEmptyItem();
            }
            adImageAdapter.notifyDataSetChanged();

        }
    }

    //提交成功
    @Override
    public void submitSuccess() {
        finishActivity(this);
    }

    //获取图片
    @Override
    public void imageResult(String image) {
        // flag holds whatever the last add action set: 3 from onAddImageClick, or 4 from the
        // add-goods button.
        switch (flag) {
            case 3:
                // Equal beans go to index 0 of both lists, which keeps banner_list aligned with
                // the adapter list for type 5 deletions.
                zhuotieSetInfo.getBanner_list().add(0,
                        new ZhuoTieSetEntity.DataBean.BannerListBean("0", image));
                adImageAdapter.getImageList().add(0,
                        new ZhuoTieSetEntity.DataBean.BannerListBean("0", image));
                // With more than 3 entries the add tile (mItemBen) is removed.
                if (adImageAdapter.getImageList().size() > 3 && adImageAdapter.getImageList().contains(mItemBen)) {
                    adImageAdapter.removeEmptyItem();
                }
                adImageAdapter.notifyDataSetChanged();
                break;
            case 4:
                // A goods picture is added only after a name is entered and confirmed.
                showInputDialog(image);

                break;
            default:
                break;
        }
    }

    @Override
    public void settingSwitch(ZhuoTieSetEntity.DataBean data) {
        // The show flags decide whether each section appears at all, separately from whether its
        // switch is on.
        flBossSpeak.setVisibility("1".equals(data.getBoss_said_show()) ? View.VISIBLE : View.GONE);
        flFunTime.setVisibility("1".equals(data.getEasy_img_show()) ? View.VISIBLE : View.GONE);
        llMerchantOrder.setVisibility("1".equals(data.getMeal_show()) ? View.VISIBLE : View.GONE);
        flJifen.setVisibility("1".equals(data.getIntegral_show()) ? View.VISIBLE : View.GONE);
        flMerchantRecommend.setVisibility("1".equals(data.getMer_goods_show()) ? View.VISIBLE : View.GONE);
        llUserEvaluation.setVisibility("1".equals(data.getEvaluate_show()) ? View.VISIBLE : View.GONE);
        llCallWaiter.setVisibility("1".equals(data.getCall_show()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefaultStatus() {
        // Acts only while nothing is loaded, so it never overwrites filled settings. The new
        // object gets "1" for each default set below.
        if (zhuotieSetInfo == null) {
            zhuotieSetInfo = new ZhuoTieSetEntity.DataBean();
//            默认打开桌贴支付
            switchZhuotiePay.setOpened(true);
            zhuotieSetInfo.setPay_switch("1");
//            点乐范微信通道提示展示
            tvUseDianlfNotice.setVisibility(View.VISIBLE);
//            预付卡默认打开
            switchZhuotiePrepayCard.setOpened(true);
            zhuotieSetInfo.setCard_switch("1");
//            默认点乐范方式结算
            zhuotieSetInfo.setPay_type("1");
//            积分默认开启
            switchZhuotieJifen.setOpened(true);
            zhuotieSetInfo.setIntegral_switch("1");
//            用户评价默认打开
            switchUserEvaluation.setOpened(true);
            zhuotieSetInfo.setEvaluate_switch("1");
//            趣味互动默认打开
            switchZhuotieFunTime.setOpened(true);
            zhuotieSetInfo.setEasy_img_switch("1");
//            快捷呼叫默认打开
            switchCallWaiter.setOpened(true);
            zhuotieSetInfo.setCall_switch("1");
            rlDemandOpt.setVisibility(View.VISIBLE);
            // The radio listeners are attached on this path as well, after the defaults are in
            // place.
            setPayWayCheckListener();
        }
    }

    //上传老板说语音成功
    @Override
    public void upLoadVoiceSuccess(UploadMp3Entity uploadMp3Entity, String length) {
        zhuotieSetInfo.setBoss_said_switch("1");
        zhuotieSetInfo.setRecord_length(length);
        // The URL is the site domain and the record address joined as they are, with no separator
        // added.
        audioResource = uploadMp3Entity.getData().getSite_domain() + uploadMp3Entity.getData().getRecord_addr();
        // With audioFlag 2, a later submit sends the settings without uploading the voice again.
        audioFlag = 2;
        zhuotieSetInfo.setRecord_link_url(audioResource);
        zhuotieSetInfo.setRecord_uptime(uploadMp3Entity.getData().getRecord_uptime());
        mvpPresenter.submitZhuoTieSettings(zhuotieSetInfo);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取图片回调的方法
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // TakePhoto sees every result first, including the scanner and poster ones. Only RESULT_OK
        // results reach the handling below.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == SCAN_WX_OTHER_CODE) {
                // The scanned text is both shown and saved as the code URL that submitSetInfo
                // checks for.
                tvOtherWxPayUrl.setText(data.getStringExtra("code_info"));
                zhuotieSetInfo.setWx_qr_url(data.getStringExtra("code_info"));
            } else if (requestCode == SCAN_ZFB_OTHER_CODE) {
                tvOtherZfbPayUrl.setText(data.getStringExtra("code_info"));
                zhuotieSetInfo.setZfb_qr_url(data.getStringExtra("code_info"));
            } else if (requestCode == SELECT_POSTER_CODE) {
                // "contain" true clears both banner lists, tile included, before the picked
                // posters are added.
                mCheckedList = (List<PosterNewEntity.DataBean>) data.getSerializableExtra(SELECTED);
                if (data.getBooleanExtra("contain", false)) {
                    adImageAdapter.getImageList().clear();
                    if (zhuotieSetInfo.getBanner_list() != null && zhuotieSetInfo.getBanner_list().size() > 0) {
                        zhuotieSetInfo.getBanner_list().clear();
                    }
                }
                if (mCheckedList.size() > 0) {
                    for (int i = 0; i < mCheckedList.size(); i++) {
                        if (zhuotieSetInfo.getBanner_list() == null) {
                            zhuotieSetInfo.setBanner_list(new ArrayList<ZhuoTieSetEntity.DataBean.BannerListBean>());
                        }
                        // Posters are appended to banner_list with the id in both fields, but
                        // inserted at the front of the adapter list with the template image. With
                        // posters P1 and P2 after a clear, the adapter list becomes [P2, P1, tile]
                        // and banner_list [P1, P2]. The tile is re-added only while the list has
                        // fewer than 2 entries.
                        zhuotieSetInfo.getBanner_list().add(
                                new ZhuoTieSetEntity.DataBean.BannerListBean(mCheckedList.get(i).getId(), mCheckedList.get(i).getId()));
                        adImageAdapter.getImageList().add(0,
                                new ZhuoTieSetEntity.DataBean.BannerListBean(mCheckedList.get(i).getId(), mCheckedList.get(i).getTemplate_img()));
                        if (adImageAdapter.getImageList().size() < 2 && !adImageAdapter.getImageList().contains(mItemBen)) {
                            adImageAdapter.getImageList().add(adImageAdapter.getImageList().size(), mItemBen);
                        }
                    }
                    adImageAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * The proxy calls this for code 2 when a rationale applies. It repeats the storage request
     * directly.
     */
    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (mCheckImageUtil == null)
            mCheckImageUtil = new CheckImageUtils();
        // With flag 3 (a banner), the camera result is cropped to 1080 by 474. Goods are cropped
        // square at 800 by 800.
        if (flag == 3) {
            mCheckImageUtil.setCutSize(1080, 474);
        } else {
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (mCheckImageUtil == null)
            mCheckImageUtil = new CheckImageUtils();
        // Gallery picks crop banners to 970 by 360, a different size from the camera path.
        if (flag == 3) {
            mCheckImageUtil.setCutSize(970, 360);
        } else {
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    public TakePhoto getTakePhoto() {
        // Binding TakePhotoImpl through TakePhotoInvocationHandler routes its calls through invoke
        // below for the permission check. The instance is cached, so the lifecycle and result
        // callbacks all reach the same one.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult taskResult) {
        showProgress();
        // Prefers the compressed file and falls back to the original. The presenter uploads
        // whichever path is chosen.
        if (!TextUtils.isEmpty(taskResult.getImage().getCompressPath())) {//压缩处理
            mvpPresenter.upLoadImage(taskResult.getImage().getCompressPath());
        } else if (!TextUtils.isEmpty(taskResult.getImage().getOriginalPath())) {//原图
            mvpPresenter.upLoadImage(taskResult.getImage().getOriginalPath());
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
        // Reports the permission state for the method TakePhoto is about to run. The type is
        // returned unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this)
                , invokeParam.getMethod());
        PermissionManager.TPermissionType.WAIT.equals(type);
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is given the saved state before the base class's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //开关选择监听
    @Override
    public void toggleToOn(SwitchView view) {
        // Each SwitchView's tag must be a String holding its type number, or the cast or parse
        // fails. The new state goes out for confirmation and is not written to the data here.
        int type = Integer.valueOf((String) view.getTag());
        mvpPresenter.showNoticeDialog(type, true);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        int type = Integer.valueOf((String) view.getTag());
        mvpPresenter.showNoticeDialog(type, false);
    }

    //显示添加广告图片
    @Override
    public void onAddImageClick() {
        flag = 3;
        mPosterView.setVisibility(View.VISIBLE);
        showImageSelectWindow();
    }

    @Override
    public void delAdImagePic(int listPosition) {
        // Asks for type 5 confirmation. switchSetState removes the position stored in
        // delListPosition.
        mvpPresenter.showNoticeDialog(5, true);
        delListPosition = listPosition;
    }

    //语音录制弹窗
    private void showRecordPop() {
        if (recordPopWindow == null) {
            // Built once. Later calls only show it again.
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recorder, null);
            recordPopWindow = new PopupWindow(this);
            recordPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            recordPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            recordPopWindow.setContentView(view);
            recordPopWindow.setBackgroundDrawable(null);
            recordPopWindow.setOutsideTouchable(false);
            mVoiceImage = (ImageView) view.findViewById(R.id.id_recorder_dialog_voice);
        }
        // A PopupWindow that is already showing ignores showAtLocation, so it is dismissed first
        // and then shown again at the center.
        if (recordPopWindow.isShowing()) {
            recordPopWindow.dismiss();
        }
        recordPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void updateVoiceLevel(int level) {
        if (recordPopWindow != null && recordPopWindow.isShowing()) {
            // Picks the mipmap named "v" plus the level, so level 3 loads v3. The image changes
            // only while the popup is showing.
            int resId = mContext.getResources().getIdentifier("v" + level, "mipmap", mContext.getPackageName());
            mVoiceImage.setImageResource(resId);
        }
    }

    private void showInputDialog(final String image) {
        View v = getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
        AutoUtils.autoSize(v);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
        builder.setView(v);
        final AlertDialog alertDialog = builder.create();
        final EditText editText = (EditText) v.findViewById(R.id.poster_name_edit);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText("商品名称");
        editText.setHint("请输入商品名称");
        Button btnSubmit = (Button) v.findViewById(R.id.submit_name_btn);
        v.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String foodsName = editText.getText().toString();
                // An empty name keeps the dialog open. The cancel button is hidden.
                if (TextUtils.isEmpty(foodsName)) {
                    showToast("请输入商品名称");
                    return;
                }
                // Added at the front with no size check here. The eight-goods limit is enforced
                // only when the add button is tapped.
                foodsAdapter.getImageList().add(0, new ZhuoTieSetEntity.DataBean.GoodsListBean(image, foodsName));
                foodsAdapter.notifyDataSetChanged();
                editText.setText("");
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    //删除服务贴菜品
    @Override
    public void onDelFoodsClick(int foodsListPosition) {
        // Asks for type 14 confirmation, and that case removes delListPosition from the goods
        // list.
        mvpPresenter.showNoticeDialog(14, true);
        this.delListPosition = foodsListPosition;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result, the audio permission, is checked. A refused storage
            // permission on its own shows no message.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "用户拒绝了权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Every result, code 1 included, is also passed to super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDelClick(int index) {
        // The index is stored before the type 18 confirmation is requested.
        demandId = index;
        mvpPresenter.showNoticeDialog(18, true);
    }
}
