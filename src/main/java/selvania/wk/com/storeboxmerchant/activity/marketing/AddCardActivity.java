/*
 * Screen for creating a stored-value card of type "满返" or "折扣" and choosing the stores it applies
 * to. setupViews reads two intent extras to decide whether the type can be picked from a popup,
 * then asks the presenter for stores, which arrive in setStoreList. Each edit of the recharge or
 * reverse amount rebuilds a styled face-value preview in edCardDes. Submit checks the inputs in
 * order and passes them to the presenter, whose addSuccess posts AddStoreEvent and closes the
 * screen.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectShopListAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.AddStoreEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.AddCardView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.AddCardPresenter;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.SpinerPopWindow;

/**
 * Serves as the presenter's view callback target and as the one TextWatcher shared by both amount
 * fields.
 */
public class AddCardActivity extends MvpActivity<AddCardPresenter>implements AddCardView, TextWatcher {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_text)
    TextView tvCardText;
    @BindView(R.id.ed_recharge_amount)
    EditText edRechargeAmount;
    @BindView(R.id.tv_reverse_text)
    TextView tvReverseText;
    @BindView(R.id.ed_reverse_amount)
    EditText edReverseAmount;
    @BindView(R.id.tv_reverse_rmb)
    TextView tvReverseRmb;
    @BindView(R.id.ed_card_des)
    TextView edCardDes;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_rule_des)
    TextView tvRuleDes;
    @BindView(R.id.ed_rule)
    EditText edRule;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private SelectShopListAdapter mAdapter;
    /**
     * Created only in initData, that is only when the "isNull" extra is true; onClick checks
     * mIsNullCard before touching it, so it is never used while null.
     */
    private SpinerPopWindow<String> mSpinerPopWindow;
    /**
     * Popup options; the popup position passed to itemClickListener indexes this list directly.
     */
    List<String> data;
    /**
     * Sent to the presenter as 1 for "满返" and 2 for any other type; it is recomputed on every
     * submit.
     */
    private int mCardType = 1;
    private boolean mIsNullCard;
    private boolean mIsDiscount;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_add_card);
        // Binding must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);
        title.setText("新增储值卡");
        initRecyclerView();
        mIsNullCard = getIntent().getBooleanExtra("isNull", false);
        mIsDiscount = getIntent().getBooleanExtra("isDiscount", false);
        // True lets the user choose the type; false locks tvCardType, and with "isDiscount" it
        // also switches the labels to the discount wording.
        if (mIsNullCard) {
            initData();
        } else {
            tvCardType.setEnabled(false);
            if (mIsDiscount) {
                tvCardType.setText("折扣");
                tvReverseText.setText("享");
                tvReverseRmb.setText("折");
            }
        }
        // Stores are requested in both branches; the list is shown when the presenter calls
        // setStoreList.
        mvpPresenter.getStoreList();
    }

    private void initData() {
        data = new ArrayList<>();
        data.add("满返");
        data.add("折扣");
        mSpinerPopWindow = new SpinerPopWindow<String>(this, data, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    /**
     * 选择条件改变
     *
     * @param selected
     */
    private void onSelectChange(String selected) {
        // Any choice other than "满返" is treated as the discount type, whose preview shows only the
        // recharge amount, e.g. 200 gives "面值200元".
        if (!"满返".equals(selected)) {
            tvReverseText.setText("享");
            tvReverseRmb.setText("折");
            if (!TextUtils.isEmpty(edRechargeAmount.getText().toString())) {
                String s = "面值" + edRechargeAmount.getText().toString().trim() + "元";
                replyContent(s);
            }
        } else {
            tvReverseText.setText("返");
            tvReverseRmb.setText("元");
            // Going back to "满返" recomputes the preview from both fields, or clears it if either
            // is empty.
            manFan();
        }
    }

    private void initRecyclerView() {
        // Shows the selectable stores in two columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerview.setLayoutManager(mGridLayoutManager);
        mAdapter = new SelectShopListAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Both fields share this watcher, so onTextChanged reads both fields instead of using the
        // changed text it receives.
        edRechargeAmount.addTextChangedListener(this);
        edReverseAmount.addTextChangedListener(this);
    }


    @Override
    protected AddCardPresenter createPresenter() {
        return new AddCardPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.btn_cancel, R.id.btn_submit, R.id.tv_card_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            // Back and cancel fall through to the same finish call.
            case R.id.btn_cancel:
                finishActivity(this);
                break;
            case R.id.tv_card_type:
                if (mIsNullCard) {
                    mSpinerPopWindow.setWidth(tvCardType.getWidth());
                    mSpinerPopWindow.showAsDropDown(tvCardType);
                    // Swaps the arrow icon while the popup is open; dismissListener swaps it back.
                    setTextImage(R.mipmap.addred_closegray_icon);
                }
                break;

            case R.id.btn_submit:
                addCard();
                break;
            default:
                break;
        }
    }

    /**
     * 设置水平方向图片尺寸大小
     *
     * @param rid
     */
    private void setTextImage(int rid) {
        Drawable drawable = getResources().getDrawable(rid);
        // setCompoundDrawables uses the drawable's own bounds, so without this call the icon would
        // have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCardType.setCompoundDrawables(null, null, drawable, null);
    }

    // 下拉框选择
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
            // Dismissing first also fires dismissListener, which restores the closed icon before
            // the new type is applied.
            mSpinerPopWindow.dismiss();
            tvCardType.setText(data.get(pos));
            onSelectChange(data.get(pos));
        }


    };
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {


        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.addred_opengray_icon);
        }
    };


    /**
     * Checks run in a fixed order and stop at the first failure: the amount rules for the current
     * type, then at least one store selected, and only then the presenter call.
     */
    private void addCard() {
        if ("满返".equals(tvCardType.getText().toString())&&TextUtils.isEmpty(edReverseAmount.getText().toString())) {
            ToastUtil.show(this,"请输入1~9999范围的整数返现金额");
            return;
        }
        if ("满返".equals(tvCardType.getText().toString()) && !TextUtils.isEmpty
                (edReverseAmount.getText().toString())) {
            if (edReverseAmount.getText().toString().trim().contains(".")){
                ToastUtil.show(this,"请输入1~9999范围的整数返现金额");
                return;
            }
            // An empty or non-integer amount shows the integer-range toast. For example,
            // recharge 100 with bonus 120 is rejected because 100 < 120.
            int i;
            int j;
            try {
                i = Integer.valueOf(edRechargeAmount.getText().toString().trim());
                j = Integer.valueOf(edReverseAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtil.show(this,"请输入1~9999范围的整数返现金额");
                return;
            }
            if (i < j) {
                ToastUtil.show(this, "返现金额不可大于充值金额");
                return;
            }
        }
        // Only an empty discount value is handled here; a non-empty one is checked by isZhekou,
        // which shows its own toast.
        if ("折扣".equals(tvCardType.getText().toString())&&TextUtils.isEmpty(edReverseAmount.getText().toString())) {
            ToastUtil.show(this,"请输入0.1~9.9范围的折扣值");
            return;
        }
        if ("折扣".equals(tvCardType.getText().toString()) && !TextUtils.isEmpty
                (edReverseAmount.getText().toString())) {
            if (isZhekou()) {
                return;
            }
        }
        if (mAdapter.getCheckedList().size() <= 0) {
            ToastUtil.show(this, "请选择使用门店");
            return;
        }
        // The type label is read again here, so a label changed by the popup or by the
        // "isDiscount" extra decides the value sent.
        mCardType = "满返".equals(tvCardType.getText().toString()) ? 1 : 2;
        // Amounts go as raw text; edRule is passed as the EditText itself, leaving the presenter
        // to read it.
        mvpPresenter.addCard(mCardType, edRechargeAmount.getText().toString(), edReverseAmount.getText()
                        .toString(),
                mAdapter.getSelectShopIds(), edRule);
    }

    /**
     * This returns true, and shows a toast, when the discount is outside 5 to 9.9 or has more than
     * one decimal digit. Text that cannot be parsed, such as ".", is also treated as invalid.
     */
    private boolean isZhekou() {
        float v;
        try {
            // Whole numbers parse too: "8" becomes 8.0 and passes both checks.
            v = Float.valueOf(edReverseAmount.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.show(this,"请输入5.0~9.9范围的折扣值");
            return true;
        }
        if (v > 9.9 || v < 5) {
            ToastUtil.show(this,"请输入5.0~9.9范围的折扣值");
            return true;
        } else if (String.valueOf(v).length()-String.valueOf(v).indexOf(".")-1>1) {
            ToastUtil.show(this,"请输入5.0~9.9范围的折扣值");
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke in either amount field, so the preview always follows the
        // current type and both values.
        if ("满返".equals(tvCardType.getText().toString()) && !TextUtils.isEmpty
                (edRechargeAmount.getText().toString()) && !TextUtils.isEmpty
                (edReverseAmount.getText().toString())) {
            manFan();
        } else if ("折扣".equals(tvCardType.getText().toString()) && !TextUtils.isEmpty
                (edRechargeAmount.getText().toString())) {
            String result = "面值" + edRechargeAmount.getText().toString().trim() + "元";
            replyContent(result);
            if (!TextUtils.isEmpty(edReverseAmount.getText().toString())) {
                // The result is ignored; the call only gives an early toast for an out-of-range
                // discount while typing.
                isZhekou();
            }
        }
    }

    /**
     * Builds the "满返" preview: the face value is the recharge amount plus the reverse amount, and
     * the preview is cleared when either field is empty or invalid.
     */
    private void manFan() {
        if (TextUtils.isEmpty(edRechargeAmount.getText().toString()) || TextUtils.isEmpty
                (edReverseAmount.getText().toString())) {
            edCardDes.setText("");
            return;
        }
        try {
            int j = Integer.valueOf(edReverseAmount.getText().toString());
            // For example, recharge 100 and reverse 20 give j = 20, i = 120 and the text "面值120元".
            int i = Integer.valueOf(edRechargeAmount.getText().toString()) + j;
            String content = "面值" + i + "元";
            if(j>Integer.valueOf(edRechargeAmount.getText().toString())){
                ToastUtil.show(this, "返现金额不可大于充值金额");
                edCardDes.setText("");
            }else {
                replyContent(content);
            }
        }catch (Exception e){
            ToastUtil.show(this,"请输入1~9999范围的整数返现金额");
            edCardDes.setText("");
        }

    }

    /**
     * Styles the text as a small first character, a large highlighted middle and a small last
     * character; for "面值100元" (length 6) the spans cover 0–1, 2–5 and 5–6, so the character at
     * index 1 gets neither size nor color.
     */
    private void replyContent(String content) {
        SpannableString s = new SpannableString(content);
        s.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 36)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 50)), 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(BaseActivity.mContext, 36)), s.length() - 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // color
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_6)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ffa800)), 2, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_6)), s.length() - 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edCardDes.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setStoreList(List<StoreMessageEntity> list) {
        // The adapter keeps the checked stores, which addCard reads back through getCheckedList
        // and getSelectShopIds.
        mAdapter.addData(list);
    }

    @Override
    public void addSuccess() {
        // The event is posted before finishing so subscribers hear that a card was added.
        EventBus.getDefault().post(new AddStoreEvent());
        finishActivity(this);
    }

}
