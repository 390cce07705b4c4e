/*
 * Builds a RecyclerView list that mixes news, STS score, RSS and advertisement rows. Feeds come
 * from a Realm result list, and advertisements are inserted into every fifth adapter slot while
 * any remain. getItemCount, getItemViewType, onBindViewHolder and the share handlers all use one
 * index mapping: positions 4, 9, 14… show advertisement position/5, and every other position is
 * shifted back by the ad slots before it to reach its feed. setUPFeeds fills the holder for the
 * row's type and sends taps to the hosting fragment through NavigateToDetail and
 * NewsFeedInterface. Tag link taps set a static flag and a text, which the text view click
 * handlers then read.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.MyApplication;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.FullScreenImageActivity;
import com.bridebex.sts.activity.newsfeed.NewsCommentActivity;
import com.bridebex.sts.activity.sts.STSCreateScoreActivity;
import com.bridebex.sts.activity.sts.STSScoreDetailActivity;
import com.bridebex.sts.baseclass.BaseActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.DateTimeUtils;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.WSConstants;
import com.bridebex.sts.fragment.news.NewsFeedFragment;
import com.bridebex.sts.fragment.sts.STSTabBaseFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.CustomTypefaceSpan;
import com.bridebex.sts.helper.alertViews.AlertPopUpFeedMoreOption;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NewsFeedInterface;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.AdvertisementObject;
import com.bridebex.sts.ws.model.FeedNewsInfoObject;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.FeedRSSInfoObject;
import com.bridebex.sts.ws.model.MediaObject;
import com.bridebex.sts.ws.model.TaggedUser;

import io.branch.referral.util.ContentMetadata;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One holder class per row kind. The feed list and the advertisement list are both held by
 * reference, so any change to either size changes the count and every row position.
 */
public class NewsFeedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    MixpanelAPI mixpanelAPI;
    /**
     * Static, so this pending tag-tap state is shared by every adapter instance and every row.
     * Link listeners raise it. The feed text handlers clear it, and the row and create-score
     * handlers check it before they act.
     */
    public static boolean isAtTheRateclick = false;
    /**
     * Text of the last tapped link, as passed to the link listener. The handlers drop its first
     * character before they compare it with tagged user names.
     */
    private String atTheRateText = "";
    /**
     * Spacing of advertisement rows. Every AD_DISPLAY_INTERVAL-th adapter position is an ad slot,
     * so with 5 the ads sit at positions 4, 9, 14 and so on. It is public and not final, so
     * changing it alters getItemCount and every position mapping at once.
     */
    public static int AD_DISPLAY_INTERVAL = 5;
    private final int maxFeedCount = 5;
    private String profileId;
    private String profileName;

    /**
     * View type codes returned by getItemViewType and decoded in onCreateViewHolder. NEWS is the
     * fallback for any feed type that is neither STS nor RSS.
     */
    public enum FeedTypeCell {

        NEWS(0),
        STS(1),
        RSS(2),
        ADVERTISEMENT(3);
        private final int type;

        FeedTypeCell(int type) {

            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Pixel sizes set once from the device width in the constructor: the avatar side, the smaller
     * nested avatar side, and the media tile heights for one, two, or three or more tiles.
     */
    private int imageVal = 0;
    private int imageValSub = 0;
    private int minSTSHeight = 0;
    private MyApplication STS;
    private Typeface fontOpenSansRegular, fontOpenSansBold, fontSFUITextRegular, fontDINCondensedBold;
    private int colorLike, colorDislike, mediaHeight1 = 0, mediaHeight2 = 0, mediaHeight3 = 0;
    private NavigateToDetail navigateToDetail;
    private NewsFeedInterface newsFeedInterface;
    private List<Link> arrayLinks, arrayLinksAtTheRate;
    /**
     * Expanded state of the view-more toggle, keyed by feed index. True shows every line and false
     * clamps the text to five lines. An entry is added as false the first time a row with text is
     * measured or bound.
     */
    private HashMap<Integer, Boolean> arrayStatus = new HashMap<>();
    private RealmResults<FeedObject> arrayNewsFeeds;
    private ArrayList<AdvertisementObject> arrayAdvertisements = new ArrayList<>();
    private Fragment fragment;
    private boolean isFromUserTimeLine = false;
    /**
     * Mapping of user names to user ids, taken from the application object at construction.
     */
    private Map<String, Integer> usernameAndUSerIdMapping = new HashMap<>();

    /**
     * Replaces the advertisement list by reference. The item count and the ad positions are
     * computed from its size on every call, so the adapter must be notified after a swap for the
     * rows to match.
     */
    public void setArrayAdvertisements(ArrayList<AdvertisementObject> arrayAdvertisements) {

        this.arrayAdvertisements = arrayAdvertisements;
    }

    public ArrayList<AdvertisementObject> getArrayAdvertisements() {
        return arrayAdvertisements;
    }

    public void setFromUserTimeLine(boolean fromUserTimeLine) {
        isFromUserTimeLine = fromUserTimeLine;
    }

    public void setMixpanelAPI(MixpanelAPI mixpanelAPI) {
        this.mixpanelAPI = mixpanelAPI;
    }

    /**
     * Loads fonts, colors, link definitions and width-based sizes once, so binding does no asset
     * loading. The fragment is kept for child dialogs and activity results. It is cast to the two
     * callback interfaces only when it implements them; otherwise those fields stay null. The
     * profile, menu and like paths need a fragment that implements them.
     */
    public NewsFeedListAdapter(Context mContext, RealmResults<FeedObject> arrayNewsFeeds, ArrayList<AdvertisementObject> arrayAdvertisements, Fragment fragment) {

        this.mContext = mContext;
        this.fragment = fragment;
        STS = MyApplication.getSTS();
        usernameAndUSerIdMapping = STS.getUsernameAndUserId();
        this.arrayNewsFeeds = arrayNewsFeeds;
        this.arrayAdvertisements = arrayAdvertisements;
        fontOpenSansRegular = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Bold.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(this.mContext, "SFUIText_Regular.otf");
        fontDINCondensedBold = ConstantMethod.setCustomFont(this.mContext, "DINCondensedBold.ttf");
        // Sizes are integer percentages of the device width. For a 1080 px width: avatar 118,
        // nested avatar 97, minimum STS height 216, and tile heights 345 for three tiles, 486 for
        // two and 810 for one.
        int width = ConstantMethod.getDeviceWidth(this.mContext);
        imageVal = (11 * width) / 100;
        imageValSub = (9 * width) / 100;
        minSTSHeight = (20 * width) / 100;
        mediaHeight3 = (32 * width) / 100;
        mediaHeight2 = (45 * width) / 100;
        mediaHeight1 = (75 * width) / 100;
        colorLike = ContextCompat.getColor(mContext, R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(mContext, R.color.colorAppGray);
        // The callbacks stay null when the fragment does not implement them. Each later call
        // through them assumes they were set here.
        if (fragment instanceof NavigateToDetail) {
            this.navigateToDetail = (NavigateToDetail) fragment;
        }
        if (fragment instanceof NewsFeedInterface) {
            this.newsFeedInterface = (NewsFeedInterface) fragment;
        }
        // Hashtag and @-mention link definitions. They are applied to feed text at each bind and
        // also attached once to each holder's text view.
        arrayLinks = ConstantMethod.getLinksForHasTags(mContext);
        arrayLinksAtTheRate = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout and the holder are chosen from the same type code, so the casts in
        // onBindViewHolder and setUPFeeds match the holder. Any unknown code falls back to the
        // news layout and holder.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType == FeedTypeCell.STS.getType() ? R.layout.custom_feed_sts : viewType == FeedTypeCell.RSS.getType() ? R.layout.custom_feed_rss : viewType == FeedTypeCell.ADVERTISEMENT.getType() ? R.layout.custom_feed_advertisement : R.layout.custom_feed_news, parent, false);
        return viewType == FeedTypeCell.STS.getType() ? new ViewHolderSTS(v) : viewType == FeedTypeCell.RSS.getType() ? new ViewHolderRss(v) : viewType == FeedTypeCell.ADVERTISEMENT.getType() ? new ViewHolderAdvertisement(v) : new ViewHolderNews(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The view type is read from the holder's current adapter position, while the data index
        // below is computed from the position argument.
        int viewType = getItemViewType(holder.getAdapterPosition());

        if (viewType == FeedTypeCell.ADVERTISEMENT.getType()) {
            final ViewHolderAdvertisement holderAdvertisement = (ViewHolderAdvertisement) holder;
            // Ad index is the slot's position divided by the interval. Position 4 gives 4/5 = 0,
            // the first advertisement, and position 9 gives 1. getItemViewType only returns this
            // type while position < ads × 5, so the index stays inside the list.
            final AdvertisementObject advertisementObject = arrayAdvertisements.get(position / AD_DISPLAY_INTERVAL);
            // Banner and company logo both load through Glide with placeholder and error
            // drawables. The logo is cropped to a circle, and both are cached on disk.
            Glide.with(mContext).load(ConstantMethod.validateString(advertisementObject.getAd_img())).error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder)).placeholder(R.drawable.img_placeholder).crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holderAdvertisement.imageAdBanner);
            Glide.with(mContext).load(ConstantMethod.validateString(advertisementObject.getCompany_logo())).error(ContextCompat.getDrawable(mContext, R.drawable.placeholder_team)).placeholder(R.drawable.placeholder_team).crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holderAdvertisement.imageCompany);
            holderAdvertisement.textCompanyName.setText(ConstantMethod.validateString(advertisementObject.getCompany_name()));
            // The category line always reads Sponsored, whatever the advertisement data holds.
            holderAdvertisement.textCategory.setText("Sponsored");
            holderAdvertisement.textAdTitle.setText(ConstantMethod.validateString(advertisementObject.getAd_title()));
            holderAdvertisement.textAdText.setText(ConstantMethod.validateString(advertisementObject.getAd_text()));
        } else {
            // Feed index is the position minus the ad slots before it, capped at the advertisement
            // count. Position 7 gives 7/5 = 1 slot and feed 6. With two ads, position 17 gives
            // min(3, 2) = 2 and feed 15, because no ad rows exist past the list.
            int adSlots = position / AD_DISPLAY_INTERVAL > arrayAdvertisements.size() ? arrayAdvertisements.size() : position / AD_DISPLAY_INTERVAL;
            setUPFeeds(holder, position - adSlots);
        }
    }

    @Override
    public int getItemCount() {

        // A null feed list gives 0 rows. Then getItemViewType, which reads the feed list
        // unguarded, is never asked for a position.
        int totalCount = 0;
        // Ads the feeds can carry: one per four feeds, since each block of five positions holds
        // four feeds and one ad. With 10 feeds, 10/4 gives 2.
        int totalAds = arrayNewsFeeds != null ? arrayNewsFeeds.size() / (AD_DISPLAY_INTERVAL - 1) : 0;

        // The row count is the feeds plus the smaller of the carried ads and the available ads.
        // With 10 feeds and 3 ads it is 10 + 2 = 12. With 10 feeds and 1 ad it is 10 + 1 = 11, and
        // the list simply continues with feeds.
        if (arrayAdvertisements.size() < totalAds) {
            totalCount = arrayNewsFeeds != null ? arrayNewsFeeds.size() + arrayAdvertisements.size() : 0;
        } else {
            totalCount = arrayNewsFeeds != null ? arrayNewsFeeds.size() + totalAds : 0;
        }
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {

        // A position is an ad slot when it is the last of a block of five (4, 9, 14…) and an
        // advertisement exists for it. With 2 ads, positions 4 and 9 are ads, while 14 falls
        // through to a feed.
        if ((position + 1) % AD_DISPLAY_INTERVAL == 0 && position < arrayAdvertisements.size() * AD_DISPLAY_INTERVAL) {
            return FeedTypeCell.ADVERTISEMENT.getType();
        } else {
            // Same capped slot count as in onBindViewHolder. Position 3 maps to feed 3, position 5
            // to feed 4, and position 8 to feed 7.
            int adSlots = position / AD_DISPLAY_INTERVAL > arrayAdvertisements.size() ? arrayAdvertisements.size() : position / AD_DISPLAY_INTERVAL;
            // The feed's type string is compared ignoring case with the STS and RSS feed types.
            // Each of those gets its own cell, and anything else renders as a news cell.
            return arrayNewsFeeds.get(position - adSlots).getFeed_type().equalsIgnoreCase(STSConstant.FeedType.STS.getFeedType()) ? FeedTypeCell.STS.getType() : arrayNewsFeeds.get(position - adSlots).getFeed_type().equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType()) ? FeedTypeCell.RSS.getType() : FeedTypeCell.NEWS.getType();
        }
    }

    /**
     * Sizes the company logo to the avatar size and the banner to the single-media height. It
     * opens the advertiser's site from the Open Now button.
     */
    public class ViewHolderAdvertisement extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mView;
        private TextView textCompanyName, textCategory, textAdText, textAdTitle;
        private Button btnOpenNow;
        private ImageView imageCompany, imageAdBanner;

        public ViewHolderAdvertisement(View v) {
            super(v);
            mView = v;
            textCompanyName = (TextView) mView.findViewById(R.id.textCompanyName);
            textCategory = (TextView) mView.findViewById(R.id.textCategory);
            textAdText = (TextView) mView.findViewById(R.id.textAdText);
            textAdTitle = (TextView) mView.findViewById(R.id.textAdTitle);
            btnOpenNow = (Button) mView.findViewById(R.id.btnOpenNow);
            imageCompany = (ImageView) mView.findViewById(R.id.imageCompany);
            imageAdBanner = (ImageView) mView.findViewById(R.id.imageAdBanner);
            textCompanyName.setTypeface(fontOpenSansRegular);
            textCategory.setTypeface(fontSFUITextRegular);
            textAdText.setTypeface(fontSFUITextRegular);
            textAdTitle.setTypeface(fontSFUITextRegular);
            btnOpenNow.setTypeface(fontOpenSansBold);
            // The casts require the logo's parent to be a RelativeLayout and the banner's parent
            // to be a LinearLayout in the advertisement layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageCompany.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageCompany.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageAdBanner.getLayoutParams();
            layoutParams1.height = mediaHeight1;
            imageAdBanner.setLayoutParams(layoutParams1);
            btnOpenNow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while the holder has no adapter position, for example during
            // removal or a pending layout.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            if (v.getId() == R.id.btnOpenNow) {
                // Same ad index as in onBindViewHolder: adapter position divided by the interval.
                AdvertisementObject object = arrayAdvertisements.get(getAdapterPosition() / AD_DISPLAY_INTERVAL);
                // The event is tracked only when a Mixpanel instance was supplied through
                // setMixpanelAPI. A JSON failure is only printed, and the link still opens.
                if (mixpanelAPI != null) {
                    JSONObject props = new JSONObject();
                    try {
                        props.put("Advertisement Link", ConstantMethod.validateString(object.getWebsite_url()));
                        mixpanelAPI.track("Advertisement View", props);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Hands the advertiser URL to any app that can view it, using the adapter's
                // context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantMethod.validateString(object.getWebsite_url())));
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Looks up views once, applies fonts and the avatar size, and keeps the media strip hidden
     * until setUpImagesView fills it. It handles only the share tap itself; the other taps are
     * wired on each bind in setUPFeeds.
     */
    public class ViewHolderNews extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mView;
        private TextView textUserName, textDate, textLikesCount, textCommentCount, textViewMore, textShare;
        private Button btnSTS;
        private ImageView imageUser, imageMore, imageLikes, imageComments;
        private OpenGraphView openGraphPreview;
        private LinearLayout layoutImages;
        private LinkableTextView textFeedInfo;

        public ViewHolderNews(View v) {
            super(v);
            mView = v;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            textFeedInfo = (LinkableTextView) mView.findViewById(R.id.textFeedInfo);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textCommentCount = (TextView) mView.findViewById(R.id.textCommentCount);
            textViewMore = (TextView) mView.findViewById(R.id.textViewMore);
            textShare = (TextView) mView.findViewById(R.id.textShare);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);
            btnSTS = (Button) mView.findViewById(R.id.btnSTS);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageMore = (ImageView) mView.findViewById(R.id.imageMore);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);
            imageComments = (ImageView) mView.findViewById(R.id.imageComments);
            layoutImages = (LinearLayout) mView.findViewById(R.id.layoutImages);
            textShare.setTypeface(fontSFUITextRegular);
            textUserName.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontSFUITextRegular);
            textFeedInfo.setTypeface(fontSFUITextRegular);
            textLikesCount.setTypeface(fontSFUITextRegular);
            textCommentCount.setTypeface(fontSFUITextRegular);
            textViewMore.setTypeface(fontOpenSansRegular);
            btnSTS.setTypeface(fontOpenSansBold);
            layoutImages.setVisibility(View.GONE);
            // The avatar's LayoutParams cast requires a RelativeLayout parent in the news layout.
            // Width and height both become the width-based avatar side.
            RelativeLayout.LayoutParams 	layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);
            textShare.setOnClickListener(this);
            // Mention links are attached once here. setUPFeeds adds hashtag and mention links
            // again each time it sets the text.
            textFeedInfo.addLinks(arrayLinksAtTheRate);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            // Sharing needs a connection. When offline, only an alert is shown.
            if (v.getId() == R.id.textShare) {
                if (ConstantMethod.isConnected(mContext)) {
                    // This holds the feed index itself: the position minus the ads before it,
                    // capped at the ad count. With 3 ads, position 12 gives 12 − 12/5 = 10. At
                    // position 23, 23/5 = 4 exceeds 3, so 23 − 3 = 20. This agrees with
                    // onBindViewHolder's mapping.
                    int adSlots = getAdapterPosition() / AD_DISPLAY_INTERVAL > arrayAdvertisements.size() ? getAdapterPosition() - arrayAdvertisements.size() : getAdapterPosition() - getAdapterPosition() / AD_DISPLAY_INTERVAL;
                    int position = adSlots;
                    String imageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                    FeedObject object = arrayNewsFeeds.get(position);
                    // The share image is the first media thumbnail when the news info reports
                    // media and its list is non-empty. Otherwise it is the default share image.
                    imageUrl = ConstantMethod.validateInteger(object.getNews_feed_info().getHas_media()) > 0 ? object.getNews_feed_info().getArrayMedia().size() > 0 ? object.getNews_feed_info().getArrayMedia().get(0).getMedia_thumb_name() : imageUrl : imageUrl;
                    ContentMetadata metadata = new ContentMetadata();
                    // The feed id is sent as feed_id metadata and also forms the content
                    // identifier FeedDetails_<feed id>.
                    metadata.addCustomMetadata("feed_id", object.getFeed_id());
                    // The share title is the author name, formatted with NAME_DISPLAY_FORMAT,
                    // followed by " on STS". The description is the feed text.
                    String shareTitle = mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(object.getFirst_name()), ConstantMethod.validateString(object.getLast_name())) + " on STS";
                    // The cast requires the adapter's context to be a BaseActivity.
                    ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "FeedDetails_" + object.getFeed_id(), shareTitle, ConstantMethod.validateString(object.getFeed_details()), metadata, imageUrl, mixpanelAPI);
                } else {
                    ConstantMethod.alertOffline(mContext);
                }
            }
        }
    }

    /**
     * Looks up the score layout's views and hides the overflow icon and the media strip at
     * creation. setUPFeeds shows the overflow icon again for scores posted by other users.
     */
    public class ViewHolderSTS extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mView;
        private TextView textUserName, textDate, textHomeScore, textAwayScore, textShare;
        private ImageView imageUser, imageMore;
        private OpenGraphView openGraphPreview;
        private LinearLayout layoutImages, layoutNewsInfo, homeAwayMainview;
        private LinkableTextView textSTSInfo;

        public ViewHolderSTS(View v) {
            super(v);
            mView = v;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            textSTSInfo = (LinkableTextView) mView.findViewById(R.id.textSTSInfo);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);
            textHomeScore = (TextView) mView.findViewById(R.id.textHomeScore);
            textAwayScore = (TextView) mView.findViewById(R.id.textAwayScore);
            textShare = (TextView) mView.findViewById(R.id.textShare);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageMore = (ImageView) mView.findViewById(R.id.imageMore);
            layoutImages = (LinearLayout) mView.findViewById(R.id.layoutImages);
            layoutNewsInfo = (LinearLayout) mView.findViewById(R.id.layoutNewsInfo);
            homeAwayMainview = (LinearLayout) mView.findViewById(R.id.layoutScores);

            textUserName.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontSFUITextRegular);
            textSTSInfo.setTypeface(fontSFUITextRegular);
            textShare.setTypeface(fontSFUITextRegular);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);
            imageMore.setVisibility(View.GONE);
            layoutImages.setVisibility(View.GONE);
            textShare.setOnClickListener(this);
            // Mention links are attached once here. The bind adds both link sets again when it
            // sets the text.
            textSTSInfo.addLinks(arrayLinksAtTheRate);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (v.getId() == R.id.textShare) {
                if (ConstantMethod.isConnected(mContext)) {
                    // Same feed index mapping as the news holder's share handler: position minus
                    // the ads before it, capped at the ad count.
                    int adSlots = getAdapterPosition() / AD_DISPLAY_INTERVAL > arrayAdvertisements.size() ? getAdapterPosition() - arrayAdvertisements.size() : getAdapterPosition() - getAdapterPosition() / AD_DISPLAY_INTERVAL;
                    int position = adSlots;
                    String imageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                    FeedObject object = arrayNewsFeeds.get(position);
                    // The image choice reads the STS info's media: the first thumbnail when it has
                    // media, or the default share image.
                    imageUrl = ConstantMethod.validateInteger(object.getSts_info().getHas_media()) > 0 ? object.getSts_info().getArrayMedia().size() > 0 ? object.getSts_info().getArrayMedia().get(0).getMedia_thumb_name() : imageUrl : imageUrl;
                    ContentMetadata metadata = new ContentMetadata();
                    // The feed id is sent under the sts_id key, and the identifier uses the
                    // STSDetails_ prefix.
                    metadata.addCustomMetadata("sts_id", object.getFeed_id());
                    String shareTitle = mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(object.getFirst_name()), ConstantMethod.validateString(object.getLast_name())) + " on STS";
                    ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "STSDetails_" + object.getFeed_id(), shareTitle, ConstantMethod.validateString(object.getFeed_details()), metadata, imageUrl, mixpanelAPI);
                } else {
                    ConstantMethod.alertOffline(mContext);
                }
            }
        }
    }

    /**
     * RSS rows show a team avatar, counts, a link preview and a create-score button. The overflow
     * icon is hidden at creation.
     */
    public class ViewHolderRss extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mView;
        private TextView textUserName, textDate, textLikesCount, textCommentCount, textShare;
        private ImageView imageUser, imageMore, imageLikes, imageComments;
        private OpenGraphView openGraphView;
        private Button btnSTS;

        public ViewHolderRss(View v) {
            super(v);
            mView = v;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textCommentCount = (TextView) mView.findViewById(R.id.textCommentCount);
            textShare = (TextView) mView.findViewById(R.id.textShare);
            openGraphView = (OpenGraphView) mView.findViewById(R.id.openGraphView);
            btnSTS = (Button) mView.findViewById(R.id.btnSTS);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageMore = (ImageView) mView.findViewById(R.id.imageMore);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);
            imageComments = (ImageView) mView.findViewById(R.id.imageComments);
            textUserName.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontSFUITextRegular);
            textLikesCount.setTypeface(fontSFUITextRegular);
            textShare.setTypeface(fontSFUITextRegular);
            textCommentCount.setTypeface(fontSFUITextRegular);
            btnSTS.setTypeface(fontOpenSansBold);
            // The overflow icon is hidden here, although setUPFeeds still attaches the options
            // listener to it on each bind.
            imageMore.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);
            textShare.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            if (v.getId() == R.id.textShare) {
                if (ConstantMethod.isConnected(mContext)) {
                    // Same feed index mapping as the other share handlers.
                    int adSlots = getAdapterPosition() / AD_DISPLAY_INTERVAL > arrayAdvertisements.size() ? getAdapterPosition() - arrayAdvertisements.size() : getAdapterPosition() - getAdapterPosition() / AD_DISPLAY_INTERVAL;
                    int position = adSlots;
                    String imageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                    // The share works from the feed's RSS info rather than the feed itself.
                    FeedRSSInfoObject object = arrayNewsFeeds.get(position).getRss_info();
                    // Uses the team logo when validateString gives a non-empty string, otherwise
                    // the default share image.
                    imageUrl = ConstantMethod.validateString(object.getTeam_logo()).length() > 0 ? ConstantMethod.validateString(object.getTeam_logo()) : imageUrl;
                    ContentMetadata metadata = new ContentMetadata();
                    metadata.addCustomMetadata("URL_id", object.getId());
                    // The team name is the title and the original article URL the description. The
                    // identifier and metadata use the RSS info id, not the feed id.
                    ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "RSSFeedDetails_" + object.getId(), ConstantMethod.validateString(object.getTeam_name()), ConstantMethod.validateString(object.getFeed_orig_url()), metadata, imageUrl, mixpanelAPI);
                } else {
                    ConstantMethod.alertOffline(mContext);
                }
            }
        }
    }

    /**
     * Binds one feed row. The position is the feed index, already stripped of ad slots. The
     * listeners built here capture that index and feedObject, so they act on the data this holder
     * was bound with until its next bind. The branch is chosen through getItemViewType on the
     * holder's current adapter position, which must agree with the holder created in
     * onCreateViewHolder.
     */
    private void setUPFeeds(final RecyclerView.ViewHolder holderMain, int position) {

        final FeedObject feedObject = arrayNewsFeeds.get(position);
        // A feed counts as the user's own when its user id equals the stored logged-in user id,
        // ignoring case. This switches the overflow menu between delete/edit and report/follow,
        // and hides the STS overflow icon.
        boolean isLoggedInUserFeed = feedObject.getUser_id().equalsIgnoreCase(ConstantMethod.getPreference(mContext, "k_logged_in_user")) ? true : false;
        // The creation time is converted from UTC and then turned into a relative time string,
        // using the same pattern for both steps. The news branch shows it directly, and the STS
        // branch prefixes it with the sport name.
        String convertedDate = DateConstants.getDateFromUTC(feedObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
        String timeDiffString = DateTimeUtils.getInstance(mContext).getTimeDiffString(convertedDate, "yyyy-MM-dd HH:mm:ss");
        // Both the avatar and the name open the author's profile through the fragment's
        // NavigateToDetail.
        View.OnClickListener openUserProfileListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToDetail.detailViewClicked(feedObject.getUser_id());
            }
        };
        View.OnClickListener moreOptionsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is not opened for a holder that has lost its adapter position.
                if (holderMain.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                AlertPopUpFeedMoreOption.PopUpFeedMoreEvents popUpFeedMoreEvents = new AlertPopUpFeedMoreOption.PopUpFeedMoreEvents() {
                    @Override
                    public void clickToAction(int position) {

                        // The menu position is read against the own-feed actions or the other-user
                        // actions, depending on who posted the feed.
                        if (isLoggedInUserFeed) {

                            if (position == AlertPopUpFeedMoreOption.POS_DELETE) {

                                // Do something for delete operation
                                newsFeedInterface.deleteFeed(feedObject.getFeed_id(), feedObject.getId());
                            } else if (position == AlertPopUpFeedMoreOption.POS_EDIT) {
                                // Edit only shows a toast; no change is made.
                                Toast.makeText(mContext, "Under development", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            if (position == AlertPopUpFeedMoreOption.POS_REPORT) {

                                // Do something for report option
                                newsFeedInterface.reportFeed(feedObject.getFeed_id(), feedObject.getFeed_type());
                            } else if (position == AlertPopUpFeedMoreOption.POS_FOLLOW_STATUS) {

                                // Do something for follow/unfollow
                                if (ConstantMethod.validateInteger(feedObject.getUser_follow_status()) == STSConstant.FollowStatus.UnFollow.getStatus()) {
                                    // A stored UnFollow status means the author is not followed
                                    // yet, so this action follows them. Any other status
                                    // unfollows.
                                    newsFeedInterface.followUser(feedObject.getUser_id());
                                } else {
                                    newsFeedInterface.unFollowUser(feedObject.getUser_id());
                                }
                            }
                        }
                    }

                    @Override
                    public void dialogDismissed() {
                        // Do nothing
                    }
                };
                // The popup is a child-fragment dialog of the host fragment, anchored on the row's
                // overflow icon. STS rows use the STS holder's icon and every other row uses the
                // news holder's. The UI type tells the popup whether the list is the main feed or
                // a user timeline.
                FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
                AlertPopUpFeedMoreOption.newInstance(getItemViewType(holderMain.getAdapterPosition()) == FeedTypeCell.STS.getType() ? ((ViewHolderSTS) holderMain).imageMore : ((ViewHolderNews) holderMain).imageMore, popUpFeedMoreEvents, feedObject.getFeed_id(), feedObject.getFeed_type(), fragment instanceof NewsFeedFragment ? STSConstant.FeedUIType.FEED.getUiType() : STSConstant.FeedUIType.USER_TIMELINE.getUiType())
                        .show(ft, "dialog");
            }
        };
        // STS rows show the avatar, name, sport and time, the feed text with links, and home and
        // away scores.
        if (getItemViewType(holderMain.getAdapterPosition()) == FeedTypeCell.STS.getType()) {

            // FOR STS FEED
            ViewHolderSTS holder = (ViewHolderSTS) holderMain;
            Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getProfile_pic())).error(ContextCompat.getDrawable(mContext, R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holder.imageUser);
            holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(feedObject.getFirst_name()), ConstantMethod.validateString(feedObject.getLast_name())));
            // The date line reads "<sport> | <time>" when the STS info has a non-empty sport name.
            // It shows only the relative time when the name is empty or the STS info is null.
            String sportsName = feedObject.getSts_info() != null ? ConstantMethod.validateString(feedObject.getSts_info().getSports_name()).length() > 0 ? ConstantMethod.validateString(feedObject.getSts_info().getSports_name()) + " | " + timeDiffString : timeDiffString : timeDiffString;
            holder.textDate.setText(sportsName);
            // The text is set and both link sets are applied before build(). After that,
            // getFoundLinks below returns the links found in this text.
            holder.textSTSInfo.setText(ConstantMethod.validateString(feedObject.getFeed_details())).addLinks(arrayLinks).addLinks(arrayLinksAtTheRate).build();
            String homeTeam = ConstantMethod.validateString(feedObject.getSts_info().getHome_score());
            // Each score is passed through validateString and then validateNatural before it is
            // styled.
            homeTeam = ConstantMethod.validateNatural(homeTeam);
            // The home cell is the home label, a line break, then the score. The away cell puts
            // the score first with the away label below it. The helpers style each part by its
            // length.
            String homeTeamTop = mContext.getString(R.string.STS_HOME) + "\n";

            setSpannableTextHomeScore(homeTeamTop, homeTeam, holder.textHomeScore, false);

            String awayTeam = ConstantMethod.validateString(feedObject.getSts_info().getAway_score());
            awayTeam = ConstantMethod.validateNatural(awayTeam);
            String awayTeamTop = mContext.getString(R.string.STS_AWAY);
            awayTeam = awayTeam + "\n";

            setSpannableAwayTextScore(awayTeam, awayTeamTop, holder.textAwayScore, false);

            // Handles taps on the STS text. It does the tag lookup when a link tap has just raised
            // the flag, and otherwise opens the score details.
            View.OnClickListener openyourOwnScore = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAtTheRateclick) {
                        // The tapped text minus its first character is compared exactly
                        // (case-sensitive) with each tagged user name. Only a match opens that
                        // profile. The stored text and the flag are cleared either way.
                        for (TaggedUser user : feedObject.getSts_info().getTaggedUsers()) {
                            if (atTheRateText.length() > 0) {

                                String tempAtTheRate = atTheRateText.substring(1);

                                if (user.getUserName().equals(tempAtTheRate)) {
                                    navigateToDetail.detailViewClicked(String.valueOf(user.getUserId()));
                                    isAtTheRateclick = false;
                                    break;
                                }
                            }
                        }
                        atTheRateText = "";
                        isAtTheRateclick = false;
                    } else {

                        // Opens score details for the STS id at the captured feed index, with
                        // request code SCORE_DETAIL. Nothing starts when the context is not a
                        // BaseActivity.
                        Intent intent = new Intent(mContext, STSScoreDetailActivity.class);
                        intent.putExtra("bundle_score", arrayNewsFeeds.get(position).getSts_info().getSts_id());
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).startActivityForResult(intent, STSTabBaseFragment.SCORE_DETAIL);
                        }
                    }
                }
            };

            View.OnClickListener openScoreDetails = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the whole row opens score details unless a link tap has raised the
                    // flag. It leaves the flag as it is; the text handler clears it.
                    if (!isAtTheRateclick) {
                        Intent intent = new Intent(mContext, STSScoreDetailActivity.class);
                        intent.putExtra("bundle_score", arrayNewsFeeds.get(position).getSts_info().getSts_id());
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).startActivityForResult(intent, STSTabBaseFragment.SCORE_DETAIL);
                        }
                    }
                }
            };

            // Every link found in the text, hashtag or mention, gets a listener that only records
            // the tapped text and raises the shared flag. Navigation happens afterwards in the
            // text view's click listener.
            for (int i = 0; i < holder.textSTSInfo.getFoundLinks().size(); i++) {

                holder.textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        isAtTheRateclick = true;
                        atTheRateText = clickedText;
                    }
                });
            }

            // The row opens score details, the text resolves tags or opens details, and the avatar
            // and name open the author's profile.
            holder.mView.setOnClickListener(openScoreDetails);
            holder.textSTSInfo.setOnClickListener(openyourOwnScore);
            holder.imageUser.setOnClickListener(openUserProfileListener);
            holder.textUserName.setOnClickListener(openUserProfileListener);
            holder.imageMore.setOnClickListener(moreOptionsListener);
            // The overflow menu is hidden on the user's own scores and shown for scores posted by
            // others.
            if (isLoggedInUserFeed) {
                holder.imageMore.setVisibility(View.GONE);
            } else {
                holder.imageMore.setVisibility(View.VISIBLE);
            }

            // STS rows never show the media strip or the nested news block.
            holder.layoutImages.setVisibility(View.GONE);
            holder.layoutNewsInfo.setVisibility(View.GONE);
            // The first URL found in the feed text drives the link preview. With no URL, the
            // preview is hidden.
            List<String> arrayExtractedURLs = ConstantMethod.extractUrls(feedObject.getFeed_details());
            if (arrayExtractedURLs != null && arrayExtractedURLs.size() > 0) {
                holder.openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, arrayExtractedURLs.get(0));
            } else {
                holder.openGraphPreview.setVisibility(View.GONE);
            }
        } else if (getItemViewType(holderMain.getAdapterPosition()) == FeedTypeCell.RSS.getType()) {

            // FOR RSS FEED
            final ViewHolderRss holder = (ViewHolderRss) holderMain;
            // RSS rows use the team logo and team name in place of a user's avatar and name.
            Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getRss_info().getTeam_logo())).error(ContextCompat.getDrawable(mContext, R.drawable.placeholder_team)).placeholder(R.drawable.placeholder_team).crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holder.imageUser);
            holder.textUserName.setText(ConstantMethod.validateString(feedObject.getRss_info().getTeam_name()));
            // RSS rows show the article's publication date, converted from UTC to a relative
            // string, rather than the feed's creation date.
            String convertedDateRSS = DateConstants.getDateFromUTC(feedObject.getRss_info().getPublication_date(), "yyyy-MM-dd HH:mm:ss");
            String timeDiffStringRSS = DateTimeUtils.getInstance(mContext).getTimeDiffString(convertedDateRSS, "yyyy-MM-dd HH:mm:ss");
            holder.textDate.setText(timeDiffStringRSS);

            // Set comments and likes
            final int count = ConstantMethod.validateInteger(feedObject.getNo_of_like());
            holder.textLikesCount.setText(ConstantMethod.validateString(feedObject.getNo_of_like()));
            holder.textCommentCount.setText(ConstantMethod.validateString(feedObject.getNo_of_comment()));
            // The like icon is tinted with the app blue when the like status is 1, and gray
            // otherwise.
            holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(feedObject.getLike_status()) == 1 ? colorLike : colorDislike, android.graphics.PorterDuff.Mode.SRC_IN);

            // The preview view is cleared before it loads this row's original URL, since the same
            // holder is rebound for other rows.
            holder.openGraphView.clear();
            holder.openGraphView.loadFrom(ConstantMethod.validateString(feedObject.getRss_info().getFeed_orig_url()));

            View.OnClickListener onCommentClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsCommentActivity.class);
                    intent.putExtra("bundle_feed_id", feedObject.getFeed_id());
                    intent.putExtra("bundle_feed_type", feedObject.getFeed_type());
                    // The comment screen is told whether it came from the main feed or a user
                    // timeline, depending on the host fragment's class.
                    intent.putExtra("bundle_from_view", fragment instanceof NewsFeedFragment ? STSConstant.FeedUIType.FEED : STSConstant.FeedUIType.USER_TIMELINE);
                    ((BaseActivity) mContext).startActivityForResult(intent, NewsFeedFragment.NEWS_DETAIL);
                }
            };

            holder.imageComments.setOnClickListener(onCommentClickListener);
            holder.textCommentCount.setOnClickListener(onCommentClickListener);
            View.OnClickListener onLikeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the icon and count right away, from the bound count and the stored
                    // like status. If liked with count 3, it turns gray and shows 2. If liked with
                    // count 1, it shows an empty count. If not liked with count 3, it turns blue
                    // and shows 4.
                    holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(feedObject.getLike_status()) == 1 ? colorDislike : colorLike, android.graphics.PorterDuff.Mode.SRC_IN);
                    holder.textLikesCount.setText(String.valueOf(ConstantMethod.validateInteger(feedObject.getLike_status()) == 1 ? (count - 1) == 0 ? "" : count - 1 : count + 1));
                    // Sends the opposite of the stored status to the fragment: 0 to unlike, 1 to
                    // like. The feed type is marked as RSS.
                    newsFeedInterface.likeFeeds(arrayNewsFeeds.get(position).getFeed_id(), ConstantMethod.validateInteger(arrayNewsFeeds.get(position).getLike_status()) == 1 ? 0 : 1, STSConstant.FeedType.RSS_FEED);
                }
            };

            holder.imageLikes.setOnClickListener(onLikeClickListener);
            holder.textLikesCount.setOnClickListener(onLikeClickListener);
            holder.imageMore.setOnClickListener(moreOptionsListener);
            holder.btnSTS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The create-score screen is not opened while a link tap is pending.
                    if (!isAtTheRateclick) {
                        Intent intent = new Intent(mContext, STSCreateScoreActivity.class);
                        intent.putExtra("bundle_feed_id", arrayNewsFeeds.get(position).getFeed_id());
                        intent.putExtra("bundle_feed_type", arrayNewsFeeds.get(position).getFeed_type());
                        intent.putExtra("bundle_from_view", fragment instanceof NewsFeedFragment ? STSConstant.FeedUIType.FEED : STSConstant.FeedUIType.USER_TIMELINE);
                        // Started from the fragment with ADD_POST, so the result is delivered to
                        // the fragment's onActivityResult.
                        fragment.startActivityForResult(intent, NewsFeedFragment.ADD_POST);
                    }
                }
            });

            holder.openGraphView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the original article externally and then tracks the view, when
                    // Mixpanel is available.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantMethod.validateString(feedObject.getRss_info().getFeed_orig_url())));
                    mContext.startActivity(intent);
                    if (mixpanelAPI != null) {
                        JSONObject props = new JSONObject();
                        try {
                            props.put("RSS Feed Link", ConstantMethod.validateString(feedObject.getRss_info().getFeed_orig_url()));
                            mixpanelAPI.track("RSS Feed View", props);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {

            // FOR NEWS FEED
            final ViewHolderNews holder = (ViewHolderNews) holderMain;
            Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getProfile_pic())).error(ContextCompat.getDrawable(mContext, R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holder.imageUser);
            // set up post to user
            int postUserId = ConstantMethod.validateInteger(feedObject.getNews_feed_info().getPost_user_id());
            // For a post to another user, the name line reads author, an arrow, then recipient.
            // Otherwise it shows only the author's formatted name.
            if (postUserId > 0 && postUserId != ConstantMethod.validateInteger(feedObject.getUser_id())) {
                String from = mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(feedObject.getFirst_name()), ConstantMethod.validateString(feedObject.getLast_name()));
                String to = mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(feedObject.getNews_feed_info().getPost_first_name()), ConstantMethod.validateString(feedObject.getNews_feed_info().getPost_last_name()));
                // Three spaces separate the names, and the middle one is replaced by the arrow
                // image. For an author "Ann Lee" (7 characters), the span covers index 8 to 9,
                // leaving one space on each side.
                SpannableString spannableString = new SpannableString(from + "   " + to);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_forward);
                // ImageSpan needs explicit bounds; the icon's intrinsic size is used.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, from.length() + 1, from.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.textUserName.setText(spannableString);
            } else {
                holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(feedObject.getFirst_name()), ConstantMethod.validateString(feedObject.getLast_name())));
            }

            holder.textDate.setText(timeDiffString);
            String strFeedDetails = ConstantMethod.validateString(feedObject.getFeed_details());
            // The same text is kept in strFeedDetails for the line-count check and URL extraction
            // below.
            holder.textFeedInfo.setText(strFeedDetails).addLinks(arrayLinks).addLinks(arrayLinksAtTheRate).build();

            // Handles taps on the feed text. When online and a link tap is pending, the tapped
            // mention is matched against the news info's tagged users.
            holder.textFeedInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ConstantMethod.isConnected(mContext)) {
                        // The lookup runs only when a link tap set the flag and the stored text is
                        // not blank. Offline, the text is kept but the flag is still cleared
                        // below.
                        if (isAtTheRateclick) {
                            if (!atTheRateText.trim().equals("")) {

                                for (TaggedUser user : feedObject.getNews_feed_info().getTaggedUsers()) {
                                    if (atTheRateText.length() > 0) {

                                        // Drops the leading character and compares the rest
                                        // exactly, case included, with each tagged user name.
                                        // "@sam" is compared as "sam". The first match opens that
                                        // user's profile.
                                        String tempAtTheRate = atTheRateText.substring(1);

                                        if (user.getUserName().equals(tempAtTheRate)) {
                                            navigateToDetail.detailViewClicked(String.valueOf(user.getUserId()));
                                            isAtTheRateclick = false;
                                            break;
                                        }
                                    }
                                }
                                atTheRateText = "";
                            }
                        }
                    }
                    // The flag is cleared on every tap, whether or not a profile was opened.
                    isAtTheRateclick = false;
                }
            });

            // Each found link only records its text and raises the flag. The feed text listener
            // above then does the lookup.
            for (int i = 0; i < holder.textFeedInfo.getFoundLinks().size(); i++) {
                holder.textFeedInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {

                        isAtTheRateclick = true;

                        atTheRateText = clickedText;

                    }
                });
            }
            // Captured like count, used by the like toggle below.
            final int count = ConstantMethod.validateInteger(feedObject.getNo_of_like());
            holder.textLikesCount.setText(ConstantMethod.validateString(feedObject.getNo_of_like()));
            holder.textCommentCount.setText(ConstantMethod.validateString(feedObject.getNo_of_comment()));
            holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(feedObject.getLike_status()) == 1 ? colorLike : colorDislike, android.graphics.PorterDuff.Mode.SRC_IN);

            // The view-more toggle needs the laid-out line count, so it is decided in a global
            // layout callback. Empty text needs no toggle, but still gets a collapsed entry.
            if (strFeedDetails.length() > 0) {

                holder.textFeedInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // More than five lines shows the toggle. The stored state then picks the
                        // label and either unlimited lines or a clamp to five.
                        holder.textViewMore.setVisibility(holder.textFeedInfo.getLineCount() > 5 ? View.VISIBLE : View.GONE);
                        if (holder.textViewMore.getVisibility() == View.VISIBLE) {
                            if (!arrayStatus.containsKey(position)) {
                                arrayStatus.put(position, false);
                            }
                            holder.textViewMore.setText(arrayStatus.get(position) ? mContext.getString(R.string.P_VIEW_LESS) : mContext.getString(R.string.P_VIEW_MORE));
                            holder.textFeedInfo.setMaxLines(arrayStatus.get(position) ? Integer.MAX_VALUE : 5);
                        }
                        // The callback unregisters itself after this first run.
                        holder.textViewMore.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                holder.textViewMore.setVisibility(View.GONE);
                if (!arrayStatus.containsKey(position)) {
                    arrayStatus.put(position, false);
                }
            }

            // The media strip is built only when has_media equals 1, and hidden otherwise.
            if (ConstantMethod.validateInteger(feedObject.getNews_feed_info().getHas_media()) == 1) {
                setUpImagesView(position, holder.layoutImages, feedObject.getNews_feed_info().getArrayMedia(), feedObject.getFeed_id(), feedObject.getFeed_type());
            } else {
                holder.layoutImages.setVisibility(View.GONE);
            }
            holder.textViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored state for this feed index and applies the matching label
                    // and line limit at once.
                    arrayStatus.put(position, !arrayStatus.get(position));
                    holder.textViewMore.setText(arrayStatus.get(position) ? mContext.getString(R.string.P_VIEW_LESS) : mContext.getString(R.string.P_VIEW_MORE));
                    holder.textFeedInfo.setMaxLines(arrayStatus.get(position) ? Integer.MAX_VALUE : 5);
                }
            });

            View.OnClickListener onCommentClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsCommentActivity.class);
                    // The extras come from the list at the captured index, not from the captured
                    // feed object.
                    intent.putExtra("bundle_feed_id", arrayNewsFeeds.get(position).getFeed_id());
                    intent.putExtra("bundle_feed_type", arrayNewsFeeds.get(position).getFeed_type());
                    intent.putExtra("bundle_from_view", fragment instanceof NewsFeedFragment ? STSConstant.FeedUIType.FEED : STSConstant.FeedUIType.USER_TIMELINE);
                    ((BaseActivity) mContext).startActivityForResult(intent, NewsFeedFragment.NEWS_DETAIL);
                }
            };

            holder.imageComments.setOnClickListener(onCommentClickListener);
            holder.textCommentCount.setOnClickListener(onCommentClickListener);
            View.OnClickListener onLikeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same immediate toggle as RSS rows. The icon and count come from the stored
                    // like status and the bound count, and the opposite status is sent as a news
                    // feed like.
                    holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(arrayNewsFeeds.get(position).getLike_status()) == 1 ? colorDislike : colorLike, android.graphics.PorterDuff.Mode.SRC_IN);
                    holder.textLikesCount.setText(String.valueOf(ConstantMethod.validateInteger(arrayNewsFeeds.get(position).getLike_status()) == 1 ? (count - 1) == 0 ? "" : count - 1 : count + 1));
                    newsFeedInterface.likeFeeds(arrayNewsFeeds.get(position).getFeed_id(), ConstantMethod.validateInteger(arrayNewsFeeds.get(position).getLike_status()) == 1 ? 0 : 1, STSConstant.FeedType.NEWS_FEED);
                }
            };

            holder.imageLikes.setOnClickListener(onLikeClickListener);
            holder.textLikesCount.setOnClickListener(onLikeClickListener);
            holder.imageUser.setOnClickListener(openUserProfileListener);
            holder.textUserName.setOnClickListener(openUserProfileListener);
            holder.imageMore.setOnClickListener(moreOptionsListener);
            // Opens the create-score screen for this feed. The result goes to the fragment through
            // ADD_POST.
            holder.btnSTS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, STSCreateScoreActivity.class);
                    intent.putExtra("bundle_feed_id", arrayNewsFeeds.get(position).getFeed_id());
                    intent.putExtra("bundle_feed_type", arrayNewsFeeds.get(position).getFeed_type());
                    intent.putExtra("bundle_from_view", fragment instanceof NewsFeedFragment ? STSConstant.FeedUIType.FEED : STSConstant.FeedUIType.USER_TIMELINE);
                    fragment.startActivityForResult(intent, NewsFeedFragment.ADD_POST);
                }
            });

            // The preview shows the first URL found in the feed text, or is hidden when none is
            // found.
            List<String> arrayExtractedURLs = ConstantMethod.extractUrls(strFeedDetails);
            if (arrayExtractedURLs != null && arrayExtractedURLs.size() > 0) {
                holder.openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, arrayExtractedURLs.get(0));
            } else {
                holder.openGraphPreview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a profile for a numeric user id. navigateToDetail takes the id as a string.
     */
    private void openProfileIfAvailable(Integer userId) {

        navigateToDetail.detailViewClicked(String.valueOf(userId));
    }

    /**
     * Styles the label and the value in one TextView by index ranges: the label from 0 to its
     * length, the value after it. A 5-character label with value "3" gives label spans 0–5 and
     * value spans 5–6. The label is regular, 0.7×, gray; the value is condensed bold, 1.1×,
     * colored by isUser.
     */
    private void setSpannableTextHomeScore(String home, String value, TextView textUserHomeSTS, boolean isUser) {

        SpannableString ss2 = new SpannableString(home + value);
        ss2.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), 0, home.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), home.length(), home.length() + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new RelativeSizeSpan(0.7f), 0, home.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new RelativeSizeSpan(1.1f), home.length(), home.length() + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), 0, home.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, isUser ? R.color.colorSTSScoreUser : R.color.colorAppGray)), home.length(), home.length() + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textUserHomeSTS.setText(ss2);
    }

    /**
     * Mirror of the home helper with the value first. With value "3\n" (2 characters) and a label
     * after it, the value spans 0–2 and the label spans the rest. The bold 1.1× value is colored
     * by isUser, and the 0.7× label is gray.
     */
    private void setSpannableAwayTextScore(String value, String away, TextView textAwaySTS, boolean isUser) {

        SpannableString ss2 = new SpannableString(value + away);
        ss2.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), value.length(), value.length() + away.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new RelativeSizeSpan(1.1f), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new RelativeSizeSpan(0.7f), value.length(), value.length() + away.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, isUser ? R.color.colorSTSScoreUser : R.color.colorAppGray)), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), value.length(), value.length() + away.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textAwaySTS.setText(ss2);
    }

    /**
     * Fills the strip with up to three equal-width tiles from the media list. Each tile opens the
     * full-screen viewer for this feed at its own index. The third tile shows a "+N" overlay when
     * there are more than three items.
     */
    private void setUpImagesView(int position, LinearLayout layoutImages, RealmList<MediaObject> arrayMedia, final String feedId, final String feedType) {

        layoutImages.setVisibility(View.VISIBLE);
        // Existing tiles are removed first, since the same holder is rebound for other feeds.
        layoutImages.removeAllViews();
        if (arrayMedia != null && arrayMedia.size() > 0) {
            // The weight sum and the loop bound are both the media count capped at 3.
            layoutImages.setWeightSum(arrayMedia.size() >= 3 ? 3 : arrayMedia.size());
            // Tile height depends on the media count: the tallest for one item, the middle height
            // for two, and the shortest for three or more.
            int height = arrayMedia.size() == 1 ? mediaHeight1 : arrayMedia.size() == 2 ? mediaHeight2 : mediaHeight3;
            for (int i = 0; i < (arrayMedia.size() >= 3 ? 3 : arrayMedia.size()); i++) {
                View view = LayoutInflater.from(layoutImages.getContext()).inflate(R.layout.custom_feed_image, layoutImages, false);
                ImageView imageFeed = (ImageView) view.findViewById(R.id.imageFeed);
                FrameLayout layoutMain = (FrameLayout) view.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) view.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) view.findViewById(R.id.textMoreImage);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                // Zero width with weight 1 gives each tile an equal share of the strip.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height);
                lp.weight = 1.0f;
                layoutMain.setLayoutParams(lp);
                imageFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Video tiles show the progress bar and an overlay with a play icon. Image tiles
                // hide the overlay and clear the icon.
                if (arrayMedia.get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {

                    progressBar.setVisibility(View.VISIBLE);
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_play, 0, 0, 0);
                    // Both listeners hide the progress bar when loading ends, in success or
                    // failure. Returning false lets Glide still set the image or the error
                    // drawable.
                    Glide.with(mContext).load(ConstantMethod.validateString(arrayMedia.get(i).getMedia_thumb_name())).listener(new RequestListener<String, GlideDrawable>() {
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
                    }).error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder)).placeholder(R.drawable.folder_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageFeed);
                } else {

                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    Glide.with(mContext).load(ConstantMethod.validateString(arrayMedia.get(i).getMedia_thumb_name())).listener(new RequestListener<String, GlideDrawable>() {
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
                    }).error(ContextCompat.getDrawable(mContext, R.drawable.img_placeholder)).placeholder(R.drawable.folder_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageFeed);
                }
                layoutImages.addView(layoutMain);
                // The tile index is stored as a tag and read back as the viewer's starting
                // position.
                layoutMain.setTag(i);
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                        intent.putExtra("bundle_feed_id", feedId);
                        intent.putExtra("bundle_feed_type", feedType);
                        intent.putExtra("bundle_position", (int) v.getTag());
                        mContext.startActivity(intent);
                    }
                });
                // On the third tile, when more than three items exist, the overlay shows how many
                // are left. Five items show "+2".
                if (i == 2 && arrayMedia.size() > 3) {
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setTypeface(fontOpenSansBold);
                    textMoreImage.setText("+" + (arrayMedia.size() - 3));
                    break;
                }
            }
        }
    }

    /**
     * Profile id and name are stored for callers; nothing else here reads them.
     */
    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * Builds a nested news block: author, date, text with hashtag links, a view-more toggle and
     * media. It shares arrayStatus with the main rows, keyed by the same position.
     */
    private void setFeedBasicInfo(LinearLayout layoutNewsInfo, final FeedNewsInfoObject newsInfoObject, final int position) {

        layoutNewsInfo.setVisibility(View.VISIBLE);
        layoutNewsInfo.removeAllViews();
        View view = LayoutInflater.from(layoutNewsInfo.getContext()).inflate(R.layout.layout_news_basic_info, layoutNewsInfo, false);
        TextView textUserName = (TextView) view.findViewById(R.id.textUserName);
        TextView textDate = (TextView) view.findViewById(R.id.textDate);
        final LinkableTextView textFeedInfo = (LinkableTextView) view.findViewById(R.id.textFeedInfo);
        final TextView textViewMore = (TextView) view.findViewById(R.id.textViewMore);
        ImageView imageUser = (ImageView) view.findViewById(R.id.imageUser);
        LinearLayout layoutImages = (LinearLayout) view.findViewById(R.id.layoutImages);
        textUserName.setTypeface(fontOpenSansRegular);
        textDate.setTypeface(fontSFUITextRegular);
        textFeedInfo.setTypeface(fontSFUITextRegular);
        textViewMore.setTypeface(fontOpenSansRegular);
        layoutImages.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
        // The nested avatar uses the smaller width-based side, both dimensions alike.
        layoutParams.height = layoutParams.width = imageValSub;
        imageUser.setLayoutParams(layoutParams);
        Glide.with(mContext).load(ConstantMethod.validateString(newsInfoObject.getProfile_pic())).error(ContextCompat.getDrawable(mContext, R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(imageUser);
        textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(newsInfoObject.getFirst_name()), ConstantMethod.validateString(newsInfoObject.getLast_name())));
        String convertedDate = DateConstants.getDateFromUTC(ConstantMethod.validateString(newsInfoObject.getCreated_date()), "yyyy-MM-dd HH:mm:ss");
        String timeDiffString = DateTimeUtils.getInstance(mContext).getTimeDiffString(convertedDate, "yyyy-MM-dd HH:mm:ss");
        textDate.setText(timeDiffString);
        String strFeedDetails = ConstantMethod.validateString(newsInfoObject.getFeed_details());
        // Only hashtag links are applied to this nested text; mentions are not.
        textFeedInfo.setText(strFeedDetails).addLinks(arrayLinks).build();
        if (strFeedDetails.length() > 0) {

            // The line count is read after layout, hence the post.
            textFeedInfo.post(new Runnable() {
                @Override
                public void run() {
                    // Same rule as in the main rows: the toggle appears above five lines, and the
                    // stored state picks the label and the line limit.
                    textViewMore.setVisibility(textFeedInfo.getLineCount() > 5 ? View.VISIBLE : View.GONE);
                    if (textViewMore.getVisibility() == View.VISIBLE) {
                        if (!arrayStatus.containsKey(position)) {
                            arrayStatus.put(position, false);
                        }
                        textViewMore.setText(arrayStatus.get(position) ? mContext.getString(R.string.P_VIEW_LESS) : mContext.getString(R.string.P_VIEW_MORE));
                        textFeedInfo.setMaxLines(arrayStatus.get(position) ? Integer.MAX_VALUE : 5);
                    }
                }
            });
        } else {
            textViewMore.setVisibility(View.GONE);
            if (!arrayStatus.containsKey(position)) {
                arrayStatus.put(position, false);
            }
        }

        // Media shows only when has_media equals 1. The full-screen viewer is told the feed is a
        // news feed.
        if (ConstantMethod.validateInteger(newsInfoObject.getHas_media()) == 1) {
            setUpImagesView(position, layoutImages, newsInfoObject.getArrayMedia(), newsInfoObject.getFeed_id(), STSConstant.FeedType.NEWS_FEED.getFeedType());
        } else {
            layoutImages.setVisibility(View.GONE);
        }

        textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the shared expanded state for this position and applies it at once.
                arrayStatus.put(position, !arrayStatus.get(position));
                textViewMore.setText(arrayStatus.get(position) ? mContext.getString(R.string.P_VIEW_LESS) : mContext.getString(R.string.P_VIEW_MORE));
                textFeedInfo.setMaxLines(arrayStatus.get(position) ? Integer.MAX_VALUE : 5);
            }
        });

        // The nested author's avatar and name open their profile through navigateToDetail.
        View.OnClickListener openUserProfileListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToDetail.detailViewClicked(newsInfoObject.getUser_id());
            }
        };

        imageUser.setOnClickListener(openUserProfileListener);
        textUserName.setOnClickListener(openUserProfileListener);
        // The built block is added last, after all of its content and listeners are in place.
        layoutNewsInfo.addView(view);
    }
}
