/*
 * Connects AddManagementGroupActivity to its layout: bind returns an InnerUnbinder whose
 * constructor looks up every annotated view in source, stores each one on the target's fields and
 * attaches click handlers to the back button, the save text and the add button, all of which call
 * target.onViewClicked with the tapped view. The three clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind then nulls every target
 * field and drops the target, and a second unbind call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.AutoRadioGroup;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class AddManagementGroupActivity$$ViewBinder<T extends AddManagementGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made for each bind call, and all view lookups happen inside its
    // constructor, so the target's view fields are set by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddManagementGroupActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    private View view2131296410;

    private View view2131298531;

    private View view2131296397;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails instead of returning null when the id is absent from source; the
      // quoted text names the field and method for that error.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // The debouncing listener filters repeated taps before forwarding the view, so onViewClicked
      // can switch on the view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TouchEditText.class);
      target.rbForCorporateYes = finder.findRequiredViewAsType(source, R.id.rb_for_corporate_yes, "field 'rbForCorporateYes'", RadioButton.class);
      target.rbForCorporateNo = finder.findRequiredViewAsType(source, R.id.rb_for_corporate_no, "field 'rbForCorporateNo'", RadioButton.class);
      target.rgSelect = finder.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", AutoRadioGroup.class);
      view = finder.findRequiredView(source, R.id.btn_add_classify, "field 'btnAddClassify' and method 'onViewClicked'");
      target.btnAddClassify = finder.castView(view, R.id.btn_add_classify, "field 'btnAddClassify'");
      view2131296397 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Bindings can be cleared only once; calling unbind again raises this exception rather than
      // failing on the already-nulled view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvCancel = null;
      target.tvName = null;
      target.etName = null;
      target.rbForCorporateYes = null;
      target.rbForCorporateNo = null;
      target.rgSelect = null;
      target.btnAddClassify = null;
      target.recyclerview = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // handlers that point back at the target.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296397.setOnClickListener(null);
      view2131296397 = null;

      this.target = null;
    }
  }
}
