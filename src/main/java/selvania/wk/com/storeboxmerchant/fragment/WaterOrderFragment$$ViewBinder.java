/*
 * Binds the views of WaterOrderFragment's layout into the fragment's fields, wires the statistics
 * text to the fragment's no-argument onClick, and clears all of this again on unbind. bind only
 * creates an InnerUnbinder, and its constructor does every lookup against the given source through
 * the Finder. The unbinder keeps the target and the statistics view so that unbind can null the
 * same fields, detach the listener, and refuse a second call.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class WaterOrderFragment$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.fragment.WaterOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.fragment.WaterOrderFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View tvStatisticsView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws if the id is absent from source, and the quoted text names the
      // field in that error.
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.main_bottom_tab, "field 'mTabLayout'", TabLayout.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
      View view = finder.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onClick'");
      target.tvStatistics = finder.castView(view, R.id.tv_statistics, "field 'tvStatistics'");
      tvStatisticsView = view;
      // Taps pass through Butter Knife's debouncing listener before reaching the fragment's
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
      target.tvLineEnd = finder.findRequiredViewAsType(source, R.id.tv_line_end, "field 'tvLineEnd'", TextView.class);
      target.tvReceivable = finder.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
      target.tvChangePrice = finder.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
      target.tvOfficialReceipts = finder.findRequiredViewAsType(source, R.id.tv_official_receipts, "field 'tvOfficialReceipts'", TextView.class);
      target.relyMoney = finder.findRequiredViewAsType(source, R.id.rely_money, "field 'relyMoney'", RelativeLayout.class);
      target.relyTongji = finder.findRequiredViewAsType(source, R.id.rely_tongji, "field 'relyTongji'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here, because the first call nulls this.target as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTabLayout = null;
      target.mRecyclerView = null;
      target.tvStatistics = null;
      target.tvLineEnd = null;
      target.tvReceivable = null;
      target.tvChangePrice = null;
      target.tvOfficialReceipts = null;
      target.relyMoney = null;
      target.relyTongji = null;

      // The listener is removed before the reference is dropped, so the view no longer calls back
      // into the fragment.
      tvStatisticsView.setOnClickListener(null);
      tvStatisticsView = null;

      this.target = null;
    }
  }
}
