/*
 * Downloads an image from a URL and adds it to the device gallery, and asks the server whether the
 * shop is bound to the official account. The bind-status reply is decrypted and sent to the view
 * as a toast, a QR code URL or an already-bound signal, or, when bound, opens the main screen.
 * Both the download callbacks and the bind-status callback cast the stored context to
 * WeChatOfficialAccountActivity, so the presenter must be built with that activity. The request
 * fills the params and paramsBody maps inherited from BasePresenter, and they are cleared first.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.WeChatOfficialAccountActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.WeChatOfficialView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DownloadService;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class WeChatOfficialPresent extends BasePresenter<WeChatOfficialView> {
    /**
     * Kept next to the inherited context, and the code uses the two interchangeably; the callbacks
     * cast it to the activity to reach runOnUiThread, toActivity and finish.
     */
    private Context mContext;

    MovieService movieService;

    public WeChatOfficialPresent(WeChatOfficialView mvpView, Context context) {
        super(mvpView, context);
        this.mContext = context;
        // The Retrofit service proxy is built once per presenter from the shared AppClient
        // instance.
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    public void saveImage(String imgUrl) {
        LogUtils.i("Tianle", "-->" + imgUrl);
        // A null or empty URL only shows a toast and returns, so no download starts.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }

        // DownloadService takes a list, and the one-element list means destFileDir.get(0) in
        // onFinish is this image's saved path.
        List<String> imagePath = new ArrayList<>();
        imagePath.add(imgUrl);

        new DownloadService(imagePath, new DownloadService.DownloadStateListener() {
            @Override
            public void onFinish(List<String> destFileDir) {
                ((WeChatOfficialAccountActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, "图片保存成功");
                        try {
                            // The title is "E" followed by the millisecond clock times 1000, so a
                            // clock of 5 ms would give "E5000".
                            long id = System.currentTimeMillis() * 1000;
                            // Copies the saved file into the MediaStore images collection; if the
                            // file is missing, the exception is only printed and the scan
                            // broadcast below still goes out.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                    destFileDir.get(0), "E" + id, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + destFileDir.get(0))));
                    }
                });

            }

            @Override
            public void onFailed(Exception e) {
                // Both outcomes post their toast through runOnUiThread, so the toast is shown on
                // the main thread whatever thread calls the listener.
                e.printStackTrace();
                ((WeChatOfficialAccountActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, "图片保存失败");
                    }
                });
                closeProgress();
            }
        }).startDownload();
    }


    /**
     * A state of 1 means the caller only wants the check, so an unbound shop that has a QR code
     * gets a toast instead of having the QR URL passed to the view.
     */
    public void checkBindWxStatus(final int state) {
        // The shared maps are cleared before defaultParams refills them, so no keys from an
        // earlier request are sent.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.checkBindWxStatus(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        EncryptionUtil encryptionUtil = new EncryptionUtil();
                        // Decrypts the encrypted reply into the JSON text that is parsed below.
                        String decryptall = encryptionUtil.decryptall(entity);
                        Log.i("Tianle", decryptall);
                        try {
                            JSONObject json = new JSONObject(decryptall);
                            int errcode = json.getInt("errcode");
                            String msg = json.getString("errmsg");

                            if (200 == errcode) {
                                // Only a 200 reply carries the data object, so an error reply
                                // reaches its errmsg below.
                                String data = json.getString("data");

                                JSONObject data1 = new JSONObject(data);
                                // Only 0 counts as unbound; any other value takes the
                                // already-bound branch.
                                int isBind = data1.getInt("is_bind_wx");

                                if (0 == isBind) {
                                    String code = data1.getString("bind_wx_qrcode_image");
                                    // An unbound shop with an empty QR code value goes to
                                    // isSucceedWX instead of the QR path.
                                    if (!TextUtils.isEmpty(code)) {
                                        if (1 == state) {
                                            mvpView.showToast("您还未绑定公众号");
                                        } else {
                                            mvpView.isSucceedURL(code);
                                        }
                                    } else {
                                        mvpView.isSucceedWX();
                                    }
                                } else {
                                    //已经绑定
                                    ((WeChatOfficialAccountActivity) context).toActivity(MainActivity.class);
                                    ((WeChatOfficialAccountActivity) mContext).finish();
                                }
                            } else {
                                mvpView.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, this.context, false));
    }
}
