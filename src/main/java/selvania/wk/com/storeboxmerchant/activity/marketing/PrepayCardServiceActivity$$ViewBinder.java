/*
 * Wires the view fields of a PrepayCardServiceActivity to the views with matching resource ids,
 * and later clears them. bind creates an InnerUnbinder, whose constructor looks up all fifteen
 * views in source through the Finder and assigns them to the target. The returned Unbinder must be
 * kept by the caller: its unbind sets each of those fields back to null, so binding has to come
 * before unbind, and unbind may run only once.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PrepayCardServiceActivity$$ViewBinder<T extends PrepayCardServiceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding work happens in the InnerUnbinder constructor, so every view is already set
        // on target when this returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PrepayCardServiceActivity> implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType fails when an id is absent from source or its view is not of the
         * given class, and the quoted field name is used in that error. A layout change that drops
         * or retypes one of these ids therefore breaks binding at this point.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
            target.inVerifyingNotice = finder.findRequiredViewAsType(source, R.id.in_verifying_notice, "field 'inVerifyingNotice'", LinearLayout.class);
            target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
            target.tvFailedReason = finder.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
            target.tvStatusOperateNotice = finder.findRequiredViewAsType(source, R.id.tv_status_operate_notice, "field 'tvStatusOperateNotice'", TextView.class);
            target.failureNoticeLayout = finder.findRequiredViewAsType(source, R.id.failure_notice, "field 'failureNoticeLayout'", LinearLayout.class);
            target.tvServiceNumber = finder.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
            // Here the field name differs from its id: btn_save_act_set is bound to
            // btnApplyCoalition, so renaming either side must keep this pairing.
            target.btnApplyCoalition = finder.findRequiredViewAsType(source, R.id.btn_save_act_set, "field 'btnApplyCoalition'", Button.class);
            target.coalitionStatusLayout = finder.findRequiredViewAsType(source, R.id.coalition_status_layout, "field 'coalitionStatusLayout'", NestedScrollView.class);
            target.prepayCardTab = finder.findRequiredViewAsType(source, R.id.prepay_card_tab, "field 'prepayCardTab'", TabLayout.class);
            target.prepayCardPager = finder.findRequiredViewAsType(source, R.id.prepay_card_pager, "field 'prepayCardPager'", ViewPager.class);
            target.prepayCardLayout = finder.findRequiredViewAsType(source, R.id.prepay_card_layout, "field 'prepayCardLayout'", LinearLayout.class);
            target.LlFrameLayout = finder.findRequiredViewAsType(source, R.id.ll_frame, "field 'LlFrameLayout'", FrameLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, so a second call lands here and throws
            // instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnBack = null;
            target.title = null;
            target.tvRight = null;
            target.inVerifyingNotice = null;
            target.tvStatus = null;
            target.tvFailedReason = null;
            target.tvStatusOperateNotice = null;
            target.failureNoticeLayout = null;
            target.tvServiceNumber = null;
            target.btnApplyCoalition = null;
            target.coalitionStatusLayout = null;
            target.prepayCardTab = null;
            target.prepayCardPager = null;
            target.prepayCardLayout = null;
            target.LlFrameLayout = null;

            // Dropping the reference means this unbinder no longer holds the activity after
            // unbinding.
            this.target = null;
        }
    }
}
