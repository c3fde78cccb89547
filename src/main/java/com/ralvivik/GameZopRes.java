package com.ralvivik;

import com.google.android.gms.internal.ads.JK;
import com.google.gson.annotations.SerializedName;

public final class GameZopRes {
    @SerializedName("url")
    private String url = "";
    @SerializedName("img")
    private String img = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String str) {
        JK.k("<set-?>", str);
        this.url = str;
    }

    public final String getImg() {
        return this.img;
    }

    public final void setImg(String str) {
        JK.k("<set-?>", str);
        this.img = str;
    }
}
