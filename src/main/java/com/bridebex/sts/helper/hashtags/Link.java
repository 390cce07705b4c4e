package com.bridebex.sts.helper.hashtags;

import java.util.regex.Pattern;

/**
 * A kind of link to find in a text (a fixed text or a pattern, such as #tags or @mentions) and how
 * to show it. The links a view finds are copies of these, each holding the text it matched.
 */
public class Link {

    /**
     * Told with the matched text (for example "#goal" or "@sam") when a found link is tapped.
     */
    public interface OnClickListener {
        void onClick(String clickedText);
    }

    private String text;
    private Pattern pattern;
    private int textColor;
    private boolean underlined = false;
    private boolean bold = false;
    private OnClickListener clickListener;

    /**
     * A link for every place this exact text appears.
     */
    public Link(String text) {
        this.text = text;
    }

    /**
     * A link for every match of the pattern.
     */
    public Link(Pattern pattern) {
        this.pattern = pattern;
    }

    /**
     * A copy with the same look and listener.
     */
    public Link(Link link) {
        this.text = link.text;
        this.pattern = link.pattern;
        this.textColor = link.textColor;
        this.underlined = link.underlined;
        this.bold = link.bold;
        this.clickListener = link.clickListener;
    }

    public String getText() {
        return text;
    }

    public Link setText(String text) {
        this.text = text;
        return this;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public Link setPattern(Pattern pattern) {
        this.pattern = pattern;
        return this;
    }

    /**
     * @return the colour value; 0 shows the view's own link colour
     */
    public int getTextColor() {
        return textColor;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public boolean isBold() {
        return bold;
    }

    public Link setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }

    public Link setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
