/*
 * Runs a merchant's promotion-activity screen. Without a promotionID it walks a four-step wizard
 * tracked by page: name and dates, picture, headline and description, then the promotion switch.
 * With a promotionID from the intent it loads the saved activity and lets each preview section be
 * edited and saved again. btnComplete's text decides what a press does, compileMark names the
 * section being edited, stamp records which flow submitted, and requestMark blocks a second
 * submit. Submitting snapshots the preview area, passes the result through handler to
 * handleMessage, and uploads the image map. imageResult then submits the texts, and showContext
 * shows the saved view.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ActiveView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ActivePresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.Bitmap2JPEGAndSave;
import selvania.wk.com.storeboxmerchant.photoLibrary.BitmapUtil;
import selvania.wk.com.storeboxmerchant.photoLibrary.CropHandler;
import selvania.wk.com.storeboxmerchant.photoLibrary.CropHelper;
import selvania.wk.com.storeboxmerchant.photoLibrary.CropParams;
import selvania.wk.com.storeboxmerchant.utils.CutImageUtils;
import selvania.wk.com.storeboxmerchant.utils.HandlerUtil;
import selvania.wk.com.storeboxmerchant.utils.ImageManageUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 *活动推广
 *
 */
public class ActiveActivity extends MvpActivity<ActivePresenter> implements ActiveView,View.OnClickListener,CropHandler,HandlerUtil.MessageListener {
    /**
     * btnLast and btnComplete come from rl_theme4. btnComplete's label (下一步, 完成, 确定 or 另存为) is
     * read back in onClick and onPhotoCropped as the current mode, so changing those label strings
     * changes behaviour.
     */
    Button btnLast,btnComplete;
    private LinearLayout btnBack;
    private TextView title;
    private ImageButton tvRight;
    private TextView tvCancel;
    /**
     * imageBtnState is the switch inside rl_theme3. Its checked state drives indicate through its
     * listener and is read again in showContext after a wizard submit.
     */
    CheckBox imageBtnState;
    RelativeLayout rlBjColor;
    LinearLayout llDelete,llPush,llCompile;
    ImageView imageAdd;
    EditText etTitle,etContentDescribe;
    private Calendar c;// 创建调用Calendar类的实例
    /**
     * page is the wizard step: 0 name and dates, 1 picture, 2 headline and content, 3 final
     * confirm with the promotion switch. showContext raises it past 3 after a wizard submit, and
     * the last else branch of btn_complete resets it to 0.
     */
    private int page=0;
    private Intent intent=null;//读取在线图片的intent
    /**
     * domain holds the result of CutImageUtils.getCutImage and is also sent as the handler
     * message's obj. handleMessage reads the value from the message.
     */
    private String domain=null;//上传图片成功后的存储标示
    /**
     * mAllImage is the upload payload. "phone" carries the base64 of the cropped picture and
     * "thumbnail" the snapshot of the preview. It is created in setupViews, before any click
     * handler can run.
     */
    private Map<String,String> mAllImage=null;
    /**
     * stamp becomes "1" when a wizard submit starts and "2" when an edit is saved, and showContext
     * picks its layout from it. It stays "0" until then.
     */
    private String stamp="0";//判断是普通推广状态还是编辑状态
    /**
     * indicate is "1" or "2". The checkbox maps checked to "1", tv_right flips it, ResultUpdateUI
     * takes it from the entity, and submitData sends it. Wherever the icon is set, "1" pairs with
     * m_tuiguang_icon_nor.
     */
    private String indicate="1";//判断推广状态位
    /**
     * compileMark is "1" for name and dates, "2" for the picture and "3" for headline and content.
     * The 确定 branch of btn_complete dispatches on it.
     */
    private String compileMark="0";//判断几种编辑状态
    @BindView(R.id.image_phone)
    RelativeLayout imagePhone;
    @BindView(R.id.ll_show_module)
    RelativeLayout llShowModule;//显示信息总布局
    @BindView(R.id.rl_image_show)
    FrameLayout rlImageShow;//显示图片布局
    @BindView(R.id.rl_show_commname)
    FrameLayout rlShowCommname;//显示商品名称时间布局
    @BindView(R.id.rl_show_subject)
    FrameLayout rlShowSubject;//显示标题内容布局
    @BindView(R.id.rl_image_show1)
    FrameLayout rlImageShow1;//第二步显示图片布局
    @BindView(R.id.rl_show_commname1)
    FrameLayout rlShowCommname1;//第一步显示商品名称时间布局
    @BindView(R.id.rl_show_subject1)
    FrameLayout rlShowSubject1;//第三步显示商标题内容布局
    @BindView(R.id.tv_username)
    TextView tvUsername;//活动商户用户名称
    @BindView(R.id.tv_address)
    TextView tvAddress;//活动商户地址
    @BindView(R.id.tv_phone)
    TextView tvPhone;//活动商户电话

    @BindView(R.id.tv_show_commname)
    TextView tvShowCommname;//显示商品名称
    @BindView(R.id.tv_show_starttime)
    TextView tvShowStarttime;//显示开始时间
    @BindView(R.id.tv_show_endtime)
    TextView tvShowEndtime;//显示结束时间
    @BindView(R.id.tv_show_headline)
    TextView tvShowHeadline;//显示标题
    @BindView(R.id.tv_show_content)
    TextView tvShowContent;//显示内容
    @BindView(R.id.et_publicity)
    EditText etPublicity;//宣传内容
    @BindView(R.id.et_start_time)
    EditText etStartTime;//开始时间
    @BindView(R.id.et_end_time)
    EditText etEndTime;//结束时间
    @BindView(R.id.rl_theme_time)
    RelativeLayout rlThemeTime;//商品名称时间
    @BindView(R.id.rl_theme3)
    View rlTheme3;//模块3
    @BindView(R.id.rl_theme4)
    View rlTheme4;//模块4
    @BindView(R.id.rl_theme5)
    View rlTheme5;//模块5
    @BindView(R.id.rl_theme6)
    View rlTheme6;//模块6
    @BindView(R.id.rl_theme7)
    View rlTheme7;//模块7
    /**
     * timemark is "1" when the start-date field opened the date dialog. Any other value routes the
     * returned date to the end field.
     */
    private String  timemark;//区分按钮选择的判断值
    @BindView(R.id.rl_image_wireframe)
    ImageView rlImageWireframe;//图片边框
    @BindView(R.id.rl_commname_wireframe)
    RelativeLayout rlCommnameWireframe;//标题边框
    @BindView(R.id.rl_subject_wireframe)
    RelativeLayout rlSubjectWireframe;//主题边框
    @BindView(R.id.rl_cut_image)
    RelativeLayout rlCutImage;//选取截取的区域

    @BindView(R.id.fl_image_edit)
    FrameLayout flImageEdit;//图片编辑
    @BindView(R.id.fl_name_time_edit)
    FrameLayout flNameTimeEdit;//标题编辑
    @BindView(R.id.fl_subject_edit)
    FrameLayout flSubjectEdit;//主题编辑区域

    /**
     * imgCard is the base64 text of the last cropped picture and stays null until onPhotoCropped
     * encodes one. When it is null or empty, imageResult resends imgCardUpdate instead.
     */
    private String imgCard;//上传后台图片的切图
    private String imgCardUpdate;//详情返回的推广图片
    /**
     * tagComplete is a what value taken from HandlerUtil.generateId for each instance.
     * handleMessage acts only on messages carrying it.
     */
    private int tagComplete=HandlerUtil.generateId();//编辑完成
    private Context mContext;
    private DetailsEntity detailsEntity;
    private String promotionID;
    /**
     * 图片剪裁库属性(Picture pruning library)
     */
    private CropParams mCropParams;
    //请求吊起系统相册 Request to call system album
    private PopupWindow window;
    private View viewInflater;
    /**
     * REQUECT_CODE_CAMERA and REQUECT_CODE_SDCARD must match the numbers in
     * ActiveActivity$$PermissionProxy, which maps 3 and 2 to the camera and storage callbacks.
     */
    private static final int REQUECT_CODE_CAMERA=3;
    private static final int REQUECT_CODE_SDCARD=2;
    /**
     * requestMark is false from the moment a submit starts until popupUI or showContext set it
     * back. This keeps repeated taps on btnComplete from starting a second snapshot and upload.
     */
    private boolean requestMark=true;//控制请求次数
    /**
     * picturePath is the saved file of the cropped picture. Wizard step 1 refuses to advance while
     * it is empty.
     */
    private String picturePath; //Local picture entity

    /**
     *
     *处理截图完成的消息
     */
    private HandlerUtil.StaticHandler handler = new HandlerUtil.StaticHandler(this);

    @Override
    public void handleMessage(Message msg) {
        // Adds the snapshot under "thumbnail" before calling imageUloading. The map sent therefore
        // always holds a thumbnail entry, alongside whatever "phone" entry earlier steps left in
        // it.
        if(msg.what==tagComplete){//截图完成
            domain = (String) msg.obj;
            //存储集合内容
            mAllImage.put("thumbnail",domain);//The thumbnail
            mvpPresenter.imageUloading(mAllImage);
        }

    }

    @Override
    protected ActivePresenter createPresenter() {
        // Passes this activity for both constructor arguments. The activity implements ActiveView,
        // whose callbacks are the overrides further down.
        return new ActivePresenter(this,this);
    }

    @Override
    protected void setupViews() {
        // ButterKnife.bind must follow setContentView so that the @BindView ids exist. mAllImage
        // and mContext are set before initView because initView can already start a detail
        // request.
        setContentView(R.layout.activity_active);
        ButterKnife.bind(this);
        mContext=this;
        mAllImage = new HashMap<>();
        initView();

    }

    public void initView() {
         // Order matters here. The theme init methods fill btnLast, btnComplete, rlBjColor,
         // imageAdd and the edit fields used later, and initPopwindow creates the viewInflater
         // that setListener uses. getInIntent must run before initData because initData branches
         // on promotionID.
         btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
         title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
         tvRight = (ImageButton) findViewById(R.id.title_include).findViewById(R.id.tv_right);
         tvCancel = (TextView) findViewById(R.id.title_include).findViewById(R.id.tv_cancel);
         title.setText("活动推广");
       // 详细信息
         tvUsername.setText(SharePreferenceUtil.getString(getApplicationContext(), "merchant_name")+"("+SharePreferenceUtil.getSaveString(getApplicationContext(),"shopname")+")");
         tvAddress.setText(SharePreferenceUtil.getSaveString(getApplicationContext(),"address"));
         tvPhone.setText(SharePreferenceUtil.getSaveString(getApplicationContext(),"shopphone"));
        //不允许用户操作
        rlImageShow.setEnabled(false);
        rlShowCommname.setEnabled(false);
        rlShowSubject.setEnabled(false);

        //控制字体的粗细
        tvShowHeadline.getPaint().setFakeBoldText(true);
        initRlTheme3();
        initRlTheme4();
        initRlTheme5();
        initRlTheme6();
        initRlTheme7();
        //popwindow相关处理
        initCropParams();
        initPopwindow();
        c=Calendar.getInstance();
        // This 0x99000000 drawable replaces the background initRlTheme5 gave rlBjColor and is also
        // set on llShowModule.
        ColorDrawable cd = new ColorDrawable(0x99000000);
        rlBjColor.setBackgroundDrawable(cd);
        llShowModule.setBackgroundDrawable(cd);
        getInIntent();
        initData();

    }

    public void initRlTheme3() {
        imageBtnState=(CheckBox) findViewById(R.id.rl_theme3).findViewById(R.id.image_btn_state);
        // The switch starts checked, matching indicate's initial "1", and the listener keeps the
        // two in step.
        imageBtnState.setChecked(true);
        //复选框状态改变监听事件
        imageBtnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    indicate="1";
                }else {
                    indicate="2";

                }
            }
        });
    }
    public void initRlTheme4() {
        btnLast = (Button)findViewById(R.id.rl_theme4).findViewById(R.id.btn_last);
        btnComplete = (Button)findViewById(R.id.rl_theme4).findViewById(R.id.btn_complete);
        // On step 0 the left button reads 取消 and finishes the screen. btn_complete starts in
        // wizard mode because its label is 下一步.
        btnLast.setText("取消");
        btnComplete.setText("下一步");
    }
    public void initRlTheme5() {
        rlBjColor=(RelativeLayout)findViewById(R.id.rl_theme5).findViewById(R.id.rl_bj_color);
        llDelete = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_delete);
        llPush = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_push);
        llCompile = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_compile);
        ColorDrawable cd = new ColorDrawable(0xB0000000);
        rlBjColor.setBackgroundDrawable(cd);
    }
    public void initRlTheme6() {
        imageAdd = (ImageView) findViewById(R.id.rl_theme6).findViewById(R.id.image_add);
    }
    public void initRlTheme7() {
        etTitle = (EditText) findViewById(R.id.rl_theme7).findViewById(R.id.et_title);
        etContentDescribe = (EditText) findViewById(R.id.rl_theme7).findViewById(R.id.et_content_describe);
        // The hints state the limits that onClick and affirmShowContext enforce: the title may be
        // empty but has at most 15 characters, and the description is required with at most 50.
        etTitle.setHint("副标题不超过15个字，可为空");//副标题
        etContentDescribe.setHint("活动描述不超过50字");//活动描述
    }
    public void initData() {
        // Acts only for an existing activity. It switches straight to the saved view, with the
        // rl_theme5 actions and the tv_right toggle shown and the wizard panels hidden, then asks
        // the presenter for the details. Those come back through ResultUpdateUI. With no
        // promotionID the layout's own visibility stays as the wizard start.
        if(promotionID!=null){
            rlImageWireframe.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.bj_activity));
            rlCommnameWireframe.setBackgroundResource(R.color.white);
            rlSubjectWireframe.setBackgroundResource(R.color.white);
            llShowModule.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            rlThemeTime.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            /**
             *
             *  活动详情请求网络请求
             */
            mvpPresenter.requesDateDetails(promotionID);


        }
    }

    public void getInIntent(){//获取在线传递promotionID
        promotionID = getIntent().getStringExtra("promotionID");
    }
    //监听
    @Override
    protected void setListener() {
        // Depends on initView having run, since every view here was looked up there. The popup's
        // three buttons share this onClick because viewInflater was inflated once in
        // initPopwindow.
        btnBack.setOnClickListener(this);
        btnLast.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        imageAdd.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llPush.setOnClickListener(this);
        llCompile.setOnClickListener(this);
        etStartTime.setOnClickListener(this);
        etEndTime.setOnClickListener(this);
        rlImageShow.setOnClickListener(this);
        rlShowCommname.setOnClickListener(this);
        rlShowSubject.setOnClickListener(this);
        //popwindow事件处理
        viewInflater.findViewById(R.id.rl_take_picture).setOnClickListener(this);//拍照
        viewInflater.findViewById(R.id.rl_photo_album).setOnClickListener(this);//相册
        viewInflater.findViewById(R.id.close).setOnClickListener(this);//取消


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.tv_cancel://释放区域
                // Leaves section editing without saving. It disables the sections, restores the
                // tv_right icon for indicate, resets the frame backgrounds, hides the edit
                // overlays and panels, and shows the saved-view actions again. Text that an
                // earlier 确定 already copied into the preview views stays there.
                PopwindowUtils.finishPopupWindow();
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);

                if("1".equals(indicate)){
                    tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
                }else{
                    tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon));
                }

                rlImageWireframe.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.bj_activity));
                rlCommnameWireframe.setBackgroundResource(R.color.white);
                rlSubjectWireframe.setBackgroundResource(R.color.white);
                flImageEdit.setVisibility(View.INVISIBLE);
                flNameTimeEdit.setVisibility(View.INVISIBLE);
                flSubjectEdit.setVisibility(View.INVISIBLE);

                llShowModule.setVisibility(View.INVISIBLE);
                rlShowCommname1.setVisibility(View.INVISIBLE);
                rlImageShow1.setVisibility(View.INVISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlTheme5.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                rlThemeTime.setVisibility(View.GONE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme4.setVisibility(View.GONE);
                rlTheme6.setVisibility(View.GONE);
                rlTheme7.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.rl_image_show://图片编辑框
                // Opens the picture for editing. compileMark "2" and the label 确定 make the next
                // btn_complete press go to redactNotarizeUI, and rl_theme6 offers image_add. All
                // three sections are disabled so a second section cannot open over this one.
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);
                compileMark="2";
                btnComplete.setText("确定");
                llShowModule.setVisibility(View.VISIBLE);
                rlShowCommname1.setVisibility(View.INVISIBLE);
                rlImageShow1.setVisibility(View.VISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlTheme6.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlThemeTime.setVisibility(View.GONE);
                rlTheme7.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);

                break;

            case R.id.rl_show_commname://商品名称和时间
                // Opens name and dates for editing. The current preview text is copied into the
                // edit fields, so the user starts from the saved values.
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);
                compileMark="1";
                 btnComplete.setText("确定");
                 etPublicity.setText(tvShowCommname.getText().toString());
                 etStartTime.setText(tvShowStarttime.getText().toString());
                 etEndTime.setText(tvShowEndtime.getText().toString());
                 llShowModule.setVisibility(View.VISIBLE);
                 rlShowCommname1.setVisibility(View.VISIBLE);
                 rlImageShow1.setVisibility(View.INVISIBLE);
                 rlShowSubject1.setVisibility(View.INVISIBLE);
                 rlThemeTime.setVisibility(View.VISIBLE);
                 tvCancel.setVisibility(View.VISIBLE);
                 tvCancel.setText("取消");
                 rlTheme6.setVisibility(View.GONE);
                 tvRight.setVisibility(View.INVISIBLE);
                break;

            case R.id.rl_show_subject://商品标题和内容
                // Opens headline and content for editing, copying the preview text into etTitle
                // and etContentDescribe. The preview subject panel stays hidden while rl_theme7 is
                // shown.
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);

                compileMark="3";
                btnComplete.setText("确定");

                etTitle.setText(tvShowHeadline.getText().toString());
                etContentDescribe.setText(tvShowContent.getText().toString());
                llShowModule.setVisibility(View.VISIBLE);
                rlShowCommname1.setVisibility(View.INVISIBLE);
                rlImageShow1.setVisibility(View.INVISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlTheme7.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlThemeTime.setVisibility(View.GONE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme6.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;

            case R.id.et_start_time://开始时间选择
                // Both date fields open TimeDialogActivity with request code 10. timemark records
                // which field asked, so onActivityResult writes to the right one.
                timemark="1";
                Intent timeIntent=new Intent(mContext,TimeDialogActivity.class);
                startActivityForResult(timeIntent,10);
                break;
            case R.id.et_end_time://结束时间选择
                timemark="2";
                Intent timeIntent2=new Intent(mContext,TimeDialogActivity.class);
                startActivityForResult(timeIntent2,10);
                break;

            case R.id.btn_complete:
                // btnComplete's label picks the mode. 下一步 or 完成 advance the wizard by page, 确定
                // confirms one section, and 另存为 saves the edited activity.
                if("下一步".equals(btnComplete.getText().toString())||"完成".equals(btnComplete.getText().toString())){
                      // Checks, in order: a non-empty name of at most 8 characters, both dates
                      // set, and StandardUtils.compareDate(start, end) true. It toasts the first
                      // failure and only then copies the values into the preview and moves to the
                      // picture step. For example, a 9-character name stops at the length toast
                      // even when the dates are missing.
                      if(page==0){

                          if(!etPublicity.getText().toString().isEmpty()){
                              if(etPublicity.getText().toString().length()<=8){
                                  if(!etStartTime.getText().toString().isEmpty()){
                                      if(!etEndTime.getText().toString().isEmpty()){
                                          if(StandardUtils.compareDate(etStartTime.getText().toString(),etEndTime.getText().toString())){
                                              btnLast.setText("上一步");
                                              tvShowCommname.setText(etPublicity.getText().toString());
                                              tvShowStarttime.setText(etStartTime.getText().toString());
                                              tvShowEndtime.setText(etEndTime.getText().toString());
                                              rlShowCommname1.setVisibility(View.INVISIBLE);
                                              rlImageShow1.setVisibility(View.VISIBLE);
                                              rlShowSubject1.setVisibility(View.INVISIBLE);
                                              rlTheme6.setVisibility(View.VISIBLE);
                                              rlThemeTime.setVisibility(View.GONE);
                                              tvRight.setVisibility(View.INVISIBLE);
                                              page++;
                                          }else {
                                              ToastUtil.show(mContext,"结束时间不能早于开始时间");
                                          }

                                      }else {
                                          ToastUtil.show(mContext,"请选择结束时间");
                                      }
                                  }else {
                                      ToastUtil.show(mContext,"请选择开始时间");
                                  }

                              }else {
                                  ToastUtil.show(mContext,"只能输入8位中英文字符");
                              }
                          }else {
                              ToastUtil.show(mContext,"请填写宣传内容");
                          }
                      }else  if(page==1){
                              // Advances only once a cropped picture was saved. imgCard is put
                              // under "phone" here as well as in onPhotoCropped, so coming back to
                              // this step and pressing again keeps the latest picture.
                              if(!TextUtils.isEmpty(picturePath)){
                                  mAllImage.put("phone", imgCard);
                                  rlShowCommname1.setVisibility(View.INVISIBLE);
                                  rlImageShow1.setVisibility(View.INVISIBLE);
                                  rlShowSubject1.setVisibility(View.VISIBLE);
                                  rlTheme7.setVisibility(View.VISIBLE);
                                  rlThemeTime.setVisibility(View.GONE);
                                  rlTheme6.setVisibility(View.GONE);
                                  tvRight.setVisibility(View.INVISIBLE);
                                  page++;
                                  }else{
                                      ToastUtil.show(mContext,"请添加图片");
                                  }
                              } else  if(page==2){
                                  // The title may be empty, which clears the headline, but must
                                  // have at most 15 characters. The description must be 1 to 50
                                  // characters. On success the label becomes 完成 and rl_theme3's
                                  // promotion switch is shown for the last step.
                                  if(etTitle.getText().toString().length()<=15){
                                      if(!etContentDescribe.getText().toString().isEmpty()){
                                          if(etContentDescribe.getText().toString().length()<=50){
                                              btnComplete.setText("完成");
                                              if(!etTitle.getText().toString().isEmpty()){
                                                  tvShowHeadline.setText(etTitle.getText().toString());
                                              }else {
                                                  tvShowHeadline.setText("");
                                              }
                                              tvShowContent.setText(etContentDescribe.getText().toString());
                                              rlShowCommname1.setVisibility(View.INVISIBLE);
                                              rlImageShow1.setVisibility(View.INVISIBLE);
                                              rlShowSubject1.setVisibility(View.INVISIBLE);
                                              rlTheme3.setVisibility(View.VISIBLE);
                                              rlThemeTime.setVisibility(View.GONE);
                                              rlTheme6.setVisibility(View.GONE);
                                              rlTheme7.setVisibility(View.GONE);
                                              tvRight.setVisibility(View.INVISIBLE);
                                              page++;

                                          }else {
                                              ToastUtil.show(mContext,"输入内容不能超过50字");
                                          }
                                      }else {
                                         ToastUtil.show(mContext,"请填写内容");
                                      }
                                  }else {
                                      ToastUtil.show(mContext,"标题不超过15个字");
                                  }
                              }else  if(page==3){
                                  // Starts the submit once: requestMark goes false and stamp "1"
                                  // tells showContext to show the wizard's saved view. rlCutImage
                                  // is snapshotted inside a new thread, and the result is posted
                                  // to handler with tagComplete, so the chain continues in
                                  // handleMessage.
                                  if(requestMark){
                                      showProgress();
                                      requestMark=false;
                                      stamp="1";
                                      // 创建一个线程,启动该线程
                                      new Thread() {
                                          @Override
                                          public void run() {
                                              domain = CutImageUtils.getCutImage(mContext, rlCutImage);
                                              handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                                          }
                                      }.start();

                                  }


                                

                              }else {
                                  // Reached when page is above 3, which showContext's page++
                                  // produces after a wizard submit. It resets the labels and
                                  // panels to step 0 so that a new activity can be entered.
                                  btnLast.setText("取消");
                                  btnComplete.setText("下一步");

                                  rlThemeTime.setVisibility(View.VISIBLE);
                                  rlTheme4.setVisibility(View.VISIBLE);
                                  rlTheme3.setVisibility(View.GONE);
                                  rlTheme5.setVisibility(View.GONE);
                                  rlTheme6.setVisibility(View.GONE);
                                  rlTheme7.setVisibility(View.GONE);
                                  tvRight.setVisibility(View.INVISIBLE);
                                  page=0;

                              }

                }else  if("确定".equals(btnComplete.getText().toString())){
                     // Dispatches on the compileMark set when the section was opened. Any other
                     // value leaves the press without effect.
                     if("1".equals(compileMark)){
                     compileTitleTime();
                     }else if("2".equals(compileMark)){
                            redactNotarizeUI();
                     }else if("3".equals(compileMark)){
                            affirmShowContent();
                     }
                }else if("另存为".equals(btnComplete.getText().toString())){
                    // Guarded by requestMark like the wizard submit. Frame backgrounds and edit
                    // overlays are reset before the snapshot is taken, so the captured area shows
                    // the plain frames. With a new picture the map is rebuilt to hold only
                    // "phone"; without one, the old thumbnail is dropped and handleMessage adds
                    // the fresh one. Here getCutImage runs on the click thread, and the new thread
                    // only posts the message.
                    if(requestMark){
                        showProgress();
                        requestMark=false;
                        rlImageWireframe.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.bj_activity));
                        rlCommnameWireframe.setBackgroundResource(R.color.white);
                        rlSubjectWireframe.setBackgroundResource(R.color.white);
                        flImageEdit.setVisibility(View.INVISIBLE);
                        flNameTimeEdit.setVisibility(View.INVISIBLE);
                        flSubjectEdit.setVisibility(View.INVISIBLE);

                        stamp="2";
                        //有上传图片
                        if(imgCard!=null){
                            mAllImage.clear();
                            mAllImage.put("phone", imgCard);
                        }else {//无上传图片
                            mAllImage.remove("thumbnail");
                        }
                        domain = CutImageUtils.getCutImage(mContext, rlCutImage);
                        // 创建一个线程,启动该线程
                        new Thread() {
                            @Override
                            public void run() {
                                handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                            }
                        }.start();

                    }

                }
                break;
            case R.id.btn_last:
                // Steps the wizard back one page and restores that step's panels; on step 0 it
                // closes the screen. From page 3 the labels return to 上一步 and 下一步, and for page
                // above 3 nothing happens.
                if(page==0){
                    finish();
                }else  if(page==1){
                    btnLast.setText("取消");
                    rlShowCommname1.setVisibility(View.VISIBLE);
                    rlImageShow1.setVisibility(View.INVISIBLE);
                    rlShowSubject1.setVisibility(View.INVISIBLE);
                    rlThemeTime.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.INVISIBLE);
                    rlTheme6.setVisibility(View.GONE);
                    page--;
                }else  if(page==2){
                    rlShowCommname1.setVisibility(View.INVISIBLE);
                    rlImageShow1.setVisibility(View.VISIBLE);
                    rlShowSubject1.setVisibility(View.INVISIBLE);
                    rlTheme6.setVisibility(View.VISIBLE);
                    rlThemeTime.setVisibility(View.GONE);
                    rlTheme7.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    page--;
                }else  if(page==3){
                    btnLast.setText("上一步");
                    btnComplete.setText("下一步");
                    rlShowCommname1.setVisibility(View.INVISIBLE);
                    rlImageShow1.setVisibility(View.INVISIBLE);
                    rlShowSubject1.setVisibility(View.VISIBLE);
                    rlTheme7.setVisibility(View.VISIBLE);
                    rlThemeTime.setVisibility(View.GONE);
                    rlTheme3.setVisibility(View.GONE);
                    rlTheme6.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    page--;


                }
                break;

            case R.id.image_add://图片

                // Opens the camera/album popup on rlTheme4 at full size, using the view inflated
                // in initPopwindow.
                PopwindowUtils.getInstance(this, rlTheme4, window, viewInflater, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
                break;
            case R.id.tv_right:
                ///设置推广与取消推广状态
                if("1".equals(indicate)){
                    indicate="2";
                    mvpPresenter.requesDateSetPromotion(promotionID,indicate,"1");


                }else {
                    indicate="1";
                    mvpPresenter.requesDateSetPromotion(promotionID,indicate,"1");
                }

                break;
            case R.id.ll_delete://删除
                // Asks for confirmation first. Only the OK callback sends the delete request for
                // promotionID, and cancel does nothing.
                CommonDialog.createDialog(mContext, true, false, true, true, false, true, false)
                        .setTitle("是否删除本条消息？")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                //请求删除服务
                                mvpPresenter.requesDateDelete(promotionID);
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        })
                        .show();

                break;
            case R.id.ll_push://推送
                // A shopFansNumber below 50 goes to PushListFansActivity with shoptype 0 and an
                // empty searchWord; 50 or more goes to PushShopFansTypeActivity. Both pass shopway
                // 2 and promotionID with request code 200.
                if(SharePreferenceUtil.getInt(mContext,"shopFansNumber")<50){//判断50个以上粉丝跳转不同界面
                    Bundle shopbundle = new Bundle();
                    shopbundle.putInt("shopway",2);//类别状态
                    shopbundle.putInt("shoptype",0);//全部用户，不用进行筛选
                    shopbundle.putString("promotionID",promotionID);
                    shopbundle.putString("searchWord","");//筛选条件语句
                    toActivityForResult(PushListFansActivity.class, shopbundle,200);
                }else{
                    Bundle shopbundle = new Bundle();
                    shopbundle.putInt("shopway",2);//类别状态
                    shopbundle.putString("promotionID",promotionID);
                    shopbundle.putString("searchWord","");//筛选条件语句
                    toActivityForResult(PushShopFansTypeActivity.class, shopbundle,200);
                }

                break;
            case R.id.ll_compile://编辑
                CutImageUtils.getCutImage(mContext, rlCutImage);
                break;
            case R.id.rl_take_picture://调用摄像头
                // Closes the popup and gives mCropParams a fresh uri, then requests camera and
                // storage with code 3 when MPermissions reports no rationale is due. The camera
                // intent is built only in requestCallPhoneSuccess, after a grant.
                PopwindowUtils.finishPopupWindow();
                mCropParams.refreshUri();
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUECT_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUECT_CODE_CAMERA, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album://调用相册
                // Follows the same pattern for the album with code 2. whyNeedSdCard, which the
                // proxy maps to the rationale case for code 2, repeats the same request.
                PopwindowUtils.finishPopupWindow();
                mCropParams.refreshUri();
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE  );
                }
                break;
            case R.id.close://关闭
                PopwindowUtils.finishPopupWindow();
                break;
        }
    }

    /**
     * 编辑标题和时间
     */
    public void compileTitleTime(){
        // Runs the same checks as wizard step 0, but first updates the title bar, cutting the name
        // to 6 characters plus "..." when longer: a 7-character name shows its first 6 followed by
        // "...". The name reaches the preview even if a later date check fails. Only a full pass
        // calls redactNotarizeUI.
        if(!etPublicity.getText().toString().isEmpty()){
            if(etPublicity.getText().toString().length()<=8){
                if(etPublicity.getText().toString().length()<=6){
                    title.setText(etPublicity.getText().toString());
                }else{
                    title.setText(etPublicity.getText().toString().substring(0,6)+"...");
                }
                tvShowCommname.setText(etPublicity.getText().toString());
                if(!etStartTime.getText().toString().isEmpty()){
                    if(!etEndTime.getText().toString().isEmpty()){
                        if(StandardUtils.compareDate(etStartTime.getText().toString(),etEndTime.getText().toString())){
                            tvShowStarttime.setText(etStartTime.getText().toString());
                            tvShowEndtime.setText(etEndTime.getText().toString());
                            redactNotarizeUI();

                        }else {
                            ToastUtil.show(mContext,"结束时间不能早于开始时间");
                        }
                    }else {
                        ToastUtil.show(mContext,"结束时间不能为空");
                    }

                }else {
                    ToastUtil.show(mContext,"开始时间不能为空");
                }
            }else {
                ToastUtil.show(mContext,"仅限8位中英文字符");
            }
        }else {
            ToastUtil.show(mContext,"请输入8字内标题");
        }

    }
    /**
     * 编辑标题和内容
     */
    public void affirmShowContent(){
        // The headline is written to the preview before the content checks, so an empty or over-50
        // description still leaves the new headline shown. redactNotarizeUI runs only when both
        // checks pass.
        if(etTitle.getText().toString().length()<=15){
            tvShowHeadline.setText(etTitle.getText().toString());
            if(!etContentDescribe.getText().toString().isEmpty()){
                if(etContentDescribe.getText().toString().length()<=50){

                    tvShowContent.setText(etContentDescribe.getText().toString());
                    redactNotarizeUI();

                }else {
                    ToastUtil.show(mContext,"输入内容不能超过50字");
                }

            }else {
                ToastUtil.show(mContext,"宣传内容不能为空");
            }
        }else {
            ToastUtil.show(mContext,"标题不超过15个字");
        }
    }
    /**
     * 编辑确定的UI
     */
    public void redactNotarizeUI(){
        // Common end of every section edit. It re-enables the three sections for further edits,
        // keeps 取消 visible, and relabels btnComplete 另存为 so that the next press saves the whole
        // activity.
        rlImageShow.setEnabled(true);
        rlShowCommname.setEnabled(true);
        rlShowSubject.setEnabled(true);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        btnComplete.setText("另存为");
        llShowModule.setVisibility(View.INVISIBLE);
        rlShowCommname1.setVisibility(View.INVISIBLE);
        rlImageShow1.setVisibility(View.INVISIBLE);
        rlShowSubject1.setVisibility(View.INVISIBLE);
        rlThemeTime.setVisibility(View.GONE);
        rlTheme3.setVisibility(View.GONE);
        rlTheme6.setVisibility(View.GONE);
        rlTheme7.setVisibility(View.GONE);
        tvRight.setVisibility(View.INVISIBLE);
    }
    /**
     * 从上个页面拿到数据(Get the data from the previous page)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //将结果返回
        CropHelper.handleResult(this, requestCode, resultCode, intent);
        // Result code 10 marks a return from TimeDialogActivity, and crop results have already
        // gone through CropHelper.handleResult. Entries 0, 1 and 2 of the time array are joined
        // with hyphens and go to the start field when timemark is "1", else to the end field.
        if(10==resultCode) {
            String times[]=intent.getStringArrayExtra("time");
            Log.d("时间选择返回数据",times[0]+"年"+times[1]+"月"+times[2]+"日");
            if("1".equals(timemark)){
                etStartTime.setText(times[0]+"-"+times[1]+"-"+times[2]);
            }else{
                etEndTime.setText(times[0]+"-"+times[1]+"-"+times[2]);
            }

        }


    }

    /**
     * 配置剪切编辑图片
     */

    // inital CropParams  //Initialize the image pruning library
    private void initCropParams(){
        // Only the width is used: aspectX is the screen width in pixels and aspectY the fixed 455,
        // so the crop ratio follows the device width, while the output is 400 by 200. compress
        // false makes onPhotoCropped do its own compression.
        Display display = this.getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        display.getHeight();
        //根据屏幕宽度
        mCropParams = new CropParams(this);
        mCropParams.aspectX = displayWidth;
        mCropParams.aspectY=455;
        mCropParams.outputX=400;
        mCropParams.outputY=200;
        mCropParams.enable = true;
        mCropParams.compress=false;
        mCropParams.noFaceDetection=false;
    }

    /** 图片裁剪成功之后得到的数据
     *  压缩后保存到本地并转成base64，再显示到界面上
     */
    @Override
    public void onPhotoCropped(Uri uri, Bitmap bitmap) {
        // Runs only while compress is off, as initCropParams sets it. A null bitmap is first
        // decoded from uri, compressed with ImageManageUtil.comp, and the original recycled. The
        // compressed bitmap is saved, read back and base64-encoded into imgCard. Encoding errors
        // are only printed, leaving imgCard unchanged.
        if(!mCropParams.compress){
            if(bitmap==null)
                bitmap = BitmapUtil.decodeUriAsBitmap(this, uri);
            //这里对压缩进行操作
            Bitmap compBitmap= ImageManageUtil.comp(bitmap);
            bitmap.recycle();
            //把bitmap存到sd卡的具体路径  以便我这里对服务器上传文件
            picturePath = Bitmap2JPEGAndSave.saveBitmap2JPEG(mContext, String.format(".png", System.currentTimeMillis()),compBitmap);
            //给进行base64的存放
            try {
                byte[] image=ImageManageUtil.getByte(new File(picturePath));
                imgCard=new String(Base64.encodeBase64(image));
                Log.d("数据","图片"+imgCard);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the path is set, the picture becomes imagePhone's background. In wizard mode it
            // also advances page and shows the headline step, as pressing 下一步 on step 1 would; in
            // 确定 mode it ends the picture edit. Without a path, the sections are re-enabled and a
            // toast reports the failure.
            if(!TextUtils.isEmpty(picturePath)) {
                //显示裁剪后的图片
                BitmapDrawable bd = new BitmapDrawable(compBitmap);
                imagePhone.setBackgroundDrawable(bd);

                if("下一步".equals(btnComplete.getText().toString())||"完成".equals(btnComplete.getText().toString())){
                  rlImageWireframe.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.bj_activity));
                  rlCommnameWireframe.setBackgroundResource(R.color.white);
                  rlSubjectWireframe.setBackgroundResource(R.color.white);
                  mAllImage.put("phone", imgCard);
                  rlShowCommname1.setVisibility(View.INVISIBLE);
                  rlImageShow1.setVisibility(View.INVISIBLE);
                  rlShowSubject1.setVisibility(View.VISIBLE);
                  rlTheme7.setVisibility(View.VISIBLE);
                  rlThemeTime.setVisibility(View.GONE);
                  rlTheme6.setVisibility(View.GONE);
                  tvRight.setVisibility(View.INVISIBLE);
                  page++;
                }else  if("确定".equals(btnComplete.getText().toString())){
                    redactNotarizeUI();
                }

            }else {
                rlImageShow.setEnabled(true);
                rlShowCommname.setEnabled(true);
                rlShowSubject.setEnabled(true);
                Toast.makeText(mContext, "图片地址获取失败", Toast.LENGTH_LONG).show();
            }

        }
    }

    // at this method you need call startActivityForResult(intent, requestCode)
    @Override
    public void handleIntent(Intent intent, int requestCode) {
        // CropHelper supplies the intent, and starting it here brings its result back through
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreateBefore() {

    }

    @Override
    public void onCompressed(Uri uri) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailed(String message) {

    }
    // clear cachedir
    @Override
    protected void onDestroy() {
        // The crop cache is cleared only when imgCard was set, that is after a cropped picture was
        // encoded.
        if(imgCard!=null){
            CropHelper.clearCacheDir();
        }
        super.onDestroy();
    }
    // 剪裁参数
    @Override
    public CropParams getCropParams(){
        return mCropParams;
    }
    public void initPopwindow() {
        // Inflated once and reused each time the popup opens; setListener attaches the three popup
        // buttons to onClick.
        viewInflater = ((LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindowlayout_camera, null);
        //根据屏幕尺寸适配布局
        AutoUtils.autoSize(viewInflater);
        viewInflater.setFocusable(true);
        viewInflater.setFocusableInTouchMode(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        // Forwards to MPermissions, which calls back into the grant, denied and rationale methods
        // below by request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, paramArrayOfInt);
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
    }
    @ShowRequestPermissionRationale(REQUECT_CODE_SDCARD)
    public void  whyNeedSdCard(){
        MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE  );
    }
    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // The camera uses request code 128 and the gallery 127. Their results arrive in
        // onActivityResult and are passed to CropHelper.handleResult.
        startActivityForResult(CropHelper.buildCameraIntent(
                mCropParams), 128);

    }
    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }
    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdcardSuccess() {
        startActivityForResult(CropHelper.buildGalleryIntent(
                mCropParams), 127);

    }
    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }
    /**
     *
     *  数据更新UI页面
     */
    @Override
    public void ResultUpdateUI(DetailsEntity entity) {


        // Fills the saved view from the entity. indicate and the picture URL are kept for a later
        // save, which reuses imgCardUpdate when no new picture is cropped. Glide loads the picture
        // into imagePhone's background through a ViewTarget, since imagePhone is a layout rather
        // than an ImageView.
        indicate=entity.getIspromoting();
        imgCardUpdate=entity.getPromotion_pic();
        final ViewGroup vg = imagePhone;

        Glide.with(this)
                .load(entity.getPromotion_pic())
                .placeholder(R.mipmap.m_baitwo_icon)
                .error(R.mipmap.m_baitwo_icon)
                .into(new ViewTarget<ViewGroup, GlideDrawable>(vg) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        vg.setBackground(resource);
                    }
                });

        // The file name, after StandardUtils.disposeChar, goes into the title bar, cut to 6
        // characters plus "..." when longer.
        if(StandardUtils.disposeChar(entity.getFilename()).length()<=6){
            title.setText(StandardUtils.disposeChar(entity.getFilename()));
        }else {
            title.setText(StandardUtils.disposeChar(entity.getFilename()).substring(0,6)+"...");
        }
        tvShowCommname.setText(entity.getProduct_name());
        tvShowHeadline.setText(entity.getTitle());
        tvShowStarttime.setText(entity.getActivite_starttime());
        tvShowEndtime.setText(entity.getActivite_endtime());
        tvShowContent.setText(entity.getContent());

        // "1" shows m_tuiguang_icon_nor and any other value m_tuiguang_icon, the same rule that
        // tv_cancel and popupUI apply.
        if("1".equals(entity.getIspromoting())){
            tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
        }else{
            tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon));
        }



    }

    /**
     *
     *   请求公共popup页面
     */
    @Override
    public void popupUI(String type) {
        // Each call re-arms requestMark first. Type "1" reports a toggle result using the
        // already-flipped indicate. Type "2" asks for confirmation and sends the request with "2"
        // on OK, or sets indicate to "2" on cancel. Type "3" only closes the progress, and "4"
        // closes the screen.
        requestMark=true;
        if("1".equals(type)){
            if("1".equals(indicate)){
                ToastUtil.show(mContext,"推广成功");
                tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            }else {
                ToastUtil.show(mContext,"已取消成功");
                tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
        }else if("2".equals(type)){
            CommonDialog.createDialog(mContext, true, false, true, true, false, true, false)
                    .setTitle("是否确定将此条活动设置为已推广状态？")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            indicate="1";
                            mvpPresenter.requesDateSetPromotion(promotionID,indicate,"2");
                        }

                        @Override
                        public void onCancelCallback() {
                            indicate="2";
                        }
                    })
                    .show();

            }else if("3".equals(type)){
            closeProgress();
        }else if("4".equals(type)){
            finishActivity(this);//结束页面
        }



    }

    /**
     *
     *   图片传输
     */
    @Override
    public void imageResult(ImageUploadingEntity entity) {
        // Without a freshly cropped picture, imgCardUpdate is resent as the picture; otherwise the
        // uploaded "phone" value from the response is used. The thumbnail always comes from the
        // response, and every text is read from the preview views, not from the edit fields.
        if(imgCard==null||"".equals(imgCard)){
            mvpPresenter.submitData(imgCardUpdate,indicate,tvShowContent.getText().toString()
                    ,entity.getData().getThumbnail(),tvShowHeadline.getText().toString(),tvShowCommname.getText().toString(),tvShowStarttime.getText().toString(),
                     tvShowEndtime.getText().toString());
        }else {
            mvpPresenter.submitData(entity.getData().getPhone(),indicate,tvShowContent.getText().toString()
                    ,entity.getData().getThumbnail(),tvShowHeadline.getText().toString(),tvShowCommname.getText().toString(),tvShowStarttime.getText().toString(),
                    tvShowEndtime.getText().toString());
        }

    }

    /**
     *
     * 提交数据返回
     */
    @Override
    public void showContext(String promotionID) {
        // Stores the id returned by the submit, so later toggle, delete and push actions address
        // it, and re-arms requestMark.
        closeProgress();
        requestMark=true;
        this.promotionID=promotionID;
        rlImageShow.setEnabled(false);
        rlShowCommname.setEnabled(false);
        rlShowSubject.setEnabled(false);
        // After a wizard submit, the promotion state comes from the rl_theme3 switch and page is
        // raised past 3, so the next btn_complete press resets the wizard. The title bar shows the
        // product name cut to 6 characters plus "...", or a prompt when the name is empty.
        if("1".equals(stamp)){
            llShowModule.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if(true==imageBtnState.isChecked()){
                indicate="1";
                tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            }else {
                indicate="2";
                tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            if(!tvShowCommname.getText().toString().isEmpty()){
                if(StandardUtils.disposeChar(tvShowCommname.getText().toString()).length()<=6){
                    title.setText(StandardUtils.disposeChar(tvShowCommname.getText().toString()));
                }else {
                    title.setText(StandardUtils.disposeChar(tvShowCommname.getText().toString()).substring(0,6)+"...");
                }
            }else {
                title.setText("请输入8字内标题");
            }

            rlThemeTime.setVisibility(View.GONE);
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            rlTheme6.setVisibility(View.GONE);
            rlTheme7.setVisibility(View.GONE);
            page++;

        }else {
            // After an edit save, indicate keeps its value. Every edit panel and 取消 are hidden,
            // and the saved-view actions are shown again.
            llShowModule.setVisibility(View.INVISIBLE);
            rlShowCommname1.setVisibility(View.INVISIBLE);
            rlImageShow1.setVisibility(View.INVISIBLE);
            rlShowSubject1.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if("1".equals(indicate)){
                tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            }else {
                tvRight.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            if(!tvShowCommname.getText().toString().isEmpty()){
                if(StandardUtils.disposeChar(tvShowCommname.getText().toString()).length()<=6){
                    title.setText(StandardUtils.disposeChar(tvShowCommname.getText().toString()));
                }else {
                    title.setText(StandardUtils.disposeChar(tvShowCommname.getText().toString()).substring(0,6)+"...");
                }
            }else {
                title.setText("请输入8字内标题");
            }
            rlThemeTime.setVisibility(View.GONE);
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            rlTheme6.setVisibility(View.GONE);
            rlTheme7.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);

        }

    }


}
