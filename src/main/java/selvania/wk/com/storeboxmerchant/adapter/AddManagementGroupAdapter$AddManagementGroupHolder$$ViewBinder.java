/*
 * Connects an AddManagementGroupHolder to its delete button and its name and price text views by
 * id, and each view is required to exist with the stated type. unbind sets those fields and the
 * target to null, and a repeated unbind throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AddManagementGroupAdapter$AddManagementGroupHolder$$ViewBinder<T extends AddManagementGroupAdapter.AddManagementGroupHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddManagementGroupAdapter.AddManagementGroupHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnDelClassify = finder.findRequiredViewAsType(source, R.id.btn_del_classify, "field 'btnDelClassify'", ImageButton.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The cleared target marks bindings as already released, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnDelClassify = null;
      target.tvName = null;
      target.tvMoney = null;

      this.target = null;
    }
  }
}
