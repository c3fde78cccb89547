package com.downloader;

/** Stand-in for PRDownloader: a download failed (the app only learns that it did). */
public class Error {
}
