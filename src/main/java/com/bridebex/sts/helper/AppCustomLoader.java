/*
 * A full-screen, transparent dialog fragment that shows an optional message and cycles eight
 * drawable frames to animate a loading image. show() adds the fragment under a randomized tag and
 * starts a Handler loop that swaps the image every 80 ms. dismiss() and onDismiss() both stop that
 * loop by removing the posted runnable. setProgressText must be called before the view is created,
 * because onViewCreated reads the text once to decide whether the message appears.
 */
package com.bridebex.sts.helper;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridebex.sts.R;

public class AppCustomLoader extends DialogFragment {

    /**
     * Null or empty hides the message view in onViewCreated.
     */
    private String progressText = null;
    private FrameLayout layoutLoader;
    private ImageView imageLoader;
    private TextView txtLoaderMsg;
    /**
     * Static, so all instances share these. Each showLoader call overwrites them, and
     * dismissLoader removes only the runnable stored most recently.
     */
    private static Handler handler;
    private static Runnable runnable;
    /**
     * Frames in playback order; the runnable walks index 0 to 7 and wraps.
     */
    private int[] loaderArray = {R.drawable.loader8, R.drawable.loader7, R.drawable.loader6, R.drawable.loader5, R.drawable.loader4, R.drawable.loader3, R.drawable.loader2, R.drawable.loader1};

    //This method allow to set progress text in loader
    //if not provided then it will not be visible
    public void setProgressText(String _progressText) {
        this.progressText = _progressText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_custom_loader, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageLoader = (ImageView) view.findViewById(R.id.imageLoader);
        txtLoaderMsg = (TextView) view.findViewById(R.id.txtLoaderMsg);


        //setting height and width for imagview of loader, if device is marshmallow then based on 10% and 15% of width their width,height else by default width and height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Width scales with the device, e.g. a 1080 px wide device gives an image 108 px wide
            // and 162 px tall.
            imageLoader.getLayoutParams().width = (HelperMethod.getDeviceWidth(getContext()) * 10 / 100);
            imageLoader.getLayoutParams().height = (HelperMethod.getDeviceWidth(getContext()) * 15 / 100);
        } else {
            // Below API 23 a fixed pixel size is used instead.
            imageLoader.getLayoutParams().width = 100;
            imageLoader.getLayoutParams().height = 130;
        }

        //if progress text is not set and not available then gone txtloadingmsg else updating value on txt messsage
        if (null == progressText || progressText.length() <= 0) {
            txtLoaderMsg.setVisibility(View.GONE);
        } else {
            txtLoaderMsg.setText(progressText);
            txtLoaderMsg.setVisibility(View.VISIBLE);
        }

        // Reapplies full-screen size after content is attached. ColorDrawable(0) is fully
        // transparent, so only the layout's own drawing shows.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Placeholder content; the fragment's view from onCreateView replaces it as the dialog
        // content.
        final FrameLayout root = new FrameLayout(getActivity());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // creating the fullscreen dialog
        final Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }


    //method to show loader in sequance
    public void showLoader() {
        handler = new Handler();
        runnable = new Runnable() {
            // Each new runnable starts from the first frame.
            int index = 0;

            @Override
            public void run() {
                imageLoader.setImageResource(loaderArray[index]);
                index++;
                // After the frame at index 7 the index becomes 8 and resets to 0, so the eight
                // frames loop without end.
                if (index > loaderArray.length - 1) {
                    index = 0;
                }
                // Reposts itself, so one full cycle takes 8 × 80 = 640 ms, until removeCallbacks
                // stops it.
                handler.postDelayed(this, 80);
            }
        };
        // The first frame appears 30 ms after show.
        handler.postDelayed(runnable, 30);
    }


    public void dismissLoader() {
        // The null check covers dismissing before any show.
        if (null != handler && null != runnable)
            handler.removeCallbacks(runnable);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The random suffix gives each show a distinct tag, even when callers pass the same tag.
        super.show(manager, tag + Math.random());
        showLoader();
    }

    @Override
    public void dismiss() {
        // dismiss and onDismiss both stop the animation. Removing a runnable that is no longer
        // posted does nothing, so stopping twice is harmless.
        super.dismiss();
        dismissLoader();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissLoader();
    }
}
