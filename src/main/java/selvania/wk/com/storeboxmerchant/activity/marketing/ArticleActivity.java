/*
 * Lets a merchant write a text article of up to 200 characters, preview it, give it a title and
 * save it, and then delete it, push it or switch its promotion on or off. onClick changes which
 * template panels (rlTheme1 to rlTheme5) and preview layers are visible. Saving asks
 * EditDialogActivity for a title, then captures rlCutImage through CutImageUtils on a worker
 * thread. The result comes back through the handler and goes to the presenter for upload. The view
 * callbacks imageResult, showContext and popupUI carry the flow on, while stamp, indicate, text,
 * promotionID and requestMark hold the state shared between these steps.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ArticleView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ArticlePresenter;
import selvania.wk.com.storeboxmerchant.utils.CutImageUtils;
import selvania.wk.com.storeboxmerchant.utils.EditDialogActivity;
import selvania.wk.com.storeboxmerchant.utils.HandlerUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * Serves as the presenter's view, as the click listener for every clickable control, and as the
 * receiver of messages posted through its own static handler.
 */
public class ArticleActivity extends MvpActivity<ArticlePresenter> implements ArticleView, View.OnClickListener, HandlerUtil.MessageListener {

    @BindView(R.id.rl_cut_image)
    RelativeLayout rlCutImage;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.rl_content_wireframe)
    RelativeLayout rlContentWireframe;
    @BindView(R.id.tv_show_content)
    TextView tvShowContent;
    @BindView(R.id.fl_content_edit)
    FrameLayout flContentEdit;
    @BindView(R.id.fl_show_content)
    FrameLayout flShowContent;
    @BindView(R.id.ll_show_module1)
    RelativeLayout llShowModule1;
    @BindView(R.id.ll_show_module2)
    RelativeLayout llShowModule2;
    @BindView(R.id.rl_theme1)
    View rlTheme1;//添加文本内容
    @BindView(R.id.rl_theme2)
    View rlTheme2;//下一步
    @BindView(R.id.rl_theme3)
    View rlTheme3;//选择封面
    @BindView(R.id.rl_theme4)
    View rlTheme4;//上一步 完成
    @BindView(R.id.rl_theme5)
    View rlTheme5;//底部按钮save

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    RelativeLayout rlBjColor;//底部背景色
    private LinearLayout btnBack;
    private TextView title;
    private ImageButton tvRight;//右边开关
    private TextView tvCancel;//右边按钮取消
    EditText etContent; //文本内容
    Button btnNext;//下一步
    Button btnLast;//上一步
    Button btnComplete;//完成
    CheckBox imageBtnState;//开关
    LinearLayout llDelete;
    LinearLayout llPush;
    LinearLayout llCompile;
    private Intent intent = null;
    private Context mContext;
    private Object domain = null;
    private Map<String, Object> mAllImage = null;
    /**
     * showContext treats "1" as the finished layout and any other value as the layout for leaving
     * edit mode.
     */
    private String stamp = "0";//标识 0新建 1完成 2另存为
    /**
     * Besides being sent to the presenter, indicate chooses which icon tvRight shows: "1" gets
     * m_tuiguang_icon_nor and anything else gets m_tuiguang_icon.
     */
    private String indicate = "1";//标识是否推广 1已推广 2未推广
    private String text;
    private String promotionID;
    /**
     * Set to false when a title dialog opens. It is set back to true when the dialog is cancelled,
     * when the title is too long, and in popupUI and showContext, so repeated taps cannot start a
     * second save.
     */
    private boolean requestMark = true;//标识是否结束请求
    /**
     * A unique message id, so handleMessage reacts only to the capture result posted by this
     * activity's worker threads.
     */
    private int tagComplete = HandlerUtil.generateId();
    private HandlerUtil.StaticHandler handler = new HandlerUtil.StaticHandler(this);

    @Override
    public void handleMessage(Message msg) {
        // The captured value is stored under "thumbnail" and the whole map goes to imageUloading.
        // After save-as the map was cleared first; after complete, any earlier thumbnail key is
        // simply overwritten.
        if (msg.what == tagComplete) {
            domain = msg.obj;
            Log.d("shujusno", domain + "");
            mAllImage.put("thumbnail", domain);
            mvpPresenter.imageUloading(mAllImage);
        }
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return new ArticlePresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        mContext = this;
        mAllImage = new HashMap<>();
        // initView reads the annotated fields, so it has to run after ButterKnife.bind has filled
        // them in.
        initView();
    }

    public void initView() {

        // The title-bar controls sit inside title_include and are looked up by hand rather than
        // bound by annotation.
        btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
        tvRight = (ImageButton) findViewById(R.id.title_include).findViewById(R.id.tv_right);
        tvCancel = (TextView) findViewById(R.id.title_include).findViewById(R.id.tv_cancel);

        title.setText("文本");
        // Shows "merchant name(shop name)", built from two stored strings that are read with
        // different getters.
        tvUsername.setText(SharePreferenceUtil.getString(getApplicationContext(), "merchant_name")+"("+SharePreferenceUtil.getSaveString(getApplicationContext(), "shopname")+")");
        tvAddress.setText(SharePreferenceUtil.getSaveString(getApplicationContext(), "address"));
        tvPhone.setText(SharePreferenceUtil.getSaveString(getApplicationContext(), "shopphone"));
        tvFans.getPaint().setFakeBoldText(true); // 加粗
        // setListener uses the controls found by these lookups, so they must be looked up before
        // it runs.
        initRlTheme1();//添加文本内容
        initRlTheme2();//下一步
        initRlTheme3();//选择封面
        initRlTheme4();//上一步 完成
        initRlTheme5();//底部按钮save
        // The preview stays untappable until ll_compile turns on edit mode, so a tap on
        // fl_show_content cannot reopen the editor before then.
        flShowContent.setEnabled(false);

        // rlBjColor is painted again here, so it ends up with this 0x99 alpha instead of the 0xb0
        // set earlier in initRlTheme5.
        ColorDrawable colDraw = new ColorDrawable(0x99000000);
        rlBjColor.setBackgroundDrawable(colDraw);
        llShowModule1.setBackgroundDrawable(colDraw);
        llShowModule2.setBackgroundDrawable(colDraw);
        // promotionID must be read from the intent before initData, which uses it to tell an
        // existing article from a new one.
        getInIntent();
        initData();
    }

    public void initRlTheme1() {
        //模板1 添加文本内容
        etContent = (EditText) findViewById(R.id.rl_theme1).findViewById(R.id.et_content);
    }

    public void initRlTheme2() {
        //模板1 下一步
        btnNext = (Button) findViewById(R.id.rl_theme2).findViewById(R.id.btn_next);
    }

    public void initRlTheme3() {
        //模板2 选择封面
        imageBtnState = (CheckBox) findViewById(R.id.rl_theme3).findViewById(R.id.image_btn_state);
        // The box starts checked, so a new article is treated as promoted ("1") unless the user
        // unchecks it.
        imageBtnState.setChecked(true);
        imageBtnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    indicate = "1";
                } else {
                    indicate = "2";
                }
            }
        });
    }

    public void initRlTheme4() {
        //模板2 上一步 完成
        btnLast = (Button) findViewById(R.id.rl_theme4).findViewById(R.id.btn_last);
        btnComplete = (Button) findViewById(R.id.rl_theme4).findViewById(R.id.btn_complete);
    }

    public void initRlTheme5() {
        rlBjColor = (RelativeLayout) findViewById(R.id.rl_theme5).findViewById(R.id.rl_bj_color);
        llDelete = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_delete);
        llPush = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_push);
        llCompile = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_compile);
        ColorDrawable colDraw = new ColorDrawable(0xb0000000);
        rlBjColor.setBackgroundDrawable(colDraw);
    }

    public void initData() {
        // When an id is present, the screen shows the bottom action bar and promotion toggle,
        // hides the text editor and requests the details, which ResultUpdateUI then fills in. With
        // no id, the layout's default new-article state remains.
        if (promotionID != null) {
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            llShowModule1.setVisibility(View.INVISIBLE);
            rlTheme1.setVisibility(View.GONE);
            rlTheme2.setVisibility(View.GONE);
            mvpPresenter.requesDateDetails(promotionID);
        }
    }

    public void getInIntent() {
        promotionID = getIntent().getStringExtra("promotionID");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnLast.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llPush.setOnClickListener(this);
        llCompile.setOnClickListener(this);
        flShowContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_complete:
                // Only one title dialog may be open at a time; onActivityResult or a callback sets
                // the flag back.
                if (requestMark == true) {
                    requestMark = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("edit", text);
                    Intent intent = new Intent(mContext, EditDialogActivity.class);
                    intent.putExtras(bundle);
                    // Request code 22 marks the "complete" path in onActivityResult.
                    startActivityForResult(intent, 22);
                }
                break;
            case R.id.btn_last:
                // Goes from the preview and cover step back to text entry.
                llShowModule1.setVisibility(View.VISIBLE);
                llShowModule2.setVisibility(View.INVISIBLE);
                rlTheme1.setVisibility(View.VISIBLE);
                rlTheme2.setVisibility(View.VISIBLE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme4.setVisibility(View.GONE);
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_next:
                // The label on btnNext selects the action. "下一步" or "完成" checks the text and moves
                // on to the preview. "确定", which is set by tapping the preview, applies the edit
                // and changes the label to "另存为". "另存为" opens the title dialog with request code
                // 21.
                if ("下一步".equals(btnNext.getText().toString()) || "完成".equals(btnNext.getText().toString())) {
                    // Example: empty input shows a toast, 201 characters shows the length toast,
                    // and 1 to 200 characters are copied to the preview.
                    if (!etContent.getText().toString().isEmpty()) {
                        if (etContent.getText().toString().length() <= 200) {
                            tvShowContent.setText(etContent.getText().toString());
                            llShowModule1.setVisibility(View.INVISIBLE);
                            llShowModule2.setVisibility(View.VISIBLE);
                            rlTheme3.setVisibility(View.VISIBLE);
                            rlTheme4.setVisibility(View.VISIBLE);
                            rlTheme1.setVisibility(View.GONE);
                            rlTheme2.setVisibility(View.GONE);
                            rlTheme5.setVisibility(View.GONE);
                            tvRight.setVisibility(View.INVISIBLE);

                        } else {
                            ToastUtil.show(mContext, "字数不得超过200字");
                        }

                    } else {
                        ToastUtil.show(mContext, "输入内容不能为空");
                    }
                } else if ("确定".equals(btnNext.getText().toString())) {
                    btnNext.setText("另存为");
                    // If the input is empty, the previous preview text is kept.
                    if (!etContent.getText().toString().isEmpty()) {
                        tvShowContent.setText(etContent.getText().toString());
                    }
                    tvCancel.setVisibility(View.VISIBLE);
                    tvCancel.setText("取消");
                    llShowModule1.setVisibility(View.INVISIBLE);
                    rlTheme1.setVisibility(View.INVISIBLE);
                } else if ("另存为".equals(btnNext.getText().toString())) {
                    if (requestMark == true) {
                        requestMark = false;
                        Bundle bundle = new Bundle();
                        bundle.putString("edit", text);
                        Intent intent = new Intent(mContext, EditDialogActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 21);
                    }
                }

                break;
            case R.id.fl_show_content:
                // Tapping the preview, which is possible only after ll_compile, reopens the editor
                // filled with the current preview text.
                btnNext.setText("确定");
                etContent.setText(tvShowContent.getText().toString());
                llShowModule1.setVisibility(View.VISIBLE);
                rlTheme1.setVisibility(View.VISIBLE);
                rlTheme2.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_compile:
                CutImageUtils.getCutImage(mContext, rlCutImage);
                // Switches to edit mode: the preview becomes tappable, the edit frame and the
                // cancel button appear, and the bottom bar hides.
                flShowContent.setEnabled(true);
                flContentEdit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_delete:
                CommonDialog.createDialog(mContext, true, false, true, true, false, true, false).setTitle("是否删除本条消息？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // The delete request is sent only when the user confirms and uses the
                        // current promotionID; popupUI "4" then finishes the screen.
                        mvpPresenter.requesDateDelete(promotionID);
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
                break;
            case R.id.ll_push:
                // A stored fan count of 50 or more opens PushShopFansTypeActivity; fewer goes
                // straight to PushListFansActivity with shoptype 0. For example, 49 opens the
                // list. Both use request code 200, which onActivityResult does not handle.
                if (50 <= SharePreferenceUtil.getInt(mContext, "shopFansNumber")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopway", 2);
                    bundle.putString("promotionID", promotionID);
                    bundle.putString("searchWord", "");
                    toActivityForResult(PushShopFansTypeActivity.class, bundle, 200);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopway", 2);
                    bundle.putInt("shoptype", 0);
                    bundle.putString("promotionID", promotionID);
                    bundle.putString("searchWord", "");
                    toActivityForResult(PushListFansActivity.class, bundle, 200);
                }
                break;
            case R.id.tv_cancel:
                // Leaves edit mode without saving and restores the bottom bar, with the promotion
                // icon matching indicate.
                flShowContent.setEnabled(false);
                rlContentWireframe.setBackgroundResource(R.color.white);
                rlTheme5.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                if ("1".equals(indicate)) {
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
                } else {
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
                }
                flContentEdit.setVisibility(View.INVISIBLE);
                llShowModule1.setVisibility(View.INVISIBLE);
                rlTheme1.setVisibility(View.INVISIBLE);
                rlTheme2.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // indicate is flipped before the request, and popupUI "1" then picks its toast and
                // icon from the new value.
                if ("1".equals(indicate)) {
                    indicate = "2";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate,"1");
                } else {
                    indicate = "1";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate,"1");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Titles are limited to 11 characters. For example, a 12-character title is refused and
        // requestMark is reset so the user can try again.
        if (requestCode == 21) {//另存为
            if (resultCode == EditDialogActivity.RESULT_EDIT_OK) {
                text = data.getStringExtra("edit");
                if (text.length() <= 11) {
                    showProgress();
                    rlContentWireframe.setBackgroundResource(R.color.white);
                    flContentEdit.setVisibility(View.INVISIBLE);
                    stamp = "2";
                    // Clearing the map leaves only the new thumbnail for this save-as upload.
                    mAllImage.clear();
                    // The capture runs on a worker thread, and its result reaches the presenter
                    // through handleMessage.
                    new Thread() {
                        @Override
                        public void run() {
                            domain = CutImageUtils.getCutImage(mContext, rlCutImage);
                            handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                        }
                    }.start();
                } else {
                    requestMark = true;
                    ToastUtil.show(mContext, "标题不超过11个字");
                }
            } else {
                // The dialog ended without a title, so saving is allowed again.
                requestMark = true;
            }

        } else if (requestCode == 22) {//完成
            if (resultCode == EditDialogActivity.RESULT_EDIT_OK) {
                text = data.getStringExtra("edit");
                if (text.length() <= 11) {
                    showProgress();
                    // Unlike save-as, this path neither clears mAllImage nor hides the edit frame.
                    stamp = "1";
                    new Thread() {
                        @Override
                        public void run() {
                            domain = CutImageUtils.getCutImage(mContext, rlCutImage);
                            handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                        }
                    }.start();
                } else {
                    requestMark = true;
                    ToastUtil.show(mContext, "标题不超过11个字");
                }
            } else {
                requestMark = true;
            }

        }
    }

    @Override
    public void ResultUpdateUI(DetailsEntity entity) {
        indicate = entity.getIspromoting();
        // text keeps the full file name for later title dialogs. The title bar shows at most 6
        // characters followed by "..."; for example, an 8-character name shows its first 6
        // characters and then "...".
        text = entity.getFilename();
        if (entity.getFilename().length() <= 6) {
            title.setText(entity.getFilename());
        } else {
            title.setText(entity.getFilename().substring(0, 6) + "...");
        }
        tvShowContent.setText(entity.getContent());
        if ("1".equals(entity.getIspromoting())) {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
        } else {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
        }
    }

    @Override
    public void popupUI(String text) {
        // Any result from the presenter allows saving again.
        requestMark = true;
        // "1" means the toggle succeeded. "2" asks whether to mark the article as promoted,
        // resending with mode "2" on OK and recording "2" on cancel. "3" only closes the progress
        // display, and "4" finishes the screen.
        if ("1".equals(text)) {
            if ("1".equals(indicate)) {
                ToastUtil.show(mContext, "推广成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                ToastUtil.show(mContext, "已取消成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
        } else if ("2".equals(text)) {
            CommonDialog.createDialog(mContext, true, false, true, true, false, true, false).setTitle("是否确定将此条活动设置为已推广状态？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    indicate = "1";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate, "2");
                }

                @Override
                public void onCancelCallback() {
                    indicate = "2";
                }
            }).show();

        } else if ("3".equals(text)) {
            closeProgress();
        } else if ("4".equals(text)) {
            finishActivity(this);
        }
    }

    @Override
    public void showContext(String promotionID) {
        closeProgress();
        requestMark = true;
        // The saved id is stored so that later delete, push and promotion requests act on this
        // article.
        this.promotionID = promotionID;
        flShowContent.setEnabled(false);
        // After "complete", all editing panels are hidden and indicate is taken again from the
        // cover-step checkbox.
        if ("1".equals(stamp)) {
            llShowModule1.setVisibility(View.INVISIBLE);
            llShowModule2.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            rlTheme1.setVisibility(View.GONE);
            rlTheme2.setVisibility(View.GONE);
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            if (imageBtnState.isChecked() == true) {
                indicate = "1";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                indicate = "2";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            // The title shows StandardUtils.disposeChar(text), cut to 6 characters plus "..."; an
            // empty title shows "未命名文件".
            if (!text.isEmpty()) {
                if (StandardUtils.disposeChar(text).length() <= 6) {
                    title.setText(StandardUtils.disposeChar(text));
                } else {
                    title.setText(StandardUtils.disposeChar(text).substring(0, 6) + "...");
                }
            } else {
                title.setText("未命名文件");
            }
        } else {
            // After save-as, the screen returns to the same viewing layout that tv_cancel
            // restores.
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if ("1".equals(indicate)) {
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            if (!text.isEmpty()) {
                if (StandardUtils.disposeChar(text).length() <= 6) {
                    title.setText(StandardUtils.disposeChar(text));
                } else {
                    title.setText(StandardUtils.disposeChar(text).substring(0, 6) + "...");
                }
            } else {
                title.setText("未命名文件");
            }
            flContentEdit.setVisibility(View.INVISIBLE);
            llShowModule1.setVisibility(View.INVISIBLE);
            rlTheme1.setVisibility(View.INVISIBLE);
            rlTheme2.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }


    }

    @Override
    public void imageResult(String result) {
        // Sends the preview text, the promotion flag, the title and the upload result together as
        // the article's data.
        mvpPresenter.submitData(tvShowContent.getText().toString(), indicate, text, result);
    }
}
