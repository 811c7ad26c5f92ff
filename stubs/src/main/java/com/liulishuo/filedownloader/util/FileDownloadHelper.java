// Stand-in for FileDownloader's FileDownloadHelper (com.liulishuo.filedownloader, not served at this API): lets the app build the OkHttpClient downloads use.
package com.liulishuo.filedownloader.util;

import okhttp3.OkHttpClient;

public class FileDownloadHelper {
    public interface OkHttpClientCustomMaker {
        OkHttpClient customMake();
    }
}
