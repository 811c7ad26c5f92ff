/*
 * Drives the activity settings screen: it loads the shop list and the current activity, edits or
 * stops an activity, uploads a poster image and checks VIP status, and pushes each result back
 * through mvpView. Every server request follows one pattern: it clears the inherited params and
 * paramsBody maps, calls defaultParams and adds its own keys. It then passes SpellParams() and
 * returnParamsBody(...) to a MovieService call wrapped in a ProgressSubscriber. getActInfo chains
 * into isVipExpiry from its callbacks. The date picker checks chosen start and end days against
 * the current time and against each other, and stores them on the view in seconds. Image upload
 * goes through xUtils instead: it posts a Base64 string and deletes the local file once the server
 * answers with code 200.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.IOUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActInfoResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManIsVipEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManActSetView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 *描述:可蛮活动设置
 */

public class KeManActSetPresenter extends BasePresenter<KeManActSetView> {

    /**
     * Retrofit-generated client used for every request except the image upload; it is built once
     * in the constructor.
     */
    private MovieService movieService;
    /**
     * Holds only the path most recently passed to upLoadImage, since each call overwrites it, and
     * delImageFile deletes whatever path it holds at that moment.
     */
    private String imageFilePath;
    /**
     * 60*60*24*30 = 2,592,000, which is thirty days expressed in seconds.
     */
    private final long ONE_MONTH = 60*60*24*30;


    /**
     * Creates the MovieService proxy from the shared AppClient Retrofit instance; BasePresenter
     * keeps the view and context that every callback below uses.
     */
    public KeManActSetPresenter(KeManActSetView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取店铺
     */
    public void getKemanStore() {
        // params and paramsBody are presenter-wide maps reused by every request, so each request
        // clears them first to avoid sending keys left over from an earlier call.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.shopList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // returnLoginEntity turns the encrypted reply into a list of StoreMessageEntity,
                // which goes to the view unchanged.
                List<StoreMessageEntity> smsList =   returnLoginEntity(encryptionEntity,StoreMessageEntity.class);
                mvpView.setStoreList(smsList);
            }
        }, context, true));
    }

    /**
     * 获取活动信息
     */
    public void getActInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Both ids are read from values saved through SharePreferenceUtil under "account_id" and
        // "shop_id", so the request uses whichever shop was last stored there.
        params.put("merchant_id", SharePreferenceUtil.getSaveString(context, "account_id"));
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getKeManActiveInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                KeManActInfoResult keManActInfoResult = returnEntity(encryptionEntity, KeManActInfoResult.class);
                // Only errcode 200 updates the view and starts the VIP check; any other code
                // leaves the view untouched and skips isVipExpiry.
                if(keManActInfoResult.getErrcode()== 200){
                    mvpView.setActInfo(keManActInfoResult.getData());
                    // The VIP check starts inside this callback, so its clearing of the shared
                    // maps happens only after this request's parameters were built.
                    isVipExpiry();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure still runs the VIP check, so VIP status is fetched even when
                // the activity info is not.
                ThrowableExtension.printStackTrace(e);
                isVipExpiry();
            }
        }));
    }


    /**
     * 停止（退出）活动
     */
    public void applyStopCurrentAct(String id) {
        params.clear();
        paramsBody.clear();

        defaultParams();
        // This overload sends the id under "kemm_id" to stopKemm and reports through stopSuccess;
        // the two-argument overload sends "id" plus a reason to stopCurrentAct and reports through
        // stopActSuccess.
        params.put("kemm_id", id);
        toSubscribe(movieService.stopKemm(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity  errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                if(errmsgEntity!=null){
                    if(errmsgEntity.getErrcode()==200){
                        mvpView.stopSuccess();
                    }

                    // The server message is shown for every non-null reply, success or not; for
                    // code 200 it follows stopSuccess.
                    mvpView.showToast(errmsgEntity.getErrmsg());
                }
            }
        }, context));
    }

    /**
     * 停止（退出）活动
     */
    public void applyStopCurrentAct(String id,String shop_reason) {
        params.clear();
        paramsBody.clear();

        defaultParams();
        params.put("id", id);
        // The shop_reason argument is sent under the "stop_reason" key.
        params.put("stop_reason", shop_reason);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.stopCurrentAct(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity  errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                // A null entity from returnErrmsgEntity produces no view call at all.
                if(errmsgEntity!=null){
                    if(errmsgEntity.getErrcode()==200){
                        mvpView.stopActSuccess();
                    }
                    mvpView.showToast(errmsgEntity.getErrmsg());
                }
            }
        }, context));
    }


    /**
     * 确定编辑活动
     */
    public void confirmActEdit(KeManActInfoEntity entity, String posterId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The times, shop_ids and id come straight from the entity, poster_id is passed
        // separately, and merchant_id is read from saved preferences.
        params.put("activity_start_time", entity.getActivity_start_time());
        params.put("activity_end_time", entity.getActivity_end_time());
        params.put("shop_ids", entity.getShop_ids());
        params.put("poster_id", posterId);
        params.put("id", entity.getId());
        params.put("merchant_id", SharePreferenceUtil.getSaveString(context, "account_id"));
        toSubscribe(movieService.editKeManActivity(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if(errmsgEntity!=null){
                    if(200 == errmsgEntity.getErrcode()){
                        mvpView.setOpenSuccess();
                    }else{
                        // Non-200 replies are shown with ToastUtil on the context rather than
                        // through mvpView.showToast.
                        ToastUtil.show(context, errmsgEntity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // On a network failure nothing reaches the view; the error is only printed.
                ThrowableExtension.printStackTrace(e);
            }
        }));
    }



    /**
     * 选择时间
     */
    public void showDatePickDialog(boolean isEdit, int selectFlag, TextView tvTime) {
        DatePickDialog dialog = new DatePickDialog(context);
        dialog.setYearLimt(2);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置初始日期
        if (TextUtils.isEmpty(tvTime.getText())) {
            // An empty field opens the dialog on the current date.
            dialog.setStartDate(new Date());
        } else {
            // "00:00" in the pattern is literal text, so parsing expects the field in the same
            // form that onSure writes; a ParseException is only printed, and no start date is set
            // on the dialog.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd 00:00");
            try {
                dialog.setStartDate(simpleDateFormat.parse(tvTime.getText().toString()));
            } catch (ParseException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // selectFlag 0 edits the start date; any other value edits the end date.
                if (selectFlag == 0) { //开始时间
                    // compareCurrentTime receives milliseconds, while compareDateIsOk and the
                    // view's start and end times work in seconds (getTime()/1000).
                    if (DateUtils.compareCurrentTime(date.getTime())) {
                        mvpView.showToast("开始时间不能早于当前时间");
                    }else if(!DateUtils.compareDateIsOk(date.getTime()/1000, mvpView.getEndTime())){
                        mvpView.showToast("开始时间不能晚于结束时间");
                    }else{
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd 00:00");
                        String dateText = simpleDateFormat.format(date);
                        // A new activity accepts the picked start as is; in edit mode the start
                        // must also pass compareDateIsOk against the stored start time, a check
                        // the message describes as allowing only an earlier start.
                        if(!isEdit){
                            tvTime.setText(dateText);
                            mvpView.setStartTime(date.getTime() / 1000);
                            // An end time of 0 means none is set yet, so a default end is derived
                            // as one month later plus one day: a start on day 10 of month M gives
                            // an end on day 11 of month M+1, stored in seconds and shown with the
                            // same pattern.
                            if(mvpView.getEndTime() == 0){
                                // setMonth changes the picked Date object itself, which is why the
                                // start time is stored before this line.
                                date.setMonth(date.getMonth()+1);

                                Calendar cal = new GregorianCalendar();
                                cal.setTime(date);
                                cal.add(Calendar.DAY_OF_MONTH, 1);//日期加一天
                                Date dd = cal.getTime();

                                mvpView.setEndTime(dd.getTime() / 1000);

                                String dateText1 = simpleDateFormat.format(dd);
                                mvpView.setEndTimeText(dateText1);
                            }
                        } else if(!DateUtils.compareDateIsOk(date.getTime()/1000, mvpView.getStartTime())){
                            mvpView.showToast("开始时间只能提前，不能延后");
                        } else {
                            tvTime.setText(dateText);
                            mvpView.setStartTime(date.getTime() / 1000);
                            // Same default end derivation as in the new-activity branch.
                            if(mvpView.getEndTime() == 0){
                                date.setMonth(date.getMonth()+1);

                                Calendar cal = new GregorianCalendar();
                                cal.setTime(date);
                                cal.add(Calendar.DAY_OF_MONTH, 1);//日期加一天
                                Date dd = cal.getTime();

                                mvpView.setEndTime(dd.getTime() / 1000);

                                String dateText1 = simpleDateFormat.format(dd);
                                mvpView.setEndTimeText(dateText1);
                            }

                        }

                    }
                } else { //结束时间
                    long time = date.getTime() / 1000;
                    long startTime = mvpView.getStartTime();
                    if (DateUtils.compareCurrentTime(date.getTime())) {
                        mvpView.showToast("结束时间不能早于当前时间");
                    } else if(!DateUtils.compareDateIsOk(mvpView.getStartTime(), date.getTime()/1000)) {
                        mvpView.showToast("结束时间不能早于开始时间");
                    }else{
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd 00:00");

                        // For the end date both the stored value and the text are the picked day
                        // plus one, so picking day 20 stores and shows day 21; the checks above
                        // test the picked day itself.
                        if(!isEdit){

                            Calendar cal = new GregorianCalendar();
                            cal.setTime(date);
                            cal.add(Calendar.DAY_OF_MONTH, 1);//日期加一天
                            Date dd = cal.getTime();


                            String dateText1 = simpleDateFormat.format(dd);
                            tvTime.setText(dateText1);
                            mvpView.setEndTime(dd.getTime()/1000);
                        }else if(!DateUtils.compareDateIsOk(mvpView.getEndTime(), date.getTime()/1000)){
                            mvpView.showToast("结束时间只能延后，不能提前");
                        }else{

                            Calendar cal = new GregorianCalendar();
                            cal.setTime(date);
                            cal.add(Calendar.DAY_OF_MONTH, 1);//日期加一天
                            Date dd = cal.getTime();


                            String dateText1 = simpleDateFormat.format(dd);
                            tvTime.setText(dateText1);
                            mvpView.setEndTime(dd.getTime()/1000);
                        }

                    }
                }
            }
        });
        //显示
        dialog.show();
    }


    /**
     * 上传图片
     */
    public void upLoadImage(String realFilePath){
        // Recorded here so that delImageFile can remove this file once the server returns code
        // 200.
        imageFilePath = realFilePath;
        Map<String,String> map = new HashMap<>();
        String image = pic2Base64(realFilePath);//调用base64方法
        // The Base64 image goes under the "phone" key and "thumbnail" is sent empty; imageUpLoad
        // flattens both into one string.
        map.put("phone",image);
        map.put("thumbnail","");
        imageUpLoad(map, getExt(realFilePath));
    }

    /**
     * Posts the flattened map together with ticket, version, device, system and shop fields
     * through xUtils, then gives the returned image source to the view.
     */
    public void imageUpLoad(Map<String,String> map, String ext){
        String m = "";//合成参数
        Set<String> ks = map.keySet();//获取所有的key
        //拼合
        //遍历
        for (String k : ks) {
            String v = map.get(k);//根据key获得value值
            // Each entry becomes key@value@@, and HashMap iteration fixes no order; for example,
            // phone=abc and thumbnail="" give "phone@abc@@thumbnail@@@" when taken in that order.
            String kv = k+"@"+v+"@@";//拼接参数值
            m=m+kv;//累计循环
        }
        // This RequestParams local hides the inherited params map, which the upload leaves
        // untouched.
        RequestParams params = new RequestParams("https://admin.merchant-upload.example/MerchantApp/Goodspic/saveKemmImagesTo");
        params.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        params.addParameter("version", StoreApplication.getInstance().getVersionName());
        params.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        params.addParameter("system","android");
        params.addParameter("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.addParameter("ext", ext);//图片后缀名
        // Drops the trailing "@@" of the last entry, so the example becomes
        // "phone@abc@@thumbnail@"; an empty map would make substring(0, -2) throw
        // StringIndexOutOfBoundsException.
        params.addParameter("imgbyte", m.substring(0, m.length() - 2));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // xUtils calls onFinished after success, error or cancel, so closeProgress runs
                // again there.
                mvpView.closeProgress();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    //解析数据
                    if(jsonObject.optInt("errcode")==200){
                        String imgSrc = jsonObject.optString("data");
                        mvpView.setImages(imgSrc);
                        // The local file is deleted only after code 200, and the boolean result is
                        // ignored.
                        delImageFile();
                    }
                } catch (JSONException e) {
                    // Invalid JSON clears the image on the view and shows a toast.
                    mvpView.setImages(null);
                    mvpView.showToast("结果解析失败");
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.show(context, "网络请求失败");
                mvpView.closeProgress();
                mvpView.setImages(null);
            }

            @Override
            public void onCancelled(CancelledException e) {
                // Cancel clears the image and, unlike onError, leaves closing the progress to
                // onFinished.
                mvpView.setImages(null);
            }

            @Override
            public void onFinished() {
                Log.i("Photo-","---onFinished");
                mvpView.closeProgress();
            }
        });
    }
    /**
     * Returns false without touching the disk when no path was recorded; otherwise it returns the
     * result of IOUtil.deleteFileOrDir.
     */
    private boolean delImageFile() {
        if (!TextUtils.isEmpty(imageFilePath)) {
            return IOUtil.deleteFileOrDir(new File(imageFilePath));
        }
        return false;
    }

    /**
     * 是否会员过期
     */
    public void isVipExpiry() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.isVipExpiry(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The reply is read with returnErrmsgEntity into KeManIsVipEntity; on code 200 the
                // is_vip_service value from its data goes to setIsVip.
                KeManIsVipEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, KeManIsVipEntity.class);
                if(errmsgEntity.getErrcode()==200){
                    mvpView.setIsVip(errmsgEntity.getData().getIs_vip_service());
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // Failures are only printed, and the view's VIP state stays as it was.
                ThrowableExtension.printStackTrace(e);
            }
        }));
    }

}
