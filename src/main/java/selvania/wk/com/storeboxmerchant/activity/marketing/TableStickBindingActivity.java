/*
 * Lists the merchant's table service stickers page by page and lets the user add, rename, relink
 * and download them. The presenter fetches pages and reports back through the view callbacks,
 * which fill TableStickBindingAdapter and stop the refresh spinners. The flag intent extra picks
 * the mode. Flag 1 shows an edit toggle and no header, while other flags add a header with create
 * and scan-to-bind entries. Scanning runs through a camera permission check and a scan screen
 * started for result. onActivityResult then either asks for a name for a new code or writes the
 * code into the row at mItenPosition.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.TableStickBindingAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingEntity.ListBean;
import selvania.wk.com.storeboxmerchant.entity.merchant.CreateStickQrEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.TableStickBindingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.TableStickBindingPresenter;
import selvania.wk.com.storeboxmerchant.utils.PermissionUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class TableStickBindingActivity extends MvpActivity<TableStickBindingPresenter> implements TableStickBindingView, XRecyclerView.LoadingListener, TableStickBindingAdapter.EditClickListener {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lily_no_stick)
    LinearLayout lilyNoStick;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRfreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.ll_open)
    RelativeLayout ll_open;
    @BindView(R.id.btn_submit_bind_code)
    TextView btnSubmitBindCode;

    private View mHeadView;
    /**
     * pageNum is the page last requested, starting at 1. pages is the total page count from the
     * latest response, and onLoadMore stops once pageNum passes it.
     */
    private int pageNum = 1, pages;
    private TableStickBindingAdapter mAdapter;
    private AlertDialog mAddQRDialog;
    // 二维码弹出框
    private PopupWindow mQRCodePopWindow;
    private View mQRCodeWindowView;
    //bing_code 1021，shop_other_code 1022 拍照扫码
    private static final int SCAN_BING_CODE = 1021, SCAN_SHOP_OTHER_CODE = 1022;
    /**
     * mType is the adapter mode toggled by the cancel button: 2 while editing, 1 after. mFlag is
     * the screen mode from the intent. mTag picks the scan flow: it starts at 0 for binding a new
     * code, and onThreeCodehClick sets it to 1 for linking a code into a row.
     */
    private int mType, mFlag, mTag;
    // 名称，二维码
    private String mName, mCodeNum;
    /**
     * mCount counts resends of a failed rename. mItenPosition is the row that a link-scan result
     * is written into.
     */
    private int mCount, mItenPosition;
    /**
     * Together with mBeforeListBean, this records the latest pending rename; the back checks
     * compare the two to warn about unsaved edits.
     */
    private String mAfterName;
    private TableStickBingEntity.ListBean mBeforeListBean;
    //存储，相机
    private static final int REQUEST_CODE_SDCARD = 2, REQUEST_CODE_CAMERA = 3;
    private AlertDialog changeNameDialog, setCreateStickQrDialog;

    /**
     * The pop-up and header views are inflated before initRecyclerView adds the header. The first
     * page is requested last, once the list can show it. tvCancel starts hidden and is shown again
     * by the list callbacks.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_table_stick_binding);
        ButterKnife.bind(this);
        mFlag = getIntent().getIntExtra("flag", 0);
        tvCancel.setVisibility(View.GONE);
        // Flag 1 gets the order-QR title and an Edit label on the cancel button. Any other flag
        // gets the manage title and a sticker-style label, and the submit button is hidden only
        // for flag 0.
        tvTitle.setText(1 == mFlag ? "设置点单二维码" : "管理");
        tvCancel.setText(1 == mFlag ? "编辑" : "电子服务贴样式");
        btnSubmitBindCode.setVisibility(0 == mFlag ? View.GONE : View.VISIBLE);

        initPopWindow();
        if (1 != mFlag) initHeadView();
        initRecyclerView();
        mvpPresenter.requestTableStickBindingList(pageNum);
    }

    /**
     * The header's two rows start the same flows as the pop-up. One asks the presenter to create a
     * new sticker code, and the other starts the camera scan through checkPermission.
     */
    private void initHeadView() {
        mHeadView = View.inflate(this, R.layout.layout_head_add_tablestick_binding, null);
        AutoUtils.autoSize(mHeadView);
        RelativeLayout rlTableStickElectronic = (RelativeLayout) mHeadView.findViewById(R.id.rl_tablestick_electronic);
        RelativeLayout rlTableStickBinding = (RelativeLayout) mHeadView.findViewById(R.id.rl_tablestick_binding);
        rlTableStickElectronic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.createStickQr();

            }
        });
        rlTableStickBinding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
    }

    /**
     * The layout's view ids name other roles, so the texts are set here. The close view opens the
     * sticker application screen, rl_take_picture scans to bind an existing sticker, and
     * rl_photo_album creates a new code.
     */
    private void initPopWindow() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LayoutInflater inflater = LayoutInflater.from(this);
        mQRCodeWindowView = inflater.inflate(R.layout.popwindowlayout_camera, rootView, false);
        AutoUtils.autoSize(mQRCodeWindowView);
        TextView tvTakePic = (TextView) mQRCodeWindowView.findViewById(R.id.rl_take_picture);
        TextView tvExistingBind = (TextView) mQRCodeWindowView.findViewById(R.id.rl_photo_album);
        TextView tvCreateNew = (TextView) mQRCodeWindowView.findViewById(R.id.close);
        tvCreateNew.setText("申请服务贴");
        tvTakePic.setText("绑定已有服务贴");
        tvExistingBind.setText("新生成服务贴");
        tvCreateNew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRCodePopWindow.dismiss();
                toActivity(TableApplyForActivity.class);

            }
        });
        tvTakePic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRCodePopWindow.dismiss();
                checkPermission();
            }
        });
        tvExistingBind.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mQRCodePopWindow.dismiss();
                mvpPresenter.createStickQr();
            }
        });
    }

    private void showAddQrWindow() {
        if (null == mQRCodePopWindow)
            mQRCodePopWindow = PopwindowUtils.getInstance(this, mQRCodeWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopwindowUtils.showPopWindow(mQRCodePopWindow, tvTitle);
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // mHeadView exists only when initHeadView ran, which setupViews does under the same flag
        // test, so the two tests must stay in step.
        if (1 != mFlag) mRecyclerview.addHeaderView(mHeadView);
        mRecyclerview.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        // Pull-down calls onRefresh, and scrolling to the end calls onLoadMore.
        mRecyclerview.setLoadingListener(this);
    }

    @Override
    protected TableStickBindingPresenter createPresenter() {
        return new TableStickBindingPresenter(this, this);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @OnClick({R.id.btn_back, R.id.btn_submit_bind_code, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Warns before leaving only when the adapter is in edit mode 2 and the latest
                // edited name differs from the stored row's name; otherwise it closes at once.
                // onKeyDown applies the same test to the hardware back key.
                if (null != mAdapter && mAdapter.getmType() == 2 && null != mBeforeListBean && mAfterName != null && !mBeforeListBean.getName().equals(mAfterName))
                    showNoticeDialog("您的绑定服务贴有修改且未保存，是否确定返回", "确定", true);
                else finishActivity(this);
                break;
            case R.id.btn_submit_bind_code:
                // getmList() returning null means there is nothing to submit, so the screen just
                // closes. The same applies before any list response has created mAdapter.
                if (null == mAdapter || null == mAdapter.getmList())
                    finishActivity(this);
                else
                    mvpPresenter.editMealQrUrl(mAdapter.getmList());
                break;
            case R.id.tv_cancel:
                // In flag 1 the button toggles edit mode by its current text. Edit switches the
                // adapter to type 2 and relabels the button Done, and Done switches it back to
                // type 1. The button is shown in this mode only by setTableStickBingEntity, which
                // creates mAdapter first.
                if (1 == mFlag) {
                    if ("编辑".equals(tvCancel.getText().toString())) {
                        tvCancel.setText("完成");
                        mType = 2;
                    } else {
                        tvCancel.setText("编辑");
                        mType = 1;
                    }
                    mAdapter.setmType(mType);
                } else toActivity(QrCodeStyleActivity.class);
                break;
        }
    }

    /**
     * The OK callback closes the activity only when the button label is the confirm text passed by
     * the back checks. The close-labelled notice from setApplyLog does nothing more on OK.
     */
    private void showNoticeDialog(String message, final String btnString, boolean isShowRight) {
        CommonDialog.createDialog(this, true, false, isShowRight, true, btnString).setTitleMediate(message)
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        if (btnString.equals("确定"))
                            finishActivity(TableStickBindingActivity.this);
                    }

                    @Override
                    public void onCancelCallback() {
                    }
                }).show();
    }

    /**
     * Builds the naming dialog once and reuses it, with its title and cancel button hidden. The
     * name it collects is sent with the scanned code held in mCodeNum.
     */
    public void editAddQRName() {
        if (null == mAddQRDialog) {
            View view = getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(view);
            Builder builder = new Builder(this, R.style.LodingDialog);
            builder.setView(view);
            final EditText editText = (EditText) view.findViewById(R.id.poster_name_edit);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            Button btnAdd = (Button) view.findViewById(R.id.submit_name_btn);
            Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            tvTitle.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);

            btnAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field shows a toast and keeps the dialog open. The emptiness test
                    // uses the untrimmed text, while the value sent is trimmed.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        ToastUtil.show(TableStickBindingActivity.this, "请为当前服务贴二维码赐名");
                        return;
                    }
                    mName = editText.getText().toString().trim();
                    mvpPresenter.addQrCode(mCodeNum, mName);
                    // The field is cleared because the same dialog instance is shown again for the
                    // next scan.
                    editText.setText("");
                    mAddQRDialog.dismiss();
                }
            });
            mAddQRDialog = builder.create();
            editText.setHint("请输入服务贴名称");
        }
        mAddQRDialog.show();
    }

    /**
     * With camera permission already held, it opens the scanner at once: mTag 0 uses
     * SCAN_BING_CODE, and any other tag uses SCAN_SHOP_OTHER_CODE. Otherwise it requests camera
     * and storage together under REQUEST_CODE_CAMERA. If MPermissions reports that a rationale
     * should be shown, nothing is requested here.
     */
    private void checkPermission() {
        //点单，关联别人的。tag=0，tag=1
        if (new PermissionUtils().checkCameraPermission(TableStickBindingActivity.this))
            toScanPage(mTag, 0 == mTag ? SCAN_BING_CODE : SCAN_SHOP_OTHER_CODE);
        else if (!MPermissions.shouldShowRequestPermissionRationale(TableStickBindingActivity.this, "android.permission.CAMERA", REQUEST_CODE_CAMERA))
            MPermissions.requestPermissions(TableStickBindingActivity.this, REQUEST_CODE_CAMERA, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Passes the tag to the scan screen, and the request code routes the scan result in
     * onActivityResult.
     */
    private void toScanPage(int tag, int RequestCode) {
        Intent intent = new Intent(TableStickBindingActivity.this, ScanQRTableStickActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        intent.putExtras(bundle);
        startActivityForResult(intent, RequestCode);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        toScanPage(mTag, 0 == mTag ? SCAN_BING_CODE : SCAN_SHOP_OTHER_CODE);
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        showToast("请手动打开摄像头权限");
    }

    /**
     * Only the first result is checked, which is the camera because checkPermission lists it
     * first, so a refused storage permission does not stop the scan. Other request codes get no
     * handling here beyond super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 申请相机权限返回，进入扫码页
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toScanPage(mTag, 0 == mTag ? SCAN_BING_CODE : SCAN_SHOP_OTHER_CODE);
            }
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK. A bind scan shows ll_open and asks for a name before the
        // code is added.
        if (resultCode == RESULT_OK && requestCode == SCAN_BING_CODE) {
            ll_open.setVisibility(View.VISIBLE);
            mCodeNum = data.getStringExtra("code_num");
            editAddQRName();
        } else if (resultCode == RESULT_OK && requestCode == SCAN_SHOP_OTHER_CODE) {
            if (null==data||TextUtils.isEmpty(data.getStringExtra("code_num"))) return;
            // A link scan writes the code into the row chosen in onThreeCodehClick and redraws the
            // list. It returns early when no code came back.
            mAdapter.getmList().get(mItenPosition).setMeal_qr_url(data.getStringExtra("code_num"));
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets to page 1, which setTableStickBingEntity inserts at the top rather than appending.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.requestTableStickBindingList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check and never rolled back. Example: with pages 3 and
        // pageNum 3, it becomes 4, no request is made, and the spinners stop with an all-loaded
        // toast; only a refresh brings it back to 1.
        pageNum++;
        if (pages >= pageNum)
            mvpPresenter.requestTableStickBindingList(pageNum);
        else {
            stopRefresh();
            ToastUtil.show(TableStickBindingActivity.this, "数据已全部加载");
        }
    }

    /**
     * Clears both the pull-to-refresh and the load-more states, so no spinner is left running
     * after a response or the last page.
     */
    private void stopRefresh() {
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }

    @Override
    public void emptyListData(String errorMessage) {
        stopRefresh();
        // Acts only when no rows are shown yet. It sets up an empty adapter so later callbacks and
        // clicks have one, then shows the mode's empty layout: lilyNoStick in flag 1, and
        // otherwise the style button and ll_open. When rows already exist, an empty answer leaves
        // them as they are.
        if (null == mAdapter || mAdapter.getmList().size() <= 0) {
            mAdapter = new TableStickBindingAdapter(TableStickBindingActivity.this);
            mRecyclerview.setAdapter(mAdapter);
            lilyNoStick.setVisibility(1 == mFlag ? View.VISIBLE : View.GONE);
            tvCancel.setVisibility(1 == mFlag ? View.GONE : View.VISIBLE);
            ll_open.setVisibility(1 != mFlag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTableStickBingEntity(TableStickBingEntity tableStickBingEntity) {
        tvCancel.setVisibility(View.VISIBLE);
        // Records the total page count and creates the adapter on the first response.
        pages = tableStickBingEntity.getPages();
        if (mAdapter == null) {
            mAdapter = new TableStickBindingAdapter(TableStickBindingActivity.this);
            mRecyclerview.setAdapter(mAdapter);
        }

        mAdapter.setFlag(mFlag);
        List<TableStickBingEntity.ListBean> list = new ArrayList<>();
        ListBean bean;
        // Codes already in the adapter are skipped, so overlapping pages or a reload do not
        // duplicate rows. A null list adds none.
        if (tableStickBingEntity.getList() != null)
        for (Iterator<ListBean> iterator = tableStickBingEntity.getList().iterator(); iterator.hasNext(); ) {
            bean = iterator.next();
            if (!mAdapter.getmQRCodeList().contains(bean.getQr_code()))
                list.add(bean);
        }
        // Page 1 goes in through addTopData and later pages through addData. setmType is then
        // called again with the current mode after the rows change.
        if (pageNum == 1)
            mAdapter.addTopData(list);
        else mAdapter.addData(list);
        stopRefresh();
        mAdapter.setmType(mType);
    }

    @Override
    public void addQrCodeIsSucceed(boolean addSucceed, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage))
            ToastUtil.show(TableStickBindingActivity.this, errorMessage);
        // A success reloads from page 1 so the new code appears, and the duplicate filter keeps
        // existing rows from repeating. The scanned code and name are cleared either way.
        if (addSucceed) {
            pageNum = 1;
            mvpPresenter.requestTableStickBindingList(pageNum);
        }
        mName = null;
        mCodeNum = null;
    }

    @Override
    public void editCodeIsSucceed(boolean editSucceed, String errorMessage, TableStickBingEntity.ListBean listBean, int position) {
        // The message is toasted only while mCount is 0. On failure the same edit is resent while
        // mCount is below 2. Example: a fail at mCount 0 toasts and resends with mCount 1, a
        // second fail resends with mCount 2, and a third fail sends nothing. A success writes
        // mAfterName into the row and resets mCount.
        if (mCount < 1)
            ToastUtil.show(TableStickBindingActivity.this, errorMessage);
        if (!editSucceed) {
            if (mCount < 2) {
                mCount++;
                mvpPresenter.editQrCode(listBean, position);
            }
        } else {
            mAdapter.getmList().get(position).setName(mAfterName);
            mAdapter.notifyDataSetChanged();
            mCount = 0;
        }
    }

    @Override
    public void setApplyLog(boolean succeed, String message) {
        // On success the notice's button is labelled close, which showNoticeDialog does not treat
        // as a reason to finish. On failure only the message is shown.
        if (succeed)
            showNoticeDialog("您的申请已提交店立方平台，我们的专业人员会在1--3个工作日电话联系您", "关闭", false);
        else
            ToastUtil.show(TableStickBindingActivity.this, message);
    }

    @Override
    public void editMealQrUrl(boolean b, String errorMessage) {
        // The message is toasted either way, and the screen closes only when the list was saved.
        ToastUtil.show(TableStickBindingActivity.this, errorMessage);
        if (b)
            finishActivity(TableStickBindingActivity.this);
    }

    @Override//生成服务贴
    public void setCreateStickQr(final CreateStickQrEntity.DataBean dataBean) {
        Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_create_qr, null, false);
        AutoUtils.autoSize(view);
        builder.setView(view);
        final EditText edCodeName = (EditText) view.findViewById(R.id.ed_code_name);
        final ImageView headImg = (ImageView) view.findViewById(R.id.iv_create);
        headImg.setVisibility(View.VISIBLE);
        Glide.with(this).load(dataBean.getStick_img()).placeholder(R.mipmap.fang_default_icon).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                headImg.setImageDrawable(resource);
            }
        });
        TextView tvCode = ((TextView) view.findViewById(R.id.tv_code));
        tvCode.setText(dataBean.getQr_code());
        tvCode.setVisibility(View.GONE);
        view.findViewById(R.id.tv_binding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edCodeName.getText().toString())) ToastUtil.show(TableStickBindingActivity.this, "请输入服务贴名称");
                else {
                    setCreateStickQrDialog.dismiss();
                    mvpPresenter.addQrCode(dataBean.getQr_code(), edCodeName.getText().toString());
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCreateStickQrDialog.dismiss();
            }
        });
        // The field is assigned before show, so the click handlers, which run later, dismiss this
        // same dialog.
        setCreateStickQrDialog = builder.create();
        setCreateStickQrDialog.show();
    }

    @Override //完成
    public void onItemClick(final int position, ListBean bean) {
        // Sends the row as it now stands to the presenter, and the answer comes back to
        // editCodeIsSucceed with the same position.
        mvpPresenter.editQrCode(bean, position);
    }

    @Override //EditText焦点
    public void onFinishClick(int position, ListBean mBeforeListBean, String mAfterName) {
        // Only records the row's prior state and the new text, and sends nothing. The back checks
        // use these to detect an unsaved rename.
        this.mAfterName = mAfterName;
        this.mBeforeListBean = mBeforeListBean;

    }

    @Override//扫码关联
    public void onThreeCodehClick(int position, ListBean bean) {
        // Setting mTag to 1 sends the scan result to the link branch of onActivityResult and into
        // this row.
        mTag = 1;
        mItenPosition = position;
        checkPermission();
    }

    @Override//编辑
    public void onItemeEditClick(final int position, final ListBean bean) {
        setChangeNameDialog(bean, position);
    }

    /**
     * Reuses the create-QR layout as a rename dialog, prefilled with the row's name and code. On
     * confirm the new name goes into mAfterName and onto the passed bean before editQrCode is
     * called. editCodeIsSucceed later copies mAfterName into the adapter row.
     */
    private void setChangeNameDialog(final ListBean listBean, final int position) {
        Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_create_qr, null, false);
        AutoUtils.autoSize(view);
        builder.setView(view);
        TextView tvTitle = ((TextView) view.findViewById(R.id.tv_name));
        final EditText edCodeName = (EditText) view.findViewById(R.id.ed_code_name);
        TextView tvCode = ((TextView) view.findViewById(R.id.tv_code));
        TextView tvBinding = ((TextView) view.findViewById(R.id.tv_binding));
        TextView tvBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        tvTitle.setText("修改服务贴名称");
        tvBinding.setText("确定");
        edCodeName.setText(listBean.getName());
        tvCode.setText(listBean.getQr_code());
        tvBinding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edCodeName.getText().toString())) ToastUtil.show(TableStickBindingActivity.this, "请输入服务贴名称");
                else {
                    changeNameDialog.dismiss();
                    mAfterName = edCodeName.getText().toString();
                    listBean.setName(edCodeName.getText().toString());
                    mvpPresenter.editQrCode(listBean, position);
                }
            }
        });
        tvBtnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != changeNameDialog && changeNameDialog.isShowing()) changeNameDialog.dismiss();
            }
        });
        // Assigned before show so the click handlers close this same instance.
        changeNameDialog = builder.create();
        changeNameDialog.show();
    }

    @Override
    public void onItemDownClick(int position, ListBean mBeforeListBean) {
        // Keeps the row so the grant callback knows which code to render, then requests storage
        // under REQUEST_CODE_SDCARD. When a rationale is due, the request is made from
        // whyNeedSdCard instead.
        this.mBeforeListBean = mBeforeListBean;
        if (!MPermissions.shouldShowRequestPermissionRationale(TableStickBindingActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", REQUEST_CODE_SDCARD))
            MPermissions.requestPermissions(TableStickBindingActivity.this, REQUEST_CODE_SDCARD, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // Uses whichever row onItemDownClick or onFinishClick stored last, since both write
        // mBeforeListBean.
        mvpPresenter.createStickImg(mBeforeListBean.getQr_code());
    }

    /**
     * 需要说明权限用途时，直接再次申请
     */
    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(TableStickBindingActivity.this, REQUEST_CODE_SDCARD, "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        ToastUtil.show(TableStickBindingActivity.this, "请手动打开读写权限");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same unsaved-rename check as btn_back. Returning true consumes the
        // key, so the activity stays open while the dialog is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != mAdapter && mAdapter.getmType() == 2 && null != mBeforeListBean && mAfterName != null && !mBeforeListBean.getName().equals(mAfterName)) {
            showNoticeDialog("您的绑定服务贴有修改且未保存，是否确定返回", "确定", true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
