/*
 * Binds StoreAssistantManagerActivity's list, no-assistant layout and add-assistant button by id,
 * and nulls them on unbind. The back button and title are not part of this binding; the activity
 * finds those itself.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class StoreAssistantManagerActivity$$ViewBinder<T extends StoreAssistantManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StoreAssistantManagerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Each view is required: a missing id or a wrong type makes the lookup throw, naming the
      // field.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.rlNoAssistant = finder.findRequiredViewAsType(source, R.id.rl_no_assistant, "field 'rlNoAssistant'", RelativeLayout.class);
      target.rlAddAssistant = finder.findRequiredViewAsType(source, R.id.rl_add_assistant, "field 'rlAddAssistant'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // Target is null only after an earlier unbind, so repeated calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.xRecyclerView = null;
      target.rlNoAssistant = null;
      target.rlAddAssistant = null;

      this.target = null;
    }
  }
}
