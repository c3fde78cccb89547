package events;

import android.util.Log;

import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;

/** Notes the start and pause of a font download in the log; the screen shows progress itself. */
public final class DownloadStateListener implements OnStartOrResumeListener, OnPauseListener {
    @Override
    public void onStartOrResume() {
        Log.d("Download", "started");
    }

    @Override
    public void onPause() {
        Log.d("Download", "paused");
    }
}
