package com.bridebex.sts.helper.hashtags;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Colours one found link in a text and passes taps on it to the link's listener (or, when the
 * found link has none, to the listener of the kind of link it was found by).
 */
class LinkSpan extends ClickableSpan {

    private final Link found;
    private final Link template;

    private LinkSpan(Link found, Link template) {
        this.found = found;
        this.template = template;
    }

    @Override
    public void onClick(View widget) {
        Link.OnClickListener listener = found.getClickListener() != null ? found.getClickListener() : template.getClickListener();
        if (listener != null) {
            listener.onClick(found.getText());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(found.getTextColor() != 0 ? found.getTextColor() : ds.linkColor);
        ds.setUnderlineText(found.isUnderlined());
        if (found.isBold()) {
            ds.setTypeface(Typeface.create(ds.getTypeface(), Typeface.BOLD));
        }
    }

    /**
     * Removes earlier link spans from the text, then marks every match of the given links, in
     * text order; a match overlapping one already marked is skipped.
     *
     * @param found filled with one copy of its link per match, holding the matched text
     */
    static void apply(Spannable text, List<Link> links, List<Link> found) {
        for (LinkSpan old : text.getSpans(0, text.length(), LinkSpan.class)) {
            text.removeSpan(old);
        }
        found.clear();
        String plain = text.toString();
        for (Link link : links) {
            if (link.getPattern() != null) {
                Matcher matcher = link.getPattern().matcher(plain);
                while (matcher.find()) {
                    mark(text, link, matcher.start(), matcher.end(), found);
                }
            } else if (link.getText() != null && link.getText().length() > 0) {
                int start = plain.indexOf(link.getText());
                while (start >= 0) {
                    mark(text, link, start, start + link.getText().length(), found);
                    start = plain.indexOf(link.getText(), start + link.getText().length());
                }
            }
        }
    }

    private static void mark(Spannable text, Link template, int start, int end, List<Link> found) {
        if (start >= end || text.getSpans(start, end, LinkSpan.class).length > 0) {
            return;
        }
        Link link = new Link(template).setText(text.subSequence(start, end).toString()).setPattern(null);
        found.add(link);
        text.setSpan(new LinkSpan(link, template), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
