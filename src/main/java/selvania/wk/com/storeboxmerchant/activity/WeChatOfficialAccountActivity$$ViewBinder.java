/*
 * Binds WeChatOfficialAccountActivity's title text and QR image fields and wires four clickable
 * views to its onClick. The constructor finds each view in source and keeps each clickable one in
 * a view field, so unbind can detach its listener later. unbind nulls the target fields, removes
 * the listeners and drops the target, so a second call throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class WeChatOfficialAccountActivity$$ViewBinder<T extends WeChatOfficialAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WeChatOfficialAccountActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear this view's listener; the binder holds each clickable view
     * until then.
     */
    private View view2131296410;

    private View view2131296491;

    private View view2131297197;

    private View view2131296554;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for each clickable view before it is copied into its own field.
      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.ivQr = finder.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      // DebouncingOnClickListener passes a click to doClick and drops clicks that arrive before
      // its reset runs on the main thread, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
      view2131296491 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_down, "method 'onClick'");
      view2131297197 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      view2131296554 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.ivQr = null;

      // Detaching the listeners removes the references from the views back to the target.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296491.setOnClickListener(null);
      view2131296491 = null;
      view2131297197.setOnClickListener(null);
      view2131297197 = null;
      view2131296554.setOnClickListener(null);
      view2131296554 = null;

      this.target = null;
    }
  }
}
