/*
 * Shows a fixed remote page, titled as the red-packet description, inside a progress web view
 * under a title bar, with a back button that closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class RedDescribeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wv_message_details)
    ProgressWebView wvMessageDetails;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_red_describe);
        ButterKnife.bind(this);
        title.setText("红包描述");
        wvMessageDetails.loadUrl("http://admin.merchant-portal.example//Public/Static/MerchantApp/couponNote.html");
        // Wide viewport together with overview mode lets the page lay out at its declared width
        // and zoom out to fit the screen.
        wvMessageDetails.getSettings().setUseWideViewPort(true);
        wvMessageDetails.getSettings().setLoadWithOverviewMode(true);
        // Scripts on the loaded page run only because of this setting.
        wvMessageDetails.getSettings().setJavaScriptEnabled(true);
        wvMessageDetails.setHorizontalScrollBarEnabled(false);
        wvMessageDetails.setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button has a listener, so only its id is handled.
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }
}
