/*
 * Presenter for the merchant's paster-settings screen, holding the network, media and dialog logic
 * that its view calls into. Each server call clears and refills the inherited params and
 * paramsBody maps, sends them through the Retrofit MovieService, and decodes the EncryptionEntity
 * reply into a typed entity before calling back into mvpView. Image upload takes a separate xUtils
 * HTTP path whose reply may or may not be encrypted. Voice upload sends a multipart file, and
 * local playback shares one MediaPlayer field whose null state means "idle". Helpers build
 * confirmation dialogs for switch toggles, convert settings lists to JSON, and format demand tags
 * and voice-length placeholders.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.PasterCallDemandAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CallMealUrlEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UpLoadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.UploadMp3Entity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ZhuoTieSetView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.tagLayout.TagInfo;

public class ZhuoTieSetPresenter extends BasePresenter<ZhuoTieSetView> {

    /**
     * The dialog currently on screen, kept so that a new showNoticeDialog call can dismiss and
     * replace it instead of stacking a second one.
     */
    private CommonDialog noticeDialog;

    //录音播放器
    private MediaPlayer mMediaPlayer;

    public ZhuoTieSetPresenter(ZhuoTieSetView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * Built once per presenter from the shared Retrofit instance when the object is created; every
     * request method below goes through this proxy.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);


    /**
     * 获取卓贴详情
     */
    public void getZhuoTieSettings() {
        // params and paramsBody are presenter-wide maps reused by every request, so they are
        // emptied first to keep keys from an earlier call out of this one; defaultParams() then
        // runs before the shop id is added.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getZhuoTieSettings(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        // The decrypted text is used only for the log line below; the entity
                        // itself is decoded separately by returnErrmsgEntity.
                        String result = new EncryptionUtil().decryptall(o);

                        LogUtils.i("ZhuoTie", "海报模板列表返回--》" + result);

                        ZhuoTieSetEntity zhuoTieSetEntity = returnErrmsgEntity(o, ZhuoTieSetEntity.class);

                        // A null entity means the reply could not be turned into a
                        // ZhuoTieSetEntity, and the view is reset to its default state, the same
                        // as on a network failure.
                        if (zhuoTieSetEntity != null) {
                            // Both 200 and 57000 are treated as success, so either code fills the
                            // switches and the detail fields from the same data bean.
                            if (zhuoTieSetEntity.getErrcode() == 200 || zhuoTieSetEntity.getErrcode() == 57000) {
                                mvpView.settingSwitch(zhuoTieSetEntity.getData());
                                mvpView.setZhuoTieInfo(zhuoTieSetEntity.getData());
                            } else {
                                mvpView.showToast(zhuoTieSetEntity.getErrmsg());
                            }
                        } else {
                            //错误dialog
                            mvpView.setDefaultStatus();
                        }

                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        // A network failure does not leave the screen half-filled; the view falls
                        // back to its default status.
                        mvpView.setDefaultStatus();
                    }
                }));
    }


    /**
     * 提交卓贴设置
     */
    public void submitZhuoTieSettings(ZhuoTieSetEntity.DataBean dataEntity) {
        // Same reset-then-fill sequence as the load call; every editable field of the data bean is
        // copied into params under the key the server expects.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id", dataEntity.getId());
        params.put("wifi_name", dataEntity.getWifi_name());
        params.put("wifi_pass", dataEntity.getWifi_pass());
        params.put("pay_switch", dataEntity.getPay_switch());
        params.put("pay_type", dataEntity.getPay_type());

        params.put("wx_qr_img", dataEntity.getWx_qr_img());
        params.put("zfb_qr_img", dataEntity.getZfb_qr_img());
        params.put("card_switch", dataEntity.getCard_switch());
        params.put("zfb_qr_url", dataEntity.getZfb_qr_url());
        params.put("wx_qr_url", dataEntity.getWx_qr_url());
        params.put("announcement", dataEntity.getAnnouncement());

        // Both converters change the bean's own lists in place (removing empty banners and null
        // goods), so the entity held by the caller is altered by a submit.
        params.put("banner_list", convertToJson(dataEntity.getBanner_list()));
        params.put("goods_list", convertGoodsToJson(dataEntity.getGoods_list()));
        params.put("mer_goods_switch", dataEntity.getMer_goods_switch());
        // The key is call_meal_switch while the value comes from getMeal_switch, so renaming
        // either side changes what the server receives.
        params.put("call_meal_switch", dataEntity.getMeal_switch());
        params.put("integral_switch", dataEntity.getIntegral_switch());
        params.put("meal_qr_url", dataEntity.getMeal_qr_url());
        params.put("easy_img_switch", dataEntity.getEasy_img_switch());

        params.put("boss_said_switch", dataEntity.getBoss_said_switch());
        params.put("record_link_url", dataEntity.getRecord_link_url());
        params.put("other_qr_url", dataEntity.getOther_qr_url());
        params.put("other_qr_img", dataEntity.getOther_qr_img());
        params.put("evaluate_switch", dataEntity.getEvaluate_switch());

        params.put("record_length", dataEntity.getRecord_length());
        params.put("record_uptime", dataEntity.getRecord_uptime());
        params.put("call_switch", dataEntity.getCall_switch());
        params.put("quick_call_content", dataEntity.getQuick_call_content());
        params.put("meal_type", dataEntity.getMeal_type());

        params.put("quick_call_time", dataEntity.getQuick_call_time());
        params.put("wx_set", dataEntity.getWx_set());
        params.put("zfb_set", dataEntity.getZfb_set());
        // The shop id comes from saved preferences rather than from the bean, just as in the load
        // request.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        toSubscribe(movieService.editZhuoTieSettings(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        ErrmsgEntity errorEntity = returnErrmsgEntity(o, ErrmsgEntity.class);
                        // Only 200 counts as success here, unlike the load call which also accepts
                        // 57000; either way the server message is shown as a toast afterwards.
                        if (errorEntity.getErrcode() == 200) {
                            //跳转到详情
                            mvpView.submitSuccess();
                        }
                        mvpView.showToast(errorEntity.getErrmsg());

                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // On network failure the error is only printed; the view gets no callback
                        // and keeps its current state.
                        ThrowableExtension.printStackTrace(e);
                    }
                }));
    }

    /**
     * list 转json
     */
    private Object convertGoodsToJson(List<ZhuoTieSetEntity.DataBean.GoodsListBean> goods_list) {
        // A null or empty list yields null, which is what gets put under goods_list.
        if (goods_list != null && goods_list.size() > 0) {
            List<ZhuoTieSetEntity.DataBean.GoodsListBean> delList = new ArrayList<>();
            // removeAll with a one-element list holding null strips every null entry, so the JSON
            // array contains only real goods beans.
            delList.add(null);
            goods_list.removeAll(delList);

            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(goods_list);
            return jsonArray.toString();
        }
        return null;
    }

    private String convertToJson(List<ZhuoTieSetEntity.DataBean.BannerListBean> banner_list) {
        // Only a non-empty list takes this branch; a null or empty list falls through to the Gson
        // call at the end.
        if (banner_list != null && banner_list.size() > 0) {

            //如果有 add图片就不上传
            Iterator<ZhuoTieSetEntity.DataBean.BannerListBean> iterator = banner_list.iterator();
            while (iterator.hasNext()) {
                // Banners without an image address are dropped before conversion, so placeholder
                // entries never reach the server.
                if (TextUtils.isEmpty(iterator.next().getImage())) {
                    iterator.remove();
                }
            }

            List<String> list = new ArrayList<>();
            //如果id不等于0就传id 否则传地址
            for (ZhuoTieSetEntity.DataBean.BannerListBean bannerListBean : banner_list) {
                // A banner whose id is not the string "0" is sent by id; one with id "0" is sent
                // by its image address. For example, ids "5" and "0" with images "a.jpg" and
                // "b.png" become ["5","b.png"].
                if (!"0".equals(bannerListBean.getIdX())) {
                    list.add(bannerListBean.getIdX());
                } else {
                    list.add(bannerListBean.getImage());
                }
            }

            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(list);
            LogUtils.i("ZhuoTie", jsonArray.toString());
            return jsonArray.toString();
        }

        // Reached only with a null or empty list, so Gson produces "null" or "[]" respectively.
        Gson gson = new Gson();
        return gson.toJson(banner_list);
    }

    /*************************************上传图片***************************************/

    public void upLoadImage(String path) {
        // LinkedHashMap keeps insertion order, so the base64 image is always the first pair joined
        // into imgbyte and the empty thumbnail comes second.
        Map<String, String> data = new LinkedHashMap<>();
        String base64 = pic2Base64(path);
        data.put("phone", base64);
        data.put("thumbnail", "");

        // The server's reply for this upload is read back under the same "phone" key in
        // getImageUploadResult.
        imageUpLoad(data, getExt(path));
    }


    public void imageUpLoad(Map<String, String> data, String mExt) {
        Log.i("Photo", "---result:" + data.size());
        // Concatenating onto a null String starts the text with "null". For data {phone=B,
        // thumbnail=""} the loop builds "nullphone@B@@thumbnail@@@", and the substring(4, length -
        // 2) below turns it into "phone@B@@thumbnail@".
        String imgbyte = null;
        for (String key : data.keySet()) {
            String path = data.get(key);
            // Each entry becomes key@value followed by the "@@" pair separator, so the server
            // receives key-value pairs split by "@" and "@@".
            String car = key + "@" + path + "@@";
            imgbyte += car;
        }

        // This request bypasses the Retrofit service and its params maps and adds its own ticket,
        // version, device id, system and file extension fields.
        RequestParams params = new RequestParams("https://admin.merchant.example/MerchantApp/GwSet/saveImages");
        params.addParameter("ticket", SharePreferenceUtil.getString(context, "ticket"));
        params.addParameter("version", StoreApplication.getInstance().getVersionName());
        params.addParameter("deviceid", StoreApplication.getInstance().getDeviceId_2());
        Log.i("Photo", "deviceid:" + StoreApplication.getInstance().getDeviceId_2());
        params.addParameter("system", "android");
        params.addParameter("ext", mExt);
        //去掉开头的 "null" 和结尾的 "@@"
        params.addParameter("imgbyte", imgbyte.substring(4, imgbyte.length() - 2));

        // closeProgress is called both here and in onFinished, so the progress view is closed
        // after a success and also after an error or cancel.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i("Photo-", "---result:" + result);
                mvpView.closeProgress();

                // The reply is checked for the substring "encrypt"; if present it is treated as an
                // EncryptionEntity and decrypted first, otherwise the raw text is parsed directly.
                if (!result.contains("encrypt")) {
                    getImageUploadResult(result);
                } else {
                    EncryptionEntity entity = JsonUtil.json2Bean(result, EncryptionEntity.class);
                    String resultAll = new EncryptionUtil().decryptall(entity);
                    getImageUploadResult(resultAll);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("Photo-", "---onError:" + ex.getMessage());
                // A failed request only shows a generic toast; mvpView.imageResult is not called.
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
     * 获取 上传图片的结果
     *
     * @param result
     */
    private void getImageUploadResult(String result) {
        UpLoadImageEntity image = JsonUtil.json2Bean(result, UpLoadImageEntity.class);

        // The errcode string is parsed to an int before the success check, so a non-numeric
        // errcode throws here before any branch runs.
        int errorCode = Integer.valueOf(image.getErrcode());
        // On 200 the uploaded image address is read from imgArr under the same "phone" key used in
        // upLoadImage; any other code shows the server's errmsg as a toast.
        if (image.getErrcode().equals("200")) {
            //服务器返回图片地址
            String imgUrl = image.getData().getImgArr().getPhone();
            mvpView.imageResult(imgUrl);
        }else if (errorCode == 401 || errorCode == 402
                || errorCode == 403 ||
                errorCode == 404 || errorCode == 407) {
            ToastUtil.show(context, image.getErrmsg());
        } else {
            ToastUtil.show(context, image.getErrmsg());
        }
    }


    /**
     * 上传语音
     */
    public void uploadVoiceFile(String path) {
        // Both guards stop before any request is built, so an empty path or a missing file never
        // reaches the server.
        if (TextUtils.isEmpty(path)) {
            mvpView.showToast("音频文件路径为空");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            mvpView.showToast("音频文件不存在");
            return;
        }

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
        mmr.setDataSource(path);//用本地文件初始化MediaMetadataRetriever对象
        // The duration is read from the local file in milliseconds as a String, and it is final so
        // the success callback can pass it to the view unchanged.
        final String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        // The text fields go through the usual params body while the audio goes as a separate
        // multipart part.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form field name "record" and the file's own name are what the server sees for the
        // upload.
        MultipartBody.Part body = MultipartBody.Part.createFormData("record", file.getName(), requestFile);

        toSubscribe(movieService.uploadZhuotieVoice(SpellParams(), returnParamsBody(params, paramsBody), body),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        UploadMp3Entity uploadEntity = returnErrmsgEntity(o, UploadMp3Entity.class);
                        if (uploadEntity.getErrcode() == 200) {
                            // The view gets both the server's reply and the locally measured
                            // duration; on a non-200 code only the errmsg is shown.
                            mvpView.upLoadVoiceSuccess(uploadEntity, duration);
                        } else {
                            mvpView.showToast(uploadEntity.getErrmsg());
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }));
    }

    /**
     * 播放语音(录音文件 和播放文件用的是同一个mediaplayer, 所以需要根据状态先将其释放掉)
     *
     * @param filePath 录音文件的路径
     * @param animView 播放动画的控件
     */
    public void playVoice(String filePath, ImageView animView) {
        // Acts as a toggle: with no player it starts one; with a player that is playing it stops
        // it; a player that exists but is not playing is left as is.
        if (mMediaPlayer == null) {
            startPlaying(filePath, animView);
        } else {
            if (mMediaPlayer.isPlaying()) {
                stopPlaying(animView);
            }
        }
    }

    /**
     * 停止播放音频
     *
     * @param animView 播放动画控件
     */
    private void stopPlaying(ImageView animView) {
        // The cast needs the view to be showing an AnimationDrawable, which startPlaying's
        // prepared listener sets before playback begins.
        AnimationDrawable drawable = (AnimationDrawable) animView.getDrawable();
        drawable.stop();
        animView.setImageResource(R.mipmap.z_table_talk_3_icon);

        // stop, reset and release run in that order on the shared player, and the field is then
        // set to null so the next playVoice call creates a new one.
        mMediaPlayer.stop();
        //release方法后，播放器会把播放器占有的所有资源释放出来(内存，解码库等)，包括会占用较多内存的预缓冲怕区，并不会释放播放器本身(MediaPlayer这个类相关的物理变量)．
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
    }

    /**
     * 播放音频
     *
     * @param filePath    播放文件的路径
     * @param imageViewBg 播放显示的动画
     */
    private void startPlaying(String filePath, final ImageView imageViewBg) {
        // The new player is stored in the shared field at once, which is what playVoice checks to
        // decide between starting and stopping.
        mMediaPlayer = new MediaPlayer();
        // With an empty path no data source or listeners are set on the player.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                mMediaPlayer.setDataSource(filePath);
                mMediaPlayer.prepare();

                //设置监听器
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The animated drawable is set and started at the same moment the player
                        // starts, so the animation matches playback.
                        imageViewBg.setImageResource(R.drawable.play_voice_anim);
                        AnimationDrawable drawable = (AnimationDrawable) imageViewBg.getDrawable();
                        drawable.start();
                        mMediaPlayer.start();
                    }
                });
            } catch (IOException e) {
                // A failed setDataSource or prepare is only logged; the player keeps its place in
                // the field.
                Log.e("sound", "prepare() failed");
            }

            // When playback ends on its own, the same stop path runs, restoring the static icon
            // and freeing the player.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying(imageViewBg);
                }
            });
        }
    }


    /**
     * 显示提示弹出框
     *
     * @param switchFlag
     * @param switchState
     */
    public void showNoticeDialog(final int switchFlag, final boolean switchState) {
        // Any earlier dialog is dismissed and dropped before a new one is built, so at most one
        // notice dialog is held.
        if (noticeDialog != null) {
            if (noticeDialog.isShowing()) {
                noticeDialog.dismiss();
            }
            noticeDialog = null;
        }
        // OK passes switchState through unchanged, while Cancel passes the opposite value so the
        // view can put the toggle back to its previous position.
        noticeDialog = CommonDialog.createDialog(context, true, false, true, true)
                .setTextOk("确定")
                .setTextCancel("取消")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        //将状态改为对应的 true
                        mvpView.switchSetState(switchFlag, switchState);
                    }

                    @Override
                    public void onCancelCallback() {
                        //还原按钮的值 传入相反状态

                        mvpView.switchSetState(switchFlag, !switchState);
                    }
                });
        // With back-press and outside touches disabled, the dialog can only end through OK or
        // Cancel, so one of the two callbacks always decides the switch state.
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.setTitleMediate(switchNotice(switchFlag, switchState));
        noticeDialog.show();
    }


    /**
     * 切换显示内容
     *
     * @param switchFlag  1顾客买单  2收款 3充值服务
     * @param switchState
     */
    private String switchNotice(int switchFlag, boolean switchState) {
        // A flag outside 1 to 18 matches no case and returns this empty string as the dialog
        // title.
        String content = "";
        // Flags 5, 6, 7, 14, 15, 16 and 18 return one fixed message whatever switchState is; every
        // other flag picks between two messages by switchState.
        switch (switchFlag) {
            case 1:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u4e70\u5355\u670d\u52a1\u5417\uff1f" :
                        "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u4e70\u5355\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u4e70\u5355\u670d\u52a1";
                break;
            case 2:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u5e73\u53f0\u6536\u6b3e\u670d\u52a1\u5417?" :
                        "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u5176\u5b83\u6536\u6b3e\u670d\u52a1\u5417\uff1f";
                break;
            case 3:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u5145\u503c\u670d\u52a1\u5417?" :
                        "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u5145\u503c\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u5145\u503c\u670d\u52a1";
                break;
            case 4:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u5e73\u53f0\u6536\u6b3e\u670d\u52a1\u5417\uff1f" :
                        "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u5176\u5b83\u6536\u6b3e\u670d\u52a1\u5417";
                break;
            case 5:
                content = "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u5e7f\u544a\u56fe\u7247\u5417\uff1f";
                break;
            case 6:
                content = "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u652f\u4ed8\u5b9d\u4e2a\u4eba\u6536\u6b3e\u56fe\u7247\u5417\uff1f";
                break;
            case 7:
                content = "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u5fae\u4fe1\u4e2a\u4eba\u6536\u6b3e\u56fe\u7247\u5417\uff1f";
                break;
            case 8:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u79ef\u5206\u670d\u52a1\u5417?"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u79ef\u5206\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u79ef\u5206\u670d\u52a1";
                break;
            case 9:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u79ef\u5206\u670d\u52a1\u5417?"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u63a8\u8350\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u63a8\u8350\u670d\u52a1";
                break;
            case 10:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u70b9\u5355\u670d\u52a1\u5417?"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u70b9\u5355\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u70b9\u5355\u670d\u52a1";
                break;
            case 11:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u7528\u6237\u8bc4\u4ef7\u670d\u52a1\u5417?"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u7528\u6237\u8bc4\u4ef7\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u7528\u6237\u8bc4\u8bba\u670d\u52a1";
                break;
            case 12:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u8da3\u73a9\u670d\u52a1\u5417?"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u8da3\u73a9\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u8da3\u73a9\u670d\u52a1";
                break;
            case 13:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u8001\u677f\u8bf4\u670d\u52a1\u5417?"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u8001\u677f\u8bf4\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u8001\u677f\u8bf4\u670d\u52a1";
                break;
            case 14:
                content = "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u8be5\u5546\u54c1\u5417\uff1f";
                break;
            case 15:
                content = "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u6536\u6b3e\u56fe\u7247\u5417\uff1f";
                break;
            case 16:
                content = "\u60a8\u786e\u5b9a\u5220\u9664\u8bed\u97f3\u5417\uff1f";
                break;
            case 17:
                content = switchState ? "\u60a8\u786e\u5b9a\u8981\u5f00\u542f\u5feb\u6377\u547c\u53eb\u670d\u52a1\u5417\uff1f"
                        : "\u60a8\u786e\u5b9a\u8981\u5173\u95ed\u547c\u53eb\u670d\u52a1\u5417?\u5982\u679c\u5173\u95ed\uff0c\u987e\u5ba2\u5728\u626b\u63cf\u670d\u52a1\u8d34\u65f6\u5219\u5c06\u4e0d\u4f1a\u518d\u770b\u5230\u547c\u53eb\u670d\u52a1";
                break;
            case 18:
                content = "\u60a8\u786e\u5b9a\u8981\u5220\u9664\u5feb\u6377\u547c\u53eb\u5185\u5bb9\u5417\uff1f";
                break;
        }

        return content;
    }


    public int getVoiceLevel(int maxLevel, double mVoiceValue) {
        // Scales the value against 32768 and adds 1 before truncating, e.g. maxLevel 7 and value
        // 16384 give 7 * 0.5 + 1 = 4.5, returned as 4; a value of 0 gives level 1.
        return (int) (maxLevel * mVoiceValue / 32768.0 + 1.0);
    }


    /**
     * 获取录音的长度
     *
     * @param filePath 播放文件的路径
     * @param btn      播放按钮
     */
    public void getVoiceLength(String filePath, final TextView btn, final TextView recordTime) {
        try {
            final MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // getDuration is in milliseconds and integer division drops the remainder, so
                    // a 4500 ms recording shows as "4'" and gets four placeholder spaces.
                    int duration = mediaPlayer.getDuration() / 1000;
                    recordTime.setText(String.format("%d'", duration));
                    btn.setText(getVoiceBtnPlace(duration));
                }
            });
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    public String getVoiceBtnPlace(int length) {
        //空格的长度
        StringBuilder placeStr = new StringBuilder();
        // One space is added per second, and the check runs after each append, so the result is
        // capped at 52 spaces; a length of 10 gives 10 spaces, a length of 100 gives 52, and 0 or
        // less gives an empty string.
        for (int i = 0; i < length; i++) {
            placeStr.append(" ");
            if (i > 50) {
                break;
            }
        }

        return placeStr.toString();
    }

    /**
     * 初始化标签
     *
     * @param demandList
     */
    public void setCallDemandList(PasterCallDemandAdapter pasterAdapter, String demandList) {
        if (!TextUtils.isEmpty(demandList)) {
            // Nothing happens for an empty or null string, so the adapter keeps its old list in
            // that case.
            String[] split = demandList.split(",");
            List<TagInfo> tagInfoList = new ArrayList<>();
            // Splitting a string made only of commas, such as ",", gives an empty array because
            // trailing empty strings are dropped; the else branch then adds the whole input as one
            // tag.
            if (split.length >= 1) {
                for (String item : split) {
                    tagInfoList.add(new TagInfo(false, item));
                }
            } else {
                tagInfoList.add(new TagInfo(false, demandList));
            }
            //设置数据
            pasterAdapter.setDemandList(tagInfoList);
            pasterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The list must not be null; tag texts are joined with commas in list order, e.g. tags "A" and
     * "B" become "A,B".
     */
    public String getDemandStr(List<TagInfo> demandList) {
        StringBuilder contentStr = new StringBuilder();
        for (int i = 0; i < demandList.size(); i++) {
            TagInfo tagInfo = demandList.get(i);
            contentStr.append(tagInfo.getText()).append(",");
        }
        // An empty list leaves the builder empty, and this early return avoids a substring with a
        // negative end index.
        if (contentStr.length() == 0) {
            return "";
        }
        // Drops the single trailing comma appended after the last tag.
        return contentStr.substring(0, contentStr.length() - 1);
    }

    /**
     * 获取点餐地址
     */
    public void getOrderApplyUrl() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getCallMealUrl(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity o) {
                        CallMealUrlEntity mealUrl = returnErrmsgEntity(o, CallMealUrlEntity.class);
                        // errcode is compared as the string "200" here, so only an exact text
                        // match shows the meal preview; anything else shows the server message.
                        if ("200".equals(mealUrl.getErrcode())) {
                            mvpView.showMealPreView(mealUrl.getData());
                        } else {
                            mvpView.showToast(mealUrl.getErrmsg());
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }));
    }
}
