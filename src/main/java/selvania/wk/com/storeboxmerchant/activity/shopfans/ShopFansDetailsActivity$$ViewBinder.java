/*
 * Binds the 27 annotated view fields of ShopFansDetailsActivity to views in its layout, and later
 * clears them. bind hands the work to InnerUnbinder, whose constructor fills every field at once;
 * unbind sets those same fields back to null. The holder then drops its target, so unbind can run
 * only once per bind.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * The type bound <T extends ShopFansDetailsActivity> lets this binder reach the activity's
 * package-private fields directly, so those fields must stay non-private.
 */
public class ShopFansDetailsActivity$$ViewBinder<T extends ShopFansDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so by the time bind returns every
    // field is set or the call has thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. Each constructor call fills the fields once, and the
   * matching unbind clears them once.
   */
  protected static class InnerUnbinder<T extends ShopFansDetailsActivity> implements Unbinder {
    /**
     * This is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if no view with this id exists in source or it is not of the
      // given class. The quoted text names the field in that error message, so one missing id in
      // the layout stops the whole bind.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'btnBack'", RelativeLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlShopFansDetailsLayout = finder.findRequiredViewAsType(source, R.id.rl_shopFansDetailsLayout, "field 'rlShopFansDetailsLayout'", RelativeLayout.class);
      target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
      target.rvUserLabel = finder.findRequiredViewAsType(source, R.id.rv_userLabel, "field 'rvUserLabel'", RecyclerView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
      target.ivSex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
      target.rlUserNameAndSex = finder.findRequiredViewAsType(source, R.id.rl_userNameAndSex, "field 'rlUserNameAndSex'", RelativeLayout.class);
      target.tvUserBirthDay = finder.findRequiredViewAsType(source, R.id.tv_userBirthDay, "field 'tvUserBirthDay'", TextView.class);
      target.rlBirthDay = finder.findRequiredViewAsType(source, R.id.rl_birthDay, "field 'rlBirthDay'", RelativeLayout.class);
      target.tvUserReceipt = finder.findRequiredViewAsType(source, R.id.tv_userReceipt, "field 'tvUserReceipt'", TextView.class);
      target.rlReceipt = finder.findRequiredViewAsType(source, R.id.rl_receipt, "field 'rlReceipt'", RelativeLayout.class);
      target.ivEditReceipt = finder.findRequiredViewAsType(source, R.id.iv_editReceipt, "field 'ivEditReceipt'", ImageView.class);
      target.ivEditName = finder.findRequiredViewAsType(source, R.id.iv_editName, "field 'ivEditName'", ImageView.class);
      target.ivEditBirthDay = finder.findRequiredViewAsType(source, R.id.iv_editBirthDay, "field 'ivEditBirthDay'", ImageView.class);
      target.rlUserInfo = finder.findRequiredViewAsType(source, R.id.rl_userInfo, "field 'rlUserInfo'", RelativeLayout.class);
      target.tvThisConsumption = finder.findRequiredViewAsType(source, R.id.tv_thisConsumption, "field 'tvThisConsumption'", TextView.class);
      target.tvConsumptionNum = finder.findRequiredViewAsType(source, R.id.tv_consumptionNum, "field 'tvConsumptionNum'", TextView.class);
      target.tvTotalConsumption = finder.findRequiredViewAsType(source, R.id.tv_totalConsumption, "field 'tvTotalConsumption'", TextView.class);
      target.tvLastToStoreDate = finder.findRequiredViewAsType(source, R.id.tv_lastToStoreDate, "field 'tvLastToStoreDate'", TextView.class);
      target.tvPayCode = finder.findRequiredViewAsType(source, R.id.tv_payCode, "field 'tvPayCode'", TextView.class);
      target.rlConsumptionNum = finder.findRequiredViewAsType(source, R.id.rl_consumptionNum, "field 'rlConsumptionNum'", RelativeLayout.class);
      target.rlSendRed = finder.findRequiredViewAsType(source, R.id.rl_sendRed, "field 'rlSendRed'", RelativeLayout.class);
      target.ivSendRed = finder.findRequiredViewAsType(source, R.id.iv_sendRed, "field 'ivSendRed'", ImageView.class);
      target.ivImpressionLabel = finder.findRequiredViewAsType(source, R.id.iv_impressionLabel, "field 'ivImpressionLabel'", ImageView.class);
      target.tvUserNo = finder.findRequiredViewAsType(source, R.id.tv_userNo, "field 'tvUserNo'", TextView.class);
      // The field name differs from the id here (lastToStoreDateNotice for
      // tv_lastToStoreDate_notice). Any renamed field or id has to be changed in this line, in the
      // unbind list and on the activity's @BindView together.
      target.lastToStoreDateNotice = finder.findRequiredViewAsType(source, R.id.tv_lastToStoreDate_notice, "field 'lastToStoreDateNotice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to the view tree. Every field set in
      // the constructor has a line here, and new bindings need one in both places.
      target.btnBack = null;
      target.title = null;
      target.rlShopFansDetailsLayout = null;
      target.ivHeadImg = null;
      target.rvUserLabel = null;
      target.tvUserName = null;
      target.ivSex = null;
      target.rlUserNameAndSex = null;
      target.tvUserBirthDay = null;
      target.rlBirthDay = null;
      target.tvUserReceipt = null;
      target.rlReceipt = null;
      target.ivEditReceipt = null;
      target.ivEditName = null;
      target.ivEditBirthDay = null;
      target.rlUserInfo = null;
      target.tvThisConsumption = null;
      target.tvConsumptionNum = null;
      target.tvTotalConsumption = null;
      target.tvLastToStoreDate = null;
      target.tvPayCode = null;
      target.rlConsumptionNum = null;
      target.rlSendRed = null;
      target.ivSendRed = null;
      target.ivImpressionLabel = null;
      target.tvUserNo = null;
      target.lastToStoreDateNotice = null;

      // Clearing target is what makes the check above catch repeated calls.
      this.target = null;
    }
  }
}
