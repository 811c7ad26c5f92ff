/*
 * Drives the create and edit screen for group activities. It publishes an activity, refreshes its
 * code picture, creates or updates it, uploads its image, lists the supported stores, loads its
 * details, and saves a poster to the gallery. The server calls reuse the inherited params and
 * paramsBody maps the same way each time: clear, defaultParams(), add fields, then send through
 * the scanRetrofit service. Most replies are decrypted and read as JSON for errcode and errmsg.
 * Code 200 leads to a view success callback, usually with a typed entity, and any other code to a
 * failure callback carrying both values. A reply that cannot be parsed is only printed, and the
 * view hears nothing. Poster saving skips the server API: it downloads the file with
 * FileDownloader, then registers it with the media store.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreateGroupRespBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.CreateGroupResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.EditActivityRspResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.GroupSubmitBean;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.RefreshCodePicResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.SupportStoreBean;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.CreateGroupView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

public class CreateGroupPresenter extends BasePresenter<CreateGroupView> {
    /**
     * The runtime class name, used as the log tag.
     */
    private final String TAG = getClass().getName();
    /**
     * Built from AppClient.scanRetrofit(), not the retrofit() client used by the store preview
     * presenter.
     */
    private MovieService movieService = AppClient.scanRetrofit().create(MovieService.class);

    public CreateGroupPresenter(CreateGroupView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * Publishes the activity directly. The reply's errcode decides between onPublishSuc and
     * onPulishFailure.
     */
    public void groupPublish(String activity_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("activity_id",activity_id);
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>( new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                String result = new EncryptionUtil().decryptall(beans);
                LogUtils.i(TAG,"直接发布->"+result);
                try {
                    JSONObject object = new JSONObject(result);
                    // getInt and getString throw if a key is missing. The catch below then only
                    // prints, so the view gets neither callback.
                    int errcode = object.getInt("errcode");
                    String errmsg = object.getString("errmsg");

                    if (errcode == 200) {
                        mvpView.onPublishSuc();
                    } else {
                        mvpView.onPulishFailure(errmsg, errcode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context,true);
        toSubscribe(movieService.groupPublish(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    public void refreshCodePic(String activity_id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("activity_id",activity_id);
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>( new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                String result = new EncryptionUtil().decryptall(beans);
                LogUtils.i(TAG,"刷新二维码图片->"+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errcode = object.getInt("errcode");
                    String errmsg = object.getString("errmsg");
                    if (errcode == 200) {
                        // On success the typed entity is decoded again from the encrypted beans
                        // rather than from the JSON parsed above.
                        RefreshCodePicResult refreshCodePicResult = returnEntity(beans,RefreshCodePicResult.class);
                        mvpView.onRefreshCodePicSuc(refreshCodePicResult.getData());
                    } else {
                        mvpView.onRefreshCodePicFailure(errmsg, errcode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context,true);
        toSubscribe(movieService.refreshCodePic(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

    /**
     * Sends every field of the bean, including empty ones, in one request that creates or updates
     * the activity. Note that the "photo" key takes the bean's phone field.
     */
    public void createGroup(GroupSubmitBean groupSubmitBean){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("operate_type", groupSubmitBean.operate_type);
        params.put("id", groupSubmitBean.id);
        params.put("name", groupSubmitBean.name);
        params.put("share_img", groupSubmitBean.share_img);
        params.put("photo", groupSubmitBean.phone);
        params.put("start_date", groupSubmitBean.start_date);
        params.put("end_date", groupSubmitBean.end_date);
        params.put("buy_type",groupSubmitBean.buy_type);
        params.put("allow_shop_ids", groupSubmitBean.allow_shop_ids);
        params.put("origin_price", groupSubmitBean.origin_price);
        params.put("discount_price", groupSubmitBean.discount_price);
        params.put("person_num",groupSubmitBean.person_num);
        params.put("grouper_discount_price", groupSubmitBean.grouper_discount_price);
        params.put("commodity_num", groupSubmitBean.commodity_num);
        params.put("make_group_time", groupSubmitBean.make_group_time);
        params.put("checkout_time", groupSubmitBean.checkout_time);
        params.put("meta_item", groupSubmitBean.meta_item);
        LogUtils.i("Shang", "创建活动:"+params.toString());
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>( new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                String result = new EncryptionUtil().decryptall(beans);
                LogUtils.i(TAG,"创建活动->"+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errcode = object.getInt("errcode");
                    String errmsg = object.getString("errmsg");
                    if (errcode == 200) {
                        // The returned data passes straight to the view; a null data field is
                        // handed on unchanged.
                        CreateGroupResult createGroupResult = returnEntity(beans,CreateGroupResult.class);
                        CreateGroupRespBean data = createGroupResult.getData();
                        mvpView.onCreateGroupSuc(data);
                    } else {
                        mvpView.onCreateGroupFailuer(errmsg, errcode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context,true);
        toSubscribe(movieService.createGroup(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);

    }

    /**
     * Uploads one local image. An empty path shows a toast and returns before any request is
     * built.
     */
    public void upLoadImage(final String imagepath){
        LogUtils.e(TAG, "图片地址-》" + imagepath);
        if(TextUtils.isEmpty(imagepath)){
            mvpView.showToast("图片文件路径为空");
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        map.put("phone", pic2Base64(imagepath));
        map.put("thumbnail", "");
        // 拼接成 key@value@@ 格式，提交时去掉末尾的 @@
        String imgStr = "";
        for (String key : map.keySet()) {
            imgStr = imgStr + key + "@" + map.get(key) + "@@";
        }
        // The maps are cleared only after the image string is built, so a failed base64 step
        // cannot leave half-filled params.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("ext", getExt(imagepath));
        // Carries the same key@value format as the store preview upload, with the two trailing
        // characters removed.
        params.put("imgbyte", imgStr.substring(0, imgStr.length() - 2));
        LogUtils.e(TAG, "ext->" + getExt(imagepath));
        LogUtils.e(TAG, "imgbyte->" + imgStr.substring(0, imgStr.length() - 2));
        ProgressSubscriber<IMGEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<IMGEntity>() {
            @Override
            public void onNext(IMGEntity beans) {
                if (beans != null) {
                    // Only a 200 reply passes the image URL to the view and then deletes the local
                    // file. On any other outcome the file stays on disk.
                    if (beans.getErrcode() == 200) {
                        mvpView.onAddImageSuc(beans.getData().getImgArr().getPhone());
                        StringUtil.delImageFile(imagepath);
                    } else {
                        // A non-200 reply closes the progress and reports a fixed failure message.
                        // A null reply does nothing.
                        closeProgress();
                        mvpView.onAddImageFailuer("上传失败");
                    }
                }
            }
        }, context,true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network error only closes the progress; the view's failure callback is not
                // called.
                e.printStackTrace();
                closeProgress();
            }
        });
        // Unlike the other calls, the body is built with returnParamsNoEncryp, and the reply is
        // read directly as IMGEntity rather than decrypted.
        toSubscribe(movieService.saveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)), subscriber);
    }

    /**
     * Needs only the default params. On 200 the reply is decoded into a list of stores for the
     * view.
     */
    public void getSupportStore(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                String result = new EncryptionUtil().decryptall(beans);
                LogUtils.i(TAG,"获取支持门店->"+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errcode = object.getInt("errcode");
                    String errmsg = object.getString("errmsg");
                    if (errcode == 200) {
                        List<SupportStoreBean> supportStoreBeanList= returnLoginEntity(beans, SupportStoreBean.class);
                        mvpView.onGetSupportStoreSuc(supportStoreBeanList);
                    } else {
                        mvpView.onGetSupportStoreFailuer(errmsg, errcode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context,true);
        toSubscribe(movieService.getSupportStore(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);

    }

    /**
     * Loads an activity for editing. The operate_type string is passed through unchanged to the
     * editActivity endpoint.
     */
    public void getActivityDetail(String activity_id,String operate_type){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("activity_id",activity_id);
        params.put("operate_type",operate_type);
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity beans) {
                String result = new EncryptionUtil().decryptall(beans);
                LogUtils.i(TAG,"编辑信息->"+result);
                try {
                    JSONObject object = new JSONObject(result);
                    int errcode=  object.getInt("errcode");
                    String errmsg = object.getString("errmsg");

                    if(errcode==200){
                        EditActivityRspResult editActivityRspResult = returnEntity(beans,EditActivityRspResult.class);
                        mvpView.onGetActivityDetailSuc(editActivityRspResult.getData());
                    }else {
                        mvpView.onGetActivityDetailFailure(errmsg,errcode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, context,true);
        toSubscribe(movieService.editActivity(SpellParams(),returnParamsBody(params,paramsBody)),subscriber);
    }

    /**
     * Downloads the poster and adds it to the system gallery. An empty URL fails at once without
     * starting a download.
     */
    public void savePosterImage(final String url, final Activity activity){
        if(TextUtils.isEmpty(url)){
            mvpView.onSavePicFailure("图片地址不能为空！");
            return;
        }
        // The file name is the MD5 of the URL, so the same URL always maps to the same file under
        // SAVE_POSTER_PATH.
        final String imgSaveName = AppConstant.SAVE_POSTER_PATH + MD5Util.getMD5(url) +".jpg";
        // The false flag tells FileDownloader that the path is a file, not a directory. Only
        // completion is overridden, so a failed download produces no view callback.
        FileDownloader.getImpl().create(url).setPath(imgSaveName, false).setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400).setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                try {
                    // A NullPointerException here reports failure to the view. A
                    // FileNotFoundException is only printed, and the view gets no callback.
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), imgSaveName, null, null);//插入系统图库
                    mvpView.onSavePicSuc();
                } catch (NullPointerException e) {
                    mvpView.onSavePicFailure("图片保存失败");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Runs whichever way the insert went, asking the media scanner to index the
                // downloaded file.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imgSaveName)));
            }
        }).start();
    }



}
