package com.belrovio.network.pojo;

import com.google.gson.annotations.SerializedName;

/** One template category: its title, and its thumbnails and template JSONs, each joined by "@@@". */
public final class GetTemplateDataRes {
    @SerializedName("category")
    private String category;

    @SerializedName("img")
    private String img;

    @SerializedName("jsonData")
    private String jsonData;

    public String getCategory() {
        return category;
    }

    public String getImg() {
        return img;
    }

    public String getJsonData() {
        return jsonData;
    }
}
