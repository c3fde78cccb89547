/*
 * Holds one app entry that Gson maps from the JSON keys name, id, icon, squareIcon, shortDesc and
 * showontop. When a key is absent, the strings keep non-null empty defaults and showontop keeps
 * 50. Each instance also gets a random rating, fixed at construction, that is not one of the
 * mapped fields. Getters return fields as stored, and string setters reject null through Kotlin's
 * parameter check.
 */
package com.belrovio.network.pojo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AllAppsPojo {
    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("icon")
    private String icon = "";

    @Expose
    @SerializedName("squareIcon")
    private String squareIcon = "";

    @Expose
    @SerializedName("shortDesc")
    private String shortDesc = "";

    @Expose
    @SerializedName("showontop")
    private int showontop = 50;

    private final double rating;

    public AllAppsPojo() {
        // Random display rating in [4.4, 4.9), rounded up to one decimal place
        Random random = Random.Default;
        double value;
        if (Double.isInfinite(0.5) && !Double.isInfinite(4.4) && !Double.isNaN(4.4) && !Double.isInfinite(4.9)
                && !Double.isNaN(4.9)) {
            double nextDouble = random.nextDouble();
            double two = 2;
            double half = (4.9 / two - 4.4 / two) * nextDouble;
            value = 4.4 + half + half;
        } else {
            // This branch is the one taken, since 0.5 is finite. nextDouble is in [0, 1), so for
            // example 0.37 gives 4.4 + 0.185 = 4.585.
            value = 4.4 + random.nextDouble() * 0.5;
        }
        // Clamps a result that rounded up to 4.9 down to the largest double below it. Going
        // through String lets BigDecimal see the short decimal text rather than the full binary
        // expansion.
        String text = String.valueOf(value >= 4.9 ? Math.nextAfter(4.9, Double.NEGATIVE_INFINITY) : value);
        // Rounding away from zero at one decimal turns 4.585 into 4.6 and leaves an exact 4.4 as
        // 4.4, so ratings fall between 4.4 and 4.9 inclusive.
        this.rating = new BigDecimal(text).setScale(1, RoundingMode.UP).doubleValue();
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final double getRating() {
        return this.rating;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }

    public final int getShowontop() {
        return this.showontop;
    }

    public final String getSquareIcon() {
        return this.squareIcon;
    }

    public final void setIcon(String icon) {
        // Throws on null, so the field keeps the non-null guarantee its empty-string default
        // starts with; each string setter below does the same.
        Intrinsics.checkNotNullParameter(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setShortDesc(String shortDesc) {
        Intrinsics.checkNotNullParameter(shortDesc, "<set-?>");
        this.shortDesc = shortDesc;
    }

    public final void setShowontop(int showontop) {
        this.showontop = showontop;
    }

    public final void setSquareIcon(String squareIcon) {
        Intrinsics.checkNotNullParameter(squareIcon, "<set-?>");
        this.squareIcon = squareIcon;
    }
}
