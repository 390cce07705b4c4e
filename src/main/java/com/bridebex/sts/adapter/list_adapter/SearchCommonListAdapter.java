/*
 * Shows a mixed search result list in a RecyclerView, split into sections under sticky headers.
 * The search_type string of each SearchDetailObject picks one of five row kinds: teams, people,
 * feed posts, STS score posts, or a show-more row. The same numeric codes also serve as header
 * ids. The section a position belongs to is read from arrayHeaderIndex, which maps each search
 * type to the position where its block ends and is checked in TEAMS, PEOPLE, FEED order. Most row
 * taps hand the work to the host context, which is cast to SearchActivity or BaseActivity, or to
 * the navigation interfaces picked up in the constructor. Feed and STS rows share avatar loading,
 * @ and hashtag link handling and open-graph previews, and feed rows keep their expanded-text
 * state per adapter position.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.FullScreenImageActivity;
import com.bridebex.sts.activity.newsfeed.NewsCommentActivity;
import com.bridebex.sts.activity.newsfeed.SearchActivity;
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
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.helper.stickyHeader.StickyHeaderAdapter;
import com.bridebex.sts.ws.model.FeedObject;
import com.bridebex.sts.ws.model.SearchDetailObject;

import io.branch.referral.util.ContentMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides the usual item callbacks, the StickyHeaderAdapter part asks for a header id for each
 * position and builds and binds header views from it. Every method below takes that id from
 * getHeaderId.
 */
public class SearchCommonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<SearchCommonListAdapter.HeaderViewHolder> {

    /**
     * The constant names are compared with the item's friend status string using equals. The
     * server values must therefore match NONE, FRIEND or SENDER_SENT_REQUEST exactly, including
     * case, or no friend branch runs.
     */
    private enum FRIEND_STATUS {
        NONE, FRIEND, SENDER_SENT_REQUEST
    }

    /**
     * The host context. Several click handlers cast it straight to SearchActivity or BaseActivity,
     * so those taps work only when the adapter sits inside such an activity.
     */
    Context mContext;
    /**
     * The constructor replaces this with the caller's list itself, not a copy. Follow and friend
     * changes made by click handlers land on the items the owner holds.
     */
    private ArrayList<SearchDetailObject> arraySearch = new ArrayList<>();
    private Typeface fontOpenSansRegular, fontOpenSansBold, fontSFUITextRegular, fontDINCondensedBold;
    private int colorLike, colorDislike;
    /**
     * Expanded state of feed text, keyed by adapter position. false means at most maxFeedCount
     * lines are shown and true means all lines. An entry is created with false the first time a
     * feed row at that position is bound.
     */
    private HashMap<Integer, Boolean> arrayStatus = new HashMap<>();
    /**
     * Line limit for collapsed feed text. It is also the threshold: the view-more toggle appears
     * only when the text needs more lines than this.
     */
    private final int maxFeedCount = 6;
    /**
     * Set only when the context implements NavigateToDetail and left null otherwise.
     * openProfileListener calls it on avatar, name and people-row taps.
     */
    private NavigateToDetail navigateProfile;
    /**
     * Set only when the context implements NavigateToProfileWithUsername. Link listeners in feed
     * and STS text call it with the username after the @.
     */
    private NavigateToProfileWithUsername navigateToProfileWithUsername;
    /**
     * Hashtag link patterns, built once in the constructor and applied to every feed and STS text.
     */
    private List<Link> arrayLinks;
    /**
     * Link patterns for @ mentions, applied together with the hashtag patterns.
     */
    private List<Link> atTheRateHashTags;
    private MixpanelAPI mixpanelAPI;
    /**
     * Fixed height of every media tile in a feed row. Tiles get width 0 and share the row width by
     * weight.
     */
    private int mediaHeight = 0;
    private int imageSize = 0;
    /**
     * Each search type maps to the first position after its section, an exclusive bound. The owner
     * replaces this map through setArrayHeaderIndex, and getHeaderId reads it on every call.
     */
    HashMap<STSConstant.SearchType, Integer> arrayHeaderIndex = new HashMap<>();
    private Typeface fontOpenSansSemiBold;
    /**
     * Minimum height of STS text, applied once when each STS holder is created.
     */
    private int minSTSHeight = 0;
    private int imageVal = 0;
    /**
     * Prefix added before usernames in people rows.
     */
    private String atTheRate = "@";
    /**
     * Static, so every adapter instance shares it. Tapping an @ link in STS text sets it to true,
     * and while it is true a tap on the STS row does not open the score detail.
     */
    public static boolean isAtTheRateclick = false;

    /**
     * Everything the holders read (sizes, typefaces, colors, link patterns and navigation
     * interfaces) is prepared here. Holders are created only after construction, so their
     * constructors can rely on these fields.
     */
    public SearchCommonListAdapter(Context mContext, ArrayList<SearchDetailObject> arraySearch,MixpanelAPI mixpanelAPI) {
        this.mContext = mContext;
        this.arraySearch = arraySearch;
        this.mixpanelAPI=mixpanelAPI;

        // The sizes are percentages of the device width, multiplied before dividing so integer
        // division loses less. For a width of 1080: imageSize = 11880 / 100 = 118, minSTSHeight =
        // 18360 / 100 = 183, mediaHeight = 810.
        imageSize = (11 * ConstantMethod.getDeviceWidth(mContext)) / 100;
        minSTSHeight = (17 * ConstantMethod.getDeviceWidth(this.mContext)) / 100;
        // imageVal sizes the avatar in feed and STS rows, and imageSize sizes it in people rows.
        // Both are 11% of the width.
        imageVal = (11 * ConstantMethod.getDeviceWidth(this.mContext)) / 100;
        mediaHeight = (75 * ConstantMethod.getDeviceWidth(this.mContext)) / 100;

        // The five typefaces are loaded by file name through ConstantMethod once per adapter, not
        // once per row.
        fontOpenSansRegular = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Bold.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(this.mContext, "SFUIText_Regular.otf");
        fontDINCondensedBold = ConstantMethod.setCustomFont(this.mContext, "DINCondensedBold.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Semibold.ttf");


        // colorLike tints the like icon of liked posts; colorDislike tints it otherwise. The like
        // tap swaps between the two.
        colorLike = ContextCompat.getColor(mContext, R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(mContext, R.color.colorAppGray);

        if (mContext instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) mContext;
        }

        if (mContext instanceof NavigateToProfileWithUsername) {
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) mContext;
        }

        // The link pattern lists are created once here and handed to every LinkableTextView during
        // binding.
        arrayLinks = ConstantMethod.getLinksForHasTags(this.mContext);
        atTheRateHashTags = ConstantMethod.getLinksForAtTheRateTags(this.mContext);
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect getHeaderId directly.
     */
    public HashMap<STSConstant.SearchType, Integer> getArrayHeaderIndex() {
        return arrayHeaderIndex;
    }

    /**
     * Only swaps the map and makes no notify call. Headers already on screen keep their old text
     * until the list is redrawn.
     */
    public void setArrayHeaderIndex(HashMap<STSConstant.SearchType, Integer> arrayHeaderIndex) {
        this.arrayHeaderIndex = arrayHeaderIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by view type. Any code other than TEAMS, PEOPLE, FEED and STS falls
        // through to the show-more layout, and the next line checks the types in the same order,
        // so each layout always gets its matching holder class.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == SearchTypeCell.TEAMS.getType() ? R.layout.custom_search_teams : viewType == SearchTypeCell.PEOPLE.getType() ? R.layout.custom_search_people : viewType == SearchTypeCell.FEED.getType() ? R.layout.custom_feed_news : (viewType == SearchTypeCell.STS.getType() ? R.layout.custom_feed_sts : R.layout.custom_search_show_more), parent, false);
        return viewType == SearchTypeCell.TEAMS.getType() ? new TeamsViewHolder(view) : viewType == SearchTypeCell.PEOPLE.getType() ? new ItemViewHolder(view) : (viewType == SearchTypeCell.FEED.getType() ? new ViewHolderNews(view) : (viewType == SearchTypeCell.STS.getType() ? new ViewHolderSTS(view) : new ViewHolderMore(view)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderMain, int position) {
        // All five row kinds read from the same SearchDetailObject, each using a different subset
        // of its fields.
        final SearchDetailObject searchObject = arraySearch.get(position);

        // The item is looked up again by the holder's current adapter position at click time, not
        // by the bound position. Taps are ignored while the holder is detached (NO_POSITION) or
        // when that position lies past the end of the list.
        final View.OnClickListener openProfileListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holderMain.getAdapterPosition() != RecyclerView.NO_POSITION && holderMain.getAdapterPosition() < arraySearch.size()) {
                    navigateProfile.detailViewClicked(arraySearch.get(holderMain.getAdapterPosition()).getOwner_id());
                }
            }
        };

        // The branches test getItemViewType, which uses the same search_type mapping as
        // onCreateViewHolder, so each cast below matches the holder created for this row.
        if (getItemViewType(position) == SearchTypeCell.SHOW_MORE.getType()) {

            final ViewHolderMore holder = (ViewHolderMore) holderMain;
            holder.textShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears teammate mode first, so this tap is a plain section expansion. The
                    // row's own header id is mapped back to a search type: TEAMS, PEOPLE and FEED
                    // map directly and anything else becomes STS.
                    if (mContext instanceof SearchActivity) {
                        SearchActivity.isSearchForTeamMate = false;
                        ((SearchActivity) mContext).callShowMore(((getHeaderId(holder.getAdapterPosition())) == SearchTypeCell.TEAMS.getType() ? STSConstant.SearchType.TEAMS : (getHeaderId(holder.getAdapterPosition())) == SearchTypeCell.PEOPLE.getType() ? STSConstant.SearchType.PEOPLE : (getHeaderId(holder.getAdapterPosition())) == SearchTypeCell.FEED.getType() ? STSConstant.SearchType.FEED : STSConstant.SearchType.STS));
                    }
                }
            });

            // The label follows the same header-to-type mapping. For example, a show-more row
            // placed before the TEAMS bound gets the teams label, and one past the FEED bound gets
            // the STS label.
            String showMoreText = ((getHeaderId(holder.getAdapterPosition())) == SearchTypeCell.TEAMS.getType() ? mContext.getString(R.string.SE_SHOW_MORE_TEAMS) : (getHeaderId(holder.getAdapterPosition())) == SearchTypeCell.PEOPLE.getType() ? mContext.getString(R.string.SE_SHOW_MORE_USERS) : (getHeaderId(holder.getAdapterPosition())) == SearchTypeCell.FEED.getType() ? mContext.getString(R.string.SE_SHOW_MORE_FEED) : mContext.getString(R.string.SE_SHOW_MORE_STS));
            holder.textShowMore.setText(showMoreText);

        } else if (getItemViewType(position) == SearchTypeCell.TEAMS.getType()) {

            final TeamsViewHolder holder = (TeamsViewHolder) holderMain;

            // validateString is applied to team name and sport name before display.
            holder.teamName.setText(ConstantMethod.validateString(searchObject.getTeamName()));
            holder.leagueName.setText(ConstantMethod.validateString(searchObject.getSportsName()));

            // Switches the activity into teammate search for this team. It stores the team id and
            // uses the team name as the search text, sets the static flag, then asks for more
            // TEAMS results. The show-more tap clears the same flag again.
            holder.showFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchActivity) mContext).setTeamId(String.valueOf(searchObject.getId()));
                    ((SearchActivity) mContext).setTextSearchResult(searchObject.getTeamName());
                    SearchActivity.isSearchForTeamMate = true;
                    ((SearchActivity) mContext).callShowMore(STSConstant.SearchType.TEAMS);
                }
            });


        } else if (getItemViewType(position) == SearchTypeCell.PEOPLE.getType()) {

            final ItemViewHolder holder = (ItemViewHolder) holderMain;

            // The display name comes from search_title; the handle row shows the username after
            // the @ prefix.
            holder.name.setText(ConstantMethod.validateString(searchObject.getSearch_title()));
            String userNameText = ConstantMethod.validateString(atTheRate + searchObject.getUserName());
            holder.userName.setText(userNameText);

            // Loads the avatar as a circle. The default profile drawable is used both while
            // loading and on failure, and every cached form is kept on disk.
            Glide.with(mContext)
                    .load(ConstantMethod.validateString(searchObject.getSearch_pic()))
                    .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform(mContext))
                    .into(holder.imageUser);

            // Sets the teammate controls. NONE shows the add button. FRIEND hides it and shows the
            // status text. SENDER_SENT_REQUEST shows a pending label that cannot be clicked. A
            // value matching none of these leaves the views as the reused holder had them.
            if (searchObject.getFriendStatus().equals(FRIEND_STATUS.NONE.name())) {
                holder.addTeamMate.setVisibility(View.VISIBLE);
                holder.statusMainview.setBackgroundResource(0);
            } else if (searchObject.getFriendStatus().equals(FRIEND_STATUS.FRIEND.name())) {
                holder.addTeamMate.setVisibility(View.INVISIBLE);
                holder.status.setVisibility(View.VISIBLE);
                holder.status1.setVisibility(View.GONE);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.teammate_search_text));
                holder.statusMainview.setBackgroundResource(0);
            } else if (searchObject.getFriendStatus().equals(FRIEND_STATUS.SENDER_SENT_REQUEST.name())) {
                holder.addTeamMate.setVisibility(View.INVISIBLE);
                holder.statusMainview.setBackgroundResource(0);
                holder.status.setTextColor(mContext.getResources().getColor(R.color.text_black));
                holder.status.setVisibility(View.VISIBLE);
                holder.status1.setVisibility(View.GONE);
                holder.status.setText(R.string.pending_request);
                holder.status.setClickable(false);
            }

            // This runs after the friend block and overrides its visibility settings. Follow
            // status 0 shows a bordered follow label in status, and 1 hides status and shows
            // following in status1. For example, FRIEND with follow status 0 ends with the blue
            // follow label visible.
            if (searchObject.getUserFollowStatus() == 0) {
                holder.status.setTextColor(mContext.getResources().getColor(R.color.colorAppBlue));
                holder.statusMainview.setBackgroundResource(R.drawable.skyblue_textview_border);
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(R.string.follow);
                holder.status1.setVisibility(View.GONE);
            }
            if (searchObject.getUserFollowStatus() == 1) {
                holder.status.setTextColor(mContext.getResources().getColor(R.color.teammate_search_text));
                holder.statusMainview.setBackgroundResource(0);
                holder.status.setVisibility(View.GONE);
                holder.status1.setVisibility(View.VISIBLE);
                holder.status1.setText(R.string.following);
            }

            // Acts only while not yet following. It marks the list item as followed, switches the
            // views to following at once, then asks the activity to send the follow. searchObject
            // is that same list item, so a second tap finds status 1 and does nothing.
            holder.status.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (searchObject.getUserFollowStatus() == 0) {
                        arraySearch.get(position).setUserFollowStatus(1);
                        holder.status.setTextColor(mContext.getResources().getColor(R.color.teammate_search_text));
                        holder.statusMainview.setBackgroundResource(0);
                        holder.status.setVisibility(View.GONE);
                        holder.status1.setVisibility(View.VISIBLE);
                        holder.status1.setText(R.string.following);
                        ((SearchActivity) mContext).followUser(searchObject);
                    }
                }
            });
            // Does the same as the status listener, so a tap on the bordered layout around the
            // label also follows.
            holder.statusMainview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchObject.getUserFollowStatus() == 0) {
                        arraySearch.get(position).setUserFollowStatus(1);
                        holder.status.setTextColor(mContext.getResources().getColor(R.color.teammate_search_text));
                        holder.statusMainview.setBackgroundResource(0);
                        holder.status.setVisibility(View.GONE);
                        holder.status1.setVisibility(View.VISIBLE);
                        holder.status1.setText(R.string.following);
                        ((SearchActivity) mContext).followUser(searchObject);
                    }
                }
            });
            // Runs on every tap without a status check. It records the request as sent on the list
            // item and shows the pending label before asking the activity to send the invitation.
            // The button becomes GONE, so it cannot be tapped again from this row.
            holder.addTeamMate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.statusMainview.setBackgroundResource(0);
                    holder.addTeamMate.setVisibility(View.GONE);
                    arraySearch.get(position).setFriendStatus(FRIEND_STATUS.SENDER_SENT_REQUEST.name());
                    holder.status.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status1.setVisibility(View.GONE);
                    holder.status.setText(R.string.pending_request);
                    holder.status.setClickable(false);
                    ((SearchActivity) mContext).sendTeamMateInvitation(searchObject);
                }
            });

            // A tap anywhere else on a people row opens that user's profile through
            // openProfileListener.
            holder.mView.setOnClickListener(openProfileListener);

        } else if (getItemViewType(position) == SearchTypeCell.FEED.getType()) {

            final ViewHolderNews holder = (ViewHolderNews) holderMain;

            // The UTC creation date is first converted to a local date string, then to a relative
            // time text; both steps use the same pattern.
            String dateFromUTC = DateConstants.getDateFromUTC(searchObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
            String currentDate = DateTimeUtils.getInstance(mContext).getTimeDiffString(dateFromUTC, "yyyy-MM-dd HH:mm:ss");

            Glide.with(mContext)
                    .load(ConstantMethod.validateString(searchObject.getSearch_pic()))
                    .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform(mContext))
                    .into(holder.imageUser);
            holder.textUserName.setText(ConstantMethod.validateString(searchObject.getSearch_user()));
            holder.textDate.setText(currentDate);

            // The title arrives base-encoded. The decoded text is used for display, the view-more
            // check and URL extraction.
            String feedTitle = ConstantMethod.decodeFromBase(searchObject.getSearch_title());
            // Like count as an integer, captured once at bind time. The like listener displays
            // count - 1 or count + 1 from this value.
            final int count = ConstantMethod.validateInteger(searchObject.getNo_of_like());

            holder.textLikesCount.setText(ConstantMethod.validateString(searchObject.getNo_of_like()));
            holder.textCommentCount.setText(ConstantMethod.validateString(searchObject.getNo_of_comment()));

            // The icon tint shows the bound like_status: 1 uses colorLike and any other value uses
            // colorDislike.
            holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(searchObject.getLike_status()) == 1 ? colorLike : colorDislike, PorterDuff.Mode.SRC_IN);

            // Hashtag and @ patterns are applied to the decoded title. The found links are read
            // only after build, in the loop below.
            holder.textFeedInfo.setText(feedTitle)
                    .addLinks(arrayLinks)
                    .addLinks(atTheRateHashTags)
                    .build();

            // A listener is attached to each found link on every bind, so links in a reused holder
            // never keep listeners from an earlier post.
            for (int i = 0; i < holder.textFeedInfo.getFoundLinks().size(); i++) {
                holder.textFeedInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (clickedText.startsWith("#")) {
                            return;
                        }
                        // Every found link gets this listener, from both the hashtag and the @
                        // lists. A hashtag opens nothing; for an @ link the first character is
                        // dropped before the rest is treated as a username.
                        clickedText = clickedText.substring(1); //to remove @ from start
                        navigateToProfileWithUsername.openProfileWithUserName(clickedText);
                    }

                });
            }

            if (feedTitle.length() > 0) {
                // "View more" appears only when the text runs past maxFeedCount lines, read after
                // layout, hence the post. An empty title always hides it.
                holder.textFeedInfo.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.textViewMore.setVisibility((holder.textFeedInfo.getLineCount() > maxFeedCount) ? View.VISIBLE : View.GONE);

                        if (holder.textViewMore.getVisibility() == View.VISIBLE) {
                            // Creates a collapsed entry for this position the first time it is
                            // seen, then applies the saved state. A post expanded before it
                            // scrolled away comes back expanded.
                            if (!arrayStatus.containsKey(holder.getAdapterPosition())) {
                                arrayStatus.put(holder.getAdapterPosition(), false);
                            }

                            holder.textViewMore.setText(mContext.getString((arrayStatus.get(holder.getAdapterPosition()) ? R.string.P_VIEW_LESS : R.string.P_VIEW_MORE)));
                            holder.textFeedInfo.setMaxLines(arrayStatus.get(holder.getAdapterPosition()) ? Integer.MAX_VALUE : maxFeedCount);

                        }
                    }
                });
            } else {
                holder.textViewMore.setVisibility(View.GONE);
                // With an empty title the toggle is hidden, but the state entry is still created,
                // so the toggle's click handler always finds a value for this position.
                if (!arrayStatus.containsKey(holder.getAdapterPosition())) {
                    arrayStatus.put(holder.getAdapterPosition(), false);
                }
            }

            // Media tiles are rebuilt only when the item has media; otherwise the tile row is
            // hidden so a reused holder shows no earlier images.
            if (searchObject.getArrayMedia() != null && searchObject.getArrayMedia().size() > 0) {
                setUpImagesView(position, holder.layoutImages, searchObject);
            } else {
                holder.layoutImages.setVisibility(View.GONE);
            }

            // Flips the stored state for the row's current position and updates the label and line
            // limit to match. Taps are ignored while the holder is detached.
            holder.textViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    arrayStatus.put(holder.getAdapterPosition(), !arrayStatus.get(holder.getAdapterPosition()));
                    holder.textViewMore.setText(mContext.getString((arrayStatus.get(holder.getAdapterPosition()) ? R.string.P_VIEW_LESS : R.string.P_VIEW_MORE)));
                    holder.textFeedInfo.setMaxLines(arrayStatus.get(holder.getAdapterPosition()) ? Integer.MAX_VALUE : maxFeedCount);
                }
            });

            // Only the views change here, plus a request to the activity. If like_status is 1 the
            // tint turns gray and the count drops by one, shown blank when it reaches zero;
            // otherwise the tint turns blue and the count rises by one. For example, count 5 and
            // liked shows 4; count 1 and liked shows an empty text.
            View.OnClickListener likeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mContext instanceof SearchActivity) {
                        holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(arraySearch.get(holder.getAdapterPosition()).getLike_status()) == 1 ? colorDislike : colorLike, PorterDuff.Mode.SRC_IN);
                        holder.textLikesCount.setText(String.valueOf((ConstantMethod.validateInteger(arraySearch.get(holder.getAdapterPosition()).getLike_status()) == 1 ? (count - 1 == 0 ? "" : count - 1) : (count + 1))));
                        ((SearchActivity) mContext).likeFeeds(arraySearch.get(holder.getAdapterPosition()).getSearch_id(), ConstantMethod.validateInteger(arraySearch.get(holder.getAdapterPosition()).getLike_status()) == 1 ? 0 : 1);
                    }
                }
            };

            // The icon and the count text share one listener, so either one toggles the like.
            holder.imageLikes.setOnClickListener(likeClickListener);
            holder.textLikesCount.setOnClickListener(likeClickListener);

            // Builds a FeedObject from the search fields so the comments screen gets the same
            // shape as a news feed post. The title is passed as it arrived, still encoded, in
            // feed_details.
            View.OnClickListener commentClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FeedObject model = new FeedObject();
                    model.setFeed_type(STSConstant.FeedType.NEWS_FEED.getFeedType());
                    model.setNo_of_like(searchObject.getNo_of_like());
                    model.setNo_of_comment(searchObject.getNo_of_comment());
                    model.setModified_date(searchObject.getModified_date());
                    model.setCreated_date(searchObject.getCreated_date());

                    model.setFeed_id(searchObject.getSearch_id());
                    model.setFeed_details(searchObject.getSearch_title());
                    model.setProfile_pic(searchObject.getSearch_pic());
                    model.setFirst_name(searchObject.getSearch_user());
                    model.setUser_id(searchObject.getOwner_id());

                    // Opens the comments screen for a result using the NEWS_DETAIL request code.
                    // The feed id and news-feed type go with the prepared object, and the context
                    // must be a BaseActivity for the cast.
                    Intent intent = new Intent(mContext, NewsCommentActivity.class);
                    intent.putExtra("bundle_feed_id", searchObject.getSearch_id());
                    intent.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                    intent.putExtra("bundle_search_obj", model);
                    ((BaseActivity) mContext).startActivityForResult(intent, NewsFeedFragment.NEWS_DETAIL);
                }

            };
            holder.imageComments.setOnClickListener(commentClickListener);
            holder.textCommentCount.setOnClickListener(commentClickListener);

            // The avatar and the name both open the post owner's profile.
            holder.imageUser.setOnClickListener(openProfileListener);
            holder.textUserName.setOnClickListener(openProfileListener);

            holder.btnSTS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A copy, so the list item keeps its encoded title.
                    SearchDetailObject model = new Gson().fromJson(new Gson().toJson(searchObject), SearchDetailObject.class);

                    model.setSearch_title(ConstantMethod.decodeFromBase(model.getSearch_title()));

                    // Opens the score creation screen for a result using request code 1111, with
                    // the decoded copy of the item as its extra.
                    Intent intent = new Intent(mContext, STSCreateScoreActivity.class);
                    intent.putExtra("bundle_feed_id", model.getSearch_id());
                    intent.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                    intent.putExtra("bundle_search_obj", model);

                    ((BaseActivity) mContext).startActivityForResult(intent, 1111);

                }
            });

            // Only the first URL found in the decoded text gets a preview. With no URL the preview
            // view is hidden, so a reused holder shows no stale preview.
            final List<String> arrayOpenGraphUrls = ConstantMethod.extractUrls(feedTitle);

            if (arrayOpenGraphUrls != null && arrayOpenGraphUrls.size() > 0) {
                holder.openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, arrayOpenGraphUrls.get(0));
            } else {
                holder.openGraphPreview.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == SearchTypeCell.STS.getType()) {

            final ViewHolderSTS holder = (ViewHolderSTS) holderMain;

            // Same two-step date conversion as feed rows; the result is then placed into the
            // N_DATE_FOR_STS string.
            String dateFromUTC = DateConstants.getDateFromUTC(searchObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
            String currentDate = DateTimeUtils.getInstance(mContext).getTimeDiffString(dateFromUTC, "yyyy-MM-dd HH:mm:ss");

            Glide.with(mContext)
                    .load(ConstantMethod.validateString(searchObject.getSearch_pic()))
                    .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform(mContext))
                    .into(holder.imageUser);

            holder.textUserName.setText(ConstantMethod.validateString(searchObject.getSearch_user()));
            holder.textDate.setText(mContext.getString(R.string.N_DATE_FOR_STS, currentDate));

            // STS text gets the same decoding and link patterns as feed text, but has no view-more
            // toggle; its height is bounded only from below by minSTSHeight.
            holder.textSTSInfo.setText(ConstantMethod.decodeFromBase(searchObject.getSearch_title()))
                    .addLinks(arrayLinks)
                    .addLinks(atTheRateHashTags)
                    .build();

            for (int i = 0; i < holder.textSTSInfo.getFoundLinks().size(); i++) {
                holder.textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clickedText) {
                        if (clickedText.startsWith("#")) {
                            return;
                        }
                        // Set before navigating to the profile. stsClickListener reads this static
                        // flag and opens no score detail while it is true.
                        isAtTheRateclick = true;
                        clickedText = clickedText.substring(1); //to remove @ from start
                        navigateToProfileWithUsername.openProfileWithUserName(clickedText);
                    }

                });
            }


            // Both scores pass through validateString, then validateNatural. The home text puts
            // the label first and the score after a line break; the away text puts the score first
            // and the label after it. isForeground is false, so both scores are drawn in gray.
            setSpannableTextHomeScore(mContext.getString(R.string.STS_HOME) + "\n", ConstantMethod.validateNatural(ConstantMethod.validateString(searchObject.getHome_score())), holder.textHomeScore, false);
            setSpannableAwayTextScore(ConstantMethod.validateNatural(ConstantMethod.validateString(searchObject.getAway_score())) + "\n", mContext.getString(R.string.STS_AWAY), holder.textAwayScore, false);

            // Opens the score detail for a result using SCORE_DETAIL, only when the context is a
            // SearchActivity and no @ link tap has been flagged.
            View.OnClickListener stsClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAtTheRateclick) {
                        Intent intent = new Intent(mContext, STSScoreDetailActivity.class);
                        intent.putExtra("bundle_score", searchObject.getSearch_id());
                        if (mContext instanceof SearchActivity) {
                            ((SearchActivity) mContext).startActivityForResult(intent, STSTabBaseFragment.SCORE_DETAIL);
                        }
                    }
                }
            };
            // Taps on the whole row and on its text both open the score detail.
            holder.mView.setOnClickListener(stsClickListener);
            holder.textSTSInfo.setOnClickListener(stsClickListener);

            holder.imageUser.setOnClickListener(openProfileListener);
            holder.textUserName.setOnClickListener(openProfileListener);

            final List<String> arrayOpenGraphUrls = ConstantMethod.extractUrls(ConstantMethod.decodeFromBase(searchObject.getSearch_title()));

            if (arrayOpenGraphUrls != null && arrayOpenGraphUrls.size() > 0) {
                holder.openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, arrayOpenGraphUrls.get(0));
            } else {
                holder.openGraphPreview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arraySearch.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Returns the first section whose bound lies above the position, checking TEAMS, then
        // PEOPLE, then FEED; missing keys are skipped. With {TEAMS:2, PEOPLE:5, FEED:8}: position
        // 1 gives 0, position 4 gives 1, position 7 gives 2 and position 9 gives 3 (STS). With
        // only {PEOPLE:4}, position 6 gives STS.
        return arrayHeaderIndex.containsKey(STSConstant.SearchType.TEAMS) && position < arrayHeaderIndex.get(STSConstant.SearchType.TEAMS) ? SearchTypeCell.TEAMS.getType() : arrayHeaderIndex.containsKey(STSConstant.SearchType.PEOPLE) && position < arrayHeaderIndex.get(STSConstant.SearchType.PEOPLE) ? SearchTypeCell.PEOPLE.getType() : arrayHeaderIndex.containsKey(STSConstant.SearchType.FEED) && position < arrayHeaderIndex.get(STSConstant.SearchType.FEED) ? SearchTypeCell.FEED.getType() : SearchTypeCell.STS.getType();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares search_type case-insensitively with each SearchType string, in order. An item
        // whose type matches none of the four is treated as a show-more row.
        return arraySearch.get(position).getSearch_type().equalsIgnoreCase(STSConstant.SearchType.TEAMS.getSearchType()) ? SearchTypeCell.TEAMS.getType() : arraySearch.get(position).getSearch_type().equalsIgnoreCase(STSConstant.SearchType.PEOPLE.getSearchType()) ? SearchTypeCell.PEOPLE.getType() : (arraySearch.get(position).getSearch_type().equalsIgnoreCase(STSConstant.SearchType.FEED.getSearchType()) ? SearchTypeCell.FEED.getType() : (arraySearch.get(position).getSearch_type().equalsIgnoreCase(STSConstant.SearchType.STS.getSearchType()) ? SearchTypeCell.STS : SearchTypeCell.SHOW_MORE).getType());
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // One header layout serves every section; only its text changes on bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_search_section, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // The header shows the search type string for TEAMS and STS and the literal FEEDS for
        // FEED. Any other id falls through to the PEOPLE string.
        viewholder.textSection.setText((getHeaderId(position) == SearchTypeCell.TEAMS.getType()) ? STSConstant.SearchType.TEAMS.getSearchType() : (getHeaderId(position) == SearchTypeCell.STS.getType()) ? STSConstant.SearchType.STS.getSearchType() : (getHeaderId(position) == SearchTypeCell.FEED.getType()) ? "FEEDS" : STSConstant.SearchType.PEOPLE.getSearchType());
    }

    /**
     * Holds the section title view and gives it the regular typeface once, when the header is
     * created.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textSection;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textSection = (TextView) itemView.findViewById(R.id.textSection);
            textSection.setTypeface(fontOpenSansRegular);
        }
    }


    /**
     * Builds one two-part text: the label first, small (0.7x), gray and regular, then the score
     * large (1.1x) in the condensed bold face. isForeground picks the score color. For example, a
     * 5-character label ending in a newline with score "2" gets spans over 0-5 and 5-6.
     */
    private void setSpannableTextHomeScore(String firstText, String secondText, TextView textView, boolean isForeground) {
        Spannable spanText = new SpannableString(firstText + secondText);
        spanText.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new RelativeSizeSpan(0.7f), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new RelativeSizeSpan(1.1f), firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, (isForeground ? R.color.colorSTSScoreUser : R.color.colorAppGray))), firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanText);
    }

    /**
     * The mirror of the home version: the score comes first, large and bold in a color chosen by
     * isForeground, and the label follows, small, gray and regular. For example, "2\n" and a
     * 4-character label get spans over 0-2 and 2-6.
     */
    private void setSpannableAwayTextScore(String firstText, String secondText, TextView textView, boolean isForeground) {

        Spannable spanText = new SpannableString(firstText + secondText);
        spanText.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new RelativeSizeSpan(1.1f), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new RelativeSizeSpan(0.7f), firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, (isForeground ? R.color.colorSTSScoreUser : R.color.colorAppGray))), 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), firstText.length(), firstText.length() + secondText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanText);
    }

    private void setUpImagesView(final int position, LinearLayout layoutImages, final SearchDetailObject feedObject) {

        layoutImages.setVisibility(View.VISIBLE);
        // Tiles are added on every bind, so old ones must be cleared first or a reused row would
        // pile up images from earlier posts.
        layoutImages.removeAllViews();

        if (feedObject.getArrayMedia() != null && feedObject.getArrayMedia().size() > 0) {
            // The weight sum is min(media count, 3) and each tile has weight 1. One item fills the
            // row, two get half each, and three or more get a third each.
            layoutImages.setWeightSum((feedObject.getArrayMedia().size() >= 3 ? 3 : feedObject.getArrayMedia().size()));

            for (int i = 0; i < (feedObject.getArrayMedia().size() >= 3 ? 3 : feedObject.getArrayMedia().size()); i++) {
                View view = LayoutInflater.from(layoutImages.getContext()).inflate(R.layout.custom_feed_image, layoutImages, false);
                ImageView imageFeed = (ImageView) view.findViewById(R.id.imageFeed);
                FrameLayout layoutMain = (FrameLayout) view.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) view.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) view.findViewById(R.id.textMoreImage);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);

                // Width 0 with weight 1 lets the weights divide the row width; the height is
                // always mediaHeight.
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, mediaHeight);
                layoutParam.weight = 1.0f;
                layoutMain.setLayoutParams(layoutParam);

                imageFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // A video shows its thumbnail with a progress bar and a play icon overlay. Both
                // kinds hide the progress bar when loading finishes or fails, and the listeners
                // return false so Glide still applies the error drawable or the loaded image.
                if ((feedObject.getArrayMedia().get(i)).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                    progressBar.setVisibility(View.VISIBLE);

                    Glide.with(mContext)
                            .load(ConstantMethod.validateString((feedObject.getArrayMedia().get(i)).getMedia_thumb_name()))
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
                            .into(imageFeed);

                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_play, 0, 0, 0);
                } else {
                    // Images get no overlay and no icon, which clears what a video tile may have
                    // set.
                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    Glide.with(mContext)
                            .load(ConstantMethod.validateString((feedObject.getArrayMedia().get(i)).getMedia_thumb_name()))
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
                            .into(imageFeed);
                }

                layoutImages.addView(layoutMain);

                // The tag holds the tile's index; the click reads it back as the start position in
                // the full-screen viewer.
                layoutMain.setTag(i);
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the activity has a realm, the item's whole media list is written to
                        // it in one transaction before the viewer opens.
                        if (mContext instanceof BaseActivity) {
                            if (((BaseActivity) mContext).realm != null) {

                                ((BaseActivity) mContext).realm.beginTransaction();
                                ((BaseActivity) mContext).realm.copyToRealmOrUpdate(feedObject.getArrayMedia());
                                ((BaseActivity) mContext).realm.commitTransaction();

                            }
                        }

                        // The viewer receives the feed id, the news-feed type and the tapped
                        // index.
                        Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                        intent.putExtra("bundle_feed_id", feedObject.getSearch_id());
                        intent.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                        intent.putExtra("bundle_position", ((Integer) v.getTag()).intValue());
                        mContext.startActivity(intent);
                    }
                });

                // When there are more than three items, the third tile shows an overlay counting
                // the rest. For example, 5 items show "+2" on the third tile.
                if (i == 2 && feedObject.getArrayMedia().size() > 3) {
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setTypeface(fontOpenSansBold);
                    textMoreImage.setText("+" + (feedObject.getArrayMedia().size() - 3));
                    break;
                }
            }
        }
    }

    /**
     * Finds and styles the feed row views once. It sizes the avatar to imageVal, hides the more
     * icon and starts with the media row hidden. The holder handles the share tap itself.
     */
    public class ViewHolderNews extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View mView;

        private ImageView imageUser, imageMore, imageLikes, imageComments;
        private TextView textUserName, textDate, textLikesCount, textCommentCount, textViewMore, textShare;
        private LinkableTextView textFeedInfo;
        private LinearLayout layoutImages;
        private OpenGraphView openGraphPreview;
        private Button btnSTS;

        public ViewHolderNews(View itemView) {
            super(itemView);
            mView = itemView;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textCommentCount = (TextView) mView.findViewById(R.id.textCommentCount);
            textViewMore = (TextView) mView.findViewById(R.id.textViewMore);
            textShare = (TextView) mView.findViewById(R.id.textShare);
            textFeedInfo = (LinkableTextView) mView.findViewById(R.id.textFeedInfo);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);
            btnSTS = (Button) mView.findViewById(R.id.btnSTS);

            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageMore = (ImageView) mView.findViewById(R.id.imageMore);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);
            imageComments = (ImageView) mView.findViewById(R.id.imageComments);

            layoutImages = (LinearLayout) mView.findViewById(R.id.layoutImages);

            textUserName.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontSFUITextRegular);
            textFeedInfo.setTypeface(fontSFUITextRegular);
            textLikesCount.setTypeface(fontSFUITextRegular);
            textCommentCount.setTypeface(fontSFUITextRegular);
            textViewMore.setTypeface(fontOpenSansRegular);
            btnSTS.setTypeface(fontOpenSansBold);

            layoutImages.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageVal;
            params.height = imageVal;;
            imageUser.setLayoutParams(params);

            imageMore.setVisibility(View.GONE);

            textShare.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            // Ignores taps while the holder is detached. The switch handles only textShare.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {

                case R.id.textShare:
                    // Sharing runs only when connected; offline, an alert is shown instead.
                    if (ConstantMethod.isConnected(mContext)) {

                        SearchDetailObject searchObject = arraySearch.get(getAdapterPosition());

                        // The share image is the default share image unless the post has media, in
                        // which case the first item's thumbnail is used.
                        String imageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                        if (searchObject.getArrayMedia() != null && searchObject.getArrayMedia().size() > 0) {
                            imageUrl = searchObject.getArrayMedia().get(0).getMedia_thumb_name();
                        }

                        ContentMetadata contentMetadata = new ContentMetadata();
                        // Feed shares use the key feed_id; STS shares use sts_id.
                        contentMetadata.addCustomMetadata("feed_id", searchObject.getSearch_id());

                        String title = ConstantMethod.validateString(searchObject.getSearch_user());
                        title = title + " on STS";

                        // The share identifier is FeedDetails_ followed by the id. The title is
                        // the author's name with " on STS" appended, and the description is the
                        // decoded title.
                        ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "FeedDetails_" + searchObject.getSearch_id(), title, ConstantMethod.decodeFromBase(searchObject.getSearch_title()), contentMetadata, imageUrl,mixpanelAPI);

                    } else {
                        ConstantMethod.alertOffline(mContext);
                    }
                    break;
            }
        }

    }

    /**
     * Finds and styles the STS row views once. It sets the minimum text height, sizes the avatar
     * to imageVal, hides the more icon and handles the share tap itself.
     */
    public class ViewHolderSTS extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View mView;

        private ImageView imageUser, imageMore;
        private TextView textUserName, textDate, textShare, textHomeScore, textAwayScore;
        private LinkableTextView textSTSInfo;
        private OpenGraphView openGraphPreview;

        public ViewHolderSTS(View itemView) {
            super(itemView);
            mView = itemView;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            textSTSInfo = (LinkableTextView) mView.findViewById(R.id.textSTSInfo);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);

            textHomeScore = (TextView) mView.findViewById(R.id.textHomeScore);
            textAwayScore = (TextView) mView.findViewById(R.id.textAwayScore);

            textShare = (TextView) mView.findViewById(R.id.textShare);

            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageMore = (ImageView) mView.findViewById(R.id.imageMore);

            textUserName.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontSFUITextRegular);
            textSTSInfo.setTypeface(fontSFUITextRegular);
            textShare.setTypeface(fontSFUITextRegular);

            textSTSInfo.setMinHeight(minSTSHeight);


            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageVal;
            params.height = imageVal;
            imageUser.setLayoutParams(params);
            imageMore.setVisibility(View.GONE);

            textShare.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Same share flow as feed rows, except for the metadata key and the identifier prefix.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {

                case R.id.textShare:
                    if (ConstantMethod.isConnected(mContext)) {

                        SearchDetailObject searchObject = arraySearch.get(getAdapterPosition());

                        String imageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                        if (searchObject.getArrayMedia() != null && searchObject.getArrayMedia().size() > 0) {
                            imageUrl = searchObject.getArrayMedia().get(0).getMedia_thumb_name();
                        }

                        ContentMetadata contentMetadata = new ContentMetadata();
                        contentMetadata.addCustomMetadata("sts_id", searchObject.getSearch_id());

                        String title = ConstantMethod.validateString(searchObject.getSearch_user());
                        title = title + " on STS";

                        // The share identifier is STSDetails_ followed by the id; the remaining
                        // arguments are built the same way as for feed shares.
                        ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "STSDetails_" + searchObject.getSearch_id(), title, ConstantMethod.decodeFromBase(searchObject.getSearch_title()), contentMetadata, imageUrl,mixpanelAPI);

                    } else {
                        ConstantMethod.alertOffline(mContext);
                    }
                    break;
            }

        }

    }

    /**
     * Holds only the show-more label. The label text and its click handler are set in
     * onBindViewHolder from the row's section.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View mView;

        private TextView textShowMore;

        public ViewHolderMore(View itemView) {
            super(itemView);
            mView = itemView;
            textShowMore = (TextView) mView.findViewById(R.id.textShowMore);
            textShowMore.setTypeface(fontOpenSansRegular);
        }

    }

    /**
     * Holds the team name, the league text and the show-fans button, all in the regular typeface.
     */
    public class TeamsViewHolder extends RecyclerView.ViewHolder {
        private View mView;

        private TextView teamName, leagueName, showFans;

        public TeamsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            teamName = (TextView) mView.findViewById(R.id.txt_team_name);
            leagueName = (TextView) mView.findViewById(R.id.txt_league_name);
            showFans = (TextView) mView.findViewById(R.id.txt_show_fans);
            teamName.setTypeface(fontOpenSansRegular);
            leagueName.setTypeface(fontOpenSansRegular);
            showFans.setTypeface(fontOpenSansRegular);
        }

    }

    /**
     * Holds the people row views: name, @ handle, the two status labels, the layout around them
     * and the add-teammate button.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageUser;
        private final TextView name;
        private TextView userName, status, status1;
        private RelativeLayout statusMainview;
        private ImageButton addTeamMate;

        private ItemViewHolder(View view) {
            super(view);
            mView = view;
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            name = (TextView) mView.findViewById(R.id.textUserName);
            userName = (TextView) mView.findViewById(R.id.textUserName1);
            status = (TextView) mView.findViewById(R.id.text_status);
            status1 = (TextView) mView.findViewById(R.id.text_status1);
            addTeamMate = (ImageButton) mView.findViewById(R.id.image_button_add_teammate);
            statusMainview = (RelativeLayout) mView.findViewById(R.id.status_main_view);
            name.setTypeface(fontOpenSansRegular);
            userName.setTypeface(fontOpenSansRegular);
            status.setTypeface(fontOpenSansRegular);
            status1.setTypeface(fontOpenSansRegular);
            // The avatar in people rows is squared to imageSize, which is 11% of the width.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            imageUser.setLayoutParams(params);

        }

    }

    /**
     * Wraps only the item view and looks up no child views.
     */
    public class TeamMatesViewHolder extends RecyclerView.ViewHolder {
        public TeamMatesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * These numbers are both the RecyclerView view types and the header ids returned by
     * getHeaderId, so one code names both a row kind and a section.
     */
    private enum SearchTypeCell {

        TEAMS(0), PEOPLE(1), FEED(2), STS(3), SHOW_MORE(4);

        private final int type;

        SearchTypeCell(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }
}
