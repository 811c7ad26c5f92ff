/*
 * Binds ActiveWebActivity's header, web view and poster action views into its annotated fields,
 * and clears them again. bind creates an InnerUnbinder, whose constructor looks up each id on
 * source through the Finder and assigns the typed view. findRequiredViewAsType is a required
 * lookup, so a layout missing one of these ids fails the binding. unbind nulls every field and
 * then its own target, so a second unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class ActiveWebActivity$$ViewBinder<T extends ActiveWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActiveWebActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The view with id tv_cancel is stored as tvRight, which the activity uses as its save
      // button.
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvRight'", TextView.class);
      target.activeWebview = finder.findRequiredViewAsType(source, R.id.active_webview, "field 'activeWebview'", ProgressWebView.class);
      target.deletePoster = finder.findRequiredViewAsType(source, R.id.delete_poster, "field 'deletePoster'", TextView.class);
      target.grantPoster = finder.findRequiredViewAsType(source, R.id.grant_poster, "field 'grantPoster'", TextView.class);
      target.editPoster = finder.findRequiredViewAsType(source, R.id.edit_poster, "field 'editPoster'", TextView.class);
      target.posterOperationLayout = finder.findRequiredViewAsType(source, R.id.poster_operation_layout, "field 'posterOperationLayout'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target also serves as the done flag: it is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.activeWebview = null;
      target.deletePoster = null;
      target.grantPoster = null;
      target.editPoster = null;
      target.posterOperationLayout = null;

      this.target = null;
    }
  }
}
