/*
 * Shows a merchant's VIP services either as a paid list or as a priced list the merchant can order
 * from, and turns the chosen items into an order. setupViews reads "isVIP" and "isPay" from the
 * intent, then asks the presenter for paid services when isVIP is 1 and for orderable ones
 * otherwise; the answer arrives in setShowVipServiceEntity, whose flag picks which of the two
 * panels is shown. The orderable list's add and subtract callbacks keep modifyListBean and mAmount
 * in step, and the confirm button sends the selection as JSON to the presenter, whose success
 * reply opens the waiting screen. Order events reload the paid view or close the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.MerchantVIPServiceAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ShowVipServiceAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowVipServiceEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.VIPServerView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.VIPServerPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PreciseCompute;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;

public class VIPServerActivity extends MvpActivity<VIPServerPresenter> implements VIPServerView, ShowVipServiceAdapter.ItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview_no_paid)
    RecyclerView recyclerviewNoPaid;
    @BindView(R.id.tv_no_paid_phone)
    TextView tvNoPaidPhone;
    @BindView(R.id.tv_no_paid_sum)
    TextView tvNoPaidSum;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.lily_no_paid)
    LinearLayout lilyNoPaid;
    @BindView(R.id.recyclerview_paid)
    RecyclerView recyclerviewPaid;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.lily_paid)
    LinearLayout lilyPaid;

    private ShowVipServiceAdapter mNoPaidAdapter;
    private MerchantVIPServiceAdapter mPaidAdapter;
    /**
     * Set to 1 when "more" is tapped, so the next list reply does not jump to the waiting screen;
     * order events reset it to 0.
     */
    private int isMore;
    private int mIsVip;//关系到右上角显示什么
    private int mPayStatus;//1为需要等待，显示等待界面；2不需要等待，正常显示
    /**
     * Contact number from the latest reply, dialed by both phone texts.
     */
    private String mPhone;
    /**
     * Selected services keyed by service id; the values are the beans later written into the order
     * payload.
     */
    private Map<String, ShowVipServiceEntity.ResultBean> modifyListBean;
    /**
     * Running price of the selection, shown through setNoPaidSumText.
     */
    private double mAmount;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_vip_server);
        ButterKnife.bind(this);
        initIntent();
        // Only a VIP, isVIP equal to 1, sees the payment-records link at the top right.
        tvCancel.setVisibility(1 == mIsVip ? View.VISIBLE : View.GONE);
        tvCancel.setText("缴费记录");
        title.setText("vip服务");
        // Created before any presenter call, because its replies and the item callbacks write into
        // this map.
        modifyListBean = new HashMap<>();
        initRecyclerView();
        // The confirm button stays disabled until onAddItemClick enables it.
        tvOk.setClickable(false);
        if (1 == mIsVip) {
            mvpPresenter.merchantVIPService();
        } else {
            mvpPresenter.showVipService();
        }


    }


    private void initIntent() {
        Intent intent = getIntent();
        mIsVip = intent.getIntExtra("isVIP", 0);
        // Missing extras give isVIP 0, a non-VIP, and isPay 5, which matches neither 1 nor 2 and
        // so never triggers the redirect to the waiting screen.
        mPayStatus = intent.getIntExtra("isPay", 5);

    }

    private void initRecyclerView() {
        recyclerviewNoPaid.setLayoutManager(new LinearLayoutManager(this));
        mNoPaidAdapter = new ShowVipServiceAdapter(this);
        recyclerviewNoPaid.setAdapter(mNoPaidAdapter);
        recyclerviewNoPaid.setNestedScrollingEnabled(false);

        recyclerviewPaid.setLayoutManager(new LinearLayoutManager(this));
        mPaidAdapter = new MerchantVIPServiceAdapter();
        recyclerviewPaid.setAdapter(mPaidAdapter);
        recyclerviewPaid.setNestedScrollingEnabled(false);
    }

    @Override
    protected VIPServerPresenter createPresenter() {
        return new VIPServerPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.tv_no_paid_phone, R.id.tv_protocol, R.id.tv_ok, R.id.tv_more, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // For a VIP looking at the orderable panel, back returns to the paid panel; in
                // every other case the screen closes.
                if (1 == mIsVip) {
                    if (lilyNoPaid.getVisibility() == View.VISIBLE) {
                        tvCancel.setVisibility(View.VISIBLE);
                        lilyPaid.setVisibility(View.VISIBLE);
                        lilyNoPaid.setVisibility(View.GONE);
                    } else {
                        finishActivity(this);
                    }
                } else {
                    finishActivity(this);
                }
                break;
            case R.id.tv_cancel:
                toActivity(ExpensesRecordActivity.class);
                break;
            case R.id.tv_no_paid_phone:
                toDial(mPhone);
                break;
            case R.id.tv_protocol:
                toActivity(VIPProtocolActivity.class);
                break;
            case R.id.tv_ok:
                // Each selected bean becomes one object; e.g. two of service "7" and one of "9"
                // give [{"service_id":"7","num":2},{"service_id":"9","num":1}], in the HashMap's
                // unspecified order.
                List<ShowVipServiceEntity.ResultBean> list = new ArrayList<>(modifyListBean.values());
                JSONArray array = new JSONArray();
                try {
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("service_id", list.get(i).getId());
                        object.put("num", list.get(i).getNum());
                        array.put(object);
                    }
                    LogUtils.i("Shang", array.toString());
                    mvpPresenter.generateOrder(array.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_more:
                // Flags the reload as browsing, so its reply shows the orderable list without
                // jumping to the waiting screen.
                isMore = 1;
                mvpPresenter.showVipService();
                break;
            case R.id.tv_phone:
                toDial(mPhone);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back button's handling and is not passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (1 == mIsVip) {
                if (lilyNoPaid.getVisibility() == View.VISIBLE) {
                    tvCancel.setVisibility(View.VISIBLE);
                    lilyPaid.setVisibility(View.VISIBLE);
                    lilyNoPaid.setVisibility(View.GONE);
                } else {
                    finishActivity(this);
                }
            } else {
                finishActivity(this);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setShowVipServiceEntity(ShowVipServiceEntity entity, int flag) {
        // Both lines wrap the same number in a colored font tag, which Html.fromHtml turns into
        // colored text; only the label differs.
        Spanned textYe = Html.fromHtml("咨询电话:" + "<font color='#00abee'>" + entity.getMobile_phone() + "</font>");
        Spanned textNo = Html.fromHtml("客服电话:" + "<font color='#00abee'>" + entity.getMobile_phone() + "</font>");
        mPhone = entity.getMobile_phone();
        // flag 1 loads the orderable panel; any other flag loads the paid panel.
        if (1 == flag) {//获取没有缴费的
            // Empties the rows returned by getmList and refreshes before addData, so a reload
            // replaces the old rows instead of appending to them.
            if (mNoPaidAdapter.getmList().size() > 0) {
                mNoPaidAdapter.getmList().clear();
                mNoPaidAdapter.notifyDataSetChanged();
            }
            tvCancel.setVisibility(View.GONE);
            lilyPaid.setVisibility(View.GONE);
            lilyNoPaid.setVisibility(View.VISIBLE);
            tvNoPaidPhone.setText(textYe);
            // Clears the previous selections and total, since the reloaded list starts at zero
            // counts, then repaints the total.
            modifyListBean.clear();
            mAmount = 0;
            tvOk.setClickable(false);
            tvOk.setBackgroundResource(R.drawable.gray_button_background);
            setNoPaidSumText();
            mNoPaidAdapter.addData(entity.getResult());
        } else {//缴过费的
            if (mPaidAdapter.getmList().size() > 0) {
                mPaidAdapter.getmList().clear();
                mPaidAdapter.notifyDataSetChanged();
            }
            // Showing the paid panel brings back the payment-records link that the orderable panel
            // hides.
            tvCancel.setVisibility(View.VISIBLE);
            lilyPaid.setVisibility(View.VISIBLE);
            lilyNoPaid.setVisibility(View.GONE);
            tvPhone.setText(textNo);
            mPaidAdapter.addData(entity.getResult());
        }
        // 需要等待且不是查看更多时跳到等待页面
        if (1 == mPayStatus && 1 != isMore) {
            toActivity(AwaitPayActivity.class);
        }
    }

    @Override
    public void setShowWaitSucceed(String record_id) {
        Bundle bundle = new Bundle();
        bundle.putString("record_id", record_id);
        toActivity(AwaitPayActivity.class, bundle);
    }

    @Override
    public void onJianItemClick(int pos, ShowVipServiceEntity.ResultBean bean) {
        // Lowers the total by one unit price; e.g. 30.00 minus a price of "10.00" leaves 20.00,
        // and the text is repainted at once.
        mAmount = PreciseCompute.sub(mAmount, Float.valueOf(bean.getMarket_price()));
        setNoPaidSumText();
        // A bean whose count reads 0 leaves the selection; otherwise its entry is refreshed under
        // its id.
        if (bean.getNum() == 0) {
            modifyListBean.remove(bean.getId());
        } else {
            modifyListBean.put(bean.getId(), bean);
        }

        // An empty selection disables and greys out the confirm button again.
        if (modifyListBean.size() == 0) {
            tvOk.setClickable(false);
            tvOk.setBackgroundResource(R.drawable.gray_button_background);
        }

    }

    @Override
    public void onAddItemClick(int pos, ShowVipServiceEntity.ResultBean bean) {
        // Any add makes the selection non-empty, so the confirm button is enabled and recoloured
        // before the bean is recorded.
        tvOk.setClickable(true);
        tvOk.setBackgroundResource(R.drawable.tablestick_button_background);
        modifyListBean.put(bean.getId(), bean);
        // Raises the total by one unit price; e.g. 20.00 plus "10.00" gives 30.00.
        mAmount = PreciseCompute.add(Double.valueOf(bean.getMarket_price()), mAmount);
        setNoPaidSumText();
    }


    private void setNoPaidSumText() {
        // Always two decimals in the default locale; e.g. 30 becomes "VIP服务:30.00元".
        String s = "VIP服务:" + String.format("%.2f", mAmount) + "元";
        replyContent(s);
    }

    private void replyContent(String content) {
        SpannableString spannableString = new SpannableString(content);
        // For "VIP服务:30.00元", 12 characters, the six-character label 0–6 and the final "元" 11–12
        // get the smaller size, while the amount 6–11 gets the larger size and the highlight
        // color; the spans assume the label stays exactly six characters long.
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 42)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 72)), 6, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 42)), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800)), 6, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNoPaidSum.setText(spannableString);
    }


    /**
     * 处理订单事件
     */
    public void onEventMainThread(OrderEvent event) {
        // Type 0 switches to VIP mode with payment marked as not pending, so the reloaded paid
        // list shows without redirecting; any other type closes the screen.
        if (event.getType() == 0) {//继续支付
            mIsVip = 1;
            mPayStatus = 2;
            isMore = 0;
            mvpPresenter.merchantVIPService();
        } else {
            finishActivity(this);
        }
    }
}
