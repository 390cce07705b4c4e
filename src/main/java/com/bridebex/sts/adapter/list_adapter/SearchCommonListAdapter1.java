/*
 * Renders one mixed search result list of teams, people, news feed posts and score posts, plus
 * "show more" rows, under sticky section headers. getItemViewType maps each SearchDetailObject's
 * search type string to a SearchTypeCell value. onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills that holder and wires clicks that call back into the
 * hosting activity or the navigation interfaces. Section headers come from getHeaderId, which
 * compares a position with the section end positions held in arrayHeaderIndex, so that map must
 * match the order of arraySearch. arrayStatus remembers per position whether a long feed post is
 * expanded, and the static isAtTheRateclick flag is written by mention link clicks and read by the
 * score detail click.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bridebex.sts.constant.STSConstant.SearchType;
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
 * The header methods near the end implement StickyHeaderAdapter and are keyed by the id from
 * getHeaderId, while the normal item methods are keyed by the view type from getItemViewType.
 */
public class SearchCommonListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<SearchCommonListAdapter1.HeaderViewHolder> {

    /**
     * Several click handlers cast this context straight to SearchActivity or BaseActivity without
     * a type check, so the adapter expects to be hosted by such an activity.
     */
    Context mContext;
    /**
     * Maps each section to the position just past its last row in arraySearch. getHeaderId tests
     * TEAMS, then PEOPLE, then FEED, and treats every later position as STS. For example,
     * {TEAMS=3, PEOPLE=7} puts positions 0 to 2 under teams and 3 to 6 under people, and because
     * FEED is absent, position 7 onward falls under STS.
     */
    HashMap<SearchType, Integer> arrayHeaderIndex = new HashMap<>();
    /**
     * The constructor stores the caller's list reference, so the caller and the click handlers
     * here share and change the same items.
     */
    private ArrayList<SearchDetailObject> arraySearch = new ArrayList<>();
    private MixpanelAPI mixpanelAPI;
    private int imageSize = 0, minSTSHeight = 0, imageVal = 0;
    private Typeface fontOpenSansRegular, fontOpenSansBold, fontSFUITextRegular, fontDINCondensedBold, fontOpenSansSemiBold;
    /**
     * Keyed by adapter position. true means the feed text at that position is expanded and false
     * means it is clamped to maxFeedCount lines. Entries are added the first time a feed row is
     * bound.
     */
    private HashMap<Integer, Boolean> arrayStatus = new HashMap<>();
    private NavigateToDetail navigateProfile;
    private NavigateToProfileWithUsername navigateToProfileWithUsername;
    /**
     * Link patterns for hashtags and for @ mentions are built once in the constructor and applied
     * to every bound feed and score text.
     */
    private List<Link> arrayLinks;
    private List<Link> atTheRateHashTags;
    private String atTheRate = "@";
    /**
     * Tints for the like icon: colorLike when the post's like status is 1 and colorDislike
     * otherwise.
     */
    private int colorLike, colorDislike;
    /**
     * Number of lines a collapsed feed post may show before the "view more" toggle appears.
     */
    private final int maxFeedCount = 6;
    /**
     * Fixed height of each media thumbnail tile built in setUpImagesView.
     */
    private int mediaHeight = 0;

    /**
     * Static, so every instance of this adapter shares it. A tap on a link in score text sets it
     * to true, and the score detail click opens the detail screen only while it is false.
     */
    public static boolean isAtTheRateclick=false;
    /**
     * Returns the live map held by the adapter, so changes the caller makes to it affect
     * getHeaderId directly.
     */
    public HashMap<SearchType, Integer> getArrayHeaderIndex() {
        return arrayHeaderIndex;
    }

    /**
     * The map must describe the current arraySearch order before rows are drawn, because
     * getHeaderId reads it for every position and for every show-more label.
     */
    public void setArrayHeaderIndex(HashMap<SearchType, Integer> arrayHeaderIndex) {
        this.arrayHeaderIndex = arrayHeaderIndex;
    }

    /**
     * Works out sizes, fonts, colours and link patterns once, so that binding a row does not
     * repeat this work.
     */
    public SearchCommonListAdapter1(Context context, ArrayList<SearchDetailObject> arrayList, MixpanelAPI mixPanelAPI) {
        mContext = context;
        arraySearch = arrayList;
        this.mixpanelAPI = mixPanelAPI;
        // These sizes scale with device width. Multiplying before dividing means integer division
        // truncates only once. On a 1080 px wide screen, imageSize and imageVal are 118,
        // minSTSHeight is 183 and mediaHeight is 345.
        imageSize = ConstantMethod.getDeviceWidth(mContext) * 11 / 100;
        minSTSHeight = ConstantMethod.getDeviceWidth(mContext) * 17 / 100;
        imageVal = ConstantMethod.getDeviceWidth(mContext) * 11 / 100;
        mediaHeight = ConstantMethod.getDeviceWidth(mContext) * 32 / 100;

        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Bold.ttf");
        fontSFUITextRegular = ConstantMethod.setCustomFont(mContext, "SFUIText_Regular.otf");
        fontDINCondensedBold = ConstantMethod.setCustomFont(mContext, "DINCondensedBold.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");

        colorLike = ContextCompat.getColor(context, R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(context, R.color.colorAppGray);

        // The navigation interfaces are taken from the context only when it implements them.
        // Otherwise they stay null, and the profile and mention clicks that call them depend on
        // them being set.
        if (mContext instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) mContext;
        }
        if (mContext instanceof NavigateToProfileWithUsername) {
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) mContext;
        }
        arrayLinks = ConstantMethod.getLinksForHasTags(mContext);
        atTheRateHashTags = ConstantMethod.getLinksForAtTheRateTags(mContext);

    }

    /**
     * The viewType is the SearchTypeCell int from getItemViewType. Any value other than TEAMS,
     * PEOPLE, FEED or STS gets the show-more layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId;

        if (viewType == SearchTypeCell.TEAMS.getType()) {
            layoutId = R.layout.custom_search_teams;
        } else if (viewType == SearchTypeCell.PEOPLE.getType()) {
            layoutId = R.layout.custom_search_people;
        } else if (viewType == SearchTypeCell.FEED.getType()) {
            layoutId = R.layout.custom_feed_news;
        } else if (viewType == SearchTypeCell.STS.getType()) {
            layoutId = R.layout.custom_feed_sts;
        } else {
            layoutId = R.layout.custom_search_show_more;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        // This chain must stay in step with the layout chain above, because each holder looks up
        // view ids that exist only in its own layout.
        if (viewType == SearchTypeCell.TEAMS.getType()) {
            return new TeamsViewHolder(view);
        } else if (viewType == SearchTypeCell.PEOPLE.getType()) {
            return new ItemViewHolder(view);
        } else if (viewType == SearchTypeCell.FEED.getType()) {
            return new ViewHolderNews(view);
        } else if (viewType == SearchTypeCell.STS.getType()) {
            return new ViewHolderSTS(view);
        } else {
            return new ViewHolderMore(view);
        }
    }

    /**
     * Dispatches on the row's view type and fills the matching holder. Every branch captures
     * searchObject as it was at bind time, and several click handlers read or change it later.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderMain, final int position) {

        final SearchDetailObject searchObject = arraySearch.get(position);

        // Shared by the avatar, the name and the whole people row. It opens the owner's profile
        // through navigateProfile.
        View.OnClickListener onItemClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The item is looked up again at click time through getAdapterPosition, because
                // the bound position can be stale after the list changes. The size check skips
                // clicks whose position is past the end of the list.
                if (arraySearch.size() > holderMain.getAdapterPosition()) {
                    SearchDetailObject currentSearchObject = arraySearch.get(holderMain.getAdapterPosition());
                    navigateProfile.detailViewClicked(currentSearchObject.getOwner_id());
                }
            }
        };

        /************BIND SHOW MORE*********************/
        if (getItemViewType(position) == SearchTypeCell.SHOW_MORE.getType()) {
            final ViewHolderMore holder = (ViewHolderMore) holderMain;

            holder.textShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The section of this row decides which result type is requested. For example,
                    // with a TEAMS end position of 4, a show-more row at position 3 has the TEAMS
                    // header id and calls callShowMore(TEAMS). Any id that is not teams, people or
                    // feed requests STS.
                    if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).callShowMore(getHeaderId(holder.getAdapterPosition()) == SearchTypeCell.TEAMS.getType() ? STSConstant.SearchType.TEAMS : getHeaderId(holder.getAdapterPosition()) == SearchTypeCell.PEOPLE.getType() ? STSConstant.SearchType.PEOPLE : getHeaderId(holder.getAdapterPosition()) == SearchTypeCell.FEED.getType() ? STSConstant.SearchType.FEED : STSConstant.SearchType.STS);
                    }
                }
            });

            // Picks the label the same way as the click above, so the button text and the type
            // requested always agree.
            String showMore = getHeaderId(holder.getAdapterPosition()) == SearchTypeCell.TEAMS.getType() ? mContext.getString(R.string.SE_SHOW_MORE_TEAMS) : getHeaderId(holder.getAdapterPosition()) == SearchTypeCell.PEOPLE.getType() ? mContext.getString(R.string.SE_SHOW_MORE_USERS) : getHeaderId(holder.getAdapterPosition()) == SearchTypeCell.FEED.getType() ? mContext.getString(R.string.SE_SHOW_MORE_FEED) : mContext.getString(R.string.SE_SHOW_MORE_STS);
            holder.textShowMore.setText(showMore);

        }

        /************BIND TEAMS***************/
        else if (getItemViewType(position) == SearchTypeCell.TEAMS.getType()) {
            final TeamsViewHolder holder = (TeamsViewHolder) holderMain;

            holder.teamName.setText(ConstantMethod.validateString(searchObject.getTeamName()));
            holder.leagueName.setText(ConstantMethod.validateString(searchObject.getSportsName()));

            // Stores the team id on the activity, asks it for more PEOPLE results, and puts the
            // team name into the search field, in that order. Every call assumes the host is a
            // SearchActivity.
            holder.showFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SearchActivity) mContext).setTeamId(String.valueOf(searchObject.getId()));
                    ((SearchActivity) mContext).callShowMore(STSConstant.SearchType.PEOPLE);
                    ((SearchActivity) mContext).setTextSearchResult(searchObject.getTeamName());
                }
            });

        }

        /************BIND PEOPLE*********************/
        else if (getItemViewType(position) == SearchTypeCell.PEOPLE.getType()) {

                final ItemViewHolder holder = (ItemViewHolder) holderMain;
                holder.name.setText(ConstantMethod.validateString(searchObject.getSearch_title()));

                // Prefixes the stored username with "@" for display.
                String userName = ConstantMethod.validateString(atTheRate+searchObject.getUserName());
                holder.userName.setText(userName);
                Glide.with(mContext).load(ConstantMethod.validateString(searchObject.getSearch_pic())).error(ContextCompat.getDrawable(mContext, R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holder.imageUser);
                // The server friend status string is compared with the enum names, so
                // getFriendStatus must not be null here. NONE shows the add button, while FRIEND
                // and SENDER_SENT_REQUEST hide it and show a status label.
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
                // The follow status is applied after the friend status, so for values 0 and 1 it
                // overrides the labels set above. For example, a FRIEND row with follow status 0
                // ends up showing the blue bordered "follow" label.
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
                // Acts only while the user is not yet followed. searchObject is the same object
                // held at arraySearch.get(position) when the row was bound, so after the first tap
                // the check sees status 1 and a second tap does nothing.
                holder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchObject.getUserFollowStatus() == 0) {
                            // Sets the model to following before the request is sent, so a rebind
                            // of this row shows "following" straight away.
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
                // Does the same as the label click, so a tap anywhere on the bordered container
                // also follows.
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
                // Marks the item as having a request sent and switches the row to the
                // non-clickable "pending request" label. Only then does it ask the activity to
                // send the invitation.
                holder.addTeamMate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.statusMainview.setBackgroundResource(0);
                        holder.addTeamMate.setVisibility(View.GONE);
                        // Writing the new status into the list item makes a later rebind take the
                        // SENDER_SENT_REQUEST branch above.
                        arraySearch.get(position).setFriendStatus(FRIEND_STATUS.SENDER_SENT_REQUEST.name());
                        holder.status.setTextColor(mContext.getResources().getColor(R.color.text_black));
                        holder.status.setVisibility(View.VISIBLE);
                        holder.status1.setVisibility(View.GONE);
                        holder.status.setText(R.string.pending_request);
                        holder.status.setClickable(false);
                        ((SearchActivity) mContext).sendTeamMateInvitation(searchObject);
                    }
                });
                // A tap on the rest of the people row opens the profile through the shared
                // onItemClick.
                holder.mView.setOnClickListener(onItemClick);

        }

        /************BIND FEED*********************/
        else if (getItemViewType(position) == SearchTypeCell.FEED.getType()) {

            final ViewHolderNews holder = (ViewHolderNews) holderMain;

            // The stored UTC timestamp is first converted to a local date string. That string is
            // then turned into a relative time string, and both steps use the same pattern.
            String createdDate = DateConstants.getDateFromUTC(searchObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
            String timeDiff = DateTimeUtils.getInstance(mContext).getTimeDiffString(createdDate, "yyyy-MM-dd HH:mm:ss");

            /*********LOAD PROFILE*****/
            Glide.with(mContext).load(ConstantMethod.validateString(searchObject.getSearch_pic())).error(ContextCompat.getDrawable(mContext, R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holder.imageUser);

            holder.textUserName.setText(ConstantMethod.validateString(searchObject.getSearch_user()));
            holder.textDate.setText(timeDiff);

            // The title is stored encoded. The decoded text is used for display, for the "view
            // more" check and for URL extraction.
            String search_title = ConstantMethod.decodeFromBase(searchObject.getSearch_title());
            // Captured at bind time. The like handler shows its new count by adding 1 to this
            // value or subtracting 1 from it.
            final int likesCount = ConstantMethod.validateInteger(searchObject.getNo_of_like());

            // The raw like count string is shown as it is, and validateInteger is used only where
            // arithmetic is needed.
            holder.textLikesCount.setText(ConstantMethod.validateString(searchObject.getNo_of_like()));
            holder.textCommentCount.setText(ConstantMethod.validateString(searchObject.getNo_of_comment()));

            holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(searchObject.getLike_status()) == 1 ? colorLike : colorDislike, android.graphics.PorterDuff.Mode.SRC_IN);

            // Builds spans for hashtags and mentions in the decoded text. The loop below then
            // attaches a handler to each link that was found.
            holder.textFeedInfo.setText(search_title).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
            for (int i = 0; i < holder.textFeedInfo.getFoundLinks().size(); i++) {
                holder.textFeedInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String text) {
                        // Drops the leading marker character, so tapping "@user1" opens the
                        // profile named "user1". Hashtag links found here are passed through this
                        // same profile lookup.
                        String data = text.substring(1);
                        navigateToProfileWithUsername.openProfileWithUserName(data);
                    }
                });
            }


            // An empty title can never exceed the line limit, so the toggle is hidden straight
            // away. Its flag is still seeded so the toggle click always finds a key.
            if (search_title.length() > 0) {

                // The "view more" toggle appears only when the built text spans more than
                // maxFeedCount (6) lines, read after layout, hence the post.
                holder.textFeedInfo.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.textViewMore.setVisibility(holder.textFeedInfo.getLineCount() > maxFeedCount ? View.VISIBLE : View.GONE);

                        if (holder.textViewMore.getVisibility() == View.VISIBLE) {

                            // A post starts collapsed the first time its position is seen. Later
                            // binds reuse the stored choice.
                            if (!arrayStatus.containsKey(holder.getAdapterPosition())) {
                                arrayStatus.put(holder.getAdapterPosition(), false);
                            }
                            // An expanded post shows "view less" and no line limit. A collapsed
                            // post shows "view more" and maxFeedCount (6) lines.
                            holder.textViewMore.setText(arrayStatus.get(holder.getAdapterPosition()) ? mContext.getString(R.string.P_VIEW_LESS) : mContext.getString(R.string.P_VIEW_MORE));
                            holder.textFeedInfo.setMaxLines(arrayStatus.get(holder.getAdapterPosition()) ? Integer.MAX_VALUE : maxFeedCount);
                        }
                    }
                });

            } else {
                holder.textViewMore.setVisibility(View.GONE);
                if (!arrayStatus.containsKey(holder.getAdapterPosition())) {
                    arrayStatus.put(holder.getAdapterPosition(), false);
                }
            }

            // Tiles are built only when the post has media. Otherwise the recycled container is
            // hidden so thumbnails from an earlier bind cannot show.
            if (searchObject.getArrayMedia() != null && searchObject.getArrayMedia().size() > 0) {
                setUpImagesView(position, holder.layoutImages, searchObject);
            } else {
                holder.layoutImages.setVisibility(View.GONE);
            }

            holder.textViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Flips the stored flag, then applies the matching label and line limit. This
                    // relies on a key for this position having been seeded while binding.
                    arrayStatus.put(holder.getAdapterPosition(), !arrayStatus.get(holder.getAdapterPosition()));
                    holder.textViewMore.setText(arrayStatus.get(holder.getAdapterPosition()) ? mContext.getString(R.string.P_VIEW_LESS) : mContext.getString(R.string.P_VIEW_MORE));
                    holder.textFeedInfo.setMaxLines(arrayStatus.get(holder.getAdapterPosition()) ? Integer.MAX_VALUE : maxFeedCount);

                }
            });

            // Reads the current like status from the list item. Status 1 means liked: the icon
            // turns gray, and the count drops by one and goes blank when it reaches 0. Otherwise
            // the icon turns blue and the count rises by one. For example, likesCount 5 with
            // status 0 shows 6 and sends status 1 to likeFeeds. It acts only when hosted by
            // SearchActivity.
            View.OnClickListener onLikeClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mContext instanceof SearchActivity) {
                        holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(arraySearch.get(holder.getAdapterPosition()).getLike_status()) == 1 ? colorDislike : colorLike, android.graphics.PorterDuff.Mode.SRC_IN);
                        // The count is shown from likesCount captured at bind time, not read back
                        // from the item.
                        holder.textLikesCount.setText(ConstantMethod.validateInteger(arraySearch.get(holder.getAdapterPosition()).getLike_status()) == 1 ? String.valueOf(likesCount - 1 == 0 ? "" : likesCount - 1) : String.valueOf(likesCount + 1));
                        ((SearchActivity) mContext).likeFeeds(arraySearch.get(holder.getAdapterPosition()).getSearch_id(), ConstantMethod.validateInteger(arraySearch.get(holder.getAdapterPosition()).getLike_status()) == 1 ? 0 : 1);
                    }
                }
            };

            holder.imageLikes.setOnClickListener(onLikeClick);
            holder.textLikesCount.setOnClickListener(onLikeClick);

            // The comment screen receives the search result reshaped as a FeedObject of the
            // NEWS_FEED type. It is started for a result with the NEWS_DETAIL code.
            View.OnClickListener onCommentClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the fields below are copied, so the comment screen sees nothing else
                    // from the search result.
                    FeedObject feedObject = new FeedObject();
                    feedObject.setFeed_type(STSConstant.FeedType.NEWS_FEED.getFeedType());

                    feedObject.setNo_of_like(searchObject.getNo_of_like());
                    feedObject.setNo_of_comment(searchObject.getNo_of_comment());
                    feedObject.setModified_date(searchObject.getModified_date());
                    feedObject.setCreated_date(searchObject.getCreated_date());
                    feedObject.setFeed_id(searchObject.getSearch_id());
                    feedObject.setFeed_details(searchObject.getSearch_title());
                    feedObject.setProfile_pic(searchObject.getSearch_pic());
                    feedObject.setFirst_name(searchObject.getSearch_user());
                    feedObject.setUser_id(searchObject.getOwner_id());

                    Intent intent = new Intent(mContext, NewsCommentActivity.class);
                    intent.putExtra("bundle_feed_id", searchObject.getSearch_id());
                    intent.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                    intent.putExtra("bundle_search_obj", feedObject);
                    ((BaseActivity) mContext).startActivityForResult(intent, NewsFeedFragment.NEWS_DETAIL);
                }
            };

            holder.imageComments.setOnClickListener(onCommentClick);
            holder.textCommentCount.setOnClickListener(onCommentClick);

            holder.imageUser.setOnClickListener(onItemClick);
            holder.textUserName.setOnClickListener(onItemClick);

            // Opens the score creation screen for this post and passes the feed id, the feed type
            // and the search object, with request code 1111.
            holder.btnSTS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SearchDetailObject searchDetailObject = new SearchDetailObject();
                    // This assignment discards the new object, so the decoded title below is
                    // written into the shared list item itself before it is sent.
                    searchDetailObject = searchObject;
                    searchDetailObject.setSearch_title(ConstantMethod.decodeFromBase(searchDetailObject.getSearch_title()));
                    Intent intent = new Intent(mContext, STSCreateScoreActivity.class);
                    intent.putExtra("bundle_feed_id", searchDetailObject.getSearch_id());
                    intent.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                    intent.putExtra("bundle_search_obj", searchDetailObject);
                    ((BaseActivity) mContext).startActivityForResult(intent, 1111);
                }
            });

            // Only the first URL found in the decoded text gets a link preview, and the preview
            // view is hidden when there is none.
            List<String> data = ConstantMethod.extractUrls(search_title);

            if (data != null && data.size() > 0) {
                holder.openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, data.get(0));
            } else {
                holder.openGraphPreview.setVisibility(View.GONE);
            }

        }

        /***********BIND STS*****************/
        else if (getItemViewType(position) == SearchTypeCell.STS.getType()) {
            final ViewHolderSTS holder = (ViewHolderSTS) holderMain;

            // The date is worked out as in the feed branch, then placed into the N_DATE_FOR_STS
            // string resource.
            String createdDate = DateConstants.getDateFromUTC(searchObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
            String timeDiff = DateTimeUtils.getInstance(mContext).getTimeDiffString(createdDate, "yyyy-MM-dd HH:mm:ss");

            /***********LOAD PROFILE**********/
            Glide.with(mContext)
                    .load(ConstantMethod.validateString(searchObject.getSearch_pic()))
                    .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                    .placeholder(R.drawable.img_profile)
                    .crossFade(30)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CircleTransform(mContext))
                    .into(holder.imageUser);

            holder.textUserName.setText(ConstantMethod.validateString(searchObject.getSearch_user()));
            holder.textDate.setText(mContext.getString(R.string.N_DATE_FOR_STS, timeDiff));

            // The score text gets the same hashtag and mention links as feed text, built from the
            // decoded title.
            holder.textSTSInfo.setText(ConstantMethod.decodeFromBase(searchObject.getSearch_title())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();


            for (int i = 0; i < holder.textSTSInfo.getFoundLinks().size(); i++) {
                holder.textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String text) {

                        // Set before navigating. The same text view also carries onDetailClick,
                        // and this flag stops that click from opening the score detail as well.
                        isAtTheRateclick = true;
                        String data = text.substring(1);
                        navigateToProfileWithUsername.openProfileWithUserName(data);
                    }
                });
            }



            // The home value is the label, a line break and then the score. The spans give the
            // label the small regular style and the score the large bold style.
            setSpannableTextHomeScore(mContext.getString(R.string.STS_HOME) + "\n", ConstantMethod.validateNatural(ConstantMethod.validateString(searchObject.getHome_score())), holder.textHomeScore, false);
            // The away value is mirrored: the score, a line break and then the label, so the two
            // numbers sit on the same side of their labels.
            setSpannableAwayTextScore(ConstantMethod.validateNatural(ConstantMethod.validateString(searchObject.getAway_score())) + "\n", mContext.getString(R.string.STS_AWAY), holder.textAwayScore, false);

            View.OnClickListener onDetailClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Opens the score detail only when no mention link was tapped and the host
                        // is SearchActivity. The result arrives under SCORE_DETAIL.
                        if(!isAtTheRateclick){
                            Intent intent = new Intent(mContext, STSScoreDetailActivity.class);
                            intent.putExtra("bundle_score", searchObject.getSearch_id());
                            if (mContext instanceof SearchActivity) {
                                ((SearchActivity) mContext).startActivityForResult(intent, STSTabBaseFragment.SCORE_DETAIL);

                            }
                        }


                }
            };

            holder.mView.setOnClickListener(onDetailClick);
            // The text view needs its own listener, because a clickable text view takes taps that
            // would otherwise reach the row.
            holder.textSTSInfo.setOnClickListener(onDetailClick);
            holder.imageUser.setOnClickListener(onItemClick);
            holder.textUserName.setOnClickListener(onItemClick);

            // A preview is shown for the first URL found in the stored title, and the preview view
            // is hidden otherwise.
            List<String> data = ConstantMethod.extractUrls(searchObject.getSearch_title());

            if (data != null && data.size() > 0) {
                holder.openGraphPreview.setVisibility(View.VISIBLE);
                ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, data.get(0));
            } else {
                holder.openGraphPreview.setVisibility(View.GONE);
            }

        }

    }

    /*****Get total count*******/
    @Override
    public int getItemCount() {
        // Includes the show-more rows, because they are entries in arraySearch like any other row.
        return arraySearch.size();
    }

    /******Get header id*********/
    @Override
    public long getHeaderId(int position) {

        // The boundaries are exclusive and are checked in the order teams, people, feed. A section
        // missing from the map is skipped, and anything past every boundary is STS. For example,
        // with {TEAMS=2, FEED=5}, position 3 fails the TEAMS test, skips the absent PEOPLE entry
        // and passes FEED. This method never returns SHOW_MORE.
        return ((arrayHeaderIndex.containsKey(SearchType.TEAMS)) && position < arrayHeaderIndex.get(SearchType.TEAMS)) ? SearchTypeCell.TEAMS.getType() : (((arrayHeaderIndex.containsKey(SearchType.PEOPLE)) && position < arrayHeaderIndex.get(SearchType.PEOPLE)) ? SearchTypeCell.PEOPLE.getType() : (arrayHeaderIndex.containsKey(SearchType.FEED) && position < arrayHeaderIndex.get(SearchType.FEED)) ? SearchTypeCell.FEED.getType() : SearchTypeCell.STS.getType());
    }

    /**********Get view type*******************/
    @Override
    public int getItemViewType(int position) {

        // Compares the item's search_type with each SearchType string, ignoring case. A type
        // matching none of them, such as a show-more entry, becomes SHOW_MORE (4). getSearch_type
        // must not be null here.
        return arraySearch.get(position).getSearch_type().equalsIgnoreCase(SearchType.TEAMS.getSearchType()) ? SearchTypeCell.TEAMS.getType() : arraySearch.get(position).getSearch_type().equalsIgnoreCase(SearchType.PEOPLE.getSearchType()) ? SearchTypeCell.PEOPLE.getType() : arraySearch.get(position).getSearch_type().equalsIgnoreCase(SearchType.FEED.getSearchType()) ? SearchTypeCell.FEED.getType() : arraySearch.get(position).getSearch_type().equalsIgnoreCase(SearchType.STS.getSearchType()) ? SearchTypeCell.STS.getType() : SearchTypeCell.SHOW_MORE.getType();
    }

    /**
     * Header views use their own section layout, separate from the row layouts above.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_search_section, parent, false);
        return new HeaderViewHolder(view);
    }

    /**
     * The label is the SearchType string of the row's section. Any id that is not teams, STS or
     * feed shows the PEOPLE label.
     */
    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder holder, int position) {
        holder.textSection.setText(getHeaderId(position) == SearchTypeCell.TEAMS.getType() ? STSConstant.SearchType.TEAMS.getSearchType() : getHeaderId(position) == SearchTypeCell.STS.getType() ? STSConstant.SearchType.STS.getSearchType() : getHeaderId(position) == SearchTypeCell.FEED.getType() ? STSConstant.SearchType.FEED.getSearchType() : STSConstant.SearchType.PEOPLE.getSearchType());
    }

    /**
     * Gives the first part (the label) the regular font at 0.7 size in gray, and the second part
     * (the score) the condensed bold font at 1.1 size, coloured colorSTSScoreUser when isMyScore.
     * For a five character label and the score "3", the label spans run from 0 to 5 and the score
     * spans from 5 to 6.
     */
    private void setSpannableTextHomeScore(String first, String second, TextView scoreText, boolean isMyScore) {
        String s = first + second;
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.1f), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, isMyScore ? R.color.colorSTSScoreUser : R.color.colorAppGray)), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreText.setText(spannable);
    }

    /**
     * The mirror of the home version: the first part is the score in the large bold style and the
     * second part is the small gray label. Both callers here pass isMyScore as false.
     */
    private void setSpannableAwayTextScore(String first, String second, TextView scoreText, boolean isMyScore) {
        String s = first + second;
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new CustomTypefaceSpan("", fontDINCondensedBold), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", fontOpenSansRegular), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.1f), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.7f), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, isMyScore ? R.color.colorSTSScoreUser : R.color.colorAppGray)), 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppGray)), first.length(), first.length() + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scoreText.setText(spannable);
    }

    /**
     * The constant names are compared directly with the friend status strings from the server, so
     * renaming a constant changes which rows match.
     */
    private enum FRIEND_STATUS {
        NONE,
        FRIEND, SENDER_SENT_REQUEST
    }

    /**
     * These ints serve both as RecyclerView view types and as header ids. SHOW_MORE is used only
     * as a view type.
     */
    private enum SearchTypeCell {
        TEAMS(0),
        PEOPLE(1),
        FEED(2),
        STS(3),
        SHOW_MORE(4);
        private final int type;

        SearchTypeCell(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public class TeamMatesViewHolder extends RecyclerView.ViewHolder {
        public TeamMatesViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows at most three equal-width tiles, each mediaHeight tall. For example, five media items
     * give three tiles, and the third carries a "+2" overlay. Tapping a tile opens the full-screen
     * viewer at that tile's index.
     */
    private void setUpImagesView(int position, final LinearLayout layoutImages, final SearchDetailObject feedObject) {

        layoutImages.setVisibility(View.VISIBLE);
        // A recycled holder may still contain tiles from the post it showed before.
        layoutImages.removeAllViews();
        if (feedObject.getArrayMedia() != null && feedObject.getArrayMedia().size() > 0) {

            // With a weight sum of min(count, 3) and a weight of 1 per tile, two media items split
            // the row in halves and three or more split it in thirds.
            layoutImages.setWeightSum(feedObject.getArrayMedia().size() >= 3 ? 3 : feedObject.getArrayMedia().size());

            for (int i = 0; i < (feedObject.getArrayMedia().size() >= 3 ? 3 : feedObject.getArrayMedia().size()); i++) {

                int layoutId;

                layoutId = R.layout.custom_feed_image;

                View view = LayoutInflater.from(layoutImages.getContext())
                        .inflate(layoutId, layoutImages, false);

                ImageView imageFeed = (ImageView) view.findViewById(R.id.imageFeed);
                final FrameLayout layoutMain = (FrameLayout) view.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) view.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) view.findViewById(R.id.textMoreImage);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);

                // A width of 0 together with a weight of 1 lets the LinearLayout share out the
                // width, while the height is fixed.
                LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(0, mediaHeight);
                params0.weight = 1;
                layoutMain.setLayoutParams(params0);
                imageFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Video thumbnails get a spinner and a play-icon overlay. Image thumbnails clear
                // any overlay and icon left from a recycled use.
                if (feedObject.getArrayMedia().get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Both callbacks only hide the spinner. Returning false lets Glide go on to
                    // show the loaded image or the error drawable as usual.
                    Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name())).listener(new RequestListener<String, GlideDrawable>() {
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
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setText("");
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_play, 0, 0, 0);
                } else {
                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name())).listener(new RequestListener<String, GlideDrawable>() {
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
                // The tile index is stored as a tag, so the click handler can read which tile was
                // tapped without capturing the loop variable.
                layoutMain.setTag(i);
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The post's media list is stored in the activity's Realm inside a
                        // transaction before the viewer starts. This happens only when the host is
                        // a BaseActivity with a Realm.
                        if (mContext instanceof BaseActivity && ((BaseActivity) mContext).realm != null) {
                            ((BaseActivity) mContext).realm.beginTransaction();
                            ((BaseActivity) mContext).realm.copyToRealmOrUpdate(feedObject.getArrayMedia());
                            ((BaseActivity) mContext).realm.commitTransaction();
                        }
                        // The intent carries only the feed id, the feed type and the tapped index.
                        Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                        intent.putExtra("bundle_feed_id", feedObject.getSearch_id());
                        intent.putExtra("bundle_feed_type", STSConstant.FeedType.NEWS_FEED.getFeedType());
                        intent.putExtra("bundle_position", (int) v.getTag());
                        mContext.startActivity(intent);
                    }
                });

                // On the third tile of a post with more than three items, the overlay shows how
                // many are hidden. For example, seven items show "+4".
                if (i == 2 && feedObject.getArrayMedia().size() > 3) {
                    layoutOverLay.setVisibility(View.VISIBLE);
                    textMoreImage.setTypeface(fontOpenSansBold);
                    textMoreImage.setText("+" + (feedObject.getArrayMedia().size() - 3));
                    break;
                }
            }

        }
    }

    /**************VIEW HOLDERS*************************/

    public class TeamsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that the bind code can reach the row root.
         */
        private View mView;
        private TextView teamName, leagueName, showFans;

        /**
         * Fonts are set once when the holder is created, not on each bind.
         */
        public TeamsViewHolder(View view) {
            super(view);

            mView = view;
            teamName = (TextView) mView.findViewById(R.id.txt_team_name);

            leagueName = (TextView) mView.findViewById(R.id.txt_league_name);
            showFans = (TextView) mView.findViewById(R.id.txt_show_fans);

            teamName.setTypeface(fontOpenSansRegular);
            leagueName.setTypeface(fontOpenSansRegular);
            showFans.setTypeface(fontOpenSansRegular);

        }
    }

    /**
     * Handles its own share tap. The rest of the score row's clicks are wired in onBindViewHolder.
     */
    public class ViewHolderSTS extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mView;
        private TextView textUserName, textDate, textHomeScore, textAwayScore, textShare;
        private LinkableTextView textSTSInfo;
        private ImageView imageUser, imageMore;
        private OpenGraphView openGraphPreview;

        public ViewHolderSTS(View view) {
            super(view);

            mView = view;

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

            // Gives short score posts a minimum height of 17% of the device width.
            textSTSInfo.setMinHeight(minSTSHeight);

            // The avatar becomes an imageVal square. The cast assumes the avatar's parent in the
            // layout is a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageVal;
            params.height = imageVal;
            imageUser.setLayoutParams(params);
            imageMore.setVisibility(View.GONE);

            textShare.setOnClickListener(this);

        }

        /**
         * Sharing needs a connection. The item is read at the holder's current adapter position,
         * so it matches what is shown even after the list changes.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.textShare:
                    if (ConstantMethod.isConnected(mContext)) {

                        SearchDetailObject detailObject = arraySearch.get(getAdapterPosition());
                        // The share image is the default URL unless the post has media, in which
                        // case it is the first media thumbnail.
                        String scoreImageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                        if (detailObject.getArrayMedia() != null && detailObject.getArrayMedia().size() > 0) {
                            scoreImageUrl = detailObject.getArrayMedia().get(0).getMedia_thumb_name();
                        }

                        ContentMetadata metadata = new ContentMetadata();
                        // The score id is attached under the key "sts_id", and the share is
                        // identified as "STSDetails_" followed by the id, with the text "<user> on
                        // STS" and the decoded post text.
                        metadata.addCustomMetadata("sts_id", detailObject.getSearch_id());
                        String tag = ConstantMethod.validateString(detailObject.getSearch_user()) + " on STS";

                        String message = ConstantMethod.decodeFromBase(detailObject.getSearch_title());
                        ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "STSDetails_" + detailObject.getSearch_id(), tag, message, metadata, scoreImageUrl, mixpanelAPI);

                    } else {
                        ConstantMethod.alertOffline(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * The feed row holder. The like, comment, profile and media clicks are wired in
     * onBindViewHolder, and only the share tap is handled here.
     */
    public class ViewHolderNews extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mView;
        private TextView textUserName, textDate, textLikesCount, textCommentCount, textViewMore, textShare;
        private LinkableTextView textFeedInfo;
        private OpenGraphView openGraphPreview;
        private Button btnSTS;
        private ImageView imageUser, imageMore, imageLikes, imageComments;
        private LinearLayout layoutImages;

        public ViewHolderNews(View view) {
            super(view);

            mView = view;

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

            // The media row starts hidden, and setUpImagesView makes it visible for posts that
            // have media.
            layoutImages.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageVal;
            params.height = imageVal;
            imageUser.setLayoutParams(params);
            imageMore.setVisibility(View.GONE);

            textShare.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.textShare:


                    if (ConstantMethod.isConnected(mContext)) {

                        SearchDetailObject detailObject = arraySearch.get(getAdapterPosition());
                        String scoreImageUrl = WSConstants.URL_BRANCH_DEFAULT_IMAGE;
                        if (detailObject.getArrayMedia() != null && detailObject.getArrayMedia().size() > 0) {
                            scoreImageUrl = detailObject.getArrayMedia().get(0).getMedia_thumb_name();
                        }

                        ContentMetadata metadata = new ContentMetadata();
                        // Works like the score share, but uses the key "feed_id" and the
                        // identifier "FeedDetails_" followed by the id.
                        metadata.addCustomMetadata("feed_id", detailObject.getSearch_id());
                        String tag = ConstantMethod.validateString(detailObject.getSearch_user()) + " on STS";

                        String message = ConstantMethod.decodeFromBase(detailObject.getSearch_title());
                        ConstantMethod.shareInfoOnSocialMedia((BaseActivity) mContext, "FeedDetails_" + detailObject.getSearch_id(), tag, message, metadata, scoreImageUrl, mixpanelAPI);

                    } else {
                        ConstantMethod.alertOffline(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * The people row holder. Its follow and teammate views are switched between states by the
     * people branch of onBindViewHolder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final ImageView imageUser;
        private final TextView name;
        private TextView userName;
        private ImageButton addTeamMate;
        private TextView status;
        private TextView status1;
        private RelativeLayout statusMainview;

        /**
         * The constructor is private, but onCreateViewHolder can still call it because nested
         * classes share access with their outer class.
         */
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

            // The avatar is a square with sides of imageSize (11% of device width).
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            imageUser.setLayoutParams(params);

        }
    }

    /**
     * Its label and click are set in onBindViewHolder from the section of the row's position.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {

        private View mView;
        private TextView textShowMore;

        public ViewHolderMore(View view) {
            super(view);

            mView = view;
            textShowMore = (TextView) mView.findViewById(R.id.textShowMore);
            textShowMore.setTypeface(fontOpenSansRegular);
        }
    }

    /**
     * Created and bound by the sticky header methods and shows one section name.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textSection;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            textSection = (TextView) itemView.findViewById(R.id.textSection);
            textSection.setTypeface(fontOpenSansRegular);
        }
    }
}
