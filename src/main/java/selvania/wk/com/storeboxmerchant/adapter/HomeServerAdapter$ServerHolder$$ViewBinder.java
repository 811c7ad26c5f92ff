/*
 * Binds the three views of a server list row into a ServerHolder and later releases them. bind
 * creates an InnerUnbinder, whose constructor looks up each view by id in the source and assigns
 * it to the matching holder field. unbind nulls those fields and drops the holder reference, so it
 * may be called only once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class HomeServerAdapter$ServerHolder$$ViewBinder<T extends HomeServerAdapter.ServerHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeServerAdapter.ServerHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout missing one of these ids fails at bind time instead
      // of leaving a null field.
      target.serverIcon = finder.findRequiredViewAsType(source, R.id.iv_server_icon, "field 'serverIcon'", ImageView.class);
      target.serverName = finder.findRequiredViewAsType(source, R.id.tv_server_name, "field 'serverName'", TextView.class);
      target.ivMsgRedPoint = finder.findRequiredViewAsType(source, R.id.iv_msg_red_point, "field 'ivMsgRedPoint'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.serverIcon = null;
      target.serverName = null;
      target.ivMsgRedPoint = null;

      this.target = null;
    }
  }
}
