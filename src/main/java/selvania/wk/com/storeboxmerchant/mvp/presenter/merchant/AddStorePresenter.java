/*
 * Loads and saves shop information and uploads shop images for AddStoreView. getIndustry and
 * getStoreInfo fetch the industry list and a shop's current details. saveShopInfo copies the
 * fields of a ShopInfoEntity.DataBean into one save request. The two upload methods send a local
 * image as Base64 without encrypting the request, and pass a successful result through
 * upImageResult to the view. Each request first empties the inherited params and paramsBody maps
 * and adds the default encrypted parameters, since those maps are shared by every call on this
 * presenter.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import org.xutils.common.util.IOUtil;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.InduStryEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShopInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AddStoreView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

//门店信息修改
public class AddStorePresenter extends BasePresenter<AddStoreView> {
    /**
     * The same Context given to super; saveShopInfo reads merchant_account_id through it, while
     * other reads use the inherited context.
     */
    private Context mContext;
    private MovieService movieService;

    public AddStorePresenter(AddStoreView view, Context mContext) {
        super(view, mContext);
        this.mContext       = mContext;
        this.movieService   = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Errcode 200 gives the data to setIndustry. A non-null result with any other code triggers no
     * callback, while a null result or a network failure sends null.
     */
    public void getIndustry() {
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        toSubscribe(movieService.getShopIndustry(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                InduStryEntity result = returnErrmsgEntity(encryptionEntity, InduStryEntity.class);
                if (result != null) {
                    if (result.getErrcode() == 200) {
                        mvpView.setIndustry(result.getData());
                    }
                } else {
                    mvpView.setIndustry(null);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setIndustry(null);
            }
        }));
    }

    /**
     * shopId is sent exactly as given, with no empty check here.
     */
    public void getStoreInfo(String shopId) {
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        //当前商户门店ID
        params.put("shop_id", shopId);
        LogUtils.i("Shang","获取门店信息请求参数--》"+params.toString());

        toSubscribe(movieService.getShopInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Decrypted here only for logging; returnErrmsgEntity below decodes the same
                // entity again into the typed result.
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String decryptall = encryptionUtil.decryptall(encryptionEntity);
                LogUtils.i("Shang","获取门店信息返回--》"+decryptall);
                ShopInfoEntity result = returnErrmsgEntity(encryptionEntity, ShopInfoEntity.class);
                if (result != null) {
                    // Errcode 200 passes the data to setShopInfo, and other codes toast errmsg
                    // without calling it. Only a null result or a network failure sends
                    // setShopInfo(null).
                    if (result.getErrcode() == 200) {
                        mvpView.setShopInfo(result.getData());
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                } else {
                    mvpView.setShopInfo(null);
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setShopInfo(null);
            }
        }));
    }

    /**
     * Runs the base handling first, then forwards the result to setShopImage; both upload methods
     * reach the view this way.
     */
    @Override
    protected void upImageResult(CommonUploadImageEntity result) {
        super.upImageResult(result);
        mvpView.setShopImage(result);
    }

    /**
     * A null or empty shopId leaves shop_id out of the request entirely, while a non-empty one is
     * sent with the other fields.
     */
    public void saveShopInfo(String shopId, ShopInfoEntity.DataBean dataBean) {
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        //当前商户门店ID
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shop_id", shopId);
        }
        // The merchant id is read with getString, not the getSaveString used for shop_id elsewhere
        // in this file.
        params.put("merchant_id", SharePreferenceUtil.getString(mContext, "merchant_account_id"));
        params.put("name", dataBean.getName());
        params.put("phone", dataBean.getPhone());
        params.put("industry_tag", dataBean.getIndustry_tag());
        params.put("photo_url", dataBean.getPhoto_url());
        params.put("province_id", dataBean.getProvince_id());
        params.put("city_id", dataBean.getCity_id());
        params.put("county_id", dataBean.getCounty_id());
        params.put("address", dataBean.getAddress());
        params.put("longitude", dataBean.getLongitude());
        params.put("latitude", dataBean.getLatitude());
        params.put("geocoder_address", dataBean.getGeocoder_address());
        params.put("shopcountryname", dataBean.getShopcountryname());
        params.put("start_business", dataBean.getStart_business());
        params.put("end_business", dataBean.getEnd_business());
        // qr_code is sent only when the list exists, encoded by listToJson as a JSON array string:
        // ["a","b"] becomes the text ["a","b"], and an empty list becomes [].
        if(dataBean.getQr_code() != null){
            params.put("qr_code", listToJson(dataBean.getQr_code()));
        }
        params.put("reject_type",dataBean.getReject_type());
        LogUtils.i("Shang","商户门店增和修请求参数--》"+params.toString());
        toSubscribe(movieService.shopSave(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                String decryptall = encryptionUtil.decryptall(encryptionEntity);
                LogUtils.i("Shang","商户门店增和修返回--》"+decryptall);
                JSONObject jsonObject = JSON.parseObject(decryptall);
                // Success, a server error code and a network failure each end in
                // setSaveShopResult, true only for errcode 200. A non-200 code also toasts errmsg
                // first.
                if(jsonObject.getInteger("errcode") == 200){
                    mvpView.setSaveShopResult(true);
                }else{
                    mvpView.showToast(jsonObject.getString("errmsg"));
                    mvpView.setSaveShopResult(false);
                }

            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setSaveShopResult(false);
            }
        }));
    }

    /**
     * An empty path toasts and returns before the shared maps are touched. Otherwise the request
     * carries the preference shop_id, the file extension, the fixed alias string and the file's
     * Base64 bytes.
     */
    @Override
    public void commonUploadImage(String url) {
        if(TextUtils.isEmpty(url)){
            mvpView.showToast("图片文件路径为空");
            return;
        }
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        //当前商户门店ID
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        params.put("ext", getExt(url));
        params.put("alias","origin#middle#small");
        params.put("imgbyte",pic2Base64(url));

        //入参图片数据不加密
        toSubscribe(movieService.commonUploadImage(SpellParams(), returnParamsNoEncryp(params, paramsBody)), new ProgressSubscriber<CommonUploadImageEntity>(new SubscriberOnNextListener<CommonUploadImageEntity>() {
            @Override
            public void onNext(CommonUploadImageEntity result) {
                // Only errcode 200 reaches the view; other codes give no visible feedback. After
                // success the local file at url is deleted, so callers must not pass a file they
                // still need.
                if(result != null && result.getErrcode() == 200){
                    mvpView.showToast("上传成功");
                    upImageResult(result);
                    delImageFile(url);
                }

            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the progress indicator is closed explicitly and the local file is
                // kept.
                closeProgress();
            }
        }));
    }

    /**
     * Returns what IOUtil.deleteFileOrDir reports for the path, or false for an empty path without
     * touching the disk.
     */
    private boolean delImageFile(String url) {
        if(!TextUtils.isEmpty(url)){
            File file = new File(url);
            return IOUtil.deleteFileOrDir(file);
        }else{
            return false;
        }
    }

    /**
     * Same upload as commonUploadImage, except that shop_id is the fixed value below instead of
     * the stored one, and the local file is not deleted after success.
     */
    public void addStoreUploadImage(final String url){
        if(TextUtils.isEmpty(url)){
            mvpView.showToast("图片文件路径为空");
            return;
        }
        params.clear();
        paramsBody.clear();
        //默认加密参数
        defaultParams();
        //固定的门店ID
        params.put("shop_id", "11111");
        params.put("ext", getExt(url));
        params.put("alias","origin#middle#small");
        params.put("imgbyte",pic2Base64(url));

        //入参图片数据不加密
        toSubscribe(movieService.commonUploadImage(SpellParams(), returnParamsNoEncryp(params, paramsBody)), new ProgressSubscriber<CommonUploadImageEntity>(new SubscriberOnNextListener<CommonUploadImageEntity>() {
            @Override
            public void onNext(CommonUploadImageEntity result) {
                if(result != null && result.getErrcode() == 200){
                    mvpView.showToast("上传成功");
                    upImageResult(result);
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
     * 把字符串列表转成JsonArray字符串
     */
    private String listToJson(List<String> qrList){
        // fastjson array; addAll appends the strings in list order, so the JSON keeps their
        // sequence.
        JSONArray array = new JSONArray();
        array.addAll(qrList);
        String result = array.toString();
        return result;
    }
}
