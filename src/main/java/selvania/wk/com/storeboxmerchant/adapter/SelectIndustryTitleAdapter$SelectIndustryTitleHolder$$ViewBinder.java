/*
 * Connects a SelectIndustryTitleHolder to its views. bind creates an InnerUnbinder, which looks up
 * the icon, the title and the nested RecyclerView by id through the Finder and stores them in the
 * holder's fields. unbind sets those fields and the held target to null, so it may be called only
 * once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SelectIndustryTitleAdapter$SelectIndustryTitleHolder$$ViewBinder<T extends SelectIndustryTitleAdapter.SelectIndustryTitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectIndustryTitleAdapter.SelectIndustryTitleHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view is not of the given class,
      // and the quoted field name labels that error.
      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.tvTitleItem = finder.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleItem'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIcon = null;
      target.tvTitleItem = null;
      target.recyclerView = null;

      this.target = null;
    }
  }
}
