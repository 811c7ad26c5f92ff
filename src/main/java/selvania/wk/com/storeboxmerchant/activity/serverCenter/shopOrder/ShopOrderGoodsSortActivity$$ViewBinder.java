/*
 * Binds the five view fields of the goods sort screen and returns an unbinder that clears them.
 * bind passes the finder and source to InnerUnbinder. Its constructor looks up each id and casts
 * the view to the field's type, and unbind nulls the same fields.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderGoodsSortActivity$$ViewBinder<T extends ShopOrderGoodsSortActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderGoodsSortActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or a wrong view type makes this lookup fail, so the layout must contain every
      // id listed here.
      target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.classifySortList = finder.findRequiredViewAsType(source, R.id.goods_classify_sort_list, "field 'classifySortList'", RecyclerView.class);
      target.goodsSortList = finder.findRequiredViewAsType(source, R.id.goods_sort_list, "field 'goodsSortList'", RecyclerView.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit_sort_result, "field 'btnSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_back = null;
      target.title = null;
      target.classifySortList = null;
      target.goodsSortList = null;
      target.btnSubmit = null;

      // Releases the activity, so this unbinder no longer references it.
      this.target = null;
    }
  }
}
