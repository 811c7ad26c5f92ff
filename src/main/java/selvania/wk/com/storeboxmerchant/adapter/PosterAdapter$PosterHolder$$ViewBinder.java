/*
 * Binds the four view fields of a PosterAdapter.PosterHolder, two ImageViews and two TextViews, to
 * views found by id in the source, and clears them on unbind. Each lookup is required and typed,
 * so a missing or mistyped view fails during binding. unbind nulls every field and then its
 * target, so a second call throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class PosterAdapter$PosterHolder$$ViewBinder<T extends PosterAdapter.PosterHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /** Holds the bound target and clears its view references when unbound. */
    protected static class InnerUnbinder<T extends PosterAdapter.PosterHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.posterImage = finder.findRequiredViewAsType(source, R.id.poster_image, "field 'posterImage'", ImageView.class);
            target.posterName = finder.findRequiredViewAsType(source, R.id.poster_name, "field 'posterName'", TextView.class);
            // lableImage comes from poster_playbill_label_icon and showEndTime from
            // advertising_poster_show_time; the two posters fields match their ids.
            target.lableImage = finder.findRequiredViewAsType(source, R.id.poster_playbill_label_icon, "field 'lableImage'", ImageView.class);
            target.showEndTime = finder.findRequiredViewAsType(source, R.id.advertising_poster_show_time, "field 'showEndTime'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target was nulled by the first unbind, so a repeat call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.posterImage = null;
            target.posterName = null;
            target.lableImage = null;
            target.showEndTime = null;

            this.target = null;
        }
    }
}
