/*
 * Connects the voucher screen's layout to its fields and click handling. bind creates an
 * InnerUnbinder whose constructor looks up each required view and casts it into the matching
 * activity field. For the image, the delete button, the submit text and the back button, it also
 * installs a debouncing listener that forwards to the activity's onClick, which switches on the
 * view id. Those four views are kept in fields so unbind can detach their listeners. Each unbinder
 * can be unbound once; a second call throws because target has been cleared.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.MyGridView;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

public class ItemVouchersActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.ItemVouchersActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call makes a fresh unbinder holding its own references, which the caller keeps so it
    // can release the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.ItemVouchersActivity> implements Unbinder {
    protected T target;

    /**
     * These fields hold the views that received a click listener, only so that unbind can clear
     * the listener and drop the reference.
     */
    private View view2131296410;

    private View view2131297083;

    private View view2131298746;

    private View view2131296461;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The untyped lookup is used here because the same view is needed both as the cast field and
      // as the click source.
      view = finder.findRequiredView(source, R.id.item_foods_image, "field 'itemFoodsImage' and method 'onClick'");
      target.itemFoodsImage = finder.castView(view, R.id.item_foods_image, "field 'itemFoodsImage'");
      view2131297083 = view;
      // DebouncingOnClickListener ignores rapid repeated taps, so a double tap on the image does
      // not open the picker twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_item_delete_image, "field 'btnItemDeleteImage' and method 'onClick'");
      target.btnItemDeleteImage = finder.castView(view, R.id.btn_item_delete_image, "field 'btnItemDeleteImage'");
      view2131296461 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", TouchEditText.class);
      target.edMonetary = finder.findRequiredViewAsType(source, R.id.ed_monetary, "field 'edMonetary'", TouchEditText.class);
      target.edDiscountPrice = finder.findRequiredViewAsType(source, R.id.ed_discount_price, "field 'edDiscountPrice'", TouchEditText.class);
      target.edAfterReceiving = finder.findRequiredViewAsType(source, R.id.ed_after_receiving, "field 'edAfterReceiving'", TouchEditText.class);
      target.edGrant = finder.findRequiredViewAsType(source, R.id.ed_grant, "field 'edGrant'", TouchEditText.class);
      target.rlStoreList = finder.findRequiredViewAsType(source, R.id.rl_store_list, "field 'rlStoreList'", MyGridView.class);
      target.edRule = finder.findRequiredViewAsType(source, R.id.ed_rule, "field 'edRule'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_first_rob_passenger_flow, "field 'tvFirstRobPassengerFlow' and method 'onClick'");
      target.tvFirstRobPassengerFlow = finder.castView(view, R.id.tv_first_rob_passenger_flow, "field 'tvFirstRobPassengerFlow'");
      view2131298746 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The back button has no activity field, only a listener, so it reaches unbind solely
      // through its saved view.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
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
      // A null target marks an unbinder that was already used, so a repeated unbind fails at once
      // instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.itemFoodsImage = null;
      target.btnItemDeleteImage = null;
      target.edName = null;
      target.edMonetary = null;
      target.edDiscountPrice = null;
      target.edAfterReceiving = null;
      target.edGrant = null;
      target.rlStoreList = null;
      target.edRule = null;
      target.tvFirstRobPassengerFlow = null;

      // Removing the listeners releases the anonymous listener objects, which capture target, so
      // the views no longer keep the activity reachable.
      view2131297083.setOnClickListener(null);
      view2131297083 = null;
      view2131296461.setOnClickListener(null);
      view2131296461 = null;
      view2131298746.setOnClickListener(null);
      view2131298746 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      // Clearing target last makes any later unbind hit the exception above.
      this.target = null;
    }
  }
}
