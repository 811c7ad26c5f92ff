/*
 * Binds six views of the preview screen into fields of a PreviewWebActivity and can clear them
 * again. bind hands the work to an InnerUnbinder, whose constructor looks up each view by id in
 * source and casts it to the field's type. unbind sets every bound field and the held target back
 * to null, so the same unbinder can be used only once.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class PreviewWebActivity$$ViewBinder<T extends PreviewWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PreviewWebActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout without one of these ids fails here with a message
     * naming the field, such as 'btnBack'.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.previewWebview = finder.findRequiredViewAsType(source, R.id.preview_webview, "field 'previewWebview'", ProgressWebView.class);
      target.btnShowShareWindow = finder.findRequiredViewAsType(source, R.id.btn_show_share_window, "field 'btnShowShareWindow'", TextView.class);
      target.btnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
      target.optLayout = finder.findRequiredViewAsType(source, R.id.pre_opt_layout, "field 'optLayout'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.previewWebview = null;
      target.btnShowShareWindow = null;
      target.btnEdit = null;
      target.optLayout = null;

      // Dropping the target reference releases the activity and marks this unbinder as used.
      this.target = null;
    }
  }
}
