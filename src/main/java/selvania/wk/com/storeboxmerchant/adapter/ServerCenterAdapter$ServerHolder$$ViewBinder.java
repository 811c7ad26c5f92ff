/*
 * Connects a service-center row holder's icon, name, red-dot and hot-badge fields to the views in
 * its row layout. The unbinder returned by bind sets each field in its constructor through a
 * required, type-cast lookup by id. unbind nulls all four fields and its own target, so calling
 * unbind a second time throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ServerCenterAdapter$ServerHolder$$ViewBinder<T extends ServerCenterAdapter.ServerHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound holder between bind and unbind; a null value marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends ServerCenterAdapter.ServerHolder> implements Unbinder {
        protected T target;

        /**
         * Each quoted string names the field being filled, so a failed lookup reports that field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.serverIcon = finder.findRequiredViewAsType(source, R.id.server_icon, "field 'serverIcon'", ImageView.class);
            target.serverName = finder.findRequiredViewAsType(source, R.id.server_name, "field 'serverName'", TextView.class);
            target.ivMsgRedPoint = finder.findRequiredViewAsType(source, R.id.iv_msg_red_point, "field 'ivMsgRedPoint'", ImageView.class);
            target.ivHot = finder.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.serverIcon = null;
            target.serverName = null;
            target.ivMsgRedPoint = null;
            target.ivHot = null;

            // Dropping the target is what lets the guard above reject a repeated unbind.
            this.target = null;
        }
    }
}
