/*
 * Runs a promotion-card editor in two modes. Without a promotionID extra, it walks through a
 * four-step wizard: product name, photo, headline and text, then a preview with a promote switch.
 * With an id, it loads the saved card through the presenter and lets single sections be reopened
 * and saved again. page holds the wizard step, while btnComplete's label, compileMark, stamp and
 * indicate choose what each click does. A save screenshots rlCutImage and hands the thumbnail
 * through handler to handleMessage for upload; imageResult then submits the text, and showContext
 * switches to the saved view.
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
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.BoutiqueView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.BoutiquePresenter;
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
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 精品推广
 */

public class BoutiqueActivity extends MvpActivity<BoutiquePresenter> implements View.OnClickListener, CropHandler, BoutiqueView, HandlerUtil.MessageListener {
    private Context mContext;
    /**标题*/
    private TextView title;
    //公用部分
    private LinearLayout btnBack;//返回
    Button btnLast;//取消（上一步）
    private ImageButton tvRight;//推广
    private TextView tvCancel;//取消
    /**
     * The label on this button is read back in onClick and onPhotoCropped to pick a branch.
     * Changing any of these label strings changes behaviour, not just what the user sees.
     */
    Button btnComplete;//下一步 / 完成 / 确定 / 另存为
    /**
     * The card as drawn inside this layout is captured by CutImageUtils.getCutImage and becomes
     * the uploaded thumbnail.
     */
    @BindView(R.id.rl_cut_image)RelativeLayout rlCutImage;//要截屏的View
    @BindView(R.id.tv_username)TextView tvUsername;//用户名
    @BindView(R.id.tv_address)TextView tvAddress;//地址
    @BindView(R.id.tv_phone)TextView tvPhone;//电话
    //图片部分
    @BindView(R.id.rl_image_wireframe)ImageView rlImageWireframe;//图片虚线框
    @BindView(R.id.fl_image_edit)FrameLayout flImageEdit;//编辑按钮
    /**
     * Both a cropped photo and a loaded promotion picture are set as this layout's background, not
     * as an image source.
     */
    @BindView(R.id.image_phone)RelativeLayout imagePhone;//上传的手机图片
    @BindView(R.id.rl_image_show)FrameLayout rlImageShow;//图片所在布局
    //商品名称部分
    @BindView(R.id.rl_commname_wireframe)RelativeLayout rlCommnameWireframe;//商品名称虚线框
    @BindView(R.id.fl_commname_edit)FrameLayout flCommnameEdit;//编辑按钮
    @BindView(R.id.tv_show_commname)TextView tvShowCommname;//商品名称
    @BindView(R.id.rl_show_commname)FrameLayout rlShowCommname;//商品名称所在布局
    //标题内容部分
    @BindView(R.id.rl_subject_wireframe)RelativeLayout rlSubjectWireframe;//标题内容虚线框
    @BindView(R.id.tv_show_headline)TextView tvShowHeadline;//宣传标题
    @BindView(R.id.tv_show_content)TextView tvShowContent;//宣传内容
    @BindView(R.id.fl_subject_edit)FrameLayout flSubjectEdit;//编辑按钮
    @BindView(R.id.rl_show_subject)FrameLayout rlShowSubject;//标题内容所在布局
    //编辑图片部分
    @BindView(R.id.rl_image_show1)FrameLayout rlImageShow1;
    //编辑商品名称部分
    @BindView(R.id.rl_show_commname1)FrameLayout rlShowCommname1;
    //编辑标题内容部分
    @BindView(R.id.rl_show_subject1)FrameLayout rlShowSubject1;
    //精品推广+商品名称编辑
    @BindView(R.id.rl_theme_commodity)RelativeLayout rlThemeCommodity;
    /**
     * Holds the product name in wizard step 0 and again when the name section is reopened. Its
     * text when confirmed is what tvShowCommname displays.
     */
    @BindView(R.id.et_content_commodity)EditText etContentCommodity;//商品名称
    //模块
    @BindView(R.id.rl_theme3)View rlTheme3;//预览完成模块
    @BindView(R.id.rl_theme4)View rlTheme4;//上一步/下一步按钮模块
    @BindView(R.id.rl_theme5)View rlTheme5;//编辑完成模块
    @BindView(R.id.rl_theme6)View rlTheme6;//添加图片模块
    @BindView(R.id.rl_theme7)View rlTheme7;//添加标题模块
    //展示整个模块
    @BindView(R.id.ll_show_module)RelativeLayout llShowModule;//展示模块部分
    /**
     * Content of the photo-source popup. setListener reads its three click targets, so
     * initPopwindow must have inflated it before then.
     */
    private View viewInflater;//布局
    private PopupWindow window;
    /**
     * Found in initRlTheme5 and given the translucent background in initView. initView therefore
     * calls initRlTheme5 before setting that background.
     */
    RelativeLayout rlBjColor;
    //模块三
    CheckBox imageBtnState;//开关图标
    //模块六
    ImageView imageAdd;//添加图片
    //模块七
    EditText etTitle;//标题
    EditText etContentDescribe;//内容描述
    //模块五
    LinearLayout llDelete;//删除
    LinearLayout llPush;//推送
    LinearLayout llCompile;//编辑
    /**标记模块*/
    private int page=0;
    private Intent intent=null;
    /**
     * Shared with CropHelper through getCropParams and configured once in initCropParams.
     * refreshUri runs before each camera or album request and after each compress, cancel or
     * failure callback.
     */
    private CropParams mCropParams;
    /**
     * These two codes must match the cases in the permission proxy: 2 routes to the storage
     * handlers and 3 to the camera handlers.
     */
    private static final int REQUECT_CODE_SDCARD = 2;//存储卡权限
    private static final int REQUECT_CODE_CAMERA = 3;//相机权限
    /**
     * Set only in onPhotoCropped. Wizard step 1 advances only when this is non-empty.
     */
    private String picturePath;
    /**
     * Base64 text of the saved photo file; null means no new photo was picked on this screen. It
     * decides whether save-as uploads a fresh "phone" entry, whether imageResult falls back to
     * imgCardUpdate, and whether onDestroy clears the crop cache.
     */
    private String imgCard;//图片
    /**
     * Null in a fresh wizard. It is set from the intent in edit mode, or by showContext after the
     * first save, and is passed to each presenter call that targets an existing promotion.
     */
    private String promotionID;//活动ID
    /**
     * The screenshot result. In the create path it is written on a worker thread, and
     * handleMessage reads it back from the message object.
     */
    private String domain=null;
    /**
     * Picture reference from the loaded details. imageResult submits it instead of an uploaded
     * phone image when imgCard is null or empty.
     */
    private String imgCardUpdate;//更新图片
    private DetailsEntity detailsEntity;//详情实体类
    /**
     * Upload payload with the keys "phone" and "thumbnail". It is created in setupViews, so no
     * photo or screenshot result may arrive before that.
     */
    private Map<String,String> mAllImage=null;
    /**
     * Selects the branch showContext takes after a save: "1" follows a wizard save, and any other
     * value takes the edit path.
     */
    private String stamp = "0";//1、创建 2、编辑
    /**
     * Promotion status sent with every status and submit request. The rlTheme3 switch, tvRight
     * clicks, loaded details, showContext and the confirm dialog in popupUI all overwrite it.
     */
    private String indicate = "1";//1推广状态 2下架状态
    /**
     * Records which section the "确定" button applies to: "1" is the product name, "2" the photo,
     * "3" the headline and text. It is set when a section is tapped.
     */
    private String compileMark="0";//编辑标识
    /**
     * Message id obtained from HandlerUtil; handleMessage acts only on messages carrying this id.
     */
    private int tagComplete = HandlerUtil.generateId();//截图线程标记
    /**
     * Cleared when a save starts and set again in popupUI or showContext. While it is false,
     * further save clicks are ignored, so one pending save cannot be started twice.
     */
    private boolean requestMark=true;//网络请求标记

    /**
     * Carries the screenshot result from the worker threads back to handleMessage.
     */
    private HandlerUtil.StaticHandler handler = new HandlerUtil.StaticHandler(this);

    @Override
    public void handleMessage(Message msg) {
        // Only the screenshot message is handled. Its string becomes the "thumbnail" entry, and
        // the whole map goes to imageUloading, with or without a "phone" entry depending on the
        // path that started the save.
        if(msg.what == tagComplete){
            domain = (String) msg.obj;
            mAllImage.put("thumbnail",domain);
            mvpPresenter.imageUloading(mAllImage);
        }
    }

    @Override
    protected BoutiquePresenter createPresenter() {
        return new BoutiquePresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_boutique);
        // Binding must happen before initView, which reads the bound fields straight away.
        ButterKnife.bind(this);
        mContext=this;
        // Created before initView so the map exists before any cropped photo or screenshot result
        // arrives.
        mAllImage=new HashMap<>();
        initView();
    }

    /**
     * 方法名：initView
     * 功能描述：初始化界面
     */
    public void initView() {
        // The title-bar views sit inside an included layout, so they are looked up under
        // title_include by hand rather than bound with @BindView.
        btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title=(TextView)findViewById(R.id.title_include).findViewById(R.id.title);
        tvRight=(ImageButton) findViewById(R.id.title_include).findViewById(R.id.tv_right);
        tvCancel=(TextView)findViewById(R.id.title_include).findViewById(R.id.tv_cancel);
        title.setText("精品推广");
        /**用户，地址，电话*/
        tvUsername.setText(SharePreferenceUtil.getString(getApplicationContext(),"merchant_name")+"("+SharePreferenceUtil.getSaveString(getApplicationContext(),"shopname")+")");
        tvAddress.setText(SharePreferenceUtil.getSaveString(getApplicationContext(),"address"));
        tvPhone.setText(SharePreferenceUtil.getSaveString(getApplicationContext(),"shopphone"));
        /**图片,商品名称,标题内容是否可点击*/
        rlImageShow.setEnabled(false);
        rlShowCommname.setEnabled(false);
        rlShowSubject.setEnabled(false);
        /**设置标题加粗*/
        tvShowHeadline.getPaint().setFakeBoldText(true);
        // Each initRlTheme call fills plain fields that setListener and onClick use later.
        // initRlTheme5 must run before the rlBjColor background call below.
        initRlTheme3();
        initRlTheme4();
        initRlTheme5();
        initRlTheme6();
        initRlTheme7();
        /**初始化裁剪信息*/
        initCropParams();
        /**初始化弹窗*/
        initPopwindow();
        /**设置半透明背景*/
        ColorDrawable dw = new ColorDrawable(0x99000000);
        /**设置新背景*/
        rlBjColor.setBackgroundDrawable(dw);
        llShowModule.setBackgroundDrawable(dw);
        // The intent has to be read before initData, because initData picks wizard or edit mode
        // from promotionID.
        getInIntent();
        initData();
    }

    /**
     * 方法名：initRlTheme3
     * 功能描述：精品推广模块
     */
    public void initRlTheme3(){
        // The switch starts checked, which matches indicate's default of "1". Toggling it only
        // rewrites indicate; showContext re-reads isChecked after a wizard save.
        imageBtnState=(CheckBox)findViewById(R.id.rl_theme3).findViewById(R.id.image_btn_state);
        /**开关默认打开*/
        imageBtnState.setChecked(true);
        /**推广状态选择*/
        imageBtnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                if(b){/*1打开 2关闭*/
                    indicate = "1";
                } else {/*关闭状态*/
                    indicate = "2";
                }
            }
        });
    }

    /**
     * 方法名：initRlTheme4
     * 功能描述：上一步/下一步按钮模块
     */
    public void initRlTheme4(){
        // Both buttons live inside the rlTheme4 include. Their starting labels, cancel and next,
        // match wizard step 0.
        btnLast= (Button)findViewById(R.id.rl_theme4).findViewById(R.id.btn_last);
        btnComplete=(Button)findViewById(R.id.rl_theme4).findViewById(R.id.btn_complete);
        btnLast.setText("取消");
        btnComplete.setText("下一步");
    }

    /**
     * 方法名：initRlTheme5
     * 功能描述：添加编辑修改取消删除模块
     */
    public void initRlTheme5(){
        rlBjColor=(RelativeLayout)findViewById(R.id.rl_theme5).findViewById(R.id.rl_bj_color);
        llDelete=(LinearLayout)findViewById(R.id.rl_theme5).findViewById(R.id.ll_delete);
        llPush=(LinearLayout)findViewById(R.id.rl_theme5).findViewById(R.id.ll_push);
        llCompile=(LinearLayout)findViewById(R.id.rl_theme5).findViewById(R.id.ll_compile);
    }

    /**
     * 方法名：initRlTheme6
     * 功能描述：添加图片模块
     */
    public void initRlTheme6(){
        imageAdd =(ImageView) findViewById(R.id.rl_theme6).findViewById(R.id.image_add);
    }

    /**
     * 方法名：initRlTheme7
     * 功能描述：添加标题模块
     */
    public void initRlTheme7(){
        etTitle = (EditText) findViewById(R.id.rl_theme7).findViewById(R.id.et_title);
        etContentDescribe = (EditText) findViewById(R.id.rl_theme7).findViewById(R.id.et_content_describe);
    }

    /**
     * 方法名：initData
     * 功能描述：请求初始数据
     */
    public void initData(){
        // A non-null promotionID means edit mode. The input areas are hidden, the rlTheme5 action
        // row and the promote button are shown, and the card is filled later when details reach
        // ResultUpdateUI.
        if(promotionID != null){//编辑状态
            llShowModule.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            rlThemeCommodity.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            rlImageWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_boutique));
            rlCommnameWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_circular));
            rlSubjectWireframe.setBackgroundResource(R.color.white);
            mvpPresenter.requesDateDetails(promotionID);
        }
    }

    /**
     * 方法名：getInIntent
     * 功能描述：接收活动ID
     */
    public void getInIntent(){
        // Null when the extra is absent, which leaves the screen in create mode.
        promotionID = getIntent().getStringExtra("promotionID");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);//返回
        btnLast.setOnClickListener(this);//取消（上一步）
        tvRight.setOnClickListener(this);//推广
        tvCancel.setOnClickListener(this);//取消
        btnComplete.setOnClickListener(this);//添加下一步/完成/确定/另存为
        imageAdd.setOnClickListener(this);//添加图片
        llDelete.setOnClickListener(this);//删除
        llPush.setOnClickListener(this);//推送
        llCompile.setOnClickListener(this);//编辑
        rlImageShow.setOnClickListener(this);//图片所在布局
        rlShowCommname.setOnClickListener(this);//商品名称所在布局
        rlShowSubject.setOnClickListener(this);//标题内容所在布局
        // These three targets live in the popup content rather than the activity layout, so they
        // are found through viewInflater.
        viewInflater.findViewById(R.id.rl_take_picture).setOnClickListener(this);//拍照
        viewInflater.findViewById(R.id.rl_photo_album).setOnClickListener(this);//相册
        viewInflater.findViewById(R.id.close).setOnClickListener(this);//关闭
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back://返回
                finish();
                break;
            // Goes back one wizard step. At page 0 the screen closes. Pages 1 to 3 restore the
            // previous step's panels and decrement page. Any page above 3 changes nothing.
            case R.id.btn_last://取消/上一步
                if(page == 0){//添加商品名称
                    finish();
                }else if(page == 1){//添加图片编辑商品名称
                    btnLast.setText("取消");
                    rlShowCommname1.setVisibility(View.VISIBLE);
                    rlImageShow1.setVisibility(View.INVISIBLE);
                    rlShowSubject1.setVisibility(View.INVISIBLE);
                    rlThemeCommodity.setVisibility(View.VISIBLE);
                    rlTheme6.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    page--;
                }else if(page == 2){//添加标题内容编辑图片
                    rlShowCommname1.setVisibility(View.INVISIBLE);
                    rlImageShow1.setVisibility(View.VISIBLE);
                    rlShowSubject1.setVisibility(View.INVISIBLE);
                    rlTheme6.setVisibility(View.VISIBLE);
                    rlThemeCommodity.setVisibility(View.GONE);
                    rlTheme7.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    page--;
                }else if(page == 3){//预览编辑标题信息
                    // Leaving the preview undoes the label changes made on reaching it: "完成"
                    // reverts to "下一步", and the back button reads "上一步" again.
                    btnLast.setText("上一步");
                    btnComplete.setText("下一步");
                    rlShowCommname1.setVisibility(View.INVISIBLE);
                    rlImageShow1.setVisibility(View.INVISIBLE);
                    rlShowSubject1.setVisibility(View.VISIBLE);
                    rlTheme7.setVisibility(View.VISIBLE);
                    rlThemeCommodity.setVisibility(View.GONE);
                    rlTheme3.setVisibility(View.GONE);
                    rlTheme6.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    page--;
                }
                break;
            case R.id.tv_right://推广
                // indicate is flipped locally before the request. When popupUI gets result "1", it
                // shows the icon and message for the new value.
                if("1".equals(indicate)){
                    indicate = "2";
                    mvpPresenter.requesDateSetPromotion(promotionID,indicate,"1");
                }else{
                    indicate = "1";
                    mvpPresenter.requesDateSetPromotion(promotionID,indicate,"1");
                }
                break;
            // Abandons an open section edit. The three sections are disabled again, the frames and
            // edit badges are reset, and the saved-card view with the rlTheme5 actions comes back.
            case R.id.tv_cancel://取消
                /**关闭pop*/
                PopwindowUtils.finishPopupWindow();
                /**图片,商品名称,标题内容是否可点击*/
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);
                /**推广状态图片*/
                if("1".equals(indicate)) {
                    // The _nor icon stands for the promoting state "1"; the other icon is used for
                    // every other state.
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
                }else{
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
                }
                /**设置手机虚线为未选中*/
                rlImageWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_boutique));
                /**设置商品名称为虚线*/
                rlCommnameWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_circular));
                /**设置标题内容为虚线*/
                rlSubjectWireframe.setBackgroundResource(R.color.white);
                /**隐藏编辑部分*/
                flImageEdit.setVisibility(View.INVISIBLE);
                flCommnameEdit.setVisibility(View.INVISIBLE);
                flSubjectEdit.setVisibility(View.INVISIBLE);
                /**隐藏编辑模块*/
                llShowModule.setVisibility(View.INVISIBLE);
                /**维护介绍信息模块*/
                rlShowCommname1.setVisibility(View.INVISIBLE);
                rlImageShow1.setVisibility(View.INVISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlTheme5.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                rlThemeCommodity.setVisibility(View.GONE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme4.setVisibility(View.GONE);
                rlTheme6.setVisibility(View.GONE);
                rlTheme7.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.btn_complete://完成编辑
                // The button label selects the mode. "下一步" and "完成" advance the wizard by page,
                // "另存为" saves an edited card, and "确定" confirms one reopened section.
                if("下一步".equals(btnComplete.getText().toString())||"完成".equals(btnComplete.getText().toString())){
                    if(page==0){
                        // Step 0 checks the product name. An empty name shows a prompt, and text
                        // rejected by StandardUtils.isChar shows the six-character message; in
                        // both cases page stays 0.
                        if(!etContentCommodity.getText().toString().isEmpty()){
                            if(StandardUtils.isChar(etContentCommodity.getText().toString())){
                                btnLast.setText("上一步");
                                /**设置商品名称，过长换行*/
                                if(etContentCommodity.getText().toString().length()>3){
                                    String str=etContentCommodity.getText().toString().substring(0,3)+"\n"+etContentCommodity.getText().toString().substring(3,etContentCommodity.getText().toString().length());
                                    tvShowCommname.setText(str);
                                }else{
                                    tvShowCommname.setText(etContentCommodity.getText().toString());
                                }
                                rlShowCommname1.setVisibility(View.INVISIBLE);
                                rlImageShow1.setVisibility(View.VISIBLE);
                                rlShowSubject1.setVisibility(View.INVISIBLE);
                                rlTheme6.setVisibility(View.VISIBLE);
                                rlThemeCommodity.setVisibility(View.GONE);
                                tvRight.setVisibility(View.INVISIBLE);
                                page++;
                            }else{
                                ToastUtil.show(mContext,"只能输入6位中英文字符");
                            }
                        }else{
                            ToastUtil.show(mContext,"请输入商品名");
                        }
                    }else if(page==1){
                        // Step 1 needs a picked photo, and only onPhotoCropped sets picturePath.
                        // The Base64 imgCard becomes the "phone" upload entry.
                        if(!TextUtils.isEmpty(picturePath)){
                            mAllImage.put("phone",imgCard);
                            rlShowCommname1.setVisibility(View.INVISIBLE);
                            rlImageShow1.setVisibility(View.INVISIBLE);
                            rlShowSubject1.setVisibility(View.VISIBLE);
                            rlTheme7.setVisibility(View.VISIBLE);
                            rlThemeCommodity.setVisibility(View.GONE);
                            rlTheme6.setVisibility(View.GONE);
                            tvRight.setVisibility(View.INVISIBLE);
                            page++;
                        }else{
                            ToastUtil.show(mContext,"请添加图片");
                        }
                    }else if(page==2){
                        // Step 2 needs a title of 1 to 15 characters and content of 1 to 50. Each
                        // failed check shows its own message and leaves page unchanged. On success
                        // the label becomes "完成" and the preview with the promote switch appears.
                        if(!etTitle.getText().toString().isEmpty()){
                            if(etTitle.getText().toString().length()<=15){
                                if(!etContentDescribe.getText().toString().isEmpty()){
                                    if(etContentDescribe.getText().toString().length()<=50){
                                        btnComplete.setText("完成");
                                        /**设置宣传标题和内容*/
                                        tvShowHeadline.setText(etTitle.getText().toString());
                                        tvShowContent.setText(etContentDescribe.getText().toString());
                                        rlShowCommname1.setVisibility(View.INVISIBLE);
                                        rlImageShow1.setVisibility(View.INVISIBLE);
                                        rlShowSubject1.setVisibility(View.INVISIBLE);
                                        rlTheme3.setVisibility(View.VISIBLE);
                                        rlThemeCommodity.setVisibility(View.GONE);
                                        rlTheme6.setVisibility(View.GONE);
                                        rlTheme7.setVisibility(View.GONE);
                                        tvRight.setVisibility(View.INVISIBLE);
                                        page++;
                                    }else{
                                        ToastUtil.show(mContext,"输入内容不能超过50字");
                                    }
                                }else{
                                    ToastUtil.show(mContext,"请输入宣传内容");
                                }
                            }else{
                                ToastUtil.show(mContext,"标题不超过15个字");
                            }
                        }else{
                            ToastUtil.show(mContext,"标题不能为空");
                        }
                    }else if(page==3){
                        // Step 3 saves the card. stamp "1" sends showContext down its create
                        // branch. The screenshot runs on a new thread and is posted back through
                        // handler, and requestMark blocks another save until popupUI or
                        // showContext resets it.
                        if(requestMark){
                            showProgress();
                            requestMark = false;
                            stamp="1";/*标记是创建*/
                            /**开启线程截图生成缩略图*/
                            new Thread() {
                                @Override
                                public void run() {
                                    domain = CutImageUtils.getCutImage(mContext, rlCutImage);
                                    handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                                }
                            }.start();
                        }
                    }else{
                        // Handles any page above 3; page reaches 4 after the create branch of
                        // showContext. The wizard restarts at step 0 with the name input and
                        // button row shown.
                        btnLast.setText("取消");
                        btnComplete.setText("下一步");
                        rlThemeCommodity.setVisibility(View.VISIBLE);
                        rlTheme4.setVisibility(View.VISIBLE);
                        rlTheme3.setVisibility(View.GONE);
                        rlTheme5.setVisibility(View.GONE);
                        rlTheme6.setVisibility(View.GONE);
                        rlTheme7.setVisibility(View.GONE);
                        tvRight.setVisibility(View.INVISIBLE);
                        page=0;
                    }
                }else if("另存为".equals(btnComplete.getText().toString())){
                    // Save-as for an edited card. The frames and edit badges are reset to their
                    // plain look before the screenshot below is taken.
                    if(requestMark){
                        showProgress();
                        requestMark = false;
                        /**设置手机虚线为未选中*/
                        rlImageWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_boutique));
                        /**设置商品名称为虚线*/
                        rlCommnameWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_circular));
                        /**设置标题内容为虚线*/
                        rlSubjectWireframe.setBackgroundResource(R.color.white);
                        /**隐藏编辑部分*/
                        flImageEdit.setVisibility(View.INVISIBLE);
                        flCommnameEdit.setVisibility(View.INVISIBLE);
                        flSubjectEdit.setVisibility(View.INVISIBLE);
                        stamp="2";/*标记是编辑*/
                        /**如果更新了图片则上传，没更新则用老图片*/
                        if(imgCard!=null){
                            mAllImage.clear();
                            mAllImage.put("phone",imgCard);
                        }else{
                            mAllImage.remove("thumbnail");
                        }
                        /**截图生成缩略图，再由线程通知上传*/
                        domain = CutImageUtils.getCutImage(mContext, rlCutImage);
                        new Thread() {
                            @Override
                            public void run() {
                                handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                            }
                        }.start();
                    }
                }else if("确定".equals(btnComplete.getText().toString())){
                    // The three sections are re-enabled before validation, whether or not it
                    // passes. Name and headline edits go through their checks first, while a photo
                    // edit goes straight to redactNotarizeUI because onPhotoCropped has already
                    // applied the image.
                    rlImageShow.setEnabled(true);
                    rlShowCommname.setEnabled(true);
                    rlShowSubject.setEnabled(true);
                    /**判断编辑类型*/
                    if("1".equals(compileMark)){/*商品名称*/
                        affirmShowCommname();
                    }else if("2".equals(compileMark)){/*图片*/
                        redactNotarizeUI();
                    }else if("3".equals(compileMark)){/*标题内容*/
                        affirmShowContent();
                    }
                }
                break;
            case R.id.image_add://添加图片
                PopwindowUtils.getInstance(BoutiqueActivity.this, rlTheme4, window, viewInflater, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                break;
            case R.id.rl_take_picture://拍照
                PopwindowUtils.finishPopupWindow();
                // A fresh crop uri is prepared before each request. Camera and storage are
                // requested together under code 3 unless a rationale is reported; the proxy has no
                // rationale handler for code 3.
                mCropParams.refreshUri();
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUECT_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUECT_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album://相册
                PopwindowUtils.finishPopupWindow();
                mCropParams.refreshUri();
                // whyNeedSdCard is the code 2 rationale handler, and it repeats this same storage
                // request.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.close://取消
                PopwindowUtils.finishPopupWindow();
                break;
            case R.id.ll_delete://删除
                // Deletion asks for confirmation first. popupUI handles result "4" by finishing
                // the screen.
                CommonDialog.createDialog(mContext, true, false, true, true, false, true, false)
                        .setTitle("是否删除本条消息？")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                mvpPresenter.requesDateDelete(promotionID);
                            }
                            @Override
                            public void onCancelCallback() {
                            }
                        }).show();
                break;
            case R.id.ll_push://推送
                //粉丝数量不少于50
                if(50<= SharePreferenceUtil.getInt(mContext,"shopFansNumber")){
                    Bundle bundle=new Bundle();
                    bundle.putInt("shopway", 2);
                    bundle.putString("promotionID", promotionID);
                    bundle.putString("searchWord", "");
                    toActivityForResult(PushShopFansTypeActivity.class,bundle,200);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putInt("shopway",2);
                    bundle.putInt("shoptype", 0);
                    bundle.putString("promotionID", promotionID);
                    bundle.putString("searchWord", "");
                    toActivityForResult(PushListFansActivity.class,bundle,200);
                }
                break;
            case R.id.ll_compile://编辑
                CutImageUtils.getCutImage(mContext, rlCutImage);
                /**图片,商品名称,标题内容是否可点击*/
                rlImageShow.setEnabled(true);
                rlShowCommname.setEnabled(true);
                rlShowSubject.setEnabled(true);
                /**显示编辑部分*/
                flImageEdit.setVisibility(View.VISIBLE);
                flCommnameEdit.setVisibility(View.VISIBLE);
                flSubjectEdit.setVisibility(View.VISIBLE);
                // redactNotarizeUI sets the label to "另存为", so the next btnComplete click saves
                // the edited card.
                redactNotarizeUI();
                rlTheme4.setVisibility(View.VISIBLE);
                rlTheme5.setVisibility(View.GONE);
                break;
            // Tapping a section disables all three so only one is open at a time. The tap records
            // the section in compileMark and switches btnComplete to "确定".
            case R.id.rl_image_show://编辑图片
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);
                compileMark="2";
                btnComplete.setText("确定");
                /**编辑完成模块*/
                llShowModule.setVisibility(View.VISIBLE);
                /**维护介绍信息模块*/
                rlShowCommname1.setVisibility(View.INVISIBLE);
                rlImageShow1.setVisibility(View.VISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlTheme6.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlThemeCommodity.setVisibility(View.GONE);
                rlTheme7.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_show_commname://编辑商品名称
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);
                compileMark="1";
                btnComplete.setText("确定");
                // The displayed name may contain the line break added after the third character,
                // so it passes through StandardUtils.disposeChar before it refills the input.
                etContentCommodity.setText(StandardUtils.disposeChar(tvShowCommname.getText().toString()));
                /**编辑完成模块*/
                llShowModule.setVisibility(View.VISIBLE);
                /**维护介绍信息模块*/
                rlShowCommname1.setVisibility(View.VISIBLE);
                rlImageShow1.setVisibility(View.INVISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlThemeCommodity.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlTheme6.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_show_subject://编辑标题内容
                rlImageShow.setEnabled(false);
                rlShowCommname.setEnabled(false);
                rlShowSubject.setEnabled(false);
                compileMark="3";
                btnComplete.setText("确定");
                // The inputs are refilled from the card, so confirming without changes keeps the
                // current text.
                etTitle.setText(tvShowHeadline.getText().toString());
                etContentDescribe.setText(tvShowContent.getText().toString());
                /**编辑完成模块*/
                llShowModule.setVisibility(View.VISIBLE);
                /**维护介绍信息模块*/
                rlShowCommname1.setVisibility(View.INVISIBLE);
                rlImageShow1.setVisibility(View.INVISIBLE);
                rlShowSubject1.setVisibility(View.INVISIBLE);
                rlTheme7.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlThemeCommodity.setVisibility(View.GONE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme6.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 方法名：affirmShowCommname
     * 功能描述：确认商品名称
     */
    public void affirmShowCommname(){
        // Applies the same checks and three-character line break as wizard step 0. On success it
        // returns to the save-as state; on failure it shows a message and the editor stays open.
        if (!etContentCommodity.getText().toString().isEmpty()) {
            if (StandardUtils.isChar(etContentCommodity.getText().toString())) {
                /**设置商品名称，过长换行*/
                if (etContentCommodity.getText().toString().length() > 3) {
                    String str = etContentCommodity.getText().toString().substring(0, 3) + "\n" + etContentCommodity.getText().toString().substring(3, etContentCommodity.getText().toString().length());
                    tvShowCommname.setText(str);
                } else {
                    tvShowCommname.setText(etContentCommodity.getText().toString());
                }
                redactNotarizeUI();
            } else {
                ToastUtil.show(mContext, "仅限6位中英文字符");
            }
        } else {
            ToastUtil.show(mContext, "商品名不能为空");
        }
    }

    /**
     * 方法名：affirmShowContent
     * 功能描述：确认标题内容
     */
    public void affirmShowContent(){
        if(!etTitle.getText().toString().isEmpty()){
            // Uses the same limits as wizard step 2: a title of 1 to 15 characters and content of
            // 1 to 50. The headline and the top-bar title are written before the content is
            // checked.
            if(etTitle.getText().toString().length()<=15){
                /**设置宣传标题和内容*/
                tvShowHeadline.setText(etTitle.getText().toString());
                // Titles of up to six characters show whole in the top bar; longer ones are cut to
                // six characters plus an ellipsis.
                if(etTitle.getText().toString().length()<=6){
                    title.setText(StandardUtils.disposeChar(etTitle.getText().toString()));
                    if(!etContentDescribe.getText().toString().isEmpty()){
                        if(etContentDescribe.getText().toString().length()<=50){
                            tvShowContent.setText(etContentDescribe.getText().toString());
                            redactNotarizeUI();
                        }else{
                            ToastUtil.show(mContext, "输入内容不能超过50字");
                        }
                    }else{
                        ToastUtil.show(mContext, "宣传内容不能为空");
                    }
                }else {
                    title.setText(StandardUtils.disposeChar(etTitle.getText().toString()).substring(0, 6)+"...");
                    if(!etContentDescribe.getText().toString().isEmpty()){
                        if(etContentDescribe.getText().toString().length()<=50){
                            tvShowContent.setText(etContentDescribe.getText().toString());
                            redactNotarizeUI();
                        }else{
                            ToastUtil.show(mContext, "输入内容不能超过50字");
                        }
                    }else{
                        ToastUtil.show(mContext, "宣传内容不能为空");
                    }
                }
            }else{
                ToastUtil.show(mContext, "标题不超过15个字");
            }
        }else{
            ToastUtil.show(mContext, "标题不能为空");
        }
    }

    /**
     * 方法名：redactNotarizeUI
     * 功能描述：编辑确定后的操作（另存为）
     */
    public void redactNotarizeUI(){
        // This is the end state after a confirmed section or a reopened edit. The button now
        // saves, cancel is offered, and every input panel is hidden.
        btnComplete.setText("另存为");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        /**隐藏编辑模块*/
        llShowModule.setVisibility(View.INVISIBLE);
        /**维护介绍信息模块*/
        rlShowCommname1.setVisibility(View.INVISIBLE);
        rlImageShow1.setVisibility(View.INVISIBLE);
        rlShowSubject1.setVisibility(View.INVISIBLE);
        rlThemeCommodity.setVisibility(View.GONE);
        rlTheme3.setVisibility(View.GONE);
        rlTheme6.setVisibility(View.GONE);
        rlTheme7.setVisibility(View.GONE);
        tvRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to CropHelper, with this activity passed as its
        // CropHandler.
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    /**
     * 方法名：initCropParams
     * 功能描述：初始化裁剪信息
     */
    private void initCropParams() {
        int w=this.getWindowManager().getDefaultDisplay().getWidth();
        int h=this.getWindowManager().getDefaultDisplay().getHeight();
        mCropParams = new CropParams(this);
        // The crop aspect is screen width against a fixed 500, so a 1080-pixel-wide screen gives
        // 1080:500. The output size stays 400 by 200 whatever the ratio.
        mCropParams.aspectX = w;
        mCropParams.aspectY = 500;
        mCropParams.outputX = 400;
        mCropParams.outputY = 200;
        mCropParams.enable=true;
        // compress must stay false, because onPhotoCropped processes the bitmap only in that case.
        mCropParams.compress=false;
        mCropParams.noFaceDetection=false;
    }

    @Override
    public void onPhotoCropped(Uri uri, Bitmap bitmap) {
        // Decodes the uri when no bitmap is delivered, shrinks the image with
        // ImageManageUtil.comp, recycles the input bitmap, and saves the result as a JPEG whose
        // path is kept.
        if (!mCropParams.compress){
            if (bitmap == null) {
                bitmap = BitmapUtil.decodeUriAsBitmap(this, uri);
            }
            Bitmap bitmap1 = ImageManageUtil.comp(bitmap);
            bitmap.recycle();
            picturePath = Bitmap2JPEGAndSave.saveBitmap2JPEG(mContext, String.format(".png", System.currentTimeMillis()), bitmap1);
            // The saved file's bytes become imgCard as Base64. A read failure is only printed, and
            // imgCard keeps its previous value.
            try {
                /**字符流*/
                byte[] bytes=(ImageManageUtil.getByte(new File(picturePath)));
                imgCard=new String( Base64.encodeBase64(bytes));
                Log.d("数据","图片"+imgCard);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty path means the file was saved, so the shrunken bitmap is shown.
            // Otherwise the sections are re-enabled and a failure toast appears.
            if(!TextUtils.isEmpty(picturePath)){
                BitmapDrawable drawable = new BitmapDrawable(bitmap1);
                imagePhone.setBackgroundDrawable(drawable);
                // In the wizard, a picked photo moves straight to the headline step and increments
                // page, showing the same panels the next button would. While a photo edit is open,
                // it returns to the save-as state instead.
                if ("下一步".equals(btnComplete.getText().toString()) || "完成".equals(btnComplete.getText().toString())) {//上传图片
                    /**设置手机虚线为未选中*/
                    rlImageWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_boutique));
                    /**设置商品名称为虚线*/
                    rlCommnameWireframe.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bj_circular));
                    /**设置标题内容为虚线*/
                    rlSubjectWireframe.setBackgroundResource(R.color.white);
                    mAllImage.put("phone", imgCard);
                    rlShowCommname1.setVisibility(View.INVISIBLE);
                    rlImageShow1.setVisibility(View.INVISIBLE);
                    rlShowSubject1.setVisibility(View.VISIBLE);
                    rlTheme7.setVisibility(View.VISIBLE);
                    rlThemeCommodity.setVisibility(View.GONE);
                    rlTheme6.setVisibility(View.GONE);
                    tvRight.setVisibility(View.INVISIBLE);
                    page++;
                } else if ("确定".equals(btnComplete.getText().toString())) {
                    redactNotarizeUI();
                }
            }else{
                rlImageShow.setEnabled(true);
                rlShowCommname.setEnabled(true);
                rlShowSubject.setEnabled(true);
                Toast.makeText(mContext, "图片地址获取失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Compression, cancel and failure each refresh the crop uri, just as the camera and album
     * clicks do before a request.
     */
    @Override
    public void onCompressed(Uri uri) {
        mCropParams.refreshUri();
    }

    @Override
    public void onCancel() {
        mCropParams.refreshUri();
    }

    @Override
    public void onFailed(String message) {
        mCropParams.refreshUri();
    }

    /**
     * The crop helper starts its intents through this activity, so their results arrive in
     * onActivityResult.
     */
    @Override
    public void handleIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    protected void onDestroy() {
        // 选择过图片则清除裁剪缓存
        if (imgCard != null) {
            CropHelper.clearCacheDir();
        }
        super.onDestroy();
    }

    /**
     * 方法名：initPopwindow
     * 功能描述：初始化弹窗
     */
    public void initPopwindow() {
        // Inflated with no parent; setListener later attaches its take-picture, album and close
        // targets.
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewInflater = layoutInflater.inflate(R.layout.popwindowlayout_camera, null);
        AutoUtils.autoSize(viewInflater);
        /**让窗体内的view可点击*/
        viewInflater.setFocusable(true);
        viewInflater.setFocusableInTouchMode(true);
    }

    /**
     * 方法名：onRequestPermissionsResult
     * 功能描述：启用权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the annotated methods for the request code, and
        // the proxy routes codes 2 and 3.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 方法名：whyNeedSdCard
     * 功能描述：sd卡权限
     */
    @ShowRequestPermissionRationale(REQUECT_CODE_SDCARD)
    public void whyNeedSdCard() {
        // The rationale for code 2 shows nothing; it simply requests storage again.
        MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        Intent intent = CropHelper.buildCameraIntent(mCropParams);
        // The camera result comes back through onActivityResult under request code 128, while the
        // album uses 127; CropHelper receives both.
        startActivityForResult(intent, 128);
    }

    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdcardSuccess() {
        Intent intent = CropHelper.buildGalleryIntent(mCropParams);
        startActivityForResult(intent, 127);
    }

    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    /**
     * 方法名：ResultUpdateUI
     * 功能描述：更新UI
     */
    @Override
    public void ResultUpdateUI(DetailsEntity detailsEntity) {
        // Fills the card from the loaded details. indicate and the promote icon follow the saved
        // status, and the picture reference is kept in imgCardUpdate for a save made without a new
        // photo.
        indicate = detailsEntity.getIspromoting();
        imgCardUpdate = detailsEntity.getPromotion_pic();
        /**图片*/
        final ViewGroup vg = imagePhone;
        // A custom ViewGroup target puts the loaded drawable into imagePhone's background, where a
        // cropped photo also goes. Loading and failure both show the same icon.
        Glide.with(this)
            .load(detailsEntity.getPromotion_pic())
            .placeholder(R.mipmap.m_baitwo_icon)
            .error(R.mipmap.m_baitwo_icon)
            .into(new ViewTarget<ViewGroup, GlideDrawable>(vg) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    vg.setBackground(resource);
                }
        });
        /**商品名称*/
        if (detailsEntity.getProduct_name().length() > 3) {
            String str = detailsEntity.getProduct_name().substring(0, 3) + "\n" + detailsEntity.getProduct_name().substring(3, detailsEntity.getProduct_name().length());
            tvShowCommname.setText(str);
        } else {
            tvShowCommname.setText(detailsEntity.getProduct_name());
        }
        /**标题*/
        if(detailsEntity.getFilename().length()<=6){
            title.setText(detailsEntity.getFilename());
        }else{
            title.setText(detailsEntity.getFilename().substring(0,6)+"...");
        }
        /**宣传标题*/
        tvShowHeadline.setText(detailsEntity.getTitle());
        /**宣传内容*/
        tvShowContent.setText(detailsEntity.getContent());
        /**1打开*/
        if ("1".equals(detailsEntity.getIspromoting())) {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
        } else {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
        }
    }

    @Override
    public void popupUI(String result) {
        // Any result re-enables saving. "1" confirms a status change, "2" asks whether to mark the
        // promotion as promoting and resends with third argument "2" on OK, "3" only hides
        // progress, and "4" closes the screen.
        requestMark = true;
        if ("1".equals(result)) {//推广/取消
            if ("1".equals(indicate)) {
                ToastUtil.show(mContext,"推广成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                ToastUtil.show(mContext,"已取消成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
        } else if ("2".equals(result)) {
            CommonDialog.createDialog(mContext, true, false, true, true, false, true, false)
                    .setTitle("是否确定将此条活动设置为已推广状态？")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            indicate = "1";
                            mvpPresenter.requesDateSetPromotion(promotionID,indicate,"2");
                        }
                        @Override
                        public void onCancelCallback() {
                            // Declining leaves indicate at "2", the non-promoting state.
                            indicate = "2";
                        }
                    }).show();
        } else if ("3".equals(result)) {
            closeProgress();
        } else if("4".equals(result)){//删除
            finishActivity(this);
        }
    }

    @Override
    public void showContext(String promotionID) {
        // Receives the saved promotion's id, which later delete, push and status actions use.
        // After a wizard save (stamp "1"), the status is re-read from the preview switch;
        // otherwise the current indicate is kept.
        closeProgress();
        requestMark = true;
        this.promotionID=promotionID;
        /**图片,商品名称,标题内容是否可点击*/
        rlImageShow.setEnabled(false);
        rlShowCommname.setEnabled(false);
        rlShowSubject.setEnabled(false);
        if ("1".equals(stamp)) {/*创建*/
            llShowModule.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if (true == imageBtnState.isChecked()) {
                indicate = "1";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                indicate = "2";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            /**标题*/
            if(tvShowHeadline.getText().toString().length()<=6){
                title.setText(tvShowHeadline.getText().toString());
            }else{
                title.setText(tvShowHeadline.getText().toString().substring(0,6)+"...");
            }
            rlThemeCommodity.setVisibility(View.GONE);
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            rlTheme6.setVisibility(View.GONE);
            rlTheme7.setVisibility(View.GONE);
            // page moves from 3 to 4 here, so a later "下一步" or "完成" click with that label restarts
            // the wizard at step 0.
            page++;
        } else {/*编辑*/
            llShowModule.setVisibility(View.INVISIBLE);
            /**维护介绍信息模块*/
            rlShowCommname1.setVisibility(View.INVISIBLE);
            rlImageShow1.setVisibility(View.INVISIBLE);
            rlShowSubject1.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if("1".equals(indicate)){
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            }else{
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            /**标题*/
            if(tvShowHeadline.getText().toString().length()<=6){
                title.setText(tvShowHeadline.getText().toString());
            }else{
                title.setText(tvShowHeadline.getText().toString().substring(0,6)+"...");
            }
            rlThemeCommodity.setVisibility(View.GONE);
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            rlTheme6.setVisibility(View.GONE);
            rlTheme7.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void imageResult(ImageUploadingEntity imageUploadingEntity) {
        // When a new photo was encoded, the phone image comes from the upload response; otherwise
        // the loaded imgCardUpdate is sent. The text is read from the card views, so a product
        // name longer than three characters is submitted with its inserted line break.
        if(imgCard!=null && !"".equals(imgCard)){
            mvpPresenter.submitData(imageUploadingEntity.getData().getPhone(), indicate, tvShowContent.getText().toString(), imageUploadingEntity.getData().getThumbnail(), tvShowHeadline.getText().toString(),tvShowCommname.getText().toString());
        }else{
            mvpPresenter.submitData(imgCardUpdate, indicate, tvShowContent.getText().toString(), imageUploadingEntity.getData().getThumbnail(), tvShowHeadline.getText().toString(),tvShowCommname.getText().toString());
        }
    }
}
