/*
 * Binds five views of a GeneralizeActivity layout onto the activity's fields and later clears
 * them. bind creates an InnerUnbinder, and its constructor does every lookup at once. unbind nulls
 * the same five fields and drops the target, so each binding can be undone only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class GeneralizeActivity$$ViewBinder<T extends GeneralizeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GeneralizeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view of another class, makes the finder fail
      // here instead of leaving a null field.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      target.rlStamp = finder.findRequiredViewAsType(source, R.id.rl_stamp, "field 'rlStamp'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so the bindings are single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.recyclerview = null;
      target.rlStamp = null;

      this.target = null;
    }
  }
}
