/*
 * Connects a ShopGoodsClassifyFragment to three views of its layout and later lets them go. bind
 * hands the work to InnerUnbinder: its constructor fills the fragment's fields from source, and
 * its unbind nulls those same fields and drops its reference to the fragment.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class ShopGoodsClassifyFragment$$ViewBinder<T extends ShopGoodsClassifyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopGoodsClassifyFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another class fails during binding
      // instead of leaving a null field.
      target.classifyRecyclerView = finder.findRequiredViewAsType(source, R.id.goods_classify_list, "field 'classifyRecyclerView'", XRecyclerView.class);
      target.btnAddClassify = finder.findRequiredViewAsType(source, R.id.btn_add_goods_classify, "field 'btnAddClassify'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.classifyRecyclerView = null;
      target.btnAddClassify = null;
      target.emptyView = null;

      this.target = null;
    }
  }
}
