/*
 * Lets the user create, view and manage a link entry. In the create flow, the user types an http
 * or https address, which is loaded into the web view; a title dialog follows, and the string that
 * CutImageUtils.getWebCutImage returns for the page is sent to imageUloading under "thumbnail".
 * imageResult then submits the content. When the activity starts with a promotionID extra, it
 * instead requests that record and shows delete, push, edit and promote controls. The current step
 * exists only as the visibility of the rlTheme panels and the label of btnNext, while indicate,
 * stamp, text and requestMark carry state across onClick, onActivityResult and the presenter
 * callbacks.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.InterlinkageView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.InterlinkagePresenter;
import selvania.wk.com.storeboxmerchant.utils.CutImageUtils;
import selvania.wk.com.storeboxmerchant.utils.EditDialogActivity;
import selvania.wk.com.storeboxmerchant.utils.HandlerUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * Acts as the presenter's view: it receives results through the InterlinkageView callbacks, and
 * the nine controls registered in setListener all share one onClick.
 */
public class InterlinkageActivity extends MvpActivity<InterlinkagePresenter> implements InterlinkageView, View.OnClickListener {
    /**
     * ButterKnife binds these annotated views; the unannotated controls below are looked up by
     * hand inside the included panels by initView and the initRlTheme methods.
     */
    @BindView(R.id.rl_theme_commodity)   RelativeLayout  rlThemeCommodity;
    @BindView(R.id.et_content_commodity) EditText        etContentCommodity;
    @BindView(R.id.rl_theme2)            View            rlTheme2;
    CheckBox                                             imageBtnState;
    @BindView(R.id.rl_theme3)            View            rlTheme3;
    @BindView(R.id.rl_theme4)            View            rlTheme4;
    @BindView(R.id.rl_theme5)            View            rlTheme5;
    @BindView(R.id.ll_show_module)       RelativeLayout  llShowModule;
    @BindView(R.id.wv_message_details)   ProgressWebView wvMessageDetails;
    @BindView(R.id.rl_cut_image)         RelativeLayout  rlCutImage;
    RelativeLayout                                       rlBjColor;
    Button                                               btnNext;
    Button                                               btnLast;
    Button                                               btnComplete;
    LinearLayout                                         llPush;
    LinearLayout                                         llCompile;
    LinearLayout                                         llDelete;

    private Context  mContext;
    private String   promotionID;
    private String   text;
    private TextView title, tvCancel;
    private ImageButton tvRight;
    private LinearLayout btnBack;
    /**
     * Guards the title dialog so that only one save runs at a time: it is set false when a dialog
     * opens and back to true on a cancelled dialog, a refused title or URL, and in popupUI and
     * showContext.
     */
    private boolean     requestMark = true;
    private String      domain      = null; //图片储存路径
    private Intent      intent      = null;
    private Map<String, String> mAllImage = null;
    /**
     * Stays "0" until a title dialog returns; request 21 sets "2" and request 22 sets "1", and
     * showContext treats only "1" as a completion and any other value as a save-as.
     */
    private String stamp = "0";    //区分完成或另存为
    /**
     * The checkbox listener writes "1" when it is checked and "2" when it is not; the promote
     * button flips the value, and ResultUpdateUI overwrites it with the record's flag.
     */
    private String indicate = "1";  //  标识 状态 是否推广
    private int    tagComplete      = HandlerUtil.generateId();

    @Override
    protected InterlinkagePresenter createPresenter() {
        return new InterlinkagePresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // The content view must be set before ButterKnife.bind and before the lookups in initView,
        // and mAllImage must exist before onActivityResult puts into it.
        setContentView(R.layout.activity_interlinkage);
        ButterKnife.bind(this);
        mContext = this;
        mAllImage = new HashMap<>();
        initView();
    }

    /**
     * Finds the title bar controls inside the included title layout, then the panel controls;
     * getInIntent must run before initData, because initData acts only when promotionID has been
     * read.
     */
    public void initView() {
        btnBack = findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
        tvRight = (ImageButton) findViewById(R.id.title_include).findViewById(R.id.tv_right);
        tvCancel = (TextView) findViewById(R.id.title_include).findViewById(R.id.tv_cancel);
        title.setText("链接");
        initRlTheme2();
        initRlTheme3();
        initRlTheme4();
        initRlTheme5();
        ColorDrawable background = new ColorDrawable(0x99000000);
        rlBjColor.setBackgroundDrawable(background);
        llShowModule.setBackgroundDrawable(background);
        getInIntent();
        initData();
        // Consuming every touch stops taps on the overlay from reaching the views underneath it
        // while it is shown.
        llShowModule.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * With an id, the screen opens in view mode: the management panel and promote button are
     * shown, the overlay and URL entry are hidden, and the record is requested. Without an id, the
     * visibilities from the layout are left as they are for the create flow.
     */
    public void initData() {
        if (promotionID != null) {
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            llShowModule.setVisibility(View.INVISIBLE);
            rlThemeCommodity.setVisibility(View.GONE);
            rlTheme2.setVisibility(View.GONE);
            mvpPresenter.requesDateDetails(promotionID);
        }
    }

    /**
     * If the extra is missing, promotionID stays null, and initData then keeps the create flow.
     */
    public void getInIntent() {
        Intent intent = getIntent();
        promotionID = intent.getStringExtra("promotionID");
    }

    public void initRlTheme2() {
        btnNext = (Button) findViewById(R.id.rl_theme2).findViewById(R.id.btn_next);
    }

    /**
     * The checkbox starts checked, which matches the default indicate of "1"; showContext reads
     * isChecked again when a completion finishes.
     */
    public void initRlTheme3() {
        imageBtnState = (CheckBox) findViewById(R.id.rl_theme3).findViewById(R.id.image_btn_state);
        imageBtnState.setChecked(true);
        imageBtnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    indicate = "1";
                } else {
                    indicate = "2";
                }
            }
        });
    }

    public void initRlTheme4() {
        btnLast = (Button) findViewById(R.id.rl_theme4).findViewById(R.id.btn_last);
        btnComplete = (Button) findViewById(R.id.rl_theme4).findViewById(R.id.btn_complete);
    }

    /**
     * Looks up the four controls inside rlTheme5 that setListener and the click handling depend
     * on.
     */
    public void initRlTheme5() {
        rlBjColor = findViewById(R.id.rl_theme5).findViewById(R.id.rl_bj_color);
        llDelete = findViewById(R.id.rl_theme5).findViewById(R.id.ll_delete);
        llPush = findViewById(R.id.rl_theme5).findViewById(R.id.ll_push);
        llCompile = findViewById(R.id.rl_theme5).findViewById(R.id.ll_compile);
        ColorDrawable background = new ColorDrawable(0xb0000000);
        rlBjColor.setBackgroundDrawable(background);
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
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Title bar back: the web view is emptied, its history is cleared, and it is
                // removed from its parent before destroy is called, then the activity finishes;
                // onKeyDown runs the same teardown.
                wvMessageDetails.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                wvMessageDetails.clearHistory();
                ((ViewGroup) wvMessageDetails.getParent()).removeView(wvMessageDetails);
                wvMessageDetails.destroy();
                finishActivity(this);
                break;
            // indicate is flipped before the request, so the request carries the new state;
            // popupUI with "1" then picks the toast and icon from this new value.
            case R.id.tv_right:
                if ("1".equals(indicate)) {
                    indicate = "2";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate, "1");
                } else {
                    indicate = "1";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate, "1");
                }
                break;
            // Leaves the edit mode entered from ll_compile without saving: the management panel
            // and promote button come back with the icon for the current indicate, and the
            // overlay, URL entry and cancel button are hidden.
            case R.id.tv_cancel:
                rlTheme5.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                if ("1".equals(indicate)) {
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
                } else {
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
                }
                llShowModule.setVisibility(View.INVISIBLE);
                rlThemeCommodity.setVisibility(View.INVISIBLE);
                rlTheme2.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            // Enters edit mode for the current record: the URL entry and overlay appear, the
            // management panel hides, and btnNext is relabelled "确定" so that its next click takes
            // the confirm branch.
            case R.id.ll_compile:    //编辑
                CutImageUtils.getWebCutImage(mContext, wvMessageDetails);
                llShowModule.setVisibility(View.VISIBLE);
                rlThemeCommodity.setVisibility(View.VISIBLE);
                rlTheme2.setVisibility(View.VISIBLE);
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                btnNext.setText("确定");
                break;
            // Only the dialog's OK callback sends the delete request for promotionID; cancel does
            // nothing.
            case R.id.ll_delete:    //点击删除
                CommonDialog.createDialog(mContext, true, false, true, true, false, true, false).setTitle("是否删除本条消息？")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                mvpPresenter.requesDateDelete(promotionID);
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        })
                        .show();
                break;
            // The stored fan count chooses the screen: a count of 50 or more opens
            // PushShopFansTypeActivity, while 49 or less opens PushListFansActivity with an extra
            // shoptype of 0. Both carry shopway 2 and the current id.
            case R.id.ll_push:    //推送
                int shopFansNumber = SharePreferenceUtil.getInt(mContext, "shopFansNumber");
                if (50 <= shopFansNumber) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("shopway", 2);
                    bundle5.putString("promotionID", promotionID);
                    bundle5.putString("searchWord", "");
                    toActivityForResult(PushShopFansTypeActivity.class, bundle5, 200);
                } else {
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("shopway", 2);
                    bundle5.putInt("shoptype", 0);
                    bundle5.putString("promotionID", promotionID);
                    bundle5.putString("searchWord", "");
                    toActivityForResult(PushListFansActivity.class, bundle5, 200);
                }
                break;
            // The label of btnNext decides the step: "下一步" or "完成" moves from URL entry to
            // preview, "另存为" starts a save-as, and "确定" confirms an edit. A button with any other
            // label does nothing.
            case R.id.btn_next:
                if ("下一步".equals(btnNext.getText().toString()) || "完成".equals(btnNext.getText().toString())) {
                    // An empty field, or text that URLUtil does not see as starting with an http
                    // or https scheme (such as "example.com"), stops here with a toast and leaves
                    // every panel as it was.
                    if (!etContentCommodity.getText().toString().isEmpty()) {
                        if (URLUtil.isHttpUrl(etContentCommodity.getText().toString()) || URLUtil.isHttpsUrl(etContentCommodity.getText().toString())) {
                            wvMessageDetails.loadUrl(etContentCommodity.getText().toString());
                            //设置适应屏幕
                            wvMessageDetails.getSettings().setUseWideViewPort(true);
                            wvMessageDetails.getSettings().setLoadWithOverviewMode(true);
                            //设置WebView属性，支持JavaScript
                            wvMessageDetails.getSettings().setJavaScriptEnabled(true);
                            wvMessageDetails.setHorizontalScrollBarEnabled(false);//水平不显示
                            wvMessageDetails.setVerticalScrollBarEnabled(false); //垂直不显示
                            wvMessageDetails.setDrawingCacheEnabled(true);     // 让WebView支持保存图片
                        } else {
                            ToastUtil.show(mContext, "请输入正确网址");
                            return;
                        }
                        // Shows the preview step: the overlay, the checkbox panel rlTheme3 and the
                        // panel rlTheme4 with the back and complete buttons, while the URL entry
                        // and management panel are hidden.
                        llShowModule.setVisibility(View.VISIBLE);
                        rlTheme3.setVisibility(View.VISIBLE);
                        rlTheme4.setVisibility(View.VISIBLE);
                        rlThemeCommodity.setVisibility(View.GONE);
                        rlTheme2.setVisibility(View.GONE);
                        rlTheme5.setVisibility(View.GONE);
                        tvRight.setVisibility(View.INVISIBLE);
                    } else {
                        ToastUtil.show(mContext, "输入内容不能为空");
                    }
                } else if ("另存为".equals(btnNext.getText().toString())) {
                    // Clearing requestMark before the dialog opens means repeated taps start only
                    // one dialog; each failing check below sets it back. The dialog is prefilled
                    // with the current title and returns under request code 21.
                    if (requestMark) {
                        requestMark = false;
                        if (!etContentCommodity.getText().toString().isEmpty()) {
                            if (URLUtil.isHttpUrl(etContentCommodity.getText().toString()) || URLUtil.isHttpsUrl(etContentCommodity.getText().toString())) {
                                wvMessageDetails.loadUrl(etContentCommodity.getText().toString());
                                wvMessageDetails.getSettings().setUseWideViewPort(true);
                                wvMessageDetails.getSettings().setLoadWithOverviewMode(true);
                                wvMessageDetails.getSettings().setJavaScriptEnabled(true);
                                wvMessageDetails.setHorizontalScrollBarEnabled(false);
                                wvMessageDetails.setVerticalScrollBarEnabled(false);
                                wvMessageDetails.setDrawingCacheEnabled(true);
                                Bundle bundle = new Bundle();
                                bundle.putString("edit", text);
                                Intent intent = new Intent(mContext, EditDialogActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 21);
                            } else {
                                requestMark = true;
                                ToastUtil.show(mContext, "请输入正确网址");
                            }
                        } else {
                            requestMark = true;
                            ToastUtil.show(mContext, "输入内容不能为空");
                        }
                    }
                } else if ("确定".equals(btnNext.getText().toString())) {
                    // The label is switched first, so the next click takes the "另存为" branch
                    // whatever the URL check below decides; the overlay and URL entry are hidden
                    // in both cases.
                    btnNext.setText("另存为");
                    if (!etContentCommodity.getText().toString().isEmpty()) {
                        if (URLUtil.isHttpUrl(etContentCommodity.getText().toString()) || URLUtil.isHttpsUrl(etContentCommodity.getText().toString())) {
                            wvMessageDetails.loadUrl(etContentCommodity.getText().toString());
                            //设置适应屏幕
                            wvMessageDetails.getSettings().setUseWideViewPort(true);
                            wvMessageDetails.getSettings().setLoadWithOverviewMode(true);
                            //设置WebView属性，支持JavaScript
                            wvMessageDetails.getSettings().setJavaScriptEnabled(true);
                            wvMessageDetails.setHorizontalScrollBarEnabled(false);//水平不显示
                            wvMessageDetails.setVerticalScrollBarEnabled(false); //垂直不显示
                            wvMessageDetails.setDrawingCacheEnabled(true);     // 让WebView支持保存图片
                        } else {
                            ToastUtil.show(mContext, "请输入正确网址");
                        }
                    }
                    llShowModule.setVisibility(View.INVISIBLE);
                    rlThemeCommodity.setVisibility(View.INVISIBLE);
                }
                break;
            // Goes back from preview to URL entry and hides both preview panels; the typed URL and
            // the loaded page stay.
            case R.id.btn_last:
                llShowModule.setVisibility(View.VISIBLE);
                rlThemeCommodity.setVisibility(View.VISIBLE);
                rlTheme2.setVisibility(View.VISIBLE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme4.setVisibility(View.GONE);
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                break;
            // Uses the same one-dialog guard as the "另存为" branch, but the result returns under
            // request code 22, which onActivityResult treats as a completion.
            case R.id.btn_complete:
                if (requestMark) {
                    requestMark = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("edit", text);
                    Intent intent = new Intent(mContext, EditDialogActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 22);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both title dialogs follow the same path. On RESULT_EDIT_OK the returned title is kept in
     * text, and a title of 11 characters or fewer shows progress, sets stamp and sends the page
     * capture to imageUloading. A title of 12 characters is refused with a toast. A refused title
     * or a cancelled dialog resets requestMark so that the button works again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {        // 另存为
            if (resultCode == EditDialogActivity.RESULT_EDIT_OK) {
                text = data.getStringExtra("edit");
                if (text.length() <= 11) {
                    showProgress();
                    stamp = "2";
                    // Only request 21 clears the map, but this class puts only the "thumbnail" key
                    // into it, so in both paths put replaces the old value and the map sent holds
                    // one entry.
                    mAllImage.clear();
                    domain = CutImageUtils.getWebCutImage(mContext, wvMessageDetails);
                    mAllImage.put("thumbnail", domain);
                    mvpPresenter.imageUloading(mAllImage);
                } else {
                    requestMark = true;
                    ToastUtil.show(mContext, "标题不超过11个字");
                }
            } else {
                requestMark = true;
            }
        } else if (requestCode == 22) {  // 完成
            if (resultCode == EditDialogActivity.RESULT_EDIT_OK) {
                text = data.getStringExtra("edit"); //  标题
                if (text.length() <= 11) {
                    showProgress();
                    stamp = "1";
                    domain = CutImageUtils.getWebCutImage(mContext, wvMessageDetails);
                    mAllImage.put("thumbnail", domain);
                    mvpPresenter.imageUloading(mAllImage);
                } else {
                    requestMark = true;
                    ToastUtil.show(mContext, "标题不超过11个字");
                }
            } else {
                requestMark = true;
            }
        }

    }

    /**
     * Fills the view-mode screen from a fetched record: indicate and text take its promotion flag
     * and filename, and the content string is loaded as a URL. The promote icon follows the flag,
     * "1" giving the nor icon.
     */
    @Override
    public void ResultUpdateUI(DetailsEntity requesResultEntity) {
        indicate = requesResultEntity.getIspromoting();
        text = requesResultEntity.getFilename();
        // Titles longer than six characters are cut to six and followed by "..."; for example,
        // "SummerDeals" (11 characters) is shown as "Summer...".
        if (requesResultEntity.getFilename().length() <= 6) {
            title.setText(requesResultEntity.getFilename());
        } else {
            title.setText(requesResultEntity.getFilename().substring(0, 6) + "...");
        }
        wvMessageDetails.loadUrl(requesResultEntity.getContent());
        //设置适应屏幕
        wvMessageDetails.getSettings().setUseWideViewPort(true);
        wvMessageDetails.getSettings().setLoadWithOverviewMode(true);
        //设置WebView属性，支持JavaScript
        wvMessageDetails.getSettings().setJavaScriptEnabled(true);
        wvMessageDetails.setHorizontalScrollBarEnabled(false);//水平不显示
        wvMessageDetails.setVerticalScrollBarEnabled(false); //垂直不显示
        if ("1".equals(requesResultEntity.getIspromoting())) {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
        } else {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
        }
    }

    /**
     * Handles the presenter's coded results, and requestMark is reset for every code, including
     * unlisted ones. With "1", the toast and icon follow the indicate value already set by onClick
     * or by the dialog below; "3" only closes the progress indicator; "4" finishes the activity.
     */
    @Override
    public void popupUI(String judge) {
        requestMark = true;
        if ("1".equals(judge)) {   // 推广状态设置成功
            if ("1".equals(indicate)) {
                ToastUtil.show(mContext, "推广成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                ToastUtil.show(mContext, "已取消成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
        } else if ("2".equals(judge)) {  // 弹框
            // On OK, indicate becomes "1" and the promotion request is sent again with "2" as its
            // third argument instead of the "1" used by the promote button; on cancel, indicate
            // becomes "2" and nothing is sent.
            CommonDialog.createDialog(mContext, true, false, true, true, false, true, false).setTitle("是否确定将此条活动设置为已推广状态？")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            indicate = "1";
                            mvpPresenter.requesDateSetPromotion(promotionID, indicate, "2");
                        }

                        @Override
                        public void onCancelCallback() {
                            indicate = "2";
                        }
                    })
                    .show();
        } else if ("3".equals(judge)) {
            closeProgress();
        } else if ("4".equals(judge)) {
            finishActivity(this);
        }
    }

    /**
     * The id passed in replaces promotionID, so later delete, push and promote requests target
     * this record.
     */
    @Override
    public void showContext(String promotionID) {
        closeProgress();
        requestMark = true;
        this.promotionID = promotionID;
        // A completion moves to view mode, hides all four editing panels, and takes indicate from
        // the checkbox again, so the icon matches what the user ticked during preview.
        if ("1".equals(stamp)) { // 完成
            llShowModule.setVisibility(View.INVISIBLE);
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            rlThemeCommodity.setVisibility(View.GONE);
            rlTheme2.setVisibility(View.GONE);
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
            if (true == imageBtnState.isChecked()) {
                indicate = "1";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                indicate = "2";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            // The title is passed through StandardUtils.disposeChar and cut to six characters plus
            // "..." as in ResultUpdateUI; an empty title shows a fixed placeholder name instead.
            if (!text.isEmpty()) {
                if (StandardUtils.disposeChar(text).length() <= 6) {
                    title.setText(StandardUtils.disposeChar(text));
                } else {
                    title.setText(StandardUtils.disposeChar(text).substring(0, 6) + "...");
                }
            } else {
                title.setText("未命名文件");
            }
        } else { // 另存为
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
            llShowModule.setVisibility(View.INVISIBLE);
            rlThemeCommodity.setVisibility(View.INVISIBLE);
            rlTheme2.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Submits the link with the URL field's current text, indicate, the title in text and the path
     * given here, in that order; this parameter hides the field domain, which holds the value from
     * getWebCutImage.
     */
    @Override
    public void imageResult(String domain) {
        mvpPresenter.submitData(etContentCommodity.getText().toString(),  //内容
                indicate,                   //状态
                text,                       //  标题
                domain);                    //图片路径
    }

    /**
     * The hardware back key runs the same teardown as the title bar back button and finishes the
     * activity; returning false leaves the key event unconsumed, and all other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            wvMessageDetails.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wvMessageDetails.clearHistory();
            ((ViewGroup) wvMessageDetails.getParent()).removeView(wvMessageDetails);
            wvMessageDetails.destroy();
            finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
