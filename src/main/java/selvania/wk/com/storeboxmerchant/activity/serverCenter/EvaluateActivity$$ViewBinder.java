/*
 * Binds EvaluateActivity's back button, title, right-hand image button, recycler view, empty-state
 * text and empty-state container for ButterKnife. The back button, the image button and the
 * empty-state container are each stored in a field and also send their clicks to the activity's
 * onClick. The other three views are only stored. unbind nulls all six fields, detaches the three
 * listeners and clears target, so a second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class EvaluateActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.EvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The three view fields let unbind reach the views whose listeners it set; a null target marks
   * the binder as spent.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.EvaluateActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    private View view2131299074;

    private View view2131296772;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
      // If btn_back in the layout is not a LinearLayout, castView fails here with the field name
      // in its message, rather than later inside the activity.
      target.btn_back = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'btn_back'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = (ImageButton) finder.castView(view, R.id.tv_right, "field 'tvRight'");
      view2131299074 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      // Clicks on the empty-state container reach onClick, which retries only while the container
      // shows the network-error text.
      view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
      target.emptyView = (RelativeLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
      view2131296772 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity's view fields are null, so no code may use them once
      // unbind has run.
      target.btn_back = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.mRecyclerview = null;
      target.noDataText = null;
      target.emptyView = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131299074.setOnClickListener(null);
      view2131299074 = null;
      view2131296772.setOnClickListener(null);
      view2131296772 = null;

      this.target = null;
    }
  }
}
