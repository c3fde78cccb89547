package com.downloader.request;

import com.downloader.Priority;

/** Stand-in for PRDownloader's request builder (see com.downloader.PRDownloader). */
public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Each download runs on a thread of its own: the priority changes nothing. */
    public DownloadRequestBuilder setPriority(Priority priority) {
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
