/*
 * Wires an AutoClearActivity to its layout. bind returns an InnerUnbinder whose constructor looks
 * up the title and list views, puts them into the activity's fields, and routes back-button clicks
 * to onClick. Its unbind later nulls those fields and detaches the listener. The unbinder keeps
 * the back button only so that it can clear that listener.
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

public class AutoClearActivity$$ViewBinder<T extends AutoClearActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AutoClearActivity> implements Unbinder {
    protected T target;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      // The debouncing listener drops a click that follows another too quickly, so a fast double
      // tap on back reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.mRecyclerview = null;

      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
