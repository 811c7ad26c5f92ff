/*
 * Binds AddImagesActivity's layout views into its fields, wires their click handling, and undoes
 * both on unbind. bind makes an InnerUnbinder, whose constructor does all lookups against source
 * through the Finder; a required lookup throws if its view is missing. Five clickable views are
 * kept in private fields so unbind can detach their listeners. Every listener forwards to the
 * activity's onViewClicked, which switches on the clicked view's id.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.NestRadioGroup;

public class AddImagesActivity$$ViewBinder<T extends AddImagesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views from construction until unbind. An instance can be
   * unbound only once.
   */
  protected static class InnerUnbinder<T extends AddImagesActivity> implements Unbinder {
    protected T target;

    /**
     * This and the four view fields below are kept only so that unbind can clear each view's click
     * listener.
     */
    private View view2131298531;

    private View view2131297148;

    private View view2131297146;

    private View view2131297147;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The local view is reused for each clickable view: it is cast into the target field, stored
      // in its private field, and then given a listener.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      // DebouncingOnClickListener lets a burst of quick taps reach onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_add_food, "field 'ivAddFood' and method 'onViewClicked'");
      target.ivAddFood = finder.castView(view, R.id.iv_add_food, "field 'ivAddFood'");
      view2131297148 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_add_banner, "field 'ivAddBanner' and method 'onViewClicked'");
      target.ivAddBanner = finder.castView(view, R.id.iv_add_banner, "field 'ivAddBanner'");
      view2131297146 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.edName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
      target.lilnAddFoodName = finder.findRequiredViewAsType(source, R.id.liln_add_food_name, "field 'lilnAddFoodName'", LinearLayout.class);
      target.rbGraphic = finder.findRequiredViewAsType(source, R.id.rb_graphic, "field 'rbGraphic'", RadioButton.class);
      target.rbLink = finder.findRequiredViewAsType(source, R.id.rb_link, "field 'rbLink'", RadioButton.class);
      target.rgSelector = finder.findRequiredViewAsType(source, R.id.rg_selector, "field 'rgSelector'", NestRadioGroup.class);
      target.edLink = finder.findRequiredViewAsType(source, R.id.ed_link, "field 'edLink'", EditText.class);
      target.edDes = finder.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
      target.tvLine = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_add_des, "field 'ivAddDes' and method 'onViewClicked'");
      target.ivAddDes = finder.castView(view, R.id.iv_add_des, "field 'ivAddDes'");
      view2131297147 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back button is bound for clicks only and has no target field, so only its listener is
      // stored and cleared.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, because target was cleared the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.tvCancel = null;
      target.ivAddFood = null;
      target.ivAddBanner = null;
      target.edName = null;
      target.lilnAddFoodName = null;
      target.rbGraphic = null;
      target.rbLink = null;
      target.rgSelector = null;
      target.edLink = null;
      target.edDes = null;
      target.tvLine = null;
      target.ivAddDes = null;

      // Removing the listeners drops the views' references to the activity, which each anonymous
      // listener holds through the captured target.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131297148.setOnClickListener(null);
      view2131297148 = null;
      view2131297146.setOnClickListener(null);
      view2131297146 = null;
      view2131297147.setOnClickListener(null);
      view2131297147 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      // Clearing target last marks this unbinder as used, which is what the check above tests.
      this.target = null;
    }
  }
}
