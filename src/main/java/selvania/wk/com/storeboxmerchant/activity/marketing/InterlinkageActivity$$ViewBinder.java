/*
 * Connects the view fields of InterlinkageActivity to views in its layout and later clears them.
 * bind creates an InnerUnbinder, whose constructor looks up each id in source through the Finder
 * and assigns the result to the target. unbind sets the same nine fields back to null and then
 * drops the target, so it can succeed only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class InterlinkageActivity$$ViewBinder<T extends InterlinkageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InterlinkageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The required lookups throw if an id is absent, so the layout must contain all nine ids;
      // the typed form also checks the class of the view found.
      target.rlCutImage = finder.findRequiredViewAsType(source, R.id.rl_cut_image, "field 'rlCutImage'", RelativeLayout.class);
      target.wvMessageDetails = finder.findRequiredViewAsType(source, R.id.wv_message_details, "field 'wvMessageDetails'", ProgressWebView.class);
      target.rlThemeCommodity = finder.findRequiredViewAsType(source, R.id.rl_theme_commodity, "field 'rlThemeCommodity'", RelativeLayout.class);
      target.etContentCommodity = finder.findRequiredViewAsType(source, R.id.et_content_commodity, "field 'etContentCommodity'", EditText.class);
      target.llShowModule = finder.findRequiredViewAsType(source, R.id.ll_show_module, "field 'llShowModule'", RelativeLayout.class);
      target.rlTheme2 = finder.findRequiredView(source, R.id.rl_theme2, "field 'rlTheme2'");
      target.rlTheme3 = finder.findRequiredView(source, R.id.rl_theme3, "field 'rlTheme3'");
      target.rlTheme4 = finder.findRequiredView(source, R.id.rl_theme4, "field 'rlTheme4'");
      target.rlTheme5 = finder.findRequiredView(source, R.id.rl_theme5, "field 'rlTheme5'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind ends here, because the first call cleared target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlCutImage = null;
      target.wvMessageDetails = null;
      target.rlThemeCommodity = null;
      target.etContentCommodity = null;
      target.llShowModule = null;
      target.rlTheme2 = null;
      target.rlTheme3 = null;
      target.rlTheme4 = null;
      target.rlTheme5 = null;

      this.target = null;
    }
  }
}
