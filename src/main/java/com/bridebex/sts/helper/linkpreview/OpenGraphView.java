/*
 * Builds a horizontal card in code, with an image slot beside a column of title, description and
 * host lines, and fills it for one link at a time. loadFrom resets the card through clear, shows
 * the link as the title with its host below, tells the listener the load started, and starts a
 * LoadTask that calls OGParser.parse on a pool thread. Back on the main thread, onPostExecute
 * drops any result whose link is no longer currentUrl and reports a null result as an error.
 * Otherwise it passes the data to show, which overwrites only the fields the page supplied and
 * loads the image with Glide. currentUrl and task are the state that ties each result to the load
 * that asked for it.
 */
package com.bridebex.sts.helper.linkpreview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bridebex.sts.R;
import com.bridebex.sts.helper.linkpreview.model.OGData;

/**
 * A preview card of a web link: the page's image, title, description and host, read from the
 * page's Open Graph tags (by {@link OGParser}) off the main thread. Until the page answers, the
 * card shows the link itself.
 */
public class OpenGraphView extends LinearLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView urlView;
    private OnLoadListener onLoadListener;
    /**
     * The link whose result the card is waiting for or showing; null after clear, and compared in
     * onPostExecute to drop stale results.
     */
    private String currentUrl;
    /**
     * The load still running for currentUrl, kept so clear can cancel it; null once it has
     * delivered.
     */
    private LoadTask task;

    public OpenGraphView(Context context) {
        this(context, null);
    }

    public OpenGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and turned into pixels, so on a density-2 screen the 8 dp padding
        // becomes 16 px.
        int pad = (int) (8 * density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable card = new GradientDrawable();
        card.setColor(ContextCompat.getColor(context, R.color.widgets_preview_background));
        // The border is at least one pixel, so on a screen with density below 1 the cast to int
        // cannot make it zero.
        card.setStroke(Math.max(1, (int) density), ContextCompat.getColor(context, R.color.widgets_preview_border));
        card.setCornerRadius(4 * density);
        setBackgroundDrawable(card);
        setPadding(pad, pad, pad, pad);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int imageSize = (int) (72 * density);
        LayoutParams imageParams = new LayoutParams(imageSize, imageSize);
        imageParams.rightMargin = pad;
        addView(imageView, imageParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 gives the text column all the width the 72 dp image and its
        // margin leave over.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        titleView = line(context, texts, 14, 2, R.color.widgets_preview_title);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        descriptionView = line(context, texts, 12, 2, R.color.widgets_preview_description);
        urlView = line(context, texts, 11, 1, R.color.widgets_preview_url);
        // The card starts with the image, description and host hidden and no load under way.
        clear();
    }

    private static TextView line(Context context, LinearLayout parent, int sizeSp, int maxLines, int colorRes) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        parent.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Shows the link at once and fills in the page's own title, text and image when they arrive.
     */
    public void loadFrom(String url) {
        // A repeat of the link already loading or shown does nothing, even after an error, until
        // clear resets currentUrl.
        if (url == null || url.equals(currentUrl)) {
            return;
        }
        clear();
        currentUrl = url;
        titleView.setText(url);
        // The title line holds the raw link and the bottom line its host until the page's own
        // values arrive in show.
        urlView.setText(host(url));
        urlView.setVisibility(VISIBLE);
        if (onLoadListener != null) {
            onLoadListener.onLoadStart();
        }
        task = new LoadTask(url);
        // The pool executor lets several cards load at once instead of queueing behind each other
        // on AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Empties the card and forgets a load still under way.
     */
    public void clear() {
        if (task != null) {
            // A cancelled AsyncTask does not run onPostExecute, so the old page cannot fill the
            // emptied card.
            task.cancel(true);
            task = null;
        }
        currentUrl = null;
        imageView.setImageDrawable(null);
        imageView.setVisibility(GONE);
        titleView.setText("");
        descriptionView.setText("");
        descriptionView.setVisibility(GONE);
        urlView.setText("");
        urlView.setVisibility(GONE);
    }

    /**
     * For an address with a scheme, only the host part is kept; text that parses with no host,
     * such as a bare domain without a scheme, is shown whole.
     */
    private static String host(String url) {
        String host = Uri.parse(url).getHost();
        return host != null ? host : url;
    }

    private void show(OGData data) {
        // Each field is replaced only when the page gave a non-empty value, so a page without a
        // title keeps the link as its title.
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleView.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getDescription())) {
            descriptionView.setText(data.getDescription());
            descriptionView.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getUrl())) {
            urlView.setText(host(data.getUrl()));
        }
        Context context = getContext();
        // No image request is made for an Activity that is finishing, and the image slot then
        // stays hidden.
        boolean gone = context instanceof Activity && ((Activity) context).isFinishing();
        if (!TextUtils.isEmpty(data.getImage()) && !gone) {
            imageView.setVisibility(VISIBLE);
            Glide.with(context).load(data.getImage()).centerCrop().into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    // The super call sets the drawable on the view before the animation is
                    // applied.
                    super.onResourceReady(resource, animation);
                    ImageAnimator.alphaAnimation(imageView);
                }
            });
        }
    }

    private class LoadTask extends AsyncTask<Void, Void, OGData> {
        private final String url;

        LoadTask(String url) {
            this.url = url;
        }

        @Override
        protected OGData doInBackground(Void... params) {
            try {
                return OGParser.parse(url);
            } catch (Exception e) {
                // Any failure in fetching or parsing becomes null, which onPostExecute reports
                // through onLoadError.
                return null;
            }
        }

        @Override
        protected void onPostExecute(OGData data) {
            // A result for a link that is no longer current, because the card was cleared or given
            // another link, is ignored.
            if (!url.equals(currentUrl)) {
                return;
            }
            // Clearing task first means a later clear does not cancel a task that has already
            // finished.
            task = null;
            if (data == null) {
                if (onLoadListener != null) {
                    onLoadListener.onLoadError();
                }
                return;
            }
            show(data);
            if (onLoadListener != null) {
                onLoadListener.onLoadFinish();
            }
        }
    }
}
