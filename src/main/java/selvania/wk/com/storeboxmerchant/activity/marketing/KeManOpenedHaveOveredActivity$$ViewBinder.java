/*
 * Binds the activity's view fields to views in its layout and clears them again. bind creates an
 * InnerUnbinder whose constructor looks up each view by resource id through the Finder and writes
 * it into the target's field, so the bindings are live as soon as bind returns. unbind later sets
 * each of those fields to null and drops the target reference. The same eighteen fields appear in
 * both lists, so a field added to one must be added to the other.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class KeManOpenedHaveOveredActivity$$ViewBinder<T extends KeManOpenedHaveOveredActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is the object the views are searched in. For an activity bound with
        // ButterKnife.bind(this) it is the activity itself, so all lookups happen here, before the
        // caller gets the Unbinder back.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends KeManOpenedHaveOveredActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws an exception naming the quoted field when the id is
            // absent or the view is not of the given class. Each id here must therefore exist in
            // the layout with that type; tv_cancel, for example, must be a TextView because it
            // fills btnRight.
            target.mBtnBack = finder.findRequiredViewAsType(source,R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
            target.mTitle = finder.findRequiredViewAsType(source,R.id.title, "field 'mTitle'", TextView.class);
            target.btnRight = finder.findRequiredViewAsType(source,R.id.tv_cancel, "field 'btnRight'", TextView.class);
            target.mTvTimeScope = finder.findRequiredViewAsType(source,R.id.tv_act_time_scope, "field 'mTvTimeScope'", TextView.class);
            target.mTvBeforeOrderNumber = finder.findRequiredViewAsType(source,R.id.tv_before_order_number, "field 'mTvBeforeOrderNumber'", TextView.class);
            target.mTvOrderNumber = finder.findRequiredViewAsType(source,R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
            target.mTvReturnPeople = finder.findRequiredViewAsType(source,R.id.tv_return_people, "field 'mTvReturnPeople'", TextView.class);
            target.mTvReturnMoney = finder.findRequiredViewAsType(source,R.id.tv_return_money, "field 'mTvReturnMoney'", TextView.class);
            target.mBtnDeploy = finder.findRequiredViewAsType(source,R.id.btn_deploy, "field 'mBtnDeploy'", TextView.class);
            target.tvActualIncome = finder.findRequiredViewAsType(source,R.id.tv_actual_income, "field 'tvActualIncome'", TextView.class);
            target.tvAllOrders = finder.findRequiredViewAsType(source,R.id.tv_all_orders, "field 'tvAllOrders'", TextView.class);
            target.tvJoinNumber = finder.findRequiredViewAsType(source,R.id.tv_join_number, "field 'tvJoinNumber'", TextView.class);
            target.tvConsumptionPerPerson = finder.findRequiredViewAsType(source,R.id.tv_consumption_per_person, "field 'tvConsumptionPerPerson'", TextView.class);
            target.rlReturnPeople = finder.findRequiredViewAsType(source,R.id.rl_return_people, "field 'rlReturnPeople'", LinearLayout.class);
            target.ivTitleRight = finder.findRequiredViewAsType(source,R.id.iv_title_right, "field 'ivTitleRight'", ImageButton.class);
            target.tvCoalitionMoney = finder.findRequiredViewAsType(source,R.id.tv_coalition_money, "field 'tvCoalitionMoney'", TextView.class);
            target.tvDiscountMoney = finder.findRequiredViewAsType(source,R.id.tv_discounts_money, "field 'tvDiscountMoney'", TextView.class);
            target.tvDueMoney = finder.findRequiredViewAsType(source,R.id.tv_due_money, "field 'tvDueMoney'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mBtnBack = null;
            target.mTitle = null;
            target.btnRight = null;
            target.mTvTimeScope = null;
            target.mTvBeforeOrderNumber = null;
            target.mTvOrderNumber = null;
            target.mTvReturnPeople = null;
            target.mTvReturnMoney = null;
            target.mBtnDeploy = null;
            target.tvActualIncome = null;
            target.tvAllOrders = null;
            target.tvJoinNumber = null;
            target.tvConsumptionPerPerson = null;
            target.rlReturnPeople = null;
            target.ivTitleRight = null;
            target.tvCoalitionMoney = null;
            target.tvDiscountMoney = null;
            target.tvDueMoney = null;

            // Clearing the reference last marks this unbinder as used, which is what the check
            // above tests.
            this.target = null;
        }
    }
}
