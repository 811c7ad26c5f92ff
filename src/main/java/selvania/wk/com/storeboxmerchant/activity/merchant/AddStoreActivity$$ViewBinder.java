/*
 * Connects AddStoreActivity's view fields to the views in its layout and later releases them. bind
 * returns an InnerUnbinder, whose constructor looks up each view by id in source and stores it,
 * cast to the field's type. unbind sets the same fields back to null and then drops its own
 * reference to the activity. Calling unbind a second time therefore throws instead of running
 * silently.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AddStoreActivity$$ViewBinder<T extends AddStoreActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Declared generic over subclasses of AddStoreActivity, so a subclass reuses the same field
     * wiring.
     */
    protected static class InnerUnbinder<T extends AddStoreActivity> implements Unbinder {
        /**
         * Holds the activity from construction until unbind; null afterwards is what marks the
         * bindings as released.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required, and its description string names the field so that an error
            // can say which binding failed. Lookups run in this order, so a failure stops the
            // constructor before any later field is set.
            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.addShopName = finder.findRequiredViewAsType(source, R.id.add_shop_name, "field 'addShopName'", EditText.class);
            target.addShopTel = finder.findRequiredViewAsType(source, R.id.add_shop_tel, "field 'addShopTel'", EditText.class);
            target.tvSelectAddress = finder.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
            target.ivSelectRight = finder.findRequiredViewAsType(source, R.id.iv_select_right, "field 'ivSelectRight'", ImageView.class);
            target.rlSelectAddress = finder.findRequiredViewAsType(source, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
            target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
            target.xiangxiAddress = finder.findRequiredViewAsType(source, R.id.xiangxi_address, "field 'xiangxiAddress'", EditText.class);
            target.textStartTime = finder.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
            target.textEndTime = finder.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
            // Ids and field names do not always match: btnSubmit comes from R.id.submit, and the
            // CheckBox cbSelectIndustry comes from R.id.tv_select_industry. Renaming either side
            // means changing this pairing and the @BindView annotations together.
            target.btnSubmit = finder.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", TextView.class);
            target.cbSelectIndustry = finder.findRequiredViewAsType(source, R.id.tv_select_industry, "field 'cbSelectIndustry'", CheckBox.class);
            target.ivShopHeadImage = finder.findRequiredViewAsType(source, R.id.iv_shop_head_image, "field 'ivShopHeadImage'", ImageView.class);
            target.rlSelectMapAddress = finder.findRequiredViewAsType(source, R.id.rl_select_map_address, "field 'rlSelectMapAddress'", RelativeLayout.class);
            target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.rely_add_qr = finder.findRequiredViewAsType(source, R.id.rely_add_qr, "field 'rely_add_qr'", RelativeLayout.class);
            target.tvShopHeadImage = finder.findRequiredViewAsType(source, R.id.tv_shop_head_image, "field 'tvShopHeadImage'", TextView.class);
            target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
            target.tvShopTel = finder.findRequiredViewAsType(source, R.id.tv_shop_tel, "field 'tvShopTel'", TextView.class);
            target.tvSelectindustryText = finder.findRequiredViewAsType(source, R.id.tv_select_industry_text, "field 'tvSelectindustryText'", TextView.class);
            target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
            target.tvXiangxiAddress = finder.findRequiredViewAsType(source, R.id.tv_xiangxi_address, "field 'tvXiangxiAddress'", TextView.class);
            target.tvSelectAddressText = finder.findRequiredViewAsType(source, R.id.tv_select_address_text, "field 'tvSelectAddressText'", TextView.class);
        }

        @Override
        public void unbind() {
            // Reads the field into a local so the null check and the clearing below all work on
            // the same reference.
            T target = this.target;
            // Guards against a second unbind, because target is null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing every bound field means the activity no longer points at its views, and any
            // later use of these fields sees null.
            target.btnBack = null;
            target.title = null;
            target.addShopName = null;
            target.addShopTel = null;
            target.tvSelectAddress = null;
            target.ivSelectRight = null;
            target.rlSelectAddress = null;
            target.address = null;
            target.xiangxiAddress = null;
            target.textStartTime = null;
            target.textEndTime = null;
            target.btnSubmit = null;
            target.cbSelectIndustry = null;
            target.ivShopHeadImage = null;
            target.rlSelectMapAddress = null;
            target.recyclerview = null;
            target.rely_add_qr = null;
            target.tvShopHeadImage = null;
            target.tvShopName = null;
            target.tvShopTel = null;
            target.tvSelectindustryText = null;
            target.tvAddress = null;
            target.tvXiangxiAddress = null;
            target.tvSelectAddressText = null;

            // Dropping the target last is what makes the guard above fire on any repeat call.
            this.target = null;
        }
    }
}
