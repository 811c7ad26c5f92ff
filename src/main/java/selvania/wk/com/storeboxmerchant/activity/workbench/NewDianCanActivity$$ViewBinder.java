/*
 * Wires NewDianCanActivity to its layout through ButterKnife: bind hands the finder, the activity
 * and the view source to InnerUnbinder, whose constructor looks up each view by resource id and
 * stores it in a field of the activity. Twelve of those views also get debounced click listeners,
 * and every one of them forwards to the activity's single onClick method. The returned Unbinder
 * keeps the activity and the twelve clickable views. Its unbind method later nulls the activity's
 * view fields, detaches the listeners and drops its own references. unbind may run once per
 * binding; a second call throws.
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
 * Bounded by NewDianCanActivity so the binder can write that class's view fields and call its
 * onClick directly. Those fields and that method therefore have to be reachable from this package.
 * A subclass of the activity can reuse this binder.
 */
public class NewDianCanActivity$$ViewBinder<T extends NewDianCanActivity>
  implements ViewBinder<T>
{
  /**
   * Does no lookup itself; all the work happens in the InnerUnbinder constructor. A missing or
   * mistyped view makes this call throw before any Unbinder is returned. The activity then keeps
   * only the fields assigned before the failure.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs to reverse the binding: the activity and each view that got a click
   * listener. Views that are only looked up need no field here, because unbind clears them through
   * the activity's own fields.
   */
  protected static class InnerUnbinder<T extends NewDianCanActivity>
    implements Unbinder
  {
    /**
     * Non-null from construction until unbind; unbind uses null here as the marker that the
     * bindings are gone.
     */
    protected T target;
    /**
     * Each of the next twelve fields keeps one clicked view so its listener can be removed in
     * unbind. For backView, changeOrderView, editShopFansInfoView and ivOpen2View this is the only
     * reference the binding keeps, since those views have no matching field on the activity.
     */
    private View changePriceView;
    private View printReceiptsView;
    private View refundView;
    private View invoiceView;
    private View backView;
    private View sqView;
    private View edLikeView;
    private View phoneView;
    private View ivOpenView;
    private View changeOrderView;
    private View editShopFansInfoView;
    private View ivOpen2View;

    /**
     * Runs the lookups in a fixed order. Each required lookup throws if the id is absent from
     * source, and the quoted description goes into that error so it names the field or method that
     * could not be bound. A failure midway leaves earlier activity fields set and later ones
     * unset, with no rollback.
     */
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      this.target = target;

      // Reused for each view that needs both a field and a listener: the raw View is looked up
      // first, then cast for the field and kept for the listener.
      View view;
      // findRequiredViewAsType both looks up and casts the view. The class argument has to match
      // the widget declared in the layout, otherwise binding fails with a cast error naming the
      // field.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
      target.tvOrderType = finder.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
      // Bound as a RelativeLayout, so the layout element for tv_dining_table must be a
      // RelativeLayout and the activity field must accept one. Changing either side alone breaks
      // binding at runtime.
      target.tvDiningTable = finder.findRequiredViewAsType(source, R.id.tv_dining_table, "field 'tvDiningTable'", RelativeLayout.class);
      target.tvDishNamesNumber = finder.findRequiredViewAsType(source, R.id.tv_dish_names_number, "field 'tvDishNamesNumber'", TextView.class);
      // Only the view is bound; nothing here sets an adapter or layout manager on this list or on
      // the other RecyclerViews.
      target.mDishNamesrecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview_dish_names_number_inventory, "field 'mDishNamesrecyclerview'", RecyclerView.class);
      target.tvLunchBoxMoney = finder.findRequiredViewAsType(source, R.id.tv_lunch_box_money, "field 'tvLunchBoxMoney'", TextView.class);
      target.rlLunchBox = finder.findRequiredViewAsType(source, R.id.rl_lunch_box, "field 'rlLunchBox'", RelativeLayout.class);
      target.recyclerviewAdd = finder.findRequiredViewAsType(source, R.id.recyclerview_add, "field 'recyclerviewAdd'", RecyclerView.class);
      target.tvTextDining = finder.findRequiredViewAsType(source, R.id.tv_text_dining, "field 'tvTextDining'", TextView.class);
      target.tvDining = finder.findRequiredViewAsType(source, R.id.tv_dining, "field 'tvDining'", TextView.class);
      target.relyDiningNumber = finder.findRequiredViewAsType(source, R.id.rely_dining_number, "field 'relyDiningNumber'", RelativeLayout.class);
      target.tvTextRemark = finder.findRequiredViewAsType(source, R.id.tv_text_remark, "field 'tvTextRemark'", TextView.class);
      target.tvRemarkText = finder.findRequiredViewAsType(source, R.id.tv_remark_text, "field 'tvRemarkText'", TextView.class);
      target.relyRemarkUnderway = finder.findRequiredViewAsType(source, R.id.rely_remark_underway, "field 'relyRemarkUnderway'", RelativeLayout.class);
      target.tvTextNum = finder.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.rlOrderNumber = finder.findRequiredViewAsType(source, R.id.rl_order_number, "field 'rlOrderNumber'", RelativeLayout.class);
      target.tvTextNumTime = finder.findRequiredViewAsType(source, R.id.tv_text_num_time, "field 'tvTextNumTime'", TextView.class);
      target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
      target.rlOrderTime = finder.findRequiredViewAsType(source, R.id.rl_order_time, "field 'rlOrderTime'", RelativeLayout.class);
      target.tvTextDisbursement = finder.findRequiredViewAsType(source, R.id.tv_text_disbursement, "field 'tvTextDisbursement'", TextView.class);
      target.tvDisbursement = finder.findRequiredViewAsType(source, R.id.tv_disbursement, "field 'tvDisbursement'", TextView.class);
      target.rlDisbursement = finder.findRequiredViewAsType(source, R.id.rl_disbursement, "field 'rlDisbursement'", RelativeLayout.class);
      target.tvTextActualMoney = finder.findRequiredViewAsType(source, R.id.tv_text_actual_money, "field 'tvTextActualMoney'", TextView.class);
      target.tvBillMoney = finder.findRequiredViewAsType(source, R.id.tv_bill_money, "field 'tvBillMoney'", TextView.class);
      target.tvCashPrice = finder.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
      target.tvCardPrice = finder.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPrice'", TextView.class);
      target.tvTextNum3 = finder.findRequiredViewAsType(source, R.id.tv_text_num_3, "field 'tvTextNum3'", TextView.class);
      target.tvAccounts = finder.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
      target.relyReceivableMoney = finder.findRequiredViewAsType(source, R.id.rely_receivable_money, "field 'relyReceivableMoney'", RelativeLayout.class);
      target.tvTextVerticalReductionActivity2 = finder.findRequiredViewAsType(source, R.id.tv_text_vertical_reduction_activity_2, "field 'tvTextVerticalReductionActivity2'", TextView.class);
      target.tvVerticalReductionActivity2 = finder.findRequiredViewAsType(source, R.id.tv_vertical_reduction_activity_2, "field 'tvVerticalReductionActivity2'", TextView.class);
      target.rlVerticalReductionActivity = finder.findRequiredViewAsType(source, R.id.rl_vertical_reduction_activity, "field 'rlVerticalReductionActivity'", RelativeLayout.class);
      target.tvCardDiscountCard = finder.findRequiredViewAsType(source, R.id.tv_card_discount_card, "field 'tvCardDiscountCard'", TextView.class);
      target.discountCardLayout = finder.findRequiredViewAsType(source, R.id.discount_card_layout, "field 'discountCardLayout'", RelativeLayout.class);
      target.tvHytCommission = finder.findRequiredViewAsType(source, R.id.tv_hyt_commission, "field 'tvHytCommission'", TextView.class);
      target.relyHytCommission = finder.findRequiredViewAsType(source, R.id.rely_hyt_commission, "field 'relyHytCommission'", RelativeLayout.class);
      target.tvFavorable = finder.findRequiredViewAsType(source, R.id.tv_favorable, "field 'tvFavorable'", TextView.class);
      target.tvFavorableMoney = finder.findRequiredViewAsType(source, R.id.tv_favorable_money, "field 'tvFavorableMoney'", TextView.class);
      target.rlFavorable = finder.findRequiredViewAsType(source, R.id.rl_favorable, "field 'rlFavorable'", RelativeLayout.class);
      target.tvTextVoucher = finder.findRequiredViewAsType(source, R.id.tv_text_voucher, "field 'tvTextVoucher'", TextView.class);
      target.tvVoucher = finder.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
      target.relyVoucher = finder.findRequiredViewAsType(source, R.id.rely_voucher, "field 'relyVoucher'", RelativeLayout.class);
      target.tvTextChangePrice = finder.findRequiredViewAsType(source, R.id.tv_text_change_price, "field 'tvTextChangePrice'", TextView.class);
      target.tvChangePriceLater = finder.findRequiredViewAsType(source, R.id.tv_change_price_later, "field 'tvChangePriceLater'", TextView.class);
      target.rlChangePrice = finder.findRequiredViewAsType(source, R.id.rl_change_price, "field 'rlChangePrice'", RelativeLayout.class);
      target.tvTextChangePrice2 = finder.findRequiredViewAsType(source, R.id.tv_text_change_price2, "field 'tvTextChangePrice2'", TextView.class);
      target.tvChangePriceLater2 = finder.findRequiredViewAsType(source, R.id.tv_change_price_later2, "field 'tvChangePriceLater2'", TextView.class);
      target.rlChangePrice2 = finder.findRequiredViewAsType(source, R.id.rl_change_price2, "field 'rlChangePrice2'", RelativeLayout.class);
      target.tvTextKeman = finder.findRequiredViewAsType(source, R.id.tv_text_keman, "field 'tvTextKeman'", TextView.class);
      target.tvKeman = finder.findRequiredViewAsType(source, R.id.tv_keman, "field 'tvKeman'", TextView.class);
      target.relyKemanMoney = finder.findRequiredViewAsType(source, R.id.rely_keman_money, "field 'relyKemanMoney'", RelativeLayout.class);
      target.tvTextConsortium = finder.findRequiredViewAsType(source, R.id.tv_text_consortium, "field 'tvTextConsortium'", TextView.class);
      target.tvConsortium = finder.findRequiredViewAsType(source, R.id.tv_consortium, "field 'tvConsortium'", TextView.class);
      target.relyConsortiumMoney = finder.findRequiredViewAsType(source, R.id.rely_consortium_money, "field 'relyConsortiumMoney'", RelativeLayout.class);
      target.tv_card_refund_money = finder.findRequiredViewAsType(source, R.id.tv_card_refund_money, "field 'tv_card_refund_money'", TextView.class);
      target.rely_card_refund = finder.findRequiredViewAsType(source, R.id.rely_card_refund, "field 'rely_card_refund'", RelativeLayout.class);
      target.tvRefund1 = finder.findRequiredViewAsType(source, R.id.tv_refund_1, "field 'tvRefund1'", TextView.class);
      target.tvRefundMoney1 = finder.findRequiredViewAsType(source, R.id.tv_refund_money_1, "field 'tvRefundMoney1'", TextView.class);
      target.relyRefund = finder.findRequiredViewAsType(source, R.id.rely_refund, "field 'relyRefund'", RelativeLayout.class);
      target.tvTextRemarkInvoice = finder.findRequiredViewAsType(source, R.id.tv_text_remark_invoice, "field 'tvTextRemarkInvoice'", TextView.class);
      target.tvRemarkInvoice = finder.findRequiredViewAsType(source, R.id.tv_remark_invoice, "field 'tvRemarkInvoice'", TextView.class);
      target.rlRemarkInvoice = finder.findRequiredViewAsType(source, R.id.rl_remark_invoice, "field 'rlRemarkInvoice'", RelativeLayout.class);
      // Bound as a LinearLayout, like lily_total_amount_money on the next line. The cast type here
      // must follow any change to the layout element.
      target.lilyMoney = finder.findRequiredViewAsType(source, R.id.lily_money, "field 'lilyMoney'", LinearLayout.class);
      target.lilyTotalAmountMoney = finder.findRequiredViewAsType(source, R.id.lily_total_amount_money, "field 'lilyTotalAmountMoney'", LinearLayout.class);
      target.tv_no_collection = finder.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tv_no_collection'", TextView.class);
      // For views that are both fields and click targets, the plain lookup comes first and
      // castView follows, so the description mentions both the field and onClick. A missing view
      // fails here; a wrong widget type fails at the cast on the next line.
      view = finder.findRequiredView(source, R.id.tv_change_price, "field 'tvChangePrice' and method 'onClick'");
      target.tvChangePrice = ((TextView)finder.castView(view, R.id.tv_change_price, "field 'tvChangePrice'"));
      // Kept so unbind can detach the listener even after the activity's tvChangePrice field has
      // been nulled.
      this.changePriceView = view;
      // DebouncingOnClickListener ignores a click that comes right after a previous one, so a
      // quick double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          // Uses the constructor's target parameter, not this.target, so the listener keeps the
          // activity reachable for as long as the view holds the listener. Detaching the listener
          // in unbind is what releases that reference. Every clickable view ends in this same
          // onClick, so the activity has to tell them apart from p0.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_print_receipts, "field 'tvPrintReceipts' and method 'onClick'");
      target.tvPrintReceipts = ((TextView)finder.castView(view, R.id.tv_print_receipts, "field 'tvPrintReceipts'"));
      this.printReceiptsView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      // A plain lookup between two click bindings. Lookup order only matters for which fields are
      // already set if a later lookup throws.
      target.relyNoPayment = finder.findRequiredViewAsType(source, R.id.rely_no_payment, "field 'relyNoPayment'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onClick'");
      target.btnRefund = ((Button)finder.castView(view, R.id.btn_refund, "field 'btnRefund'"));
      this.refundView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_invoice, "field 'btnInvoice' and method 'onClick'");
      target.btnInvoice = ((Button)finder.castView(view, R.id.btn_invoice, "field 'btnInvoice'"));
      this.invoiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      target.relyMode = finder.findRequiredViewAsType(source, R.id.rely_mode, "field 'relyMode'", LinearLayout.class);
      // CircleImageView is the project's own view class; the layout element must be that class or
      // a subclass for the cast to pass.
      target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
      target.tvClientType = finder.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
      target.tvMemberName = finder.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_sq, "field 'btnSq' and method 'onClick'");
      target.btnSq = ((Button)finder.castView(view, R.id.btn_sq, "field 'btnSq'"));
      this.sqView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      target.tvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
      target.tvSumMonetary = finder.findRequiredViewAsType(source, R.id.tv_sum_monetary, "field 'tvSumMonetary'", TextView.class);
      target.tvNumberConsumption = finder.findRequiredViewAsType(source, R.id.tv_number_consumption, "field 'tvNumberConsumption'", TextView.class);
      target.tvTimeDifferenceNumber = finder.findRequiredViewAsType(source, R.id.tv_time_difference_number, "field 'tvTimeDifferenceNumber'", TextView.class);
      target.relyConsumptionNumber = finder.findRequiredViewAsType(source, R.id.rely_consumption_number, "field 'relyConsumptionNumber'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_ed_like, "field 'ivEdLike' and method 'onClick'");
      target.ivEdLike = ((ImageView)finder.castView(view, R.id.iv_ed_like, "field 'ivEdLike'"));
      this.edLikeView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      // FlowTagLayout is also project code and is cast the same way; binding it does not add any
      // tags.
      target.flowtaglayoutLike = finder.findRequiredViewAsType(source, R.id.flowtaglayout_like, "field 'flowtaglayoutLike'", FlowTagLayout.class);
      target.relyLike = finder.findRequiredViewAsType(source, R.id.rely_like, "field 'relyLike'", RelativeLayout.class);
      target.rvRefund = finder.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
      target.lilyRefund = finder.findRequiredViewAsType(source, R.id.lily_refund, "field 'lilyRefund'", LinearLayout.class);
      // The layout must declare the support library's NestedScrollView here, not the framework
      // ScrollView, or the cast fails.
      target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
      target.tvSexAndBirthday = finder.findRequiredViewAsType(source, R.id.tv_sexAndBirthday, "field 'tvSexAndBirthday'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
      target.tvPhone = ((TextView)finder.castView(view, R.id.tv_phone, "field 'tvPhone'"));
      this.phoneView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      // Stored on the activity as a RelativeLayout and also made clickable. The separate
      // rely_iv_open_2 further down gets a listener only.
      view = finder.findRequiredView(source, R.id.rely_iv_open, "field 'relyIvOpen' and method 'onClick'");
      target.relyIvOpen = ((RelativeLayout)finder.castView(view, R.id.rely_iv_open, "field 'relyIvOpen'"));
      this.ivOpenView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      target.tvMyInvoice = finder.findRequiredViewAsType(source, R.id.tv_my_invoice, "field 'tvMyInvoice'", TextView.class);
      target.tvMyRemark = finder.findRequiredViewAsType(source, R.id.tv_my_remark, "field 'tvMyRemark'", TextView.class);
      target.relyMyRemark = finder.findRequiredViewAsType(source, R.id.rely_my_remark, "field 'relyMyRemark'", RelativeLayout.class);
      // Bound for its click only: the description names just the method, and the view is kept here
      // rather than on the activity, so unbind must reach it through backView.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      this.backView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      // Same listener-only pattern as btn_back; changeOrderView is the only holder of this view in
      // the binding.
      view = finder.findRequiredView(source, R.id.tv_change_order, "method 'onClick'");
      this.changeOrderView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_editshopfansinfo, "method 'onClick'");
      this.editShopFansInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
      // Last lookup. Reaching the end of this constructor means every id was found with the
      // expected type and all twelve listeners are attached.
      view = finder.findRequiredView(source, R.id.rely_iv_open_2, "method 'onClick'");
      this.ivOpen2View = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.onClick(p0);
        }
      });
    }

    /**
     * Undoes the constructor in three stages: clear the activity's view fields, detach and drop
     * the twelve listeners, then clear target. It is not idempotent: the first call succeeds and
     * any later call on the same Unbinder throws.
     */
    @Override
    public void unbind()
    {
      // Read once; this is the same activity object the listeners captured.
      T target = this.target;
      // Guards against a second unbind: after the first call target is null, so two teardown calls
      // on the same Unbinder end here with an exception instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field the constructor set on the activity, including the cast fields of
      // clickable views, so the activity stops referencing the view tree. Any activity code that
      // reads these fields afterwards sees null.
      target.title = null;
      target.tvOrderNum = null;
      target.tvOrderType = null;
      target.tvDiningTable = null;
      target.tvDishNamesNumber = null;
      target.mDishNamesrecyclerview = null;
      target.tvLunchBoxMoney = null;
      target.rlLunchBox = null;
      target.recyclerviewAdd = null;
      target.tvTextDining = null;
      target.tvDining = null;
      target.relyDiningNumber = null;
      target.tvTextRemark = null;
      target.tvRemarkText = null;
      target.relyRemarkUnderway = null;
      target.tvTextNum = null;
      target.tvOrderNumber = null;
      target.rlOrderNumber = null;
      target.tvTextNumTime = null;
      target.tvOrderTime = null;
      target.rlOrderTime = null;
      target.tvTextDisbursement = null;
      target.tvDisbursement = null;
      target.rlDisbursement = null;
      target.tvTextActualMoney = null;
      target.tvBillMoney = null;
      target.tvCashPrice = null;
      target.tvCardPrice = null;
      target.tvTextNum3 = null;
      target.tvAccounts = null;
      target.relyReceivableMoney = null;
      target.tvTextVerticalReductionActivity2 = null;
      target.tvVerticalReductionActivity2 = null;
      target.rlVerticalReductionActivity = null;
      target.tvCardDiscountCard = null;
      target.discountCardLayout = null;
      target.tvHytCommission = null;
      target.relyHytCommission = null;
      target.tvFavorable = null;
      target.tvFavorableMoney = null;
      target.rlFavorable = null;
      target.tvTextVoucher = null;
      target.tvVoucher = null;
      target.relyVoucher = null;
      target.tvTextChangePrice = null;
      target.tvChangePriceLater = null;
      target.rlChangePrice = null;
      target.tvTextChangePrice2 = null;
      target.tvChangePriceLater2 = null;
      target.rlChangePrice2 = null;
      target.tvTextKeman = null;
      target.tvKeman = null;
      target.relyKemanMoney = null;
      target.tvTextConsortium = null;
      target.tvConsortium = null;
      target.relyConsortiumMoney = null;
      target.tv_card_refund_money = null;
      target.rely_card_refund = null;
      target.tvRefund1 = null;
      target.tvRefundMoney1 = null;
      target.relyRefund = null;
      target.tvTextRemarkInvoice = null;
      target.tvRemarkInvoice = null;
      target.rlRemarkInvoice = null;
      target.lilyMoney = null;
      target.lilyTotalAmountMoney = null;
      target.tv_no_collection = null;
      // Nulling tvChangePrice does not touch the view itself; its listener stays attached until
      // changePriceView is handled below.
      target.tvChangePrice = null;
      target.tvPrintReceipts = null;
      target.relyNoPayment = null;
      target.btnRefund = null;
      target.btnInvoice = null;
      target.relyMode = null;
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
      target.relyLike = null;
      target.rvRefund = null;
      target.lilyRefund = null;
      target.scrollview = null;
      target.tvSexAndBirthday = null;
      target.tvPhone = null;
      target.relyIvOpen = null;
      target.tvMyInvoice = null;
      target.tvMyRemark = null;
      target.relyMyRemark = null;

      // Each listener is removed before the view reference is dropped, because the stored view is
      // the only handle left for it. setOnClickListener(null) also breaks the view's hold on the
      // listener and, through it, on the activity.
      this.changePriceView.setOnClickListener(null);
      this.changePriceView = null;
      this.printReceiptsView.setOnClickListener(null);
      this.printReceiptsView = null;
      this.refundView.setOnClickListener(null);
      this.refundView = null;
      this.invoiceView.setOnClickListener(null);
      this.invoiceView = null;
      this.sqView.setOnClickListener(null);
      this.sqView = null;
      this.edLikeView.setOnClickListener(null);
      this.edLikeView = null;
      this.phoneView.setOnClickListener(null);
      this.phoneView = null;
      this.ivOpenView.setOnClickListener(null);
      this.ivOpenView = null;
      // The four listener-only views are reachable only through these fields. Skipping them would
      // leave their listeners pointing at the activity.
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.changeOrderView.setOnClickListener(null);
      this.changeOrderView = null;
      this.editShopFansInfoView.setOnClickListener(null);
      this.editShopFansInfoView = null;
      this.ivOpen2View.setOnClickListener(null);
      this.ivOpen2View = null;

      // Set last so the guard above rejects any later call on this Unbinder.
      this.target = null;
    }
  }
}
