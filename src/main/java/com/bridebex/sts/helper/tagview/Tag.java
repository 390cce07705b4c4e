package com.bridebex.sts.helper.tagview;

import android.graphics.Color;

/**
 * One tag of a {@link TagView}: its text and how it is drawn. Sizes are in sp (text) and dp
 * (radius, border); the callers set the fields directly.
 */
public class Tag {

    public int id;
    public String text;
    public int tagTextColor = Color.WHITE;
    public float tagTextSize = 14f;
    public int layoutColor = Color.parseColor("#2B6CB0");
    public int layoutColorPress = Color.parseColor("#1A4A80");
    public float radius = 100f;
    public float layoutBorderSize = 0f;
    public int layoutBorderColor = Color.WHITE;
    public boolean isDeletable = false;

    public Tag(String text) {
        this.text = text;
    }
}
