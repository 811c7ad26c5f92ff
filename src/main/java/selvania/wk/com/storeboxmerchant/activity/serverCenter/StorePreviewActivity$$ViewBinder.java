/*
 * Connects the views of StorePreviewActivity's layout to the activity's fields and routes their
 * clicks to its onClick. bind creates an InnerUnbinder whose constructor looks up each view by id
 * and casts it to the field's type. For the nine clickable views it also installs a listener that
 * forwards to target.onClick. The unbinder keeps the target and those clickable views so that
 * unbind can later null every field and detach each listener. unbind can succeed only once.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

/**
 * The Unbinder returned by bind is the only handle here for releasing the bindings.
 */
public class StorePreviewActivity$$ViewBinder<T extends StorePreviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends StorePreviewActivity> implements Unbinder {
        /**
         * Set in the constructor and cleared at the end of unbind. A null value means the bindings
         * were already released.
         */
        protected T target;

        /**
         * Each of these fields holds a clickable view only so that unbind can remove its listener.
         * The matching activity field is nulled separately.
         */
        private View btnBackView;
        private View btnAddCarouselView;
        private View btnAddFeatureView;
        private View btnAddRedPacketView;
        private View btnAddActivityView;
        private View tvTimeEndView;
        private View tvTimeStartView;
        private View tvAgainLocationView;
        private View btnSaveView;

        /**
         * Every lookup is required. A missing or mistyped view throws, and the fields after it
         * stay unset.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // One local is reused for each clickable view through lookup, cast, storage and
            // listener setup.
            View view;
            // findRequiredView throws with this description in its message when the id is absent
            // from the layout. A layout change that drops any of these ids therefore fails at
            // binding time instead of later.
            view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
            target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
            btnBackView = view;
            // DebouncingOnClickListener ignores a click that follows another too quickly, so a
            // double tap does not run onClick twice. Every clickable view forwards to the same
            // onClick, which switches on the view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // findRequiredViewAsType does the lookup and the cast in one step for views that need
            // no listener. A view of the wrong class fails here, with the description in the
            // message.
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.mEdPhone = finder.findRequiredViewAsType(source, R.id.ed_phone, "field 'mEdPhone'", TouchEditText.class);
            target.mEdAverage = finder.findRequiredViewAsType(source, R.id.ed_consumption, "field 'mEdAverage'", TouchEditText.class);
            target.mTvLbsAddress = finder.findRequiredViewAsType(source, R.id.tv_gps_location, "field 'mTvLbsAddress'", TextView.class);
            target.mEdAddress = finder.findRequiredViewAsType(source, R.id.store_detailed_address, "field 'mEdAddress'", TouchEditText.class);
            target.mOfficialcarouselRecyclerview = finder.findRequiredViewAsType(source, R.id.officialcarousel_recyclerview, "field 'mOfficialcarouselRecyclerview'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.btn_add_carousel, "field 'btnAddCarousel' and method 'onClick'");
            target.btnAddCarousel = finder.castView(view, R.id.btn_add_carousel, "field 'btnAddCarousel'");
            btnAddCarouselView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_add_feature, "field 'btnAddFeature' and method 'onClick'");
            target.btnAddFeature = finder.castView(view, R.id.btn_add_feature, "field 'btnAddFeature'");
            btnAddFeatureView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tv_preview_featured_name = finder.findRequiredViewAsType(source, R.id.tv_preview_featured_name, "field 'tv_preview_featured_name'", TextView.class);
            target.tv_empty_line = finder.findRequiredViewAsType(source, R.id.tv_empty_line, "field 'tv_empty_line'", TextView.class);
            target.rely_preview_featured = finder.findRequiredViewAsType(source, R.id.rely_preview_featured, "field 'rely_preview_featured'", RelativeLayout.class);
            target.featureRecyclerview = finder.findRequiredViewAsType(source, R.id.feature_recyclerview, "field 'featureRecyclerview'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.btn_add_red_packet, "field 'btnAddRedPacket' and method 'onClick'");
            target.btnAddRedPacket = finder.castView(view, R.id.btn_add_red_packet, "field 'btnAddRedPacket'");
            btnAddRedPacketView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.redEnvelopeRecyclerview = finder.findRequiredViewAsType(source, R.id.red_envelope_recyclerview, "field 'redEnvelopeRecyclerview'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.btn_add_activity, "field 'btnAddActivity' and method 'onClick'");
            target.btnAddActivity = finder.castView(view, R.id.btn_add_activity, "field 'btnAddActivity'");
            btnAddActivityView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.activityRecyclerview = finder.findRequiredViewAsType(source, R.id.activity_recyclerview, "field 'activityRecyclerview'", RecyclerView.class);
            view = finder.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onClick'");
            target.tvTimeEnd = finder.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'");
            tvTimeEndView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvTimeLine = finder.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tvTimeLine'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onClick'");
            target.tvTimeStart = finder.castView(view, R.id.tv_time_start, "field 'tvTimeStart'");
            tvTimeStartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_again_location, "field 'tvAgainLocation' and method 'onClick'");
            target.tvAgainLocation = finder.castView(view, R.id.tv_again_location, "field 'tvAgainLocation'");
            tvAgainLocationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.activityStorePreview = finder.findRequiredViewAsType(source, R.id.activity_store_preview, "field 'activityStorePreview'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
            target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
            btnSaveView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        /**
         * Releases the bindings in three steps: null every activity field, detach and drop each
         * stored clickable view, then clear target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of touching the views
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // After this point the activity's view fields read null, so code that uses them once
            // the bindings are released must expect that.
            target.btnBack = null;
            target.title = null;
            target.mEdPhone = null;
            target.mEdAverage = null;
            target.mTvLbsAddress = null;
            target.mEdAddress = null;
            target.mOfficialcarouselRecyclerview = null;
            target.btnAddCarousel = null;
            target.btnAddFeature = null;
            target.tv_preview_featured_name = null;
            target.tv_empty_line = null;
            target.rely_preview_featured = null;
            target.featureRecyclerview = null;
            target.btnAddRedPacket = null;
            target.redEnvelopeRecyclerview = null;
            target.btnAddActivity = null;
            target.activityRecyclerview = null;
            target.tvTimeEnd = null;
            target.tvTimeLine = null;
            target.tvTimeStart = null;
            target.tvAgainLocation = null;
            target.activityStorePreview = null;
            target.btnSave = null;

            // Listeners are removed before the references are dropped. The anonymous listeners
            // capture target, so the views would otherwise keep the activity reachable.
            btnBackView.setOnClickListener(null);
            btnBackView = null;
            btnAddCarouselView.setOnClickListener(null);
            btnAddCarouselView = null;
            btnAddFeatureView.setOnClickListener(null);
            btnAddFeatureView = null;
            btnAddRedPacketView.setOnClickListener(null);
            btnAddRedPacketView = null;
            btnAddActivityView.setOnClickListener(null);
            btnAddActivityView = null;
            tvTimeEndView.setOnClickListener(null);
            tvTimeEndView = null;
            tvTimeStartView.setOnClickListener(null);
            tvTimeStartView = null;
            tvAgainLocationView.setOnClickListener(null);
            tvAgainLocationView = null;
            btnSaveView.setOnClickListener(null);
            btnSaveView = null;

            // Cleared last, because this is the value the guard at the top checks.
            this.target = null;
        }
    }
}
