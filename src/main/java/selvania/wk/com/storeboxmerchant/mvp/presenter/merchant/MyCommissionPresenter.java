/*
 * Loads the commission data for the screen and saves a remote image into the device gallery.
 * commissionList posts only the default parameters, then maps the reply to MyCommissionResult and
 * hands the data to the view when errcode is 200. saveImage downloads one URL through
 * DownloadService. On completion it switches to the activity's UI thread, inserts the file into
 * MediaStore and broadcasts a media scan so the gallery shows it.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.activity.merchant.MyCommissionActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MyCommissionView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DownloadService;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class MyCommissionPresenter extends BasePresenter<MyCommissionView> {

  private MovieService movieService;
  /**
   * Cast to MyCommissionActivity for runOnUiThread, so this presenter must be built with that
   * activity or the callbacks throw ClassCastException.
   */
  private Context mContext;

  public MyCommissionPresenter(MyCommissionView mvpView, Context context) {
    super(mvpView, context);
    this.mContext = context;
    movieService = AppClient.retrofit().create(MovieService.class);
  }

  //获取数据
  public void commissionList() {

    params.clear();
    paramsBody.clear();
    defaultParams();
    toSubscribe(movieService.commissionList(SpellParams(), returnParamsBody(params, paramsBody)),
        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

          @Override public void onNext(EncryptionEntity entity) {
            // Decrypted here only for the log line; returnEntity below does the actual mapping.
            String decryptall = new EncryptionUtil().decryptall(entity);
            LogUtils.i("Shang", "我的佣金数据串:" + decryptall);
            //解析数据
            MyCommissionResult result = returnEntity(entity, MyCommissionResult.class);
            if (result != null) {
              // A null result, a non-200 code or null data are silently ignored; only network
              // errors show a toast.
              if (result.getErrcode() == 200) {
                MyCommissionEntity data = result.getData();
                if (data != null) {
                  //从业务层添加到界面中
                  mvpView.setMyCommissionEntity(data);
                }
              }
            }
          }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
      @Override public void onError(Throwable e) {
        mvpView.showToast("网络异常，稍后请重试");
      }
    }));
  }

  //保存图片到本地并刷新相册
  public void saveImage(String qrink) {

    // TextUtils.isEmpty treats both null and "" as empty.
    if (TextUtils.isEmpty(qrink)) {
      ToastUtil.show(context, "图片地址不能为空！");
    } else {
      showProgress();
      LogUtils.i("Shang", qrink);

      // DownloadService takes a list, so the single URL is wrapped, and imagePaths.get(0) below is
      // its local file.
      List<String> imgUrl = new ArrayList<>();
      imgUrl.add(qrink);

      DownloadService downloadService =
          new DownloadService(imgUrl, new DownloadService.DownloadStateListener() {
            @Override public void onFinish(final List<String> imagePaths) {
              // The progress indicator closes before the UI work is posted; the toast and gallery
              // calls are posted through runOnUiThread so they run on the main thread whichever
              // thread calls back.
              closeProgress();
              ((MyCommissionActivity) mContext).runOnUiThread(new Runnable() {
                @Override public void run() {
                  ToastUtil.show(mContext, "图片保存成功");
                  //该方式会自动往系统图库中添加一条图片
                  try {
                    // Adds a gallery entry from the file path. A FileNotFoundException is only
                    // printed, and the scan broadcast below is still sent.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        imagePaths.get(0), null, null);
                  } catch (FileNotFoundException e) {
                    e.printStackTrace();
                  }
                  //广播通知系统图库刷新图片信息（刷新后相册上能看到下载的图片）
                  context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                      Uri.parse("file://" + imagePaths.get(0))));
                }
              });
            }

            // On failure, the progress indicator closes and a failure toast is posted; nothing is
            // retried.
            @Override public void onFailed(Exception e) {
              e.printStackTrace();
              closeProgress();
              ((MyCommissionActivity) mContext).runOnUiThread(new Runnable() {
                @Override public void run() {
                  ToastUtil.show(mContext, "图片保存失败");
                }
              });
            }
          });
      // Nothing is fetched until this call; the listener above is the only route back to the UI.
      downloadService.startDownload();
    }
  }
}
