/*
 * Shows a screen for editing or deleting one store assistant: name, phone number, store, a
 * refund-permission toggle and a WeChat-binding QR code. setupViews loads the layout, binds the
 * views, sets the title and then calls the presenter's loadData. The presenter fills the screen
 * through the setter methods and reads the current input back through getAName, getIsRefund and
 * getCurrentIntent. Save and confirmed delete are handed to the presenter, which closes the screen
 * through setSuccess.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ModifyAssistantView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.ModifyAssistantPresenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 描述: 修改助理人界面
 */

public class ModifyAssistantActivity extends MvpActivity<ModifyAssistantPresenter> implements ModifyAssistantView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.s_isRefund)
    ToggleButton sIsRefund;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_qrTip)
    TextView tvQrTip;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Assigned in setupViews and used later by setQrcodeImage and the delete dialog, so neither
     * works before setupViews has run.
     */
    private Context mContext;

    @Override
    protected void setListener() {
        // These fields are filled by ButterKnife.bind in setupViews, so this has to run after that
        // method or the calls hit null views.
        btnBack.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_modify_assistant);
        // Binding must follow setContentView, because the ids can only be resolved once the layout
        // is inflated.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("修改店员");
        // loadData comes last, after the views and mContext are ready, because the setters below
        // write into them.
        mvpPresenter.loadData();
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected ModifyAssistantPresenter createPresenter() {
        return new ModifyAssistantPresenter(this, this);
    }


    @Override
    public EditText getAName() {
        return etName;
    }

    @Override
    public ToggleButton getIsRefund() {
        return sIsRefund;
    }

    @Override
    public Intent getCurrentIntent() {
        // Hands the presenter the launching Intent so it can read the data passed in.
        return getIntent();
    }

    @Override
    public void setAName(String name) {
        etName.setText(name);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        tvPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void setStoreName(String storeName) {
        tvStoreName.setText(storeName);
    }

    @Override
    public void setIsRefund(Boolean isRefund) {
        // setChecked takes a primitive boolean, so the Boolean is unboxed here and a null value
        // would throw NullPointerException.
        sIsRefund.setChecked(isRefund);
    }

    @Override
    public void setQrcodeImage(String url) {
        // If the image cannot be loaded, the close-photo placeholder is shown in the QR view
        // instead.
        Glide.with(mContext).load(url).error(R.mipmap.s_choice_close_photo).into(ivQrcode);
    }

    @Override
    public void setSuccess() {
        // Closes the screen once the presenter reports that its request succeeded.
        finishActivity(this);
    }

    @Override
    public void setIsBindWeiChat(String isBindWeiChat) {
        // Any value other than the empty string counts as bound; a null also passes this test.
        // Both hide the QR code and replace the tip, while "" leaves the QR code visible.
        if (!"".equals(isBindWeiChat)){
            ivQrcode.setVisibility(View.GONE);
            tvQrTip.setText("该账店员已绑定微信~");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_delete:
                // Deleting needs confirmation: only the OK callback reaches the presenter, and
                // cancel just lets the dialog close.
                CommonDialog.createDialog(mContext,false, true, true, true, true, true, true).setMessage("确定删除该店员吗？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.delete();
                    }

                    @Override
                    public void onCancelCallback() {
                    }
                }).show();
                break;
            case R.id.tv_save:
                // Unlike delete, saving goes straight to the presenter without a confirmation
                // dialog.
                mvpPresenter.save();
                break;
            default:
                break;
        }
    }
}
