/*
 * Wraps one LoopView wheel and keeps the list it shows. The wheel's selected index is turned back
 * into text for the onSelect listener.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.OnItemSelectedListener;

/**
 * 单列滚轮文字选择器，滚动停止后通过 onSelectListener 回调选中的文字
 */
public class PickerView extends FrameLayout implements OnItemSelectedListener {

    private final LoopView loopView;
    private List<String> data;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loopView = new LoopView(context);
        // LoopView reports selections by index to onItemSelected below.
        loopView.setListener(this);
        addView(loopView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 默认停在中间一项，不回调；只有滚动后才回调 onSelect
     */
    public void setData(List<String> datas) {
        data = datas;
        loopView.setItems(datas);
        // The wheel starts on the middle item: 5 items gives index 2, and 4 items also gives index
        // 2.
        loopView.setCurrentPosition(datas.size() / 2);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void onItemSelected(int index) {
        // Ignores indexes outside the list, and any report made before setData has run.
        if (mSelectListener != null && data != null && index < data.size()) {
            mSelectListener.onSelect(data.get(index));
        }
    }
}
