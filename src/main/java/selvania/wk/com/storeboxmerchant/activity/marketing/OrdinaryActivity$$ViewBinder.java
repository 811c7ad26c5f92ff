/*
 * Connects OrdinaryActivity's view fields to the views of its inflated layout and later releases
 * them. bind creates an InnerUnbinder, and its constructor looks up each view by resource id and
 * stores it on the target. The returned Unbinder clears those same fields. Each lookup names its
 * field in the description string, so a missing or mismatched view fails with a message that
 * points at that field. Each binding can be unbound only once.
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

public class OrdinaryActivity$$ViewBinder<T extends OrdinaryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The target and lookup source are passed straight through. All lookups happen during
    // construction, so every field is set before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrdinaryActivity> implements Unbinder {
    /**
     * Held only until unbind nulls it. The null check in unbind uses it to detect a second call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from the source or the view is not of
      // the given class. The classes here must therefore match the field types declared on
      // OrdinaryActivity, such as LinearLayout for btnBack.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etPeriod = finder.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", EditText.class);
      target.rbProportion = finder.findRequiredViewAsType(source, R.id.rb_proportion, "field 'rbProportion'", RadioButton.class);
      target.rbImmobilization = finder.findRequiredViewAsType(source, R.id.rb_immobilization, "field 'rbImmobilization'", RadioButton.class);
      target.tvProportionChar = finder.findRequiredViewAsType(source, R.id.tv_proportion_char, "field 'tvProportionChar'", TextView.class);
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

    @Override public void unbind() {
      T target = this.target;
      // A second call fails here because the first call already cleared this.target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the activity's references to the view hierarchy, so code
      // that touches these fields afterwards sees null.
      target.btnBack = null;
      target.title = null;
      target.etName = null;
      target.etPeriod = null;
      target.rbProportion = null;
      target.rbImmobilization = null;
      target.tvProportionChar = null;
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

      // Clearing the reference last marks this binding as spent for the check above.
      this.target = null;
    }
  }
}
