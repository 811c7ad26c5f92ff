/*
 * Connects ShareGameActivity's six view fields to its layout and later releases them. bind passes
 * the work to InnerUnbinder, whose constructor looks up each view by id, checks it against the
 * expected widget class and stores it in the activity; unbind clears the same fields and can
 * succeed only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShareGameActivity$$ViewBinder<T extends ShareGameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity between binding and unbinding; a null target means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends ShareGameActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType throws, naming the quoted field, if the id
      // is absent or the view has another type, so the layout must contain all six ids.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvGameNotice = finder.findRequiredViewAsType(source, R.id.tv_game_notice, "field 'tvGameNotice'", TextView.class);
      target.imgAddressQrCode = finder.findRequiredViewAsType(source, R.id.img_game_address_qr_code, "field 'imgAddressQrCode'", ImageView.class);
      target.tvShareNotice = finder.findRequiredViewAsType(source, R.id.tv_share_notice, "field 'tvShareNotice'", TextView.class);
      target.btnShareGame = finder.findRequiredViewAsType(source, R.id.btn_share_game, "field 'btnShareGame'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled below and fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvGameNotice = null;
      target.imgAddressQrCode = null;
      target.tvShareNotice = null;
      target.btnShareGame = null;

      this.target = null;
    }
  }
}
