/*
 * Generated Butter Knife binder for WeekActivity. The unbinder's constructor looks up each
 * required view by id, checks its type and stores it in the matching activity field. unbind sets
 * those fields back to null. No click listeners are attached here, because the activity wires its
 * own listeners in setListener.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class WeekActivity$$ViewBinder<T extends WeekActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WeekActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
      // Each of these ids must therefore exist in the activity's layout with that widget type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvWeekAll = finder.findRequiredViewAsType(source, R.id.tv_week_all, "field 'tvWeekAll'", TextView.class);
      // The seven check boxes are bound one to one. WeekActivity maps item1 through item7 to the
      // day values 1 through 7.
      target.chWeekItem1 = finder.findRequiredViewAsType(source, R.id.ch_week_item1, "field 'chWeekItem1'", CheckBox.class);
      target.chWeekItem2 = finder.findRequiredViewAsType(source, R.id.ch_week_item2, "field 'chWeekItem2'", CheckBox.class);
      target.chWeekItem3 = finder.findRequiredViewAsType(source, R.id.ch_week_item3, "field 'chWeekItem3'", CheckBox.class);
      target.chWeekItem4 = finder.findRequiredViewAsType(source, R.id.ch_week_item4, "field 'chWeekItem4'", CheckBox.class);
      target.chWeekItem5 = finder.findRequiredViewAsType(source, R.id.ch_week_item5, "field 'chWeekItem5'", CheckBox.class);
      target.chWeekItem6 = finder.findRequiredViewAsType(source, R.id.ch_week_item6, "field 'chWeekItem6'", CheckBox.class);
      target.chWeekItem7 = finder.findRequiredViewAsType(source, R.id.ch_week_item7, "field 'chWeekItem7'", CheckBox.class);
      target.btnSelect = finder.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind may run once. A second call throws because target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btnBack = null;
      target.title = null;
      target.tvWeekAll = null;
      target.chWeekItem1 = null;
      target.chWeekItem2 = null;
      target.chWeekItem3 = null;
      target.chWeekItem4 = null;
      target.chWeekItem5 = null;
      target.chWeekItem6 = null;
      target.chWeekItem7 = null;
      target.btnSelect = null;

      // Clearing target drops the unbinder's reference to the activity.
      this.target = null;
    }
  }
}
