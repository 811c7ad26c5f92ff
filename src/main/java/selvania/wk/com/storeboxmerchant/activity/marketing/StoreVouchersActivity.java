/*
 * Creates a store voucher from a discount amount, a minimum spend, a validity in days, an issue
 * count, a rule and the chosen stores. initData keeps only stores from the "storeList" extra that
 * hold fewer than 5 vouchers, and shows them in the grid. Tapping a grid item toggles that store's
 * selection. The submit view runs submitData and, if every check passes, shows a confirmation
 * dialog. Its OK button sends the trimmed field texts and the adapter's selected shop ids to the
 * presenter. The presenter replies through isModifySuccessfully.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.StoreVouchersAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StoreVouchersView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.StoreVouchersPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

/**
 * 店铺代金券
 */
public class StoreVouchersActivity extends MvpActivity<StoreVouchersPresenter> implements StoreVouchersView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_money)
    TouchEditText edMoney;
    @BindView(R.id.ed_monetary)
    TouchEditText edMonetary;
    @BindView(R.id.ed_after_receiving)
    TouchEditText edAfterReceiving;
    @BindView(R.id.ed_grant)
    TouchEditText edGrant;
    @BindView(R.id.ed_rule)
    EditText edRule;
    @BindView(R.id.tv_first_rob_passenger_flow)
    TextView tvFirstRobPassengerFlow;
    @BindView(R.id.rl_store_list)
    GridView rlStoreList;
    /**
     * The full store list from the intent extra. It is null when the extra is absent.
     */
    private List<ShopListResult.DataBean> mShopList;
    /**
     * Stays null when the extra is missing or empty. submitData checks for that before it reads
     * the selection.
     */
    private StoreVouchersAdapter mAdapter;
    /**
     * The stores still allowed a new voucher, and the only list the adapter shows.
     */
    private List<ShopListResult.DataBean> mUnderShopList;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_store_vouchers);
        ButterKnife.bind(this);
        title.setText("创建门店代金券");
        initData();
    }

    private void initData() {
        mUnderShopList = new ArrayList<>();
        mShopList = (List<ShopListResult.DataBean>) getIntent().getSerializableExtra("storeList");
        if (mShopList != null && mShopList.size() > 0) {
            // Only stores with fewer than 5 vouchers can get a new one
            for (ShopListResult.DataBean shopItem : mShopList) {
                if(shopItem.getVoucher_num() < 5){
                    mUnderShopList.add(shopItem);
                }
            }
            // The adapter exists only when the extra had stores. Otherwise the grid stays empty
            // and submitting is refused with "请选择门店".
            mAdapter = new StoreVouchersAdapter();
            mAdapter.setData(mUnderShopList);
            rlStoreList.setAdapter(mAdapter);
        }

    }

    @Override
    protected void setListener() {
        rlStoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Flips both the visible checkbox and the item's checked flag so the row and the
                // data stay in step.
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb_store);
                cb.setChecked(!cb.isChecked());
                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
            }
        });

    }

    @Override
    protected StoreVouchersPresenter createPresenter() {
        return new StoreVouchersPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.tv_first_rob_passenger_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_first_rob_passenger_flow:
                // The confirmation dialog opens only after every check in submitData has passed.
                // Otherwise that method has already shown a toast.
                if (submitData()) {
                    String title = "是否确定开始发放";
                    showNoticeDialog(title);
                }
                break;
            default:
                break;
        }
    }


    private void showNoticeDialog(String title) {
        CommonDialog.createDialog(this,
                true, false, true, true, "确定")
                .setTitleMediate(title)
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onCancelCallback() {

                    }

                    @Override
                    public void onOkCallback() {
                        // The argument order differs from the field order: the minimum spend
                        // (edMonetary) comes before the discount amount (edMoney). The first
                        // argument is 0 and the last two are null.
                        mvpPresenter.getVoucherList(0, edMonetary.getText().toString().trim(),
                                edMoney.getText().toString().trim(), edAfterReceiving.getText().toString().trim(),
                                edGrant.getText().toString().trim(),edRule.getText().toString().trim(),
                                mAdapter.getSelectShopIds(),null,null);
                    }
                })
                .show();
    }


    /**
     * Returns at the first failing check with a toast. Empty fields are checked first, so the
     * later parse calls never see blank input. A price that is only a decimal point is refused
     * before parsing, and a count too long to parse is refused with its limit message.
     */
    private boolean submitData() {
        if (TextUtils.isEmpty(edMoney.getText().toString().trim())) {
            ToastUtil.show(this, "请输入优惠金额");
            return false;
        } else if (TextUtils.isEmpty(edMonetary.getText().toString().trim())) {
            ToastUtil.show(this, "请输入使用条件");
            return false;
        } else if (TextUtils.isEmpty(edAfterReceiving.getText().toString().trim())) {
            ToastUtil.show(this, "请输入有效期");
            return false;
        } else if (TextUtils.isEmpty(edGrant.getText().toString().trim())) {
            ToastUtil.show(this, "请输入发放数量");
            return false;
        } else if (mAdapter == null || mAdapter.getSelectShopIds().length() < 2) {
            ToastUtil.show(this, "请选择门店");
            return false;
        } else if (".".equals(edMoney.getText().toString().trim()) || ".".equals(edMonetary.getText().toString().trim())) {
            ToastUtil.show(this, "请输入正确的价格");
            return false;
        } else if (Float.parseFloat(edMoney.getText().toString().trim()) > Float.parseFloat(edMonetary.getText().toString().trim())) {
            ToastUtil.show(this, "优惠金额不能大于消费满金额");
            return false;
        } else if (Float.parseFloat(edMoney.getText().toString().trim()) > 9999999.99) {
            ToastUtil.show(this, "优惠金额最多9999999.99元");
            return false;
        } else if (Float.parseFloat(edMonetary.getText().toString().trim()) > 9999999.99) {
            ToastUtil.show(this, "消费满金额最多9999999.99元");
            return false;
        } else if (edAfterReceiving.getText().toString().trim().length() > 10 || Long.parseLong(edAfterReceiving.getText().toString().trim()) > 99999) {
            ToastUtil.show(this, "最多99999天");
            return false;
        } else if (edGrant.getText().toString().trim().length() > 10 || Long.parseLong(edGrant.getText().toString().trim()) > 9999999) {
            ToastUtil.show(this, "最多9999999张");
            return false;
        }
        return true;
    }

    @Override
    public void isModifySuccessfully(boolean result, String msg) {
        // The presenter's message is shown whether or not the request succeeded.
        ToastUtil.show(this, msg);
        if (result) {
            Bundle bundle = new Bundle();
            // Only on success does the flow continue, opening RobPassengerFlowActivity with
            // isResult set to 1.
            bundle.putInt("isResult", 1);
            toActivity(RobPassengerFlowActivity.class, bundle);
        }


    }

    @Override
    public void imageResult(String msg) {

    }
}
