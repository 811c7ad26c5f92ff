/*
 * Adds store vouchers and uploads voucher images for a StoreVouchersView. getVoucherList sends the
 * voucher fields through the Retrofit MovieService. It reports success when the decrypted JSON's
 * errcode reads "200", passing errmsg along either way. upLoadImage encodes a local image with
 * pic2Base64, packs it with an empty thumbnail into a key@value@@ string and posts it with xUtils.
 * The reply is decrypted first when its text contains "encrypt", and the photo URL it holds is
 * handed to imageResult.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UpLoadImageEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StoreVouchersView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class StoreVouchersPresenter extends BasePresenter<StoreVouchersView> {

    private MovieService movieService;

    public StoreVouchersPresenter(StoreVouchersView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 添加代金券
     */
    public void getVoucherList(int type, String o_price, String realPrice, String term, String amount, String rule, String trialShop, String photo, String name) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // photo and name are sent only for type 1; every other type leaves both keys out.
        if (type == 1) {
            params.put("photo", photo);
            params.put("name", name);
        }
        params.put("type", type);
        params.put("real_price", realPrice);
        params.put("o_price", o_price);
        params.put("term", term);
        params.put("amount", amount);
        // TextUtils.isEmpty is true for both null and "", so rule is left out in either case.
        if (!TextUtils.isEmpty(rule)) {
            params.put("rule", rule);
        }
        params.put("trial_shop", trialShop);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "添加代金券请求参数：" + params.toString());
        toSubscribe(movieService.addVoucher(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                String decryptall = new EncryptionUtil().decryptall(t);
                Log.i("Shang", "添加代金券接口数据:-" + decryptall);
                try {
                    JSONObject json = new JSONObject(decryptall);
                    // getString throws JSONException when errcode or errmsg is missing. The catch
                    // only prints the trace, so in that case the view gets no callback.
                    String errcode = json.getString("errcode");
                    String errmsg = json.getString("errmsg");
                    // getString returns a number as its text, so errcode 200 sent either as a
                    // number or as a string compares equal to "200".
                    mvpView.isModifySuccessfully("200".equals(errcode), errmsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // Any request error is reported to the view as a failure with a fixed message.
                mvpView.isModifySuccessfully(false, "网络异常，稍后请重试");
            }
        }));
    }

    /**
     * 上传图片
     */
    public void upLoadImage(String url) {
        //获取文件Base64编码
        Map<String, String> imgArr = new LinkedHashMap<>();
        String photoBase64 = pic2Base64(url);
        String ext = getExt(url);
        // "phone" is the key that getImageUploadResult reads back through getImgArr().getPhone().
        // The LinkedHashMap keeps phone before thumbnail in the joined string.
        imgArr.put("phone", photoBase64);
        imgArr.put("thumbnail", "");
        imageUpLoad(imgArr, ext);
    }

    public void imageUpLoad(Map<String, String> imgArr, String ext) {
        // Callers must pass at least one entry, because imgByte is dereferenced after the loop;
        // upLoadImage always passes two.
        Log.i("Photo", "---result:" + imgArr.size());
        // starts as null, so the joined text begins with "null"; the substring below cuts it off with the trailing "@@"
        String imgByte = null;
        for (String key : imgArr.keySet()) {
            // With the two entries from upLoadImage the loop builds nullphone@B@@thumbnail@@@,
            // where B is the Base64 text. substring(4, length - 2) then yields
            // phone@B@@thumbnail@.
            String sub = key + "@" + imgArr.get(key) + "@@";
            imgByte += sub;
        }
        RequestParams params = new RequestParams("https://admin.merchant-shop.example/MerchantApp/GwSet/saveImages");
        // The ticket saved in preferences, the app version name, the device id and the platform go
        // out as plain form fields beside the image.
        params.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        params.addParameter("version", StoreApplication.getInstance().getVersionName());
        params.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        Log.i("Photo", "deviceid:" + StoreApplication.getInstance().getDeviceId_2());
        params.addParameter("system", "android");
        params.addParameter("ext", ext);//图片后缀
        params.addParameter("imgbyte", imgByte.substring(4, imgByte.length() - 2));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.i("Photo-", "---result:" + result);
                // closeProgress runs here and again in onFinished, which xUtils calls after
                // success, error or cancel.
                mvpView.closeProgress();
                // A reply whose text lacks "encrypt" is parsed as it is; otherwise it is read as
                // an EncryptionEntity and decrypted first.
                if (!result.contains("encrypt")) {
                    getImageUploadResult(result);
                } else {
                    EncryptionEntity encryptStr = JsonUtil.json2Bean(result, EncryptionEntity.class);
                    EncryptionUtil util = new EncryptionUtil();
                    String decryptall = util.decryptall(encryptStr);
                    getImageUploadResult(decryptall);
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                Log.i("Photo-", "---onError:" + ex.getMessage());
                // Only a toast is shown here; the progress indicator is closed in onFinished.
                ToastUtil.show(context, "网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.i("Photo-", "---onCancelled:" + cex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.i("Photo-", "---onFinished");
                mvpView.closeProgress();
            }
        });
    }

    private void getImageUploadResult(String result) {
        UpLoadImageEntity entity = JsonUtil.json2Bean(result, UpLoadImageEntity.class);
        // errcode must be numeric text, because Integer.valueOf runs before the branch is chosen.
        int errcode = Integer.valueOf(entity.getErrcode());
        if (entity.getErrcode().equals("200")) {
            // On 200 the URL is read from data.imgArr.phone, matching the key that upLoadImage
            // used.
            String photoUrl = entity.getData().getImgArr().getPhone();
            LogUtils.i("Shang", photoUrl);
            mvpView.imageResult(photoUrl);
        } else {
            // Every non-200 code ends in a toast of the server's errmsg.
            if (errcode == 401 || errcode == 402 || errcode == 403 || errcode == 404 || errcode == 407) {
                ToastUtil.show(context, entity.getErrmsg());
            } else {
                ToastUtil.show(context, entity.getErrmsg());
            }
        }
    }
}
