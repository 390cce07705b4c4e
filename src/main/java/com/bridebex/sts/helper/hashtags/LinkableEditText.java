/*
 * Keeps link styling in step with editing. Every constructor registers a text watcher, and both
 * each finished edit and each addLinks call pass the whole current text, the accumulated link
 * rules and the shared foundLinks list to LinkSpan.apply.
 */
package com.bridebex.sts.helper.hashtags;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText that colours the links (#tags, @mentions...) in what is typed, as it is typed;
 * getFoundLinks() always holds one link per match in the current text.
 */
public class LinkableEditText extends AppCompatEditText {

    /**
     * Link rules added through addLinks. They only accumulate; nothing in this class removes one.
     */
    private final List<Link> links = new ArrayList<>();
    /**
     * Passed to LinkSpan.apply to fill, and returned as is by getFoundLinks, so callers hold the
     * same list object as it changes.
     */
    private final List<Link> foundLinks = new ArrayList<>();

    public LinkableEditText(Context context) {
        super(context);
        watch();
    }

    public LinkableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        watch();
    }

    public LinkableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        watch();
    }

    private void watch() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LinkSpan.apply(s, links, foundLinks);
            }
        });
    }

    public LinkableEditText addLinks(List<Link> links) {
        // A null list is ignored, and the chain still returns this view.
        if (links != null) {
            this.links.addAll(links);
            // Applies the new rules at once, so text already present is styled without waiting for
            // the next edit.
            if (getText() != null) {
                LinkSpan.apply(getText(), this.links, foundLinks);
            }
        }
        return this;
    }

    public List<Link> getFoundLinks() {
        return foundLinks;
    }
}
