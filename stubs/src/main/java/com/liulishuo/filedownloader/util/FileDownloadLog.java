// Stand-in for FileDownloader's FileDownloadLog (com.liulishuo.filedownloader, not served at this API): whether failed downloads are logged.
package com.liulishuo.filedownloader.util;

public class FileDownloadLog {
    public static boolean NEED_LOG = false;
}
