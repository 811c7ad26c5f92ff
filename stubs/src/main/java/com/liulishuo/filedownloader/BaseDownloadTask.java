// Stand-in for FileDownloader's BaseDownloadTask (com.liulishuo.filedownloader, not served at this API): one download, run on a background thread with callbacks on the main thread.
package com.liulishuo.filedownloader;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class BaseDownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private String path;
    private boolean pathAsDirectory;
    private int callbackProgressTimes = 100;
    private int minIntervalUpdateSpeed = 10;
    private FileDownloadListener listener;

    BaseDownloadTask(String url) {
        this.url = url;
    }

    /** A file path, or a folder to save the URL's file name in when pathAsDirectory. */
    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public BaseDownloadTask setCallbackProgressTimes(int times) {
        callbackProgressTimes = times;
        return this;
    }

    /** Least milliseconds between two progress callbacks. */
    public BaseDownloadTask setMinIntervalUpdateSpeed(int minIntervalMs) {
        minIntervalUpdateSpeed = minIntervalMs;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                listener.pending(BaseDownloadTask.this, 0, -1);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "FileDownloader-Network").start();
    }

    private void download() {
        try (Response response = FileDownloader.getImpl().client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            File target = pathAsDirectory ? new File(path, Uri.parse(url).getLastPathSegment()) : new File(path);
            File temp = new File(target.getPath() + ".temp");
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            final long total = response.body().contentLength();
            long soFar = 0;
            long lastCallback = 0;
            long step = total > 0 && callbackProgressTimes > 0 ? total / callbackProgressTimes : Long.MAX_VALUE;
            long nextCallback = step;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    long now = SystemClock.uptimeMillis();
                    // Both gates must pass before a progress callback. Here the interval spaces
                    // out progress callbacks, while FileDownloader uses setMinIntervalUpdateSpeed
                    // only for how often it recomputes the download speed.
                    if (soFar >= nextCallback && now - lastCallback >= minIntervalUpdateSpeed) {
                        lastCallback = now;
                        nextCallback = soFar + step;
                        final long progress = soFar;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.progress(BaseDownloadTask.this, (int) progress, (int) total);
                            }
                        });
                    }
                }
            }
            if ((target.exists() && !target.delete()) || !temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.completed(BaseDownloadTask.this);
                }
            });
        } catch (final Exception e) {
            if (FileDownloadLog.NEED_LOG) {
                Log.w("FileDownloader", "download failed: " + url, e);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.error(BaseDownloadTask.this, e);
                }
            });
        }
    }

    private void post(Runnable callback) {
        if (listener != null) {
            MAIN.post(callback);
        }
    }
}
