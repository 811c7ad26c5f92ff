/*
 * Wires NewGroupDetailActivity to its layout through ButterKnife. bind creates an InnerUnbinder
 * whose constructor looks up the cancel text, title and web view, and stores them in the
 * activity's fields. It also routes clicks on the cancel text and back button to onViewClicked.
 * The unbinder keeps the two clickable views so unbind can detach their listeners and then clear
 * every field it set.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class NewGroupDetailActivity$$ViewBinder<T extends NewGroupDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewGroupDetailActivity> implements Unbinder {
    protected T target;

    private View tvCancelView;

    private View btnBackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description if the layout lacks the id, so the
      // layout must contain tv_cancel, title, webview and btn_back.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
      target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
      tvCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here, because the last step sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvCancel = null;
      target.mTvTitle = null;
      target.webview = null;

      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
