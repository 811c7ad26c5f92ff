/*
 * Connects the order-statistics activity's layout views to its fields and sends clicks on the back
 * and right title buttons to the activity's onClick, then undoes all of this on unbind. bind does
 * no lookups itself: the InnerUnbinder constructor resolves every view at once, so a missing or
 * wrongly typed view fails while binding rather than at first use. The unbinder keeps the target
 * and the two clickable views, so unbind can clear each field, detach both listeners and reject a
 * second call.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * The type parameter lets these bindings serve the activity or any subclass of it.
 */
public class KeManActOrderActivity$$ViewBinder<T extends KeManActOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned object is the only handle that can later clear these bindings.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeManActOrderActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null here means the bindings are already cleared.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener from the back button.
     */
    private View view2131296410;

    /**
     * Held only so unbind can remove the click listener from the right title button.
     */
    private View view2131296503;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text goes into the error raised when the view is absent, so a layout
      // without this id fails here instead of leaving a null field.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread,
      // so a fast double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // findRequiredViewAsType finds and casts in one step; a view of another class fails at bind
      // time.
      target.ivTitleRight = finder.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageButton.class);
      target.ivPoster = finder.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageButton.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
      target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
      view2131296503 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The filter is a CheckBox whose checked state opens and closes the activity's shop popup.
      target.tvFilterTile = finder.findRequiredViewAsType(source, R.id.tv_filterTile, "field 'tvFilterTile'", CheckBox.class);
      target.recyclerKemanOrderList = finder.findRequiredViewAsType(source, R.id.recycler_keman_order_list, "field 'recyclerKemanOrderList'", XRecyclerView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
      target.tvNoDataNotice = finder.findRequiredViewAsType(source, R.id.tv_no_data_notice, "field 'tvNoDataNotice'", TextView.class);
      target.rlShopSelector = finder.findRequiredViewAsType(source, R.id.rely_shop_selector, "field 'rlShopSelector'", RelativeLayout.class);
      target.tvBeforeOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_before_order_number, "field 'tvBeforeOrderNumber'", TextView.class);
      target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
      target.tvActualIncome = finder.findRequiredViewAsType(source, R.id.tv_actual_income, "field 'tvActualIncome'", TextView.class);
      target.tvAllOrders = finder.findRequiredViewAsType(source, R.id.tv_all_orders, "field 'tvAllOrders'", TextView.class);
      target.tvJoinNumber = finder.findRequiredViewAsType(source, R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
      target.tvConsumptionPerPerson = finder.findRequiredViewAsType(source, R.id.tv_consumption_per_person, "field 'tvConsumptionPerPerson'", TextView.class);
      target.tvReturnPeople = finder.findRequiredViewAsType(source, R.id.tv_return_people, "field 'tvReturnPeople'", TextView.class);
      target.rlReturnPeople = finder.findRequiredViewAsType(source, R.id.rl_return_people, "field 'rlReturnPeople'", LinearLayout.class);
      target.tvReturnMoney = finder.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
      target.tvDueMoney = finder.findRequiredViewAsType(source, R.id.tv_due_money, "field 'tvDueMoney'", TextView.class);
      target.tvDiscountsMoney = finder.findRequiredViewAsType(source, R.id.tv_discounts_money, "field 'tvDiscountsMoney'", TextView.class);
      target.tvCoalitionMoney = finder.findRequiredViewAsType(source, R.id.tv_coalition_money, "field 'tvCoalitionMoney'", TextView.class);
      target.rlJoinNumber = finder.findRequiredViewAsType(source, R.id.rl_join_number, "field 'rlJoinNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the activity's references to views from the old layout.
      target.btnBack = null;
      target.ivTitleRight = null;
      target.ivPoster = null;
      target.title = null;
      target.btnRight = null;
      target.tvFilterTile = null;
      target.recyclerKemanOrderList = null;
      target.noDataLayout = null;
      target.tvNoDataNotice = null;
      target.rlShopSelector = null;
      target.tvBeforeOrderNumber = null;
      target.tvOrderNumber = null;
      target.tvActualIncome = null;
      target.tvAllOrders = null;
      target.tvJoinNumber = null;
      target.tvConsumptionPerPerson = null;
      target.tvReturnPeople = null;
      target.rlReturnPeople = null;
      target.tvReturnMoney = null;
      target.tvDueMoney = null;
      target.tvDiscountsMoney = null;
      target.tvCoalitionMoney = null;
      target.rlJoinNumber = null;

      // The anonymous listeners capture target, so they are detached to break the link from these
      // views back to the activity.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296503.setOnClickListener(null);
      view2131296503 = null;

      // Cleared last, so the guard above trips on any later call.
      this.target = null;
    }
  }
}
