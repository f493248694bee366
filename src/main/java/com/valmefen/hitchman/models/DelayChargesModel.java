/*
 * Holds one styled text block for display: its text, text colour, background colour and font size,
 * all kept as strings exactly as the server sends them. Gson fills the fields by their JSON keys,
 * and a key missing from the response leaves its field null.
 */
package com.valmefen.hitchman.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One block of the fines (delay and cancellation charges) page.
 */
public class DelayChargesModel {

    /**
     * Text with \r and <NL> markers for line breaks.
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * The text colour as the server writes it; no parsing happens here, so an invalid colour only
     * shows up where the value is used.
     */
    @SerializedName("textHexColor")
    @Expose
    private String textHexColor;
    /**
     * The key is spelt "backgourndHexColor".
     */
    @SerializedName("backgourndHexColor")
    @Expose
    private String backgourndHexColor;
    /**
     * Kept as text rather than a number; any caller that sizes text from it must parse it first
     * and deal with null or non-numeric text.
     */
    @SerializedName("fontCustomSize")
    @Expose
    private String fontCustomSize;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextHexColor() {
        return textHexColor;
    }

    public void setTextHexColor(String textHexColor) {
        this.textHexColor = textHexColor;
    }

    public String getBackgourndHexColor() {
        return backgourndHexColor;
    }

    public void setBackgourndHexColor(String backgourndHexColor) {
        this.backgourndHexColor = backgourndHexColor;
    }

    public String getFontCustomSize() {
        return fontCustomSize;
    }

    public void setFontCustomSize(String fontCustomSize) {
        this.fontCustomSize = fontCustomSize;
    }
}
