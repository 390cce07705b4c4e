// Stand-in for nisrulz's StackedHorizontalProgressBar (not served by any registry here): a
// horizontal bar drawing the secondary progress with the primary progress stacked over it.
package github.nisrulz.stackedhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StackedHorizontalProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int max = 100;
    private int progress;
    private int secondaryProgress;

    public StackedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public StackedHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackedHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        secondaryPaint.setColor(Color.parseColor("#90CAF9"));
        progressPaint.setColor(Color.parseColor("#1565C0"));
    }

    public synchronized void setMax(int max) {
        this.max = Math.max(0, max);
        progress = clamp(progress);
        secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    /**
     * The secondary progress is drawn from the left edge on its own value here. The library adds
     * it to the primary progress, capped at max, so the two segments sit end to end.
     */
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        this.secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        canvas.drawRect(left, top, right, bottom, trackPaint);
        if (max <= 0) {
            return;
        }
        float width = right - left;
        canvas.drawRect(left, top, left + width * secondaryProgress / max, bottom, secondaryPaint);
        canvas.drawRect(left, top, left + width * progress / max, bottom, progressPaint);
    }
}
