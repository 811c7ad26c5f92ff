/*
 * Looks up six required views in a source through the Finder, casts each to its declared type and
 * stores it in the matching field of a RedListActivity, then clears those fields again on unbind.
 * bind only creates an InnerUnbinder; its constructor does the lookups and keeps the target so
 * unbind can null the same fields later.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class RedListActivity$$ViewBinder<T extends RedListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedListActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: findRequiredViewAsType fails when the id is missing or the view
     * has another type, and the quoted field name labels that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      target.rlNoRed = finder.findRequiredViewAsType(source, R.id.rl_noRed, "field 'rlNoRed'", RelativeLayout.class);
      target.tvAddRed = finder.findRequiredViewAsType(source, R.id.tv_addRed, "field 'tvAddRed'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works only once, because the target reference is nulled at the end and a second
      // call then finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvCancel = null;
      target.recyclerview = null;
      target.rlNoRed = null;
      target.tvAddRed = null;

      this.target = null;
    }
  }
}
