/*
 * Shows the replies under one news comment as a RecyclerView list, where each row has the author's
 * name, round avatar, like count and state, relative post time, reply text with tappable tag
 * links, and a preview of the first URL in the text. The constructor computes fonts, colours, the
 * avatar size and the indent once; every ViewHolder and every bind reuses them. Each bind reads
 * the row's ReplyObject from arrayReply and wires click handlers. Like toggles and deletions are
 * not applied to the list here; they are passed to scoreDetailInterface with both the reply
 * position and commentPosition. Tapping a tag sets the static isAtTheRateclick flag and asks the
 * hosting NewsCommentActivity to open that user.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.newsfeed.NewsCommentActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.DateTimeUtils;
import com.bridebex.sts.fragment.news.NewsReplyFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.alertViews.AlertPopUpFeedAction;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.ScoreDetailInterface;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.ReplyObject;

import java.util.ArrayList;
import java.util.List;

public class NewsReplyListAdapter extends RecyclerView.Adapter<NewsReplyListAdapter.ViewHolder> {

    Context mContext;
    private final ScoreDetailInterface scoreDetailInterface;
    private final List<Link> arrayLinksAtTheRate;
    private final Typeface fontOpenSansSemiBold;
    private final Typeface fontOpenSansRegular;
    private NavigateToDetail navigateToDetail;
    /**
     * Avatar side in pixels, computed in the constructor as 6% of the device width.
     */
    private int imageVal = 0;
    /**
     * Position of the comment these replies belong to
     */
    private int commentPosition;
    private int colorLike;
    private int colorDislike;
    /**
     * Left indent for the reply text, date and link preview: the avatar side plus the d10dp
     * dimension.
     */
    private int paddingLeft = 0;
    /**
     * Id of the logged-in user, compared with each reply's author to decide whether the row may be
     * long-pressed to delete.
     */
    private String loggedUserId = "";
    private boolean isFeedOwner = false;
    /**
     * arrayReply is ArrayList of Reply
     */
    private ArrayList<ReplyObject> arrayReply = new ArrayList<>();
    private String atTheRateText;
    /**
     * Static, so every adapter instance shares it; it is set to true whenever any tag link in any
     * reply is tapped.
     */
    public static boolean isAtTheRateclick;

    public NewsReplyListAdapter(final Context context, final ScoreDetailInterface scoreDetailInterface, final ArrayList<ReplyObject> arrayReply
            , final int inPostion, boolean isFeedOwner) {
        this.isFeedOwner = isFeedOwner;
        this.arrayReply = arrayReply;
        this.mContext = context;
        this.scoreDetailInterface = scoreDetailInterface;
        this.commentPosition = inPostion;
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        // Integer math truncates; for example, a width of 1080 gives 1080 * 6 / 100 = 64 px.
        imageVal = ConstantMethod.getDeviceWidth(mContext) * 6 / 100;
        // getDimension returns pixels as a float, so with a 64 px avatar and 10dp at 3x density
        // the indent is (int)(64 + 30) = 94.
        paddingLeft = (int) (imageVal + mContext.getResources().getDimension(R.dimen.d10dp));

        colorLike = ContextCompat.getColor(context, R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(context, R.color.colorAppGray);
        loggedUserId = ConstantMethod.getPreference(mContext, "k_logged_in_user");

        //This method will return the Links for AtTheRate tags
        arrayLinksAtTheRate = ConstantMethod.getLinksForAtTheRateTags(mContext);
        // The context must implement NavigateToDetail or this cast throws ClassCastException;
        // setProfileNavigationListener can later replace the listener.
        navigateToDetail = (NavigateToDetail) context;
    }

    public void setProfileNavigationListener(NewsReplyFragment navigateToDetail) {
        this.navigateToDetail = navigateToDetail;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_news_single_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled, so every view state below is set on each bind, including the
        // hidden and cleared cases.
        ReplyObject replyObject = arrayReply.get(position);
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(replyObject.getFirst_name()), ConstantMethod.validateString(replyObject.getLast_name())));
        Glide.with(mContext).load(ConstantMethod.validateString(replyObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // The like count is captured once at bind time; the click handler below derives the new
        // displayed count from this value.
        final int count = ConstantMethod.validateInteger(replyObject.getNo_of_like());
        // A zero or negative count shows an empty label instead of "0".
        holder.textLikesCount.setText((count > 0) ? String.valueOf(count) : "");
        // Sets the text and builds its links here so that getFoundLinks, read in the loop at the
        // end of this method, returns the links found in this reply.
        holder.textReply.setText(ConstantMethod.validateString(replyObject.getReply())).addLinks(arrayLinksAtTheRate).build();

        // A like_status of 1 tints the heart colorAppBlue; any other value tints it gray.
        holder.imageLikes.setColorFilter(((ConstantMethod.validateInteger(replyObject.getLike_status()) == 1) ? colorLike : colorDislike), PorterDuff.Mode.SRC_IN);
        // Converts the UTC creation time to a local time string in the same pattern, which is then
        // turned into a relative time label.
        String localCreateDate = DateConstants.getDateFromUTC(replyObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
        String date = DateTimeUtils.getInstance(mContext).getTimeDiffString(localCreateDate, "yyyy-MM-dd HH:mm:ss");

        holder.textDate.setText(date);
        // Only the first URL in the reply gets a preview; when there is none, the preview is
        // hidden so a recycled row does not keep an old one.
        final List<String> url = ConstantMethod.extractUrls(replyObject.getReply());
        if (url != null && url.size() > 0) {
            holder.openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, url.get(0));
        } else {
            holder.openGraphPreview.setVisibility(View.GONE);
        }
        holder.imageLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the click if the row was removed or is waiting for a layout pass, because
                // the position would not index arrayReply.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                holder.imageLikes.setColorFilter(((ConstantMethod.validateInteger(arrayReply.get(holder.getAdapterPosition()).getLike_status()) == 1) ? colorDislike : colorLike), PorterDuff.Mode.SRC_IN);
                // If the reply was liked, the label shows count - 1, or empty when that is 0;
                // otherwise it shows count + 1. For example, liked with 3 gives "2", liked with 1
                // gives "", and unliked with 0 gives "1". The list entry is not changed here.
                holder.textLikesCount.setText(String.valueOf(((ConstantMethod.validateInteger(arrayReply.get(holder.getAdapterPosition()).getLike_status()) == 1) ? (((count - 1) == 0 ? "" : (count - 1))) : (count + 1))));
                // Sends the opposite of the current status (1 becomes 0, anything else becomes 1)
                // with the reply position and commentPosition, so the listener can update the
                // right nested item.
                scoreDetailInterface.likeReplies(arrayReply.get(holder.getAdapterPosition()).getReply_id()
                        , ((ConstantMethod.validateInteger(arrayReply.get(holder.getAdapterPosition()).getLike_status()) == 1) ? 0 : 1), holder.getAdapterPosition(), commentPosition);
            }
        });

        /**
         * Register long click listener to delete the reply.
         */

        if (scoreDetailInterface instanceof NewsReplyFragment && (loggedUserId.equalsIgnoreCase(replyObject.getUser_id()) || isFeedOwner)) {
            // Long-press delete is offered only when the interface is a NewsReplyFragment and the
            // viewer wrote the reply or owns the feed; otherwise the listener is cleared below so
            // a recycled row does not keep it.
            holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //Register event to delete the reply
                    AlertPopUpFeedAction.PopUpFeedActionEvents events = new AlertPopUpFeedAction.PopUpFeedActionEvents() {
                        @Override
                        public void clickToAction() {
                            // The position is read when the action is confirmed, not at bind time,
                            // so it matches the row's current place in the list.
                            scoreDetailInterface.deleteReply(replyObject.getReply_id(), holder.getAdapterPosition(), commentPosition);
                        }

                        @Override
                        public void dialogDismissed() {

                        }
                    };
                    // The confirmation dialog is shown only when the context is a
                    // NewsCommentActivity, whose fragment manager hosts it.
                    if (mContext instanceof NewsCommentActivity) {
                        FragmentTransaction ft = ((NewsCommentActivity) mContext).getSupportFragmentManager().beginTransaction();
                        AlertPopUpFeedAction.newInstance(holder.textUserName, events, AlertPopUpFeedAction.AlertDeleteType.REPLY).show(ft, "dialog");
                    }
                    return false;
                }
            });
        } else {
            holder.mView.setOnLongClickListener(null);
        }
        //SET listener for AtTheRate links
        for (int pos = 0; pos < holder.textReply.getFoundLinks().size(); pos++) {
            // Each link found in this reply's text gets a listener that opens the tapped user's
            // profile.
            holder.textReply.getFoundLinks().get(pos).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    isAtTheRateclick = true;
                    atTheRateText = clickedText;
                    // Drops the first character of the tapped tag and passes the rest as the user
                    // name.
                    String userName = atTheRateText.substring(1);
                    ((NewsCommentActivity) mContext).detailViewClickedFromUserName(userName);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return arrayReply.size();
    }

    /**
     * Finds and styles the row views once per holder; only per-reply data is set in
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textUserName;
        private final TextView textLikesCount;
        private final TextView textDate;
        private final ImageView imageUser;
        private final ImageView imageLikes;
        private LinkableTextView textReply;
        private View mView;
        private OpenGraphView openGraphPreview;

        /**
         * Find and set up the views of a single reply item
         *
         * @param view
         */
        public ViewHolder(final View view) {
            super(view);
            mView = view;
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textReply = (LinkableTextView) mView.findViewById(R.id.textComment);
            textDate = (TextView) mView.findViewById(R.id.textReplyDate);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);

            textUserName.setTypeface(fontOpenSansSemiBold);
            textLikesCount.setTypeface(fontOpenSansRegular);
            textReply.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontOpenSansRegular);

            textDate.setVisibility(View.VISIBLE);

            // Adds the tag link rules at creation time as well; onBindViewHolder adds them again
            // and builds them for each new text.
            textReply.addLinks(arrayLinksAtTheRate);

            // The avatar is forced to a square of imageVal on each side, which assumes its parent
            // is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams linearLayoutParam = (LinearLayout.LayoutParams) openGraphPreview.getLayoutParams();
            // Indents the preview, reply text and date by paddingLeft so they start past the
            // avatar.
            linearLayoutParam.setMargins(paddingLeft, 0, 0, 0);
            openGraphPreview.setLayoutParams(linearLayoutParam);

            textReply.setPadding(paddingLeft, 0, 0, 0);
            textDate.setPadding(paddingLeft, 0, 0, 0);

            //If Instance is News Reply Fragment then add Item Selector in Views
            if (scoreDetailInterface instanceof NewsReplyFragment) {
                // View.setBackground was added in API 16 (Jelly Bean), so older devices use the
                // deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_selector));
                } else {
                    mView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.item_selector));
                }
            }
        }
    }

}
