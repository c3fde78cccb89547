/*
 * Stores content, font, tag, bitmap url, position, size, rotation plus two further rotate values,
 * opacity, a shadow and a shader built from three colour strings or a colour array. Every getter
 * and setter reads or writes one field directly with no checks, so null strings and any float
 * values are accepted. Defaults put the layer at position 0,0 with zero size, white shader
 * colours, a custom shader type of -1 and the shadow flag true.
 */
package com.ralvivik;

/**
 * State holder for one text layer of a template; fields are package-private, so classes in
 * com.ralvivik can change them without going through the setters.
 */
public class TemplateNamePojo {

    /**
     * Starts at -1; it is the one public field, so code in any package can change it without the
     * setter.
     */
    public int customShaderType = -1;

    /**
     * Colours are kept as strings, "#FFFFFF" by default; the setters do not check the format, so
     * any string, null included, can be stored.
     */
    String shaderColor1 = "#FFFFFF";
    String shaderColor2 = "#FFFFFF" ;
    String shaderColor3 = "#FFFFFF";
    /**
     * Null until its setter runs; the getter returns the same array, so edits made through it
     * change this layer.
     */
    String[] customeMultiColorarrFinal;
    String textTag = "";
    String bmpUrl = "";
    String text = "";

    /**
     * Only textX, textY, textHeight and textWidth have explicit zero initialisers; the rest start
     * at 0 as Java float fields do, so textOpacity and shadowOpacity also begin at 0, as does the
     * int shadowGap.
     */
    float textX = 0, textY = 0, textHeight=0, textWidth =0, textRotation, textRotateX, textRotateY, textOpacity;
    float shadowOpacity;
    int shadowGap;
    String textShadowLayer ="";
    String fontName = "";


    /**
     * Boxed Boolean, so it can hold null as well as true or false; getEnableShadow returns it as
     * is, and unboxing a null result would throw a NullPointerException.
     */
    Boolean isEnableShadow = true;

    public String getShaderColor1() {
        return shaderColor1;
    }

    public void setShaderColor1(String shaderColor1) {
        this.shaderColor1 = shaderColor1;
    }

    public String getShaderColor2() {
        return shaderColor2;
    }

    public void setShaderColor2(String shaderColor2) {
        this.shaderColor2 = shaderColor2;
    }

    public String getShaderColor3() {
        return shaderColor3;
    }

    public void setShaderColor3(String shaderColor3) {
        this.shaderColor3 = shaderColor3;
    }

    public int getCustomShaderType() {
        return customShaderType;
    }

    public void setCustomShaderType(int customShaderType) {
        this.customShaderType = customShaderType;
    }

    public String[] getCustomeMultiColorarrFinal() {
        return customeMultiColorarrFinal;
    }

    public void setCustomeMultiColorarrFinal(String[] customeMultiColorarrFinal) {
        this.customeMultiColorarrFinal = customeMultiColorarrFinal;
    }

    public String getTextTag() {
        return textTag;
    }

    public void setTextTag(String textTag) {
        this.textTag = textTag;
    }

    public String getBmpUrl() {
        return bmpUrl;
    }

    public void setBmpUrl(String bmpUrl) {
        this.bmpUrl = bmpUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextX() {
        return textX;
    }

    public void setTextX(float textX) {
        this.textX = textX;
    }

    public float getTextY() {
        return textY;
    }

    public void setTextY(float textY) {
        this.textY = textY;
    }

    public float getTextHeight() {
        return textHeight;
    }

    public void setTextHeight(float textHeight) {
        this.textHeight = textHeight;
    }

    public float getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }

    public float getTextRotation() {
        return textRotation;
    }

    public void setTextRotation(float textRotation) {
        this.textRotation = textRotation;
    }

    public Boolean getEnableShadow() {
        return isEnableShadow;
    }

    public void setEnableShadow(Boolean enableShadow) {
        isEnableShadow = enableShadow;
    }

    public float getTextOpacity() {
        return textOpacity;
    }

    public void setTextOpacity(float textOpacity) {
        this.textOpacity = textOpacity;
    }

    public float getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(float shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public int getShadowGap() {
        return shadowGap;
    }

    public void setShadowGap(int shadowGap) {
        this.shadowGap = shadowGap;
    }

    public String getTextShadowLayer() {
        return textShadowLayer;
    }

    public void setTextShadowLayer(String textShadowLayer) {
        this.textShadowLayer = textShadowLayer;
    }

    public float getTextRotateX() {
        return textRotateX;
    }

    public void setTextRotateX(float textRotateX) {
        this.textRotateX = textRotateX;
    }

    public float getTextRotateY() {
        return textRotateY;
    }

    public void setTextRotateY(float textRotateY) {
        this.textRotateY = textRotateY;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }
}
