/*
 * A text span that draws its characters shifted by adjustable x and y offsets. It reserves exactly
 * their normal measured width, so moving them never reflows surrounding text. The setters only
 * store offsets, which take effect the next time the text is drawn.
 */
package com.bridebex.sts.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class JumpingSpan extends ReplacementSpan {

    private float translationX = 0.0f;
    private float translationY = 0.0f;

    public JumpingSpan() {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x + translationX, y + translationY, paint);
    }

    public void setTranslationX(float x) {
        translationX = x;
    }

    public void setTranslationY(float y) {
        translationY = y;
    }
}
