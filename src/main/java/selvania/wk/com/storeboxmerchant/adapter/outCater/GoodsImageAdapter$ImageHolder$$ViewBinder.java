/*
 * Connects the picture and delete icon of a GoodsImageAdapter.ImageHolder to views found by id in
 * a source, and later clears them. bind returns an InnerUnbinder that does both lookups in its
 * constructor and keeps the target so that unbind can null the two fields.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * {@link GoodsImageAdapter.ImageHolder}的控件绑定类
 */
public class GoodsImageAdapter$ImageHolder$$ViewBinder<T extends GoodsImageAdapter.ImageHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends GoodsImageAdapter.ImageHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Both views are required ImageViews; binding fails, naming the field, if either id is
            // missing or belongs to a view of another class.
            target.itemGoodsImage = finder.findRequiredViewAsType(source, R.id.item_goods_image, "field 'itemGoodsImage'",
                    ImageView.class);
            target.btnItemDeleteImage = finder.findRequiredViewAsType(source, R.id.btn_item_delete_image,
                    "field 'btnItemDeleteImage'", ImageView.class);
        }

        /**
         * A second call throws, because target is cleared at the end of the first.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.itemGoodsImage = null;
            target.btnItemDeleteImage = null;

            this.target = null;
        }
    }
}
