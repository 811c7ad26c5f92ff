/*
 * Wires CreateTableActivity. The InnerUnbinder constructor fills title, tvTableName and
 * recyclerview from the source and sends back-button clicks to the activity's no-argument
 * onViewClicked. btn_back has no field, so its view is kept here only so unbind can detach the
 * listener. unbind then clears the activity fields and finally target.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class CreateTableActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.CreateTableActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.CreateTableActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvTableName = finder.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      // DebouncingOnClickListener drops clicks that follow in quick succession, so rapid repeated
      // taps lead to one onViewClicked call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so calling it twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvTableName = null;
      target.recyclerview = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
