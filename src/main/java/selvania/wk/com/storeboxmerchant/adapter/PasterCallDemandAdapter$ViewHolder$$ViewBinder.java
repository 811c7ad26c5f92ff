/*
 * Connects the demand row holder's text field and delete icon to views in its layout, and clears
 * them again later. bind returns an InnerUnbinder whose constructor looks both views up by id and
 * type; unbind nulls them and drops the holder.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PasterCallDemandAdapter$ViewHolder$$ViewBinder<T extends PasterCallDemandAdapter.ViewHolder>
                                                    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PasterCallDemandAdapter.ViewHolder>
          implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id or wrong view type makes this lookup fail, naming the field in the message.
      target.tvDemandText = finder.findRequiredViewAsType(source, R.id.tv_demand_text, "field 'tvDemandText'", TextView.class);
      target.btnDelDemand = finder.findRequiredViewAsType(source, R.id.btn_del_demand, "field 'btnDelDemand'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The holder is cleared below, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDemandText = null;
      target.btnDelDemand = null;

      this.target = null;
    }
  }
}
