/*
 * Captures a text sticker's style settings together with the TextStickerView they belong to. The
 * settings are the text, several int positions, four Boolean flags and a font position. The values
 * are set together through the one constructor and then changed one at a time through setters.
 * Positions are stored as plain ints with no range check, so they are only as valid as the caller
 * makes them.
 */
package com.quabelio.ultimatephotomixer.blend_photo.model;

import com.quabelio.ultimatephotomixer.blend_photo.view.TextStickerView;

public class StickerTextviewModel {
    /**
     * The field initializers are overwritten by the only constructor, so these defaults never
     * reach a caller.
     */
    private int bgColorPosition = 0;
    private Boolean shadowValue = Boolean.valueOf(false);
    private Boolean outlineValue = Boolean.valueOf(false);
    private Boolean boldValue = Boolean.valueOf(false);
    private int positionOfFont = 0;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * without going through the getter or setter.
     */
    Boolean italicValue = Boolean.valueOf(false);
    private String text = "";
    private int textColorPosition = 0;
    private int alphaColorPosition = 0;
    private int bgAlphaPoistion = 0;
    /**
     * Holds a strong reference to the view, so the view stays reachable for as long as this model
     * does.
     */
    private TextStickerView textView;

    /**
     * The argument order differs from the field order. The first four ints are all the same type,
     * so swapping two of them compiles and silently stores each value in the wrong field. Boolean
     * arguments may be null, and getters then return null.
     */
    public StickerTextviewModel(TextStickerView textView, int bgColorPosition, int textColorPosition, int alphaColorPosition, int bgAlphaPoistion, String text, Boolean shadowValue, Boolean outlineValue, Boolean boldValue, Boolean italicValue, int positionOfFont) {
        this.textView = textView;
        this.bgColorPosition = bgColorPosition;
        this.textColorPosition = textColorPosition;
        this.alphaColorPosition = alphaColorPosition;
        this.bgAlphaPoistion = bgAlphaPoistion;
        this.text = text;
        this.shadowValue = shadowValue;
        this.outlineValue = outlineValue;
        this.boldValue = boldValue;
        this.italicValue = italicValue;
        this.positionOfFont = positionOfFont;
    }

    public int getAlphaColorPosition() {
        return this.alphaColorPosition;
    }

    public int getBgAlphaPoistion() {
        return this.bgAlphaPoistion;
    }

    public int getBgColorPosition() {
        return this.bgColorPosition;
    }

    /**
     * The Boolean getters return the boxed value, so unboxing one that was set to null throws
     * NullPointerException.
     */
    public Boolean getBoldValue() {
        return this.boldValue;
    }

    public Boolean getItalicValue() {
        return this.italicValue;
    }

    public Boolean getOutlineValue() {
        return this.outlineValue;
    }

    public int getPositionOfFont() {
        return this.positionOfFont;
    }

    public Boolean getShadowValue() {
        return this.shadowValue;
    }

    public String getText() {
        return this.text;
    }

    public int getTextColorPosition() {
        return this.textColorPosition;
    }

    public TextStickerView getTextView() {
        return this.textView;
    }

    public void setAlphaColorPosition(int alphaColorPosition) {
        this.alphaColorPosition = alphaColorPosition;
    }

    public void setBgAlphaPoistion(int bgAlphaPoistion) {
        this.bgAlphaPoistion = bgAlphaPoistion;
    }

    public void setBgColorPosition(int bgColorPosition) {
        this.bgColorPosition = bgColorPosition;
    }

    public void setBoldValue(Boolean boldValue) {
        this.boldValue = boldValue;
    }

    public void setItalicValue(Boolean italicValue) {
        this.italicValue = italicValue;
    }

    public void setOutlineValue(Boolean outlineValue) {
        this.outlineValue = outlineValue;
    }

    public void setPositionOfFont(int positionOfFont) {
        this.positionOfFont = positionOfFont;
    }

    public void setShadowValue(Boolean shadowValue) {
        this.shadowValue = shadowValue;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColorPosition(int textColorPosition) {
        this.textColorPosition = textColorPosition;
    }

    public void setTextView(TextStickerView textView) {
        this.textView = textView;
    }
}
