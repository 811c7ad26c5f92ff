/*
 * Binds BoxPayActivity's annotated fields and click handlers to the views of its inflated layout,
 * and undoes that binding. bind creates an InnerUnbinder, whose constructor looks up every
 * required view, stores six of them into the activity's fields, and attaches a debouncing listener
 * to fourteen clickable views. Every listener forwards the clicked view to the activity's single
 * onViewClicked, which switches on the view id. The unbinder keeps its own reference to each
 * clickable view so that unbind can detach the listeners and then drop the target.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * bind returns the InnerUnbinder itself, so the caller holds the only handle that can later clear
 * these bindings.
 */
public class BoxPayActivity$$ViewBinder<T extends BoxPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus one reference per clickable view; nothing else in this class keeps those
   * views reachable for unbind.
   */
  protected static class InnerUnbinder<T extends BoxPayActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind, and unbind treats null as the sign that
     * clearing already happened.
     */
    protected T target;

    /**
     * Kept separately from target.lyBoxPay because unbind clears the field first and still needs
     * the view to remove its listener.
     */
    private View lyBoxPayView;

    private View btnBackView;

    private View oneView;

    private View twoView;

    private View threeView;

    private View fourView;

    private View fiveView;

    private View sixView;

    private View sevenView;

    private View eightView;

    private View nineView;

    private View zeroView;

    private View pointView;

    private View deleteView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is absent or the view has another type, and the
      // quoted text names the field in that error.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvWaitMoney = finder.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'tvWaitMoney'", TextView.class);
      target.etCount = finder.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
      target.tvBoxPay = finder.findRequiredViewAsType(source, R.id.tv_box_pay, "field 'tvBoxPay'", TextView.class);
      // A single lookup serves both the lyBoxPay field and its click handler, so the description
      // mentions both for the error message.
      view = finder.findRequiredView(source, R.id.ly_box_pay, "field 'lyBoxPay' and method 'onViewClicked'");
      // castView checks that the view already found is a LinearLayout before it is stored in the
      // field.
      target.lyBoxPay = (LinearLayout) finder.castView(view, R.id.ly_box_pay, "field 'lyBoxPay'");
      lyBoxPayView = view;
      // The clicked view is passed through unchanged so onViewClicked can tell the pay button
      // apart from the keypad keys by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.scanCodeInput = finder.findRequiredViewAsType(source, R.id.scan_code_input, "field 'scanCodeInput'", EditText.class);
      // The back button gets a click handler but no activity field, so btnBackView is the only
      // reference this code keeps to it.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Each keypad key from one to zero is bound exactly like the others; the activity, not the
      // binder, maps each id to its digit.
      view = finder.findRequiredView(source, R.id.one, "method 'onViewClicked'");
      oneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.two, "method 'onViewClicked'");
      twoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.three, "method 'onViewClicked'");
      threeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.four, "method 'onViewClicked'");
      fourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.five, "method 'onViewClicked'");
      fiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.six, "method 'onViewClicked'");
      sixView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.seven, "method 'onViewClicked'");
      sevenView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.eight, "method 'onViewClicked'");
      eightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.nine, "method 'onViewClicked'");
      nineView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.zero, "method 'onViewClicked'");
      zeroView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.point, "method 'onViewClicked'");
      pointView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Delete and point are bound the same way, so every one of the fourteen handlers ends in the
      // same onViewClicked.
      view = finder.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
      deleteView = view;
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
      // A second call to unbind throws here instead of touching views whose references were
      // already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the activity's fields stops it from holding views past unbinding, and it makes
      // later access fail fast with a null reference.
      target.title = null;
      target.tvWaitMoney = null;
      target.etCount = null;
      target.tvBoxPay = null;
      target.lyBoxPay = null;
      target.scanCodeInput = null;

      // Each listener is removed before its reference is dropped, because the anonymous listener
      // captures target and would otherwise keep the activity reachable through the view.
      lyBoxPayView.setOnClickListener(null);
      lyBoxPayView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      oneView.setOnClickListener(null);
      oneView = null;
      twoView.setOnClickListener(null);
      twoView = null;
      threeView.setOnClickListener(null);
      threeView = null;
      fourView.setOnClickListener(null);
      fourView = null;
      fiveView.setOnClickListener(null);
      fiveView = null;
      sixView.setOnClickListener(null);
      sixView = null;
      sevenView.setOnClickListener(null);
      sevenView = null;
      eightView.setOnClickListener(null);
      eightView = null;
      nineView.setOnClickListener(null);
      nineView = null;
      zeroView.setOnClickListener(null);
      zeroView = null;
      pointView.setOnClickListener(null);
      pointView = null;
      deleteView.setOnClickListener(null);
      deleteView = null;

      // Cleared last, so the guard at the top only trips once every listener has been detached.
      this.target = null;
    }
  }
}
