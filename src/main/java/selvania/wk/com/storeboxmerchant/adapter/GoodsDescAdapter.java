/*
 * Renders an editable, ordered list of product-description blocks, choosing a text, picture or
 * video row from each bean's itemType. Every row has move-up and delete controls whose tags hold
 * the row position; clicks on them (and on the video player) reach the adapter's onClick, which
 * passes position and view id to the listener from setOnItemClickListener. Text rows write each
 * edit straight back into their bean, so getList returns the list with the current text.
 * updateAdapter swaps in a new list and redraws all rows.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GoodsDescBean;

public class GoodsDescAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener {
    /**
     * These values are compared against GoodsDescBean.itemType, which getItemViewType returns
     * unchanged, so onCreateViewHolder picks the layout from them.
     */
    public static final int ITEM_TYPE_TEXT = 1;
    public static final int ITEM_TYPE_PIC = 2;
    public static final int ITEM_TYPE_VEDIO = 3;
    /**
     * Held by reference: the constructor and updateAdapter store the caller's list as given, and
     * getList returns that same instance.
     */
    public List<GoodsDescBean> list = new ArrayList<>();
    public Context mContext;
    /**
     * Receives (position, view id) for every registered click; it must be set before the first
     * click, because onClick calls it directly.
     */
    private SupportStoreAdapter.OnItemClicklistener itemClicklistener;
    private onTextChangeListener mTextListener;
    public GoodsDescAdapter(List<GoodsDescBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnTextChangeListener(onTextChangeListener mTextListener) {
        this.mTextListener = mTextListener;
    }

    /**
     * Replaces the whole list and rebinds every row, which also refreshes the position tags after
     * items are moved or removed.
     */
    public void updateAdapter(List<GoodsDescBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every layout registers this adapter as the click handler for its move-up and delete
        // controls; the video row also registers its player.
        if (viewType == ITEM_TYPE_TEXT) {
            View v = LayoutInflater.from(mContext).inflate(R.layout
                    .item_goods_desc_text_layout, viewGroup, false);
            GoodsDescTextViewHolder textViewHolder = new GoodsDescTextViewHolder(v);
            textViewHolder.mLLMoveUp.setOnClickListener(this);
            textViewHolder.mLLDelete.setOnClickListener(this);
            return textViewHolder;
        }
        if (viewType == ITEM_TYPE_PIC) {
            View v = LayoutInflater.from(mContext).inflate(R.layout
                    .item_goods_desc_pic_layout, viewGroup, false);
            GoodsDescPicViewHolder viewHolder = new GoodsDescPicViewHolder(v);
            viewHolder.mLLMoveUp.setOnClickListener(this);
            viewHolder.mLLDelete.setOnClickListener(this);
            return viewHolder;
        }
        if (viewType == ITEM_TYPE_VEDIO) {
            View v = LayoutInflater.from(mContext).inflate(R.layout
                    .item_goods_desc_vidio_layout, viewGroup, false);
            GoodsDescVideoViewHolder viewHolder = new GoodsDescVideoViewHolder(v);
            viewHolder.mLLMoveUp.setOnClickListener(this);
            viewHolder.mLLDelete.setOnClickListener(this);
            viewHolder.mVideo.setOnClickListener(this);
            return viewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Keeps this holder out of the recycled pool, so a view scrolled off screen is not rebound
        // to another row while its TextWatcher still points at an earlier bean.
        viewHolder.setIsRecyclable(false);
        final GoodsDescBean bean = list.get(position);
        if (viewHolder instanceof GoodsDescTextViewHolder) {
            GoodsDescTextViewHolder textViewHolder = (GoodsDescTextViewHolder) viewHolder;
            // The first row cannot move up, so its control is hidden; for example, row 0 hides it
            // and row 1 shows it.
            if (position == 0) {
                textViewHolder.mLLMoveUp.setVisibility(View.GONE);
            } else {
                textViewHolder.mLLMoveUp.setVisibility(View.VISIBLE);
            }
            // onClick reads these Integer tags as the adapter position, so each one must be set on
            // every bind.
            textViewHolder.mLLDelete.setTag(position);
            textViewHolder.mLLMoveUp.setTag(position);
            textViewHolder.mEtDesc.setTag(position);
            if (textViewHolder.mEtDesc.getTag() instanceof TextWatcher) {
                textViewHolder.mEtDesc.removeTextChangedListener(((TextWatcher) textViewHolder
                        .mEtDesc.getTag()));
            }
            // The text is loaded before this bind's watcher is attached, so loading it does not
            // pass through afterTextChanged.
            textViewHolder.mEtDesc.setText(bean.textDesc);
            // The watcher captures this row's bean and copies each edit into bean.textDesc, so the
            // list always holds the typed text with no separate save step.
            TextWatcher mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.textDesc=s.toString();
                }
            };
            textViewHolder.mEtDesc.addTextChangedListener(mTextWatcher);
            // The EditText's tag ends up holding the watcher, not the position stored above.
            textViewHolder.mEtDesc.setTag(mTextWatcher);
            // An empty description shows a placeholder hint instead of text.
            if (TextUtils.isEmpty(bean.textDesc)) {
                textViewHolder.mEtDesc.setHint("请填写内容");
            } else {
                textViewHolder.mEtDesc.setText(bean.textDesc);
            }
            // On ACTION_DOWN the parent is asked not to intercept touches, so dragging inside the
            // EditText scrolls its own text rather than the list; ACTION_UP releases that.
            textViewHolder.mEtDesc.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction() == MotionEvent.ACTION_DOWN))

                        v.getParent().requestDisallowInterceptTouchEvent(true); //请求 父控件不要来帮我们监听滑动

                    else if ((MotionEvent.ACTION_UP == event.getAction()))

                        v.getParent().requestDisallowInterceptTouchEvent(false);

                    // Returning false lets the EditText still handle the touch itself, for focus
                    // and cursor placement.
                    return false;
                }
            });
        } else if (viewHolder instanceof GoodsDescPicViewHolder) {
            GoodsDescPicViewHolder viewHolder2 = (GoodsDescPicViewHolder) viewHolder;
            if (position == 0) {
                viewHolder2.mLLMoveUp.setVisibility(View.GONE);
            } else {
                viewHolder2.mLLMoveUp.setVisibility(View.VISIBLE);
            }
            viewHolder2.mLLDelete.setTag(position);
            viewHolder2.mLLMoveUp.setTag(position);
            // Glide loads the entry's picUrl asynchronously into the row's ImageView.
            Glide.with(mContext)
                    .load(list.get(position).picUrl)
                    .into(viewHolder2.mIvPic);
        } else if (viewHolder instanceof GoodsDescVideoViewHolder) {
            GoodsDescVideoViewHolder videoViewHolder = (GoodsDescVideoViewHolder) viewHolder;
            if (position == 0) {
                videoViewHolder.mLLMoveUp.setVisibility(View.GONE);
            } else {
                videoViewHolder.mLLMoveUp.setVisibility(View.VISIBLE);
            }
            videoViewHolder.mLLDelete.setTag(position);
            videoViewHolder.mLLMoveUp.setTag(position);
            videoViewHolder.mVideo.setTag(position);
            // Points the player at this entry's vidioUrl, with no title.
            videoViewHolder.mVideo.setUp(list.get(position).vidioUrl, null, 0);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so nothing is bound.
        int count = 0;
        if (list != null && list.size() > 0) {
            count = list.size();
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in onBindViewHolder, and the id tells which control
        // was tapped; for example, deleting the third text row sends (2,
        // R.id.item_text_delete_ll).
        itemClicklistener.onItemClick((Integer) v.getTag(), v.getId());
    }


    class GoodsDescPicViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvPic;
        public LinearLayout mLLMoveUp;
        public LinearLayout mLLDelete;

        /**
         * Runs AutoUtils.autoSize on the row, then looks up the picture and its two controls by
         * id.
         */
        public GoodsDescPicViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mIvPic = (ImageView) view.findViewById(R.id.item_pic_iv);

            mLLMoveUp = (LinearLayout) view.findViewById(R.id.item_pic_move_up_ll);
            mLLDelete = (LinearLayout) view.findViewById(R.id.item_pic_delete_ll);
        }
    }

    class GoodsDescTextViewHolder extends RecyclerView.ViewHolder {
        public EditText mEtDesc;
        public LinearLayout mLLMoveUp;
        public LinearLayout mLLDelete;

        /**
         * Runs AutoUtils.autoSize on the row, then looks up the text field and its two controls by
         * id.
         */
        public GoodsDescTextViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mEtDesc = (EditText) view.findViewById(R.id.item_desc_tv);

            mLLMoveUp = (LinearLayout) view.findViewById(R.id.item_text_move_up_ll);
            mLLDelete = (LinearLayout) view.findViewById(R.id.item_text_delete_ll);
        }
    }

    class GoodsDescVideoViewHolder extends RecyclerView.ViewHolder {
        public JzvdStd mVideo;
        public LinearLayout mLLMoveUp;
        public LinearLayout mLLDelete;

        /**
         * Runs AutoUtils.autoSize on the row, then looks up the player and its two controls by id.
         */
        public GoodsDescVideoViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mVideo = (JzvdStd) view.findViewById(R.id.item_desc_vv);
            mLLMoveUp = (LinearLayout) view.findViewById(R.id.item_video_move_up_ll);
            mLLDelete = (LinearLayout) view.findViewById(R.id.item_video_delete_ll);
        }
    }

    /**
     * The listener set here is the one onClick calls for move-up, delete and video taps.
     */
    public void setOnItemClickListener(SupportStoreAdapter.OnItemClicklistener clicklistener) {
        this.itemClicklistener = clicklistener;
    }

    public List<GoodsDescBean> getList() {
        return list;
    }

    public interface OnItemClicklistener {
        void onItemClick(int layoutPosition, int id);
    }

    public interface onTextChangeListener {
        void onTextChanged(int position, String content);
    }
}
