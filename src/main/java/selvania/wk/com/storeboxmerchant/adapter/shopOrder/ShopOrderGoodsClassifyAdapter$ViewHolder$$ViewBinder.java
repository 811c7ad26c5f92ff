/*
 * Binds and releases the three views of a goods-category row holder. bind hands the target, finder
 * and source to an unbinder, whose constructor looks up each view by id and stores it on the
 * holder; unbind clears those fields and then its own target.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderGoodsClassifyAdapter$ViewHolder$$ViewBinder<T extends ShopOrderGoodsClassifyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderGoodsClassifyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.goodsClassifyName = finder.findRequiredViewAsType(source, R.id.goods_classify_name, "field 'goodsClassifyName'", TextView.class);
      target.btnEditClassify = finder.findRequiredViewAsType(source, R.id.btn_edit_classify, "field 'btnEditClassify'", ImageView.class);
      target.btnDeleteClassify = finder.findRequiredViewAsType(source, R.id.btn_delete_classify, "field 'btnDeleteClassify'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be unbound at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.goodsClassifyName = null;
      target.btnEditClassify = null;
      target.btnDeleteClassify = null;

      this.target = null;
    }
  }
}
