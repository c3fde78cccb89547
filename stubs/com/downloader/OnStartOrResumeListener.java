package com.downloader;

/** Stand-in for PRDownloader: a download starts (called on the main thread). */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
