/*
 * Attaches ChargeOffActivity's view fields and click handling to a layout and later detaches them.
 * bind hands all the work to InnerUnbinder, whose constructor looks up each required view by id
 * and stores it in the matching field of the target. Two of those views get debouncing click
 * listeners that forward to the target's single onClick method. The Unbinder returned by bind must
 * be kept, because calling its unbind is the only way the fields and listeners are cleared again.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Creating the InnerUnbinder does every lookup at once, so a missing or mistyped view fails here,
 * at bind time, rather than on first use.
 */
public class ChargeOffActivity$$ViewBinder<T extends ChargeOffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChargeOffActivity> implements Unbinder {
    /**
     * Stays non-null from construction until unbind runs, so a null value is the marker that
     * bindings are already cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View btnBackView;

    private View tvQrCodeOkView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
      // and the quoted field name appears in that error.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.svCapturePreview = finder.findRequiredViewAsType(source, R.id.sv_capturePreview, "field 'svCapturePreview'", SurfaceView.class);
      target.ivCaptureScanLine = finder.findRequiredViewAsType(source, R.id.iv_captureScanLine, "field 'ivCaptureScanLine'", ImageView.class);
      target.rlCaptureCrop = finder.findRequiredViewAsType(source, R.id.rl_captureCrop, "field 'rlCaptureCrop'", RelativeLayout.class);
      target.rlCaptureContainer = finder.findRequiredViewAsType(source, R.id.rl_captureContainer, "field 'rlCaptureContainer'", RelativeLayout.class);
      target.rl_scan_code = finder.findRequiredViewAsType(source, R.id.rl_scan_code, "field 'rl_scan_code'", RelativeLayout.class);
      target.tvTextTitle = finder.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tvTextTitle'", TextView.class);
      target.ed_tablestick_name = finder.findRequiredViewAsType(source, R.id.ed_tablestick_name, "field 'ed_tablestick_name'", EditText.class);
      target.ll_promotion_code = finder.findRequiredViewAsType(source, R.id.ll_promotion_code, "field 'll_promotion_code'", LinearLayout.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", XRecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.emptyViewBtn = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'emptyViewBtn'", TextView.class);
      target.ll_three = finder.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", RelativeLayout.class);

      // Both clickable views route to the same target.onClick, which tells them apart by view id,
      // and the debouncing wrapper keeps rapid repeated taps from firing twice.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      btnBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_qr_code_ok, "method 'onClick'");
      tvQrCodeOkView = view;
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
      // A second call to unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.svCapturePreview = null;
      target.ivCaptureScanLine = null;
      target.rlCaptureCrop = null;
      target.rlCaptureContainer = null;
      target.rl_scan_code = null;
      target.tvTextTitle = null;
      target.ed_tablestick_name = null;
      target.ll_promotion_code = null;
      target.mRecyclerview = null;
      target.emptyView = null;
      target.noDataText = null;
      target.emptyViewBtn = null;
      target.ll_three = null;

      // The anonymous listeners capture target, so detaching them keeps the views from holding on
      // to the activity after unbind.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      tvQrCodeOkView.setOnClickListener(null);
      tvQrCodeOkView = null;

      this.target = null;
    }
  }
}
