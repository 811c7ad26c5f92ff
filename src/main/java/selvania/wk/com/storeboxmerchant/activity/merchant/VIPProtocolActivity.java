/*
 * Displays an HTML agreement page bundled in the app's assets in a JavaScript-enabled web view
 * under a fixed title. The views are bound right after the layout is set, and the back button, the
 * only view wired to onClick, closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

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

public class VIPProtocolActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView wvProtocol;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_vip_protocol);
        ButterKnife.bind(this);
        title.setText("服务电子协议");

        WebSettings settings = wvProtocol.getSettings();
        settings.setJavaScriptEnabled(true);
        // Any exception from loadUrl is only printed; the screen stays open with whatever the web
        // view shows.
        try {
            wvProtocol.loadUrl("file:///android_asset/vip_protocol.html");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }
}
