// Stand-in for FileDownloader's FileDownloadUtils (com.liulishuo.filedownloader, not served at this API): names of its threads.
package com.liulishuo.filedownloader.util;

public class FileDownloadUtils {
    public static String getThreadPoolName(String name) {
        return "FileDownloader-" + name;
    }
}
