/*
 * Wires the three TextViews of a RechargeSubChannelAdapter.SubChannelHolder to their views by id
 * and can later clear them. bind returns an InnerUnbinder, whose constructor looks up each view as
 * a required TextView and stores it on the holder; unbind nulls those fields and drops the holder
 * reference, so a second unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class RechargeSubChannelAdapter$SubChannelHolder$$ViewBinder<T extends RechargeSubChannelAdapter.SubChannelHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RechargeSubChannelAdapter.SubChannelHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted text names the field in the error the finder reports when the view is
            // missing or has the wrong type.
            target.tvSubChannel = finder.findRequiredViewAsType(source, R.id.tv_sub_channel, "field 'tvSubChannel'", TextView.class);
            target.tvSubChannelTimes = finder.findRequiredViewAsType(source, R.id.tv_sub_channel_times, "field 'tvSubChannelTimes'", TextView.class);
            target.tvSubChannelMoney = finder.findRequiredViewAsType(source, R.id.tv_sub_channel_money, "field 'tvSubChannelMoney'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tvSubChannel = null;
            target.tvSubChannelTimes = null;
            target.tvSubChannelMoney = null;
            this.target = null;
        }
    }
}
