/*
 * Binds the two views of a ZhuoTieAdAdapter.ImageHolder by id for ButterKnife and clears them
 * again on unbind. bind creates an InnerUnbinder, which fills the holder's fields at once. Each
 * lookup is required, so a layout without either id fails during binding instead of leaving a null
 * field.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ZhuoTieAdAdapter$ImageHolder$$ViewBinder<T extends ZhuoTieAdAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhuoTieAdAdapter.ImageHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is used in the error message when the view is missing or has another
      // type.
      target.itemGoodsImage = finder.findRequiredViewAsType(source, R.id.item_ad_image, "field 'itemGoodsImage'", ImageView.class);
      target.flAddImage = finder.findRequiredViewAsType(source, R.id.fl_add_image, "field 'flAddImage'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the target was cleared on the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemGoodsImage = null;
      target.flAddImage = null;

      // Dropping the target both releases the holder and marks these bindings as cleared.
      this.target = null;
    }
  }
}
