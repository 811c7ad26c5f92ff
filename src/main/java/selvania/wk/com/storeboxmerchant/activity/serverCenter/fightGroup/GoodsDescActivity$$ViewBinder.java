/*
 * Binds GoodsDescActivity's fields to views by resource id and sends clicks on four of those views
 * to its onClickView method. bind only creates an InnerUnbinder, whose constructor does every
 * lookup at once. The unbinder keeps the four clickable views so that unbind can later remove
 * their listeners and null out the activity's fields.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GoodsDescActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GoodsDescActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the four clickable views. A null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GoodsDescActivity> implements Unbinder {
    protected T target;

    private View btnBackView;
    private View tvCancelView;
    private View goodsDescAddLlView;
    private View goodsDescBottomRlView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup carries a description naming the field, and any click method, for the
      // error raised when the view is missing or has the wrong type.
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'onClickView'");
      target.mLLBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      btnBackView = view;
      // The debouncing listener ignores rapid repeat clicks. onClickView then applies its own
      // fast-click check.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View source) {
          target.onClickView(source);
        }
      });
      // The view with the cancel id is bound as the save text field. All four clickable views
      // share onClickView, which tells them apart by id.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvSave' and method 'onClickView'");
      target.mTvSave = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvSave'");
      tvCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View source) {
          target.onClickView(source);
        }
      });
      view = finder.findRequiredView(source, R.id.goods_desc_add_ll, "field 'mLlFirstAdd' and method 'onClickView'");
      target.mLlFirstAdd = (LinearLayout) finder.castView(view, R.id.goods_desc_add_ll, "field 'mLlFirstAdd'");
      goodsDescAddLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View source) {
          target.onClickView(source);
        }
      });
      target.mRlContainer = finder.findRequiredViewAsType(source, R.id.goods_desc_add_rl, "field 'mRlContainer'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.goods_desc_bottom_rl, "field 'mRlDescBottom' and method 'onClickView'");
      // The bottom view is cast to LinearLayout, so the layout must declare it as one.
      target.mRlDescBottom = (LinearLayout) finder.castView(view, R.id.goods_desc_bottom_rl, "field 'mRlDescBottom'");
      goodsDescBottomRlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View source) {
          target.onClickView(source);
        }
      });
      target.mRlData = finder.findRequiredViewAsType(source, R.id.goods_desc_content_rl, "field 'mRlData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mTvTitle = null;
      target.mLLBack = null;
      target.mTvSave = null;
      target.mLlFirstAdd = null;
      target.mRlContainer = null;
      target.mRlDescBottom = null;
      target.mRlData = null;

      // Listeners are removed before the references are dropped. The anonymous listeners capture
      // the activity, so the views stop holding on to it.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
      goodsDescAddLlView.setOnClickListener(null);
      goodsDescAddLlView = null;
      goodsDescBottomRlView.setOnClickListener(null);
      goodsDescBottomRlView = null;

      // Nulled last, so the guard above trips only after a full unbind.
      this.target = null;
    }
  }
}
