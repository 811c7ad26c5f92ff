/*
 * Binds the detail screen's view fields for ButterKnife and later clears them. bind creates an
 * InnerUnbinder. Its constructor looks up each view by resource id in the given source through the
 * Finder and writes it into the matching field of the target activity. findRequiredViewAsType also
 * casts to the stated class, and the quoted field name labels the error when a view is missing.
 * unbind sets the same fields to null and then drops its target, so a second unbind call throws.
 * The field list here must match the @BindView fields of ShopFansDetailsNewActivity.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 * T is bounded by the activity type, so each assignment below type-checks against that activity's
 * package-private fields.
 */
public class ShopFansDetailsNewActivity$$ViewBinder<T extends ShopFansDetailsNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder that holds this target; the caller keeps it to clear the
    // bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopFansDetailsNewActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a layout without one of these ids makes the bind fail here
     * instead of leaving a null field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is kept so unbind can null exactly the fields assigned below.
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlLoading = finder.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
      target.rlLoadFail = finder.findRequiredViewAsType(source, R.id.rl_loadFail, "field 'rlLoadFail'", RelativeLayout.class);
      target.btnRefreshLoad = finder.findRequiredViewAsType(source, R.id.btn_refreshLoad, "field 'btnRefreshLoad'", Button.class);
      target.civHeadImg = finder.findRequiredViewAsType(source, R.id.civ_headImg, "field 'civHeadImg'", CircleImageView.class);
      target.rlReturnCustomerMark = finder.findRequiredViewAsType(source, R.id.rl_returnCustomerMark, "field 'rlReturnCustomerMark'", RelativeLayout.class);
      target.returnTag = finder.findRequiredViewAsType(source, R.id.user_tag, "field 'returnTag'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.ivEditShopFansInfo = finder.findRequiredViewAsType(source, R.id.iv_editShopFansInfo, "field 'ivEditShopFansInfo'", ImageView.class);
      target.tvSexAndBirthday = finder.findRequiredViewAsType(source, R.id.tv_sexAndBirthday, "field 'tvSexAndBirthday'", TextView.class);
      target.tvInvoice = finder.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
      target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
      target.btnGiveCoupon = finder.findRequiredViewAsType(source, R.id.btn_giveCoupon, "field 'btnGiveCoupon'", Button.class);
      target.tvConsumptionAllMoney = finder.findRequiredViewAsType(source, R.id.tv_consumptionAllMoney, "field 'tvConsumptionAllMoney'", TextView.class);
      target.tvConsumptionNum = finder.findRequiredViewAsType(source, R.id.tv_consumptionNum, "field 'tvConsumptionNum'", TextView.class);
      target.tv_consumptionAverageSpaceDay = finder.findRequiredViewAsType(source, R.id.tv_consumptionAverageSpaceDay, "field 'tv_consumptionAverageSpaceDay'", TextView.class);
      target.tvConsumptionAverageSpace = finder.findRequiredViewAsType(source, R.id.tv_consumptionAverageSpace, "field 'tvConsumptionAverageSpace'", TextView.class);
      target.tvNewlyDate = finder.findRequiredViewAsType(source, R.id.tv_newlyDate, "field 'tvNewlyDate'", TextView.class);
      target.btnConsumptionTrail = finder.findRequiredViewAsType(source, R.id.btn_consumptionTrail, "field 'btnConsumptionTrail'", Button.class);
      target.rlFavoriteFood = finder.findRequiredViewAsType(source, R.id.rl_favoriteFood, "field 'rlFavoriteFood'", RelativeLayout.class);
      target.rvFavoriteFood = finder.findRequiredViewAsType(source, R.id.rv_favoriteFood, "field 'rvFavoriteFood'", RecyclerView.class);
      target.ivEditLikeLabel = finder.findRequiredViewAsType(source, R.id.iv_editLikeLabel, "field 'ivEditLikeLabel'", ImageView.class);
      target.ftlLikeLabel = finder.findRequiredViewAsType(source, R.id.ftl_likeLabel, "field 'ftlLikeLabel'", FlowTagLayout.class);
      // These two use findRequiredView without a class, since the activity declares them as plain
      // View.
      target.aboveTagView = finder.findRequiredView(source, R.id.above_tag_view, "field 'aboveTagView'");
      target.belowTagView = finder.findRequiredView(source, R.id.below_tag_view, "field 'belowTagView'");
      target.telIcon = finder.findRequiredViewAsType(source, R.id.tel_icon, "field 'telIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of passing
      // unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field set in the constructor is cleared here; a field added there must be cleared
      // here too.
      target.btnBack = null;
      target.title = null;
      target.rlLoading = null;
      target.rlLoadFail = null;
      target.btnRefreshLoad = null;
      target.civHeadImg = null;
      target.rlReturnCustomerMark = null;
      target.returnTag = null;
      target.tvName = null;
      target.ivEditShopFansInfo = null;
      target.tvSexAndBirthday = null;
      target.tvInvoice = null;
      target.tvCost = null;
      target.btnGiveCoupon = null;
      target.tvConsumptionAllMoney = null;
      target.tvConsumptionNum = null;
      target.tv_consumptionAverageSpaceDay = null;
      target.tvConsumptionAverageSpace = null;
      target.tvNewlyDate = null;
      target.btnConsumptionTrail = null;
      target.rlFavoriteFood = null;
      target.rvFavoriteFood = null;
      target.ivEditLikeLabel = null;
      target.ftlLikeLabel = null;
      target.aboveTagView = null;
      target.belowTagView = null;
      target.telIcon = null;

      // Dropping the reference releases the activity and arms the guard above against a second
      // call.
      this.target = null;
    }
  }
}
