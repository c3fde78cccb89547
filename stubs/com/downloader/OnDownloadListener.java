package com.downloader;

/** Stand-in for PRDownloader: end of a download (called on the main thread). */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
