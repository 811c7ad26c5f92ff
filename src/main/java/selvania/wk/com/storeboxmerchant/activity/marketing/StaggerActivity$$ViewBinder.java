/*
 * Connects a StaggerActivity's view fields to the views in its layout, and clears them again
 * later. bind creates an InnerUnbinder, whose constructor looks up each view by resource id and
 * assigns it to the matching field. The Unbinder that bind returns later sets those same fields to
 * null. The fields must exist on the target with exactly the names and types used here, and unbind
 * works only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * 错峰红包
 */
@SuppressWarnings("unchecked")
public class StaggerActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.StaggerActivity> implements ViewBinder<T> {
  /**
   * Does no lookups itself: every lookup happens inside the InnerUnbinder constructor, so all
   * twenty-one fields are set by the time this returns.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so that unbind can later clear exactly the fields this constructor
   * filled.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.marketing.StaggerActivity> implements Unbinder {
    /**
     * Non-null only until unbind runs; after that it is null, and a second unbind call uses that
     * to detect it.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if an id is missing or its view has another type, the Finder
      // fails and reports the quoted field name. The layout and the field types in StaggerActivity
      // must therefore stay in step.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.rlUsableDate = finder.findRequiredViewAsType(source, R.id.rl_usable_date, "field 'rlUsableDate'", RelativeLayout.class);
      target.tvUsableDate = finder.findRequiredViewAsType(source, R.id.tv_usable_date, "field 'tvUsableDate'", TextView.class);
      target.rlUsableTime = finder.findRequiredViewAsType(source, R.id.rl_usable_time, "field 'rlUsableTime'", RelativeLayout.class);
      target.tvUsableTime = finder.findRequiredViewAsType(source, R.id.tv_usable_time, "field 'tvUsableTime'", TextView.class);
      target.etPeriod = finder.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", EditText.class);
      target.tvProportionChar = finder.findRequiredViewAsType(source, R.id.tv_proportion_char, "field 'tvProportionChar'", TextView.class);
      target.rbProportion = finder.findRequiredViewAsType(source, R.id.rb_proportion, "field 'rbProportion'", RadioButton.class);
      target.rbImmobilization = finder.findRequiredViewAsType(source, R.id.rb_immobilization, "field 'rbImmobilization'", RadioButton.class);
      target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
      target.tvMoneyChar = finder.findRequiredViewAsType(source, R.id.tv_money_char, "field 'tvMoneyChar'", TextView.class);
      target.rlThemeSeekbar = finder.findRequiredViewAsType(source, R.id.rl_theme_seekbar, "field 'rlThemeSeekbar'", RelativeLayout.class);
      target.tvOptionChar = finder.findRequiredViewAsType(source, R.id.tv_option_char, "field 'tvOptionChar'", TextView.class);
      target.imgPrompt = finder.findRequiredViewAsType(source, R.id.img_prompt, "field 'imgPrompt'", ImageView.class);
      target.rlOptionTheme = finder.findRequiredViewAsType(source, R.id.rl_option_theme, "field 'rlOptionTheme'", RelativeLayout.class);
      target.llOptionTheme = finder.findRequiredViewAsType(source, R.id.ll_option_theme, "field 'llOptionTheme'", LinearLayout.class);
      target.etConsumption = finder.findRequiredViewAsType(source, R.id.et_consumption, "field 'etConsumption'", EditText.class);
      target.etRedsum = finder.findRequiredViewAsType(source, R.id.et_redsum, "field 'etRedsum'", EditText.class);
      target.btnFoundRed = finder.findRequiredViewAsType(source, R.id.btn_found_red, "field 'btnFoundRed'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds the target already cleared and throws instead of quietly doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls exactly the fields set in the constructor, so any field added there must also be
      // cleared here.
      target.btnBack = null;
      target.title = null;
      target.etName = null;
      target.rlUsableDate = null;
      target.tvUsableDate = null;
      target.rlUsableTime = null;
      target.tvUsableTime = null;
      target.etPeriod = null;
      target.tvProportionChar = null;
      target.rbProportion = null;
      target.rbImmobilization = null;
      target.etMoney = null;
      target.tvMoneyChar = null;
      target.rlThemeSeekbar = null;
      target.tvOptionChar = null;
      target.imgPrompt = null;
      target.rlOptionTheme = null;
      target.llOptionTheme = null;
      target.etConsumption = null;
      target.etRedsum = null;
      target.btnFoundRed = null;

      // Dropping the target reference last releases the activity and also arms the double-unbind
      // check above.
      this.target = null;
    }
  }
}
