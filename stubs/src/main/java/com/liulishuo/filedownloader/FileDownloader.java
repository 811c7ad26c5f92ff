// Stand-in for FileDownloader (com.liulishuo.filedownloader, not served at this API): downloads a URL to a file with okhttp3.
package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import okhttp3.OkHttpClient;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    private static FileDownloadHelper.OkHttpClientCustomMaker clientMaker;
    private OkHttpClient client;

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
            client = clientMaker != null ? clientMaker.customMake() : new OkHttpClient();
        }
        return client;
    }
}
