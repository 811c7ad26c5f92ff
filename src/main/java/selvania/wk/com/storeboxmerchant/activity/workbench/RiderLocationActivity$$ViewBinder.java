/*
 * Looks up the rider-location screen's six views in a given source and stores them in the
 * activity's fields, returning an unbinder that later clears them. All lookups happen in the
 * constructor, so each view must exist with the stated type or binding fails. Unbind may run once,
 * after which the target reference is gone.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;

import selvania.wk.com.storeboxmerchant.R;

public class RiderLocationActivity$$ViewBinder<T extends RiderLocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RiderLocationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each description string names the field in the error raised when its id is missing or the
      // view has another type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mapView = finder.findRequiredViewAsType(source, R.id.map_rider_location, "field 'mapView'", MapView.class);
      target.tvRiderName = finder.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
      target.tvRiderPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_rider_phone_number, "field 'tvRiderPhoneNumber'", TextView.class);
      target.btnCallRider = finder.findRequiredViewAsType(source, R.id.btn_call_rider, "field 'btnCallRider'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.mapView = null;
      target.tvRiderName = null;
      target.tvRiderPhoneNumber = null;
      target.btnCallRider = null;

      this.target = null;
    }
  }
}
