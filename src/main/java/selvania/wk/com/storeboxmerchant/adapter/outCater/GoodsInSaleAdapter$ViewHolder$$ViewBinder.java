/*
 * Binds the views of one on-sale goods row to the fields of GoodsInSaleAdapter.ViewHolder with
 * ButterKnife, and later releases them. bind hands the work to InnerUnbinder: its constructor
 * looks up each view by resource id in the source and assigns the matching holder field, and its
 * unbind clears the same thirteen fields. Calls must come in that order, bind first and then
 * unbind at most once.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsInSaleAdapter$ViewHolder$$ViewBinder<T extends GoodsInSaleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodsInSaleAdapter.ViewHolder> implements Unbinder {
    /**
     * Set only between binding and unbind, and null after unbind.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // topView is kept as a plain View, so this is the only lookup here without a class check. If
      // an id is missing, or has the wrong class in the lookups below, binding fails here with the
      // quoted field name in the message.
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
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding may be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field stops the holder from keeping views alive after release.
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

      // Dropping the reference is what lets the null check above detect a repeat call.
      this.target = null;
    }
  }
}
