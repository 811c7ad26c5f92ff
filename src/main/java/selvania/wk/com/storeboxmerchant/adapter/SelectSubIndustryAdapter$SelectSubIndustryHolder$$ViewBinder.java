/*
 * ButterKnife binding for SelectSubIndustryHolder. bind creates an InnerUnbinder, whose
 * constructor finds tv_sub_name in the source and assigns it to tvSubName; unbind sets that field
 * back to null.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SelectSubIndustryAdapter$SelectSubIndustryHolder$$ViewBinder<T extends SelectSubIndustryAdapter.SelectSubIndustryHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectSubIndustryAdapter.SelectSubIndustryHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      TextView view;
      // This call fails if the view is missing or is not a TextView, and names field 'tvSubName'
      // in the error.
      view = finder.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
      target.tvSubName = view;
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSubName = null;

      this.target = null;
    }
  }
}
