package com.downloader;

/** Stand-in for PRDownloader: why a download failed. */
public class Error {
    private final boolean connectionError;
    private final String message;

    public Error(boolean connectionError, String message) {
        this.connectionError = connectionError;
        this.message = message;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public String getServerErrorMessage() {
        return message;
    }
}
