/*
 * Connects the name text and the edit and delete icons of a GoodsClassifyAdapter.ViewHolder to
 * views found by id in a source, and later clears them. bind returns an InnerUnbinder, whose
 * constructor performs the three lookups. It also keeps the target, which unbind uses to null
 * those fields.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * {@link GoodsClassifyAdapter.ViewHolder}的控件绑定类
 */
public class GoodsClassifyAdapter$ViewHolder$$ViewBinder<T extends GoodsClassifyAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends GoodsClassifyAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and typed: a missing id or a view of another class makes
            // binding fail, with the field named in the message.
            target.goodsClassifyName = finder.findRequiredViewAsType(source, R.id.goods_classify_name,
                    "field 'goodsClassifyName'", TextView.class);
            target.btnEditClassify = finder.findRequiredViewAsType(source, R.id.btn_edit_classify,
                    "field 'btnEditClassify'", ImageView.class);
            target.btnDeleteClassify = finder.findRequiredViewAsType(source, R.id.btn_delete_classify,
                    "field 'btnDeleteClassify'", ImageView.class);
        }

        /**
         * Usable once: after the fields and target are nulled, a second call throws
         * IllegalStateException.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.goodsClassifyName = null;
            target.btnEditClassify = null;
            target.btnDeleteClassify = null;

            this.target = null;
        }
    }
}
