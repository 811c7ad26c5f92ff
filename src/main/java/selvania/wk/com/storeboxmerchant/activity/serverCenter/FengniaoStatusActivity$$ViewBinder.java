/*
 * Fills the view fields of a FengniaoStatusActivity with views looked up by resource id, and later
 * clears them. bind hands the work to an InnerUnbinder, whose constructor does every lookup at
 * once and keeps the target. Its unbind sets each bound field and then that kept reference to
 * null, so each Unbinder can be released only once.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FengniaoStatusActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoStatusActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between binding and unbinding; a null target marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoStatusActivity>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup searches the source for the id and casts the view to the given class.
            // The quoted field name appears in the error ButterKnife raises when the view is
            // missing or of another type.
            target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
            target.mTvClosed = finder.findRequiredViewAsType(source, R.id.tv_closed, "field 'mTvClosed'", TextView.class);
            target.mTvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
            target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_fengniao_status, "field 'mTvStatus'", TextView.class);
            target.mStatusImg = finder.findRequiredViewAsType(source, R.id.inview_state_img, "field 'mStatusImg'", ImageView.class);
            target.mStatusText = finder.findRequiredViewAsType(source, R.id.tv_inview, "field 'mStatusText'", TextView.class);
            target.mLlStatus = finder.findRequiredViewAsType(source, R.id.ll_fengniao_status, "field 'mLlStatus'", LinearLayout.class);
            target.mGo = finder.findRequiredViewAsType(source, R.id.btn_go, "field 'mGo'", Button.class);
            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind stops at this check with an exception instead of running through the
            // field assignments again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mBtnBack = null;
            target.mTvClosed = null;
            target.mTvMoney = null;
            target.mTvStatus = null;
            target.mStatusImg = null;
            target.mStatusText = null;
            target.mLlStatus = null;
            target.mGo = null;
            target.mTitle = null;

            this.target = null;
        }
    }
}
