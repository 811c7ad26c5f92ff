/*
 * Binds the four views of a ZhuotieFoodsAdapter.ImageHolder by id for ButterKnife and clears them
 * again on unbind. bind creates an InnerUnbinder, which fills the image, delete button, name text
 * and image frame at once. Every lookup is required and checked against its type, so a layout
 * without one of the ids, or with a view of another type, fails right away.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ZhuotieFoodsAdapter$ImageHolder$$ViewBinder<T extends ZhuotieFoodsAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZhuotieFoodsAdapter.ImageHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name only labels the error raised when this view is missing or has the
      // wrong type.
      target.itemGoodsImage = finder.findRequiredViewAsType(source, R.id.item_foods_image, "field 'itemGoodsImage'", ImageView.class);
      target.btnItemDeleteImage = finder.findRequiredViewAsType(source, R.id.btn_item_delete_image, "field 'btnItemDeleteImage'", ImageView.class);
      target.tvFoodsName = finder.findRequiredViewAsType(source, R.id.tv_foods_name, "field 'tvFoodsName'", TextView.class);
      target.flGoodsImage = finder.findRequiredViewAsType(source, R.id.fl_goods_image, "field 'flGoodsImage'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, since the first one cleared the
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemGoodsImage = null;
      target.btnItemDeleteImage = null;
      target.tvFoodsName = null;
      target.flGoodsImage = null;

      // Clearing the target lets the holder be collected and marks these bindings as cleared.
      this.target = null;
    }
  }
}
