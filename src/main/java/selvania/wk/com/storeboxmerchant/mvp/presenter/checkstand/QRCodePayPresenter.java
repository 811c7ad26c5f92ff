/*
 * Builds a payment link for the merchant's QR code and renders it as a bitmap. initQRCodeParams
 * packs the shop, device, amount, pay type and account into a JSON string, Base64-encodes it into
 * the link and stores the link in codestr. urlToQRCode draws that stored string, so
 * initQRCodeParams must be called first.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.QRCodePayView;
import selvania.wk.com.storeboxmerchant.utils.QRCodeUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 二维码收款的P层
 */

public class QRCodePayPresenter extends BasePresenter<QRCodePayView>{

    /**
     * Null until initQRCodeParams runs, and read by urlToQRCode.
     */
    String codestr;

    public QRCodePayPresenter(QRCodePayView baseAppView, Context context) {
        super(baseAppView, context);
    }

    /**
     * 二维码的参数
     */
    public void initQRCodeParams() {
        mvpView.initLoad();
        String shopId = SharePreferenceUtil.getSaveString(context, "shop_id");
        String deviceId = StoreApplication.getInstance().getDeviceId_2();
        String payPrice = mvpView.getAmount();
        // "weixin" becomes "wx", and every other pay type becomes "zfb".
        String payType = "weixin".equals(mvpView.getPayType()) ? "wx" : "zfb";
        String accountId = SharePreferenceUtil.getString(context, "account");
        String payInfo = "{\"id\":\"" + shopId + "\",\"deviceid\":\"" + deviceId + "\",\"price\":\"" + payPrice + "\"," +
                "\"type\":\"" + payType + "\",\"account\":\""+ accountId +"\" }";
        // Base64.DEFAULT wraps its output into lines, so the newlines are removed to keep the
        // encoded info as a single segment after SpellParams().
        codestr = "http://m.merchant-pay.example/Home/Index/qrpay" + SpellParams() + "payInfo/" + Base64.encodeToString(payInfo.getBytes(), Base64.DEFAULT).replace("\n", "");
        Log.i("参数数据", "shopid="+shopId+",deviceId="+deviceId+",price="+payPrice+",type="+payType+",account="+accountId);
        Log.i("二维码地址数据", ""+codestr.toString());
    }

    /**
     * url生成二维码
     * @param w
     * @param h
     * @return
     */
    public Bitmap urlToQRCode(int w, int h) {
        return QRCodeUtils.urlToQRCode(codestr, w, h);
    }

    public void paySuccess(){

    }

}
