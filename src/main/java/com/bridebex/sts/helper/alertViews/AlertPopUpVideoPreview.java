/*
 * Full-screen preview of the video at a given path. It shows a thumbnail frame first, then plays
 * the video in a loop after the play button is tapped. Retry and OK each hand the path to the
 * client and close the dialog. newInstance puts the path in the arguments and the listener in a
 * field. After the view is created, init reads the path, binds the views and wires the clicks, and
 * setUpLayout starts the thumbnail load.
 */
package com.bridebex.sts.helper.alertViews;

import android.app.Dialog;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;

public class AlertPopUpVideoPreview extends DialogFragment implements View.OnClickListener {


    Bundle bundle;
    View mainView;
    Typeface fontSFUITextRegular, fontBold;
    private TextView textRetry, textOk;
    PopUpVideoPreviewEvents popUpVideoPreviewEvents;
    private ImageView imagePlay, imagePreview;
    private FrameLayout layoutVideo;
    private VideoView videoView;
    private ProgressBar progressBar;
    /**
     * Empty until init reads the path from the arguments.
     */
    String videoPath = "";
    MediaController mediaController;


    public static AlertPopUpVideoPreview newInstance(String videoPath, PopUpVideoPreviewEvents eventsInterface) {
        AlertPopUpVideoPreview fragment = new AlertPopUpVideoPreview();
        fragment.popUpVideoPreviewEvents = eventsInterface;
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString, which returns it because the
        // value is a String.
        bundle.putSerializable("videoPath", videoPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bundle = getArguments();
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.VideoPreviewTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.alert_prompt_video_preview, container, false);
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        fontBold = ConstantMethod.setCustomFont(getActivity(), "OpenSans-Bold.ttf");
        // Touches outside the content do not close the preview. It closes through Retry, OK or the
        // back button.
        getDialog().setCanceledOnTouchOutside(false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        videoPath = bundle.getString("videoPath");
        textRetry = (TextView) mainView.findViewById(R.id.textRetry);
        textOk = (TextView) mainView.findViewById(R.id.textOk);
        imagePlay = (ImageView) mainView.findViewById(R.id.imagePlay);
        imagePreview = (ImageView) mainView.findViewById(R.id.imagePreview);
        layoutVideo = (FrameLayout) mainView.findViewById(R.id.layoutVideo);
        videoView = (VideoView) mainView.findViewById(R.id.videoView);
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);
        textRetry.setTypeface(fontSFUITextRegular);
        textOk.setTypeface(fontSFUITextRegular);
        textRetry.setOnClickListener(this);
        textOk.setOnClickListener(this);
        imagePlay.setOnClickListener(this);
        setUpLayout();
    }

    private void setUpLayout() {
        BitmapPool bitmapPool = Glide.get(getActivity()).getBitmapPool();
        VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(1000000); // frame at 1 second (microseconds)
        // Wrapping the video decoder lets Glide pull a frame from the file instead of decoding it
        // as an image. ARGB_8888 keeps full colour.
        FileDescriptorBitmapDecoder bitmapDecoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);
        // asBitmap is needed before videoDecoder can be set. The frame stays in imagePreview until
        // play is tapped.
        Glide.with(getActivity()).load(videoPath).asBitmap().videoDecoder(bitmapDecoder).into(imagePreview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textRetry:
                // Both retry and OK call the listener first and then close. The listener is set
                // through newInstance, so a dialog recreated after rotation has none.
                if (popUpVideoPreviewEvents != null)
                    popUpVideoPreviewEvents.videoRetry(videoPath);
                dismiss();
                break;
            case R.id.textOk:
                if (popUpVideoPreviewEvents != null)
                    popUpVideoPreviewEvents.videoFinal(videoPath);
                dismiss();
                break;
            case R.id.imagePlay:
                // Swaps the thumbnail and play button for the video area. Nothing here switches
                // back, so playback continues until the dialog closes.
                layoutVideo.setVisibility(View.VISIBLE);
                imagePreview.setVisibility(View.GONE);
                imagePlay.setVisibility(View.GONE);
                startVideo();
                break;
        }
    }

    private void startVideo() {
        // Each start builds a new controller anchored to the video view.
        mediaController = new MediaController(getActivity());
        mediaController.setAnchorView(videoView);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        // The progress bar stays visible until the player is prepared. Playback is then set to
        // loop and started, so the video repeats until the dialog is dismissed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
                mediaPlayer.setLooping(true);
                videoView.start();
            }
        });
    }


    /**
     * PopUpVideoPreviewEvents dialog events for clients.
     */
    public interface PopUpVideoPreviewEvents {
        /**
         * Called from Retry and OK respectively, each with the path given to newInstance, just
         * before the dialog dismisses itself.
         */
        void videoRetry(String videoUri);

        void videoFinal(String videoUri);
    }

}
