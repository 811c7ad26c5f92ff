/*
 * Builds a settings row in code: a white, clickable horizontal bar with 15dp padding, the
 * itemTitle text filling the free width, and a trailing ">" marker.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * 设置列表的一行：左侧标题（属性 itemTitle），右侧箭头
 */
public class SettingsItemView extends LinearLayout {

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 15dp to pixels, so density 3 gives 45px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.SettingsItemView_itemTitle));
        // Recycled only after the title string is read; reading after recycle is not allowed.
        a.recycle();
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 lets the title take all free space, which pushes the arrow to
        // the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(arrow);
    }
}
