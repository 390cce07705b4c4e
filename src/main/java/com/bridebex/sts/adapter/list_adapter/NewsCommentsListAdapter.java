/*
 * Binds each comment in a list to one row. A row shows the author's name and round avatar, the
 * like count and like tint, the comment text with at-mention links, a relative date, a link
 * preview for the first URL found in the text, and a nested list of replies. The constructor
 * computes fonts, colours, sizes and mention link patterns once, and every ViewHolder constructor
 * reads them, so they must exist before the first holder is created. Like, delete and mention taps
 * are passed to the host Activity, and reply taps open a dialog fragment, so the Context has to be
 * that Activity.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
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
import com.bridebex.sts.ws.model.CommentObject;

import java.util.ArrayList;
import java.util.List;

/*******
 * Adapter to display commented data and replies on post
 ******/
public class NewsCommentsListAdapter extends RecyclerView.Adapter<NewsCommentsListAdapter.ViewHolder> {

    /**
     * Host context. The reply, delete and mention handlers cast it to NewsCommentActivity, and the
     * constructor requires it to implement NavigateToDetail.
     */
    Context mContext;
    private Typeface fontOpenSansRegular, fontOpenSansSemiBold, fontOpenSansBold;
    /**
     * imageVal is the avatar side in pixels, 6% of device width. paddingLeft is that plus d10dp,
     * and it indents the text, date, replies and preview past the avatar. A 1080-pixel-wide device
     * gives 6480 / 100 = 64 (integer division).
     */
    private int imageVal = 0, paddingLeft = 0;
    private ArrayList<CommentObject> arrayComments = new ArrayList<>();
    private String loggedInUserId = "";
    private NavigateToDetail navigateToDetail;
    private boolean isFeedOwner = false;
    private int colorLike, colorDislike;
    private ScoreDetailInterface scoreDetailInterface;
    /**
     * Static, so it is shared by every adapter instance. It is set to true on any mention tap and
     * never reset here.
     */
    public static boolean isAtTheRateclick;
    private String atTheRateText;
    /**
     * Mention link patterns, loaded once. They are applied to the comment text in each holder and
     * again on each bind.
     */
    private List<Link> arrayLinksAtTheRate;

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are what
     * getItemCount and the bind code see.
     */
    public NewsCommentsListAdapter(Context mContext, ArrayList<CommentObject> arrayComments, boolean isFeedOwner) {
        this.mContext = mContext;
        this.arrayComments = arrayComments;
        this.isFeedOwner = isFeedOwner;
        // Throws ClassCastException when the context does not implement NavigateToDetail.
        navigateToDetail = (NavigateToDetail) mContext;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Bold.ttf");
        imageVal = (ConstantMethod.getDeviceWidth(mContext) * 6) / 100;
        // getDimension returns a float, and the sum is truncated to int.
        paddingLeft = (int) (imageVal + mContext.getResources().getDimension(R.dimen.d10dp));
        colorLike = ContextCompat.getColor(mContext, R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(mContext, R.color.colorAppGray);
        // Left null when the host does not implement ScoreDetailInterface.
        if (mContext instanceof ScoreDetailInterface)
            scoreDetailInterface = (ScoreDetailInterface) mContext;
        // The id of the signed-in user. It is compared case-insensitively with each comment's
        // author to decide whether long-press delete is offered.
        loggedInUserId = ConstantMethod.getPreference(mContext, "k_logged_in_user");
        arrayLinksAtTheRate = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_news_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CommentObject commentObject = arrayComments.get(position);
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(commentObject.getFirst_name()), ConstantMethod.validateString(commentObject.getLast_name())));
        Glide.with(mContext)
                .load(ConstantMethod.validateString(commentObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // Captured once per bind. The like click derives the new count from this value, not from
        // the text currently shown.
        final int count = ConstantMethod.validateInteger(commentObject.getNo_of_like());
        // The ternary yields an Object, so a count of 5 shows "5", and zero or negative shows an
        // empty label.
        holder.textLikesCount.setText(String.valueOf((count > 0) ? count : ""));

        holder.textComment.setText(ConstantMethod.validateString(commentObject.getComment()));
        // Applies the mention patterns to the new text. build() produces the matches that
        // getFoundLinks returns further down.
        holder.textComment.addLinks(arrayLinksAtTheRate).build();
        // A like_status of 1 tints the heart with colorLike; any other value uses colorDislike.
        holder.imageLikes.setColorFilter((ConstantMethod.validateInteger(commentObject.getLike_status()) == 1) ? colorLike : colorDislike, PorterDuff.Mode.SRC_IN);

        int replies = ConstantMethod.validateInteger(commentObject.getNo_of_reply());
        // Shown only for two or more replies. With 3 replies it is visible and the plural is
        // formatted with 2. With 0 or 1 it is hidden, but the text is still set with a count of -1
        // or 0.
        holder.textViewPreviousReplies.setVisibility((replies < 2) ? View.GONE : View.VISIBLE);
        holder.textViewPreviousReplies.setText(mContext.getResources().getQuantityString(R.plurals.SD_VIEW_PREVIOUS_REPLY, replies - 1, String.valueOf(replies - 1)));

        // Reset first because holders are recycled; otherwise a row with no replies would keep a
        // previous row's visible reply list.
        holder.recyclerViewReply.setVisibility(View.GONE);
        if (commentObject.getArrayReply() != null && commentObject.getArrayReply().size() > 0) {
            holder.recyclerViewReply.setVisibility(View.VISIBLE);
            // A new reply adapter is built on every bind. It receives the parent's adapter
            // position and the ScoreDetailInterface, which may be null.
            NewsReplyListAdapter replyListAdapter = new NewsReplyListAdapter(mContext, scoreDetailInterface, commentObject.getArrayReply(), holder.getAdapterPosition(), isFeedOwner);
            holder.recyclerViewReply.setAdapter(replyListAdapter);
            // Stops the inner list from scrolling on its own inside the outer list.
            holder.recyclerViewReply.setNestedScrollingEnabled(false);
        }

        // The stored creation time is converted from UTC, then turned into a relative "time ago"
        // string. Both calls use the same pattern, and the two must stay in step.
        final String dateCreated = DateConstants.getDateFromUTC(commentObject.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
        String lastActiveDate = DateTimeUtils.getInstance(mContext).getTimeDiffString(dateCreated, "yyyy-MM-dd HH:mm:ss");
        holder.textDate.setText(lastActiveDate);

        /***** Manage item click events ******/

        holder.imageLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder may have been removed or be waiting for layout. Indexing the list
                // with NO_POSITION (-1) would throw.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The tint is flipped straight away from the model's current like_status. The
                // model itself is not changed in this adapter.
                holder.imageLikes.setColorFilter(
                        (ConstantMethod.validateInteger(arrayComments.get(holder.getAdapterPosition()).getLike_status()) == 1) ? colorDislike : colorLike
                        , PorterDuff.Mode.SRC_IN);
                // Example: liked with count 1 goes to 0 and shows "". Not liked with count 4 shows
                // "5".
                holder.textLikesCount.setText(
                        String.valueOf((ConstantMethod.validateInteger(arrayComments.get(holder.getAdapterPosition()).getLike_status()) == 1)
                                ? String.valueOf((count - 1) == 0 ? "" : count - 1)
                                : String.valueOf(count + 1)));

                // Sends the new state, 0 to unlike or 1 to like, with the comment id and row
                // position.
                scoreDetailInterface.likeComments(
                        arrayComments.get(holder.getAdapterPosition()).getComment_id(),
                        (ConstantMethod.validateInteger(arrayComments.get(holder.getAdapterPosition()).getLike_status()) == 1) ? 0 : 1,
                        holder.getAdapterPosition());
            }
        });

        // One listener is shared by the Reply label and the "view previous replies" label.
        View.OnClickListener onReplyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                FragmentTransaction ft = ((NewsCommentActivity) mContext).getSupportFragmentManager().beginTransaction();
                // Any fragment already tagged "dialog" is removed in the same transaction, so only
                // one dialog shows. The back stack entry lets Back close it.
                Fragment prev = ((NewsCommentActivity) mContext).getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                NewsReplyFragment
                        .newInstance(holder.getAdapterPosition(), arrayComments.get(holder.getAdapterPosition()), isFeedOwner)
                        .show(ft, "dialog");
            }
        };

        // Long-press delete is offered only to the comment's author or the feed owner. Other rows
        // clear the listener because recycled holders would otherwise keep a previous row's delete
        // action.
        if (loggedInUserId.equalsIgnoreCase(commentObject.getUser_id()) || isFeedOwner) {
            holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertPopUpFeedAction.PopUpFeedActionEvents popUpEvents = new AlertPopUpFeedAction.PopUpFeedActionEvents() {
                        @Override
                        public void clickToAction() {
                            // The position is read when the delete is confirmed, not when the row
                            // was long-pressed.
                            scoreDetailInterface.deleteComment(commentObject.getComment_id(), holder.getAdapterPosition());
                        }

                        @Override
                        public void dialogDismissed() {

                        }
                    };
                    // The delete popup appears only when the host is NewsCommentActivity; for any
                    // other host the long-press does nothing.
                    if (mContext instanceof NewsCommentActivity) {
                        FragmentTransaction ft = ((NewsCommentActivity) mContext).getSupportFragmentManager().beginTransaction();
                        AlertPopUpFeedAction
                                .newInstance(holder.textUserName, popUpEvents, AlertPopUpFeedAction.AlertDeleteType.COMMENT)
                                .show(ft, "dialog");
                    }
                    // Returning false reports the long-press as not consumed.
                    return false;
                }
            });
        } else {
            holder.mView.setOnLongClickListener(null);
        }

        holder.textReplyHead.setOnClickListener(onReplyClickListener);
        holder.textViewPreviousReplies.setOnClickListener(onReplyClickListener);

        // Only the first extracted URL gets a preview. The preview is hidden when there are none,
        // which also resets recycled rows.
        List<String> extractUrls = ConstantMethod.extractUrls(commentObject.getComment());
        if (extractUrls != null && extractUrls.size() > 0) {
            holder.openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview,extractUrls.get(0));
        }
        else {
            holder.openGraphPreview.setVisibility(View.GONE);
        }

        // Attaches a tap handler to every link that build() found. A tap records the flag and
        // text, drops the first character of the matched text and asks the activity to open that
        // user's detail.
        for (int i = 0; i < holder.textComment.getFoundLinks().size(); i++) {
            holder.textComment.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String text) {
                    isAtTheRateclick = true;
                    atTheRateText = text;
                    ((NewsCommentActivity) mContext).detailViewClickedFromUserName(atTheRateText.substring(1));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list passed in the constructor.
        return arrayComments.size();
    }

    /**
     * Viewholder class
     **/

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private TextView textUserName, textLikesCount, textReplyHead, textViewPreviousReplies, textDate;
        private LinkableTextView textComment;
        private ImageView imageUser, imageLikes;
        public final RecyclerView recyclerViewReply;
        private OpenGraphView openGraphPreview;

        /**
         * Looks up the child views once, sets fonts, makes the avatar an imageVal square and
         * indents content by paddingLeft. The layout-params casts require the avatar's parent to
         * be a RelativeLayout and the preview's parent to be a LinearLayout.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            recyclerViewReply = (RecyclerView) mView.findViewById(R.id.recyclerViewReply);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textComment = (LinkableTextView) mView.findViewById(R.id.textComment);
            textReplyHead = (TextView) mView.findViewById(R.id.textReplyHead);
            textViewPreviousReplies = (TextView) mView.findViewById(R.id.textViewPreviousReplies);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);

            textUserName.setTypeface(fontOpenSansSemiBold);
            textLikesCount.setTypeface(fontOpenSansRegular);
            textViewPreviousReplies.setTypeface(fontOpenSansBold);
            textComment.setTypeface(fontOpenSansRegular);
            textReplyHead.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontOpenSansRegular);
            textComment.addLinks(arrayLinksAtTheRate);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParamsPreview = (LinearLayout.LayoutParams) openGraphPreview.getLayoutParams();
            layoutParamsPreview.setMargins(paddingLeft, 0, 0, 0);
            openGraphPreview.setLayoutParams(layoutParamsPreview);

            textComment.setPadding(paddingLeft, 0, 0, 0);
            textDate.setPadding(paddingLeft, 0, 0, 0);
            textViewPreviousReplies.setPadding(paddingLeft, 0, 0, 0);
            // Starts hidden; onBindViewHolder shows it only when the comment has replies.
            recyclerViewReply.setVisibility(View.GONE);
            recyclerViewReply.setPadding(paddingLeft, 0, 0, 0);
        }
    }
}
