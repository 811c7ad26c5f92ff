/*
 * Wires GroupDetailActivity's 23 view fields to views found in the source and sends clicks from
 * six of them to the activity's onClickView. bind creates an InnerUnbinder, whose constructor
 * performs each lookup in turn and keeps a private reference to every clickable view. unbind later
 * nulls the activity's fields, removes the six listeners through those references and then drops
 * the target, so a second call is rejected.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GroupDetailActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value afterwards marks the bindings as
     * released.
     */
    protected T target;

    /**
     * Each of these six fields holds one clickable view, so unbind can detach its listener after
     * the activity's own fields have been nulled.
     */
    private View view2131298531;

    private View view2131296944;

    private View view2131296410;

    private View view2131296942;

    private View view2131296941;

    private View view2131296943;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text only serves to report a missing view; this single lookup backs both
      // the field and the click handler.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvSave' and method 'onClickView'");
      // castView checks that the found view is a TextView before assigning it, and reports the
      // field name on a mismatch.
      target.mTvSave = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvSave'");
      view2131298531 = view;
      // Each click is debounced and then handed to the activity's onClickView, which picks its
      // branch from the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Views without a click handler are found and cast in one step.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      // The back button shares onClickView with the other five clickable views.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'onClickView'");
      target.mLLBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // These fifteen plain text views only receive their values later, when the activity fills in
      // the loaded detail.
      target.mTvActivityTitle = finder.findRequiredViewAsType(source, R.id.group_detail_name_tv, "field 'mTvActivityTitle'", TextView.class);
      target.mTvCreateTime = finder.findRequiredViewAsType(source, R.id.group_detail_create_time_tv, "field 'mTvCreateTime'", TextView.class);
      target.mTvActivityTime = finder.findRequiredViewAsType(source, R.id.group_detail_detail_activity_time_tv, "field 'mTvActivityTime'", TextView.class);
      target.mTvAllowStore = finder.findRequiredViewAsType(source, R.id.group_detail_allow_stores_tv, "field 'mTvAllowStore'", TextView.class);
      target.mTvOldPrice = finder.findRequiredViewAsType(source, R.id.group_detail_price_old_tv, "field 'mTvOldPrice'", TextView.class);
      target.mTvGroupPrice = finder.findRequiredViewAsType(source, R.id.group_detail_detail_price_group_tv, "field 'mTvGroupPrice'", TextView.class);
      target.mTvGroupNumber = finder.findRequiredViewAsType(source, R.id.group_detail_group_number_tv, "field 'mTvGroupNumber'", TextView.class);
      target.mTvBuilderPrice = finder.findRequiredViewAsType(source, R.id.group_detail_organizer_discounts_prive_tv, "field 'mTvBuilderPrice'", TextView.class);
      target.mTvGoodsNumber = finder.findRequiredViewAsType(source, R.id.group_detail_goods_number_tv, "field 'mTvGoodsNumber'", TextView.class);
      target.mTvLastTime = finder.findRequiredViewAsType(source, R.id.group_detail_last_time_tv, "field 'mTvLastTime'", TextView.class);
      target.mTvCheckOutDay = finder.findRequiredViewAsType(source, R.id.group_detail_tips_tv, "field 'mTvCheckOutDay'", TextView.class);
      target.mTvFightOrder = finder.findRequiredViewAsType(source, R.id.group_detail_group_fighted_tv, "field 'mTvFightOrder'", TextView.class);
      target.mTvFightingOrder = finder.findRequiredViewAsType(source, R.id.group_detail_group_fighting_tv, "field 'mTvFightingOrder'", TextView.class);
      target.mTvFightFailOrder = finder.findRequiredViewAsType(source, R.id.group_detail_group_failure_tv, "field 'mTvFightFailOrder'", TextView.class);
      target.mTvOrders = finder.findRequiredViewAsType(source, R.id.group_detail_group_order_number_tv, "field 'mTvOrders'", TextView.class);
      // This view is both a bound field and a click source.
      view = finder.findRequiredView(source, R.id.group_detail_cancle_order_tv, "field 'mTvCheckOrder' and method 'onClickView'");
      target.mTvCheckOrder = (TextView) finder.castView(view, R.id.group_detail_cancle_order_tv, "field 'mTvCheckOrder'");
      view2131296944 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.group_detail_cancle_money_tv, "field 'mTvCheckMoney' and method 'onClickView'");
      target.mTvCheckMoney = (TextView) finder.castView(view, R.id.group_detail_cancle_money_tv, "field 'mTvCheckMoney'");
      view2131296942 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The two row layouts get their own listeners, in addition to the two text views above.
      view = finder.findRequiredView(source, R.id.group_detail_cancle_order_ll, "field 'mLLCancleOrder' and method 'onClickView'");
      target.mLLCancleOrder = (LinearLayout) finder.castView(view, R.id.group_detail_cancle_order_ll, "field 'mLLCancleOrder'");
      view2131296943 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.group_detail_cancle_money_ll, "field 'mLLCancleMoney' and method 'onClickView'");
      target.mLLCancleMoney = (LinearLayout) finder.castView(view, R.id.group_detail_cancle_money_ll, "field 'mLLCancleMoney'");
      view2131296941 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Bound last, but the position does not matter, because each lookup is independent of the
      // others.
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.group_detail_status_tv, "field 'mTvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reading target first lets a repeated call fail before it touches any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields keeps the activity from holding views after unbinding.
      target.mTvSave = null;
      target.mTvTitle = null;
      target.mLLBack = null;
      target.mTvActivityTitle = null;
      target.mTvCreateTime = null;
      target.mTvActivityTime = null;
      target.mTvAllowStore = null;
      target.mTvOldPrice = null;
      target.mTvGroupPrice = null;
      target.mTvGroupNumber = null;
      target.mTvBuilderPrice = null;
      target.mTvGoodsNumber = null;
      target.mTvLastTime = null;
      target.mTvCheckOutDay = null;
      target.mTvFightOrder = null;
      target.mTvFightingOrder = null;
      target.mTvFightFailOrder = null;
      target.mTvOrders = null;
      target.mTvCheckOrder = null;
      target.mTvCheckMoney = null;
      target.mLLCancleOrder = null;
      target.mLLCancleMoney = null;
      target.mTvStatus = null;

      // Listeners are removed through the saved references, because the activity's fields were
      // already nulled above.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296944.setOnClickListener(null);
      view2131296944 = null;
      view2131296942.setOnClickListener(null);
      view2131296942 = null;
      view2131296943.setOnClickListener(null);
      view2131296943 = null;
      view2131296941.setOnClickListener(null);
      view2131296941 = null;

      // Nulling target last makes any further unbind throw.
      this.target = null;
    }
  }
}
