package com.downloader;

/** Stand-in for PRDownloader: a download pauses (this replacement never pauses). */
public interface OnPauseListener {
    void onPause();
}
