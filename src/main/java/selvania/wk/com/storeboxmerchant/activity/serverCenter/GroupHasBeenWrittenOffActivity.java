/*
 * Shows the already written-off group-buy orders for one activity, with the total written-off
 * amount. setupViews binds the views and sets a vertical layout manager. It asks the presenter for
 * the list only when the intent carries a non-empty ACTIVITY_ID. The presenter answers through
 * setCheckoutedOrderListEntity or setEmpty. The response handler styles the amount line through
 * shopContentDescription, then either fills a new adapter or shows the empty view.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.GroupHasBeenWrittenOffAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutedOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.GroupHasBeenWrittenOffView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GroupHasBeenWrittenOffPresent;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;

/**拼团已核销*/
public class GroupHasBeenWrittenOffActivity extends MvpActivity<GroupHasBeenWrittenOffPresent> implements GroupHasBeenWrittenOffView{




    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;


    private GroupHasBeenWrittenOffAdapter mAdapter;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_group_has_been_written_off);
        ButterKnife.bind(this);

        initRecyclerView();
        title.setText("已核销订单");
        // Without an id no request is sent, so the screen keeps whatever the layout shows at
        // first.
        String id = getIntent().getStringExtra("ACTIVITY_ID");
        if (!TextUtils.isEmpty(id)){
            mvpPresenter.getCheckoutedOrderList(id);
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected GroupHasBeenWrittenOffPresent createPresenter() {
        // The presenter gets this activity twice: once as context and once as the view callback.
        return new GroupHasBeenWrittenOffPresent(this,this);
    }

    @Override
    public void setCheckoutedOrderListEntity(CheckoutedOrderListEntity listEntity) {
        // Hidden first so that a response with orders clears an empty state left by an earlier
        // setEmpty call.
        emptyView.setVisibility(View.GONE);
        String moneyString = "已核销历史金额:"+listEntity.getCheckouted_order_amount();
        // Only the amount's length is passed, so the styled range covers exactly the characters
        // after the label.
        shopContentDescription(moneyString, listEntity.getCheckouted_order_amount().length());
        if(listEntity.getCheckouted_order_list() != null && listEntity.getCheckouted_order_list().size()>0){
            // Each response creates a new adapter, which replaces any earlier one instead of
            // adding to it.
            mAdapter = new GroupHasBeenWrittenOffAdapter();

            mRecyclerview.setAdapter(mAdapter);
            mAdapter.addData(listEntity.getCheckouted_order_list());

        }else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    // The 8-character label is drawn small, the amount after it large and highlighted
    private void shopContentDescription(String moneyString, int length) {
        SpannableString spannableString = new SpannableString(moneyString);
        // Sizes come from ScreenUtils, scaled against the screen width, so 50 and 70 are
        // proportional values and not raw pixels.
        AbsoluteSizeSpan widthSpan1 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 50.0F));
        spannableString.setSpan(widthSpan1, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan widthSpan2 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 70.0F));
        // Example: the amount "128.00" has length 6, so the large, coloured span runs from index 8
        // to 14, the end of the string.
        int size = 8+length;
        spannableString.setSpan(widthSpan2, 8, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800));
        spannableString.setSpan(colorSpan1, 8, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMoney.setText(spannableString);
    }

    @Override
    public void setEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Closes the screen through the base class helper instead of calling finish() directly.
        finishActivity(this);

    }
}
