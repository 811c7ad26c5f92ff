/*
 * Binds the twelve widget fields of a specification row holder to views found by resource id, and
 * clears them again later. bind hands all the work to InnerUnbinder: its constructor does every
 * lookup and keeps the holder, and its unbind nulls each field it set. Calls must go bind, then
 * one unbind, because the held reference is cleared at the end of the first unbind and a second
 * call throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

public class DianCanSpecificationAdapter$ViewHolder$$ViewBinder<T extends DianCanSpecificationAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // bind does no lookups itself; they all run in the InnerUnbinder constructor, and the
        // returned object is the only handle that can later release the views.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DianCanSpecificationAdapter.ViewHolder> implements Unbinder {
        /**
         * Holder whose fields were filled; it becomes null once unbind has run, which is how a
         * repeated unbind is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType checks both that the id exists under source and that the view
            // has the given class; the quoted text names the field in the error raised when either
            // check fails.
            target.out_promotion_switch = finder.findRequiredViewAsType(source, R.id.out_promotion_switch, "field 'out_promotion_switch'", SwitchView.class);
            target.promotion_layout = finder.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotion_layout'", RelativeLayout.class);
            target.out_members_switch = finder.findRequiredViewAsType(source, R.id.out_members_switch, "field 'out_members_switch'", SwitchView.class);
            target.members_layout = finder.findRequiredViewAsType(source, R.id.members_layout, "field 'members_layout'", RelativeLayout.class);
            target.edit_specification_name = finder.findRequiredViewAsType(source, R.id.edit_specification_name, "field 'edit_specification_name'", EditText.class);
            target.edit_goods_price = finder.findRequiredViewAsType(source, R.id.edit_goods_price, "field 'edit_goods_price'", EditText.class);
            target.edit_promotion_price = finder.findRequiredViewAsType(source, R.id.edit_promotion_price, "field 'edit_promotion_price'", EditText.class);
            target.edit_members_price = finder.findRequiredViewAsType(source, R.id.edit_members_price, "field 'edit_members_price'", EditText.class);
            target.iv_delete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
            target.tv_head_background = finder.findRequiredViewAsType(source, R.id.tv_head_background, "field 'tv_head_background'", TextView.class);
            target.tv_line_head = finder.findRequiredViewAsType(source, R.id.tv_line_head, "field 'tv_line_head'", TextView.class);
            target.tv_line = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind lands here because this.target was nulled at the end of the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Dropping every view reference lets the row's views be collected even while the
            // holder object itself is still reachable.
            target.out_promotion_switch = null;
            target.promotion_layout = null;
            target.out_members_switch = null;
            target.members_layout = null;
            target.edit_specification_name = null;
            target.edit_goods_price = null;
            target.edit_promotion_price = null;
            target.edit_members_price = null;
            target.iv_delete = null;
            target.tv_head_background = null;
            target.tv_line_head = null;
            target.tv_line = null;

            // Clearing the holder reference last means the guard above holds only after all fields
            // are already null.
            this.target = null;
        }
    }
}
