/*
 * Connects the three view fields of an EditGoodsClassAdapter.ClassHolder to views found by id in a
 * source, and later clears them. bind hands the work to InnerUnbinder, whose constructor does the
 * lookups. InnerUnbinder also keeps the target so that unbind can null the same fields.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * {@link EditGoodsClassAdapter.ClassHolder}的控件绑定类
 */
public class EditGoodsClassAdapter$ClassHolder$$ViewBinder<T extends EditGoodsClassAdapter.ClassHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EditGoodsClassAdapter.ClassHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and typed: a missing id or a view of another class makes
            // binding fail with the field named in the message, so the row layout must contain all
            // three ids.
            target.btnDelClassify = finder.findRequiredViewAsType(source, R.id.btn_del_classify, "field 'btnDelClassify'",
                    ImageButton.class);
            target.goodsClassifyName = finder.findRequiredViewAsType(source, R.id.goods_classify_name,
                    "field 'goodsClassifyName'", TextView.class);
            target.bottomView = finder.findRequiredView(source, R.id.bottom_divider_view, "field 'bottomView'");
        }

        /**
         * Works only once, because target is nulled at the end; a second call throws
         * IllegalStateException.
         */
        @Override public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.btnDelClassify = null;
            target.goodsClassifyName = null;
            target.bottomView = null;

            this.target = null;
        }
    }
}
