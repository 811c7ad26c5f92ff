/*
 * Binds the views of CharacterPostersActivity for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up each required view by its layout ID and stores it in the matching field of
 * the activity. unbind later clears those same fields. The two lists of fields must stay in step,
 * so a view added to one needs adding to the other.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CharacterPostersActivity$$ViewBinder<T extends CharacterPostersActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target, so the same object both performs the binding and later
        // undoes it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CharacterPostersActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup searches source for the ID, casts the view to the given class, and fails
            // when the view is absent; the quoted string names the field in that failure message.
            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
            target.ivTitleRight = finder.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageButton.class);
            target.posterList = finder.findRequiredViewAsType(source, R.id.poster_list, "field 'posterList'", XRecyclerView.class);
            target.btnCreateNewPoster = finder.findRequiredViewAsType(source, R.id.btn_create_new_poster, "field 'btnCreateNewPoster'", Button.class);
            target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
            target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
            target.noDataImageView = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'noDataImageView'", ImageView.class);
        }

        @Override
        public void unbind() {
            // Clearing target at the end of unbind makes this guard reject a second unbind call,
            // instead of nulling the fields twice.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.btnBack = null;
            target.title = null;
            target.tvCancel = null;
            target.ivTitleRight = null;
            target.posterList = null;
            target.btnCreateNewPoster = null;
            target.emptyView = null;
            target.noDataText = null;
            target.noDataImageView = null;

            this.target = null;
        }
    }
}
