package com.downloader;

/** Stand-in for PRDownloader: progress of a download (called on the main thread). */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
