/*
 * Binds CreateGroupActivity's layout views to its public fields and routes their clicks to
 * onClickView. bind creates an InnerUnbinder, and its constructor does all the work. It looks up
 * each required view in source through the Finder and casts it into the matching target field.
 * Clickable views also get a debouncing listener that passes the view to target.onClickView. Each
 * clickable view is kept in a field so that unbind can remove its listener, null the target's view
 * fields and then drop target; a second unbind throws.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.support.v7.widget.RecyclerView;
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

import selvania.wk.com.storeboxmerchant.R;

/**
 * The type bound lets one binder serve CreateGroupActivity or any subclass, since it only touches
 * fields and methods declared there.
 */
public class CreateGroupActivity$$ViewBinder<T extends CreateGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and listener wiring happen inside the InnerUnbinder constructor, so the returned
    // Unbinder is the only handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateGroupActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null last, and a null value makes a
     * later unbind throw.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view found in the constructor, kept only so unbind
     * can clear that view's click listener. Five of them belong to views that have no field in the
     * activity.
     */
    private View view2131296410;

    private View view2131298531;

    private View view2131296661;

    private View view2131296669;

    private View view2131296685;

    private View view2131296672;

    private View view2131296667;

    private View view2131296664;

    private View view2131296688;

    private View view2131296670;

    private View view2131297143;

    private View view2131296691;

    private View view2131297297;

    private View view2131296692;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // Stored first because unbind reads this field back to decide whether the bindings are still
      // live.
      this.target = target;

      View view;
      // findRequiredViewAsType looks up and casts in one call; the description string is the text
      // ButterKnife puts in its error when the view is missing or has the wrong type.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      // A view that is both a field and a click target is found once as a plain View, cast into
      // the field, kept for unbind and given a listener, so both roles share one instance.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'onClickView'");
      target.mLLBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      view2131296410 = view;
      // DebouncingOnClickListener ignores clicks that arrive in quick succession and then calls
      // doClick; every listener here forwards to the single onClickView, which switches on the
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvSave' and method 'onClickView'");
      target.mTvSave = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvSave'");
      view2131298531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.mEtActivityTitlt = finder.findRequiredViewAsType(source, R.id.create_group_activity_title_et, "field 'mEtActivityTitlt'", EditText.class);
      view = finder.findRequiredView(source, R.id.create_group_add_image_ll, "field 'mLLAddImage' and method 'onClickView'");
      target.mLLAddImage = (LinearLayout) finder.castView(view, R.id.create_group_add_image_ll, "field 'mLLAddImage'");
      view2131296661 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.mRlShowImage = finder.findRequiredViewAsType(source, R.id.create_group_small_image_rl, "field 'mRlShowImage'", RelativeLayout.class);
      target.mIvImageShow = finder.findRequiredViewAsType(source, R.id.create_group_image_iv, "field 'mIvImageShow'", ImageView.class);
      view = finder.findRequiredView(source, R.id.create_group_delete_iv, "field 'mIvDelete' and method 'onClickView'");
      target.mIvDelete = (ImageView) finder.castView(view, R.id.create_group_delete_iv, "field 'mIvDelete'");
      view2131296669 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.mRlShowShareImage = finder.findRequiredViewAsType(source, R.id.create_share_small_image_rl, "field 'mRlShowShareImage'", RelativeLayout.class);
      target.mIvShareImageShow = finder.findRequiredViewAsType(source, R.id.create_share_image_iv, "field 'mIvShareImageShow'", ImageView.class);
      view = finder.findRequiredView(source, R.id.create_group_start_time_tv, "field 'mTvActivityStartTime' and method 'onClickView'");
      target.mTvActivityStartTime = (TextView) finder.castView(view, R.id.create_group_start_time_tv, "field 'mTvActivityStartTime'");
      view2131296685 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.create_group_end_time_tv, "field 'mTvActivityEndTime' and method 'onClickView'");
      target.mTvActivityEndTime = (TextView) finder.castView(view, R.id.create_group_end_time_tv, "field 'mTvActivityEndTime'");
      view2131296672 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.create_group_coast_type_iv, "field 'mIvCoastFlag' and method 'onClickView'");
      target.mIvCoastFlag = (ImageView) finder.castView(view, R.id.create_group_coast_type_iv, "field 'mIvCoastFlag'");
      view2131296667 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The store list and the price, count and day inputs are bound as fields only, with no
      // listener; the activity reads them when it validates the form before submitting.
      target.mRvSupportStore = finder.findRequiredViewAsType(source, R.id.create_group_store_rv, "field 'mRvSupportStore'", RecyclerView.class);
      target.mEtOldPrice = finder.findRequiredViewAsType(source, R.id.create_group_old_price_et, "field 'mEtOldPrice'", EditText.class);
      target.mEtGroupPrice = finder.findRequiredViewAsType(source, R.id.create_group_group_price_et, "field 'mEtGroupPrice'", EditText.class);
      target.mEtGroupMember = finder.findRequiredViewAsType(source, R.id.create_group_member_et, "field 'mEtGroupMember'", EditText.class);
      target.mEtBuilderPrice = finder.findRequiredViewAsType(source, R.id.create_group_builder_et, "field 'mEtBuilderPrice'", EditText.class);
      target.mEtGoodsNumber = finder.findRequiredViewAsType(source, R.id.create_group_goods_number_hint_et, "field 'mEtGoodsNumber'", EditText.class);
      target.mEtGroupLimitDay = finder.findRequiredViewAsType(source, R.id.create_group_limit_day_et, "field 'mEtGroupLimitDay'", EditText.class);
      target.mEtWriteDay = finder.findRequiredViewAsType(source, R.id.create_group_write_et, "field 'mEtWriteDay'", EditText.class);
      // castView checks the found view against ImageView and fails with the description text if
      // the layout holds another type under this id.
      view = finder.findRequiredView(source, R.id.create_group_builder_question_tv, "field 'mIvBuilderQuestion' and method 'onClickView'");
      target.mIvBuilderQuestion = (ImageView) finder.castView(view, R.id.create_group_builder_question_tv, "field 'mIvBuilderQuestion'");
      view2131296664 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.create_group_time_question_tv, "field 'mIvTimeQuestion' and method 'onClickView'");
      target.mIvTimeQuestion = (ImageView) finder.castView(view, R.id.create_group_time_question_tv, "field 'mIvTimeQuestion'");
      view2131296688 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // These last five views have no activity field; they are found only to attach the click
      // listener, so the kept references are the only way unbind can detach it.
      view = finder.findRequiredView(source, R.id.create_group_desc_rl, "method 'onClickView'");
      view2131296670 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_activity_photo_point, "method 'onClickView'");
      view2131297143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.create_share_add_image_ll, "method 'onClickView'");
      view2131296691 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_share_photo_point, "method 'onClickView'");
      view2131297297 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.create_share_delete_iv, "method 'onClickView'");
      view2131296692 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Copying target into a local and checking it first makes a second unbind throw
      // IllegalStateException instead of working on cleared state.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity's view fields read null, so any code that runs after
      // unbinding sees no views.
      target.mTvTitle = null;
      target.mLLBack = null;
      target.mTvSave = null;
      target.mEtActivityTitlt = null;
      target.mLLAddImage = null;
      target.mRlShowImage = null;
      target.mIvImageShow = null;
      target.mIvDelete = null;
      target.mRlShowShareImage = null;
      target.mIvShareImageShow = null;
      target.mTvActivityStartTime = null;
      target.mTvActivityEndTime = null;
      target.mIvCoastFlag = null;
      target.mRvSupportStore = null;
      target.mEtOldPrice = null;
      target.mEtGroupPrice = null;
      target.mEtGroupMember = null;
      target.mEtBuilderPrice = null;
      target.mEtGoodsNumber = null;
      target.mEtGroupLimitDay = null;
      target.mEtWriteDay = null;
      target.mIvBuilderQuestion = null;
      target.mIvTimeQuestion = null;

      // Each listener is removed before its reference is dropped, so these views no longer call
      // back into the target after unbinding.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296661.setOnClickListener(null);
      view2131296661 = null;
      view2131296669.setOnClickListener(null);
      view2131296669 = null;
      view2131296685.setOnClickListener(null);
      view2131296685 = null;
      view2131296672.setOnClickListener(null);
      view2131296672 = null;
      view2131296667.setOnClickListener(null);
      view2131296667 = null;
      view2131296664.setOnClickListener(null);
      view2131296664 = null;
      view2131296688.setOnClickListener(null);
      view2131296688 = null;
      view2131296670.setOnClickListener(null);
      view2131296670 = null;
      view2131297143.setOnClickListener(null);
      view2131297143 = null;
      view2131296691.setOnClickListener(null);
      view2131296691 = null;
      view2131297297.setOnClickListener(null);
      view2131297297 = null;
      view2131296692.setOnClickListener(null);
      view2131296692 = null;

      // Clearing target last is what makes any later unbind hit the IllegalStateException check
      // above.
      this.target = null;
    }
  }
}
