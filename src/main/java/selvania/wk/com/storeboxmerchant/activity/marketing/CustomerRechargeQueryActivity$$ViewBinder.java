/*
 * Wires the recharge-card query screen's six view fields to their layout views and later clears
 * them. bind hands the work to InnerUnbinder. Its constructor looks up each id on the source and
 * stores the result on the activity. unbind nulls the same fields and drops the target, so it
 * belongs after bind and may run only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CustomerRechargeQueryActivity$$ViewBinder<T extends CustomerRechargeQueryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerRechargeQueryActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup throws, naming the quoted field, if the id is missing or the view is
      // not of the given class, so the layout must hold all six ids.
      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mPhonenumberCardnumber = finder.findRequiredViewAsType(source, R.id.phonenumber_cardnumber, "field 'mPhonenumberCardnumber'", EditText.class);
      target.mBtnQuery = finder.findRequiredViewAsType(source, R.id.btn_query, "field 'mBtnQuery'", Button.class);
      // No type is checked here, so the no-data panel can be any kind of view.
      target.mNoDataLayout = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
      target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mPhonenumberCardnumber = null;
      target.mBtnQuery = null;
      target.mNoDataLayout = null;
      target.mXRecyclerView = null;

      this.target = null;
    }
  }
}
