package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for PRDownloader's request: start() fetches the URL on a background thread, writes
 * it to a temporary file that is renamed to dirPath/fileName when complete, and calls the
 * listeners on the main thread.
 */
public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener startListener;
    private OnPauseListener pauseListener;
    private OnProgressListener progressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.startListener = listener;
        return this;
    }

    /**
     * The pause listener is stored but never called, because this stub cannot pause; PRDownloader
     * calls it after PRDownloader.pause with the id.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        Thread thread = new Thread(() -> run(listener), "download-" + fileName);
        thread.setDaemon(true);
        thread.start();
        // The returned id is only a hash of the three strings, and nothing here looks it up.
        return (url + dirPath + fileName).hashCode();
    }

    private void run(OnDownloadListener listener) {
        if (startListener != null) {
            mainHandler.post(startListener::onStartOrResume);
        }
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            new File(dirPath).mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                mainHandler.post(() -> listener.onError(new Error()));
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            // The temp file is always rewritten from its first byte here, while PRDownloader
            // resumes an existing temp file with a Range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null && total > 0) {
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot rename " + temp);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            mainHandler.post(() -> listener.onError(new Error()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
