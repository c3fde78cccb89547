/*
 * Holds a url and img pair read from the "url" and "img" JSON keys; both start as empty strings
 * and the setters reject null by throwing.
 */
package com.ralvivik;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class GameZopRes {
    @SerializedName("url")
    private String url = "";
    @SerializedName("img")
    private String img = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final String getImg() {
        return this.img;
    }

    public final void setImg(String img) {
        Intrinsics.checkNotNullParameter(img, "<set-?>");
        this.img = img;
    }
}
