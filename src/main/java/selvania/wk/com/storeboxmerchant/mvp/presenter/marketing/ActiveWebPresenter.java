/*
 * Connects a marketing web page to the native screen. Methods marked @JavascriptInterface are
 * called from the page's JavaScript and forward straight to ActiveWebView, while deletePoster and
 * saveImage are called from native code. deletePoster sends the shared params map through
 * returnParamsBody and reports the outcome to the view. saveImage downloads a poster into the
 * gallery. Calls coming from JavaScript run on a WebView thread rather than the main thread, so
 * the view methods they reach are invoked off the UI thread.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.FileNotFoundException;

import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ActiveWebView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ActiveWebPresenter extends BasePresenter<ActiveWebView> {
    final String TAG = getClass().getSimpleName();
    /**
     * Holds the same view that is passed to super. The context field below hides the base
     * presenter's context but is set to the same value, so both refer to one Context.
     */
    ActiveWebView mActiveWebView;
    Context context;
    private MovieService movieService;

    public ActiveWebPresenter(ActiveWebView mvpView, Context context) {
        super(mvpView, context);
        this.mActiveWebView = mvpView;
        this.context = context;
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //h5跳转返回到优惠券
    @JavascriptInterface
    public void returnCouponList() {
        mvpView.returnCouponList();
    }

    //h5跳转到海报生成页面
    @JavascriptInterface
    public void posterShare(String template_url, String name) {
        // Each JavaScript entry point calls skipToShare with its own first argument (4 here, 1 and
        // 2 below) and fills the slots it has no data for with 0 or null.
        mvpView.skipToShare(4, template_url, name, 0, null, 0);
    }

    //可得到用户名称时的传递参数
    @JavascriptInterface
    public void posterShareDataNameAuto(String template_url, String name, int auto, String userName, int posterCount) {
        mvpView.skipToShare(1, template_url, name, auto, userName, posterCount);
    }

    //可保存用户名称时的传递参数
    @JavascriptInterface
    public void sendPosterName(String name, String url, String posterName) {
        mvpView.skipToShare(2, url, name, 0, posterName, 0);
    }

    //进入修改海报
    @JavascriptInterface
    public void editPoster(String id, String url) {
        // The argument order flips here: the page passes id then url, and the view receives url
        // then id.
        mvpView.resetPoster(url, id);
    }

    //删除海报
    public void deletePoster(final String activeId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // activeId is final because the response callback logs it.
        params.put("id", activeId);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.deletePoster(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity bannerSecretEntity) {
                        ErrmsgEntity errmsgEntity = returnErrmsgEntity(bannerSecretEntity, ErrmsgEntity.class);
                        if (errmsgEntity != null) {
                            // Errcode 200 reports true, and 55001 reports false without a toast.
                            // Any other code shows the server's message, and a null entity is
                            // ignored.
                            if (200 == errmsgEntity.getErrcode()) {
                                Log.d(TAG, "优惠券id: " + activeId);
                                mvpView.deletePosterSuccess(true);
                            } else if (55001 == errmsgEntity.getErrcode()) {
                                mvpView.deletePosterSuccess(false);
                            } else {
                                ToastUtil.show(context, errmsgEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }

    public void saveImage(final String url) {
        // An empty or null URL stops here with a toast, before any file path is derived.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }

        // Naming the file by the MD5 of the URL maps the same URL to the same file under
        // SAVE_POSTER_PATH, so a repeat save targets the existing file.
        final String savePath = AppConstant.SAVE_POSTER_PATH + MD5Util.getMD5(url) + ".jpg";

        FileDownloader.getImpl().create(url).setPath(savePath, false).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400).setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                // saveSuccess runs before the gallery insert. A FileNotFoundException there is
                // only printed, and the scan broadcast is still sent.
                mvpView.saveSuccess();
                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), savePath, null, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + savePath)));
            }
        }).start();
    }
}
