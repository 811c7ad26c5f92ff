/*
 * Connects NewScanCodeActivity's view fields and its single onClick handler to the views of a
 * layout source, and later removes those links. bind hands all the work to InnerUnbinder, whose
 * constructor looks up each required view by id and stores it in the matching activity field. For
 * nine clickable views it also installs a debounced listener that forwards to target.onClick. The
 * constructor keeps its own reference to each of those nine views, so unbind can detach their
 * listeners after the activity's fields have been nulled. A binding supports exactly one unbind;
 * the target plus the nine view fields are the state shared between the two steps.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 * The type bound to NewScanCodeActivity or a subclass lets every field and the onClick call below
 * reach the target without casts.
 */
public class NewScanCodeActivity$$ViewBinder<T extends NewScanCodeActivity> implements ViewBinder<T> {
  /**
   * All lookups and listeners are set up inside the InnerUnbinder constructor, so the returned
   * Unbinder is already fully bound; source is whatever the finder resolves views from, such as
   * the activity itself.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the bindings for one target; a non-null target means the bindings are live, from
   * construction until unbind finishes.
   */
  protected static class InnerUnbinder<T extends NewScanCodeActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, which makes a second unbind fail at once instead of
     * touching a released activity.
     */
    protected T target;

    /**
     * Each of these nine fields holds one view that received a click listener. They are kept apart
     * from the activity's fields because unbind nulls those fields first, and because three of the
     * views (back, edit-info icon and the second open row) have no activity field at all.
     */
    private View view2131296495;

    private View view2131296460;

    private View view2131296548;

    private View view2131297201;

    private View view2131298965;

    private View view2131297845;

    private View view2131296410;

    private View view2131297208;

    private View view2131297846;

    /**
     * Lookups run in the order written, and each one throws if its id is absent from source or the
     * view has the wrong type. A layout missing any of these ids therefore fails here, while
     * binding, rather than later at first use.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A reused scratch variable for the views that need both a field assignment and a listener.
      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvOrderOrRefundNum = finder.findRequiredViewAsType(source, R.id.tv_orderOrRefundNum, "field 'tvOrderOrRefundNum'", TextView.class);
      target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
      target.ivPayTypeImg = finder.findRequiredViewAsType(source, R.id.iv_PayTypeImg, "field 'ivPayTypeImg'", ImageView.class);
      target.ivRechargeCard = finder.findRequiredViewAsType(source, R.id.iv_recharge_card, "field 'ivRechargeCard'", ImageView.class);
      target.llOrderNum = finder.findRequiredViewAsType(source, R.id.ll_orderNum, "field 'llOrderNum'", RelativeLayout.class);
      // Looked up without a type check, so the field stays a plain View and any view class in the
      // layout is accepted for this id.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
      target.tvTextActualMoney = finder.findRequiredViewAsType(source, R.id.tv_text_actual_money, "field 'tvTextActualMoney'", TextView.class);
      target.tvBillMoney = finder.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
      target.tvCashPrice = finder.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
      target.tvCardPrice = finder.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
      target.tvAccounts = finder.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
      target.relyReceivableMoney = finder.findRequiredViewAsType(source, R.id.rely_receivable_money, "field 'relyReceivableMoney'", RelativeLayout.class);
      target.tvTextNumTime3 = finder.findRequiredViewAsType(source, R.id.tv_text_num_time_3, "field 'tvTextNumTime3'", TextView.class);
      target.tvData = finder.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
      target.relyDiscount = finder.findRequiredViewAsType(source, R.id.rely_discount, "field 'relyDiscount'", RelativeLayout.class);
      target.tvTextVoucherPrice = finder.findRequiredViewAsType(source, R.id.tv_text_voucher_price, "field 'tvTextVoucherPrice'", TextView.class);
      target.tvVoucherPrice = finder.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
      target.relyVoucherPrice = finder.findRequiredViewAsType(source, R.id.rely_voucher_price, "field 'relyVoucherPrice'", RelativeLayout.class);
      target.tvTextKeman = finder.findRequiredViewAsType(source, R.id.tv_text_keman, "field 'tvTextKeman'", TextView.class);
      target.tvKeman = finder.findRequiredViewAsType(source, R.id.tv_keman, "field 'tvKeman'", TextView.class);
      target.relyKemanMoney = finder.findRequiredViewAsType(source, R.id.rely_keman_money, "field 'relyKemanMoney'", RelativeLayout.class);
      target.tvTextConsortium = finder.findRequiredViewAsType(source, R.id.tv_text_consortium, "field 'tvTextConsortium'", TextView.class);
      target.tvConsortium = finder.findRequiredViewAsType(source, R.id.tv_consortium, "field 'tvConsortium'", TextView.class);
      target.relyConsortiumMoney = finder.findRequiredViewAsType(source, R.id.rely_consortium_money, "field 'relyConsortiumMoney'", RelativeLayout.class);
      target.textConsumeDiscountCard = finder.findRequiredViewAsType(source, R.id.text_consume_discount_card, "field 'textConsumeDiscountCard'", TextView.class);
      target.tvCardDiscountCard = finder.findRequiredViewAsType(source, R.id.tv_card_discount_card, "field 'tvCardDiscountCard'", TextView.class);
      target.discountCardLayout = finder.findRequiredViewAsType(source, R.id.discount_card_layout, "field 'discountCardLayout'", RelativeLayout.class);
      target.tvHytCommission = finder.findRequiredViewAsType(source, R.id.tv_hyt_commission, "field 'tvHytCommission'", TextView.class);
      target.relyHytCommission = finder.findRequiredViewAsType(source, R.id.rely_hyt_commission, "field 'relyHytCommission'", RelativeLayout.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvIsCard = finder.findRequiredViewAsType(source, R.id.tv_is_card, "field 'tvIsCard'", TextView.class);
      target.tvChannel = finder.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
      target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
      target.relyCardBalance = finder.findRequiredViewAsType(source, R.id.rely_card_balance, "field 'relyCardBalance'", RelativeLayout.class);
      target.tvPaymentCode = finder.findRequiredViewAsType(source, R.id.tv_payment_code, "field 'tvPaymentCode'", TextView.class);
      target.relyPaymentCode = finder.findRequiredViewAsType(source, R.id.rely_payment_code, "field 'relyPaymentCode'", RelativeLayout.class);
      // For views that carry both a field and a click handler, the view is found once untyped and
      // then cast to the field type. The description names both uses, so an error message points
      // at the right binding.
      view = finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onClick'");
      target.btnRefund = (Button) finder.castView(view, R.id.btn_refund, "field 'btnRefund'");
      // Stored so that unbind can remove this listener; the activity field alone would not do,
      // because unbind clears it before the listeners.
      view2131296495 = view;
      // A debounced listener drops clicks that arrive before the main thread has run the re-enable
      // step posted by an earlier debounced click, so a quick double tap on refund does not start
      // two permission checks. Every handler forwards to the same target.onClick, which tells the
      // views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invoice, "field 'btnInvoice' and method 'onClick'");
      target.btnInvoice = (Button) finder.castView(view, R.id.btn_invoice, "field 'btnInvoice'");
      view2131296460 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvRefundMoneyTxt = finder.findRequiredViewAsType(source, R.id.tv_refundMoneyTxt, "field 'tvRefundMoneyTxt'", TextView.class);
      target.tvRefundMoney = finder.findRequiredViewAsType(source, R.id.tv_refundMoney, "field 'tvRefundMoney'", TextView.class);
      target.rlRefund = finder.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
      target.rvRefund = finder.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
      target.lilyRefund = finder.findRequiredViewAsType(source, R.id.lily_refund, "field 'lilyRefund'", LinearLayout.class);
      target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
      target.tvClientType = finder.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
      target.tvMemberName = finder.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_sq, "field 'btnSq' and method 'onClick'");
      target.btnSq = (Button) finder.castView(view, R.id.btn_sq, "field 'btnSq'");
      view2131296548 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
      target.tvSumMonetary = finder.findRequiredViewAsType(source, R.id.tv_sum_monetary, "field 'tvSumMonetary'", TextView.class);
      target.tvNumberConsumption = finder.findRequiredViewAsType(source, R.id.tv_number_consumption, "field 'tvNumberConsumption'", TextView.class);
      target.tvTimeDifferenceNumber = finder.findRequiredViewAsType(source, R.id.tv_time_difference_number, "field 'tvTimeDifferenceNumber'", TextView.class);
      target.relyConsumptionNumber = finder.findRequiredViewAsType(source, R.id.rely_consumption_number, "field 'relyConsumptionNumber'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_ed_like, "field 'ivEdLike' and method 'onClick'");
      target.ivEdLike = (ImageView) finder.castView(view, R.id.iv_ed_like, "field 'ivEdLike'");
      view2131297201 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.flowtaglayoutLike = finder.findRequiredViewAsType(source, R.id.flowtaglayout_like, "field 'flowtaglayoutLike'", FlowTagLayout.class);
      target.tvVerticalReductionActivity = finder.findRequiredViewAsType(source, R.id.tv_vertical_reduction_activity, "field 'tvVerticalReductionActivity'", TextView.class);
      target.relyVerticalReductionActivity = finder.findRequiredViewAsType(source, R.id.rely_vertical_reduction_activity, "field 'relyVerticalReductionActivity'", RelativeLayout.class);
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
      target.tvSexAndBirthday = finder.findRequiredViewAsType(source, R.id.tv_sexAndBirthday, "field 'tvSexAndBirthday'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
      target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
      view2131298965 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_iv_open, "field 'relyIvOpen' and method 'onClick'");
      target.relyIvOpen = (RelativeLayout) finder.castView(view, R.id.rely_iv_open, "field 'relyIvOpen'");
      view2131297845 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvMyInvoice = finder.findRequiredViewAsType(source, R.id.tv_my_invoice, "field 'tvMyInvoice'", TextView.class);
      target.tvMyRemark = finder.findRequiredViewAsType(source, R.id.tv_my_remark, "field 'tvMyRemark'", TextView.class);
      target.relyMyRemark = finder.findRequiredViewAsType(source, R.id.rely_my_remark, "field 'relyMyRemark'", RelativeLayout.class);
      // Bound only for its click. The activity has no field for the back button, so only the
      // listener and the saved view reference exist for it.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The same listener-only pattern, used for the edit-member-info icon that opens the edit
      // popup in onClick.
      view = finder.findRequiredView(source, R.id.iv_editshopfansinfo, "method 'onClick'");
      view2131297208 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_iv_open_2, "method 'onClick'");
      view2131297846 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Reverses the constructor in three steps. It nulls every activity field, then removes the
     * listeners from the nine saved views, then releases the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Checks the local copy, so a repeated unbind throws IllegalStateException instead of
      // dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from holding views of a layout that is being torn
      // down. Any later access to these fields from the activity sees null.
      target.title = null;
      target.tvOrderOrRefundNum = null;
      target.tvType = null;
      target.ivPayTypeImg = null;
      target.ivRechargeCard = null;
      target.llOrderNum = null;
      target.line = null;
      target.tvTextActualMoney = null;
      target.tvBillMoney = null;
      target.tvCashPrice = null;
      target.tvCardPrice = null;
      target.tvAccounts = null;
      target.relyReceivableMoney = null;
      target.tvTextNumTime3 = null;
      target.tvData = null;
      target.relyDiscount = null;
      target.tvTextVoucherPrice = null;
      target.tvVoucherPrice = null;
      target.relyVoucherPrice = null;
      target.tvTextKeman = null;
      target.tvKeman = null;
      target.relyKemanMoney = null;
      target.tvTextConsortium = null;
      target.tvConsortium = null;
      target.relyConsortiumMoney = null;
      target.textConsumeDiscountCard = null;
      target.tvCardDiscountCard = null;
      target.discountCardLayout = null;
      target.tvHytCommission = null;
      target.relyHytCommission = null;
      target.tvTime = null;
      target.tvIsCard = null;
      target.tvChannel = null;
      target.tvBalance = null;
      target.relyCardBalance = null;
      target.tvPaymentCode = null;
      target.relyPaymentCode = null;
      target.btnRefund = null;
      target.btnInvoice = null;
      target.tvRefundMoneyTxt = null;
      target.tvRefundMoney = null;
      target.rlRefund = null;
      target.rvRefund = null;
      target.lilyRefund = null;
      target.ivPhoto = null;
      target.tvClientType = null;
      target.tvMemberName = null;
      target.btnSq = null;
      target.tvValue = null;
      target.tvSumMonetary = null;
      target.tvNumberConsumption = null;
      target.tvTimeDifferenceNumber = null;
      target.relyConsumptionNumber = null;
      target.ivEdLike = null;
      target.flowtaglayoutLike = null;
      target.tvVerticalReductionActivity = null;
      target.relyVerticalReductionActivity = null;
      target.scrollview = null;
      target.tvSexAndBirthday = null;
      target.tvPhone = null;
      target.relyIvOpen = null;
      target.tvMyInvoice = null;
      target.tvMyRemark = null;
      target.relyMyRemark = null;

      // Detaching the listeners breaks the link from each view to its anonymous listener, which
      // captures target. Without this step the views would keep the activity reachable.
      view2131296495.setOnClickListener(null);
      view2131296495 = null;
      view2131296460.setOnClickListener(null);
      view2131296460 = null;
      view2131296548.setOnClickListener(null);
      view2131296548 = null;
      view2131297201.setOnClickListener(null);
      view2131297201 = null;
      view2131298965.setOnClickListener(null);
      view2131298965 = null;
      view2131297845.setOnClickListener(null);
      view2131297845 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131297208.setOnClickListener(null);
      view2131297208 = null;
      view2131297846.setOnClickListener(null);
      view2131297846 = null;

      // Marks the binding as cleared; from this point on, unbind throws.
      this.target = null;
    }
  }
}
