/*
 * Connects a SelectIndustryActivity to its layout by filling title and recyclerview and sending
 * debounced back-button clicks to onViewClicked. unbind clears the two fields and detaches the
 * click listener, and may run only once.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class SelectIndustryActivity$$ViewBinder<T extends SelectIndustryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectIndustryActivity> implements Unbinder {
    protected T target;

    private View viewBtnBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      // The back button is looked up only to attach the click, because the activity has no field
      // for it. The description therefore names just the method.
      View view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      viewBtnBack = view;
      // DebouncingOnClickListener ignores rapid repeat taps, so the screen cannot be finished
      // twice from one burst of clicks.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;

      // viewBtnBack is the only reference to the button, so the listener is removed through it
      // before it is dropped.
      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;

      this.target = null;
    }
  }
}
