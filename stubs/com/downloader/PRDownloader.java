package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Small working replacement for PRDownloader (com.mindorks.android:prdownloader is not served by
 * Maven Central): downloads one URL into dirPath/fileName over HTTP on a background thread and
 * reports on the main thread.
 */
public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
