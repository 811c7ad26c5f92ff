/*
 * Connects the account-status screen's views to the activity's fields by resource id, and sends
 * clicks on the back button, the edit button and the service-phone text to the activity's single
 * onViewClicked handler. The InnerUnbinder does every lookup in its constructor. It keeps the
 * three clickable views so that unbind can later detach their listeners and null every field. Bind
 * must come before unbind. Unbind works once, and a second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class AccountCheckStatusActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs at once inside the constructor, so a missing or mistyped view fails here
    // during binding. The caller keeps the returned Unbinder to clear the bindings later.
    return new InnerUnbinder<> (target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity> implements Unbinder {
    protected T target;

    /**
     * Kept beside the target's own field because unbind must still reach this view to remove its
     * listener after the target's field is nulled.
     */
    private View btnBackView;

    private View btnToEditView;

    private View tvServicePhoneView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // ButterKnife's findRequiredView throws when the id is not in the layout. The description
      // string names the field and method for that error.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      target.btnBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // The debouncing listener drops a repeat click that arrives before it resets, so a fast
      // double tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three listeners call the same method, and the activity tells them apart by view
          // id.
          target.onViewClicked(p0);
        }
      });
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvStatusExplain = finder.findRequiredViewAsType(source, R.id.tv_status_explain, "field 'tvStatusExplain'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_to_edit, "field 'btnToEdit' and method 'onViewClicked'");
      target.btnToEdit = (Button) finder.castView(view, R.id.btn_to_edit, "field 'btnToEdit'");
      btnToEditView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.activeWebview = finder.findRequiredViewAsType(source, R.id.wv_electronic_agreement, "field 'activeWebview'", ProgressWebView.class);
      target.llStatusWait = finder.findRequiredViewAsType(source, R.id.ll_status_wait, "field 'llStatusWait'", RelativeLayout.class);
      target.tvStatusTitle = finder.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
      target.ivStatus = finder.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
      target.tvWrongStatusTitle = finder.findRequiredViewAsType(source, R.id.tv_wrong_status_title, "field 'tvWrongStatusTitle'", TextView.class);
      target.llStatusWrong = finder.findRequiredViewAsType(source, R.id.ll_status_wrong, "field 'llStatusWrong'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
      target.tvServicePhone = (TextView) finder.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'");
      tvServicePhoneView = view;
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
      // A null target means unbind already ran, so a second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvStatusExplain = null;
      target.btnToEdit = null;
      target.activeWebview = null;
      target.llStatusWait = null;
      target.tvStatusTitle = null;
      target.ivStatus = null;
      target.tvWrongStatusTitle = null;
      target.llStatusWrong = null;
      target.tvServicePhone = null;

      // Each anonymous listener captures the target, so it must be detached or the view would keep
      // the activity reachable.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnToEditView.setOnClickListener(null);
      btnToEditView = null;
      tvServicePhoneView.setOnClickListener(null);
      tvServicePhoneView = null;

      // Clearing the target is what makes the check at the top of unbind reject a later call.
      this.target = null;
    }
  }
}
