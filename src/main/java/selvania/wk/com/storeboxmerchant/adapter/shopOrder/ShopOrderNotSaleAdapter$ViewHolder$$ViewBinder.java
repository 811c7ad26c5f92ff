/*
 * Binds the views of a ShopOrderNotSaleAdapter.ViewHolder and later releases them. bind returns an
 * InnerUnbinder, whose constructor looks up each required view by id in the source and assigns it
 * straight to the holder's fields. unbind nulls those fields and drops the target, so a second
 * unbind throws.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderNotSaleAdapter$ViewHolder$$ViewBinder<T extends ShopOrderNotSaleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the unbinder's constructor, so the holder's fields are set
    // before this method returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderNotSaleAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup must find a view of the given type. The quoted field name is used in the error
      // raised when the id is missing.
      target.goodsImage = finder.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
      target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
      target.goodsSalesVolume = finder.findRequiredViewAsType(source, R.id.goods_sales_volume, "field 'goodsSalesVolume'", TextView.class);
      target.goodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
      target.goodsAddTime = finder.findRequiredViewAsType(source, R.id.goods_add_time, "field 'goodsAddTime'", TextView.class);
      target.btnEditGoods = finder.findRequiredViewAsType(source, R.id.btn_edit_goods, "field 'btnEditGoods'", TextView.class);
      target.btnToSelling = finder.findRequiredViewAsType(source, R.id.btn_to_selling, "field 'btnToSelling'", TextView.class);
      target.btnDeleteGoods = finder.findRequiredViewAsType(source, R.id.btn_delete_goods, "field 'btnDeleteGoods'", TextView.class);
      target.btnNotSelling = finder.findRequiredViewAsType(source, R.id.btn_not_selling, "field 'btnNotSelling'", TextView.class);
      target.classifyLayout = finder.findRequiredViewAsType(source, R.id.goods_classify_layout, "field 'classifyLayout'", LinearLayout.class);
      target.goodsPrePrice = finder.findRequiredViewAsType(source, R.id.goods_pre_price, "field 'goodsPrePrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.goodsImage = null;
      target.goodsName = null;
      target.goodsSalesVolume = null;
      target.goodsPrice = null;
      target.goodsAddTime = null;
      target.btnEditGoods = null;
      target.btnToSelling = null;
      target.btnDeleteGoods = null;
      target.btnNotSelling = null;
      target.classifyLayout = null;
      target.goodsPrePrice = null;

      // Clearing the target makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
