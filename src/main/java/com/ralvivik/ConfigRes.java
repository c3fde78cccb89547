/*
 * Holds a configuration payload as Gson maps it: JSON keys named in @SerializedName fill lists of
 * asset strings, two GameZopRes entries, stickers, ads, background categories and three scalar
 * values. Getters hand back the stored references, so a caller that changes a returned list
 * changes this object's state. The setters for game, quiz, packageName and assetPath reject null
 * through Kotlin's Intrinsics check, while the list setters accept any value, null included.
 */
package com.ralvivik;

import kotlin.jvm.internal.Intrinsics;
import com.belrovio.network.pojo.AllAppsPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ConfigRes {
    /**
     * Each list field has no initialiser and starts null, so its getter returns null when the JSON
     * omitted the key and no setter ran.
     */
    @SerializedName("fonts")
    @Expose
    private List<String> fonts;

    @SerializedName("fontmulticolor")
    @Expose
    private List<String> fontmulticolor;
    @SerializedName("pattern")
    @Expose
    private List<String> pattern;
    @SerializedName("gradients")
    @Expose
    private List<String> gradients;
    @SerializedName("frames")
    @Expose
    private List<String> frames;
    /**
     * The class keeps its implicit no-argument constructor, so this default survives when the JSON
     * has no "game" key, and getGame then returns an entry whose url and img are empty strings.
     */
    @SerializedName("game")
    @Expose
    private GameZopRes game = new GameZopRes();
    /**
     * Same default as game, filled from the "quiz" key.
     */
    @SerializedName("quiz")
    @Expose
    private GameZopRes quiz = new GameZopRes();
    @SerializedName("sticker")
    @Expose
    private List<Sticker> sticker;
    @SerializedName("ads")
    @Expose
    private  List<AllAppsPojo> ads;
    @Expose
    @SerializedName("bgcategory")
    private List<Bgcategory> bgcategory;

    public final List<String> getFonts() {
        return this.fonts;
    }

    public final List<String> getFontmulticolor() {
        return this.fontmulticolor;
    }

    public final List<String> getPattern() {
        return this.pattern;
    }

    public final List<String> getGradients() {
        return this.gradients;
    }

    public final List<String> getFrames() {
        return this.frames;
    }

    public final GameZopRes getGame() {
        return this.game;
    }

    public final void setGame(GameZopRes gameZopRes) {
        // The null check runs before the assignment, so a rejected call throws and leaves the old
        // value in place.
        Intrinsics.checkNotNullParameter(gameZopRes, "<set-?>");
        this.game = gameZopRes;
    }

    public final GameZopRes getQuiz() {
        return this.quiz;
    }

    public final void setQuiz(GameZopRes gameZopRes) {
        Intrinsics.checkNotNullParameter(gameZopRes, "<set-?>");
        this.quiz = gameZopRes;
    }

    public final List<Sticker> getSticker() {
        return this.sticker;
    }

    public final void setSticker(List<Sticker> sticker) {
        this.sticker = sticker;
    }

    public final List<AllAppsPojo> getAds() {
        return this.ads;
    }

    public final void setAds(List<AllAppsPojo> ads) {
        this.ads = ads;
    }

    public final void setFonts(List<String> fonts) {
        this.fonts = fonts;
    }

    public final void setFontmulticolor(List<String> fontmulticolor) {
        this.fontmulticolor = fontmulticolor;
    }

    public final void setPattern(List<String> pattern) {
        this.pattern = pattern;
    }

    public final void setGradients(List<String> gradients) {
        this.gradients = gradients;
    }

    public final void setFrames(List<String> frames) {
        this.frames = frames;
    }

    /**
     * Defaults to 1 when the JSON has no "version" key; as an int it can never hold null.
     */
    @SerializedName("version")
    @Expose
    private int version = 1;
    @SerializedName("package")
    @Expose
    private String packageName = "";
    @SerializedName("assetPath")
    @Expose
    private String assetPath = "";

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final String getAssetPath() {
        return this.assetPath;
    }

    public final void setAssetPath(String assetPath) {
        Intrinsics.checkNotNullParameter(assetPath, "<set-?>");
        this.assetPath = assetPath;
    }

    public final List<Bgcategory> getBgcategory() {
        return this.bgcategory;
    }
}
