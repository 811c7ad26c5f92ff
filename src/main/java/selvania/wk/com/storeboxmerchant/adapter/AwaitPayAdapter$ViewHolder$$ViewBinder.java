/*
 * Connects each view field of an AwaitPayAdapter.ViewHolder to the view with the matching id
 * inside a row, and later clears them. bind hands back an InnerUnbinder whose constructor does all
 * six lookups at once; unbind nulls the same six fields and then the stored target, so a second
 * unbind throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AwaitPayAdapter$ViewHolder$$ViewBinder<T extends AwaitPayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AwaitPayAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: if the source lacks the id or the view found is not a TextView, the
     * finder fails here and names the field in its message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvServiceItem = finder.findRequiredViewAsType(source, R.id.tv_service_item, "field 'tvServiceItem'", TextView.class);
      target.tvMarketPriceItem = finder.findRequiredViewAsType(source, R.id.tv_market_price_item, "field 'tvMarketPriceItem'", TextView.class);
      target.tvPreferentialItem = finder.findRequiredViewAsType(source, R.id.tv_preferential_item, "field 'tvPreferentialItem'", TextView.class);
      target.tv_line = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
      target.tvNumberItem = finder.findRequiredViewAsType(source, R.id.tv_number_item, "field 'tvNumberItem'", TextView.class);
      target.tvEndLine = finder.findRequiredViewAsType(source, R.id.tv_end_line, "field 'tvEndLine'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks this unbinder as already used, and it is the only guard against
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvServiceItem = null;
      target.tvMarketPriceItem = null;
      target.tvPreferentialItem = null;
      target.tv_line = null;
      target.tvNumberItem = null;
      target.tvEndLine = null;

      this.target = null;
    }
  }
}
