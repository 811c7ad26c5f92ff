/*
 * Binds the seven views of the template-choice screen into CreationActivity's fields and clears
 * them on unbind. The InnerUnbinder constructor looks up each view by id as a required view of the
 * stated type, so a layout lacking one of these ids fails at bind time. unbind nulls the same
 * fields and then its target, so a second call finds target null and throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class CreationActivity$$ViewBinder<T extends CreationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreationActivity> implements Unbinder {
    /**
     * Held only so unbind can reach the activity; null marks the bindings as already released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlImgArticle = finder.findRequiredViewAsType(source, R.id.rl_img_article, "field 'rlImgArticle'", RelativeLayout.class);
      target.rlImgPhotograph = finder.findRequiredViewAsType(source, R.id.rl_img_photograph, "field 'rlImgPhotograph'", RelativeLayout.class);
      target.rlImgInterlinkage = finder.findRequiredViewAsType(source, R.id.rl_img_interlinkage, "field 'rlImgInterlinkage'", RelativeLayout.class);
      target.rlImgBoutique = finder.findRequiredViewAsType(source, R.id.rl_img_Boutique, "field 'rlImgBoutique'", RelativeLayout.class);
      target.rlImgActive = finder.findRequiredViewAsType(source, R.id.rl_img_Active, "field 'rlImgActive'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.rlImgArticle = null;
      target.rlImgPhotograph = null;
      target.rlImgInterlinkage = null;
      target.rlImgBoutique = null;
      target.rlImgActive = null;

      // Dropping the reference after the fields are cleared is what lets the check above detect a
      // repeated unbind.
      this.target = null;
    }
  }
}
