/*
 * Connects the six view fields of the goods row holder (image, delete and modify buttons, name
 * text, image frame, button bar) to views in its layout, and clears them again later. bind hands
 * back an InnerUnbinder whose constructor looks each view up by id and expected class; unbind
 * nulls the same fields and forgets its holder.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class NewZhuotieFoodsAdapter$ImageHolder$$ViewBinder<T extends NewZhuotieFoodsAdapter.ImageHolder>
                                                    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewZhuotieFoodsAdapter.ImageHolder>
          implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when the id is absent or the view is not of the given class; the quoted
      // field name is used in that error message.
      target.itemGoodsImage = finder.findRequiredViewAsType(source, R.id.item_foods_image, "field 'itemGoodsImage'", ImageView.class);
      target.btnItemDeleteImage = finder.findRequiredViewAsType(source, R.id.btn_item_delete_image, "field 'btnItemDeleteImage'", TextView.class);
      target.btn_modify = finder.findRequiredViewAsType(source, R.id.btn_modify, "field 'btn_modify'", TextView.class);
      target.tvFoodsName = finder.findRequiredViewAsType(source, R.id.tv_foods_name, "field 'tvFoodsName'", TextView.class);
      target.flGoodsImage = finder.findRequiredViewAsType(source, R.id.fl_goods_image, "field 'flGoodsImage'", FrameLayout.class);
      target.li_goods_btn = finder.findRequiredViewAsType(source, R.id.li_goods_btn, "field 'li_goods_btn'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of this method, so calling unbind twice throws instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemGoodsImage = null;
      target.btnItemDeleteImage = null;
      target.btn_modify = null;
      target.tvFoodsName = null;
      target.flGoodsImage = null;
      target.li_goods_btn = null;

      // Dropping the holder reference lets it be garbage collected with its views.
      this.target = null;
    }
  }
}
