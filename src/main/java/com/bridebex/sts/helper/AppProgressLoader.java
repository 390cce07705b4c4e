/*
 * Shows a single loading overlay straight through WindowManager, with no dialog, and keeps it in
 * static fields so only one exists at a time. showInView removes any overlay already shown and
 * inflates a fresh view. It sets the message in a bold custom font, optionally starts a Handler
 * loop cycling eight frames every 85 ms, then adds the view as a dimmed full-screen panel. dismiss
 * removes the view, clears it and cancels everything queued on the stored handler.
 */
package com.bridebex.sts.helper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;

import java.lang.ref.WeakReference;

public class AppProgressLoader {

    /**
     * Kept so dismiss can cancel the frame loop.
     */
    private static Handler static_handler;
    /**
     * Held weakly and reused by show and hide, so hiding needs this context still alive.
     */
    private static WeakReference<Context> contextWeak;
    private static View static_waitLoadingView;

    public static void showInView(Context context, String message, final boolean isShowIndicator) {

        // After this dismiss the stored view is null, so the block below runs on every call and
        // each show inflates a new view.
        if (null != static_waitLoadingView) {
            dismiss(contextWeak.get());
        }

        if (null == static_waitLoadingView) {

            contextWeak = new WeakReference<Context>(context);

            LayoutInflater inflater = (LayoutInflater) contextWeak.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            static_waitLoadingView = inflater.inflate(R.layout.app_progress_loader, null, false);
        }

        final View view = static_waitLoadingView;

        // message
        TextView messageTextView = (TextView) view.findViewById(R.id.waitloadingtextview);
        messageTextView.setText(message);

        Typeface font = ConstantMethod.setCustomFont(contextWeak.get(), "OpenSans-Bold.ttf");

        // message must not be null, since its length is read.
        if (message.length() == 0) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setTypeface(font);
        }

        final ImageView image = (ImageView) view.findViewById(R.id.imageProgress);
        final int[] imageArray = new int[]{R.drawable.loader8, R.drawable.loader7, R.drawable.loader6, R.drawable.loader5, R.drawable.loader4, R.drawable.loader3, R.drawable.loader2, R.drawable.loader1};

        if (isShowIndicator) {
            // Built on the calling thread, which must have a Looper.
            final Handler handler = new Handler();
            static_handler = handler;
            // The first frame, and the image becoming visible, come 50 ms after showing.
            handler.postDelayed(new Runnable() {
                private int index = 0;

                @Override
                public void run() {
                    image.setVisibility(View.VISIBLE);
                    image.setImageResource(imageArray[index]);
                    index++;

                    if (index > imageArray.length - 1) {
                        index = 0;
                    }

                    // Eight frames at 85 ms give a 680 ms cycle. It repeats until dismiss removes
                    // all callbacks from this handler.
                    handler.postDelayed(this, 85);
                }
            }, 50);
        } else {
            image.setVisibility(View.GONE);
        }

        // show
        try {
            // A failure to add the view is only logged; the static view stays set and is cleared
            // on the next dismiss or show.
            show(contextWeak.get(), view);
            Log.i("SVProgressHUD", "show");
        } catch (Exception e) {
            Log.i("SVProgressHUD", "show failed");
        }
    }

    public static void dismiss(Context context) {
        // hide
        View view = static_waitLoadingView;

        if (null != view) {
            try {
                hide(view);
                Log.i("SVProgressHUD", "hide");
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("SVProgressHUD", "hide failed");
            }

            static_waitLoadingView = null;
        }

        if (null != static_handler) {
            // A null token removes every pending runnable and message on this handler.
            static_handler.removeCallbacksAndMessages(null);
            static_handler = null;
        }
    }

    private static void show(Context context, View aView) {

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Dims content behind the overlay by dimAmount 0.4.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.CENTER;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.dimAmount = 0.4f;
        params.setTitle("Toast");

        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // A view can have only one parent, so it is detached before being added again.
        if (aView.getParent() != null) {
            window.removeView(aView);
        }
        window.addView(aView, params);
    }

    private static void hide(View viewToRemove) {
        // Uses the context stored at show time, not the one passed to dismiss.
        WindowManager window = (WindowManager) contextWeak.get().getSystemService(Context.WINDOW_SERVICE);
        if (viewToRemove.getParent() != null) {
            window.removeView(viewToRemove);
        }
    }
}
