/*
 * Wires DepositBankActivity. btn_back is looked up once to fill the btnBack field and send its
 * clicks to onClick, then title, nodatalay and recyclerview are filled. The back view is kept so
 * unbind can detach its listener. unbind clears the four fields, the stored view and then target,
 * so it works only once.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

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

public class DepositBankActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.DepositBankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.DepositBankActivity> implements Unbinder {
    protected T target;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      // castView checks the view already found against LinearLayout instead of looking it up
      // again.
      target.btnBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.nodatalay = finder.findRequiredViewAsType(source, R.id.nodatalay, "field 'nodatalay'", RelativeLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.nodatalay = null;
      target.recyclerview = null;

      // The listener is removed before the reference is dropped, so the view no longer calls back
      // into the activity.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
