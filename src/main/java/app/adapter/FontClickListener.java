/*
 * Handles a tap on a font row. Kind 0 selects a font already on the device: it marks the row,
 * repaints the list, saves the name under FONT_STYLE and tells the adapter's fontSelector. Any
 * other kind downloads the font: it marks the row as selected and pending, checks the network,
 * then shows a non-cancelable progress dialog and starts a download whose progress, completion and
 * error go to DownloadCallback instances holding the bar or the dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.main.all.DisplayActivity;

import com.downloader.PRDownloader;
import com.downloader.Priority;
import com.downloader.request.DownloadRequestBuilder;
import events.DownloadStateListener;
import prefs.PrefsHelper;
import com.downloader.request.DownloadRequest;
import storage.FileUtils;

/**
 * Click Listener for Font items.
 * Handles both local selection and remote downloading based on the 'kind' flag.
 */
public final class FontClickListener implements View.OnClickListener {

    /**
     * 0 selects a downloaded font; every other value takes the download path, and FontAdapter
     * passes 1.
     */
    public final int kind;
    public final FontAdapter adapter;
    public final int position;
    public final String fontName;

    public FontClickListener(FontAdapter adapter, int position, String fontName, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.fontName = fontName;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // LOGIC: Font is already on the device.
                // Update the active font style and repaint the UI.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                PrefsHelper.putString("FONT_STYLE", fontName);
                adapter.fontSelector.onFontSelected(position, fontName);
                break;

            default:
                // LOGIC: Font is not downloaded.
                // Start the download process with a progress dialog.
                adapter.selectedIndex = position;
                // Lets FontAdapter auto-tap this row once the refreshed list finds the file.
                adapter.pendingIndex = position;

                Context context = adapter.context;

                // Network connectivity check
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, which counts as
                // offline.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (!isConnected) {
                    Toast.makeText(context, "No Internet Connected", Toast.LENGTH_SHORT).show();
                }

                if (isConnected) {
                    try {
                        ((DisplayActivity) context).checkStoragePermissions();

                        // Progress Dialog setup
                        Dialog progressDialog = new Dialog(context);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Back presses and outside taps do not close it; only the close button or
                        // DownloadCallback dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setContentView(2131558465);

                        ImageView closeBtn = progressDialog.findViewById(2131361964);
                        ProgressBar progressBar = progressDialog.findViewById(2131362606);

                        // Dismisses the dialog only; this listener does nothing to the download
                        // request.
                        closeBtn.setOnClickListener(new DismissDialogClickListener(progressDialog));
                        progressDialog.show();


                        // A base of "B/" and name "x.ttf" gives "B/fonts/x.ttf"; the file is saved
                        // under the same name in the font directory, where FontAdapter looks for
                        // it.
                        String downloadUrl = PrefsHelper.getString("KEY_AS", "") + "fonts/" + fontName;
                        String destDir = FileUtils.getFontDirectory().concat("/");

                        // Download the font into the font directory
                        DownloadRequestBuilder request = PRDownloader.download(downloadUrl, destDir, fontName);
                        request.setPriority(Priority.MEDIUM);

                        DownloadRequest task = request.build();
                        task.setOnStartOrResumeListener(new DownloadStateListener());
                        task.setOnPauseListener(new DownloadStateListener());
                        // Two DownloadCallback objects are needed: the progress one casts its
                        // target to ProgressBar, the completion one casts it to Dialog.
                        task.setOnProgressListener(new DownloadCallback(adapter, progressBar));
                        task.start(new DownloadCallback(adapter, progressDialog));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Repaints so the newly selected row shows its highlight while the download
                    // runs.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
