/*
 * Binds and releases the fifteen views of an on-sale goods row holder: the category header parts,
 * the image, the name, sales, price, old price, add time and sold-out texts, and the action
 * buttons. bind creates an unbinder whose constructor looks up each view by id and writes it into
 * the holder. unbind nulls every field and then drops the target.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderGoodsInSaleAdapter$ViewHolder$$ViewBinder<T extends ShopOrderGoodsInSaleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderGoodsInSaleAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the holder between binding and unbind; a null value marks bindings that were already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // topView is fetched as a plain View, while every other field is cast to its widget type; a
      // missing view or a wrong type fails the lookup with the quoted field name.
      target.topView = finder.findRequiredView(source, R.id.sticky_top_view, "field 'topView'");
      target.classHeadLayout = finder.findRequiredViewAsType(source, R.id.goods_classify_layout, "field 'classHeadLayout'", LinearLayout.class);
      target.tvClassifyName = finder.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
      target.goodsImage = finder.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
      target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
      target.goodsSalesVolume = finder.findRequiredViewAsType(source, R.id.goods_sales_volume, "field 'goodsSalesVolume'", TextView.class);
      target.goodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
      target.goodsAddTime = finder.findRequiredViewAsType(source, R.id.goods_add_time, "field 'goodsAddTime'", TextView.class);
      target.btnEditGoods = finder.findRequiredViewAsType(source, R.id.btn_edit_goods, "field 'btnEditGoods'", TextView.class);
      target.btnToSelling = finder.findRequiredViewAsType(source, R.id.btn_to_selling, "field 'btnToSelling'", TextView.class);
      target.btnDeleteGoods = finder.findRequiredViewAsType(source, R.id.btn_delete_goods, "field 'btnDeleteGoods'", TextView.class);
      target.btnNotSelling = finder.findRequiredViewAsType(source, R.id.btn_not_selling, "field 'btnNotSelling'", TextView.class);
      target.goodsPrePrice = finder.findRequiredViewAsType(source, R.id.goods_pre_price, "field 'goodsPrePrice'", TextView.class);
      target.foodsIsSoldOut = finder.findRequiredViewAsType(source, R.id.foods_is_sold_out, "field 'foodsIsSoldOut'", TextView.class);
      target.btnSetSoldOut = finder.findRequiredViewAsType(source, R.id.btn_set_sold_out, "field 'btnSetSoldOut'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would have no holder left to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topView = null;
      target.classHeadLayout = null;
      target.tvClassifyName = null;
      target.goodsImage = null;
      target.goodsName = null;
      target.goodsSalesVolume = null;
      target.goodsPrice = null;
      target.goodsAddTime = null;
      target.btnEditGoods = null;
      target.btnToSelling = null;
      target.btnDeleteGoods = null;
      target.btnNotSelling = null;
      target.goodsPrePrice = null;
      target.foodsIsSoldOut = null;
      target.btnSetSoldOut = null;

      // Dropping the reference releases the holder and arms the guard above.
      this.target = null;
    }
  }
}
