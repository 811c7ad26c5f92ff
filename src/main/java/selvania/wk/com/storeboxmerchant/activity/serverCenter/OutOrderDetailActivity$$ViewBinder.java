/*
 * Connects the order detail screen's view fields to views in its layout and later releases them.
 * bind hands the work to InnerUnbinder, whose constructor looks up each resource id through the
 * Finder on the given source and stores the typed view in the matching field of the target. unbind
 * nulls the same fields and drops its own target reference. The constructor and unbind must cover
 * the same set of fields, so a view field added to the activity needs a line in both places.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * 自动生成结构代码
 */
public class OutOrderDetailActivity$$ViewBinder<T extends OutOrderDetailActivity>
        implements ViewBinder<T> {
    /**
     * Lookups run eagerly inside the InnerUnbinder constructor, so a missing or mistyped view
     * fails during this call, not later. The returned Unbinder is the caller's only handle for
     * clearing the fields.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; a null target means the bindings were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends OutOrderDetailActivity>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is absent from the source or the view is
            // not of the given class; the quoted field name is only used in that failure message.
            // The class argument must match the field's declared type, for example CircleImageView
            // for ivHeadImg.
            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
            target.tvOrderState = finder.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
            target.orderInfoLayout = finder.findRequiredViewAsType(source, R.id.order_info_layout, "field 'orderInfoLayout'", NestedScrollView.class);
            target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
            target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
            target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
            target.tvDiscountMoney = finder.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
            target.tvRealMoney = finder.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);

            // The refund row and its amount text are toggled by the activity according to whether
            // the order carries refund info.
            target.refundTextLayout = finder.findRequiredViewAsType(source, R.id.refund_text_layout, "field 'refundTextLayout'", LinearLayout.class);


            target.tvRefundMoney = finder.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);


            target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
            target.tvPayChannel = finder.findRequiredViewAsType(source, R.id.tv_pay_channel, "field 'tvPayChannel'", TextView.class);
            target.tvReceiptChannel = finder.findRequiredViewAsType(source, R.id.tv_receipt_channel, "field 'tvReceiptChannel'", TextView.class);
            target.tvContactName = finder.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
            target.tvContactWay = finder.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
            target.tvOrderAddress = finder.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
            target.tvBillNum = finder.findRequiredViewAsType(source, R.id.tv_bill_list_num, "field 'tvBillNum'", TextView.class);
            target.orderGoodsList = finder.findRequiredViewAsType(source, R.id.order_goods_list, "field 'orderGoodsList'", RecyclerView.class);
            target.tvOrderComment = finder.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'tvOrderComment'", TextView.class);
            target.rlMakeMoneyAccountTip = finder.findRequiredViewAsType(source, R.id.rl_makeMoneyAccountTip, "field 'rlMakeMoneyAccountTip'", LinearLayout.class);
            target.btnRefundMoney = finder.findRequiredViewAsType(source, R.id.btn_refund_money, "field 'btnRefundMoney'", Button.class);
            target.refundMoneyLayout = finder.findRequiredViewAsType(source, R.id.refund_money_layout, "field 'refundMoneyLayout'", LinearLayout.class);

            target.tvReduceMoney = finder.findRequiredViewAsType(source, R.id.tv_reduce_money, "field 'tvReduceMoney'", TextView.class);


            // The activity attaches a click listener to this image, which opens a dialog about the
            // received amount.
            target.realMoneyNotice = finder.findRequiredViewAsType(source, R.id.real_money_image_notice, "field 'realMoneyNotice'", ImageView.class);


            target.reduceLayout = finder.findRequiredViewAsType(source, R.id.reduce_layout, "field 'reduceLayout'", LinearLayout.class);


            target.discountLayout = finder.findRequiredViewAsType(source, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);

            target.realMoneyLayout = finder.findRequiredViewAsType(source, R.id.real_money_layout, "field 'realMoneyLayout'", LinearLayout.class);


            // The cash and card rows below are made visible by the activity only for card orders;
            // the plain real-amount row is hidden in that case.
            target.tvCashMoney = finder.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);

            target.cashMoneyLayout = finder.findRequiredViewAsType(source, R.id.cash_money_layout, "field 'cashMoneyLayout'", LinearLayout.class);

            target.tvCardMoney = finder.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tvCardMoney'", TextView.class);

            target.cardMoneyLayout = finder.findRequiredViewAsType(source, R.id.card_money_layout, "field 'cardMoneyLayout'", LinearLayout.class);

        }

        /**
         * Clears every bound field so the activity no longer holds views after its layout is gone;
         * code that touches these fields afterwards sees null.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call fails here instead of silently re-clearing, because the last step
            // below sets the stored target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
            target.tvReceiptChannel = null;
            target.tvContactName = null;
            target.tvContactWay = null;
            target.tvOrderAddress = null;
            target.tvBillNum = null;
            target.orderGoodsList = null;
            target.tvOrderComment = null;
            target.rlMakeMoneyAccountTip = null;
            target.btnRefundMoney = null;
            target.refundMoneyLayout = null;
            target.tvReduceMoney = null;
            target.realMoneyNotice = null;
            target.reduceLayout = null;
            target.discountLayout = null;
            target.realMoneyLayout = null;
            target.tvCashMoney = null;
            target.cashMoneyLayout = null;
            target.tvCardMoney = null;
            target.cardMoneyLayout = null;

            // Dropping the reference both releases the activity and arms the guard above for any
            // repeated call.
            this.target = null;
        }
    }
}
