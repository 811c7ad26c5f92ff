/*
 * Wires the add-card activity's views into its fields by resource id and routes clicks on four
 * views to the activity's onClick. bind creates an InnerUnbinder, whose constructor looks up each
 * required view from the source and assigns it to the matching target field. The caller keeps the
 * returned Unbinder, and calling unbind later clears those fields and click listeners.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Stateless factory: each bind call returns a fresh InnerUnbinder that owns all references for
 * that binding.
 */
public class AddCardActivity$$ViewBinder<T extends AddCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the four clickable views so unbind can detach their listeners, including
   * views that have no field on the target.
   */
  protected static class InnerUnbinder<T extends AddCardActivity> implements Unbinder {
    protected T target;

    private View tvCardTypeView;

    private View btnBackView;

    private View btnCancelView;

    private View btnSubmitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The description string is only used in the error raised when the id is not found in the
      // layout.
      view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType' and method 'onClick'");
      // castView checks that the found view is a TextView before it is stored, because this view
      // is needed both as a field and as a click source.
      target.tvCardType = (TextView) finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
      tvCardTypeView = view;
      // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
      // being handled, so a double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tvCardText = finder.findRequiredViewAsType(source, R.id.tv_card_text, "field 'tvCardText'", TextView.class);
      target.edRechargeAmount = finder.findRequiredViewAsType(source, R.id.ed_recharge_amount, "field 'edRechargeAmount'", EditText.class);
      target.tvReverseText = finder.findRequiredViewAsType(source, R.id.tv_reverse_text, "field 'tvReverseText'", TextView.class);
      target.edReverseAmount = finder.findRequiredViewAsType(source, R.id.ed_reverse_amount, "field 'edReverseAmount'", EditText.class);
      target.tvReverseRmb = finder.findRequiredViewAsType(source, R.id.tv_reverse_rmb, "field 'tvReverseRmb'", TextView.class);
      target.edCardDes = finder.findRequiredViewAsType(source, R.id.ed_card_des, "field 'edCardDes'", TextView.class);
      target.tvRule = finder.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
      target.tvRuleDes = finder.findRequiredViewAsType(source, R.id.tv_rule_des, "field 'tvRuleDes'", TextView.class);
      target.edRule = finder.findRequiredViewAsType(source, R.id.ed_rule, "field 'edRule'", EditText.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      // Back, cancel and submit have no target field, so the view is held only in this unbinder to
      // remove its listener later.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
      btnCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      btnSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity release its view references after unbinding.
      target.title = null;
      target.tvCardType = null;
      target.tvCardText = null;
      target.edRechargeAmount = null;
      target.tvReverseText = null;
      target.edReverseAmount = null;
      target.tvReverseRmb = null;
      target.edCardDes = null;
      target.tvRule = null;
      target.tvRuleDes = null;
      target.edRule = null;
      target.mRecyclerview = null;

      // The anonymous listeners capture the target, so removing them is what actually breaks the
      // view-to-activity link.
      tvCardTypeView.setOnClickListener(null);
      tvCardTypeView = null;
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;

      this.target = null;
    }
  }
}
