/*
 * Wires FightGroupDefaultActivity's views to its fields and click handler, and later undoes that
 * wiring. bind hands the work to an InnerUnbinder. Its constructor finds each required view in
 * source and stores it in the matching target field. Five of those views also get a debouncing
 * click listener that forwards to target.onClickView. The unbinder keeps those five views so
 * unbind can detach their listeners; bind must run first, and unbind may run only once.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FightGroupDefaultActivity$$ViewBinder<T extends FightGroupDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookup and listener setup happens in the InnerUnbinder constructor, so the returned
    // object is the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds target until unbind clears it; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FightGroupDefaultActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here rather than read back from target, because unbind nulls
     * the target fields before it detaches the listeners.
     */
    private View view2131296410;

    private View view2131296867;

    private View view2131296868;

    private View view2131296869;

    private View view2131296870;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string is used in the error reported when the view is missing from source;
      // the view is then cast to the field's type.
      view = finder.findRequiredView(source, R.id.fight_group_join_btn, "field 'mBtnJoin' and method 'onClickView'");
      target.mBtnJoin = finder.castView(view, R.id.fight_group_join_btn, "field 'mBtnJoin'");
      view2131296870 = view;
      // The debouncing listener filters rapid repeat clicks before calling doClick, so onClickView
      // sees a burst of taps as one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fight_group_agreement_iv, "field 'mIvAgreement' and method 'onClickView'");
      target.mIvAgreement = finder.castView(view, R.id.fight_group_agreement_iv, "field 'mIvAgreement'");
      view2131296867 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fight_group_agreement_select_iv, "field 'mIvAgreementSel' and method 'onClickView'");
      target.mIvAgreementSel = finder.castView(view, R.id.fight_group_agreement_select_iv, "field 'mIvAgreementSel'");
      view2131296868 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The title only gets a field and no listener, so no view is stored for it and unbind just
      // nulls the field.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'onClickView'");
      target.mLLBack = finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.fight_group_agreement_tv, "field 'mTvUserAgreement' and method 'onClickView'");
      target.mTvUserAgreement = finder.castView(view, R.id.fight_group_agreement_tv, "field 'mTvUserAgreement'");
      view2131296869 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of touching the already-cleared
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnJoin = null;
      target.mIvAgreement = null;
      target.mIvAgreementSel = null;
      target.mTvTitle = null;
      target.mLLBack = null;
      target.mTvUserAgreement = null;

      // Listeners are cleared through the stored views because the matching target fields were
      // just set to null.
      view2131296870.setOnClickListener(null);
      view2131296870 = null;
      view2131296867.setOnClickListener(null);
      view2131296867 = null;
      view2131296868.setOnClickListener(null);
      view2131296868 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296869.setOnClickListener(null);
      view2131296869 = null;

      // Clearing target last releases the activity and arms the check above against a repeat call.
      this.target = null;
    }
  }
}
