/*
 * Uploads a local image file and deletes it once the server accepts it. upLoadImage packs the
 * string from pic2Base64 and an empty thumbnail into one @-delimited field. It sends that field
 * with the file extension through returnParamsNoEncryp and passes the phone value of the
 * response's image array to AddImagesView.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.util.IOUtil;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.AddImagesView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class AddImagesPresenter extends BasePresenter<AddImagesView> {

    private MovieService movieService;

    public AddImagesPresenter(AddImagesView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //图片上传
    public void upLoadImage(final String path) {
        LogUtils.i("Shang", "图片地址-》" + path);
        // An empty or null path stops here with a toast, before any file is read.
        if (TextUtils.isEmpty(path)) {
            mvpView.showToast("图片文件路径为空");
            return;
        }
        // LinkedHashMap keeps insertion order, so phone is always encoded before thumbnail.
        Map<String, String> maps = new LinkedHashMap<>();
        String phone = pic2Base64(path);
        maps.put("phone", phone);
        String thumbnail = "";
        maps.put("thumbnail", thumbnail);
        String keyData = "";
        // Each entry adds key@value@@. With phone P and an empty thumbnail, keyData becomes
        // phone@P@@thumbnail@@@, and the substring below drops the last two characters to give
        // phone@P@@thumbnail@.
        for (String key : maps.keySet()) {
            String exg_num = key + "@" + maps.get(key) + "@@";
            keyData += exg_num;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("ext", getExt(path));
        params.put("imgbyte", keyData.substring(0, keyData.length() - 2));
        LogUtils.i("Shang", "ext->" + getExt(path));
        LogUtils.i("Shang", "imgbyte->" + keyData.substring(0, keyData.length() - 2));
        // This request uses returnParamsNoEncryp instead of returnParamsBody, and the response is
        // read directly as IMGEntity.
        toSubscribe(movieService.saveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<IMGEntity>() {
                    @Override
                    public void onNext(IMGEntity imgEntity) {
                        if (imgEntity != null) {
                            if (imgEntity.getErrcode() == 200) {
                                mvpView.showToast("上传成功");
                                mvpView.imageResult(imgEntity.getData().getImgArr().getPhone());
                                // The local file is deleted only after errcode 200. On any other
                                // code or a network error, the file is kept and closeProgress is
                                // called.
                                delImageFile(path);
                            } else {
                                closeProgress();
                                mvpView.showToast("上传失败");
                            }
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        closeProgress();
                    }
                }));
    }

    /**
     * 删除图片文件
     */
    private boolean delImageFile(String path) {
        LogUtils.i("Shang", "删除图片地址-》" + path);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return IOUtil.deleteFileOrDir(file);
        }
        return false;
    }
}
