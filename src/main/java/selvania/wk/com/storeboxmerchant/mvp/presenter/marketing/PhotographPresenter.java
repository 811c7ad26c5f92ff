/*
 * Backs a photo promotion screen: loading a promotion's details, changing its promotion and road
 * flags, uploading images, submitting a new promotion and deleting one, with each outcome reported
 * to PhotographView. Most calls rebuild the shared params maps and go through the MovieService
 * proxy with toSubscribe. There the reply is parsed into an entity, and its errcode chooses
 * between a toast and a numbered popupUI state from "1" to "4". Image upload exists twice.
 * imageUloading sends text/plain parts through Retrofit. imageUpLoad posts the same fields with
 * xUtils and parses the raw reply in getImageUploadResult, which can open LoginActivity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.SubmitActiveEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PhotographView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 描述：拍照P层
 */
public class PhotographPresenter extends BasePresenter<PhotographView> {
    /**
     * Retrofit proxy created in the constructor and used by every request here except imageUpLoad.
     */
    private MovieService movieService;
    public PhotographPresenter(PhotographView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取详情
     * */
    public void requesDateDetails(String promotionId) {
        // Resets the inherited params and paramsBody maps, which all requests of this presenter
        // share, before this call's fields are added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        /********************************请求参数定义*******************************************/
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id",promotionId);
        /********************************请求方法*******************************************/
        toSubscribe(movieService.textAdvertise(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // The reply is converted to DetailsResult, and the view is updated only when both
                // the result and its data are non-null; otherwise nothing happens.
                DetailsResult detailsResult = returnEntity(entity, DetailsResult.class);
                if (detailsResult != null) {
                    DetailsEntity detailsEntity = detailsResult.getData();
                    if(detailsEntity!=null){
                        Log.d("测试数据",detailsEntity.toString());
                        mvpView.ResultUpdateUI(detailsEntity);
                    }
                }
            }
        }, context));
    }

    /***
     * 设置推广
     */
    public void requesDateSetPromotion(final String promotionId,String typeFlag,String roadFlag) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        /********************************请求参数定义*******************************************/
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotionId);
        // Flags map to server fields. typeFlag "1" sends an empty type, and anything else sends
        // "remove". roadFlag "1" sends an empty road, and anything else sends "1". For example,
        // typeFlag "0" with roadFlag "1" sends type "remove" and road "".
        if("1".equals(typeFlag)){
            params.put("type", "");
        }else{
            params.put("type", "remove");
        }
        if("1".equals(roadFlag)){
            params.put("road", "");
        }else{
            params.put("road", "1");
        }
        /********************************请求方法*******************************************/
        toSubscribe(movieService.alterGeneralizeMark(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                if (errmsgEntity == null) {
                    return;
                }
                // errcode 200 shows the message and sets popupUI("1"). 50505 sets popupUI("2")
                // without a toast. Any other code only shows the message.
                if (200 == errmsgEntity.getErrcode()) {
                    ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                    mvpView.popupUI("1");
                }else if(50505 == errmsgEntity.getErrcode()){
                    mvpView.popupUI("2");
                }else{
                    ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                }
            }
        }, context));
    }

    /**
     * Joins the images into one string, in the map's iteration order, with each entry as key@value
     * followed by @@. It then sends that string with the ticket, version name, device id,
     * "android" and "jpg" as text/plain parts, in the same order as the fields imageUpLoad posts.
     */
    public void imageUloading(Map<String, String> images) {
        Log.d("图片的场地", images.size() + "");
        String childPath = null;
        for (String key : images.keySet()) {
            String val = key + "@" + images.get(key) + "@@";
            // childPath starts as null, so concatenation puts the text "null" first. With entries
            // k1→v1 and k2→v2 the result is "nullk1@v1@@k2@v2@@", which the substring below turns
            // into "k1@v1@@k2@v2".
            childPath = childPath + val;
        }
        params.clear();
        // Only the maps are cleared here; the fields travel as separate parts instead of through
        // params, and defaultParams() is not called.
        paramsBody.clear();
        /******************************************提交单个参数*******************************/
        RequestBody dictionary = RequestBody.create(MediaType.parse("text/plain"), SharePreferenceUtil.getString(context,"ticket"));
        RequestBody auth_code = RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getVersionName());
        RequestBody sCode = RequestBody.create(MediaType.parse("text/plain"), StoreApplication.getInstance().getDeviceId_2());
        RequestBody imgtype = RequestBody.create(MediaType.parse("text/plain"), "android");
        RequestBody width = RequestBody.create(MediaType.parse("text/plain"), "jpg");
        // 拼接串以 "null" 开头、以 "@@" 结尾，截掉两端
        RequestBody inCoding = RequestBody.create(MediaType.parse("text/plain"), childPath.substring(4, childPath.length() - 2));
        /********************************请求方法*******************************************/
        toSubscribe(movieService.imageUloadDemo(SpellParams(),
                dictionary, auth_code, sCode, imgtype, width,inCoding), new ProgressSubscriber<ImageUploadingEntity>(new SubscriberOnNextListener<ImageUploadingEntity>() {
            @Override
            public void onNext(ImageUploadingEntity entity) {
                Log.d("图片数据", String.valueOf(entity));
                if(entity!=null){
                    // errcode is compared here as the string "200". Any other code shows errmsg
                    // and sets popupUI("3"), and a null entity is ignored.
                    if("200".equals(entity.getErrcode())){
                        mvpView.imageResult(entity);
                    }else{
                        ToastUtil.show(context, entity.getErrmsg().toString());
                        mvpView.popupUI("3");
                    }
                }
            }
        }, context,true,new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    // 图片上传方法
    String result = "";// 返回提示信息
    /**
     * Posts the same joined image string as imageUloading, but through xUtils as form parameters,
     * and handles the raw reply in the callbacks below.
     */
    public void imageUpLoad(Map<String, String> images) {
        Log.i("Photo","---result:"+ images.size());
        //拼接child_path字符串
        String childPath = null;
        for (String key : images.keySet()) {
            String val = key + "@" + images.get(key) + "@@";
            childPath = childPath + val;
        }

        // This local params is a new xUtils RequestParams, separate from the inherited params map,
        // which this method leaves as it was.
        RequestParams params = new RequestParams("https://admin.shop-backend.example/MerchantApp/Promotion/saveImagesTo");
        params.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        params.addParameter("version", StoreApplication.getInstance().getVersionName());
        params.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        Log.i("Photo","deviceid:"+StoreApplication.getInstance().getDeviceId_2());
        params.addParameter("system", "android");
        params.addParameter("ext", "jpg");
        params.addParameter("imgbyte", childPath.substring(4, childPath.length() - 2));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("Photo-","---result:"+ result);
                mvpView.closeProgressDialog();
                try {
                    // A reply containing "encrypt" anywhere is read as an EncryptionEntity and
                    // fully decrypted first; any other reply is parsed as plain JSON. Either way,
                    // getImageUploadResult receives a plain JSON string.
                    if(!result.contains("encrypt")){
                        getImageUploadResult(result);
                    }else{
                        EncryptionEntity encryptionEntity = JsonUtil.json2Bean(result, EncryptionEntity.class);
                        EncryptionUtil encryptionUtil = new EncryptionUtil();
                        // 解密所有包括data
                        String jsonstring = encryptionUtil.decryptall(encryptionEntity);
                        getImageUploadResult(jsonstring);
                    }
                } catch (JSONException e) {
                    mvpView.showToast("服务器异常，请重试");
                    mvpView.jsonErro();
                    Log.e("Photo-数据-异常","json解析异常，上传失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("Photo-","---onError:"+ ex.getMessage());
                ToastUtil.show(context, "网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.i("Photo-","---onCancelled:"+ cex.getMessage());
            }

            // xUtils calls onFinished after success, error or cancellation, so the progress dialog
            // is closed on every outcome, besides the close in onSuccess.
            @Override
            public void onFinished() {
                Log.i("Photo-","---onFinished");
                mvpView.closeProgressDialog();
            }
        });
    }

    /**
     * Opens LoginActivity from the presenter's context; getImageUploadResult calls it for the
     * error codes it lists.
     */
    public void toLoginActicity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 处理上传结果，必要时跳转登录页面
     *
     * @throws JSONException
     */
    private void getImageUploadResult(String result) throws JSONException {
        // optInt turns a missing errcode into 0, which falls to the plain toast branch; optString
        // turns a missing errmsg into an empty string.
        JSONObject jsonObject = new JSONObject(result);
        int errcode = jsonObject.optInt("errcode");
        String erromsg = jsonObject.optString("errmsg");
        ImageUploadingEntity imageUploadingEntity = new ImageUploadingEntity();
        imageUploadingEntity.setErrcode(String.valueOf(errcode));
        imageUploadingEntity.setErrmsg(erromsg);
        // On 200 the view gets an entity whose data holds phone and thumbnail from the reply's
        // data object. Codes 401, 402, 403, 404 and 407 show the message and open the login
        // screen; for example, errcode 403 gives a toast and then LoginActivity. Every other code
        // only shows the message.
        if (errcode == 200) {
            ImageUploadingEntity.DataBean dataBean = new ImageUploadingEntity.DataBean();
            String phone = jsonObject.optJSONObject("data").optString("phone");
            String thumnail = jsonObject.optJSONObject("data").optString("thumbnail");
            dataBean.setPhone(phone);
            dataBean.setThumbnail(thumnail);
            imageUploadingEntity.setData(new ImageUploadingEntity.DataBean());
            imageUploadingEntity.setData(dataBean);
            mvpView.imageResult(imageUploadingEntity);
        } else if (errcode == 401 || errcode == 402 || errcode == 403 || errcode == 404 || errcode == 407) {// 跳转登录页面
            ToastUtil.show(context, erromsg);
            toLoginActicity();
        } else {// Toast提示
            ToastUtil.show(context, erromsg);
        }
    }

    /**
     * 提交数据
     */
    public void submitData(String content, String setPromotion, String fileName, String thumPic) {
        // Posts a new promotion with type "2". content, setPromotion and thumPic go as given,
        // while pic, productname, title, starttime and endtime are sent empty.
        params.clear();
        paramsBody.clear();
        defaultParams();
        /********************************请求参数定义*******************************************/
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("type", "2");//标识
        params.put("content", content);//文字内容
        params.put("setpromotion",setPromotion);//设置推广
        // A name that is blank after trim is replaced by the fixed default name. Otherwise the
        // untrimmed name is passed through StandardUtils.disposeChar.
        if(!fileName.trim().isEmpty()){
            params.put("filename",StandardUtils.disposeChar(fileName));//文件名
        }else{
            params.put("filename","未命名文件");//文件名
        }
        params.put("pic","");//图片地址
        params.put("thumpic",thumPic);//缩略图
        params.put("productname","");//商品名称
        params.put("title","");//标题
        params.put("starttime","");//开始时间
        params.put("endtime","");//结束时间
        /********************************请求方法*******************************************/
        toSubscribe(movieService.addAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                SubmitActiveEntity submitActiveEntity = returnErrmsgEntity(entity, SubmitActiveEntity.class);
                // A null parsed entity leaves the view unchanged.
                if (submitActiveEntity != null) {
                    if (200 == submitActiveEntity.getErrcode()) {
                        ToastUtil.show(context, submitActiveEntity.getErrmsg().toString());
                        mvpView.showContext(submitActiveEntity.getData().getPromotid());
                    }else{
                        // 返回code错误代码不为200，直接弹出提交失败对话框
                        mvpView.popupUI("3");
                    }
                }
            }
        }, context,true));
    }

    /***
     * 删除
     */
    public void requesDateDelete(String promotionId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        /********************************请求参数定义*******************************************/
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("promotion_id", promotionId);
        /********************************请求方法*******************************************/
        toSubscribe(movieService.deleteAdvertiseActive(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                // Only errcode 200 reaches the view, as a toast plus popupUI("4"); other codes and
                // a null entity give no feedback.
                if (errmsgEntity != null) {
                    if (200 == errmsgEntity.getErrcode()) {
                        ToastUtil.show(context, errmsgEntity.getErrmsg().toString());
                        mvpView.popupUI("4");
                    }
                }
            }
        }, context));
    }
}
