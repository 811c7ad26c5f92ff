/*
 * Fills the scan activity's view fields and wires the back button's click to the activity's
 * onClick, then undoes both on unbind. bind creates an InnerUnbinder whose constructor does every
 * lookup at once, so a missing required view fails at bind time. The returned unbinder keeps the
 * target and the back button, so unbind can null the fields and detach the listener.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ScanQRTableStickActivity$$ViewBinder<T extends ScanQRTableStickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScanQRTableStickActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button after the target's field is cleared, so unbind can still remove its
     * click listener.
     */
    private View view2131296410;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
      target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
      view2131296410 = view;
      // Clicks go to the activity's single onClick, which tells views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvRight'", TextView.class);
      target.tvTipInfo = finder.findRequiredViewAsType(source, R.id.tv_tipInfo, "field 'tvTipInfo'", TextView.class);
      target.svCapturePreview = finder.findRequiredViewAsType(source, R.id.sv_capturePreview, "field 'svCapturePreview'", SurfaceView.class);
      target.ivCaptureScanLine = finder.findRequiredViewAsType(source, R.id.iv_captureScanLine, "field 'ivCaptureScanLine'", ImageView.class);
      target.rlCaptureCrop = finder.findRequiredViewAsType(source, R.id.rl_captureCrop, "field 'rlCaptureCrop'", RelativeLayout.class);
      target.rlCaptureContainer = finder.findRequiredViewAsType(source, R.id.rl_captureContainer, "field 'rlCaptureContainer'", RelativeLayout.class);
      target.tvApply = finder.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
      target.lilyApply = finder.findRequiredViewAsType(source, R.id.lily_apply, "field 'lilyApply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btn_back = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.tvTipInfo = null;
      target.svCapturePreview = null;
      target.ivCaptureScanLine = null;
      target.rlCaptureCrop = null;
      target.rlCaptureContainer = null;
      target.tvApply = null;
      target.lilyApply = null;

      // Removing the listener drops the anonymous class's reference to the activity before the
      // unbinder forgets the view.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
