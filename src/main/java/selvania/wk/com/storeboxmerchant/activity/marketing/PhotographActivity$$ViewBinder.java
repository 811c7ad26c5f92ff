/*
 * Fills PhotographActivity's six annotated view fields with the views found in the given source by
 * resource id, and clears them again on unbind. bind() does every lookup in the InnerUnbinder
 * constructor, so the fields are set as soon as it returns. The returned Unbinder holds the target
 * until unbind() nulls each field.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PhotographActivity$$ViewBinder<T extends PhotographActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PhotographActivity> implements Unbinder {
        protected T target;
        protected InnerUnbinder(T target,Finder finder, Object source) {
            this.target = target;
            // A findRequired lookup fails when no view with that id exists, and the quoted text
            // names the field in that error; the AsType variants also cast to the given class.
            target.btnImageShow = finder.findRequiredViewAsType(source, R.id.btn_image_show, "field 'btnImageShow'", LinearLayout.class);
            target.imageShow = finder.findRequiredViewAsType(source, R.id.image_show, "field 'imageShow'", ImageView.class);
            target.flAddImage = finder.findRequiredViewAsType(source, R.id.fl_add_image, "field 'flAddImage'", FrameLayout.class);
            target.rlTheme3 = finder.findRequiredView(source, R.id.rl_theme3, "field 'rlTheme3'");
            target.rlTheme4 = finder.findRequiredView(source, R.id.rl_theme4, "field 'rlTheme4'");
            target.rlTheme5 = finder.findRequiredView(source, R.id.rl_theme5, "field 'rlTheme5'");
        }

        @Override
        public void unbind() {
            T target =this.target;
            // A second unbind() throws here, because the first one ends by setting target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnImageShow = null;
            target.imageShow = null;
            target.flAddImage = null;
            target.rlTheme3 = null;
            target.rlTheme4 = null;
            target.rlTheme5 = null;

            this.target = null;
        }
    }
}
