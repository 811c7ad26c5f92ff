/*
 * Connects a TableCommissionActivity to its layout. bind creates an InnerUnbinder, and its
 * constructor finds each required view by id and stores it in the activity's fields. Clicks on
 * tv_right and btn_back are routed to the activity's onClick. The unbinder keeps those two
 * clickable views so that unbind can detach their listeners, then clears every field and its own
 * target reference. A second unbind call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class TableCommissionActivity$$ViewBinder<T extends TableCommissionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the two clicked views between bind and unbind. A non-null target shows
   * that the bindings are still live.
   */
  protected static class InnerUnbinder<T extends TableCommissionActivity> implements Unbinder {
    protected T target;

    private View view2131299074;
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // tv_right is both a field and a click source. It is fetched untyped first, cast for the
      // field, and then kept in the unbinder for unbind.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = (ImageButton) finder.castView(view, R.id.tv_right, "field 'tvRight'");
      view2131299074 = view;
      // DebouncingOnClickListener calls doClick only for a click that is not dropped as a rapid
      // repeat. It passes the view on, so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvStaffCommission = finder.findRequiredViewAsType(source, R.id.tv_staff_commission, "field 'tvStaffCommission'", TextView.class);
      target.tvWithdrawCommission = finder.findRequiredViewAsType(source, R.id.tv_withdraw_commission, "field 'tvWithdrawCommission'", TextView.class);
      target.tvTableNum = finder.findRequiredViewAsType(source, R.id.tv_table_num, "field 'tvTableNum'", TextView.class);
      target.tvShopNum = finder.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
      target.tvSalesNum = finder.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
      // btn_back has no field on the activity. It is kept only here so its listener can be removed
      // later.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a repeat call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvRight = null;
      target.tvStaffCommission = null;
      target.tvWithdrawCommission = null;
      target.tvTableNum = null;
      target.tvShopNum = null;
      target.tvSalesNum = null;
      target.mRecyclerView = null;

      // The listeners are removed so these views no longer hold the anonymous classes that
      // reference the activity.
      view2131299074.setOnClickListener(null);
      view2131299074 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
