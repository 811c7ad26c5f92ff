// Stand-in for FileDownloader (com.liulishuo.filedownloader, not served at this API): downloads a URL to a file with okhttp3.
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import okhttp3.OkHttpClient;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private static FileDownloadHelper.OkHttpClientCustomMaker clientMaker;
    private OkHttpClient client;

    /**
     * This stub ignores the context and keeps only the client maker, while FileDownloader's init
     * also holds on to the context for its download service.
     */
    public static void init(Context context, FileDownloadHelper.OkHttpClientCustomMaker maker) {
        clientMaker = maker;
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(url);
    }

    synchronized OkHttpClient client() {
        if (client == null) {
            // A proxy the app pins on its client (StoreApplication: Proxy.NO_PROXY) is dropped, so downloads
            // follow the JVM's proxy settings as the app's other requests do (under test: the backend stand-in).
            client = clientMaker != null ? clientMaker.customMake().newBuilder().proxy(null).build() : new OkHttpClient();
        }
        return client;
    }
}
