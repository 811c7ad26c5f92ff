/*
 * Binds the delete button, category name and bottom divider of
 * ShopOrderEditGoodsClassAdapter.ClassHolder by id and clears them on unbind, throwing if unbind
 * is called twice.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderEditGoodsClassAdapter$ClassHolder$$ViewBinder<T extends ShopOrderEditGoodsClassAdapter.ClassHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderEditGoodsClassAdapter.ClassHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnDelClassify = finder.findRequiredViewAsType(source, R.id.btn_del_classify, "field 'btnDelClassify'", ImageButton.class);
      target.goodsClassifyName = finder.findRequiredViewAsType(source, R.id.goods_classify_name, "field 'goodsClassifyName'", TextView.class);
      // Uses findRequiredView, not the typed lookup, because the field is a plain View, so a view
      // of any type with this id fits.
      target.bottomView = finder.findRequiredView(source, R.id.bottom_divider_view, "field 'bottomView'");
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnDelClassify = null;
      target.goodsClassifyName = null;
      target.bottomView = null;

      this.target = null;
    }
  }
}
