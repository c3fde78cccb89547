package com.ralvivik;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One sticker category of the config: its name (also its folder) and its files. */
public final class Sticker {
    @SerializedName("name")
    private String name;

    @SerializedName("stickers")
    private List<String> stickers;

    public String getName() {
        return name;
    }

    public List<String> getStickers() {
        return stickers;
    }
}
