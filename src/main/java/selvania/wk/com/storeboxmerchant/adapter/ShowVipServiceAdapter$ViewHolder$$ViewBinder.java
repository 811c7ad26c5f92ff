/*
 * Binds the views of a ShowVipServiceAdapter.ViewHolder for Butter Knife. bind returns an
 * InnerUnbinder whose constructor looks up each required view by id and assigns it to the matching
 * holder field, and unbind sets those fields back to null. Ids and field names must match the
 * @BindView annotations on the holder; a view missing from the layout makes findRequiredViewAsType
 * throw with the given field description.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShowVipServiceAdapter$ViewHolder$$ViewBinder<T extends ShowVipServiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind can clear it; target becomes null once unbind has run.
   */
  protected static class InnerUnbinder<T extends ShowVipServiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup also checks that the found view has the class passed as the last argument.
      target.tvServiceItem = finder.findRequiredViewAsType(source, R.id.tv_service_item, "field 'tvServiceItem'", TextView.class);
      target.tvServiceContentItem = finder.findRequiredViewAsType(source, R.id.tv_service_content_item, "field 'tvServiceContentItem'", TextView.class);
      target.tvMarketPriceItem = finder.findRequiredViewAsType(source, R.id.tv_market_price_item, "field 'tvMarketPriceItem'", TextView.class);
      target.ivJianItem = finder.findRequiredViewAsType(source, R.id.iv_jian_item, "field 'ivJianItem'", ImageView.class);
      target.tvAmountItem = finder.findRequiredViewAsType(source, R.id.tv_amount_item, "field 'tvAmountItem'", TextView.class);
      target.ivJiaItem = finder.findRequiredViewAsType(source, R.id.iv_jia_item, "field 'ivJiaItem'", ImageView.class);
      target.tvEndLine = finder.findRequiredViewAsType(source, R.id.tv_end_line, "field 'tvEndLine'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvServiceItem = null;
      target.tvServiceContentItem = null;
      target.tvMarketPriceItem = null;
      target.ivJianItem = null;
      target.tvAmountItem = null;
      target.ivJiaItem = null;
      target.tvEndLine = null;

      this.target = null;
    }
  }
}
