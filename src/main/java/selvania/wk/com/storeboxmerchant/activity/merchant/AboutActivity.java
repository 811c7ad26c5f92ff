/*
 * Shows an about screen with the installed version and entries that dial a fixed number, open a
 * web page if a browser exists, open a feedback screen, and append the device alias to a local
 * file. setupViews inflates and binds the layout, then reads the "new_version_info" preferences
 * into isForce, newAppUrl and appLatestVersion. showUpdateDialog later relies on those fields.
 * setListener routes all six views to the single onClick switch, and since it touches bound fields
 * it needs setupViews to have run first.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.utils.FileDownloader;
import selvania.wk.com.storeboxmerchant.utils.IOUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.sweetAlertDialog.SweetAlertDialog;

public class AboutActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ll_phone)
    RelativeLayout llPhone;
    @BindView(R.id.ll_web)
    RelativeLayout llWeb;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_app_new_version)
    TextView tvAppNewVersion;
    @BindView(R.id.ll_feedback)
    RelativeLayout setFeedBack;
    /**
     * Set from the stored isForceUpdate flag; it makes the update dialog non-cancellable and
     * inverts the fourth createDialog argument.
     */
    private boolean isForce;
    /**
     * This and newAppUrl are assigned only when a new version is flagged; otherwise they stay
     * null, but then the link that opens the update dialog is hidden.
     */
    private String appLatestVersion;
    private String newAppUrl;
    private Context mContext;
    private SPUtils spNewVersion;
    /**
     * Both dialogs are created lazily by their show methods.
     */
    CommonDialog updateDialog;
    CommonDialog noBrowserDialog;


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView so that the annotated ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("关于店立方");
        tvVersion.setText("店立方 " + StoreApplication.getInstance().getVersionName());
        spNewVersion = new SPUtils("new_version_info", this);
        setNewVersionInfo();
    }

    private void setNewVersionInfo() {
        String newVersionStatus = spNewVersion.getString("newVersionStatus");
        // Only the exact value "1" reveals the link; any other stored value hides it.
        if (newVersionStatus.equals("1")) {
            tvAppNewVersion.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with underline only, which clears anti-aliasing,
            // so the next line turns it back on.
            tvAppNewVersion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvAppNewVersion.getPaint().setAntiAlias(true);
            // For example, a stored "1" gives true, while "0" or any other value gives false.
            isForce = spNewVersion.getString("isForceUpdate").equals("1");
            newAppUrl = spNewVersion.getString("newVersionUrl");
            appLatestVersion = spNewVersion.getString("app_latest_version");
            tvAppNewVersion.setText("发现新的版本" + appLatestVersion);
        } else {
            tvAppNewVersion.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llWeb.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        setFeedBack.setOnClickListener(this);
        tvAppNewVersion.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                // The number is passed as a fixed string to the inherited dial helper.
                toDial("4000000000");
                break;
            case R.id.ll_web:
                Log.i("数据","点击浏览");
                // The browser check comes first, so startActivity is reached only when some app
                // can handle the view intent.
                if (!WebViewUtils.hasBrowser(AboutActivity.this)) {
                    showNoBrowser();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://www.merchant-site.example");
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.iv_logo:
                // Logs the device alias and appends it to a local file
                Log.i("别名数据", "" + StoreApplication.getInstance().getDeviceId_2());
                // Each logo tap appends two lines, the alias and then a separator, so repeated
                // taps accumulate entries.
                IOUtils.write_Add("alias.txt", "" + StoreApplication.getInstance().getDeviceId_2());
                IOUtils.write_Add("alias.txt", "===========================================");
                break;
            case R.id.ll_feedback:
                toActivity(ProblemFeedbackActivity.class);
                break;
            case R.id.tv_app_new_version:
                showUpdateDialog();
                break;
        }
    }

    private void showNoBrowser() {
        // The dialog is built once and reused, and both of its callbacks are empty.
        if (noBrowserDialog == null) {
            noBrowserDialog = CommonDialog.createDialog(this, true, false, false, true);
            noBrowserDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {

                }

                @Override
                public void onCancelCallback() {

                }
            });
            noBrowserDialog.setTitle("设备无浏览器，无法浏览页面");
        }
        // The showing check keeps repeated taps from calling show on a dialog that is already
        // visible.
        if (!noBrowserDialog.isShowing()) {
            noBrowserDialog.show();
        }
    }

    private void showUpdateDialog() {
        // A new dialog is built whenever none exists or the current one is hidden, so the title
        // and cancel settings reflect the current field values each time.
        if (updateDialog == null || !updateDialog.isShowing()) {
            updateDialog = CommonDialog.createDialog(this, true, false, !isForce, true);
            updateDialog.setTitle("已发现新版本" + appLatestVersion + "，需要更新!").setTextOk("更新").setTextCancel("取消")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // The progress dialog is shown and made non-cancellable, then passed
                            // to the download task so the task can report against it.
                            SweetAlertDialog pDia = new SweetAlertDialog(AboutActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                            pDia.setTitleText("正在更新至最新版本...");
                            pDia.show();
                            pDia.setCancelable(false);
                            FileDownloader.createDownloadTask(newAppUrl, pDia, AboutActivity.this).start();
                        }

                        @Override
                        public void onCancelCallback() {

                        }
                    });
            // With a forced update, back cannot dismiss the dialog, and touching outside never
            // dismisses it in either case.
            updateDialog.setCancelable(!isForce);
            updateDialog.setCanceledOnTouchOutside(false);
        }
        // After the rebuild check, this shows the dialog unless it is already visible.
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }


}
