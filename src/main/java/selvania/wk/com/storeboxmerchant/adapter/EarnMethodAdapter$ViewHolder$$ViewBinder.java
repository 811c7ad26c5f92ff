/*
 * Connects an EarnMethodAdapter.ViewHolder's five view fields to the views in an inflated row, and
 * later releases them. bind passes the finder, holder and source to InnerUnbinder, whose
 * constructor does every lookup at once. The returned object keeps the holder until unbind clears
 * both the fields and its own reference, and that can happen only once per binding.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class EarnMethodAdapter$ViewHolder$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.adapter.EarnMethodAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EarnMethodAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Each lookup uses findRequiredViewAsType, so the call fails here if the row layout lacks
         * one of these ids or has a view of another class at it. The quoted field name is placed
         * in that error. The holder's fields are package-visible, which is why this class in the
         * same package can assign them.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tvTextDes = finder.findRequiredViewAsType(source, R.id.tv_text_des, "field 'tvTextDes'", TextView.class);
            target.ivEarnmethodIcon = finder.findRequiredViewAsType(source, R.id.iv_earnmethod_icon, "field 'ivEarnmethodIcon'", ImageView.class);
            target.relyEarnmethodIcon = finder.findRequiredViewAsType(source, R.id.rely_earnmethod_icon, "field 'relyEarnmethodIcon'", RelativeLayout.class);
            target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
            target.recyclerviewTag = finder.findRequiredViewAsType(source, R.id.recyclerview_tag, "field 'recyclerviewTag'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference is cleared last, below, so a second unbind on the same instance
            // finds it null and throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTextDes = null;
            target.ivEarnmethodIcon = null;
            target.relyEarnmethodIcon = null;
            target.tvTime = null;
            target.recyclerviewTag = null;

            this.target = null;
        }
    }
}
