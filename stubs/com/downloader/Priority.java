package com.downloader;

/** Stand-in for PRDownloader (not served by Maven Central): download priority. */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
