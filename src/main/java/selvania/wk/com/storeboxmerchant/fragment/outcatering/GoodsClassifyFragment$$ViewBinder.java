/*
 * Attaches GoodsClassifyFragment's three view fields to the views in its layout and later releases
 * them. bind hands the work to an InnerUnbinder whose constructor does every lookup and whose
 * unbind nulls the same fields. unbind may run only once per bind.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsClassifyFragment$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsClassifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.fragment.outcatering.GoodsClassifyFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the id in source and casts the view to the given class; the quoted text
      // names the field in the error ButterKnife raises when the view is missing.
      target.classifyRecyclerView = finder.findRequiredViewAsType(source, R.id.goods_classify_list, "field 'classifyRecyclerView'", XRecyclerView.class);
      target.btnAddClassify = finder.findRequiredViewAsType(source, R.id.btn_add_goods_classify, "field 'btnAddClassify'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind clears target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.classifyRecyclerView = null;
      target.btnAddClassify = null;
      target.emptyView = null;

      this.target = null;
    }
  }
}
