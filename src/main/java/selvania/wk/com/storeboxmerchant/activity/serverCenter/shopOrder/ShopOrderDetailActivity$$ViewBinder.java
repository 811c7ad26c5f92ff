/*
 * Connects a ShopOrderDetailActivity to the views of its inflated layout, and later disconnects
 * it. bind hands the work to InnerUnbinder, whose constructor looks up each view by its resource
 * id in the given source through the Finder and stores it in the matching activity field. unbind
 * clears those same fields and the target reference. The target is the state the two methods
 * share, so bind must come first, and unbind may run only once per bind, because a second call
 * finds the target already cleared and throws.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * Typed on T so the same binding code serves any subclass of the activity; only fields declared on
 * ShopOrderDetailActivity are touched.
 */
public class ShopOrderDetailActivity$$ViewBinder<T extends ShopOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All views are bound eagerly in the constructor, so every field is assigned before this
    // returns, and the returned object is the only handle for releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Kept so unbind can reach the same object whose fields are filled below.
      this.target = target;

      // There is one lookup per annotated view field of the activity, with the same id.
      // findRequiredViewAsType fails with an exception naming the field from the quoted
      // description if the id is absent from source or the view is not of the given class. A
      // layout change that drops or retypes any of these ids therefore breaks binding instead of
      // leaving a null field.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.tvOrderState = finder.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
      // Bound as NestedScrollView because the activity hides and shows this whole container around
      // loading the order.
      target.orderInfoLayout = finder.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", NestedScrollView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
      // CircleImageView is this program's own view class; the lookup only checks that the found
      // view is one.
      target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
      target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
      target.tvDiscountMoney = finder.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
      target.tvRealMoney = finder.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
      target.refundTextLayout = finder.findRequiredViewAsType(source, R.id.refund_text_layout, "field 'refundTextLayout'", LinearLayout.class);
      target.tvRefundMoney = finder.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
      target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
      target.tvPayChannel = finder.findRequiredViewAsType(source, R.id.tv_pay_channel, "field 'tvPayChannel'", TextView.class);
      target.orderGoodsList = finder.findRequiredViewAsType(source, R.id.order_goods_list, "field 'orderGoodsList'", RecyclerView.class);
      target.tvOrderComment = finder.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'tvOrderComment'", TextView.class);
      target.changePriceLayout = finder.findRequiredViewAsType(source, R.id.change_price_layout, "field 'changePriceLayout'", LinearLayout.class);
      target.tvChangePrice = finder.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
      // Resource ids are case sensitive, so this mixed-case id must match the layout's spelling
      // exactly.
      target.rlMakeMoneyAccountTip = finder.findRequiredViewAsType(source, R.id.rl_makeMoneyAccountTip, "field 'rlMakeMoneyAccountTip'", LinearLayout.class);
      target.btnRefundMoney = finder.findRequiredViewAsType(source, R.id.btn_refund_money, "field 'btnRefundMoney'", Button.class);
      target.refundMoneyLayout = finder.findRequiredViewAsType(source, R.id.refund_money_layout, "field 'refundMoneyLayout'", LinearLayout.class);
      target.tvReduceMoney = finder.findRequiredViewAsType(source, R.id.tv_reduce_money, "field 'tvReduceMoney'", TextView.class);
      target.reduceLayout = finder.findRequiredViewAsType(source, R.id.reduce_layout, "field 'reduceLayout'", LinearLayout.class);
      target.discountLayout = finder.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
      target.realMoneyLayout = finder.findRequiredViewAsType(source, R.id.real_money_layout, "field 'realMoneyLayout'", LinearLayout.class);
      target.tvCashMoney = finder.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
      target.cashMoneyLayout = finder.findRequiredViewAsType(source, R.id.cash_money_layout, "field 'cashMoneyLayout'", LinearLayout.class);
      target.tvCardMoney = finder.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);
      target.cardMoneyLayout = finder.findRequiredViewAsType(source, R.id.card_money_layout, "field 'cardMoneyLayout'", LinearLayout.class);
      target.tvTableName = finder.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
      target.cashCouponLayout = finder.findRequiredViewAsType(source, R.id.cash_coupon_layout, "field 'cashCouponLayout'", LinearLayout.class);
      target.tvCashCouponMoney = finder.findRequiredViewAsType(source, R.id.tv_cash_coupon_money, "field 'tvCashCouponMoney'", TextView.class);
      target.kmmBackMoneyLayout = finder.findRequiredViewAsType(source, R.id.kmm_back_money_layout, "field 'kmmBackMoneyLayout'", LinearLayout.class);
      target.tvKmmBackMoney = finder.findRequiredViewAsType(source, R.id.tv_kmm_back_money, "field 'tvKmmBackMoney'", TextView.class);
      target.kmmServiceMoneyLayout = finder.findRequiredViewAsType(source, R.id.kmm_service_money_layout, "field 'kmmServiceMoneyLayout'", LinearLayout.class);
      target.tvKmmServiceMoney = finder.findRequiredViewAsType(source, R.id.tv_kmm_service_money, "field 'tvKmmServiceMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Must come before the clearing below, which dereferences target; after one unbind, target
      // is null and any further call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field drops the activity's references to the views, so code in the activity
      // that touches these fields after unbind will see null.
      target.btnBack = null;
      target.title = null;
      target.tvOrderNumber = null;
      target.tvOrderState = null;
      target.orderInfoLayout = null;
      target.tvNickName = null;
      target.ivHeadImg = null;
      target.tvTotalMoney = null;
      target.tvDiscountMoney = null;
      target.tvRealMoney = null;
      target.refundTextLayout = null;
      target.tvRefundMoney = null;
      target.tvOrderTime = null;
      target.tvPayChannel = null;
      target.orderGoodsList = null;
      target.tvOrderComment = null;
      target.changePriceLayout = null;
      target.tvChangePrice = null;
      target.rlMakeMoneyAccountTip = null;
      target.btnRefundMoney = null;
      target.refundMoneyLayout = null;
      target.tvReduceMoney = null;
      target.reduceLayout = null;
      target.discountLayout = null;
      target.realMoneyLayout = null;
      target.tvCashMoney = null;
      target.cashMoneyLayout = null;
      target.tvCardMoney = null;
      target.cardMoneyLayout = null;
      target.tvTableName = null;
      target.cashCouponLayout = null;
      target.tvCashCouponMoney = null;
      target.kmmBackMoneyLayout = null;
      target.tvKmmBackMoney = null;
      target.kmmServiceMoneyLayout = null;
      target.tvKmmServiceMoney = null;

      // Cleared last, after the fields, so that a later unbind fails the guard above instead of
      // repeating this work.
      this.target = null;
    }
  }
}
