/*
 * Shows the outcome of a WeChat payment. setupViews inflates the result layout, binds its views
 * and hands the launching intent to the WeChat API, which calls back onResp; onNewIntent does the
 * same for intents that reach an existing instance. onResp sets the text and image for the three
 * handled codes. It then waits three seconds on a background thread, posts an OrderEvent carrying
 * that code, closes AwaitPayActivity through AppManager and finishes itself.
 */
package selvania.wk.com.storeboxmerchant.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.AwaitPayActivity;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderEvent;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    /*标题*/
    @BindView(R.id.title)
    TextView title;
    /*支付结果标识*/
    @BindView(R.id.pay_result_img)
    ImageView mPayResultImg;
    /*支付结果提示语*/
    @BindView(R.id.pay_result_text)
    TextView mPayResultText;

    private IWXAPI api;
    private String APP_ID = "YOUR_WECHAT_PAY_APP_ID";

    @Override
    protected void setupViews() {
        setContentView(R.layout.pay_result);
        // Binding must follow setContentView and come before the title and btnBack calls, which
        // would otherwise touch null fields.
        ButterKnife.bind(this);
        title.setText("微信支付结果");
        btnBack.setVisibility(View.GONE);
        //初始化支付
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // onNewIntent reuses this api field, so it relies on setupViews having run first.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent current, and dispatching it routes a later
        // payment result to onResp on this same instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }



    @Override
    protected void setListener() {

    }

    @Override
    public void onResp(BaseResp resp) {
        /********************************* 0 成功 展示成功页面 *********************************/
        if (resp.errCode == 0) {
            mPayResultText.setText("支付成功\n自动跳转中...");
            mPayResultImg.setBackgroundResource(R.mipmap.pay_sc);
            //这里一延迟，进行页面跳转
            new Thread(){
                public void run(){
                    try{
                        sleep(3000);//休眠3秒
                        // The event carries the same value as resp.errCode, here 0, so subscribers
                        // can tell success from failure and cancel.
                        EventBus.getDefault().post(new OrderEvent(0));
                        AppManager.getInstance().finishActivity(AwaitPayActivity.class);
                        finish();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        /********************************* -1 失败 展示失败页面 *********************************/
        else if (resp.errCode == -1) {
            mPayResultText.setText("支付失败");
            mPayResultImg.setBackgroundResource(R.mipmap.pay_ce);
            //这里一延迟，进行页面跳转
            new Thread(){
                public void run(){
                    try{
                        sleep(3000);//休眠3秒
                        EventBus.getDefault().post(new OrderEvent(-1));
                        AppManager.getInstance().finishActivity(AwaitPayActivity.class);
                        finish();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        /********************************* -2 取消 用户取消支付 *********************************/
        else if (resp.errCode == -2) {
            mPayResultText.setText("用户取消，支付失败");
            // Failure and user cancel share the pay_ce image and differ only in the message text
            // and in the code posted.
            mPayResultImg.setBackgroundResource(R.mipmap.pay_ce);
            //这里一延迟，进行页面跳转
            new Thread(){
                public void run(){
                    try{
                        sleep(3000);//休眠3秒
                        EventBus.getDefault().post(new OrderEvent(-2));
                        AppManager.getInstance().finishActivity(AwaitPayActivity.class);
                        finish();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }
}
