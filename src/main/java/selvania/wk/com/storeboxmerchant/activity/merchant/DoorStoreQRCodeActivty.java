/*
 * Screen that shows a shop's QR codes and lets the user set a code's note name, save the code
 * image, or scan and bind a new code. setupViews reads the shop id and has the presenter load the
 * codes, and the presenter fills the views exposed by the getters. Saving and scanning first
 * request runtime permissions. Results pass through onRequestPermissionsResult to the permission
 * library and the proxy, which call the annotated success or failure methods. A scanned code comes
 * back in onActivityResult and is confirmed in a dialog before the presenter binds it.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DoorStroeQRCodeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.DoorStroeQRCodePresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class DoorStoreQRCodeActivty extends MvpActivity<DoorStroeQRCodePresenter> implements DoorStroeQRCodeView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.point_group)
    LinearLayout pointGroup;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.btn_set_note_name)
    TextView btnSetNote;
    @BindView(R.id.btn_save_to_devices)
    TextView btnSaveImage;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.code_operation_layout)
    LinearLayout codeOperaLayout;

    /**
     * Created on the first showPopupWindow and reused after that; setNoteSuccess dismisses it and
     * assumes it exists.
     */
    PopupWindow notePopWindow;
    /**
     * Replaced by a newly built popup on each successful save.
     */
    PopupWindow savePopWindow;
    private EditText noteNameEdit;
    private Button btnSubmitNoteName;
    View noteView;
    /**
     * Shop id from the "shop_id" extra, passed as is to loadQRCode.
     */
    private String mShopId;
    /**
     * Request code used when starting the scanner screen.
     */
    private static final int SCAN_BING_CODE=1021;
    /**
     * Set in setupViews and used for the toast shown when storage is denied.
     */
    private Context mContext;
    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activty_doorstore_qrcode);
        ButterKnife.bind(this);
        mShopId = getIntent().getStringExtra("shop_id");
        tvCancel.setText("添加收款码");
        String groupId= SharePreferenceUtil.getString(this,"group_id");
        // The add button is visible only when the stored group_id is exactly "1" or "1000". For
        // example, "1000" shows it, while "10", an empty value or a missing value hides it.
        tvCancel.setVisibility(TextUtils.isEmpty(groupId)||(!groupId.equals("1")&&!groupId.equals("1000"))?View.GONE:View.VISIBLE);
        mContext=this;
        // The presenter reaches the views through the getters below, so ButterKnife.bind must run
        // before these calls.
        mvpPresenter.setTitle();
        mvpPresenter.loadQRCode(mShopId);
    }


    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSetNote.setOnClickListener(this);
        btnSaveImage.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    protected DoorStroeQRCodePresenter createPresenter() {
        return new DoorStroeQRCodePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_save_to_devices:
                // The request goes out here only when the rationale check returns false. For code
                // 0 the proxy sends the rationale case to requestNeedSdCard, which makes the same
                // storage request.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA,
                        SDCARD_STORAGE)) {
                    MPermissions.requestPermissions(this, SDCARD_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.btn_set_note_name:
                showPopupWindow();
                break;
            case R.id.tv_cancel:
                // Scanning asks for camera and storage together under code 3. Success opens the
                // scanner in requestCallPhoneSuccess and denial shows a toast; code 3 has no
                // rationale handler in the proxy.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA,
                        REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and the scanner is the only screen started for a result
        // here. The scanned value is read from the "code_num" extra.
        if (resultCode == RESULT_OK) {
            final String codeNum=data.getStringExtra("code_num");
            CommonDialog.createDialog(this,true,true,true,true).
                    setTitle("收款二维码信息确认").
                    setMessage("收款码: "+codeNum)
                    .
                    setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                   // The code is bound only after the user confirms; cancel leaves everything
                   // unchanged.
                   mvpPresenter.addShopQr(codeNum);
                }

                @Override
                public void onCancelCallback() {

                }
            }).show();
        }
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // Flag 2 goes into the scanner's extras, and its result comes back to onActivityResult.
        Intent openCameraIntent = new Intent(this, ScanQRTableStickActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 2);
        openCameraIntent.putExtras(bundle);
        startActivityForResult(openCameraIntent, SCAN_BING_CODE);
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "相机打开失败!", Toast.LENGTH_SHORT).show();
    }

    /**
     * 二维码备注名操作
     */
    private void showPopupWindow() {
        // The popup and its views are built once, and later calls reuse them.
        if (notePopWindow == null) {
            initPopupWindowView();
            notePopWindow = PopwindowUtils.getInstance(this, noteView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        notePopWindow.showAtLocation((View) findViewById(R.id.activity_door_store_qrcode), Gravity.BOTTOM, 0, 0);
        // The field is refilled from the presenter on every show, so text typed but not submitted
        // is lost.
        noteNameEdit.setText(mvpPresenter.getNote());
    }

    private void initPopupWindowView() {
        ViewGroup vCategory = (ViewGroup) getWindow().getDecorView();
        // Inflating against the decor view with attachToRoot false gives the layout parent-based
        // params without adding it to the window.
        noteView = LayoutInflater.from(this).inflate(R.layout.shop_qr_setnote, vCategory, false);

        btnSubmitNoteName = (Button) noteView.findViewById(R.id.btn_submit_note);
        noteNameEdit = (EditText) noteView.findViewById(R.id.shop_qr_note_edit);
        btnSubmitNoteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is rejected with a toast. Otherwise the trimmed
                // text goes to setShopQrRemark, and the popup closes only when setNoteSuccess is
                // called back.
                if(TextUtils.isEmpty(noteNameEdit.getText().toString().trim())){
                    ToastUtil.show(DoorStoreQRCodeActivty.this,"备注名不能为空！");
                    return;
                }
                mvpPresenter.setShopQrRemark(noteNameEdit.getText().toString().trim());
            }
        });
    }

    /**
     * These getters let the presenter fill the pager, the page dots, the empty state and the
     * buttons itself.
     */
    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public LinearLayout getPointGroup() {
        return pointGroup;
    }

    @Override
    public TextView getSaveBtn() {
        return btnSaveImage;
    }

    @Override
    public RelativeLayout getNoData() {
        return rlNoData;
    }

    @Override
    public LinearLayout getCodeOperaLayout() {
        return codeOperaLayout;
    }

    @Override
    public TextView getATitle() {
        return title;
    }

    @Override
    public TextView getSetNoteBtn() {
        return btnSetNote;
    }

    @Override
    public void setNoteSuccess() {
        // Assumes showPopupWindow has already created the note popup.
        notePopWindow.dismiss();
        ToastUtil.show(this, "设置成功");
        // Once a note exists, the button label switches to the edit wording.
        btnSetNote.setText("修改备注名");
    }

    @Override
    public void saveImageSuccess() {
        // Unlike the note popup, a new success popup is inflated and built on every successful
        // save.
        ViewGroup vCategory = (ViewGroup) getWindow().getDecorView();
        View sucView = LayoutInflater.from(this).inflate(R.layout.save_qr_code_success, vCategory, false);
        savePopWindow = PopwindowUtils.getInstance(this, sucView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        savePopWindow.showAtLocation((View) findViewById(R.id.activity_door_store_qrcode), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] results) {
        // Forwarding to the library lets the proxy call the annotated grant or denial method for
        // this request code.
        MPermissions.onRequestPermissionsResult(
                this, requestCode, permissions, results);
        super.onRequestPermissionsResult(requestCode, permissions, results);
    }

    @ShowRequestPermissionRationale(SDCARD_STORAGE)
    public void requestNeedSdCard() {
        // The storage rationale just repeats the request, with no explanation shown first.
        MPermissions.requestPermissions(this, SDCARD_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(SDCARD_STORAGE)
    public void requestSdcardSuccess() {
        // cutSaveImage runs only after storage has been granted.
        mvpPresenter.cutSaveImage();
    }

    @PermissionDenied(SDCARD_STORAGE)
    public void requestSdcardFailed() {
        ToastUtil.show(mContext, "请手动开启存储权限");
    }
    /**
     * These request codes must match the cases in the permission proxy: 0 for storage, and 3 for
     * camera with storage.
     */
    public static final int SDCARD_STORAGE = 0;
    private static final int REQUEST_CODE_CAMERA =3;
}
