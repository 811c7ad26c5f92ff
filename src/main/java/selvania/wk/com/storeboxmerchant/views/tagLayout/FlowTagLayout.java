/*
 * Lays out tag views in rows, like words wrapping in a paragraph. setAdapter registers a
 * DataSetObserver, so every notifyDataSetChanged rebuilds all children from the adapter. onMeasure
 * and onLayout walk the children with the same wrapping rule, so the positions used for layout
 * match the measured height. Children always carry MarginLayoutParams, which both passes cast to.
 * The selected state of each tag lives only on its view, so a rebuild drops it.
 */
package selvania.wk.com.storeboxmerchant.views.tagLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 流式标签布局：按 adapter 生成子视图，一行放不下就换行；数据变化时重建。
 * 选择模式 0 标签不可选，其他值点击切换标签的 selected 状态
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private int tagCheckedMode;
    /**
     * Holds the one observer instance, so the same object can be unregistered from the old adapter
     * when the adapter is replaced.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckedMode = tagMode;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Without this step the previous adapter would keep rebuilding this layout from its
            // own data.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // setAdapter requires a non-null adapter, since it registers on it right away.
        adapter.registerDataSetObserver(observer);
        reloadData();
    }

    /**
     * Reads tagCheckedMode at rebuild time, so a mode set after setAdapter only reaches the tags
     * on the next data change.
     */
    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView means no view is ever reused: every reload asks the
            // adapter for a new view.
            View child = adapter.getView(i, null, this);
            addView(child, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (tagCheckedMode != 0) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the view's own selected flag, which drives selector drawables;
                        // neither the adapter nor TagInfo is told.
                        v.setSelected(!v.isSelected());
                    }
                });
            }
        }
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returning false here makes ViewGroup.addView convert other params through
     * generateLayoutParams(LayoutParams), so the casts in measure and layout always succeed.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for the tags inside the padding; it is only used when the spec bounds the
        // width.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps only when the current row already has a tag (x > 0). A tag wider than the row
            // sits alone on its own row instead of leaving an empty one. Example with maxWidth 300
            // and tags 120 wide: x goes 120, 240, then 240+120 = 360 > 300, so the third tag
            // starts a new row.
            if (!unbounded && x + w > maxWidth && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            x += w;
            // Tracks the widest row, including margins, for the case where the width spec is not
            // EXACTLY.
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, h);
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        // Total height is every finished row plus the current row's height plus padding;
        // resolveSize then applies the height spec.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is measured from this view's own left edge, because child.layout takes
        // coordinates relative to the parent.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as onMeasure, but shifted by the left padding, because x starts at
            // the padding here instead of at 0.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child sits inside its margins; x and y then advance by the full size including
            // margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
