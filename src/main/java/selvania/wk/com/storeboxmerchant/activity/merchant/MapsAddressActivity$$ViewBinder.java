/*
 * Connects MapsAddressActivity's layout to its fields and click handler: bind creates an
 * InnerUnbinder, whose constructor looks up five views by id and stores them on the target, then
 * hooks the back and search buttons to target.onClick. unbind reverses this by nulling the fields
 * and removing both listeners, and may run only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class MapsAddressActivity$$ViewBinder<T extends MapsAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    /** Simple unbinder that has no specialization. */
    protected static class InnerUnbinder<T extends MapsAddressActivity> implements Unbinder {
        /**
         * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
         * detected.
         */
        protected T target;

        /**
         * Hold the back and search button views so unbind can remove their listeners.
         */
        private View view2131296410;
        private View view2131296518;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each required lookup throws if the layout lacks the id or the view has another type,
            // so a layout change breaks binding at once rather than leaving a null field.
            target.editSearch = finder.findRequiredViewAsType(source, R.id.location_search_edit, "field 'editSearch'", EditText.class);
            target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
            target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
            target.tvText = finder.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
            target.addressList = finder.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", XRecyclerView.class);
            // Both buttons share target.onClick, which tells them apart by view id.
            view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
            view2131296410 = view;
            // ButterKnife's debouncing listener drops a click that arrives while a previous one is
            // still being handled, so double taps do not run onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_search_location, "method 'onClick'");
            view2131296518 = view;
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
            // A second unbind finds target already null and throws instead of touching cleared
            // views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.editSearch = null;
            target.mapView = null;
            target.ivIcon = null;
            target.tvText = null;
            target.addressList = null;

            // Listeners are removed before the references are dropped so the buttons no longer
            // point at the activity.
            view2131296410.setOnClickListener(null);
            view2131296410 = null;
            view2131296518.setOnClickListener(null);
            view2131296518 = null;

            this.target = null;
        }
    }
}
