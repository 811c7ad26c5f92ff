/*
 * Binds and releases the layout views that BoutiqueActivity reads as fields. bind creates an
 * InnerUnbinder, whose constructor looks up each view id in the given source and assigns it to the
 * matching activity field. unbind nulls those same fields and then drops its own target reference.
 * The two lists must stay in step: a field added to only one of them is either never set or never
 * released.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class BoutiqueActivity$$ViewBinder<T extends BoutiqueActivity> implements ViewBinder<T> {
  /**
   * All lookups happen eagerly inside the unbinder's constructor. The returned Unbinder is the
   * only handle for releasing the fields later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs. A null target means the bindings were already
   * released.
   */
  protected static class InnerUnbinder<T extends BoutiqueActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup passes the view id, a field description used in the failure message, and the
     * expected class. Because these are required lookups, a missing id or a view of another type
     * stops binding with an exception. The activity layout must therefore contain every one of
     * these ids with these types.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rlCutImage = finder.findRequiredViewAsType(source, R.id.rl_cut_image, "field 'rlCutImage'", RelativeLayout.class);
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.rlImageWireframe = finder.findRequiredViewAsType(source, R.id.rl_image_wireframe, "field 'rlImageWireframe'", ImageView.class);
      target.flImageEdit = finder.findRequiredViewAsType(source, R.id.fl_image_edit, "field 'flImageEdit'", FrameLayout.class);
      target.imagePhone = finder.findRequiredViewAsType(source, R.id.image_phone, "field 'imagePhone'", RelativeLayout.class);
      target.rlImageShow = finder.findRequiredViewAsType(source, R.id.rl_image_show, "field 'rlImageShow'", FrameLayout.class);
      target.rlCommnameWireframe = finder.findRequiredViewAsType(source, R.id.rl_commname_wireframe, "field 'rlCommnameWireframe'", RelativeLayout.class);
      target.flCommnameEdit = finder.findRequiredViewAsType(source, R.id.fl_commname_edit, "field 'flCommnameEdit'", FrameLayout.class);
      target.tvShowCommname = finder.findRequiredViewAsType(source, R.id.tv_show_commname, "field 'tvShowCommname'", TextView.class);
      target.rlShowCommname = finder.findRequiredViewAsType(source, R.id.rl_show_commname, "field 'rlShowCommname'", FrameLayout.class);
      target.rlSubjectWireframe = finder.findRequiredViewAsType(source, R.id.rl_subject_wireframe, "field 'rlSubjectWireframe'", RelativeLayout.class);
      target.tvShowHeadline = finder.findRequiredViewAsType(source, R.id.tv_show_headline, "field 'tvShowHeadline'", TextView.class);
      target.tvShowContent = finder.findRequiredViewAsType(source, R.id.tv_show_content, "field 'tvShowContent'", TextView.class);
      target.flSubjectEdit = finder.findRequiredViewAsType(source, R.id.fl_subject_edit, "field 'flSubjectEdit'", FrameLayout.class);
      target.rlShowSubject = finder.findRequiredViewAsType(source, R.id.rl_show_subject, "field 'rlShowSubject'", FrameLayout.class);
      target.rlImageShow1 = finder.findRequiredViewAsType(source, R.id.rl_image_show1, "field 'rlImageShow1'", FrameLayout.class);
      target.rlShowCommname1 = finder.findRequiredViewAsType(source, R.id.rl_show_commname1, "field 'rlShowCommname1'", FrameLayout.class);
      target.rlShowSubject1 = finder.findRequiredViewAsType(source, R.id.rl_show_subject1, "field 'rlShowSubject1'", FrameLayout.class);
      target.rlThemeCommodity = finder.findRequiredViewAsType(source, R.id.rl_theme_commodity, "field 'rlThemeCommodity'", RelativeLayout.class);
      target.etContentCommodity = finder.findRequiredViewAsType(source, R.id.et_content_commodity, "field 'etContentCommodity'", EditText.class);
      // The five rlTheme fields are declared as plain View, so they use findRequiredView with no
      // type check. Any kind of view with these ids is accepted.
      target.rlTheme3 = finder.findRequiredView(source, R.id.rl_theme3, "field 'rlTheme3'");
      target.rlTheme4 = finder.findRequiredView(source, R.id.rl_theme4, "field 'rlTheme4'");
      target.rlTheme5 = finder.findRequiredView(source, R.id.rl_theme5, "field 'rlTheme5'");
      target.rlTheme6 = finder.findRequiredView(source, R.id.rl_theme6, "field 'rlTheme6'");
      target.rlTheme7 = finder.findRequiredView(source, R.id.rl_theme7, "field 'rlTheme7'");
      target.llShowModule = finder.findRequiredViewAsType(source, R.id.ll_show_module, "field 'llShowModule'", RelativeLayout.class);
    }

    /**
     * A second call to unbind throws, because the first call has already cleared target.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every field set in the constructor, in the same order. After this the activity
      // holds no references to the bound views.
      target.rlCutImage = null;
      target.tvUsername = null;
      target.tvAddress = null;
      target.tvPhone = null;
      target.rlImageWireframe = null;
      target.flImageEdit = null;
      target.imagePhone = null;
      target.rlImageShow = null;
      target.rlCommnameWireframe = null;
      target.flCommnameEdit = null;
      target.tvShowCommname = null;
      target.rlShowCommname = null;
      target.rlSubjectWireframe = null;
      target.tvShowHeadline = null;
      target.tvShowContent = null;
      target.flSubjectEdit = null;
      target.rlShowSubject = null;
      target.rlImageShow1 = null;
      target.rlShowCommname1 = null;
      target.rlShowSubject1 = null;
      target.rlThemeCommodity = null;
      target.etContentCommodity = null;
      target.rlTheme3 = null;
      target.rlTheme4 = null;
      target.rlTheme5 = null;
      target.rlTheme6 = null;
      target.rlTheme7 = null;
      target.llShowModule = null;

      // Dropping the target last is what makes a repeated unbind fail the null check above.
      this.target = null;
    }
  }
}
