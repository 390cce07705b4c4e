/*
 * Fades a view in by animating its alpha from 0 to 1 along a fast-out-slow-in curve, and makes the
 * view visible when the animation starts. The one-argument form uses the default duration of 755
 * ms.
 */
package com.bridebex.sts.helper.linkpreview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

/**
 * created to add animation on image view
 */
public class ImageAnimator
{
    private static final int DEFAULT_DURATION = 755;

    public static void alphaAnimation(final View view)
    {
        alphaAnimation(view, DEFAULT_DURATION);
    }

    public static void alphaAnimation(final View view, int duration)
    {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                // Each frame delivers the interpolated value between 0f and 1f, and it is applied
                // directly as alpha.
                float value = (float) valueAnimator.getAnimatedValue();
                if (view != null)
                {
                    view.setAlpha(value);
                }
            }
        });

        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animator)
            {
                // Setting VISIBLE here lets a hidden or gone view appear, and the update listener
                // then drives its alpha upward from 0.
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator)
            {

            }

            @Override
            public void onAnimationCancel(Animator animator)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {

            }
        });

        // ValueAnimator must be started on a thread that has a Looper, such as the main thread.
        animator.start();
    }
}
