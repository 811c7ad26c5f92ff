/*
 * Makes RadioButtons nested at any depth act as one exclusive group. bindButtons walks the tree
 * once after inflation to attach a shared listener and record the button that starts checked. When
 * a button turns on, setCheckedId records its id, unchecks every other button in the tree and
 * notifies the group listener. protectFromCheckedChange stops the group's own setChecked calls
 * from coming back through the child listener.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可以嵌套布局的单选组：子布局任意层级中的 RadioButton 互斥选中
 */
public class NestRadioGroup extends LinearLayout {

    /**
     * Stays NO_ID until a checked button is found or check is called.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Buttons turning off are ignored, as are changes the group makes itself; only a
            // button turning on selects.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, @IdRes int checkedId);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons added after inflation get the listener only once check runs bindButtons again.
        bindButtons(this);
    }

    private void bindButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(childListener);
                if (((RadioButton) child).isChecked()) {
                    // If several buttons start checked, the last one found depth-first wins. The
                    // others are not unchecked here.
                    checkedId = child.getId();
                }
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void check(@IdRes int id) {
        // The tree is rebound on every call, so buttons added later also join the group.
        bindButtons(this);
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            // The guard keeps this setChecked from reaching setCheckedId through the listener, so
            // setCheckedId runs exactly once below. If id is not a RadioButton, setCheckedId still
            // unchecks every button whose id differs from it.
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(true);
            protectFromCheckedChange = false;
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        checkedId = id;
        // The guard covers the setChecked(false) calls, which would otherwise call back into
        // childListener.
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        protectFromCheckedChange = false;
        if (onCheckedChangeListener != null) {
            // The listener is called even when the id did not change.
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void uncheckOthers(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // A button whose id equals the checked id is left alone, so several buttons
                // sharing one id would all stay checked.
                if (child.getId() != id) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }
}
