/*
 * Binds the views of EditGoodsActivity's layout into its package-visible fields and later clears
 * them. bind returns an InnerUnbinder, and its constructor does every lookup through the Finder
 * against source. unbind nulls the same fields and then drops its target, so one unbinder can
 * clear the bindings only once. The fields it assigns must exist in the activity with matching
 * types, or this class will not compile.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

public class EditGoodsActivity$$ViewBinder<T extends EditGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller must keep this Unbinder, because it is the only handle that can null the fields
    // again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditGoodsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required. The quoted field name is the text ButterKnife uses in its error
     * when the id is absent from source or the view is not of the given class, so a layout change
     * that drops one of these ids fails at bind time.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.editGoodsName = finder.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'editGoodsName'", EditText.class);
      target.editGoodsImageList = finder.findRequiredViewAsType(source, R.id.edit_goods_image_list, "field 'editGoodsImageList'", RecyclerView.class);
      target.editGoodsDescribe = finder.findRequiredViewAsType(source, R.id.edit_goods_describe, "field 'editGoodsDescribe'", EditText.class);
      target.editGoodsPrice = finder.findRequiredViewAsType(source, R.id.edit_goods_price, "field 'editGoodsPrice'", EditText.class);
      target.editBoxGoodsPrice = finder.findRequiredViewAsType(source, R.id.edit_box_goods_price, "field 'editBoxGoodsPrice'", EditText.class);
      target.editPromotionPrice = finder.findRequiredViewAsType(source, R.id.edit_promotion_price, "field 'editPromotionPrice'", EditText.class);
      target.promotionLayout = finder.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", LinearLayout.class);
      target.btnSetToInSale = finder.findRequiredViewAsType(source, R.id.btn_set_to_in_sale, "field 'btnSetToInSale'", TextView.class);
      target.btnSetToNotSale = finder.findRequiredViewAsType(source, R.id.btn_set_to_not_sale, "field 'btnSetToNotSale'", TextView.class);
      target.completeLayout = finder.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
      target.btnAddClassify = finder.findRequiredViewAsType(source, R.id.btn_add_classify, "field 'btnAddClassify'", ImageButton.class);
      // The field name and the id differ here: classifyRecycler is bound from edit_classify_list.
      target.classifyRecycler = finder.findRequiredViewAsType(source, R.id.edit_classify_list, "field 'classifyRecycler'", RecyclerView.class);
      target.outPromotionSwitch = finder.findRequiredViewAsType(source, R.id.out_promotion_switch, "field 'outPromotionSwitch'", SwitchView.class);
      target.cbNewGoodsTag = finder.findRequiredViewAsType(source, R.id.cb_new_goods_tag, "field 'cbNewGoodsTag'", CheckBox.class);
      // These three ids carry an rb_ prefix but are bound as CheckBox. The activity treats them as
      // mutually exclusive through listeners, not through a RadioGroup.
      target.cbGoodsTagWeila = finder.findRequiredViewAsType(source, R.id.rb_goods_tag_weila, "field 'cbGoodsTagWeila'", CheckBox.class);
      target.cbGoodsTagZhongla = finder.findRequiredViewAsType(source, R.id.rb_goods_tag_zhongla, "field 'cbGoodsTagZhongla'", CheckBox.class);
      target.cbGoodsTagTela = finder.findRequiredViewAsType(source, R.id.rb_goods_tag_tela, "field 'cbGoodsTagTela'", CheckBox.class);
      target.specialTagLayout = finder.findRequiredViewAsType(source, R.id.goods_special_tag_layout, "field 'specialTagLayout'", LinearLayout.class);
      target.goodsBoxLayout = finder.findRequiredViewAsType(source, R.id.goods_box_layout, "field 'goodsBoxLayout'", LinearLayout.class);
      // findRequiredView has no type argument, so tagTopView and mViewLine stay plain View fields
      // and only their visibility is used.
      target.tagTopView = finder.findRequiredView(source, R.id.tag_top_view, "field 'tagTopView'");
      target.mSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearch'", RelativeLayout.class);
      // mLinearBarCode is bound as a RelativeLayout whatever its name suggests, and the activity
      // field is declared the same way.
      target.mLinearBarCode = finder.findRequiredViewAsType(source, R.id.ll_bar_code, "field 'mLinearBarCode'", RelativeLayout.class);
      target.mImgCode = finder.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
      target.mTextViewCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'mTextViewCode'", TextView.class);
      target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
      // tv_right is bound as an ImageButton; the activity gives it the scan icon as its
      // background.
      target.mRightButton = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list must name the same fields as the constructor, or a field would keep a view after
      // unbinding.
      target.btnBack = null;
      target.title = null;
      target.editGoodsName = null;
      target.editGoodsImageList = null;
      target.editGoodsDescribe = null;
      target.editGoodsPrice = null;
      target.editBoxGoodsPrice = null;
      target.editPromotionPrice = null;
      target.promotionLayout = null;
      target.btnSetToInSale = null;
      target.btnSetToNotSale = null;
      target.completeLayout = null;
      target.btnAddClassify = null;
      target.classifyRecycler = null;
      target.outPromotionSwitch = null;
      target.cbNewGoodsTag = null;
      target.cbGoodsTagWeila = null;
      target.cbGoodsTagZhongla = null;
      target.cbGoodsTagTela = null;
      target.specialTagLayout = null;
      target.goodsBoxLayout = null;
      target.tagTopView = null;
      target.mSearch = null;
      target.mLinearBarCode = null;
      target.mImgCode = null;
      target.mTextViewCode = null;
      target.mViewLine = null;
      target.mRightButton = null;

      // Dropping the target is what makes a repeated unbind throw above.
      this.target = null;
    }
  }
}
