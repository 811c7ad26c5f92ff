/*
 * Loads the data for the commission withdrawal page and saves a QR image to the device gallery.
 * ascriptionInfo fetches a summary and then starts ascriptionList(1, 1). staffInfo fetches a
 * summary and then starts staffList(1). All four requests clear and refill the shared params and
 * paramsBody maps before they subscribe. saveImage downloads one URL with DownloadService and
 * inserts the file into MediaStore. Its callbacks cast the context to
 * StorePowderCommissionActivity, so the presenter must be built with that activity.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.commission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.activity.commission.StorePowderCommissionActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.AscriptionInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.CommissionStaffListEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.CommissionStaffListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.CommissionStaffView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.DownloadService;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 工钱
 */
public class CommissionStaffPresenter extends BasePresenter<CommissionStaffView> {

    /**
     * Holds the same Context passed to super; the download callbacks cast it to
     * StorePowderCommissionActivity to call runOnUiThread.
     */
    private Context mContext;
    private MovieService movieService;

    public CommissionStaffPresenter(CommissionStaffView mvpView, Context context) {
        super(mvpView, context);
        mContext = context;
        // Uses AppClient.retrofit(), not the scanRetrofit client used by the checkstand
        // presenters.
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 归属店粉明细
     */
    public void ascriptionInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The summary request sends type 2, while the follow-up list request below sends type 1.
        params.put("type", 2);
        toSubscribe(movieService.ascriptionInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang", "归属店粉明细返回:" + new EncryptionUtil().decryptall(encryptionEntity));
                AscriptionInfoEntity ascriptionInfoEntity = returnErrmsgEntity(encryptionEntity, AscriptionInfoEntity.class);
                // Here errcode is compared as a number, unlike the string comparison in the
                // checkstand presenters.
                if (ascriptionInfoEntity != null && ascriptionInfoEntity.getErrcode() == 200) {
                    AscriptionInfoEntity.DataBean data = ascriptionInfoEntity.getData();
                    if (data != null) {
                        mvpView.setAscriptionInfoEntity(data);
                    }
                }
                // The list request is started from inside this callback, so it runs only after the
                // summary response arrives. It runs even when errcode is not 200 or the data is
                // null, and it always asks for page 1 with type 1.
                ascriptionList(1, 1);
            }
        }, context, true));
    }

    /**
     * 工钱提现页面---归属店粉列表
     *
     * @param page 当前页
     * @param type 列表类型
     */
    public void ascriptionList(int page, final int type) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page", page);
        params.put("type", type);
        LogUtils.i("Shang", "归属店粉列表请求参数:" + params.toString());
        toSubscribe(movieService.ascriptionList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang", "归属店粉列表返回:" + new EncryptionUtil().decryptall(encryptionEntity));
                CommissionStaffListResult commissionStaffListResult = returnEntity(encryptionEntity, CommissionStaffListResult.class);
                // On a non-200 code or null data the view gets no callback, so it keeps whatever
                // list it showed before.
                if (commissionStaffListResult != null && commissionStaffListResult.getErrcode() == 200) {
                    CommissionStaffListEntity commissionStaffListEntity = commissionStaffListResult.getData();
                    if (commissionStaffListEntity != null) {
                        mvpView.setCommissionStaffListEntity(commissionStaffListEntity);
                    }
                }
            }
        }, context, true));
    }

    /**
     * 队长店员明细
     */
    public void staffInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.staffInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang", "员工明细返回:" + new EncryptionUtil().decryptall(encryptionEntity));
                AscriptionInfoEntity ascriptionInfoEntity = returnErrmsgEntity(encryptionEntity, AscriptionInfoEntity.class);
                // Same handling as ascriptionInfo: the summary goes to setAscriptionInfoEntity,
                // and only when errcode is 200 and the data is present.
                if (ascriptionInfoEntity != null && ascriptionInfoEntity.getErrcode() == 200) {
                    AscriptionInfoEntity.DataBean data = ascriptionInfoEntity.getData();
                    if (data != null) {
                        mvpView.setAscriptionInfoEntity(data);
                    }
                }
                // As in ascriptionInfo, the first page of the staff list is requested after every
                // summary response, whether or not it succeeded.
                staffList(1);
            }
        }, context, true));
    }

    /**
     * 队长工钱提现页面员工列表
     */
    public void staffList(int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Unlike ascriptionList, this request sends only a page number and no type.
        params.put("page", page);
        LogUtils.i("Shang", "员工列表请求参数:" + params.toString());
        toSubscribe(movieService.staffList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                LogUtils.i("Shang", "员工列表返回:" + new EncryptionUtil().decryptall(encryptionEntity));
                CommissionStaffListResult commissionStaffListResult = returnEntity(encryptionEntity, CommissionStaffListResult.class);
                if (commissionStaffListResult != null && commissionStaffListResult.getErrcode() == 200) {
                    CommissionStaffListEntity commissionStaffListEntity = commissionStaffListResult.getData();
                    if (commissionStaffListEntity != null) {
                        mvpView.setCommissionStaffListEntity(commissionStaffListEntity);
                    }
                }
            }
        }, context, true));
    }

    public void saveImage(String qrUrl) {
        // A null or empty URL returns before the progress indicator is shown, so no closeProgress
        // call is needed on this path.
        if (TextUtils.isEmpty(qrUrl)) {
            ToastUtil.show(context, "图片地址不能为空！");
            return;
        }
        showProgress();
        LogUtils.i("Shang", qrUrl);
        List<String> mList = new ArrayList<>();
        mList.add(qrUrl);
        // The list always holds exactly one URL, which is why onFinish reads only
        // imagePath.get(0).
        DownloadService d = new DownloadService(mList, new DownloadService.DownloadStateListener() {
            @Override
            public void onFinish(final List<String> imagePath) {
                // closeProgress is called directly in the download callback, while the toast and
                // the gallery work are posted to the UI thread through the activity.
                closeProgress();
                ((StorePowderCommissionActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, "图片保存成功");
                        //插入系统相册并通知媒体扫描
                        try {
                            // A FileNotFoundException is only logged. The success toast above has
                            // already been shown, and the scan broadcast below is still sent.
                            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath.get(0), null, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath.get(0))));

                    }
                });
            }

            @Override
            public void onFailed(Exception e) {
                e.printStackTrace();
                closeProgress();
                ((StorePowderCommissionActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, "图片保存失败");
                    }
                });
            }
        });
        // The download starts only after the listener is attached, so neither callback can be
        // missed.
        d.startDownload();
    }
}
