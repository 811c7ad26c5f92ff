/*
 * Connects an ImageHolder to its row by looking up the image, checkbox and side view by id and
 * storing them in the holder's fields. The returned Unbinder later sets those fields back to null.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsImageSelectAdapter$ImageHolder$$ViewBinder<T extends GoodsImageSelectAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodsImageSelectAdapter.ImageHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the id to exist and the view to have the expected type; otherwise it
      // fails with a message naming the field.
      target.selectGoodsImage = finder.findRequiredViewAsType(source, R.id.select_goods_image, "field 'selectGoodsImage'", ImageView.class);
      target.imageCheck = finder.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", CheckBox.class);
      target.leftView = finder.findRequiredView(source, R.id.image_view_left, "field 'leftView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a second call throws instead of running
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.selectGoodsImage = null;
      target.imageCheck = null;
      target.leftView = null;

      this.target = null;
    }
  }
}
