/*
 * Generated Butter Knife binder for TableStickRedActivity. bind returns an unbinder whose
 * constructor finds each required view in the source and stores it in the activity's fields. It
 * also attaches click handlers to the back button and the message icon, and both handlers call the
 * activity's onClick. The unbinder keeps those two clickable views so that unbind can detach their
 * listeners. unbind must run at most once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class TableStickRedActivity$$ViewBinder<T extends TableStickRedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TableStickRedActivity> implements Unbinder {
    protected T target;

    /**
     * Back button view, kept so that unbind can detach its click listener.
     */
    private View view2131296410;

    private View view2131296985;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an error that uses the description string if the layout lacks
      // this id, so the activity's layout must contain every bound view.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
      target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
      view2131296410 = view;
      // The debouncing listener filters rapid repeat clicks before forwarding to onClick, which
      // switches on the view id to tell the two buttons apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // findRequiredViewAsType also checks that the view is of the given class, so a layout change
      // to another widget type fails at bind time.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
      target.relyMsg = finder.findRequiredViewAsType(source, R.id.rely_msg, "field 'relyMsg'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.ib_Massage, "field 'ibMassage' and method 'onClick'");
      target.ibMassage = finder.castView(view, R.id.ib_Massage, "field 'ibMassage'");
      view2131296985 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btn_back = null;
      target.tvTitle = null;
      target.relyMsg = null;
      target.ibMassage = null;
      target.mRecyclerview = null;
      target.emptyView = null;

      // The listeners are cleared so the views stop referring to the anonymous handlers that
      // capture target.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296985.setOnClickListener(null);
      view2131296985 = null;

      this.target = null;
    }
  }
}
