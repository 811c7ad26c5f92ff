/*
 * Wires TableStickBindingActivity's views. The constructor looks up each required view by id and
 * stores it in the matching activity field. For the cancel, submit and back buttons it also
 * attaches debounced click listeners that forward to target.onClick. unbind reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

// Generated code from Butter Knife. Do not modify!
public class TableStickBindingActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.TableStickBindingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new InnerUnbinder is made for each bind, and the caller keeps it to undo the bindings
    // later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.TableStickBindingActivity > implements Unbinder {
    /**
     * unbind sets this to null, and a null target marks the bindings as cleared.
     */
    protected T target;

    /**
     * Holds the cancel-button view so unbind can remove its click listener. The two fields below
     * do the same for the submit and back buttons.
     */
    private View view2131298531;

    private View view2131296556;

    private View view2131296410;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
      // Looked up as a plain view because it needs both a field cast and a click listener, and the
      // message names both uses.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
      target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.lilyNoStick = finder.findRequiredViewAsType(source, R.id.lily_no_stick, "field 'lilyNoStick'", LinearLayout.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.btnRfreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRfreshList'", TextView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.ll_open = finder.findRequiredViewAsType(source, R.id.ll_open, "field 'll_open'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_submit_bind_code, "field 'btnSubmitBindCode' and method 'onClick'");
      target.btnSubmitBindCode = (TextView) finder.castView(view, R.id.btn_submit_bind_code, "field 'btnSubmitBindCode'");
      view2131296556 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The back button has no field, only a click listener, so it is not cast.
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
      // A second unbind fails here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvCancel = null;
      target.lilyNoStick = null;
      target.mRecyclerview = null;
      target.noDataText = null;
      target.btnRfreshList = null;
      target.emptyView = null;
      target.ll_open = null;
      target.btnSubmitBindCode = null;

      // Listeners are detached so the views no longer point back at the activity through their
      // click callbacks.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296556.setOnClickListener(null);
      view2131296556 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
