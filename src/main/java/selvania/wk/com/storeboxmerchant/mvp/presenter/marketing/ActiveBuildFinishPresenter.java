/*
 * Downloads a poster image from a URL to local storage. When the download completes, it tells the
 * view, inserts the file into the device's image MediaStore and asks the media scanner to index
 * it. The file is named by the MD5 of the URL, so saving the same URL again writes to the same
 * file.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.FileNotFoundException;

import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ActiveBuildFinishView;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;

public class ActiveBuildFinishPresenter extends BasePresenter<ActiveBuildFinishView> {
    final String TAG = getClass().getSimpleName();

    public ActiveBuildFinishPresenter(ActiveBuildFinishView mvpView, Context context) {
        super(mvpView, context);
    }

    public void saveImage(final String url) {
        final String savePath = AppConstant.SAVE_POSTER_PATH + MD5Util.getMD5(url) + ".jpg";

        Log.i(TAG, "---path:" + savePath);
        Log.i(TAG, "---url:" + url);
        // The false in setPath means savePath is a full file path, not a directory. Only completed
        // is overridden, so a download that fails or is paused sends nothing to the view.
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
