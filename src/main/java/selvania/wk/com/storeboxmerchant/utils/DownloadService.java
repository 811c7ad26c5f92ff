/*
 * Downloads a list of image URLs one after another on a new background thread. Each file is named
 * from the MD5 of its URL, so the same link maps to the same file and a later download replaces
 * it. The first failure stops the loop and triggers a single onFailed. Otherwise onFinish gets the
 * paths in URL order, and both callbacks run on that worker thread.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在后台线程依次下载图片到外部存储的图片目录，文件名为链接的MD5；全部完成后回调本地路径（与链接顺序一致）
 */
public class DownloadService {
    private static final String IMAGE_DIR = "storeboxmerchant/images";
    private final List<String> urls;
    private final DownloadStateListener listener;

    public DownloadService(List<String> urls, DownloadStateListener listener) {
        this.urls = urls;
        this.listener = listener;
    }

    /**
     * 回调在下载线程中执行
     */
    public interface DownloadStateListener {
        void onFinish(List<String> pathList);

        void onFailed(Exception e);
    }

    public void startDownload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    OkHttpClient client = new OkHttpClient();
                    List<String> paths = new ArrayList<>();
                    // An empty list skips the loop, and onFinish then receives an empty list.
                    for (String url : urls) {
                        File file = new File(dir, MD5Util.getMD5(url) + ".jpg");
                        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                        try {
                            // A non-2xx status or a missing body becomes an IOException, which the
                            // outer catch passes to onFailed. Files already written stay on disk.
                            if (!response.isSuccessful() || response.body() == null) {
                                throw new IOException("download failed: " + response.code() + " " + url);
                            }
                            InputStream in = response.body().byteStream();
                            OutputStream out = new FileOutputStream(file);
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                            out.close();
                        } finally {
                            // Closing the response in finally releases the connection even when
                            // the status check or the copy throws.
                            response.close();
                        }
                        // A path is added only after its file is fully written, which keeps paths
                        // matched index-for-index with urls.
                        paths.add(file.getAbsolutePath());
                    }
                    listener.onFinish(paths);
                } catch (Exception e) {
                    // Paths collected before the failure are not reported.
                    listener.onFailed(e);
                }
            }
        }).start();
    }
}
