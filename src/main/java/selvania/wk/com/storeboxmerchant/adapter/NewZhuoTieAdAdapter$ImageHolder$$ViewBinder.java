/*
 * Connects the four view fields of the ad-image row holder to views in its layout, and clears them
 * again later. bind returns an InnerUnbinder whose constructor looks each view up by id and type;
 * unbind sets the same fields back to null and drops its holder reference.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class NewZhuoTieAdAdapter$ImageHolder$$ViewBinder<T extends NewZhuoTieAdAdapter.ImageHolder>
                                                    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewZhuoTieAdAdapter.ImageHolder>
          implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view has another type; the
      // quoted field name goes into that error message.
      target.itemGoodsImage = finder.findRequiredViewAsType(source, R.id.item_ad_image, "field 'itemGoodsImage'", ImageView.class);
      target.btnItemDeleteImage = finder.findRequiredViewAsType(source, R.id.btn_item_delete_image, "field 'btnItemDeleteImage'", TextView.class);
      target.btn_modify = finder.findRequiredViewAsType(source, R.id.btn_modify, "field 'btn_modify'", TextView.class);
      target.flAddImage = finder.findRequiredViewAsType(source, R.id.fl_add_image, "field 'flAddImage'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is cleared at the end, a second unbind fails at once instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemGoodsImage = null;
      target.btnItemDeleteImage = null;
      target.btn_modify = null;
      target.flAddImage = null;

      this.target = null;
    }
  }
}
