/*
 * Binds OutGoodsRepoActivity's four view fields: bind returns an InnerUnbinder whose constructor
 * looks up the back button, title, tab row and pager by id in source and assigns them to the
 * target, and unbind sets them back to null. Because the lookups are required, a missing view or a
 * view of another type fails during binding rather than later.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class OutGoodsRepoActivity$$ViewBinder<T extends OutGoodsRepoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OutGoodsRepoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.goodsStateTab = finder.findRequiredViewAsType(source, R.id.goods_state_tab, "field 'goodsStateTab'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.goods_list_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here, because the first call clears target at the end of this
      // method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.goodsStateTab = null;
      target.mViewPager = null;

      this.target = null;
    }
  }
}
