/*
 * Carries one record with ten string fields bound by @SerializedName to JSON keys such as "Name",
 * "Meaning" and "Rashi", plus "id" in lowercase and "NO" in capitals. The only constructor takes
 * the meaning text and sets every other field to an empty string, so an object built in code
 * starts with no null field. Each setter rejects null through Kotlin's Intrinsics check, keeping
 * that rule after construction.
 */
package com.ralvivik;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MeaningPojo {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("Gender")
    @Expose
    private String gender;

    /**
     * The JSON key is "NO" in capitals, while the field and its accessors use "no".
     */
    @SerializedName("NO")
    @Expose
    private String no;
    @SerializedName("Nakshatra")
    @Expose
    private String nakshatra;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Numerology")
    @Expose
    private String numerology;
    @SerializedName("Rashi")
    @Expose
    private String rashi;
    @SerializedName("Religion")
    @Expose
    private String religion;
    @SerializedName("Syllables")
    @Expose
    private String syllables;

    @SerializedName("Meaning")
    @Expose
    private String meaning;


    /**
     * There is no no-argument constructor, so a deserializer that bypasses constructors skips
     * these defaults and fields missing from the JSON stay null; for example, JSON holding only
     * "Name" would leave gender null instead of "".
     */
    public MeaningPojo(String meaning) {
        // Checked first, so a null meaning throws before any field is assigned.
        Intrinsics.checkNotNullParameter(meaning, "meaning");
        this.id = "";
        this.gender = "";
        this.no = "";
        this.nakshatra = "";
        this.name = "";
        this.numerology = "";
        this.rashi = "";
        this.religion = "";
        this.syllables = "";
        this.meaning = meaning;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMeaning() {
        return this.meaning;
    }

    public final String getNakshatra() {
        return this.nakshatra;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNo() {
        return this.no;
    }

    public final String getNumerology() {
        return this.numerology;
    }

    public final String getRashi() {
        return this.rashi;
    }

    public final String getReligion() {
        return this.religion;
    }

    public final String getSyllables() {
        return this.syllables;
    }

    /**
     * Every setter below follows this pattern: the check runs before the write, so a rejected null
     * leaves the field unchanged.
     */
    public final void setGender(String gender) {
        Intrinsics.checkNotNullParameter(gender, "<set-?>");
        this.gender = gender;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setMeaning(String meaning) {
        Intrinsics.checkNotNullParameter(meaning, "<set-?>");
        this.meaning = meaning;
    }

    public final void setNakshatra(String nakshatra) {
        Intrinsics.checkNotNullParameter(nakshatra, "<set-?>");
        this.nakshatra = nakshatra;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNo(String no) {
        Intrinsics.checkNotNullParameter(no, "<set-?>");
        this.no = no;
    }

    public final void setNumerology(String numerology) {
        Intrinsics.checkNotNullParameter(numerology, "<set-?>");
        this.numerology = numerology;
    }

    public final void setRashi(String rashi) {
        Intrinsics.checkNotNullParameter(rashi, "<set-?>");
        this.rashi = rashi;
    }

    public final void setReligion(String religion) {
        Intrinsics.checkNotNullParameter(religion, "<set-?>");
        this.religion = religion;
    }

    public final void setSyllables(String syllables) {
        Intrinsics.checkNotNullParameter(syllables, "<set-?>");
        this.syllables = syllables;
    }


}
