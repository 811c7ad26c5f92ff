// Stand-in for FileDownloader's FileDownloadSampleListener (com.liulishuo.filedownloader, not served at this API): a listener that ignores every callback unless overridden.
package com.liulishuo.filedownloader;

public class FileDownloadSampleListener extends FileDownloadListener {
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void completed(BaseDownloadTask task) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
    }
}
