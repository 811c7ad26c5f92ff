/*
 * Connects a SelectBankCityActivity to its layout by filling its title, recyclerview and btnBack
 * fields and sending debounced back-button clicks to its onClick method. unbind undoes this in the
 * same order and may run only once.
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

public class SelectBankCityActivity$$ViewBinder<T extends SelectBankCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so a missing required view fails here,
    // during bind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectBankCityActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back-button view so unbind can detach its listener after the activity's field has
     * been cleared.
     */
    private View viewBtnBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      // One lookup serves both the btnBack field and the click binding, which is why the
      // description names both.
      View view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      viewBtnBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;
      target.btnBack = null;

      // Removes the listener so the view no longer holds the anonymous class, which holds the
      // activity.
      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;

      this.target = null;
    }
  }
}
