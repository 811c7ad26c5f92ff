/*
 * Shows the group-buying agreement. After binding its views it sets the title and loads a bundled
 * HTML asset into a WebView with JavaScript enabled, and the back button closes the screen through
 * the base class's finishActivity.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

public class GroupAgrementActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView wvProtocol;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_vip_protocol);
        // Binding must follow setContentView; otherwise the view lookups find nothing and the
        // title call below would fail.
        ButterKnife.bind(this);
        title.setText("拼团协议");

        WebSettings webSettings = wvProtocol.getSettings();
        //支持JS
        webSettings.setJavaScriptEnabled(true);

        //本地html文件位置
        try {
            // Any exception from loadUrl is printed and otherwise ignored, so setup still
            // completes.
            wvProtocol.loadUrl("file:///android_asset/team_group_protocol.html");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                finishActivity(this);
                break;

        }
    }
}
