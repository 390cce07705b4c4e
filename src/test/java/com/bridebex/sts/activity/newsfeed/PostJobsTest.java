/*
 * Robolectric tests that create posts through the real UI against a stub backend shared by the
 * class, then check what the backend stored and what Home or the timeline shows. Media come from
 * MediaStoreStandIn, from a video file registered with the content resolver and Robolectric's
 * media shadows, or from the camera screen fed by PostCameraShadow. Results of screens started for
 * a result are handed back by hand through answer(). Other helpers tap RecyclerView rows after a
 * forced layout and search the fragment tree. They also read the colours Glide has loaded and the
 * colours the server serves, which ties shown and stored pictures to the picked files.
 */
package com.bridebex.sts.activity.newsfeed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.bridebex.sts.AppDriver;
import com.bridebex.sts.MediaStoreStandIn;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.fragment.news.NewsFeedFragment;
import com.bridebex.sts.fragment.profile.ProfileTimeLineFragment;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives Bitmaps real pixels, so drawn, compressed and decoded images keep the
 * colours that the centre-pixel checks compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostJobsTest {

    /**
     * Started once for the class. postWhileDown takes it down, and grantMedia puts it back up
     * before each test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Runs before each test. It grants storage, camera and audio permissions to the application.
     * It also clears the down flag, so a test that failed while the backend was down does not
     * leave the next one offline.
     */
    @Before
    public void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        server.setDown(false);
    }

    /** Makes the two users teammates as their devices would. */
    private static void teamUp(String a, String b) throws Exception {
        // A request from a to b and then its acceptance with status "1"; the two ids keep the same
        // order in both calls.
        AppDriver.call(server, "SendTeamMateRequest", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\"}");
        AppDriver.call(server, "TeamMateRequestAction", "{\"sender_id\":\"" + a + "\",\"receiver_id\":\"" + b + "\",\"status\":\"1\"}");
    }

    /** The fragment of the given type anywhere in the activity's fragment tree. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Breadth-first: the manager list grows while it is walked, so the index loop also visits
        // child managers added on the way. Null entries are skipped; the first fragment of the
        // type wins, or null is answered if none is found.
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(activity.getSupportFragmentManager());
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment f : managers.get(i).getFragments()) {
                if (f == null) {
                    continue;
                }
                if (type.isInstance(f)) {
                    return (T) f;
                }
                managers.add(f.getChildFragmentManager());
            }
        }
        return null;
    }

    /** Hands the finished screen's result to the screen that started the given request, as the host does. */
    private static void answer(Activity home, Intent request, Activity finished) {
        // The finished screen must be finishing, since its result code and intent are read from
        // the shadow and delivered to home under the given request intent. The tests pass either
        // the picker's intent or the finished screen's own intent.
        ShadowActivity shadow = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(home).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    private static void clickRow(RecyclerView list, int position) {
        // Forces a 1080x1920 measure and layout so the RecyclerView binds its rows; a row that was
        // never bound has no holder to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        holder.itemView.performClick();
        AppDriver.idle(100);
    }

    /** The middle colours of the bitmaps Glide has set in the shown image views. */
    private static List<Integer> loadedColours(View view, List<Integer> out) {
        // Only shown ImageViews count. In a TransitionDrawable cross-fade, layer 1 is the image
        // faded in. Only GlideBitmapDrawables are read, and their centre pixel has its alpha
        // masked off to compare with 0xRRGGBB constants; 0xFF2850C8 gives 0x2850C8.
        if (view instanceof android.widget.ImageView && view.isShown()) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) view).getDrawable();
            if (d instanceof android.graphics.drawable.TransitionDrawable) {
                d = ((android.graphics.drawable.TransitionDrawable) d).getDrawable(1);
            }
            if (d instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) {
                android.graphics.Bitmap b = ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) d).getBitmap();
                out.add(b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                loadedColours(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The colour in the middle of the picture the stand-in serves at the url (a real image file). */
    private static int servedColour(String url) throws Exception {
        // ImageIO.read answers null when it cannot decode the data, hence the assert. The centre
        // pixel is masked to RGB as in loadedColours, so the two results compare directly.
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.net.URL(url));
        assertNotNull(url, image);
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2) & 0xFFFFFF;
    }

    private static JsonNode newestPost(String viewer, String profile) throws Exception {
        // Index 0 of the profile's feed as the viewer sees it. A profile with no posts gives a
        // missing node, which the cancel tests check with isMissingNode().
        return AppDriver.call(server, "GetUserNewsFeed", "{\"requester_id\":\"" + viewer + "\",\"profile_id\":\"" + profile + "\"}")
                .path("data").path("feeds").path(0);
    }

    /**
     * Picks two pictures and writes text with a hashtag and a mention completed from the teammate
     * suggestion, then posts. It checks the feed tiles' loaded colours, the stored media order and
     * tag, and the shown text.
     */
    @Test
    public void postWithTagMentionAndTwoPicturesShowsAtTopOfFeed() throws Exception {
        String me = AppDriver.registerUser(server, "jordan", "secret12");
        String mate = AppDriver.registerUser(server, "riley", "secret12");
        // The teammate made here is expected as the only mention suggestion below.
        teamUp(mate, me);
        MediaStoreStandIn.install();
        // Each picture is drawn in a colour of its own, so the colours later read from the feed
        // and from the server tell which file is which.
        MediaStoreStandIn.addImage("Camera", "court.png", 0xFFC82828, 1000);
        MediaStoreStandIn.addImage("Camera", "crowd.png", 0xFF2850C8, 2000);

        Activity home = AppDriver.logIn("jordan", "secret12");
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        AppDriver.idle(1000);
        home.findViewById(R.id.textMedia).performClick();
        Activity picker = AppDriver.next(5000);
        assertTrue(String.valueOf(picker), picker instanceof ImagePickerActivity);
        Intent pickRequest = picker.getIntent();
        AppDriver.idle(500);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.mediaPickerList);
        // As in pickFirstItem, the first tap on row 0 goes into the first folder. The next two
        // taps select its rows 0 and 1, and the post screen must then hold 2 items.
        clickRow(grid, 0);
        clickRow(grid, 0);
        clickRow(grid, 1);
        picker.findViewById(R.id.mediaPickerDone).performClick();
        Activity add = AppDriver.next(5000);
        assertTrue(String.valueOf(add), add instanceof AddPostActivity);
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recyclerViewImages)).getAdapter().getItemCount());

        TextView edit = (TextView) add.findViewById(R.id.editPost);
        edit.setText("Game day #gulls with @ri");
        RecyclerView suggestions = (RecyclerView) add.findViewById(R.id.recycler_user_at_the_rate);
        // After "@ri" exactly one user is suggested.
        assertEquals(1, suggestions.getAdapter().getItemCount());
        clickRow(suggestions, 0);
        // Picking the suggestion replaces "@ri" with the name wrapped in spaces, so two spaces
        // follow "with" and one trails the name.
        assertEquals("Game day #gulls with  @riley ", edit.getText().toString());
        add.findViewById(R.id.textSubmit).performClick();
        // Home receives the post screen's result under the picker's request intent.
        answer(home, pickRequest, add);
        AppDriver.idle(3000);
        // The feed's picture tiles load the two pictures from the stand-in (Glide, off the main thread).
        List<Integer> loaded = new ArrayList<>();
        // Up to 50 rounds, each pausing the app and then sleeping the test thread for 50 ms, until
        // at least two colours are read.
        for (int i = 0; i < 50 && loaded.size() < 2; i++) {
            AppDriver.idle(100);
            Thread.sleep(50);
            loaded = loadedColours(home.getWindow().getDecorView(), new ArrayList<Integer>());
        }
        assertTrue(loaded.toString(), loaded.contains(0x2850C8) && loaded.contains(0xC82828));

        JsonNode post = newestPost(me, me);
        JsonNode info = post.path("news_feed_info");
        // Index 0 must serve the colour of the picture added second and index 1 the colour of the
        // one added first, which pins the stored order.
        assertEquals(2, info.path("feed_media").size());
        assertEquals(0x2850C8, servedColour(info.path("feed_media").path(0).path("media_url").asText()));
        assertEquals(0xC82828, servedColour(info.path("feed_media").path(1).path("media_url").asText()));
        assertEquals("riley", info.path("tagged_users").path(0).path("user_name").asText());
        // The post text is the second text after the author's shown name on Home. Unlike the edit
        // field above, it has no trailing space.
        assertEquals("Game day #gulls with  @riley", AppDriver.texts(home).get(texts(home).indexOf("jordan Tester") + 2));
    }

    /** From the News tab, picks the first item of the picker's first folder and taps Done; answers the picker. */
    private static Activity pickFirstItem(Activity home) throws Exception {
        home.findViewById(R.id.textMedia).performClick();
        Activity picker = AppDriver.next(5000);
        AppDriver.idle(500);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.mediaPickerList);
        // Two taps on row 0: the first enters the folder, and the second selects its first item.
        clickRow(grid, 0);
        clickRow(grid, 0);
        picker.findViewById(R.id.mediaPickerDone).performClick();
        // The picker is answered because its intent is the request under which the post screen's
        // result must reach Home.
        return picker;
    }

    /**
     * A small gallery video is uploaded unchanged and opens in the full-screen player through a
     * loopback address. The gallery file is still there afterwards.
     */
    @Test
    public void smallVideoFromTheGalleryIsPostedPlaysAndStaysInTheGallery() throws Exception {
        String me = AppDriver.registerUser(server, "sky", "secret12");
        MediaStoreStandIn.install();
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Camera"), "dunk.mp4");
        // These exact bytes are compared later with what the media URL serves, which shows the
        // file went up as it was.
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        java.nio.file.Files.write(clip.toPath(), bytes);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, clip.getPath());
        values.put(MediaStore.Video.Media.DURATION, 4000);
        // Registers the clip in the MediaStore video table with its path and a duration of 4000
        // ms.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The device's media framework: a 480x360 H.264 track with AAC sound at 800,000 bps.
        DataSource source = DataSource.toDataSource(clip.getPath());
        // Robolectric's extractor and retriever answer for this path rather than reading the file;
        // both tracks carry empty sample data.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 480, 360), new byte[0]);
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[0]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");

        Activity home = AppDriver.logIn("sky", "secret12");
        AppDriver.idle(1000);
        Activity picker = pickFirstItem(home);
        Activity add = AppDriver.next(5000);
        ((TextView) add.findViewById(R.id.editPost)).setText("Buzzer beater");
        add.findViewById(R.id.textSubmit).performClick();
        // Waits up to 50 rounds for the post screen to start finishing, which answer() then
        // asserts.
        for (int i = 0; i < 50 && !add.isFinishing(); i++) {
            AppDriver.idle(100);
        }
        answer(home, picker.getIntent(), add);
        AppDriver.idle(3000);

        JsonNode media = newestPost(me, me).path("news_feed_info").path("feed_media").path(0);
        // The stored media type must be VIDEO.
        assertEquals("VIDEO", media.path("media_type").asText());
        String url = media.path("media_url").asText();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclerViewFeeds);
        // A forced layout binds the feed's rows. Each row that contains the post's text gets its
        // first media tile tapped.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (AppDriver.texts(feed.getChildAt(i)).contains("Buzzer beater")) {
                ((ViewGroup) feed.getChildAt(i).findViewById(R.id.layoutImages)).getChildAt(0).performClick();
            }
        }
        Activity full = AppDriver.next(2000);
        VideoView video = (VideoView) full.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        String played = shadowOf(video).getVideoPath();
        // The player must get a loopback http address whose last path segment is the media URL
        // encoded with URLEncoder as UTF-8, so its ':' and '/' appear as %3A and %2F.
        assertTrue(played, played.startsWith("http://127.0.0.1:") && played.endsWith("/" + java.net.URLEncoder.encode(url, "UTF-8")));
        // Posting must neither delete nor move the gallery file.
        assertTrue(clip.exists());
    }

    /**
     * A video the device cannot shrink must not block the post: its text is still stored.
     */
    @Test
    public void videoThatCannotBeCompressedStillPostsTheText() throws Exception {
        String me = AppDriver.registerUser(server, "rowan", "secret12");
        MediaStoreStandIn.install();
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Camera"), "long.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, clip.getPath());
        values.put(MediaStore.Video.Media.DURATION, 4000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A 1280x720 track: too big to upload as it is, and the device has no codec to shrink it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()), MediaFormat.createVideoFormat("video/avc", 1280, 720), new byte[0]);

        Activity home = AppDriver.logIn("rowan", "secret12");
        AppDriver.idle(1000);
        Activity picker = pickFirstItem(home);
        Activity add = AppDriver.next(5000);
        ((TextView) add.findViewById(R.id.editPost)).setText("Fast break");
        add.findViewById(R.id.textSubmit).performClick();
        for (int i = 0; i < 50 && !add.isFinishing(); i++) {
            AppDriver.idle(100);
        }
        answer(home, picker.getIntent(), add);
        AppDriver.idle(3000);
        // feed_details comes back as Base64; flag 0 is DEFAULT decoding in android.util.Base64.
        assertEquals("Fast break", new String(android.util.Base64.decode(newestPost(me, me).path("feed_details").asText(), 0), "UTF-8"));
    }

    private static void collect(View view, List<String> out) {
        // Keeps the trimmed texts of views whose own visibility is VISIBLE and descends only into
        // VISIBLE groups. Unlike isShown(), it does not look at parents, so it also reads rows
        // laid out by hand.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof android.view.ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(Activity activity) {
        return AppDriver.texts(activity);
    }

    /** The shown text views whose text has a link over the given words. */
    private static List<TextView> linked(View view, String words, List<TextView> out) {
        // A view counts only if it is shown and Spanned, with at least one ClickableSpan over the
        // first occurrence of the words. getSpans answers spans that overlap the range, so a link
        // over part of the words counts too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().indexOf(words);
            if (at >= 0 && text.getSpans(at, at + words.length(), ClickableSpan.class).length > 0) {
                out.add((TextView) view);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                linked(((android.view.ViewGroup) view).getChildAt(i), words, out);
            }
        }
        return out;
    }

    /**
     * The post is made on the backend with the teammate in user_tags. Logged in as that teammate,
     * the feed must show the text and a link over the mention.
     */
    @Test
    public void mentionedTeammateSeesTheMentionAsALink() throws Exception {
        String author = AppDriver.registerUser(server, "morgan", "secret12");
        String mate = AppDriver.registerUser(server, "quinn", "secret12");
        teamUp(author, mate);
        // NO_WRAP keeps line breaks out of the Base64 so it fits in a JSON string; unique_id is
        // prefixed with the author's id.
        AppDriver.call(server, "CreateNewsFeed", "{\"user_id\":\"" + author + "\",\"unique_id\":\"m1_" + author
                + "\",\"feed_detail\":\"" + android.util.Base64.encodeToString("Nice pass @quinn".getBytes("UTF-8"), android.util.Base64.NO_WRAP)
                + "\",\"user_tags\":[\"" + mate + "\"]}");
        Activity home = AppDriver.logIn("quinn", "secret12");
        AppDriver.idle(1500);
        assertTrue(texts(home).toString(), texts(home).contains("Nice pass @quinn"));
        assertFalse(linked(home.getWindow().getDecorView(), "@quinn", new ArrayList<TextView>()).isEmpty());
    }

    /**
     * A post started from the user's own timeline is stored with the poster as post_user_id and
     * appears in that timeline's list.
     */
    @Test
    public void postOnOwnTimelineShowsThere() throws Exception {
        String me = AppDriver.registerUser(server, "taylor", "secret12");
        HomeActivity home = (HomeActivity) AppDriver.logIn("taylor", "secret12");
        AppDriver.idle(1000);
        // The pager is switched to index 3 so its page is created; the timeline fragment must then
        // be found somewhere in the fragment tree.
        home.viewPagerMain.setCurrentItem(3);
        AppDriver.idle(1000);
        ProfileTimeLineFragment timeline = fragment(home, ProfileTimeLineFragment.class);
        assertNotNull(timeline);
        timeline.getView().findViewById(R.id.textNewPost).performClick();
        Activity add = AppDriver.next(5000);
        assertTrue(String.valueOf(add), add instanceof AddPostActivity);
        ((TextView) add.findViewById(R.id.editPost)).setText("My own wall");
        add.findViewById(R.id.textSubmit).performClick();
        // Here the request is the post screen's own intent, since Home started it directly.
        answer(home, add.getIntent(), add);
        AppDriver.idle(3000);
        JsonNode post = newestPost(me, me);
        assertEquals(me, post.path("post_user_id").asText());
        RecyclerView rows = (RecyclerView) timeline.getView().findViewById(R.id.recyclerViewFeeds);
        // A forced layout binds the timeline rows before their texts are collected.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            collect(rows.getChildAt(i), shown);
        }
        assertTrue(shown.toString(), shown.contains("My own wall"));
    }

    /** Posts the text from the News tab while the backend is down: the upload stays in the pending strip. */
    private static Activity postWhileDown(Activity home, String text) throws Exception {
        // The backend goes down before the post screen opens and comes back only after the pending
        // label has been checked.
        server.setDown(true);
        home.findViewById(R.id.textNewPost).performClick();
        Activity add = AppDriver.next(5000);
        ((TextView) add.findViewById(R.id.editPost)).setText(text);
        add.findViewById(R.id.textSubmit).performClick();
        answer(home, add.getIntent(), add);
        AppDriver.idle(3000);
        assertTrue(texts(home).toString(), texts(home).contains(home.getString(R.string.AP_POSTING_IN_PROGRESS)));
        server.setDown(false);
        // The app starts again (remembered user): every pending post is marked failed.
        AppDriver.launch();
        // The relaunch brings up a new Home within 15000 ms. Callers must go on with the answered
        // activity, not the one they passed in.
        Activity again = AppDriver.next(15000);
        assertTrue(String.valueOf(again), again instanceof HomeActivity);
        AppDriver.idle(1000);
        assertTrue(texts(again).toString(), texts(again).contains(again.getString(R.string.AP_POSTING_FAIL)));
        return again;
    }

    /**
     * A failed post sent again by Retry reaches the backend with its text, and the failed label
     * goes away.
     */
    @Test
    public void failedUploadIsSentByRetry() throws Exception {
        String me = AppDriver.registerUser(server, "avery", "secret12");
        Activity home = AppDriver.logIn("avery", "secret12");
        AppDriver.idle(1000);
        home = postWhileDown(home, "Sent on retry");
        home.findViewById(R.id.imageRetry).performClick();
        AppDriver.idle(3000);
        assertFalse(texts(home).contains(home.getString(R.string.AP_POSTING_FAIL)));
        assertEquals("Sent on retry", new String(android.util.Base64.decode(newestPost(me, me).path("feed_details").asText(), 0), "UTF-8"));
        assertTrue(texts(home).toString(), texts(home).contains("Sent on retry"));
    }

    /**
     * Cancel drops the failed post: the label goes away and the user has no post at all.
     */
    @Test
    public void failedUploadIsDroppedByCancel() throws Exception {
        String me = AppDriver.registerUser(server, "blake", "secret12");
        Activity home = AppDriver.logIn("blake", "secret12");
        AppDriver.idle(1000);
        home = postWhileDown(home, "Never sent");
        home.findViewById(R.id.imageRetryCancel).performClick();
        AppDriver.idle(500);
        assertFalse(texts(home).contains(home.getString(R.string.AP_POSTING_FAIL)));
        assertTrue(newestPost(me, me).isMissingNode());
    }

    /**
     * With whitespace-only text and no media, the post screen stays open and shows the refusal
     * text.
     */
    @Test
    public void emptyPostWithNoMediaIsRefused() throws Exception {
        AppDriver.registerUser(server, "casey", "secret12");
        Activity home = AppDriver.logIn("casey", "secret12");
        AppDriver.idle(1000);
        home.findViewById(R.id.textNewPost).performClick();
        Activity add = AppDriver.next(5000);
        ((TextView) add.findViewById(R.id.editPost)).setText("   ");
        add.findViewById(R.id.textSubmit).performClick();
        AppDriver.idle(200);
        assertFalse(add.isFinishing());
        assertTrue(texts(add).toString(), texts(add).contains(add.getString(R.string.AP_CAN_NOT_POST_NULL)));
    }

    /** From a new post, takes a photo in CameraActivity and confirms it, answering the post screen with the photo. */
    private static Activity takePhoto(Activity home) throws Exception {
        // Registers one back-facing camera at id 0 and the camera system feature. The camera test
        // below without them gets the no-camera message instead.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MediaStoreStandIn.install();
        home.findViewById(R.id.textNewPost).performClick();
        Activity add = AppDriver.next(5000);
        add.findViewById(R.id.layoutCamera).performClick();
        Activity camera = AppDriver.next(5000);
        assertTrue(String.valueOf(camera), camera instanceof CameraActivity);
        camera.findViewById(R.id.btnTakePicture).performClick();
        AppDriver.idle(1000);
        camera.findViewById(R.id.textOk).performClick();
        // Waits up to 30 rounds for the camera screen to finish, then answers the post screen
        // under the camera screen's own intent.
        for (int i = 0; i < 30 && !camera.isFinishing(); i++) {
            AppDriver.idle(100);
        }
        answer(add, camera.getIntent(), camera);
        return add;
    }

    /**
     * PostCameraShadow replaces the camera, so the picture callback receives a real JPEG filled
     * with one colour.
     */
    @Test
    @Config(shadows = PostCameraShadow.class)
    public void photoTakenInCameraIsPosted() throws Exception {
        String me = AppDriver.registerUser(server, "drew", "secret12");
        Activity home = AppDriver.logIn("drew", "secret12");
        AppDriver.idle(1000);
        Activity add = takePhoto(home);
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.recyclerViewImages)).getAdapter().getItemCount());
        add.findViewById(R.id.textSubmit).performClick();
        answer(home, add.getIntent(), add);
        AppDriver.idle(3000);
        JsonNode media = newestPost(me, me).path("news_feed_info").path("feed_media");
        assertEquals(media.toString(), 1, media.size());
        assertEquals("IMAGE", media.path(0).path("media_type").asText());
        int colour = servedColour(media.path(0).path("media_url").asText());
        // Operator precedence makes colour >> 8 & 0xFF the green channel. PostCameraShadow fills
        // 0xFF2E9E48, so green is 0x9E and blue is 0x48. JPEG is lossy, so green may be off by
        // less than 8, and blue must stay below 0x60.
        assertTrue(Integer.toHexString(colour), Math.abs((colour >> 8 & 0xFF) - 0x9E) < 8 && (colour & 0xFF) < 0x60);
    }

    @Test
    public void cameraOnADeviceWithoutOneSaysSo() throws Exception {
        AppDriver.registerUser(server, "noor", "secret12");
        Activity home = AppDriver.logIn("noor", "secret12");
        AppDriver.idle(1000);
        home.findViewById(R.id.textNewPost).performClick();
        Activity add = AppDriver.next(5000);
        add.findViewById(R.id.layoutCamera).performClick();
        Activity camera = AppDriver.next(5000);
        assertTrue(String.valueOf(camera), camera instanceof CameraActivity);
        // No camera info or camera feature is registered in this test, and the latest dialog must
        // carry this message.
        assertEquals("Your device does not support video capture.", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.textSubMessage)).getText().toString());
    }

    /**
     * The picked file is deleted after Submit but before Home gets the result, so the app must ask
     * about removed files. Going on posts nothing: the empty post is refused, stays failed in the
     * strip, and Cancel clears it.
     */
    @Test
    public void postWhosePictureWasRemovedAsksThenFailsAndIsDroppedByCancel() throws Exception {
        String me = AppDriver.registerUser(server, "harper", "secret12");
        MediaStoreStandIn.install();
        java.io.File picture = MediaStoreStandIn.addImage("Screens", "score.png", 0xFF303846, 3000);
        Activity home = AppDriver.logIn("harper", "secret12");
        AppDriver.idle(1000);
        Activity picker = pickFirstItem(home);
        Activity add = AppDriver.next(5000);
        add.findViewById(R.id.textSubmit).performClick();
        // The picture leaves the device before the upload starts.
        assertTrue(picture.delete());
        answer(home, picker.getIntent(), add);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView question = (TextView) ask.findViewById(R.id.textSubMessage);
        assertTrue(question.getText().toString().startsWith("Some of the selected files have been removed"));
        // The positive button goes on with the post.
        ask.findViewById(R.id.btnPositive).performClick();
        AppDriver.idle(3000);
        // Sent with neither text nor the picture, the post is refused: it stays in the strip, failed.
        assertTrue(newestPost(me, me).isMissingNode());
        assertTrue(texts(home).toString(), texts(home).contains(home.getString(R.string.AP_POSTING_FAIL)));
        home.findViewById(R.id.imageRetryCancel).performClick();
        AppDriver.idle(500);
        assertFalse(texts(home).contains(home.getString(R.string.AP_POSTING_FAIL)));
    }

    @Test
    public void pickerTakesAtMostFiveItems() throws Exception {
        AppDriver.registerUser(server, "jamie", "secret12");
        MediaStoreStandIn.install();
        for (int i = 0; i < 6; i++) {
            // Six greys that grow by 0x101010 per step: i = 0 gives 0xFF404040 and i = 5 gives
            // 0xFF909090.
            MediaStoreStandIn.addImage("Team", "shot" + i + ".png", 0xFF404040 + i * 0x101010, 4000 + i);
        }
        Activity home = AppDriver.logIn("jamie", "secret12");
        AppDriver.idle(1000);
        home.findViewById(R.id.textMedia).performClick();
        Activity picker = AppDriver.next(5000);
        AppDriver.idle(500);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.mediaPickerList);
        // The first tap enters the folder, and the next six select rows 0 to 5. The last one is
        // over the limit: it must raise the toast for quantity 5 and leave 5 items on the post
        // screen.
        clickRow(grid, 0);
        for (int i = 0; i < 6; i++) {
            clickRow(grid, i);
        }
        assertEquals(picker.getResources().getQuantityString(R.plurals.media_picker_limit, 5, 5),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.mediaPickerDone).performClick();
        Activity add = AppDriver.next(5000);
        assertEquals(5, ((RecyclerView) add.findViewById(R.id.recyclerViewImages)).getAdapter().getItemCount());
    }
}
