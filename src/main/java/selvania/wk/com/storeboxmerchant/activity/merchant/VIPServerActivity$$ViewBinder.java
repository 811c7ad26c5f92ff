/*
 * Binds eleven view fields of a VIPServerActivity and hooks seven clickable views to its single
 * onViewClicked handler. Each clickable view is looked up once, kept in a private field and given
 * a DebouncingOnClickListener that forwards to onViewClicked; where the activity has a matching
 * field the same view is also cast into it. unbind first checks the target, so a second call
 * throws before touching anything, then nulls the activity's fields, removes all seven listeners
 * and drops the target.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class VIPServerActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.VIPServerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.VIPServerActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each of the seven private view fields below holds one click-bound view so unbind can later
     * remove its listener, even for views the activity keeps no field for.
     */
    private View view2131298531;

    private View view2131298903;

    private View view2131298914;

    private View view2131298965;

    private View view2131298881;

    private View view2131296410;

    private View view2131299000;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType and findRequiredView fail when the layout lacks the id, so every
      // view here must exist in the activity's layout.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The one lookup is cast into tvCancel and also receives the click listener, so field and
      // handler share one view.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      // All seven listeners call the same onViewClicked, which decides what to do by the clicked
      // view's id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Plain fields with no click handler are fetched and cast in a single call.
      target.recyclerviewNoPaid = finder.findRequiredViewAsType(source, R.id.recyclerview_no_paid, "field 'recyclerviewNoPaid'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_no_paid_phone, "field 'tvNoPaidPhone' and method 'onViewClicked'");
      target.tvNoPaidPhone = finder.castView(view, R.id.tv_no_paid_phone, "field 'tvNoPaidPhone'");
      view2131298903 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvNoPaidSum = finder.findRequiredViewAsType(source, R.id.tv_no_paid_sum, "field 'tvNoPaidSum'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
      target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
      view2131298914 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.lilyNoPaid = finder.findRequiredViewAsType(source, R.id.lily_no_paid, "field 'lilyNoPaid'", LinearLayout.class);
      target.recyclerviewPaid = finder.findRequiredViewAsType(source, R.id.recyclerview_paid, "field 'recyclerviewPaid'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
      target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
      view2131298965 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
      target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
      view2131298881 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.lilyPaid = finder.findRequiredViewAsType(source, R.id.lily_paid, "field 'lilyPaid'", LinearLayout.class);
      // The back button and the protocol link have no field in the activity, so they are looked up
      // only to attach listeners and kept solely in the private fields.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
      view2131299000 = view;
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
      // Checked before any clearing, so a repeated unbind throws instead of failing on a nulled
      // view field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every activity field set in the constructor, all eleven of them.
      target.title = null;
      target.tvCancel = null;
      target.recyclerviewNoPaid = null;
      target.tvNoPaidPhone = null;
      target.tvNoPaidSum = null;
      target.tvOk = null;
      target.lilyNoPaid = null;
      target.recyclerviewPaid = null;
      target.tvPhone = null;
      target.tvMore = null;
      target.lilyPaid = null;

      // Each stored view loses its listener and is then nulled, so neither the view nor the
      // listener keeps a reference to the activity.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131298903.setOnClickListener(null);
      view2131298903 = null;
      view2131298914.setOnClickListener(null);
      view2131298914 = null;
      view2131298965.setOnClickListener(null);
      view2131298965 = null;
      view2131298881.setOnClickListener(null);
      view2131298881 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131299000.setOnClickListener(null);
      view2131299000 = null;

      // Cleared last; from here on any unbind call throws.
      this.target = null;
    }
  }
}
