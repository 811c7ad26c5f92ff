/*
 * Binds GroupAgrementActivity's three view fields from a view source and sends the back button's
 * clicks to the activity's onClick. bind returns an InnerUnbinder, and its constructor does all
 * the lookups. Its unbind clears the fields and detaches the click listener, and it may run only
 * once.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GroupAgrementActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupAgrementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupAgrementActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener set on the back button.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the layout has no view with this id, so the layout set before
      // binding must contain all three ids.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.wvProtocol = finder.findRequiredViewAsType(source, R.id.webView, "field 'wvProtocol'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.wvProtocol = null;

      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
