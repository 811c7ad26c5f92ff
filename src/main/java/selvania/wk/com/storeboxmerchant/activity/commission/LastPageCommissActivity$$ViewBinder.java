/*
 * Looks up LastPageCommissActivity's title, top-right button, two amount texts and list by id, and
 * assigns them to its fields. Clicks on the top-right and back buttons are forwarded to
 * onClick(View). The InnerUnbinder holds the two clickable views so that unbind can remove their
 * listeners after clearing the fields. Its target reference doubles as the flag that the bindings
 * are still live.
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

public class LastPageCommissActivity$$ViewBinder<T extends LastPageCommissActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LastPageCommissActivity> implements Unbinder {
    protected T target;

    private View tvRightView;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      View view;
      // The top-right button is both field and click target, so the single lookup is cast for the
      // field and kept for unbind.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.<ImageButton>castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      // Both buttons pass the clicked view through, which lets onClick branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tvStaffCommission = finder.findRequiredViewAsType(source, R.id.tv_staff_commission, "field 'tvStaffCommission'", TextView.class);
      target.tvWithdrawCommission = finder.findRequiredViewAsType(source, R.id.tv_withdraw_commission, "field 'tvWithdrawCommission'", TextView.class);
      // In this layout the list is found under the id recyclerview, not address_list.
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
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
      // Throws on a second call, since the target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvRight = null;
      target.tvStaffCommission = null;
      target.tvWithdrawCommission = null;
      target.mRecyclerView = null;

      // Listeners are detached so the buttons no longer reach the activity after unbind.
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
