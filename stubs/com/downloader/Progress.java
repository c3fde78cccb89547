package com.downloader;

/** Stand-in for PRDownloader: bytes received so far and the total (-1 when unknown). */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
