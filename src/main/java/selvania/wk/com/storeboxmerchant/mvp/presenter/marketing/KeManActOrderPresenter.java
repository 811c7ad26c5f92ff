/*
 * Loads data for an activity order screen and saves its poster. getKemanStore fetches the
 * merchant's store list and getKemanOrder fetches order info. syncCreateKemmPoster asks the server
 * to build a poster. savePosterImage downloads a poster URL with FileDownloader and adds the file
 * to the system gallery. The three server calls clear and refill the inherited params maps and
 * report to KeManActOrderView.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.FileNotFoundException;

import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActOrderResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStoreEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.KeManManEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManActOrderView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class KeManActOrderPresenter extends BasePresenter<KeManActOrderView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public KeManActOrderPresenter(KeManActOrderView mvpView, Context context) {
        super(mvpView, context);
    }

    public void getKemanStore() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("merchant_id", SharePreferenceUtil.getSaveString(context, "account_id"));
        toSubscribe(movieService.getKemanShopList(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                KeManStoreEntity keManStoreEntity = returnErrmsgEntity(encryptionEntity,KeManStoreEntity.class);
                if (keManStoreEntity!=null){
                    // Here errcode is a string and is compared with "200"; other codes and a null
                    // entity leave the store list untouched.
                    if (keManStoreEntity.getErrcode().equals("200")){
                        mvpView.setStoreList(keManStoreEntity.getData().getArr_shop());
                    }
                }

            }
        }, context));

    }

    //获取订单信息
    public void getKemanOrder(String shopId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // An empty or null shopId omits shop_id, so the request carries merchant_id alone.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shop_id", shopId);
        }
        params.put("merchant_id", SharePreferenceUtil.getSaveString(context, "account_id"));
        toSubscribe(movieService.getKeManOrderInfo(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        KeManActOrderResult orderResult =
                                returnEntity(encryptionEntity, KeManActOrderResult.class);
                        // A null result or any non-200 code still calls setActInfo(null), so every
                        // decoded reply reaches the view.
                        if (orderResult != null && orderResult.getErrcode() == 200) {
                            mvpView.setActInfo(orderResult.getData());
                        } else {
                            mvpView.setActInfo(null);
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    // 同步生成海报
    public void syncCreateKemmPoster(String kemanId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("kemm_id", kemanId);
        toSubscribe(movieService.syncCreateKemmPoster(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        KeManManEntity manManEntity = returnErrmsgEntity(encryptionEntity, KeManManEntity.class);
                        if (manManEntity != null) {
                            // Only 200 passes the entity to the view, but the server message is
                            // shown for every non-null reply, success included.
                            if (manManEntity.getErrcode() == 200) {
                                mvpView.syncCreateKemmPoster(manManEntity);
                            }
                            mvpView.showToast(manManEntity.getErrmsg());
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    public void savePosterImage(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }
        // The file name is the MD5 of the URL, so one URL always maps to one file; saving the same
        // poster twice writes to the same path.
        final String savePath = AppConstant.SAVE_POSTER_PATH + MD5Util.getMD5(url) + ".jpg";
        // setPath with false treats savePath as the file itself, not a folder. Progress is
        // reported up to 300 times, with speed updated at most every 400 ms.
        FileDownloader.getImpl().create(url)
                .setPath(savePath, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {
                    // Only completion is overridden, so a failed download reaches neither the view
                    // nor a toast.
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // saveSuccess fires before the gallery insert, so the view reports success
                        // even if insertImage then throws.
                        mvpView.saveSuccess();
                        // 其次把文件插入到系统图库
                        try {
                            // A missing file is only printed here, and the scan broadcast below
                            // still goes out.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                    savePath, null, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        context.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
                    }
                }).start();
    }
}
