/*
 * Binds each reply under one score comment into a row showing the author's name, a round avatar,
 * the reply text with clickable @-mentions, a relative time, the like state, the creator's
 * home/away pick and the viewer's own home/away vote. The constructor resolves fonts, sizes,
 * colors and the mention link patterns once, and every ViewHolder applies them when its row is
 * inflated. The adapter handles no taps itself. Vote and like taps go to the ScoreDetailInterface
 * with the reply id, the reply's current adapter position and the parent comment's
 * commentPosition. Mention taps go to the context when it implements
 * NavigateToProfileWithUsername. The reply list is stored as passed, so the caller changes it and
 * then notifies the adapter.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.DateConstants;
import com.bridebex.sts.constant.DateTimeUtils;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.STSConstant.StatusSTSScore;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.interfaces.ScoreDetailInterface;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.ReplyObject;

import java.util.ArrayList;
import java.util.List;

public class STSScoreReplyListAdapter extends RecyclerView.Adapter<STSScoreReplyListAdapter.ViewHolder> {


    Context mContext;
    private Typeface fontDINCondensedBold, fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;
    private int imageVal = 0, paddingLeft = 0, colorLike, colorDislike, colorNotMyScore;
    private ArrayList<ReplyObject> arrayReply = new ArrayList<>();
    private List<Link> arrayLinksAtTheRate;
    private NavigateToProfileWithUsername navigateToProfileWithUsername;
    private ScoreDetailInterface scoreDetailInterface;
    private String loggedUserId = "";
    /**
     * Position of the parent comment that owns these replies. It is passed back unchanged with
     * every vote and like callback, so the receiver can find the reply inside that comment.
     */
    private int commentPosition;

    public STSScoreReplyListAdapter(Context mContext, ScoreDetailInterface scoreDetailInterface, ArrayList<ReplyObject> arrayReply, int commentPosition, int colorNotMyScore) {
        this.arrayReply = arrayReply;
        // colorNotMyScore is used as a color resource id, because onBindViewHolder passes it to
        // ContextCompat.getColor. colorLike and colorDislike below already hold resolved color
        // values.
        this.colorNotMyScore = colorNotMyScore;
        this.mContext = mContext;
        this.scoreDetailInterface = scoreDetailInterface;
        this.commentPosition = commentPosition;

        fontDINCondensedBold = ConstantMethod.setCustomFont(mContext, "DINCondensedBold.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Bold.ttf");
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");

        // Avatar side is 6% of the device width in pixels, using integer division. On a
        // 1080px-wide screen, imageVal = 1080 * 6 / 100 = 64. At a density of 3, 10dp is 30px, so
        // paddingLeft = 94, which indents content past the avatar.
        imageVal = ConstantMethod.getDeviceWidth(mContext) * 6 / 100;
        paddingLeft = (int) (imageVal + mContext.getResources().getDimension(R.dimen.d10dp));

        colorLike = ContextCompat.getColor(mContext, R.color.colorAppBlue);
        colorDislike = ContextCompat.getColor(mContext, R.color.colorAppGray);
        loggedUserId = ConstantMethod.getPreference(mContext, "k_logged_in_user");

        // Mention taps can reach a profile screen only when the context implements
        // NavigateToProfileWithUsername. Otherwise this field stays null.
        if (mContext instanceof NavigateToProfileWithUsername) {
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) mContext;
        }

        // The @-mention link patterns are built once here and reused for every row that is bound.
        arrayLinksAtTheRate = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_score_single_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ReplyObject object = arrayReply.get(position);

        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(object.getFirst_name()), ConstantMethod.validateString(object.getLast_name())));

        // Glide shows img_profile while loading and on error, crops the avatar round with
        // CircleTransform, and caches both the source and the transformed image on disk.
        Glide.with(mContext).load(ConstantMethod.validateString(object.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        final int like = ConstantMethod.validateInteger(object.getNo_of_like());
        // A count of zero or less shows an empty label instead of "0".
        holder.textLikesCount.setText(like > 0 ? String.valueOf(like) : "");
        // Links are attached and built before the loop below, because that loop reads the mentions
        // that build found in this reply's text.
        holder.textReply.setText(ConstantMethod.validateString(object.getReply())).addLinks(arrayLinksAtTheRate).build();

        for (int i = 0; i < holder.textReply.getFoundLinks().size(); i++) {

            // Each mention found gets its own listener. Tapping "@player1" opens the profile for
            // "player1".
            holder.textReply.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String text) {
                    // Drop the leading '@' to get the user name
                    String username = text.substring(1);
                    navigateToProfileWithUsername.openProfileWithUserName(username);
                }
            });
        }

        // A like_status of 1 tints the heart blue. Any other value tints it gray.
        holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(object.getLike_status()) == 1 ? colorLike : colorDislike, PorterDuff.Mode.SRC_IN);
        // created_date is converted from UTC to local time in the same pattern that
        // getTimeDiffString then parses. Both calls must use the same pattern string.
        String currentTime = DateConstants.getDateFromUTC(object.getCreated_date(), "yyyy-MM-dd HH:mm:ss");
        String timeString = DateTimeUtils.getInstance(mContext).getTimeDiffString(currentTime, "yyyy-MM-dd HH:mm:ss");
        holder.textDate.setText(timeString);

        StatusSTSScore creatorScoreStatus = StatusSTSScore.getStatusFromScore(ConstantMethod.validateString(object.getCreator_score_status()));

        // The creator's pick shows as "H" or "A". Any other status hides the label with INVISIBLE,
        // which keeps its space so the row layout does not shift.
        switch (creatorScoreStatus) {

            case HOME_SCORE:
                holder.textScoreVal.setText("H");
                holder.textScoreVal.setVisibility(View.VISIBLE);
                break;
            case AWAY_SCORE:
                holder.textScoreVal.setText("A");
                holder.textScoreVal.setVisibility(View.VISIBLE);
                break;
            default:
                holder.textScoreVal.setVisibility(View.INVISIBLE);
                break;
        }

        // These flags record the viewer's own vote on this reply. Both are false when there is no
        // vote, and then both buttons get colorNotMyScore.
        final boolean isMyScoreHome = ConstantMethod.validateString(object.getScore_status()).equalsIgnoreCase(StatusSTSScore.HOME_SCORE.getScore());
        final boolean isMyScoreAway = ConstantMethod.validateString(object.getScore_status()).equalsIgnoreCase(StatusSTSScore.AWAY_SCORE.getScore());

        holder.textHomeScore.setText(ConstantMethod.validateNatural(object.getHome_score_count()));
        holder.textAwayScore.setText(ConstantMethod.validateNatural(object.getAway_score_count()));

        holder.btnHome.setBackgroundColor(ContextCompat.getColor(mContext, isMyScoreHome ? R.color.colorAppBlue : colorNotMyScore));
        holder.btnAway.setBackgroundColor(ContextCompat.getColor(mContext, isMyScoreAway ? R.color.colorAppBlue : colorNotMyScore));

        // Tapping the highlighted side sends NONE to withdraw the vote, and tapping the other side
        // sends that side. For example, with isMyScoreHome true, Home sends NONE and Away sends
        // AWAY_SCORE. The flags are captured at bind time, so the buttons change only after the
        // row is bound again.
        holder.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time so it stays correct after inserts or
                // removals. NO_POSITION means the item is being removed or the row is detached, so
                // the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                scoreDetailInterface.addVoteToReply(arrayReply.get(holder.getAdapterPosition()).getReply_id(), isMyScoreHome ? StatusSTSScore.NONE : StatusSTSScore.HOME_SCORE, holder.getAdapterPosition(), commentPosition);
            }
        });

        holder.btnAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                scoreDetailInterface.addVoteToReply(arrayReply.get(holder.getAdapterPosition()).getReply_id(), isMyScoreAway ? StatusSTSScore.NONE : StatusSTSScore.AWAY_SCORE, holder.getAdapterPosition(), commentPosition);
            }
        });

        // The tint and count update at once, before the callback, flipping the stored like_status.
        // With like = 3 and status 1, the label becomes "2" and the callback gets 0. With like = 1
        // and status 1, the label becomes empty. With like = 3 and status 0, the label becomes "4"
        // and the callback gets 1.
        holder.imageLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;

                holder.imageLikes.setColorFilter(ConstantMethod.validateInteger(arrayReply.get(holder.getAdapterPosition()).getLike_status()) == 1 ? colorDislike : colorLike, PorterDuff.Mode.SRC_IN);
                holder.textLikesCount.setText(ConstantMethod.validateInteger(arrayReply.get(holder.getAdapterPosition()).getLike_status()) == 1 ? String.valueOf(like - 1 == 0 ? "" : like - 1) : String.valueOf(like + 1));
                scoreDetailInterface.likeReplies(arrayReply.get(holder.getAdapterPosition()).getReply_id(), ConstantMethod.validateInteger(arrayReply.get(holder.getAdapterPosition()).getLike_status()) == 1 ? 0 : 1, holder.getAdapterPosition(), commentPosition);
            }
        });

        // Only the first URL in the reply gets an Open Graph preview. Without a URL the preview is
        // GONE, so it takes no space.
        List<String> link = ConstantMethod.extractUrls(object.getReply());

        if (link != null && link.size() > 0) {

            holder.openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, link.get(0));

        } else {
            holder.openGraphPreview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayReply.size();
    }

    /**
     * Finds the row views once and applies the fonts, avatar size and left indent from the adapter
     * fields set in the constructor. Binding therefore only sets data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView textUserName;
        private final TextView textLikesCount;
        private LinkableTextView textReply;
        private final TextView textScoreVal;
        private final TextView textDate;
        private OpenGraphView openGraphPreview;
        private final ImageView imageUser;
        private final ImageView imageLikes;
        private TextView textHomeScore, textAwayScore;
        private Button btnAway, btnHome;

        public ViewHolder(View view) {
            super(view);

            mView = view;

            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textLikesCount = (TextView) mView.findViewById(R.id.textLikesCount);
            textReply = (LinkableTextView) mView.findViewById(R.id.textComment);
            textScoreVal = (TextView) mView.findViewById(R.id.textScoreVal);
            textDate = (TextView) mView.findViewById(R.id.textDate);
            textDate.setTypeface(fontOpenSansRegular);

            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);

            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageLikes = (ImageView) mView.findViewById(R.id.imageLikes);

            textHomeScore = (TextView) view.findViewById(R.id.textHomeScore);
            textAwayScore = (TextView) view.findViewById(R.id.textAwayScore);

            btnAway = (Button) view.findViewById(R.id.btnAway);
            btnHome = (Button) view.findViewById(R.id.btnHome);

            textUserName.setTypeface(fontOpenSansSemiBold);
            textLikesCount.setTypeface(fontOpenSansRegular);
            textReply.setTypeface(fontOpenSansRegular);
            textScoreVal.setTypeface(fontOpenSansRegular);

            textHomeScore.setTypeface(fontDINCondensedBold);
            textAwayScore.setTypeface(fontDINCondensedBold);
            btnAway.setTypeface(fontOpenSansBold);
            btnHome.setTypeface(fontOpenSansBold);

            // The casts require imageUser to sit in a RelativeLayout and openGraphPreview in a
            // LinearLayout in custom_score_single_comment. Any other parent throws
            // ClassCastException when the row is inflated.
            RelativeLayout.LayoutParams userImageParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            userImageParams.width = imageVal;
            userImageParams.height = imageVal;
            imageUser.setLayoutParams(userImageParams);

            LinearLayout.LayoutParams graphLayout = (LinearLayout.LayoutParams) openGraphPreview.getLayoutParams();
            graphLayout.setMargins(paddingLeft, 0, 0, 0);
            openGraphPreview.setLayoutParams(graphLayout);

            // The reply text and date use padding, and the preview uses a margin, of the same
            // paddingLeft. This lines them up under the user name, to the right of the avatar.
            textReply.setPadding(paddingLeft, 0, 0, 0);
            textDate.setPadding(paddingLeft, 0, 0, 0);
        }
    }
}
