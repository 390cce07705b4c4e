/*
 * Shows one media item full screen, either a video or an image, found by id in the Realm instance
 * of the host BaseActivity. newInstance stores the media id and pager position as arguments.
 * initView sizes the image view to the device screen, then setUpViewInfo chooses the video or
 * image path from the media type. Videos stream through the app's HttpProxyCacheServer, with the
 * progress bar tracking the cache, and play only while the host FullScreenImageActivity's current
 * position equals this fragment's position; a "position_change" broadcast pauses or resumes them.
 * Images load through Glide with the thumbnail as a preview, and the progress bar hides on success
 * or failure.
 */
package com.bridebex.sts.fragment.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.FullScreenImageActivity;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.baseclass.BaseFragment;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.ws.model.MediaObject;

import java.io.File;

/**
 * <h1>@FullScreenImageFragment</h1>
 * This is Full Screen Image Fragment page
 * This page use for show Full Screen Image or Video
 * In video screen only media will be playing
 * In Image screen image will be displayed with device dimension
 *
 * @see {@link BaseFragment}
 */

public class FullScreenImageFragment extends BaseFragment implements CacheListener {

    private ImageView imageFullScreen;
    View mainView;
    MediaObject mediaObject;
    private VideoView videoView;
    MediaController mediaController;
    Bundle bundle;
    ProgressBar progressBar;
    int position;
    HttpProxyCacheServer httpProxy;
    /**
     * Stays empty until the media object is read, so the video-only branches in the receiver and
     * onDetach are skipped for images.
     */
    String viewType = "";

    /**
     * Example: this fragment has position 2; a broadcast with bundle_position 3 hides the
     * controller and pauses, while 2 starts playback if it is stopped. A missing extra defaults to
     * this position and so counts as selected.
     */
    private BroadcastReceiver _onPositionChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (viewType.equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                int selectedPosition = intent.getIntExtra("bundle_position", position);
                if (selectedPosition != position) {
                    if (mediaController != null)
                        mediaController.hide();
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                } else {
                    if (!videoView.isPlaying())
                        videoView.start();
                }
            }
        }
    };

    /**
     * Constructor Of FullScreenImageFragment Class
     */
    public FullScreenImageFragment() {
        // Required empty public constructor
    }

    /**
     * This method for getting new instance of FullScreenImageFragment
     *
     * @param mediaId is iD for getting Particular media object from realm DB
     * @param position is position which define position of selection
     * @return FullScreenImageFragment Class
     */
    public static FullScreenImageFragment newInstance(String mediaId, int position) {
        FullScreenImageFragment fullScreenImageFragment = new FullScreenImageFragment();
        Bundle bundle = new Bundle();
        // Stored with putSerializable but read back with getString in setUpViewInfo, which works
        // because the value is a String.
        bundle.putSerializable("mediaId", mediaId);
        bundle.putInt("position", position);
        fullScreenImageFragment.setArguments(bundle);
        return fullScreenImageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so pages that are not in the foreground ignore position
        // changes.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(_onPositionChanged, new IntentFilter("position_change"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_onPositionChanged);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_full_screen_image, container, false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        // Only the video path creates httpProxy and registers the cache listener, so cleanup is
        // limited to video.
        if (viewType.equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
            videoView.stopPlayback();
            httpProxy.unregisterCacheListener(this);
        }
        super.onDetach();

    }

    /**
     * Here initilized all the element of this screen
     * it's call in onViewCreated method
     */
    private void initView() {
        imageFullScreen = (ImageView) mainView.findViewById(R.id.imageFullScreen);
        videoView = (VideoView) mainView.findViewById(R.id.videoView);
        progressBar = (ProgressBar) mainView.findViewById(R.id.progressBar);
        // The cast requires the image view's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageFullScreen.getLayoutParams();
        params.width = ConstantMethod.getDeviceWidth(getActivity());
        params.height = ConstantMethod.getDeviceHeight(getActivity());
        imageFullScreen.setLayoutParams(params);
        setUpViewInfo();
    }

    /**
     * Here set up for all imformation about of this page
     */
    private void setUpViewInfo() {
        bundle = getArguments();
        if (bundle.containsKey("mediaId")) {
            String mediaId = bundle.getString("mediaId");
            if (getActivity() instanceof BaseActivity) {
                // Takes the first MediaObject with a matching media_id; viewType is set only when
                // the host is a BaseActivity.
                mediaObject = ((BaseActivity) getActivity()).realm.where(MediaObject.class).equalTo("media_id", mediaId).findFirst();
                viewType = mediaObject.getMedia_type();
            }
        }
        if (bundle.containsKey("position")) {
            position = bundle.getInt("position");
        }
        if (mediaObject.getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
            videoView.setVisibility(View.VISIBLE);
            setUpVideo();
        } else {
            imageFullScreen.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // This request serves as Glide's thumbnail, shown until the full image from the media
            // URL is ready.
            DrawableTypeRequest<String> requestThumb = Glide.with(getActivity())
                    .load(ConstantMethod.validateString(mediaObject.getMedia_thumb_name()));


            Glide.with(getContext())
                    .load(ConstantMethod.validateString(mediaObject.getMedia_url()))
                    .thumbnail(requestThumb)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false lets Glide finish its own handling of the target; the
                        // listener only hides the progress bar.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageFullScreen);
        }
    }

    /**
     * Here set up for all video
     */
    private void setUpVideo() {

        // The proxy comes from the application, so all pages share one cache.
        httpProxy = MyApplication.getProxy(getActivity());
        checkCachedState();
        startVideo();
    }

    /**
     * Here method for check whether videos are cached or not
     */
    private void checkCachedState() {
        // isCached is true only when the whole file is already cached, which lets playback start
        // without showing the spinner.
        boolean fullyCached = httpProxy.isCached(mediaObject.getMedia_url());
        setCachedState(fullyCached);
        if (fullyCached)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Here set up video through the cache proxy and start it when this page is the current one
     */
    private void startVideo() {
        mediaController = new MediaController(getActivity());

        mediaController.setAnchorView(videoView);

        // The listener is registered before the proxy URL is requested, so progress from this
        // download reaches onCacheAvailable.
        httpProxy.registerCacheListener(this, mediaObject.getMedia_url());
        // The VideoView plays from the local proxy URL, so the stream is cached while it plays.
        String proxyUrl = httpProxy.getProxyUrl(mediaObject.getMedia_url());
        videoView.setVideoPath(proxyUrl);
        videoView.setMediaController(mediaController);

        videoView.requestFocus();

        // Starts at once only when this is the host's current page; the cast requires the host to
        // be FullScreenImageActivity.
        if (((FullScreenImageActivity) getActivity()).getCurrentPosition() == position)
            videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Turns on looping after the first playback ends; onPrepared also sets it.
                mp.setLooping(true);
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts playback as soon as preparation finishes when this page is the current one.
                progressBar.setVisibility(View.GONE);
                // Preparation is asynchronous, so the position check is repeated here in case the
                // user paged while the video was loading.
                mp.setLooping(true);
                if (((FullScreenImageActivity) getActivity()).getCurrentPosition() == position)
                    videoView.start();
            }
        });
    }

    /**
     * Here set cached video state
     *
     * @param fullyCached is cached video state
     */
    private void setCachedState(boolean fullyCached) {
        if (fullyCached) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        setCachedState(true);
    }

}
