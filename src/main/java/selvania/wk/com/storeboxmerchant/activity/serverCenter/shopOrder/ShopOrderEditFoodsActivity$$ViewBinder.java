/*
 * Binds the views of ShopOrderEditFoodsActivity's layout into the activity's fields, and later
 * clears them. bind() builds an InnerUnbinder, whose constructor looks up every field by resource
 * id through the Finder. A required view that is missing, or of the wrong type, makes that lookup
 * throw. The returned Unbinder's unbind() sets the same fields back to null, and a second unbind
 * throws. The fields here must match the @BindView fields declared on the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * The bound on T lets this binder accept ShopOrderEditFoodsActivity or any subclass of it.
 */
public class ShopOrderEditFoodsActivity$$ViewBinder<T extends ShopOrderEditFoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups run at once in the InnerUnbinder constructor. When this returns, every field
    // below is set, or an exception has already been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Static, so it keeps no link to the enclosing binder; it holds only the target, and only until
   * unbind().
   */
  protected static class InnerUnbinder<T extends ShopOrderEditFoodsActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind(), then null; the null is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * source is the object searched for views; with ButterKnife.bind(activity) that is the
     * activity itself. Each quoted description goes into the error message if its id is absent or
     * has another type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.editGoodsName = finder.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'editGoodsName'", EditText.class);
      target.editGoodsImageList = finder.findRequiredViewAsType(source, R.id.edit_goods_image_list, "field 'editGoodsImageList'", RecyclerView.class);
      target.editGoodsDescribe = finder.findRequiredViewAsType(source, R.id.edit_goods_describe, "field 'editGoodsDescribe'", EditText.class);
      target.editGoodsPrice = finder.findRequiredViewAsType(source, R.id.edit_goods_price, "field 'editGoodsPrice'", EditText.class);
      target.editPromotionPrice = finder.findRequiredViewAsType(source, R.id.edit_promotion_price, "field 'editPromotionPrice'", EditText.class);
      target.promotionLayout = finder.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", RelativeLayout.class);
      target.btnSetToInSale = finder.findRequiredViewAsType(source, R.id.btn_set_to_in_sale, "field 'btnSetToInSale'", TextView.class);
      target.btnSetToNotSale = finder.findRequiredViewAsType(source, R.id.btn_set_to_not_sale, "field 'btnSetToNotSale'", TextView.class);
      target.completeLayout = finder.findRequiredViewAsType(source, R.id.complete_layout, "field 'completeLayout'", LinearLayout.class);
      target.btnAddClassify = finder.findRequiredViewAsType(source, R.id.btn_add_classify, "field 'btnAddClassify'", ImageButton.class);
      // The field name and the id differ here (classifyRecycler versus edit_classify_list); the id
      // alone decides which view is found.
      target.classifyRecycler = finder.findRequiredViewAsType(source, R.id.edit_classify_list, "field 'classifyRecycler'", RecyclerView.class);
      target.outSpecificationSwitch = finder.findRequiredViewAsType(source, R.id.out_specification_switch, "field 'outSpecificationSwitch'", SwitchView.class);
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.tvAddSpecification = finder.findRequiredViewAsType(source, R.id.tv_add_specification, "field 'tvAddSpecification'", TextView.class);
      target.lilyAddSpecification = finder.findRequiredViewAsType(source, R.id.lily_add_specification, "field 'lilyAddSpecification'", LinearLayout.class);
      target.lilyNoSpecification = finder.findRequiredViewAsType(source, R.id.lily_no_specification, "field 'lilyNoSpecification'", LinearLayout.class);
      target.outPromotionSwitch = finder.findRequiredViewAsType(source, R.id.out_promotion_switch, "field 'outPromotionSwitch'", SwitchView.class);
      target.outMembersSwitch = finder.findRequiredViewAsType(source, R.id.out_members_switch, "field 'outMembersSwitch'", SwitchView.class);
      target.editMembersPrice = finder.findRequiredViewAsType(source, R.id.edit_members_price, "field 'editMembersPrice'", EditText.class);
      target.membersLayout = finder.findRequiredViewAsType(source, R.id.members_layout, "field 'membersLayout'", RelativeLayout.class);
      target.tvTasteGroupText = finder.findRequiredViewAsType(source, R.id.tv_taste_group, "field 'tvTasteGroupText'", TextView.class);
      target.svTasteGroupSwitch = finder.findRequiredViewAsType(source, R.id.sv_taste_group_switch, "field 'svTasteGroupSwitch'", SwitchView.class);
      target.rlStoreList = finder.findRequiredViewAsType(source, R.id.rl_store_list, "field 'rlStoreList'", GridView.class);
      target.lilyGroup = finder.findRequiredViewAsType(source, R.id.lily_group, "field 'lilyGroup'", LinearLayout.class);
      target.cbNewGoodsTag = finder.findRequiredViewAsType(source, R.id.cb_new_goods_tag, "field 'cbNewGoodsTag'", CheckBox.class);
      // The rb_goods_tag_* ids are bound as CheckBox, so those layout views must be CheckBoxes or
      // the type check fails.
      target.cbGoodsTagWeila = finder.findRequiredViewAsType(source, R.id.rb_goods_tag_weila, "field 'cbGoodsTagWeila'", CheckBox.class);
      target.cbGoodsTagZhongla = finder.findRequiredViewAsType(source, R.id.rb_goods_tag_zhongla, "field 'cbGoodsTagZhongla'", CheckBox.class);
      target.cbGoodsTagTela = finder.findRequiredViewAsType(source, R.id.rb_goods_tag_tela, "field 'cbGoodsTagTela'", CheckBox.class);
      target.specialTagLayout = finder.findRequiredViewAsType(source, R.id.goods_special_tag_layout, "field 'specialTagLayout'", LinearLayout.class);
      // Looked up without a type, so tagTopView stays a plain View.
      target.tagTopView = finder.findRequiredView(source, R.id.tag_top_view, "field 'tagTopView'");
    }

    @Override
    public void unbind() {
      // Copied to a local so the fields can be nulled through it while the member is cleared last.
      T target = this.target;
      // A second unbind() after this.target became null throws here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each reference drops the activity's hold on its views; any code that reads these
      // fields after unbind sees null.
      target.btnBack = null;
      target.title = null;
      target.editGoodsName = null;
      target.editGoodsImageList = null;
      target.editGoodsDescribe = null;
      target.editGoodsPrice = null;
      target.editPromotionPrice = null;
      target.promotionLayout = null;
      target.btnSetToInSale = null;
      target.btnSetToNotSale = null;
      target.completeLayout = null;
      target.btnAddClassify = null;
      target.classifyRecycler = null;
      target.outSpecificationSwitch = null;
      target.mRecyclerview = null;
      target.tvAddSpecification = null;
      target.lilyAddSpecification = null;
      target.lilyNoSpecification = null;
      target.outPromotionSwitch = null;
      target.outMembersSwitch = null;
      target.editMembersPrice = null;
      target.membersLayout = null;
      target.tvTasteGroupText = null;
      target.svTasteGroupSwitch = null;
      target.rlStoreList = null;
      target.lilyGroup = null;
      target.cbNewGoodsTag = null;
      target.cbGoodsTagWeila = null;
      target.cbGoodsTagZhongla = null;
      target.cbGoodsTagTela = null;
      target.specialTagLayout = null;
      target.tagTopView = null;

      // Cleared last, so a later unbind() hits the guard above.
      this.target = null;
    }
  }
}
