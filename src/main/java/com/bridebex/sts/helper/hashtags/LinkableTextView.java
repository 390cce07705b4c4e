package com.bridebex.sts.helper.hashtags;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that finds links (#tags, @mentions...) in its text, colours them and makes them
 * tappable. Used as {@code setText(text).addLinks(links).build()}; after build, getFoundLinks()
 * holds one link per match, to which a click listener can be given. Taps elsewhere go on to the
 * views around it.
 */
public class LinkableTextView extends AppCompatTextView {

    private final List<Link> links = new ArrayList<>();
    private final List<Link> foundLinks = new ArrayList<>();
    private String text;

    public LinkableTextView(Context context) {
        super(context);
    }

    public LinkableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows a new text, dropping the links added for the previous one.
     */
    public LinkableTextView setText(String text) {
        this.text = text;
        links.clear();
        foundLinks.clear();
        super.setText(text);
        return this;
    }

    public LinkableTextView addLinks(List<Link> links) {
        if (links != null) {
            this.links.addAll(links);
        }
        return this;
    }

    /**
     * Finds the added links in the text and shows them.
     */
    public LinkableTextView build() {
        SpannableString spannable = new SpannableString(text != null ? text : getText().toString());
        LinkSpan.apply(spannable, links, foundLinks);
        super.setText(spannable, BufferType.SPANNABLE);
        return this;
    }

    public List<Link> getFoundLinks() {
        return foundLinks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LinkSpan span = spanAt(event);
        if (span != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                span.onClick(this);
            }
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private LinkSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof android.text.Spanned)) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        LinkSpan[] spans = ((android.text.Spanned) getText()).getSpans(offset, offset, LinkSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
