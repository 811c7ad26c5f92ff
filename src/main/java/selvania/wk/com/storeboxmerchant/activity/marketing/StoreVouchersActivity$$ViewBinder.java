/*
 * Wires the store voucher form into its activity. The InnerUnbinder constructor fills the target's
 * fields: four TouchEditText inputs, a plain EditText for the rule, the submit text view and the
 * store GridView. It sends clicks on the submit view and the back button to target.onClick(v), and
 * that method tells them apart by view id. unbind clears each field, detaches both listeners and
 * drops the target. A second unbind throws instead of running again.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class StoreVouchersActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.StoreVouchersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.StoreVouchersActivity> implements Unbinder {
    protected T target;

    /**
     * Back button, kept only so unbind can detach its listener.
     */
    private View view2131296410;

    /**
     * Submit view, kept only so unbind can detach its listener.
     */
    private View view2131298746;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.edMoney = finder.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", TouchEditText.class);
      target.edMonetary = finder.findRequiredViewAsType(source, R.id.ed_monetary, "field 'edMonetary'", TouchEditText.class);
      target.edAfterReceiving = finder.findRequiredViewAsType(source, R.id.ed_after_receiving, "field 'edAfterReceiving'", TouchEditText.class);
      target.edGrant = finder.findRequiredViewAsType(source, R.id.ed_grant, "field 'edGrant'", TouchEditText.class);
      target.edRule = finder.findRequiredViewAsType(source, R.id.ed_rule, "field 'edRule'", EditText.class);
      // This view is both a field and a click source. It is looked up once untyped, and castView
      // then checks the type with a message naming the field.
      view = finder.findRequiredView(source, R.id.tv_first_rob_passenger_flow, "field 'tvFirstRobPassengerFlow' and method 'onClick'");
      target.tvFirstRobPassengerFlow = finder.castView(view, R.id.tv_first_rob_passenger_flow, "field 'tvFirstRobPassengerFlow'");
      view2131298746 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Passing the clicked view lets the target's switch on getId choose the action.
          target.onClick(v);
        }
      });
      target.rlStoreList = finder.findRequiredViewAsType(source, R.id.rl_store_list, "field 'rlStoreList'", GridView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      // The back button shares the same onClick as the submit view, and only the view argument
      // tells the two apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.edMoney = null;
      target.edMonetary = null;
      target.edAfterReceiving = null;
      target.edGrant = null;
      target.edRule = null;
      target.tvFirstRobPassengerFlow = null;
      target.rlStoreList = null;

      // Listeners are removed before the references are dropped, so neither view keeps the target
      // reachable.
      view2131298746.setOnClickListener(null);
      view2131298746 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
