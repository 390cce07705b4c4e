/*
 * Binds a list of comment objects to RecyclerView rows that show the commenter's name and round
 * avatar, a like count and tint, the commenter's own home or away pick, per-comment home and away
 * score buttons, a relative timestamp, an optional nested reply list and a preview of the first
 * URL in the text. The constructor works out fonts, colors, the avatar size and the indent once,
 * and the ViewHolder applies them to each inflated row; onBindViewHolder then fills the row and
 * attaches listeners. Taps don't change the data here. Votes and likes go, with the comment id and
 * current row position, to the ScoreDetailInterface taken from the context, and mention taps go to
 * NavigateToProfileWithUsername. Reply taps cast the context to STSScoreDetailActivity to open an
 * STSReplyFragment dialog. The listeners use these interfaces without null checks, so the context
 * must be that activity and implement both.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.sts.STSScoreDetailActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.DateTimeUtils;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.fragment.sts.STSReplyFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.interfaces.ScoreDetailInterface;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.CommentObject;
import com.bridebex.sts.ws.model.ScoreDetailObject;

import java.util.ArrayList;
import java.util.List;

public class STSScoreCommentsListAdapter extends RecyclerView.Adapter<STSScoreCommentsListAdapter.ViewHolder> {

    Context mContext;

    /**
     * Holds the caller's own list, since the constructor stores the reference. Item count and
     * click-time lookups read it, so changes the caller makes appear once the adapter is notified.
     */
    private ArrayList<CommentObject> arrayComments = new ArrayList<>();
    private String loggedUserId = "";
    /**
     * Avatar side in pixels, set to 6% of device width with integer division; for example, a 1080
     * px screen gives 6480 / 100 = 64.
     */
    private int imageVal = 0;
    private Typeface fontOpenSansRegular, fontDINCondensedBold, fontOpenSansSemiBold, fontOpenSansBold;
    /**
     * colorLike and colorDislike are resolved ARGB values. colorNotMyScore is a color resource id
     * that is resolved later with ContextCompat.getColor and is also passed as an id to the reply
     * adapter.
     */
    private int colorLike, colorDislike, colorNotMyScore;
    private ScoreDetailObject scoreDetailObject;
    private List<Link> arrayLinksAtTheRate;
    /**
     * Left indent that lines up text, preview and replies to the right of the avatar; for example,
     * 64 plus a d10dp of 30 px gives 94.
     */
    private int paddingLeft = 0;
    private ScoreDetailInterface scoreDetailInterface;
    private NavigateToProfileWithUsername navigateToProfileWithUsername;

    public STSScoreCommentsListAdapter(Context mContext, ArrayList<CommentObject>
            arrayComments, ScoreDetailObject scoreDetailObject) {
        this.mContext = mContext;
        this.arrayComments = arrayComments;
        this.scoreDetailObject = scoreDetailObject;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");
        fontDINCondensedBold = ConstantMethod.setCustomFont(mContext, "DINCondensedBold.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(mContext,"OpenSans-Bold.ttf");
        // Computed before paddingLeft, which is derived from it.
        this.imageVal = ((ConstantMethod.getDeviceWidth(mContext) * 6) / 100);
        paddingLeft = (int) (imageVal + mContext.getResources().getDimension(R.dimen.d10dp));
        colorLike = ContextCompat.getColor(mContext,R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(mContext,R.color.colorAppGray);
        // When is_over is 1, unselected score buttons use the disabled color resource; any other
        // value uses the enabled one.
        if(ConstantMethod.validateInteger(scoreDetailObject.getIs_over())==1){
            colorNotMyScore = R.color.colorSTSDetailScoreDisable;
        }else{
            colorNotMyScore = R.color.colorSTSDetailScoreEnable;
        }

        // Each interface field stays null if the context does not implement that interface.
        if (mContext instanceof ScoreDetailInterface) {
            scoreDetailInterface = (ScoreDetailInterface) mContext;
        }

        if (mContext instanceof NavigateToProfileWithUsername) {
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) mContext;
        }
        loggedUserId= ConstantMethod.getPreference(mContext, "k_logged_in_user");
        // The link rules are fetched once and shared by every row's LinkableTextView.
        arrayLinksAtTheRate = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }


    /**
     * Looks up each view once per inflated row and applies the fonts, avatar size and indents that
     * never vary per item, so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final RecyclerView recyclerViewReply;
        private View mView;
        private TextView textUserName, textLikesCount, textReplyHead, textScoreVal, textHomeScore, textAwayScore, textViewPreviousReplies, textDate;
        private Button btnHome, btnAway;
        private ImageView imageUser, imageLikes;
        private View viewDivider;
        private LinkableTextView textComment;
        private OpenGraphView openGraphPreview;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            recyclerViewReply = (RecyclerView) mView.findViewById(R.id.recyclerViewReply);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textComment = (LinkableTextView) mView.findViewById(R.id.textComment);
            textReplyHead = (TextView) mView.findViewById(R.id.textReplyHead);
            textScoreVal = (TextView) mView.findViewById(R.id.textScoreVal);
            textHomeScore = (TextView) mView.findViewById(R.id.textHomeScore);
            textAwayScore = (TextView) mView.findViewById(R.id.textAwayScore);
            textViewPreviousReplies = (TextView) mView.findViewById(R.id.textViewPreviousReplies);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            viewDivider = mView.findViewById(R.id.viewDivider);
            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);
            btnAway = (Button) mView.findViewById(R.id.btnAway);
            btnHome = (Button) mView.findViewById(R.id.btnHome);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);

            textUserName.setTypeface(fontOpenSansSemiBold);
            textLikesCount.setTypeface(fontOpenSansRegular);
            textViewPreviousReplies.setTypeface(fontOpenSansBold);
            textComment.setTypeface(fontOpenSansRegular);
            textReplyHead.setTypeface(fontOpenSansRegular);
            textScoreVal.setTypeface(fontOpenSansRegular);
            textDate.setTypeface(fontOpenSansRegular);
            textHomeScore.setTypeface(fontDINCondensedBold);
            textAwayScore.setTypeface(fontDINCondensedBold);
            btnAway.setTypeface(fontOpenSansBold);
            btnHome.setTypeface(fontOpenSansBold);

            // The casts assume the parents in custom_score_comments are a RelativeLayout for the
            // avatar and a LinearLayout for the preview; a different parent type would throw
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageVal;
            layoutParams.height = imageVal;
            imageUser.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParamsPreview = (LinearLayout.LayoutParams) openGraphPreview.getLayoutParams();
            layoutParamsPreview.setMargins(paddingLeft,0,0,0);
            openGraphPreview.setLayoutParams(layoutParamsPreview);

            textComment.setPadding(paddingLeft,0,0,0);
            textComment.setPadding(paddingLeft,0,0,0);
            textDate.setPadding(paddingLeft,0,0,0);
            textViewPreviousReplies.setPadding(paddingLeft,0,0,0);
            // The reply list starts hidden, and binding shows it only when the comment has
            // replies.
            recyclerViewReply.setVisibility(View.GONE);
            textReplyHead.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            recyclerViewReply.setPadding(paddingLeft,0,0,0);
        }
    }

    @Override
    public STSScoreCommentsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are generated correctly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_score_comments, parent, false);
        return new STSScoreCommentsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final CommentObject commentObject = arrayComments.get(position);
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT,
                ConstantMethod.validateString(commentObject.getFirst_name()),
                ConstantMethod.validateString(commentObject.getLast_name())));
        Glide.with(mContext)
                .load(ConstantMethod.validateString(commentObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);
        // This bind-time count is captured by the like listener, which shows one less or one more
        // without re-reading the item. With 3 likes on a liked comment a tap shows 2, with 1 a tap
        // shows an empty label, and a count of 0 is shown as empty.
        final int noOfLikes = ConstantMethod.validateInteger(commentObject.getNo_of_like());
        holder.textLikesCount.setText(noOfLikes > 0 ? String.valueOf(noOfLikes) : "");
        // setText starts a builder: addLinks registers the shared rules, and build finds the
        // matches that getFoundLinks returns below.
        holder.textComment.setText(ConstantMethod.validateString(commentObject.getComment())).addLinks(arrayLinksAtTheRate).build();

        // Each found link's click drops the tag's first character and opens the profile for the
        // rest of the text, so a clicked "xsam" gives "sam".
        for(int i = 0;i<holder.textComment.getFoundLinks().size(); i++){
            holder.textComment.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    String username = clickedText.substring(1);
                    navigateToProfileWithUsername.openProfileWithUserName(username);
                }
            });
        }

        //set tint of like comment button
        holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(commentObject.getLike_status()) == 1 ? colorLike : colorDislike, PorterDuff.Mode.SRC_IN);

        //Set own Score of the user for the commented
        STSConstant.StatusSTSScore commentedUserScore = STSConstant.StatusSTSScore.getStatusFromScore(ConstantMethod.validateString(commentObject.getCreator_score_status()));
        // Any status other than HOME_SCORE or AWAY_SCORE hides the badge with INVISIBLE, which
        // keeps its layout space so neighboring views don't shift.
        switch (commentedUserScore) {
            case HOME_SCORE:
                holder.textScoreVal.setText(mContext.getString(R.string.SD_H));
                holder.textScoreVal.setVisibility(View.VISIBLE);
                break;
            case AWAY_SCORE:
                holder.textScoreVal.setText(mContext.getString(R.string.SD_A));
                holder.textScoreVal.setVisibility(View.VISIBLE);
                break;
            default:
                holder.textScoreVal.setVisibility(View.INVISIBLE);
                break;
        }
        //End of : Set own Score of the user for the commented

        //Set Home Score and AwayScore and change theffect on scroing button for commented object

        final boolean isMyScoreHome = ConstantMethod.validateString(commentObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.HOME_SCORE.getScore());
        // Both flags are false when the item's score_status matches neither side, ignoring case;
        // then both buttons use colorNotMyScore.
        final boolean isMyScoreAway = ConstantMethod.validateString(commentObject.getScore_status()).equalsIgnoreCase(STSConstant.StatusSTSScore.AWAY_SCORE.getScore());

        holder.textHomeScore.setText(ConstantMethod.validateNatural(commentObject.getHome_score_count()));
        holder.textAwayScore.setText(ConstantMethod.validateNatural(commentObject.getAway_score_count()));
        // The chosen side is blue; the ternary yields a resource id in both branches, which
        // getColor resolves.
        holder.btnHome.setBackgroundColor(ContextCompat.getColor(mContext, isMyScoreHome ? R.color.colorAppBlue : colorNotMyScore));
        holder.btnAway.setBackgroundColor(ContextCompat.getColor(mContext, isMyScoreAway ? R.color.colorAppBlue : colorNotMyScore));


        int replyCount = ConstantMethod.validateInteger(commentObject.getNo_of_reply());
        // The link appears only when there are at least 2 replies, and its label counts all but
        // one: 4 replies gives the plural form for 3. The text is set even while the link is
        // hidden.
        holder.textViewPreviousReplies.setVisibility(replyCount >= 2 ? View.VISIBLE : View.GONE);
        holder.textViewPreviousReplies.setText(mContext.getResources().getQuantityString(R.plurals.SD_VIEW_PREVIOUS_REPLY, (replyCount - 1), String.valueOf(replyCount - 1)));

        // created_date is converted from UTC into a string in the same pattern, which
        // getTimeDiffString then turns into a relative difference string.
        String dateString = DateConstants.getDateFromUTC(commentObject.getCreated_date(),"yyyy-MM-dd HH:mm:ss");
        String displayDate = DateTimeUtils.getInstance(mContext)
                .getTimeDiffString(dateString,"yyyy-MM-dd HH:mm:ss");
        holder.textDate.setText(displayDate);
        //Reply list is shown only when the comment has replies

        holder.recyclerViewReply.setVisibility(View.GONE);

        // Visibility is reset just above because holders are reused, so a row that had replies
        // could otherwise keep showing them. A new reply adapter is built on each bind with this
        // row's position, and nested scrolling is turned off so the inner list moves with the
        // outer one.
        if (commentObject.getArrayReply() != null && commentObject.getArrayReply().size() > 0) {
            holder.recyclerViewReply.setVisibility(View.VISIBLE);
            STSScoreReplyListAdapter sTSScoreReplyListAdapter = new STSScoreReplyListAdapter(mContext, scoreDetailInterface, commentObject.getArrayReply(), holder.getAdapterPosition(), colorNotMyScore);
            holder.recyclerViewReply.setAdapter(sTSScoreReplyListAdapter);
            holder.recyclerViewReply.setNestedScrollingEnabled(false);
        }
        // Tapping the side already chosen sends NONE to clear the vote; otherwise the listener
        // sends that side. The position is read at click time, and the NO_POSITION guard skips
        // taps while the row has no valid adapter position, for example during removal.
        holder.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                scoreDetailInterface.addVoteToComment(arrayComments.get(holder.getAdapterPosition()).getComment_id(), isMyScoreHome ? STSConstant.StatusSTSScore.NONE : STSConstant.StatusSTSScore.HOME_SCORE, holder.getAdapterPosition());
            }
        });

        holder.btnAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                scoreDetailInterface.addVoteToComment(arrayComments.get(holder.getAdapterPosition()).getComment_id(), isMyScoreAway ? STSConstant.StatusSTSScore.NONE : STSConstant.StatusSTSScore.AWAY_SCORE, holder.getAdapterPosition());
            }
        });

        // Icon and count are updated at once from the bind-time count, then the request is sent.
        // like_status is read from the list item, which this listener does not change, so a status
        // of 1 sends 0 (unlike) and any other value sends 1.
        holder.imageLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(arrayComments.get(holder.getAdapterPosition()).getLike_status()) == 1 ? colorDislike : colorLike, PorterDuff.Mode.SRC_IN);
                holder.textLikesCount.setText(ConstantMethod.validateInteger(arrayComments.get(holder.getAdapterPosition()).getLike_status()) == 1 ?
                        String.valueOf(noOfLikes - 1 == 0 ? "" : (noOfLikes - 1)) : String.valueOf(noOfLikes + 1));
                scoreDetailInterface.likeComments(arrayComments.get(holder.getAdapterPosition()).getComment_id(),
                        ConstantMethod.validateInteger(arrayComments.get(holder.getAdapterPosition()).getLike_status()) == 1 ? 0 : 1, holder.getAdapterPosition());
            }
        });

        // Shared by the reply header and the previous-replies link. Any fragment already tagged
        // "dialog" is removed in the same transaction, so only one reply dialog exists. show
        // commits the transaction, and the back-stack entry lets Back undo it.
        View.OnClickListener replyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = ((STSScoreDetailActivity) mContext).getSupportFragmentManager().beginTransaction();
                Fragment fragment = ((STSScoreDetailActivity) mContext).getSupportFragmentManager().findFragmentByTag("dialog");
                if (fragment != null) {
                    fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.addToBackStack(null);
                // Passes the comment captured at bind time together with the position read at
                // click time.
                STSReplyFragment.newInstance(scoreDetailObject, holder.getAdapterPosition(),commentObject).show(fragmentTransaction, "dialog");
            }
        };

        holder.textReplyHead.setOnClickListener(replyClickListener);
        holder.textViewPreviousReplies.setOnClickListener(replyClickListener);

        // URLs are taken from the raw comment, and only the first is previewed. Rows without one
        // hide the preview so a reused row doesn't keep an earlier comment's preview.
        List<String> urls = ConstantMethod.extractUrls(commentObject.getComment());

        if (urls != null && urls.size() > 0) {
            holder.openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(mContext,
                    holder.openGraphPreview, urls.get(0));
        }else{
            holder.openGraphPreview.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // Follows the shared list's current size, so callers must notify the adapter after
        // changing it.
        return arrayComments.size();
    }
}
