/*
 * Drives the table-sticker service settings screen: it loads and submits per-service settings,
 * uploads images and recorded voice files, shows confirmation dialogs for switches and deletions,
 * and plays voice clips. Each network method clears the inherited params and paramsBody maps,
 * calls defaultParams, adds its own keys and passes the built request to toSubscribe with a
 * ProgressSubscriber whose callbacks report back through mvpView. Because those maps are shared,
 * one request must be fully built before another method clears them. Playback state lives in
 * mMediaPlayer, which playVoice toggles between startPlaying and stopPlaying, and noticeDialog
 * holds the single confirmation dialog.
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
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.common.util.IOUtil;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.PasterCallDemandAdapter;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.IMGEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.UploadMp3Entity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.NewTableStickSettingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.tagLayout.TagInfo;

public class NewTableStickSettingPresent extends BasePresenter<NewTableStickSettingView> {
    /**
     * Retrofit service created once in the constructor and used by every request method here.
     */
    private MovieService movieService;
    /**
     * Non-null only between startPlaying and stopPlaying; playVoice uses this to decide whether to
     * start or stop.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * At most one dialog is kept; both showNoticeDialog overloads dismiss and drop the old one
     * before building a new one.
     */
    private CommonDialog noticeDialog;

    public NewTableStickSettingPresent(NewTableStickSettingView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取服务设置
     */
    public void getZhuoTieSettings(int paramsId) {
        // Both maps are shared with other requests, so they are emptied first to keep earlier keys
        // out of this request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop id comes from saved preferences and goes with the service id into the request
        // body.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("service_id", paramsId);
        LogUtils.i("Shang", "服务设置情况请求参数:" + params.toString());
        toSubscribe(movieService.getServicePasterOneSet(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        LogUtils.i("Shang", "服务设置情况返回--》" + new EncryptionUtil().decryptall(result));
                        NewZhuoTieSetResult entity = returnEntity(result, NewZhuoTieSetResult.class);
                        // Errcode 200 hands the data to the view, any other code shows the server
                        // message, and an unreadable (null) result makes the view fall back to its
                        // default state.
                        if (entity != null) {
                            if (entity.getErrcode() == 200) {
                                mvpView.setZhuoTieInfo(entity.getData());
                            } else {
                                mvpView.showToast(entity.getErrmsg());
                            }
                        } else {
                            mvpView.setDefaultStatus();
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A network failure resets the view the same way as a null result, so the
                        // screen is never left half-filled.
                        mvpView.setDefaultStatus();
                    }
                }));
    }

    /**
     * 上传
     */
    public void upLoadImage(String path) {
        LogUtils.i("Shang", "图片地址-》" + path);
        // An empty path stops here with a toast, before any encoding or request is attempted.
        if (TextUtils.isEmpty(path)) {
            mvpView.showToast("图片文件路径为空");
            return;
        }
        // LinkedHashMap keeps insertion order, so the phone entry always comes before the
        // thumbnail entry in the built string.
        Map<String, String> paramsss = new LinkedHashMap<>();
        paramsss.put("phone", pic2Base64(path));
        paramsss.put("thumbnail", "");

        String imgbyte = "";
        // Each entry is written as key@value@@; for a pic2Base64 result of "AB" the loop yields
        // "phone@AB@@thumbnail@@@".
        for (String k : paramsss.keySet()) {
            String imgTemp = k + "@" + paramsss.get(k) + "@@";
            imgbyte += imgTemp;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("ext", getExt(path));
        // Dropping the last two characters removes the trailing @@, so the example above is sent
        // as "phone@AB@@thumbnail@".
        params.put("imgbyte", imgbyte.substring(0, imgbyte.length() - 2));
        LogUtils.i("Shang", "ext->" + getExt(path));
        LogUtils.i("Shang", "imgbyte->" + imgbyte.substring(0, imgbyte.length() - 2));
        toSubscribe(movieService.saveImages(SpellParams(), returnParamsNoEncryp(params, paramsBody)),
                new ProgressSubscriber<IMGEntity>(new SubscriberOnNextListener<IMGEntity>() {
                    @Override
                    public void onNext(IMGEntity entity) {
                        if (entity != null) {
                            // On errcode 200 the returned phone image value goes to the view and
                            // the local file at path is deleted; any other code closes the
                            // progress display and reports failure. A null entity does nothing.
                            if (entity.getErrcode() == 200) {
                                mvpView.showToast("上传成功");
                                mvpView.imageResult(entity.getData().getImgArr().getPhone());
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
                        // Network errors only close the progress display; no message is shown to
                        // the user.
                        closeProgress();
                    }
                }));
    }

    /**
     * 上传图片之后删除图片
     */
    private boolean delImageFile(String name) {
        LogUtils.i("Shang", "删除图片地址-》" + name);
        // An empty name returns false without touching the file system; otherwise the result is
        // whatever deleteFileOrDir reports.
        if (!TextUtils.isEmpty(name)) {
            File file = new File(name);
            return IOUtil.deleteFileOrDir(file);
        }
        return false;
    }

    /**
     * 开关弹窗通知  带有提示语句
     */
    public void showNoticeDialog(int flag, boolean newFlag, String tip) {
        // Dismiss and drop any existing dialog first so two confirmations can never be stacked.
        if (noticeDialog != null) {
            if (noticeDialog.isShowing())
                noticeDialog.dismiss();
            noticeDialog = null;
        }
        // The fourth flag passed to createDialog follows whether the caller supplied a tip.
        noticeDialog = CommonDialog.createDialog(context, true, false, TextUtils.isEmpty(tip), true)
                .setTextOk("确定").setTextCancel("取消")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Flag 19 shows the dialog without changing any switch state on either
                        // button.
                        if (19 != flag) {
                            mvpView.switchSetState(flag, newFlag);
                        }
                    }

                    @Override
                    public void onCancelCallback() {
                        if (19 != flag) {
                            // Cancel reports the opposite of newFlag so the view can put the
                            // switch back where it was.
                            mvpView.switchSetState(flag, !newFlag);
                        }
                    }
                });
        // The dialog cannot be dismissed by back or by touching outside, so one of the two
        // callbacks always decides the switch state.
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        // The title text comes from switchNotice; only flag 19 keeps the caller's tip, the other
        // known flags replace it.
        noticeDialog.setTitleMediate(switchNotice(flag, newFlag, tip));
        noticeDialog.show();
    }

    /**
     * 开关弹窗通知  没有提示语句
     */
    public void showNoticeDialog(int flag, boolean newFlag) {
        if (noticeDialog != null) {
            if (noticeDialog.isShowing())
                noticeDialog.dismiss();
            noticeDialog = null;
        }
        // Same flow as the overload with a tip, but every flag, including 19, drives
        // switchSetState.
        noticeDialog = CommonDialog.createDialog(context, true, false, true, true)
                .setTextOk("确定").setTextCancel("取消")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // OK confirms the new state the user just chose.
                        mvpView.switchSetState(flag, newFlag);
                    }

                    @Override
                    public void onCancelCallback() {
                        // Cancel sends !newFlag so the view undoes the switch the user just
                        // flipped.
                        mvpView.switchSetState(flag, !newFlag);
                    }
                });
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        // With a null tip, flag 19 yields a null title here, since switchNotice returns the tip
        // unchanged for that flag.
        noticeDialog.setTitleMediate(switchNotice(flag, newFlag, null));
        noticeDialog.show();
    }

    /**
     * 弹窗通知语句
     */
    private String switchNotice(int flag, boolean newFlag, String tip) {
        // Maps a flag to its confirmation text; switch flags choose an enable or disable wording
        // from newFlag, deletion flags ignore newFlag, and unknown flags give an empty string.
        switch (flag) {
            case 1:
                if (newFlag)
                    tip = "您确定要开启买单服务吗？";
                else
                    tip = "您确定要关闭买单服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到买单服务";
                break;
            case 2:
                if (newFlag)
                    tip = "您确定要开启店立方收款服务吗?";
                else
                    tip = "您确定要开启其它收款服务吗？";
                break;
            case 3:
                if (newFlag)
                    tip = "您确定要开启充值服务吗?";
                else
                    tip = "您确定要关闭充值服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到充值服务";
                break;
            case 4:
                if (newFlag)
                    tip = "您确定要开启店立方收款服务吗？";
                else
                    tip = "您确定要开启其它收款服务吗";
                break;
            case 5:
                tip = "您确定要删除此广告图吗？";
                break;
            case 6:
                tip = "您确定要删除支付宝个人收款图片吗？";
                break;
            case 7:
                tip = "您确定要删除微信个人收款图片吗？";
                break;
            case 8:
                if (newFlag)
                    tip = "您确定要开启积分服务吗?";
                else
                    tip = "您确定要关闭积分服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到积分服务";
                break;
            case 9:
                if (newFlag)
                    tip = "您确定要开启推荐服务吗?";
                else
                    tip = "您确定要关闭推荐服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到推荐服务";
                break;
            case 10:
                if (newFlag)
                    tip = "您确定要开启点单服务吗?";
                else
                    tip = "您确定要关闭点单服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到点单服务";
                break;
            case 11:
                if (newFlag) {
                    tip = "您确定要开启用户评价服务吗?";
                } else {
                    tip = "您确定要关闭用户评价服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到用户评论服务";
                }
                break;
            case 12:
                if (newFlag) {
                    tip = "您确定要开启趣玩服务吗?";
                } else {
                    tip = "您确定要关闭趣玩服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到趣玩服务";
                }
                break;
            case 13:
                if (newFlag) {
                    tip = "您确定要开启老板说服务吗?";
                } else {
                    tip = "您确定要关闭老板说服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到老板说服务";
                }
                break;
            case 14:
                tip = "您确定要删除此推荐商品吗？";
                break;
            case 15:
                tip = "您确定要删除收款图片吗？";
                break;
            case 16:
                tip = "您确定删除语音吗？";
                break;
            case 17:
                if (newFlag) {
                    tip = "您确定要开启快捷呼叫服务吗？";
                } else {
                    tip = "您确定要关闭呼叫服务吗?如果关闭，顾客在扫描服务贴时则将不会再看到呼叫服务";
                }
                break;
            case 18:
                tip = "您确定要删除快捷呼叫内容吗？";
                break;
            case 19:
                // Flag 19 leaves tip as passed in, which is how the caller's own text reaches the
                // dialog.
                break;
            case 20:
                if (newFlag) {
                    tip = "您确定要开启自助发票服务吗？";
                } else {
                    tip = "您确定要关闭自助发票服务吗？如果关闭,顾客在扫描服务贴时则将不会再看到自助发票服务";
                }
                break;
            default:
                // Any flag not listed ends up with an empty message rather than the caller's tip.
                tip = "";
                break;
        }
        return tip;
    }

    /**
     * 设置其它项数据
     */
    public void submitZhuoTieSettings(NewZhuoTieSetEntity.ListBean listBean, int paramsId) {
        // Fields common to every service are added first, then the switch adds only the extra
        // fields that belong to the given service id.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("switch", listBean.getSwitchX());
        params.put("show", listBean.getShow());
        params.put("name", listBean.getName());
        params.put("desc", listBean.getDesc());
        params.put("service_id", paramsId);
        switch (paramsId) {
            // Service 16 sends both the WeChat and Alipay settings and QR fields together,
            // whichever pay type is chosen.
            case 16:
                params.put("pay_type", listBean.getPay_type());
                params.put("wx_set", listBean.getWx_set());
                params.put("zfb_set", listBean.getZfb_set());
                params.put("wx_qr_code", listBean.getWx_qr_code());
                params.put("wx_qr_url", listBean.getWx_qr_url());
                params.put("zfb_qr_code", listBean.getZfb_qr_code());
                params.put("zfb_qr_url", listBean.getZfb_qr_url());
                break;
            case 27:
                params.put("quick_call_time", listBean.getQuick_call_time());
                params.put("quick_call_content", listBean.getQuick_call_content());
                break;
            case 29://电子发票
                params.put("invoice_code", listBean.getInvoice_code());
                break;
            case 18:
                params.put("meal_type", listBean.getMeal_type());
                params.put("meal_qr_url", listBean.getMeal_qr_url());
                break;
            case 21://语音服务
                params.put("record_link_url", listBean.getRecord_link_url());
                params.put("record_uptime", listBean.getRecord_uptime());
                params.put("record_length", listBean.getRecord_length());
                break;
            case 22://推荐商品
                // The goods list is turned into a JSON string, or null when there are no goods.
                params.put("mer_goods_list", convertGoodsToJson(listBean.getMer_goods_list()));
                break;
            case 101:
                // The banner list is sent as a JSON array string; see convertToJson for the empty
                // and null cases.
                params.put("banner_list", convertToJson(listBean.getBanner_list()));
                break;
            case 102:
                params.put("announcement", listBean.getAnnouncement());
                break;
            case 103://wifi
                params.put("wifi_name", listBean.getWifi_name());
                params.put("wifi_pass", listBean.getWifi_pass());
                break;
            default:
                break;
        }
        // Shop id is added after the service-specific fields, so it is present whichever branch
        // ran.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Shang", "提交信息请求参数:" + params.toString());
        toSubscribe(movieService.setServicePaster(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        LogUtils.i("Shang", new EncryptionUtil().decryptall(result) + "");
                        ErrmsgEntity entity = returnErrmsgEntity(result, ErrmsgEntity.class);
                        // Errcode 200 tells the view the save succeeded before the success toast;
                        // any other code shows the server message.
                        if (entity.getErrcode() == 200) {
                            mvpView.submitSuccess();
                            mvpView.showToast("成功");
                        } else {
                            mvpView.showToast(entity.getErrmsg());
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network failures show a generic retry message; the view's submit state
                        // is left as it was.
                        mvpView.showToast("网络异常，稍后请重试");
                    }
                })
        );
    }

    /**
     * banner集合变成String
     */
    private String convertToJson(List<NewZhuoTieSetEntity.ListBean.BannerListBean> list) {
        // A non-empty list is serialised through fastjson; an empty list goes through Gson and
        // gives "[]", and a null list gives the string "null".
        if (list != null && list.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(list);
            LogUtils.i("Shang", jsonArray.toString());
            return jsonArray.toString();
        } else
            return new Gson().toJson(list);
    }

    private Object convertGoodsToJson(List<NewZhuoTieSetEntity.ListBean.MerGoodsListBean> list) {
        // Null or empty input returns null instead of a JSON string.
        if (list != null && list.size() > 0) {
            // 移除列表中的 null 元素
            List<NewZhuoTieSetEntity.ListBean.MerGoodsListBean> nullL = new ArrayList<>();
            nullL.add(null);
            // removeAll with a one-element list holding null strips every null entry, and it does
            // so on the caller's own list, not a copy.
            list.removeAll(nullL);
            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(list);
            return jsonArray.toString();
        } else
            return null;
    }

    /**
     * 以,分割
     */
    public void setCallDemandList(PasterCallDemandAdapter adapter, String str) {
        // A null or empty string leaves the adapter untouched.
        if (!TextUtils.isEmpty(str)) {
            // split drops trailing empty pieces, so "a,b," gives two tags, "a,,b" gives three
            // including an empty one, and "," gives no pieces at all.
            String[] arrays = str.split(",");
            List<TagInfo> demandList = new ArrayList<>();
            if (arrays.length >= 1) {
                for (String tempStr : arrays) {
                    demandList.add(new TagInfo(false, tempStr));
                }
            } else {
                // Reached only when split returns nothing, as for ",", in which case the whole
                // string becomes one tag.
                demandList.add(new TagInfo(false, str));
            }
            // The adapter's list is replaced and redrawn in one step.
            adapter.setDemandList(demandList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回需求字符串
     */
    public String getDemandStr(List<TagInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getText()).append(",");
        }
        // Joins tag texts with commas and drops the trailing comma; ["A","B"] gives "A,B" and an
        // empty list gives "".
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * 获取音频时间长度
     */
    public void getVoiceLength(final String path, final TextView btn, final TextView tvSecond) {
        try {
            final MediaPlayer mediaPlayer = new MediaPlayer();
            // prepare() is synchronous, so a bad path or unreadable file raises IOException here
            // and is only printed.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration is in milliseconds and integer division truncates, so 4500 ms shows
                    // as "4'".
                    int duration = mediaPlayer.getDuration() / 1000;//每秒1000
                    tvSecond.setText(String.format("%d'", duration));
                    // The button text is padded with spaces in proportion to the clip length to
                    // size the voice bar.
                    btn.setText(getVoiceBtnPlace(duration));
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算语音条长度
     */
    public String getVoiceBtnPlace(int i) {
        // Appends one space per second, but the check runs after the append, so the loop stops at
        // 52 spaces; 3 gives 3 spaces, 100 gives 52, and 0 or less gives "".
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < i; j++) {
            sb.append(" ");
            if (j > 50)
                break;
        }
        return sb.toString();
    }

    public void playVoice(String path, ImageView imageView) {
        // Acts as a toggle: no player means start playback, a player that is playing means stop
        // it.
        if (mMediaPlayer == null)
            startPlaying(path, imageView);
        else {
            if (mMediaPlayer.isPlaying())
                stopPlaying(imageView);
        }
    }

    private void stopPlaying(ImageView imageView) {
        // The cast relies on startPlaying having set the animated voice drawable on this same
        // ImageView.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.stop();
        imageView.setImageResource(R.mipmap.z_table_talk_3_icon);
        // Stop, reset and release run in that order, and the field is nulled so the next playVoice
        // creates a fresh player.
        mMediaPlayer.stop();
        mMediaPlayer.reset();// 恢复到未初始化的状态
        mMediaPlayer.release();// 把MediaPlayer对象的内存空间释放
        mMediaPlayer = null;
    }

    private void startPlaying(String path, final ImageView imageView) {
        // A new player is assigned before the path check, so mMediaPlayer is non-null after this
        // call even for an empty path.
        mMediaPlayer = new MediaPlayer();
        if (!TextUtils.isEmpty(path)) {
            try {
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepare();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        // The animated drawable and the audio are started together so the
                        // animation runs only while the clip plays.
                        imageView.setImageResource(R.drawable.play_voice_anim);
                        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
                        animationDrawable.start();
                        mMediaPlayer.start();
                    }
                });
            } catch (IOException e) {
                Log.e("sound", "prepare() failed");
            }
            // When the clip ends, stopPlaying restores the still icon and clears mMediaPlayer, so
            // the next tap starts playback again.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying(imageView);
                }
            });
        }
    }

    public void uploadVoiceFile(String path) {
        // Empty paths and missing files are rejected with a toast before any metadata read or
        // request.
        if (TextUtils.isEmpty(path)) {
            mvpView.showToast("音频文件路径为空");
            return;
        }
        File uploadFile = new File(path);
        if (!uploadFile.exists()) {
            mvpView.showToast("音频文件不存在");
            return;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        // The duration metadata is a millisecond count as a string; it is captured here and handed
        // to the view only after a successful upload.
        final String lengthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // The file is sent as a multipart part named "record" with its own file name, next to the
        // usual encoded parameters.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        MultipartBody.Part file = MultipartBody.Part.createFormData("record", uploadFile.getName(), body);
        toSubscribe(movieService.uploadZhuotieVoice(SpellParams(), returnParamsBody(params, paramsBody), file),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        UploadMp3Entity entity = returnErrmsgEntity(result, UploadMp3Entity.class);
                        // Errcode 200 passes the parsed result and the local duration string to
                        // the view; any other code shows the server message.
                        if (entity.getErrcode() == 200) {
                            mvpView.upLoadVoiceSuccess(entity, lengthStr);
                        } else {
                            mvpView.showToast(entity.getErrmsg());
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only printed, so the user gets no message for a
                        // failed upload.
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * 根据音频获取音量
     */
    public int getVoiceLevel(int r, double mRecordingTimeMills) {
        // Scales r by mRecordingTimeMills over 32768, adds 1 and truncates; r = 7 with 16384 gives
        // 7 × 0.5 + 1 = 4.5, returned as 4.
        return (int) (r * mRecordingTimeMills / 32768.0 + 1);
    }
}
