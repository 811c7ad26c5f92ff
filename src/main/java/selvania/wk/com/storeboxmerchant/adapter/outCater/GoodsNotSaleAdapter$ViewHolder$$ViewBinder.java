/*
 * Binds the views of one off-sale goods row to the fields of GoodsNotSaleAdapter.ViewHolder with
 * ButterKnife, and later releases them. bind creates an InnerUnbinder, whose constructor assigns
 * eleven holder fields by resource id and class, and whose unbind sets the same eleven fields back
 * to null. unbind may follow bind only once.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsNotSaleAdapter$ViewHolder$$ViewBinder<T extends GoodsNotSaleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GoodsNotSaleAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind, which is how a repeat unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup checks both that the id exists in the source and that the view has the named
      // class, failing with the quoted field name if not.
      target.goodsImage = finder.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
      target.goodsName = finder.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
      target.goodsSalesVolume = finder.findRequiredViewAsType(source, R.id.goods_sales_volume, "field 'goodsSalesVolume'", TextView.class);
      target.goodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
      target.goodsAddTime = finder.findRequiredViewAsType(source, R.id.goods_add_time, "field 'goodsAddTime'", TextView.class);
      target.btnEditGoods = finder.findRequiredViewAsType(source, R.id.btn_edit_goods, "field 'btnEditGoods'", TextView.class);
      target.btnToSelling = finder.findRequiredViewAsType(source, R.id.btn_to_selling, "field 'btnToSelling'", TextView.class);
      target.btnDeleteGoods = finder.findRequiredViewAsType(source, R.id.btn_delete_goods, "field 'btnDeleteGoods'", TextView.class);
      target.btnNotSelling = finder.findRequiredViewAsType(source, R.id.btn_not_selling, "field 'btnNotSelling'", TextView.class);
      // The category header is bound here even though this row never shows it; the holder hides it
      // when it is built.
      target.classifyLayout = finder.findRequiredViewAsType(source, R.id.goods_classify_layout, "field 'classifyLayout'", LinearLayout.class);
      target.goodsPrePrice = finder.findRequiredViewAsType(source, R.id.goods_pre_price, "field 'goodsPrePrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws when the bindings have already been cleared, instead of silently doing nothing.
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

      // Clearing target makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
