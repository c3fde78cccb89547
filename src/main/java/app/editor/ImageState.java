package app.editor;

import android.net.Uri;

/** The photo the editor shows: the cropped image's uri and its file path (read by the filter tab). */
public final class ImageState {
    public Uri uri;
    public String path;
}
