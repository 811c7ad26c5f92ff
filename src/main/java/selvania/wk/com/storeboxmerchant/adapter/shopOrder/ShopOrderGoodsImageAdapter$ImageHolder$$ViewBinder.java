/*
 * Binds and releases the two views of an image cell holder. bind creates an unbinder that finds
 * the image view and its delete button by id and stores them on the holder; unbind nulls both
 * fields and the unbinder's target.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderGoodsImageAdapter$ImageHolder$$ViewBinder<T extends ShopOrderGoodsImageAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderGoodsImageAdapter.ImageHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.itemGoodsImage = finder.findRequiredViewAsType(source, R.id.item_goods_image, "field 'itemGoodsImage'", ImageView.class);
      target.btnItemDeleteImage = finder.findRequiredViewAsType(source, R.id.btn_item_delete_image, "field 'btnItemDeleteImage'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemGoodsImage = null;
      target.btnItemDeleteImage = null;

      this.target = null;
    }
  }
}
