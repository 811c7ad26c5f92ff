/*
 * Binds a MessageNoteActivity to its views. The InnerUnbinder constructor fills the back button,
 * the title, the cancel text and the two unread-count badges. It also sends clicks on the
 * rely_system and rely_activity rows to the activity's onClick. Only those two rows are kept in
 * the unbinder, because their listeners must be cleared in unbind. unbind then sets the activity
 * fields to null and throws if it is called twice.
 */
package selvania.wk.com.storeboxmerchant.activity.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class MessageNoteActivity$$ViewBinder<T extends MessageNoteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageNoteActivity> implements Unbinder {
    protected T target;

    /**
     * Row views kept only so their click listeners can be removed in unbind.
     */
    private View view2131297887;
    private View view2131297806;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // btn_back is bound here only as a field; the activity adds its click handling in
      // setListener.
      target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.unreadSystemMsgNumber = finder.findRequiredViewAsType(source, R.id.unread_system_msg_number, "field 'unreadSystemMsgNumber'", TextView.class);
      target.unreadActivityMsgNumber = finder.findRequiredViewAsType(source, R.id.unread_activity_msg_number, "field 'unreadActivityMsgNumber'", TextView.class);
      view = finder.findRequiredView(source, R.id.rely_system, "method 'onClick'");
      view2131297887 = view;
      // Both rows share the activity's onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_activity, "method 'onClick'");
      view2131297806 = view;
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
      // target is set to null at the end of unbind, so a repeat call ends here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_back = null;
      target.title = null;
      target.tvCancel = null;
      target.unreadSystemMsgNumber = null;
      target.unreadActivityMsgNumber = null;

      view2131297887.setOnClickListener(null);
      view2131297887 = null;
      view2131297806.setOnClickListener(null);
      view2131297806 = null;

      this.target = null;
    }
  }
}
