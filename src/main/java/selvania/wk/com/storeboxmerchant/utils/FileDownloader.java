/*
 * Returns an unstarted thread that downloads an APK into the app's external files folder, or into
 * internal storage, overwriting any earlier copy. Progress, completion and failure are posted to a
 * main-looper Handler, because the dialog and startActivity must run on the UI thread. The caller
 * starts the thread and supplies the dialog, which this code updates and then dismisses.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import selvania.wk.com.storeboxmerchant.views.sweetAlertDialog.SweetAlertDialog;

/**
 * 下载新版本安装包：对话框显示进度，完成后关闭对话框并打开安装界面
 */
public class FileDownloader {
    private static final String APK_NAME = "storeboxmerchant.apk";

    public static Thread createDownloadTask(final String url, final SweetAlertDialog dialog, final Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir can return null when external storage is unavailable, so
                // internal storage is used instead.
                File dir = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
                final File apk = new File(dir, APK_NAME);
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("download failed: " + response.code());
                        }
                        // contentLength is -1 when the server sends no length, which is why
                        // percent falls back to 0 below.
                        long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(apk);
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // For example, 3000 of 12000 bytes gives 3000 * 100 / 12000 = 25.
                            // Multiplying before dividing keeps whole-percent precision, and long
                            // arithmetic avoids overflow on large files.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posting only when the whole percent changes limits UI updates to
                            // about 101 per download instead of one per 8 KB buffer.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.setTitleText("正在下载 " + percent + "%");
                                    }
                                });
                            }
                        }
                        out.close();
                    } finally {
                        // Closing in finally releases the connection even if the copy throws.
                        response.close();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start
                            // the installer.
                            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                } catch (final IOException e) {
                    // Network and file errors arrive here as IOException, and the dialog is
                    // dismissed so it does not stay stuck at the last percent.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtil.show(context, "下载失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }
}
