/*
 * QR-code screen contract that mostly exposes its own activity and widgets, a pager, dot group,
 * empty view, title, operation layout and buttons, so other code can drive them directly; two
 * callbacks confirm a note was set or an image saved.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface DoorStroeQRCodeView extends BaseAppView {
    ViewPager getViewPager();

    LinearLayout getPointGroup();

    RelativeLayout getNoData();

    TextView getATitle();
    LinearLayout getCodeOperaLayout();

    TextView getSetNoteBtn();

    TextView getSaveBtn();

    Activity getCurrentActivity();

    void setNoteSuccess();

    void saveImageSuccess();

}
