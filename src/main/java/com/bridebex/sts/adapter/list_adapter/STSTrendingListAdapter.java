/*
 * Binds a list of score objects into the rows of a RecyclerView, one custom_sts_trending layout
 * per item. Each row gets a tag section header, the owner's avatar and name, linkified info text,
 * a status or remaining-time line, home and away scores, an optional strip of up to three media
 * thumbnails, a news or RSS block, and a link preview. Pixel sizes are worked out once from the
 * device size in the constructor and applied as each holder is built. Binds share state: the
 * tag-to-position map, the animation position and the static link-tap flag that the row click
 * checks. Taps open the score detail, the owner's profile, a profile by username or a full-screen
 * media view.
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class STSTrendingListAdapter extends RecyclerView.Adapter<STSTrendingListAdapter.ViewHolder> {

    /**
     * Passed with each bound position to ConstantMethod.setAnimationToList, which returns its new
     * value. The constructor sets it to the list size, and setLastPosition can replace it.
     */
    private int lastPosition = -1;
    /**
     * Avatar side in pixels, 9% of device width with integer division, e.g. 1080 * 9 / 100 = 97.
     */
    private int imageVal = 0;
    /**
     * Side of the feed-block image and of each media thumbnail, 6% of device width, e.g. 1080 * 6
     * / 100 = 64.
     */
    private int imageValSTSType = 0;
    Context mContext;
    /**
     * Width given to the scores block, 13.5% of device width, e.g. 1080 * 135 / 1000 = 145.
     */
    private int layoutScoresVal = 0;
    /**
     * Minimum row height, 14.5% of device height, e.g. 1920 * 145 / 1000 = 278.
     */
    private int layoutMinH = 0;
    private Typeface fontOpenSansRegular;
    /**
     * Holds the caller's list by reference, so later changes to that list show through
     * getItemCount and binding.
     */
    private ArrayList<ScoreBasicObject> arrayMyScores = new ArrayList<>();
    /**
     * Compared case-insensitively with each row's owner id to mark the user's own scores.
     */
    private String loggedInUserId = "";
    /**
     * Maps an upper-cased tag to the first position bound with it, and the header is shown only at
     * that position. With tag "#A" at rows 0 and 1, binding row 0 stores A→0 and shows the header,
     * and binding row 1 finds 0 ≠ 1 and hides it. No shown code removes entries, so the header
     * stays with whichever position was bound first.
     */
    private HashMap<String, Integer> arrayTagsVal = new HashMap<>();
    /**
     * Set only when the fragment passed to the constructor implements NavigateToDetail; the avatar
     * tap calls it.
     */
    private NavigateToDetail navigateProfile;
    private Typeface fontOpenSansSemiBold;
    private Typeface fontDINCondensedBold;
    /**
     * Static, so it is shared by every instance of this adapter. A link tap sets it just before
     * the row's own click fires, and the row click skips opening the detail screen while it is
     * true, then clears it.
     */
    public static boolean isAtTheRateClick = false;
    /**
     * Link patterns for hashtags and @ mentions, loaded once in the constructor and added to every
     * info text on bind.
     */
    private List<Link> arrayLinks, atTheRateHashTags;
    /**
     * Set only when the fragment implements NavigateToProfileWithUsername; @ link taps call it.
     */
    private NavigateToProfileWithUsername navigateToProfileWithUsername;

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Fonts, pixel sizes, the user id and link patterns are all read here. They must exist before
     * any ViewHolder is built, because the ViewHolder constructor applies them.
     */
    public STSTrendingListAdapter(Context context, Fragment fragment, ArrayList<ScoreBasicObject> arrScores) {
        mContext = context;
        arrayMyScores = arrScores;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");
        fontDINCondensedBold = ConstantMethod.setCustomFont(mContext, "DINCondensedBold.ttf");
        imageVal = ConstantMethod.getDeviceWidth(mContext) * 9 / 100;
        layoutScoresVal = ConstantMethod.getDeviceWidth(mContext) * 135 / 1000;
        imageValSTSType = ConstantMethod.getDeviceWidth(mContext) * 6 / 100;
        layoutMinH = ConstantMethod.getDeviceHeight(mContext) * 145 / 1000;
        lastPosition = arrayMyScores.size();
        loggedInUserId = ConstantMethod.getPreference(mContext, "k_logged_in_user");
        if (fragment instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) fragment;
        }
        if (fragment instanceof NavigateToProfileWithUsername) {
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) fragment;
        }
        arrayLinks = ConstantMethod.getLinksForHasTags(mContext);
        atTheRateHashTags = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }

    /**
     * The row click calls track on this, so setMixpanelAPI has to run before any row is tapped.
     */
    private MixpanelAPI mixpanelAPI;

    public void setMixpanelAPI(MixpanelAPI mixpanelAPI) {
        this.mixpanelAPI = mixpanelAPI;
    }

    /**
     * The view is inflated against the parent for layout params but not attached, because
     * RecyclerView attaches it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int parentPosition) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sts_trending, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills every part of the row on each bind and resets visibilities both ways, because holders
     * are recycled between items. It also rebuilds all click listeners so they capture this
     * position's score object.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ScoreBasicObject scoreBasicObject = arrayMyScores.get(position);

        // Tags are upper-cased so "nba" and "NBA" share one header. An empty or missing tag is
        // grouped under "#".
        String tagName = ConstantMethod.validateString(scoreBasicObject.getTag_name()).toUpperCase();
        if (tagName.length() == 0) {
            tagName = "#";
        }
        if (arrayTagsVal.containsKey(tagName)) {
            if (position == arrayTagsVal.get(tagName)) {
                holder.textSection.setVisibility(View.VISIBLE);
                holder.textSection.setText(tagName);
            } else {
                holder.textSection.setVisibility(View.GONE);
            }
        } else {
            holder.textSection.setVisibility(View.VISIBLE);
            holder.textSection.setText(tagName);
            arrayTagsVal.put(tagName, position);
        }


        // A name such as "alex" becomes "alex (Me)" when the owner id equals the logged-in user
        // id, ignoring case.
        String strText = ConstantMethod.validateString(scoreBasicObject.getUser_name());

        if (scoreBasicObject.getOwner_id().equalsIgnoreCase(loggedInUserId)) {
            strText += " (Me)";
        }


        holder.textUserName.setText(strText);

        // Avatar loads through Glide, showing img_profile while loading and on failure, cropped to
        // a circle by CircleTransform.
        Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // The current time is compared with the expiry date, which is converted from UTC and then
        // parsed with the same "yyyy-MM-dd HH:mm:ss" pattern.
        Calendar cal = Calendar.getInstance();
        String strTimeExpired = DateConstants.getDateFromUTC(ConstantMethod.validateString(scoreBasicObject.getExpired_date()), "yyyy-MM-dd HH:mm:ss");
        Date dateExpired = DateConstants.getDateFromString(strTimeExpired, "yyyy-MM-dd HH:mm:ss");
        // LinkableTextView finds hashtag and @ matches when build runs. Only after that does
        // getFoundLinks return the links that the loop below gives listeners.
        holder.textSTSInfo.setText(ConstantMethod.validateString(scoreBasicObject.getSts_info()))
                .addLinks(arrayLinks)
                .addLinks(atTheRateHashTags)
                .build();
        // Hashtag taps return without setting the flag, so a row click that follows still opens
        // the detail. An @ tap sets the flag and drops the first character, so "@sam" opens the
        // profile for "sam".
        for (int i = 0; i < holder.textSTSInfo.getFoundLinks().size(); i++) {
            holder.textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String usernameTag) {
                    if (usernameTag.startsWith("#")) {
                        return;
                    }
                    isAtTheRateClick = true;
                    String username = usernameTag.substring(1);
                    navigateToProfileWithUsername.openProfileWithUserName(username);
                }
            });
        }
        // The status is checked in order: withdrawn first, then is_over, then an expiry in the
        // past. Only a live, unexpired score shows remaining time. A score with both is_withdraw =
        // 1 and is_over = 1 shows the withdrawn text.
        String strRemainingTime = "";
        boolean isWithdraw = false;

        if (ConstantMethod.validateInteger(scoreBasicObject.getIs_withdraw()) == 1) {
            strRemainingTime = mContext.getString(R.string.SD_SCORE_WITHDRAWN);
            isWithdraw = true;
        } else {
            if (ConstantMethod.validateInteger(scoreBasicObject.getIs_over()) == 1) {
                strRemainingTime = mContext.getString(R.string.SD_SCORE_SETTLED);
            } else {

                if (cal.getTimeInMillis() > dateExpired.getTime()) {
                    strRemainingTime = mContext.getString(R.string.SD_SCORE_SETTLED);
                } else {
                    strRemainingTime = DateConstants.calculateLeftTimeBetweenDates(cal.getTime(), dateExpired);
                }
            }
        }


        // A withdrawn score with a sport name is drawn in two colours by setSpannableForWithDraw;
        // without one, the whole line is in the alert colour. Other states put the sport name on
        // its own line above the time, in the invitation colour. Setting the colour here each time
        // stops a recycled row keeping the alert colour.
        if (isWithdraw) {
            if (ConstantMethod.validateString(scoreBasicObject.getSports_name()).length() > 0) {
                setSpannableForWithDraw(holder.textRemainingTime, ConstantMethod.validateString(scoreBasicObject.getSports_name()) + "\n", strRemainingTime);
            } else {
                holder.textRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorAlertError));
                holder.textRemainingTime.setText(strRemainingTime);
            }
        } else {

            if (ConstantMethod.validateString(scoreBasicObject.getSports_name()).length() > 0) {
                strRemainingTime = ConstantMethod.validateString(scoreBasicObject.getSports_name()) + "\n" + strRemainingTime;
            }

            holder.textRemainingTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorSTSInvitationTime));
            holder.textRemainingTime.setText(strRemainingTime);
        }


        // The matching side's score is highlighted in the user score colour when score_status
        // equals the HOME_SCORE or AWAY_SCORE value.
        boolean isHomeUserScore = false, isAwayUserScore = false;

        isHomeUserScore = (ConstantMethod.validateString(scoreBasicObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.HOME_SCORE.getScore()));
        isAwayUserScore = (ConstantMethod.validateString(scoreBasicObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.AWAY_SCORE.getScore()));


        // Hidden first so a recycled row never keeps another item's thumbnails. It is rebuilt only
        // when has_media is 1.
        holder.layoutImages.setVisibility(View.GONE);
        if (ConstantMethod.validateInteger(scoreBasicObject.getHas_media()) == 1) {
            holder.layoutImages.setVisibility(View.VISIBLE);
            setUpImagesView(holder.layoutImages, scoreBasicObject);
        }

        // Fills the feed block from the news feed info or RSS info object, whichever matches
        // sts_type. Nothing is filled when that object is null.
        if (scoreBasicObject.getSts_type().equalsIgnoreCase(STSConstant.FeedType.STS.getFeedType())) {
            holder.layoutSTSTypeOther.setVisibility(View.GONE);
        } else if (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType())) {

            if (scoreBasicObject.getFeedInfoObj() != null) {

                holder.layoutSTSTypeOther.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getFeedInfoObj().getFeed_user_profile_pic()))
                        .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                        .placeholder(R.drawable.img_profile)
                        .crossFade(30)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleTransform(mContext))
                        .into(holder.imageSTSType);


                // Unlike the info-text listener, this one has no "#" check. Every found link,
                // hashtags included, sets the flag and passes its text minus the first character
                // to openProfileWithUserName.
                holder.textSTSTypeInfo.setText(ConstantMethod.validateString(scoreBasicObject.getFeedInfoObj().getFeed_details())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
                for (int i = 0; i < holder.textSTSTypeInfo.getFoundLinks().size(); i++) {
                    holder.textSTSTypeInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String usernameTag) {
                            isAtTheRateClick = true;
                            String username = usernameTag.substring(1);
                            navigateToProfileWithUsername.openProfileWithUserName(username);
                        }
                    });
                }
            }
        } else if (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType())) {
            if (scoreBasicObject.getRssInfoObj() != null) {
                holder.layoutSTSTypeOther.setVisibility(View.VISIBLE);

                // The RSS team logo has no loading placeholder, only placeholder_team on failure.
                Glide.with(mContext).load(ConstantMethod.validateString(scoreBasicObject.getRssInfoObj().getTeam_logo()))
                        .error(ContextCompat.getDrawable(mContext, R.drawable.placeholder_team))
                        .crossFade(30)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleTransform(mContext))
                        .into(holder.imageSTSType);


                holder.textSTSTypeInfo.setText(ConstantMethod.validateString(scoreBasicObject.getRssInfoObj().getFeed_short_text())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
                for (int i = 0; i < holder.textSTSTypeInfo.getFoundLinks().size(); i++) {
                    holder.textSTSTypeInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                        @Override
                        public void onClick(String usernameTag) {
                            isAtTheRateClick = true;
                            String username = usernameTag.substring(1);
                            navigateToProfileWithUsername.openProfileWithUserName(username);
                        }
                    });
                }
            }
        }
        // The home label sits above the score, e.g. "HOME\n" + "3", styled by
        // setSpannableTextHomeScore.
        setSpannableTextHomeScore(mContext.getString(R.string.STS_HOME) + "\n", ConstantMethod.validateNatural(scoreBasicObject.getHome_score()), holder.textHomeScore, isHomeUserScore);

        // The away text is reversed, score first then label, e.g. "2\n" + "AWAY".
        setSpannableAwayTextScore(ConstantMethod.validateNatural(scoreBasicObject.getAway_score()) + "\n", mContext.getString(R.string.STS_AWAY), holder.textAwayScore, isAwayUserScore);

        // This step has the final say on the feed block. Any type other than STS shows it, except
        // a news or RSS score whose info object is null, as the block was not filled on this bind.
        if (scoreBasicObject.getSts_type().equalsIgnoreCase(STSConstant.FeedType.STS.getFeedType())) {
            holder.layoutSTSTypeOther.setVisibility(View.GONE);
        } else if ((ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType()) && scoreBasicObject.getFeedInfoObj() == null)
                || (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType()) && scoreBasicObject.getRssInfoObj() == null)) {
            holder.layoutSTSTypeOther.setVisibility(View.GONE);
        } else {
            holder.layoutSTSTypeOther.setVisibility(View.VISIBLE);
        }

        // tagName is reassigned above, so this final copy is needed for the anonymous listener to
        // capture it.
        final String finalTagName = tagName;
        View.OnClickListener onDetailClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Skipped when a link tap set the flag just before, so tapping an @ mention does
                // not also open the detail screen.
                if (!isAtTheRateClick) {
                    try {
                        // Analytics payload built from info text, score time, sport, type, media
                        // URLs and the tag. A JSONException is only printed, so the detail screen
                        // still opens.
                        ArrayList<String> arrayImages = new ArrayList<String>();
                        if (scoreBasicObject.getArrayMedia() != null) {
                            for (int j = 0; j < scoreBasicObject.getArrayMedia().size(); j++) {
                                arrayImages.add(scoreBasicObject.getArrayMedia().get(j).getMedia_url());
                            }
                        }
                        JSONObject jsonObject = ConstantMethod.createJsonForScore(ConstantMethod.validateString(scoreBasicObject.getSts_info()), ConstantMethod.validateString(scoreBasicObject.getScore_time()), scoreBasicObject.getSports_name(), scoreBasicObject.getSts_type(), arrayImages);
                        jsonObject.put("Hashtag", finalTagName);
                        mixpanelAPI.track("Trending Score", jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Intent newIntent = new Intent(mContext, STSScoreDetailActivity.class);
                    // The detail screen gets only the score id, under "bundle_score".
                    newIntent.putExtra("bundle_score", scoreBasicObject.getSts_id());
                    // The detail screen opens only when the context is HomeActivity, and its
                    // result returns there under request code SCORE_DETAIL.
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).startActivityForResult(newIntent, STSTabBaseFragment.SCORE_DETAIL);
                    }
                }

                // Cleared after every row click, whether or not it was set, so the next plain tap
                // opens the detail.
                isAtTheRateClick = false;
            }
        };
        // The row root and the info text share one handler, so both go through the same flag
        // check.
        holder.mView.setOnClickListener(onDetailClick);
        holder.textSTSInfo.setOnClickListener(onDetailClick);

        // The avatar tap bypasses the flag and the detail screen, passing the owner id to
        // navigateProfile.
        holder.imageUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateProfile.detailViewClicked(scoreBasicObject.getOwner_id());
            }
        });
        lastPosition = ConstantMethod.setAnimationToList(mContext, holder.mView, position, lastPosition);

        // Only the first URL found in the info text gets a preview. With no URL the preview is
        // hidden, which also clears a recycled row's preview.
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
        return arrayMyScores.size();
    }


    /**
     * Label in the regular font at 0.7 size in gray; score in DIN condensed at 1.6 size, in the
     * user colour when isScore. For "HOME\n" + "3", spans cover 0–5 and 5–6.
     */
    private void setSpannableTextHomeScore(String strText1, String strText2, TextView txtHome, boolean isScore) {
        Spannable spannableText = new SpannableString(strText1 + strText2);
        spannableText.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(0.7f), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(1.6f), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, (isScore ? R.color.colorSTSScoreUser : R.color.colorAppGray))), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtHome.setText(spannableText);
    }

    /**
     * The mirror of the home method: the first part is the score. For "2\n" + "AWAY", the score
     * span covers 0–2 and the label 2–6.
     */
    private void setSpannableAwayTextScore(String strText1, String strText2, TextView txtAway, boolean isScore) {

        Spannable spannableText = new SpannableString(strText1 + strText2);
        spannableText.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(1.6f), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new RelativeSizeSpan(0.7f), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, (isScore ? R.color.colorSTSScoreUser : R.color.colorAppGray))), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtAway.setText(spannableText);
    }

    /**
     * The first part, the sport name with its newline, is in the invitation colour; the withdrawn
     * text after it is in the alert colour.
     */
    private void setSpannableForWithDraw(TextView txtRemainingTime, String strText1, String strText2) {

        Spannable spannableText = new SpannableString(strText1 + strText2);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorSTSInvitationTime)), 0, strText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAlertError)), strText1.length(), strText1.length() + strText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtRemainingTime.setText(spannableText);
    }


    /**
     * Setup images
     *
     * @param layoutImages
     */
    private void setUpImagesView(LinearLayout layoutImages, final ScoreBasicObject feedObject) {
        layoutImages.setVisibility(View.VISIBLE);
        layoutImages.removeAllViews();

        if (feedObject.getArrayMedia() != null && feedObject.getArrayMedia().size() > 0) {
            for (int i = 0; i < feedObject.getArrayMedia().size(); i++) {
                View viewImage = LayoutInflater.from(layoutImages.getContext()).inflate(R.layout.custom_feed_image, layoutImages, false);

                ImageView ImageFeed = (ImageView) viewImage.findViewById(R.id.imageFeed);
                FrameLayout layoutMain = (FrameLayout) viewImage.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) viewImage.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) viewImage.findViewById(R.id.textMoreImage);
                final ProgressBar progressBar = (ProgressBar) viewImage.findViewById(R.id.progress);

                // Each thumbnail is a square of imageValSTSType pixels, e.g. 64 × 64.
                layoutMain.setLayoutParams(new LinearLayout.LayoutParams(imageValSTSType, imageValSTSType));
                ImageFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Videos show a progress bar while the thumbnail loads and an overlay with a play
                // icon. Images hide the overlay and clear any icon left from a recycled view.
                if (feedObject.getArrayMedia().get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                    progressBar.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
                                // Both callbacks hide the progress bar and return false, so Glide
                                // still sets the loaded image or the error drawable itself.
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder))
                            .placeholder(R.drawable.folder_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ImageFeed);
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");

                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ico_play);
                    // The play icon is sized to three quarters of the thumbnail, e.g. 64 * 3 / 4 =
                    // 48.
                    drawable.setBounds(0, 0, imageValSTSType * 3 / 4, imageValSTSType * 3 / 4);
                    textMoreImage.setCompoundDrawables(drawable, null, null, null);
                } else {
                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder))
                            .placeholder(R.drawable.folder_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ImageFeed);
                }


                layoutImages.addView(layoutMain);
                // The tag holds the loop index and is read back on click as bundle_position, so
                // the full-screen view starts at the tapped item.
                layoutMain.setTag(i);
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Before opening the full-screen view, the item's media list is copied or
                        // updated into the activity's Realm inside a transaction. This happens
                        // only when the context is a BaseActivity with a non-null realm.
                        if (mContext instanceof BaseActivity) {
                            if (((BaseActivity) mContext).realm != null) {
                                ((BaseActivity) mContext).realm.beginTransaction();
                                ((BaseActivity) mContext).realm.copyToRealmOrUpdate(feedObject.getArrayMedia());
                                ((BaseActivity) mContext).realm.commitTransaction();
                            }
                        }

                        Intent iFullScreen = new Intent(mContext, FullScreenImageActivity.class);
                        iFullScreen.putExtra("bundle_feed_id", feedObject.getSts_id());
                        // The feed type extra is always the STS type string, whatever this row's
                        // sts_type is.
                        iFullScreen.putExtra("bundle_feed_type", STSConstant.FeedType.STS.getFeedType());
                        iFullScreen.putExtra("bundle_position", (int) v.getTag());
                        mContext.startActivity(iFullScreen);
                    }
                });

                // The third thumbnail, index 2, ends the loop. When there are more than three
                // items it shows the overlay with the hidden count, e.g. 4 items give "+1". If it
                // is a video, its play icon stays beside the count.
                if (i == 2) {
                    if (feedObject.getArrayMedia().size() > 3) {
                        layoutOverLay.setVisibility(View.VISIBLE);
                        textMoreImage.setText("+" + (feedObject.getArrayMedia().size() - 3));
                    }
                    break;
                }

            }
        }
    }


    /**
     * Looks up each view once and applies fonts and pixel sizes from the adapter's fields, so
     * sizing happens per holder rather than per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textUserName, textRemainingTime, textSection;
        private final LinkableTextView textSTSInfo, textSTSTypeInfo;
        private final TextView textHomeScore, textAwayScore;
        private final ImageView imageUser, imageSTSType;
        private final LinearLayout layoutScores, layoutMain, layoutImages;
        private final RelativeLayout layoutSTSTypeOther;
        private OpenGraphView openGraphPreview;
        private View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textRemainingTime = (TextView) mView.findViewById(R.id.textRemainingTime);
            textSection = (TextView) mView.findViewById(R.id.textSection);
            textSTSInfo = (LinkableTextView) mView.findViewById(R.id.textSTSInfo);
            textSTSTypeInfo = (LinkableTextView) mView.findViewById(R.id.textSTSTypeInfo);
            textHomeScore = (TextView) mView.findViewById(R.id.textHomeScore);
            textAwayScore = (TextView) mView.findViewById(R.id.textAwayScore);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageSTSType = (ImageView) mView.findViewById(R.id.imageSTSType);
            layoutScores = (LinearLayout) mView.findViewById(R.id.layoutScores);
            layoutMain = (LinearLayout) mView.findViewById(R.id.layoutMain);
            layoutImages = (LinearLayout) mView.findViewById(R.id.layoutImages);
            layoutSTSTypeOther = (RelativeLayout) mView.findViewById(R.id.layoutSTSTypeOther);

            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);

            textUserName.setTypeface(fontOpenSansSemiBold);
            textRemainingTime.setTypeface(fontOpenSansRegular);
            textSTSInfo.setTypeface(fontOpenSansRegular);
            textSection.setTypeface(fontOpenSansSemiBold);

            // The casts require imageUser and imageSTSType to sit in a RelativeLayout and
            // layoutScores in a LinearLayout. Any other parent type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsType = (RelativeLayout.LayoutParams) imageSTSType.getLayoutParams();
            layoutParamsType.width = imageValSTSType;
            layoutParamsType.height = imageValSTSType;
            imageSTSType.setLayoutParams(layoutParamsType);


            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutScores.getLayoutParams();
            params.width = layoutScoresVal;
            layoutScores.setLayoutParams(params);

            // Sets only a floor on the row height, so a row with long text or thumbnails can still
            // grow.
            layoutMain.setMinimumHeight(layoutMinH);
        }
    }
}
