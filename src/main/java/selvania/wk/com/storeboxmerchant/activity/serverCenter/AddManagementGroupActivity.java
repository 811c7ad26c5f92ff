/*
 * Lets the user build or edit a named group of options, each with a name and a price, and send it
 * through the presenter. setupViews starts a fresh entity with option type "S", or, when the
 * intent carries isModify, takes the entity from the intent and fills the name field, radio group
 * and list from it. The radio group writes "S" or "M" into that entity. The add button and the
 * adapter's edit callback open the same dialog, which appends or updates a list row, and the
 * adapter's delete callback removes a row after confirmation. Saving validates the inputs, packs
 * the rows into a JSON string on the entity and calls addOne; a successful result closes the
 * screen and posts an AddManagementEvent.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.AddManagementGroupAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.AddManagementEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.AddManagementGroupView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.AddManagementGroupPresent;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.AutoRadioGroup;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class AddManagementGroupActivity extends MvpActivity<AddManagementGroupPresent> implements AddManagementGroupView, AddManagementGroupAdapter.AddManagementGroupLisnter, TextWatcher {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    TouchEditText etName;
    @BindView(R.id.rb_for_corporate_yes)
    RadioButton rbForCorporateYes;
    @BindView(R.id.rb_for_corporate_no)
    RadioButton rbForCorporateNo;
    @BindView(R.id.rg_select)
    AutoRadioGroup rgSelect;
    @BindView(R.id.btn_add_classify)
    ImageButton btnAddClassify;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private AddManagementGroupAdapter mAdapter;//适配器
    private String mName;
    private String mPrice;
    private AlertDialog mAddQRDialog;
    private EditText editNameText;
    private EditText editPriceText;
    /**
     * The entity that is finally submitted. In modify mode it is replaced wholesale by the
     * intent's entity, so the radio listener and submitEntity write to whichever object is
     * current.
     */
    private ModifyManagementGroupEntity mEntity;
    private boolean isModify;
    private String mAttributeGroupTitle;

    @Override
    protected void setListener() {
        // Yes maps to "S" and no maps to "M", the same mapping setupViews uses in reverse when it
        // checks a button from an existing entity.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_for_corporate_yes:
                        mEntity.setOption_type("S");
                        break;
                    case R.id.rb_for_corporate_no:
                        mEntity.setOption_type("M");
                        break;
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_add_management_group);
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        // Defaults for a new group; in modify mode both are overwritten a few lines below by the
        // entity from the intent.
        mEntity = new ModifyManagementGroupEntity();
        mEntity.setOption_type("S");

        Intent intent = getIntent();
        isModify = intent.getBooleanExtra("isModify", false);
        if (isModify) {//编辑组
            mEntity = (ModifyManagementGroupEntity) getIntent().getSerializableExtra("Entity");
            etName.setText(mEntity.getG_name());
            // Any option type other than "M", including null, selects the yes button.
            rgSelect.check("M".equals(mEntity.getOption_type()) ? R.id.rb_for_corporate_no : R.id.rb_for_corporate_yes);
            mAdapter.addData(mEntity.getOption_item());
        }
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddManagementGroupAdapter(this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setNestedScrollingEnabled(false);
    }

    private void initView() {
        tvCancel.setText("保存");
        tvCancel.setVisibility(View.VISIBLE);
        mAttributeGroupTitle = SharePreferenceUtil.getString(this, "attribute_group_title");
        // With no stored title the default heading is used. With a stored title the heading
        // becomes "添加" followed by that title, and the name label becomes the title followed by
        // "名称".
        title.setText(TextUtils.isEmpty(mAttributeGroupTitle) ? "添加口味组" : "添加" + mAttributeGroupTitle);
        if (!TextUtils.isEmpty(mAttributeGroupTitle))
            tvName.setText(mAttributeGroupTitle + "名称");
    }

    @Override
    protected AddManagementGroupPresent createPresenter() {
        return new AddManagementGroupPresent(this, this);
    }

    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.btn_add_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://取消
                finishActivity(this);
                break;
            case R.id.tv_cancel://保存
                submitEntity();
                break;
            case R.id.btn_add_classify://添加属性
                // A null name makes the dialog add a new row, and the position 0 is then ignored.
                editAddAttributes(null, null, 0);
                break;
        }
    }

    private void submitEntity() {
        // Checks run in order and stop at the first failure: an empty name, a name over 10
        // characters, then an empty option list. Length is measured before trimming, so "  abc "
        // passes as 6 characters and is stored as "abc".
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.show(this, "请输入组名称");
            return;
        } else if (etName.getText().toString().length() > 10) {
            ToastUtil.show(this, mAttributeGroupTitle + "名称最多输入10个字");
            return;
        } else if (mAdapter.getmList().size() == 0) {
            ToastUtil.show(this, "请增加选项内容");
            return;
        }

        mEntity.setG_name(etName.getText().toString().trim());

        JSONObject object = new JSONObject();
        // Each row becomes one key of the JSON object, mapping option name to price. org.json
        // replaces an existing key, so two rows with the same name leave only the later price.
        for (ModifyManagementGroupEntity.OptionItemBean entry : mAdapter.getmList()) {
            try {
                object.put(entry.getOption_name(), entry.getOption_price());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mEntity.setObJson(object.toString());
        // The result arrives later through isSucceed.
        mvpPresenter.addOne(mEntity);
    }

    //编辑/添加属性
    public void editAddAttributes(String name, String price, int position) {
        // A fresh view is inflated on every call and the two edit fields are reassigned to it, so
        // those fields and mAddQRDialog always refer to the most recently opened dialog.
        final View view = getLayoutInflater().inflate(R.layout.layout_add_attributes, null, false);
        AutoUtils.autoSize(view);
        AlertDialog.Builder build = new AlertDialog.Builder(this, R.style.LodingDialog);
        build.setView(view);
        this.editNameText = (EditText) view.findViewById(R.id.poster_name_edit);
        this.editPriceText = (EditText) view.findViewById(R.id.coupon_amount_edit);
        editNameText.addTextChangedListener(this);
        editPriceText.addTextChangedListener(this);
        Button confirmButton = (Button) view.findViewById(R.id.submit_name_btn);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(name)) {
            this.editNameText.setText(name);
            this.editPriceText.setText(price);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddQRDialog.dismiss();
            }
        });
        // With cancelling off, back presses and outside taps do not close the dialog; only the
        // cancel button or a confirm that passes validation dismisses it.
        build.setCancelable(false);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = editNameText.getText().toString();
                String price = editPriceText.getText().toString();
                // Validation stops at the first failure. A price with no '+' or '-' may be at most
                // five characters, so "12.5" passes and "123456" is refused. A price containing a
                // sign gets one extra character, so "+12345" passes and "+123456" is refused.
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.show(AddManagementGroupActivity.this, "请输入名称");
                    return;
                } else if (message.length() > 10) {
                    ToastUtil.show(AddManagementGroupActivity.this, "最多输入6个文字");
                    return;
                } else if (TextUtils.isEmpty(price)) {
                    ToastUtil.show(AddManagementGroupActivity.this, "请输入金额");
                    return;
                } else if (!price.contains("+") && !price.contains("-")) {
                    if ((price.contains(".") && price.length() > 6) || price.length() > 5) {
                        ToastUtil.show(AddManagementGroupActivity.this, "金额最多输入5位");
                        return;
                    }
                } else if ((price.contains(".") && price.length() > 7) || price.length() > 6) {
                    ToastUtil.show(AddManagementGroupActivity.this, "金额最多输入5位");
                    return;
                }

                // A non-empty name means the dialog was opened from an existing row, so the row at
                // position is updated in place and only that item is redrawn; otherwise a new row
                // is appended.
                if (!TextUtils.isEmpty(name)) {
                    mAdapter.getmList().get(position).setOption_name(message);
                    mAdapter.getmList().get(position).setOption_price(price);
                    mAdapter.notifyItemChanged(position);
                } else {
                    ModifyManagementGroupEntity.OptionItemBean itemBean = new ModifyManagementGroupEntity.OptionItemBean();
                    itemBean.setOption_name(message);
                    itemBean.setOption_price(price);
                    mAdapter.addDataItem(itemBean);
                }
                editNameText.setText("");
                editPriceText.setText("0");
                mAddQRDialog.dismiss();
            }
        });
        mAddQRDialog = build.create();
        editNameText.setHint("请输入名称");
        editPriceText.setHint("请输入金额");
        mAddQRDialog.show();
    }

    @Override
    public void setAddManagementGroupLisnter(ModifyManagementGroupEntity.OptionItemBean itemBean, int postion) {
        // Routes the adapter's edit tap into the shared dialog with the row's current values,
        // which puts the dialog in update mode.
        editAddAttributes(itemBean.getOption_name(), itemBean.getOption_price(), postion);
    }

    @Override
    public void setDelLisnter(final int position) {
        // position is captured when the confirmation is created. On OK that row is removed and the
        // whole list is redrawn, so later rows shift up by one.
        CommonDialog.createDialog(mContext, true, false, true, true)
                .setTitle("您确定要删除吗？")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mAdapter.getmList().remove(position);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                })
                .show();
    }

    @Override
    public void isSucceed(boolean isSucceed) {
        // Only a success closes the screen; on failure the activity stays open with its inputs
        // intact. The posted event lets any subscriber to AddManagementEvent react to the change.
        if (isSucceed) {
            finishActivity(this);
            EventBus.getDefault().post(new AddManagementEvent());
        }
    }

    /**
     * Registered on both dialog fields, but all three watcher callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
