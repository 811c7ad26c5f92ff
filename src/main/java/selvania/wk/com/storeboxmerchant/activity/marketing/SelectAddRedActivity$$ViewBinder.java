/*
 * Looks up the seven views that a SelectAddRedActivity uses by resource id, stores them in its
 * fields, and sets those fields back to null on unbind. bind only creates an InnerUnbinder, and
 * that constructor does every lookup, so all fields are filled once bind returns. The returned
 * Unbinder is the only handle for releasing the views, and it can be used once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SelectAddRedActivity$$ViewBinder<T extends SelectAddRedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectAddRedActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed: the Finder searches source for the id and casts the
      // view to the given class. The quoted field name only labels the error thrown when the view
      // is missing or is of another type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.imgSelectOrdinary = finder.findRequiredViewAsType(source, R.id.img_select_ordinary, "field 'imgSelectOrdinary'", ImageView.class);
      target.flOrdinary = finder.findRequiredViewAsType(source, R.id.fl_ordinary, "field 'flOrdinary'", FrameLayout.class);
      target.imgSelectStagger = finder.findRequiredViewAsType(source, R.id.img_select_stagger, "field 'imgSelectStagger'", ImageView.class);
      target.flStagger = finder.findRequiredViewAsType(source, R.id.fl_stagger, "field 'flStagger'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.imgSelectOrdinary = null;
      target.flOrdinary = null;
      target.imgSelectStagger = null;
      target.flStagger = null;

      // Dropping the reference marks this unbinder as used and releases the activity.
      this.target = null;
    }
  }
}
