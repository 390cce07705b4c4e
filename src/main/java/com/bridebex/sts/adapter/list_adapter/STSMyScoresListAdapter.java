/*
 * Binds a list of score posts to rows of a RecyclerView. Each row shows the author, a status line
 * (time left, withdrawn or settled), home and away scores styled with text spans, up to three
 * media thumbnails, an optional embedded news-feed or RSS item, and a preview of the first URL in
 * the post. The constructor computes pixel sizes once from the device width and height, and each
 * ViewHolder applies them when it is created. onBindViewHolder reads one ScoreBasicObject by
 * position and wires the taps: the avatar opens the owner's profile through the host fragment, and
 * links open a profile by username. A row tap opens the score detail through HomeActivity, and a
 * thumbnail tap opens the full-screen viewer after writing the media to the activity's Realm. When
 * setRecentScore(true) is used, setMixpanelAPI must also be called before a row is tapped, because
 * the row listener then calls track on that field.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.HomeActivity;
import com.bridebex.sts.activity.newsfeed.FullScreenImageActivity;
import com.bridebex.sts.activity.sts.STSScoreDetailActivity;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.CustomTypefaceSpan;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.ScoreBasicObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class STSMyScoresListAdapter extends RecyclerView.Adapter<STSMyScoresListAdapter.ViewHolder> {

    /**
     * Shared by every instance of this adapter. A tap on a link in the post text sets it, and the
     * row click listener skips opening the score detail while it is true, then clears it.
     */
    public static boolean isAtTheRateClick = false;
    /**
     * Used for Glide requests, resources, inflating and starting activities; its runtime type
     * decides whether the detail screen opens (HomeActivity) and whether media is written to Realm
     * (BaseActivity).
     */
    Context mContext;
    private Typeface fontOpenSansRegular, fontDINCondensedBold, fontOpenSansSemiBold;
    /**
     * Pixel sizes derived from the screen in the constructor: avatar side, thumbnail and
     * embedded-icon side, score column width and minimum row height.
     */
    private int imageVal = 0, imageValSTSType = 0, layoutScoresVal = 0, layoutMinH = 0;
    private ArrayList<ScoreBasicObject> arrayMyScores = new ArrayList<>();
    private NavigateToDetail navigateProfile;
    private NavigateToProfileWithUsername navigateToProfileWithUsername;
    /**
     * Compared case-insensitively with each post's owner id to mark the user's own posts.
     */
    private String loggedInUserId = "";
    /**
     * Link patterns built once and applied to every LinkableTextView on each bind, the first for
     * hashtags and the second for at-mentions.
     */
    private List<Link> arrayLinks;
    private List<Link> atTheRateHashTags;

    private MixpanelAPI mixpanelAPI;
    /**
     * When true, each row tap sends a "Recent Score" tracking event before opening the detail
     * screen.
     */
    boolean isRecentScore = false;

    public STSMyScoresListAdapter(Context mContext, Fragment fragment, ArrayList<ScoreBasicObject> arrayMyScores) {
        this.mContext = mContext;
        // Keeps the caller's list itself rather than a copy, so the caller's changes to it
        // followed by a notify call change what the rows show.
        this.arrayMyScores = arrayMyScores;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");
        fontDINCondensedBold = ConstantMethod.setCustomFont(mContext, "DINCondensedBold.ttf");
        // Integer division truncates each value. For a 1080x1920 screen: imageVal 1080*9/100 = 97,
        // imageValSTSType 1080*6/100 = 64, layoutScoresVal 1080*135/1000 = 145 and layoutMinH
        // 1920*145/1000 = 278.
        imageVal = ConstantMethod.getDeviceWidth(mContext) * 9 / 100;
        imageValSTSType = ConstantMethod.getDeviceWidth(mContext) * 6 / 100;
        layoutScoresVal = ConstantMethod.getDeviceWidth(mContext) * 135 / 1000;
        layoutMinH = ConstantMethod.getDeviceHeight(mContext) * 145 / 1000;

        loggedInUserId = ConstantMethod.getPreference(mContext, "k_logged_in_user");

        // Each navigation field is set only if the fragment implements that interface and
        // otherwise stays null; the avatar listener and the link listeners in onBindViewHolder
        // call through these fields.
        if (fragment instanceof NavigateToDetail)
            navigateProfile = (NavigateToDetail) fragment;
        if (fragment instanceof NavigateToProfileWithUsername)
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) fragment;

        arrayLinks = ConstantMethod.getLinksForHasTags(mContext);
        atTheRateHashTags = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }

    /**
     * Tracker used by the row click listener when isRecentScore is true.
     */
    public void setMixpanelAPI(MixpanelAPI mixpanelAPI) {
        this.mixpanelAPI = mixpanelAPI;
    }

    /**
     * Switches the row tap between plain navigation and navigation plus a "Recent Score" event.
     */
    public void setRecentScore(boolean recentScore) {
        isRecentScore = recentScore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies layout params for the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sts_myscores, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every view below is set or reset on each bind, because rows are recycled and would
        // otherwise keep state from an earlier post.
        final ScoreBasicObject scoreBasicObject = arrayMyScores.get(position);

        String name = ConstantMethod.validateString(scoreBasicObject.getUser_name());
        // Own posts get a suffix, so a post by the logged-in user named "Sam" shows as "Sam (Me)".
        if (scoreBasicObject.getOwner_id().equalsIgnoreCase(loggedInUserId)) {
            name = name + " (Me)";
        }
        holder.textUserName.setText(name);

        // Loads the avatar cropped to a circle, showing the default profile image while loading
        // and on failure.
        Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        Calendar c = Calendar.getInstance();
        // The expiry comes as a UTC string; it is converted to a local date string and parsed
        // again so that it can be compared with the current local time in c.
        String expiredateGlobal = DateConstants.getDateFromUTC(ConstantMethod.validateString(scoreBasicObject.getExpired_date()), "yyyy-MM-dd HH:mm:ss");
        Date eventDate = DateConstants.getDateFromString(expiredateGlobal, "yyyy-MM-dd HH:mm:ss");

        // Builds the post text with both link patterns, then gives each link it found a click
        // listener.
        holder.textSTSInfo.setText(ConstantMethod.validateString(scoreBasicObject.getSts_info())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
        for (int i = 0; i < holder.textSTSInfo.getFoundLinks().size(); i++) {
            holder.textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String username) {
                    // Hashtag taps do nothing here. For a mention the first character is dropped,
                    // so "@sam" opens the profile for "sam", and the shared flag stops the row
                    // listener from also opening the detail.
                    if (username.startsWith("#")) {
                        return;
                    }
                    isAtTheRateClick = true;
                    username = username.substring(1);
                    navigateToProfileWithUsername.openProfileWithUserName(username);
                }
            });
        }

        int withDrawn = 0;
        String remainingTime = "";
        // Withdrawn comes first, whatever the dates say. Otherwise a post that is not over and
        // whose expiry is at or after now shows the time left, and every other case shows settled.
        // A post with is_over 0 whose expiry has passed therefore shows settled.
        if (ConstantMethod.validateInteger(scoreBasicObject.getIs_withdraw()) == 1) {

            withDrawn = 1;
            remainingTime = mContext.getString(R.string.SD_SCORE_WITHDRAWN);

        } else if (!(ConstantMethod.validateInteger(scoreBasicObject.getIs_over()) == 1) && (c.getTimeInMillis() <= eventDate.getTime())) {
            remainingTime = DateConstants.calculateLeftTimeBetweenDates(c.getTime(), eventDate);
        } else {
            remainingTime = mContext.getString(R.string.SD_SCORE_SETTLED);
        }

        // For a withdrawn post with a sport name, the name on the first line keeps the normal
        // colour and only the status is shown in the error colour; without a sport name the whole
        // text is in the error colour.
        if (withDrawn != 0) {
            if (ConstantMethod.validateString(scoreBasicObject.getSports_name()).length() > 0) {
                setSpannableForWithDraw(holder.textRemainingTime, ConstantMethod.validateString(scoreBasicObject.getSports_name()) + "\n", remainingTime);
            } else {
                holder.textRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAlertError));
                holder.textRemainingTime.setText(remainingTime);
            }
        } else {

            // For other states the sport name goes on the line above the status, and all the text
            // gets the normal colour. Setting the colour here also undoes the error colour a
            // recycled row may carry.
            if (ConstantMethod.validateString(scoreBasicObject.getSports_name()).length() > 0) {
                remainingTime = ConstantMethod.validateString(scoreBasicObject.getSports_name()) + "\n" + remainingTime;
            }

            holder.textRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorSTSInvitationTime));
            holder.textRemainingTime.setText(remainingTime);
        }

        // score_status picks which side's number is drawn in the user colour; a value matching
        // neither status leaves both sides gray.
        boolean isHomeUser = ConstantMethod.validateString(scoreBasicObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.HOME_SCORE.getScore());
        boolean isAwayScore = ConstantMethod.validateString(scoreBasicObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.AWAY_SCORE.getScore());

        // The home text has the label first with the number under it, while the away text has the
        // number first with the label under it.
        String home = mContext.getString(R.string.STS_HOME) + "\n";
        String homeTeamScore = ConstantMethod.validateNatural(scoreBasicObject.getHome_score());
        setSpannableTextHomeScore(home, homeTeamScore, holder.textHomeScore, isHomeUser);

        String away = mContext.getString(R.string.STS_AWAY);
        String awayTeamScore = ConstantMethod.validateNatural(scoreBasicObject.getAway_score()) + "\n";
        setSpannableAwayTextScore(awayTeamScore, away, holder.textAwayScore, isAwayScore);

        // Hidden first so that a recycled row with media does not keep showing thumbnails for a
        // post that has none.
        holder.layoutImages.setVisibility(View.GONE);

        if (ConstantMethod.validateInteger(scoreBasicObject.getHas_media()) == 1) {
            holder.layoutImages.setVisibility(View.VISIBLE);
            setUpImagesView(holder.layoutImages, scoreBasicObject);
        }

        // Reset for the same recycling reason; only the news-feed and RSS branches below make it
        // visible again.
        holder.layoutSTSTypeOther.setVisibility(View.GONE);

        if (scoreBasicObject.getSts_type().equalsIgnoreCase(STSConstant.FeedType.STS.getFeedType())) {

            holder.layoutSTSTypeOther.setVisibility(View.GONE);

        } else if (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType())) {

            // A news-feed post shows the linked feed's author avatar and text, and only when the
            // feed object is present.
            if (scoreBasicObject.getFeedInfoObj() != null) {

                holder.layoutSTSTypeOther.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getFeedInfoObj().getFeed_user_profile_pic()))
                        .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                        .placeholder(R.drawable.img_profile)
                        .crossFade(30)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleTransform(mContext))
                        .into(holder.imageSTSType);

                holder.textSTSTypeInfo.setText(ConstantMethod.validateString(scoreBasicObject.getFeedInfoObj().getFeed_details())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
                for (int i = 0; i < holder.textSTSTypeInfo.getFoundLinks().size(); i++) {
                    // In the embedded text every found link opens a profile by the tapped text
                    // minus its first character, and sets the shared flag.
                    holder.textSTSTypeInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                        @Override public void onClick(String username) {
                            isAtTheRateClick = true;
                            username = username.substring(1);
                            navigateToProfileWithUsername.openProfileWithUserName(username);
                        }
                    });
                }
            }
        } else if (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType())) {

            // An RSS post shows the team logo, falling back to the team placeholder only on error,
            // together with the short feed text.
            if (scoreBasicObject.getRssInfoObj() != null) {

                holder.layoutSTSTypeOther.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getRssInfoObj().getTeam_logo()))
                        .error(ContextCompat.getDrawable(mContext, R.drawable.placeholder_team))
                        .crossFade(30)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleTransform(mContext))
                        .into(holder.imageSTSType);

                holder.textSTSTypeInfo.setText(ConstantMethod.validateString(scoreBasicObject.getRssInfoObj().getFeed_short_text())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
                for (int i = 0; i < holder.textSTSTypeInfo.getFoundLinks().size(); i++) {
                    holder.textSTSTypeInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                        @Override public void onClick(String username) {
                            isAtTheRateClick = true;
                            username = username.substring(1);
                            navigateToProfileWithUsername.openProfileWithUserName(username);
                        }
                    });
                }
            }

        }

        // One listener serves both the whole row and textSTSInfo, so a tap on the post text goes
        // through the same flag check as a tap elsewhere on the row.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAtTheRateClick) {
                    if (isRecentScore) {
                        // Media URLs are gathered for the tracking payload; a post without a media
                        // list sends an empty list.
                        ArrayList<String> arrImages = new ArrayList<>();
                        if (scoreBasicObject.getArrayMedia() != null) {
                            for (int i = 0; i < scoreBasicObject.getArrayMedia().size(); i++) {
                                arrImages.add(scoreBasicObject.getArrayMedia().get(i).getMedia_url());
                            }
                        }
                        // Sends the event with a JSON payload from createJsonForScore built from
                        // the text, score time, sport, type and image URLs.
                        mixpanelAPI.track("Recent Score",
                                ConstantMethod.createJsonForScore(ConstantMethod.validateString(scoreBasicObject.getSts_info()),
                                        ConstantMethod.validateString(scoreBasicObject.getScore_time()),
                                        scoreBasicObject.getSports_name(), scoreBasicObject.getSts_type(),
                                        arrImages));
                    }

                    Intent detailIntent = new Intent(mContext, STSScoreDetailActivity.class);
                    // Only the post id is passed, so the detail screen must load everything else
                    // itself.
                    detailIntent.putExtra("bundle_score", scoreBasicObject.getSts_id());
                    // The detail screen opens only when the adapter's context is HomeActivity, and
                    // the result comes back to its onActivityResult with request code SCORE_DETAIL. With
                    // any other context the tap does nothing beyond tracking.
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).startActivityForResult(detailIntent, STSTabBaseFragment.SCORE_DETAIL);
                    }

                }
                // Cleared on every tap, whether or not it was skipped, so the next plain row tap
                // after a link tap opens the detail as usual.
                isAtTheRateClick = false;
            }
        };

        holder.mView.setOnClickListener(clickListener);

        holder.textSTSInfo.setOnClickListener(clickListener);

        // The avatar opens the owner's profile through the fragment's NavigateToDetail callback.
        holder.imageUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateProfile.detailViewClicked(scoreBasicObject.getOwner_id());
            }
        });

        // Only the first URL found in the post text is previewed. When none is found, or the
        // result is null, the preview view is hidden so a recycled row loses its old preview.
        List<String> urls = ConstantMethod.extractUrls(scoreBasicObject.getSts_info());
        if (urls != null && urls.size() > 0) {
            holder.openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, urls.get(0));
        } else {
            holder.openGraphPreview.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // One row per post in the shared list.
        return arrayMyScores.size();
    }


    /**
     * Inner, not static, so that it can read the adapter's typefaces and pixel sizes; these are
     * applied once when a row is created, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        private final TextView textUserName;
        private final TextView textRemainingTime;
        private final LinkableTextView textSTSInfo;
        private final LinkableTextView textSTSTypeInfo;
        private final TextView textHomeScore;
        private final TextView textAwayScore;
        private OpenGraphView openGraphPreview;
        private final ImageView imageUser;
        private final LinearLayout layoutScores;
        private final ImageView imageSTSType;
        private final RelativeLayout layoutSTSTypeOther;
        private final LinearLayout layoutMain;
        private final LinearLayout layoutImages;


        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textRemainingTime = (TextView) mView.findViewById(R.id.textRemainingTime);
            textSTSInfo = (LinkableTextView) mView.findViewById(R.id.textSTSInfo);
            textSTSTypeInfo = (LinkableTextView) mView.findViewById(R.id.textSTSTypeInfo);
            textHomeScore = (TextView) mView.findViewById(R.id.textHomeScore);
            textAwayScore = (TextView) mView.findViewById(R.id.textAwayScore);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);

            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageSTSType = (ImageView) mView.findViewById(R.id.imageSTSType);

            layoutScores = (LinearLayout) mView.findViewById(R.id.layoutScores);
            layoutMain = (LinearLayout) mView.findViewById(R.id.layoutMain);
            layoutImages = (LinearLayout) mView.findViewById(R.id.layoutImages);
            layoutSTSTypeOther = (RelativeLayout) mView.findViewById(R.id.layoutSTSTypeOther);

            // Only these three views get a typeface here; the two score views get their fonts from
            // the spans set on each bind.
            textUserName.setTypeface(fontOpenSansSemiBold);
            textRemainingTime.setTypeface(fontOpenSansRegular);
            textSTSInfo.setTypeface(fontOpenSansRegular);

            // These casts require imageUser and imageSTSType to sit in a RelativeLayout and
            // layoutScores in a LinearLayout in custom_sts_myscores; any other parent type throws
            // ClassCastException.
            RelativeLayout.LayoutParams paramsUser = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            paramsUser.width = imageVal;
            paramsUser.height = imageVal;
            imageUser.setLayoutParams(paramsUser);

            RelativeLayout.LayoutParams paramsUserSTSType = (RelativeLayout.LayoutParams) imageSTSType.getLayoutParams();
            paramsUserSTSType.width = imageValSTSType;
            paramsUserSTSType.height = imageValSTSType;
            imageSTSType.setLayoutParams(paramsUserSTSType);

            // Only the width of the score column is fixed; its height stays as the layout sets it.
            LinearLayout.LayoutParams paramsScore = (LinearLayout.LayoutParams) layoutScores.getLayoutParams();
            paramsScore.width = layoutScoresVal;
            layoutScores.setLayoutParams(paramsScore);

            // A minimum, so rows with longer text or media can still grow taller.
            layoutMain.setMinimumHeight(layoutMinH);

        }
    }

    /**
     * text1 is the label with its trailing newline and text2 the score. For a 4-character label,
     * "\n" makes text1 5 long, so a score "12" covers 5 to 7: the label is regular, 0.7x and gray,
     * and the score is condensed bold, 1.6x and in the user colour when isUser is true.
     */
    private void setSpannableTextHomeScore(String text1, String text2, TextView textView, boolean isUser) {
        Spannable spannableText = new SpannableString(text1 + text2);
        spannableText.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), text1.length(), (text1.length() + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(0.7f), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(1.6f), text1.length(), (text1.length() + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, (isUser == true ? R.color.colorSTSScoreUser : R.color.colorAppGray))), text1.length(), (text1.length() + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableText);
    }


    /**
     * This mirrors the home method with the order reversed. text1 is the score with its trailing
     * newline and gets the bold 1.6x style and the optional user colour, and text2 is the label in
     * regular 0.7x gray.
     */
    private void setSpannableAwayTextScore(String text1, String text2, TextView textView, boolean isUser) {
        Spannable spannableText = new SpannableString(text1 + text2);
        spannableText.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), text1.length(), (text1.length() + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(1.6f), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(0.7f), text1.length(), (text1.length() + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, (isUser == true ? R.color.colorSTSScoreUser : R.color.colorAppGray))), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), text1.length(), (text1.length() + text2.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableText);
    }


    /**
     * Rebuilds the thumbnail strip from scratch on each bind. removeAllViews drops the views of
     * whatever post the recycled row showed before. A null or empty media list leaves the strip
     * visible but empty.
     */
    private void setUpImagesView(final LinearLayout layoutImages, final ScoreBasicObject scoreBasicObject) {
        layoutImages.setVisibility(View.VISIBLE);
        layoutImages.removeAllViews();
        if (scoreBasicObject.getArrayMedia() != null && scoreBasicObject.getArrayMedia().size() > 0) {
            for (int i = 0; i < scoreBasicObject.getArrayMedia().size(); i++) {
                View v = LayoutInflater.from(layoutImages.getContext()).inflate(R.layout.custom_feed_image, layoutImages, false);
                ImageView imageView = (ImageView) v.findViewById(R.id.imageFeed);
                final FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) v.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) v.findViewById(R.id.textMoreImage);
                final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progress);

                // Each thumbnail is a square of imageValSTSType, for example 64x64 px on a 1080 px
                // wide screen.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageValSTSType, imageValSTSType);
                frameLayout.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Video items show a progress bar while the thumbnail loads, with an overlay
                // holding a play icon. The icon is sized to three quarters of the thumbnail, for
                // example 48 px for a 64 px thumbnail.
                if (scoreBasicObject.getArrayMedia().get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {

                    progressBar.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getArrayMedia().get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
                                // Returning false from both callbacks lets Glide still set the
                                // loaded or error drawable; the callbacks only hide the progress
                                // bar.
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
                            .error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder))
                            .placeholder(R.drawable.folder_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);

                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");
                    Drawable img = ContextCompat.getDrawable(mContext, R.drawable.ico_play);
                    img.setBounds(0, 0, imageValSTSType * 3 / 4, imageValSTSType * 3 / 4);
                    textMoreImage.setCompoundDrawables(img, null, null, null);

                } else {
                    // Image items hide the overlay and clear any play icon left on the text view,
                    // though the third item may show the overlay again below with the count of
                    // hidden items.
                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getArrayMedia().get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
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
                            .error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder))
                            .placeholder(R.drawable.folder_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageView);
                }

                layoutImages.addView(frameLayout);

                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the context is a BaseActivity with a Realm, the post's media list
                        // is written or updated in one transaction before the viewer starts. The
                        // viewer itself receives only the post id, type and position as extras.
                        if (mContext instanceof BaseActivity && ((BaseActivity) mContext).realm != null) {
                            ((BaseActivity) mContext).realm.beginTransaction();
                            ((BaseActivity) mContext).realm.copyToRealmOrUpdate(scoreBasicObject.getArrayMedia());
                            ((BaseActivity) mContext).realm.commitTransaction();
                        }

                        Intent i = new Intent(mContext, FullScreenImageActivity.class);
                        i.putExtra("bundle_feed_id", scoreBasicObject.getSts_id());
                        // The feed type sent is always the STS value, whatever sts_type the post
                        // has.
                        i.putExtra("bundle_feed_type", STSConstant.FeedType.STS.getFeedType());
                        // The position comes from the tag set just below; the tag is read only
                        // when tapped, so it is already set by then.
                        i.putExtra("bundle_position", (int) v.getTag());
                        mContext.startActivity(i);
                    }
                });

                frameLayout.setTag(i);

                // Only the first three thumbnails are shown; the third shows how many more there are
                if (i == 2 && scoreBasicObject.getArrayMedia().size() > 3) {
                    layoutOverLay.setVisibility(View.VISIBLE);
                    // With 5 media items the loop adds items 0 to 2 and stops there, and the third
                    // thumbnail shows "+2"; with exactly 3 items no count is shown.
                    textMoreImage.setText("+" + (scoreBasicObject.getArrayMedia().size() - 3));
                    break;
                }
            }
        }
    }

    /**
     * Draws leftString (sport name plus newline) in the normal colour and rightString (the
     * withdrawn status) in the error colour.
     */
    private void setSpannableForWithDraw(TextView textView, String leftString, String rightString) {
        Spannable spannableText = new SpannableString(leftString + rightString);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorSTSInvitationTime)), 0, leftString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAlertError)), leftString.length(), (leftString.length() + rightString.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableText);
    }
}
