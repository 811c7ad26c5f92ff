/*
 * Creates or edits a staff card from a name, a clerk number and an image URL, and uploads that
 * card's image. For the upload, upLoadImage remembers the local path and base64-encodes the file
 * into an ordered map. imageUpLoad joins the map into one delimited string and posts it with
 * xUtils, together with the ticket, version and device id. On success the reply is decrypted if
 * needed, and getImageUploadResult picks the image URL and hands it to the view. generateCode and
 * editCode send the same four fields and differ only in the service endpoint they call. The
 * upImageResult override also reports an image URL and deletes the local file whose path
 * upLoadImage stored.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UpLoadImageEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CreateStaffCodeView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * Description : 名片商业视图中介者.
 */

public class CreateStaffCodePresenter extends BasePresenter<CreateStaffCodeView> {

    private MovieService movieService;
    /**
     * Set by upLoadImage and read by upImageResult to delete the local copy; it stays null until
     * the first upload.
     */
    private String mImagePath;

    public CreateStaffCodePresenter(CreateStaffCodeView view, Context context) {
        super(view, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Sends stick_name, clerk_num, stick_img_url and shop_id. Errcode 200 calls setSuccess, and
     * any other code passes errmsg to the view's showToast.
     */
    public void generateCode(String codeName, String mStaffNumber, String imageURL) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("stick_name", codeName);
        params.put("clerk_num", mStaffNumber);
        params.put("stick_img_url", imageURL);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.createStaffCard(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                ErrmsgEntity result = returnErrmsgEntity(o, ErrmsgEntity.class);
                if (result.getErrcode() == 200){
                    mvpView.setSuccess();
                }else{
                    mvpView.showToast(result.getErrmsg());
                }
            }
        }, context, false));
    }

    /**
     * Runs the base class handling first, then gives the view the origin URL from the response and
     * deletes the file at the last path passed to upLoadImage.
     */
    @Override
    protected void upImageResult(CommonUploadImageEntity response) {
        super.upImageResult(response);
        mvpView.imageResult(response.getData().getOrigin());
        delImageFile(mImagePath);
    }

    /**
     * Description : 删除本地图片
     * @param path 图片路径
     */
    private boolean delImageFile(String path) {
        // An empty or null path returns false without touching the filesystem; otherwise the
        // result is whatever IOUtil.deleteFileOrDir reports.
        if (!TextUtils.isEmpty(path)) {
            return IOUtil.deleteFileOrDir(new File(path));
        }
        return false;
    }

    /**
     * The image goes under the key "phone" as base64, with an empty "thumbnail". LinkedHashMap
     * keeps that order when imageUpLoad joins the entries, and the extension comes from getExt.
     */
    public void upLoadImage(String imagePath) {
        mImagePath = imagePath;
        Map<String,String> param = new LinkedHashMap<>();
        param.put("phone",pic2Base64(imagePath));
        param.put("thumbnail", "");
        imageUpLoad(param,getExt(imagePath));
    }

    public void imageUpLoad(Map<String, String> param, String ext) {

        Log.i("Photo", "---result:" + param.size());
        //将Map集合拼接成上传服务器的参数
        String Xcontroller = null;
        // Each entry is added to the running string as key, "@", value, "@@". For example, the
        // last entry thumbnail with an empty value adds "thumbnail@@@".
        for (String key : param.keySet()) {
            String value = param.get(key);
            key += "@";
            value += "@@";
            Xcontroller = Xcontroller + key + value;
        }
        // Besides the image string, the form carries the ticket from shared preferences, the app
        // version, the device id, the system name and the file extension.
        RequestParams paramsUp = new RequestParams("https://admin.example/MerchantApp/GwSet/saveImages");
        paramsUp.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        paramsUp.addParameter("version", StoreApplication.getInstance().getVersionName());
        paramsUp.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        Log.i("Photo", "deviceid:" + StoreApplication.getInstance().getDeviceId_2());
        paramsUp.addParameter("system", "android");
        paramsUp.addParameter("ext", ext);
        // Cuts off the last two characters, the final "@@", so the thumbnail entry above ends as
        // "thumbnail@".
        paramsUp.addParameter("imgbyte", Xcontroller.substring(0, Xcontroller.length() - 2));

        x.http().post(paramsUp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("Photo-", "---result:" + result);
                // closeProgress is called here and again in onFinished, which xUtils runs after
                // success, error or cancel.
                mvpView.closeProgress();
                // A reply that contains "encrypt" is parsed as an EncryptionEntity and decrypted
                // to JSON first; any other reply is parsed as it is.
                if (!result.contains("encrypt")) {
                    getImageUploadResult(result);
                } else {
                    EncryptionEntity entity = JsonUtil.json2Bean(result, EncryptionEntity.class);
                    String json = new EncryptionUtil().decryptall(entity);
                    getImageUploadResult(json);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("Photo-", "---onError:" + ex.getMessage());
                // Only a toast is shown here; the progress is closed in onFinished.
                ToastUtil.show(context, "网络请求失败");

            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("Photo-", "---onCancelled:" + cex.getMessage());
            }
            @Override
            public void onFinished() {
                Log.i("Photo-", "---onFinished");
                mvpView.closeProgress();
            }
        });
    }

    /**
     * 图片上传结果
     * @param json 图片上传服务器返回的json数据
     */
    private void getImageUploadResult(String json) {
        UpLoadImageEntity model = JsonUtil.json2Bean(json, UpLoadImageEntity.class);
        int errCodes = Integer.valueOf(model.getErrcode());
        // On "200" the nullphone URL from imgArr is preferred and phone is the fallback. Every
        // other code, listed or not, shows the server's errmsg.
        if (model.getErrcode().equals("200")) {
            final String imgUrl;
            //若成功
            if (!TextUtils.isEmpty(model.getData().getImgArr().getNullphone())) {
                imgUrl = model.getData().getImgArr().getNullphone();
            } else {
                imgUrl = model.getData().getImgArr().getPhone();
            }
            mvpView.imageResult(imgUrl);
        } else if (errCodes == 401 || errCodes == 402 || errCodes == 403
                || errCodes == 404 || errCodes == 407) {
            ToastUtil.show(context, model.getErrmsg());
        } else {
            ToastUtil.show(context, model.getErrmsg());
        }
    }

    /**
     * Description : 修改名片
     */
    public void editCode(String codeName, String mStaffNumber, String imageURL) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("stick_name", codeName);
        params.put("clerk_num", mStaffNumber);
        params.put("stick_img_url", imageURL);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.modifyStaffCard(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity o) {
                ErrmsgEntity result = returnErrmsgEntity(o, ErrmsgEntity.class);
                if (result.getErrcode() == 200){
                    mvpView.setSuccess();
                }else{
                    mvpView.showToast(result.getErrmsg());
                }
            }
        }, context, false));
    }
}
