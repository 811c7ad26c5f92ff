/*
 * Lets a merchant request service stickers. Tapping the apply button calls the presenter's
 * apply_log with no local input or checks. The presenter answers through setApplyLog, which on
 * success shows a single-button notice and on failure shows the presenter's message as a toast.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.TableApplyForView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.TableApplyForPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 申请桌贴
 */
public class TableApplyForActivity extends MvpActivity<TableApplyForPresenter> implements TableApplyForView {
    @BindView(R.id.title)
    TextView title;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_table_apply_for);
        ButterKnife.bind(this);
        title.setText("申请服务贴");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected TableApplyForPresenter createPresenter() {
        return new TableApplyForPresenter(this, this);
    }

    @Override
    public void setApplyLog(boolean result, String msg) {
        if (result) {
            // On success the notice uses a "关闭" button with the cancel flag false, and both dialog
            // callbacks are empty, so closing it only dismisses it.
            String title = "您的申请已提交店立方平台，我们的专业人员会在1--3个工作日电话联系您";
            showNoticeDialog(title, "关闭", false);
        } else {
            // On failure only the message is shown, and the screen stays open so the merchant can
            // tap apply again.
            ToastUtil.show(this, msg);
        }
    }

    private void showNoticeDialog(String title, String button_txt, boolean isCancle) {
        CommonDialog.createDialog(this,
                true, false, isCancle, true, button_txt)
                .setTitleMediate(title)
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                })
                .show();
    }


    @OnClick({R.id.btn_back, R.id.tv_apply_for_tablestick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_apply_for_tablestick:
                // Each tap sends a new request. The binder's debouncing only drops taps that
                // arrive before the first one is handled.
                mvpPresenter.apply_log();
                break;
            default:
                break;
        }
    }
}
