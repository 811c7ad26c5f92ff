/*
 * Wires CommissionStaffActivity's layout views into its fields and sends clicks on the back button
 * and the top-right button to its onClick(View). bind hands all the work to an InnerUnbinder,
 * whose constructor does every lookup. The unbinder keeps the two clickable views so that unbind
 * can detach their listeners and null the target's fields. The target reference marks the bindings
 * as live, and it is cleared last.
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

public class CommissionStaffActivity$$ViewBinder<T extends CommissionStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommissionStaffActivity> implements Unbinder {
    protected T target;

    private View tvRightView;

    private View btnBackView;

    /**
     * Each findRequired call fails when its id is absent from source, so every id used here must
     * exist in the activity's layout. The quoted strings only name the field or method in that
     * failure message.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      View view;
      // tv_right is both a field and a click target. It is looked up once as a plain View, cast
      // for the field, and kept for unbind.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.<ImageButton>castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      // DebouncingOnClickListener coalesces rapid repeated taps into a single onClick call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tvStaffCommission = finder.findRequiredViewAsType(source, R.id.tv_staff_commission, "field 'tvStaffCommission'", TextView.class);
      target.tvWithdrawCommission = finder.findRequiredViewAsType(source, R.id.tv_withdraw_commission, "field 'tvWithdrawCommission'", TextView.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.address_list, "field 'mRecyclerView'", XRecyclerView.class);
      // btn_back has no field on the target. It is kept here only so that unbind can clear its
      // listener.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind can succeed only once, because the target reference nulled at the end is what marks
      // the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvRight = null;
      target.tvStaffCommission = null;
      target.tvWithdrawCommission = null;
      target.mRecyclerView = null;

      // Listeners are removed before the view references are dropped, so the views no longer call
      // into the activity after unbind.
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
