/*
 * Fills the nineteen view fields of PushListFansActivity by looking each one up by resource id in
 * the given source and casting it to its declared widget type, then clears them again on unbind.
 * bind only creates an InnerUnbinder, whose constructor does every lookup at once and keeps the
 * target that unbind later empties and drops.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Typed to PushListFansActivity or any subclass, so the same lookups serve both; bind hands back
 * the unbinder that owns the bound target.
 */
public class PushListFansActivity$$ViewBinder<T extends PushListFansActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All views are resolved inside the unbinder's constructor, so bind either returns with every
    // field set or throws.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PushListFansActivity> implements Unbinder {
    /**
     * Kept so unbind can null the same fields; it is null once unbinding has run.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the source lacks the id or the view has another type, binding
      // fails with an error that names the field given in the quoted description.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // tvRight is bound to the tv_cancel id, so the layout must keep that id even though the
      // field name differs.
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvRight'", TextView.class);
      target.tvToStoreTime = finder.findRequiredViewAsType(source, R.id.tv_toStoreTime, "field 'tvToStoreTime'", TextView.class);
      target.ivToStoreTime = finder.findRequiredViewAsType(source, R.id.iv_toStoreTime, "field 'ivToStoreTime'", ImageView.class);
      target.llToStoreTime = finder.findRequiredViewAsType(source, R.id.ll_toStoreTime, "field 'llToStoreTime'", LinearLayout.class);
      target.tvToStoreNumber = finder.findRequiredViewAsType(source, R.id.tv_toStoreNumber, "field 'tvToStoreNumber'", TextView.class);
      target.ivToStoreNumber = finder.findRequiredViewAsType(source, R.id.iv_toStoreNumber, "field 'ivToStoreNumber'", ImageView.class);
      target.llToStoreNumber = finder.findRequiredViewAsType(source, R.id.ll_toStoreNumber, "field 'llToStoreNumber'", LinearLayout.class);
      target.tvConsumptionAmount = finder.findRequiredViewAsType(source, R.id.tv_consumptionAmount, "field 'tvConsumptionAmount'", TextView.class);
      target.ivConsumptionAmount = finder.findRequiredViewAsType(source, R.id.iv_consumptionAmount, "field 'ivConsumptionAmount'", ImageView.class);
      target.llConsumptionAmount = finder.findRequiredViewAsType(source, R.id.ll_consumptionAmount, "field 'llConsumptionAmount'", LinearLayout.class);
      target.rvTitle = finder.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", LinearLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
      target.cbAllSelect = finder.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
      target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
      target.rlNoContent = finder.findRequiredViewAsType(source, R.id.rl_noContent, "field 'rlNoContent'", RelativeLayout.class);
      target.llSelectTheme = finder.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'llSelectTheme'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws here, because the first one set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field that the constructor set, in the same order.
      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.tvToStoreTime = null;
      target.ivToStoreTime = null;
      target.llToStoreTime = null;
      target.tvToStoreNumber = null;
      target.ivToStoreNumber = null;
      target.llToStoreNumber = null;
      target.tvConsumptionAmount = null;
      target.ivConsumptionAmount = null;
      target.llConsumptionAmount = null;
      target.rvTitle = null;
      target.recyclerview = null;
      target.btnSubmit = null;
      target.cbAllSelect = null;
      target.rlContent = null;
      target.rlNoContent = null;
      target.llSelectTheme = null;

      this.target = null;
    }
  }
}
