/*
 * Wires ManagementGroupActivity's view fields and click handling to a layout, and undoes it later.
 * bind creates an InnerUnbinder whose constructor looks up each view by id, stores it in the
 * activity field, and sends clicks on the back and add buttons to onViewClicked. unbind clears
 * those fields and listeners, and it may run only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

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

public class ManagementGroupActivity$$ViewBinder<T extends ManagementGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ManagementGroupActivity> implements Unbinder {
    /**
     * Keeps the two clickable views so unbind can detach their listeners after the activity fields
     * are set to null.
     */
    private View tvCancelViewRef,btnBackViewRef;
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;


      // A required lookup fails with the quoted description if the id is missing from the layout,
      // so the layout must contain every id bound here.
      View btnBackView =
              finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      target.btnBack = (LinearLayout) finder.castView(btnBackView, R.id.btn_back, "field 'btnBack'");
      btnBackViewRef = btnBackView;
      // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
      // reaches onViewClicked once.
      btnBackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);


      View tvCancelView=finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel=(TextView) finder.castView(tvCancelView, R.id.tv_cancel, "field 'tvCancel'");
      tvCancelViewRef=tvCancelView;
      tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
      target.tvPrompt = finder.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
      target.xrecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'xrecyclerview'", XRecyclerView.class);
      target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // touching cleared references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvCancel = null;
      target.tvPrompt = null;
      target.xrecyclerview = null;
      target.rlNoData = null;
      target.noDataText = null;

      // Detaching listeners drops the anonymous classes that hold the activity.
      btnBackViewRef.setOnClickListener(null);

      btnBackViewRef = null;

      tvCancelViewRef.setOnClickListener(null);

      tvCancelViewRef = null;

      this.target = null;
    }
  }

}
