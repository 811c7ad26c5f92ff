/*
 * Wires CreateAreaActivity's views and clicks. bind returns an InnerUnbinder whose constructor
 * finds the back button, title, tv_cancel text view and recycler view in the source and stores
 * them in the activity's fields. It also routes clicks on tv_cancel and rl_add_table to
 * onViewClicked. The unbinder keeps both clicked views so that unbind can detach their listeners
 * before clearing the activity fields.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CreateAreaActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.CreateAreaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.CreateAreaActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the tv_cancel view so unbind can remove its click listener. It is null again after
     * unbind.
     */
    private View view2131298531;

    private View view2131297924;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // A single lookup serves both the tvCncel field and the click route. findRequiredView throws
      // when the id is absent from the layout.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCncel' and method 'onViewClicked'");
      target.tvCncel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCncel'");
      view2131298531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      // rl_add_table gets no field, only a click route, so its view is kept only for unbind.
      view = finder.findRequiredView(source, R.id.rl_add_table, "method 'onViewClicked'");
      view2131297924 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only one unbind is allowed: target is nulled at the end, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvCncel = null;
      target.recyclerview = null;

      view2131297924.setOnClickListener(null);
      view2131297924 = null;
      view2131298531.setOnClickListener(null);
      view2131298531 = null;

      this.target = null;
    }
  }
}
