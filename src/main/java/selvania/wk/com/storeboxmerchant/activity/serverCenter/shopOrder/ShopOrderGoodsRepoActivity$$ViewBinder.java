/*
 * Binds the five view fields of the goods library screen and returns an unbinder that clears them
 * again. bind passes the finder and source to InnerUnbinder, whose constructor looks up each id in
 * the source and casts the view to the field's type; the unbinder keeps the target until unbind
 * runs.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShopOrderGoodsRepoActivity$$ViewBinder<T extends ShopOrderGoodsRepoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopOrderGoodsRepoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from the source or the view has another
      // type, so layout ids and field types must match.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.goodsStateTab = finder.findRequiredViewAsType(source, R.id.goods_state_tab, "field 'goodsStateTab'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.goods_list_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder clears its bindings
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvCancel = null;
      target.goodsStateTab = null;
      target.mViewPager = null;

      // Dropping the reference means the unbinder no longer holds the activity.
      this.target = null;
    }
  }
}
