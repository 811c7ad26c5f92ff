// Stand-in for FileDownloader's FileDownloadListener (com.liulishuo.filedownloader, not served at this API): the callbacks of a download, on the main thread.
package com.liulishuo.filedownloader;

/**
 * FileDownloader's own listener also declares paused and warn; this stub has neither.
 */
public abstract class FileDownloadListener {
    protected abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    protected abstract void completed(BaseDownloadTask task);

    protected abstract void error(BaseDownloadTask task, Throwable e);
}
