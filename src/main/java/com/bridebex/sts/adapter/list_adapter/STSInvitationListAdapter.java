/*
 * Binds a list of score objects into swipeable rows, each showing the sender's name and picture,
 * the sport and the time left before expiry, a text whose hashtags and mentions are made
 * clickable, up to three media thumbnails, an optional embedded news or RSS item, a link preview,
 * and join and decline buttons. The constructor works out pixel sizes from the screen width, and
 * the ViewHolder and the thumbnail builder apply them. The host fragment handles navigation and
 * the accept and decline actions through the callback interfaces it implements. A static flag
 * stops a mention tap from also opening the score detail.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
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
import com.bridebex.sts.helper.hashtags.Link;
import com.bridebex.sts.helper.hashtags.LinkableTextView;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.helper.interfaces.NavigateToProfileWithUsername;
import com.bridebex.sts.helper.interfaces.RequestAction;
import com.bridebex.sts.helper.linkpreview.OpenGraphView;
import com.bridebex.sts.ws.model.ScoreBasicObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class STSInvitationListAdapter extends RecyclerSwipeAdapter<STSInvitationListAdapter.ViewHolder> {

    /**
     * Shared by every instance. A mention link click sets it to true, and the row click listener
     * opens the detail screen only while it is false, then sets it back to false.
     */
    public static boolean isAtTheRateClick;
    /**
     * Kept for image loading, fonts and starting screens. Opening the score detail needs it to be
     * a HomeActivity, and saving media before the full-screen view needs a BaseActivity with a
     * non-null realm.
     */
    Context mContext;
    /**
     * Passed to ConstantMethod.setAnimationToList on each bind, which returns the value stored
     * back here. It starts at the list size, and setLastPosition lets the owner reset it.
     */
    private int lastPosition = -1;
    private Typeface fontOpenSansRegular, fontOpenSansSemiBold;
    /**
     * Pixel sizes worked out once in the constructor as fixed percentages of the device width and
     * never recomputed, so rows keep them after a rotation.
     */
    private int imageVal = 0, imageValSTSType = 0, layoutActionVal = 0, btnJoinVal = 0;

    /**
     * Each of these three callbacks is set only if the fragment given to the constructor
     * implements that interface, and it stays null otherwise. The click handlers call them without
     * a null check, so the fragment must implement all three.
     */
    private NavigateToDetail navigateProfile;
    private RequestAction requestAction;
    private NavigateToProfileWithUsername navigateToProfileWithUsername;

    /**
     * The caller's own list is stored, not copied. getItemCount and onBindViewHolder read it
     * directly, so the caller has to notify the adapter after changing it.
     */
    private ArrayList<ScoreBasicObject> arrayInvitations = new ArrayList<>();
    /**
     * Link rules for hashtags and mentions, built once from the context and added to every
     * LinkableTextView on each bind.
     */
    private List<Link> arrayLinks;
    private List<Link> atTheRateHashTags;


    public STSInvitationListAdapter(Context context, Fragment fragment, ArrayList<ScoreBasicObject> arrayInvitations) {
        this.mContext = context;
        this.arrayInvitations = arrayInvitations;

        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");

        int screenWidth = ConstantMethod.getDeviceWidth(mContext);
        // Integer math multiplies before dividing so less is lost. On a 1080-pixel-wide screen the
        // user picture is 1080*9/100 = 97 px, the decline button 205 px, the embedded and
        // thumbnail images 64 px, and the join button 151 px.
        imageVal = screenWidth * 9 / 100;

        layoutActionVal = screenWidth * 19 / 100;

        imageValSTSType = screenWidth * 6 / 100;

        btnJoinVal = screenWidth * 14 / 100;

        // Starting at the list size means no row created at a lower position passes the animation
        // check on the first pass, as long as setAnimationToList animates only positions above the
        // stored value.
        lastPosition = arrayInvitations.size();
        if (fragment instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) fragment;
        }
        if (fragment instanceof RequestAction) {
            requestAction = (RequestAction) fragment;
        }
        if (fragment instanceof NavigateToProfileWithUsername) {
            navigateToProfileWithUsername = (NavigateToProfileWithUsername) fragment;
        }

        this.arrayLinks = ConstantMethod.getLinksForHasTags(mContext);
        this.atTheRateHashTags = ConstantMethod.getLinksForAtTheRateTags(mContext);
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sts_invitations, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ScoreBasicObject scoreBasicObject = arrayInvitations.get(position);

        // Every bound view is set again on each bind because the holders are reused, so nothing
        // from an earlier item may be left behind.
        holder.textUserName.setText(ConstantMethod.validateString(scoreBasicObject.getUser_name()));

        Calendar startCalendar = Calendar.getInstance();
        // The server's expiry string is turned from UTC into a local time string and then parsed
        // back into a Date. The time left is measured from now to that date.
        String strLocaleDate = DateConstants.getDateFromUTC(ConstantMethod.validateString(scoreBasicObject.getExpired_date()), "yyyy-MM-dd HH:mm:ss");
        Date expiredDateServer = DateConstants.getDateFromString(strLocaleDate, "yyyy-MM-dd HH:mm:ss");
        String leftTime = DateConstants.calculateLeftTimeBetweenDates(startCalendar.getTime(), expiredDateServer);

        String expiredTime = "";
        // With a sport name of "Football" the label reads "Football", a line break, then the time
        // left. With no sport name it is just the time left.
        if (ConstantMethod.validateString(scoreBasicObject.getSports_name()).length() > 0) {
            expiredTime = ConstantMethod.validateString(scoreBasicObject.getSports_name()) + "\n" + leftTime;
        } else {
            expiredTime = leftTime;
        }
        holder.textRemainingTime.setText(expiredTime);
        // build() has to run after both addLinks calls, and getFoundLinks is only read after it,
        // so the click listeners in the loop below attach to the links this bind just found.
        holder.textSTSInfo.setText(ConstantMethod.validateString(scoreBasicObject.getSts_info())).addLinks(arrayLinks).addLinks(atTheRateHashTags).build();
        // Every found link, hashtag or mention alike, gets this listener. A hashtag is left to the
        // row. For a mention it drops the first character of the clicked text and opens that
        // profile, so clickedText must not be empty.
        // Setting the flag keeps the row's own click listener, which is also on textSTSInfo, from
        // opening the detail for the same tap.
        for (int i = 0; i < holder.textSTSInfo.getFoundLinks().size(); i++) {
            holder.textSTSInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    if (clickedText.startsWith("#")) {
                        return;
                    }
                    isAtTheRateClick = true;
                    String userName = clickedText.substring(1);
                    navigateToProfileWithUsername.openProfileWithUserName(userName);
                }
            });
        }

        // The sender's picture is cropped to a circle. The profile image shows while it loads and
        // again if it fails, and DiskCacheStrategy.ALL keeps both the source and the transformed
        // result on disk.
        Glide.with(mContext)
                .load(ConstantMethod.validateString(scoreBasicObject.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // Hidden first so that a reused holder from a row with media shows nothing when this item
        // has none. It is shown again only when has_media is 1.
        holder.layoutImages.setVisibility(View.GONE);
        if (ConstantMethod.validateInteger(scoreBasicObject.getHas_media()) == 1) {
            holder.layoutImages.setVisibility(View.VISIBLE);
            setUpImagesView(holder.layoutImages, scoreBasicObject);
        }

        // A plain STS item shows no embedded block. For other types the block stays hidden unless
        // the news or RSS info object is present.
        if (scoreBasicObject.getSts_type().equalsIgnoreCase(STSConstant.FeedType.STS.getFeedType())) {
            holder.layoutSTSTypeOther.setVisibility(View.GONE);
        } else {
            holder.layoutSTSTypeOther.setVisibility(View.GONE);

            if (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.NEWS_FEED.getFeedType())) {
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
                    // These listeners do not skip hashtags. Any found link in the embedded text,
                    // '#' or '@', has its first character dropped, and the rest is passed on as a
                    // user name.
                    for (int i = 0; i < holder.textSTSTypeInfo.getFoundLinks().size(); i++) {
                        holder.textSTSTypeInfo.getFoundLinks().get(i).setClickListener(new Link.OnClickListener() {
                            @Override
                            public void onClick(String clickedText) {
                                isAtTheRateClick = true;
                                String userName = clickedText.substring(1);
                                navigateToProfileWithUsername.openProfileWithUserName(userName);
                            }
                        });
                    }
                }
            } else if (ConstantMethod.validateString(scoreBasicObject.getSts_type()).equalsIgnoreCase(STSConstant.FeedType.RSS_FEED.getFeedType())) {
                if (scoreBasicObject.getRssInfoObj() != null) {
                    holder.layoutSTSTypeOther.setVisibility(View.VISIBLE);
                    // The RSS block shows the team logo, with no placeholder while loading and the
                    // team placeholder on error, next to the feed's short text.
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
                            public void onClick(String clickedText) {
                                isAtTheRateClick = true;
                                String userName = clickedText.substring(1);
                                navigateToProfileWithUsername.openProfileWithUserName(userName);
                            }
                        });
                    }
                }
            }
        }

        // Opens the score detail unless a tag link inside the text was clicked
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the flag is false, as after a plain row tap, the detail is opened.
                // Resetting it afterwards, whatever the branch, lets the next plain tap through.
                if (!isAtTheRateClick) {
                    Intent intent = new Intent(mContext, STSScoreDetailActivity.class);
                    intent.putExtra("bundle_score", scoreBasicObject.getSts_id());
                    // The detail screen opens only when the context is a HomeActivity, which
                    // receives the result under request code SCORE_DETAIL.
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).startActivityForResult(intent, STSTabBaseFragment.SCORE_DETAIL);
                    }
                }
                isAtTheRateClick = false;
            }
        };

        // The row and the main text share one listener, so a tap on the text outside any link
        // opens the detail just as a tap elsewhere on the row does.
        holder.mView.setOnClickListener(onClickListener);
        holder.textSTSInfo.setOnClickListener(onClickListener);

        holder.imageUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture opens the sender's profile by sender id. The mention links open it
                // by user name instead.
                navigateProfile.detailViewClicked(scoreBasicObject.getSender_id());
            }
        });

        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives NO_POSITION while the row is being removed or laid out
                // again, and such taps are ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The position is read when the button is clicked, not captured at bind time, so
                // it follows later moves.
                requestAction.onAccept(scoreBasicObject, holder.getAdapterPosition());
            }
        });
        holder.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                requestAction.onDecline(scoreBasicObject, holder.getAdapterPosition());
            }
        });

        // URLs are taken from the raw STS text. Only the first one gets a preview, and the preview
        // view is hidden when there are none.
        List<String> arrayUrls = ConstantMethod.extractUrls(scoreBasicObject.getSts_info());
        if (arrayUrls != null && arrayUrls.size() > 0) {
            holder.openGraphPreview.setVisibility(View.VISIBLE);
            ConstantMethod.manageLinkPreview(mContext, holder.openGraphPreview, arrayUrls.get(0));
        } else {
            holder.openGraphPreview.setVisibility(View.GONE);
        }

        lastPosition = ConstantMethod.setAnimationToList(mContext, holder.mView, position, lastPosition);
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list passed in by the caller.
        return arrayInvitations.size();
    }

    /**
     * Rebuilds the thumbnail strip from scratch on every call. removeAllViews drops the views of
     * whatever item this holder showed before.
     */
    private void setUpImagesView(LinearLayout layoutItemImages, final ScoreBasicObject feedObject) {
        layoutItemImages.setVisibility(View.VISIBLE);
        layoutItemImages.removeAllViews();

        if (feedObject.getArrayMedia() != null && feedObject.getArrayMedia().size() > 0) {
            for (int i = 0; i < feedObject.getArrayMedia().size(); i++) {
                // The inflated item is not attached here. Its layoutMain frame is what gets added
                // to the strip below, sized to a square of imageValSTSType pixels.
                View itemView = LayoutInflater.from(layoutItemImages.getContext()).inflate(R.layout.custom_feed_image, layoutItemImages, false);
                ImageView imageFeed = (ImageView) itemView.findViewById(R.id.imageFeed);
                final FrameLayout layoutMain = (FrameLayout) itemView.findViewById(R.id.layoutMain);
                LinearLayout layoutOverLay = (LinearLayout) itemView.findViewById(R.id.layoutOverLay);
                TextView textMoreImage = (TextView) itemView.findViewById(R.id.textMoreImage);
                final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
                layoutMain.setLayoutParams(new LinearLayout.LayoutParams(imageValSTSType, imageValSTSType));
                imageFeed.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // Videos show their thumbnail with a progress bar that stays up until Glide
                // finishes or fails, plus an overlay with a play icon.
                if (feedObject.getArrayMedia().get(i).getMedia_type().equalsIgnoreCase(STSConstant.MediaType.VIDEO.getMediaType())) {
                    String mediaURL = feedObject.getArrayMedia().get(i).getMedia_url();

                    progressBar.setVisibility(View.VISIBLE);

                    Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name()))
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    // Returning false in both callbacks leaves the rest to Glide:
                                    // on failure it still shows the error drawable, and on success
                                    // it still sets the image.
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
                    Drawable playImg = ContextCompat.getDrawable(mContext, R.drawable.ico_play);
                    // The play icon gets explicit bounds of three quarters of the thumbnail side,
                    // 48 px for a 64 px thumbnail, because setCompoundDrawables uses the bounds
                    // given and does not size the drawable itself.
                    playImg.setBounds(0, 0, (imageValSTSType * 3) / 4, (imageValSTSType * 3) / 4);
                    textMoreImage.setCompoundDrawables(playImg, null, null, null);
                } else {
                    // Pictures have no overlay and no icon. Their progress bar is hidden by the
                    // same load callbacks.
                    layoutOverLay.setVisibility(View.GONE);
                    textMoreImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    Glide.with(mContext).load(ConstantMethod.validateString(feedObject.getArrayMedia().get(i).getMedia_thumb_name()))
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

                layoutItemImages.addView(layoutMain);
                // The loop index is kept in the tag and read back on click, so each thumbnail
                // opens the full-screen view at its own position.
                layoutMain.setTag(i);
                layoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before opening the full-screen view, the item's media list is written
                        // into the activity's Realm in one transaction. This happens only when the
                        // context is a BaseActivity whose realm is not null.
                        if (mContext instanceof BaseActivity) {
                            if (((BaseActivity) mContext).realm != null) {
                                ((BaseActivity) mContext).realm.beginTransaction();
                                ((BaseActivity) mContext).realm.copyToRealmOrUpdate(feedObject.getArrayMedia());
                                ((BaseActivity) mContext).realm.commitTransaction();
                            }
                        }

                        Intent intent = new Intent(mContext, FullScreenImageActivity.class);
                        intent.putExtra("bundle_feed_id", feedObject.getSts_id());
                        // The full-screen screen is given the STS id, the STS feed type whatever
                        // this item's type is, and the tapped index.
                        intent.putExtra("bundle_feed_type", STSConstant.FeedType.STS.getFeedType());
                        int position = (Integer) view.getTag();
                        intent.putExtra("bundle_position", position);
                        mContext.startActivity(intent);
                    }
                });

                // At most three thumbnails; the third shows how many more there are
                if (i == 2) {
                    // With five media items, indexes 0 to 2 are built, and the third shows "+2"
                    // over its thumbnail. With exactly three, no count is shown.
                    if (feedObject.getArrayMedia().size() > 3) {
                        layoutOverLay.setVisibility(View.VISIBLE);
                        textMoreImage.setText("+" + (feedObject.getArrayMedia().size() - 3));
                    }
                    // Returning ends the method, so no thumbnails are built past the third.
                    return;
                }
            }
        }

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipe;
    }

    /**
     * An inner, non-static class, so it can read the adapter's fonts and precomputed sizes. They
     * are applied once when a holder is created, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView textUserName, textRemainingTime;
        private final Button btnJoin, btnDecline;
        private final ImageView imageUser, imageSTSType;
        private final LinearLayout layoutImages;
        private final RelativeLayout layoutSTSTypeOther;

        private LinkableTextView textSTSInfo, textSTSTypeInfo;
        private OpenGraphView openGraphPreview;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textRemainingTime = (TextView) mView.findViewById(R.id.textRemainingTime);
            textSTSInfo = (LinkableTextView) mView.findViewById(R.id.textSTSInfo);
            textSTSTypeInfo = (LinkableTextView) mView.findViewById(R.id.textSTSTypeInfo);
            btnJoin = (Button) mView.findViewById(R.id.btnJoin);
            btnDecline = (Button) mView.findViewById(R.id.btnDecline);
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageSTSType = (ImageView) mView.findViewById(R.id.imageSTSType);
            layoutImages = (LinearLayout) mView.findViewById(R.id.layoutImages);
            layoutSTSTypeOther = (RelativeLayout) mView.findViewById(R.id.layoutSTSTypeOther);

            openGraphPreview = (OpenGraphView) mView.findViewById(R.id.openGraphPreview);

            textUserName.setTypeface(fontOpenSansSemiBold);
            textRemainingTime.setTypeface(fontOpenSansRegular);
            textSTSInfo.setTypeface(fontOpenSansRegular);
            btnJoin.setTypeface(fontOpenSansSemiBold);
            btnDecline.setTypeface(fontOpenSansSemiBold);

            // Each cast expects a given parent type in custom_sts_invitations: imageUser and
            // imageSTSType in a RelativeLayout, btnDecline in a FrameLayout, and btnJoin in a
            // LinearLayout. Changing a parent in the layout makes these casts throw.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageVal;
            params.height = imageVal;
            imageUser.setLayoutParams(params);

            RelativeLayout.LayoutParams imgSTSTypeparams = (RelativeLayout.LayoutParams) imageSTSType.getLayoutParams();
            imgSTSTypeparams.width = imageValSTSType;
            imgSTSTypeparams.height = imageValSTSType;
            imageSTSType.setLayoutParams(imgSTSTypeparams);

            FrameLayout.LayoutParams actionParams = (FrameLayout.LayoutParams) btnDecline.getLayoutParams();
            // Only the widths of the two buttons are set. Their heights come from the layout.
            actionParams.width = layoutActionVal;
            btnDecline.setLayoutParams(actionParams);

            LinearLayout.LayoutParams btnJoinParams = (LinearLayout.LayoutParams) btnJoin.getLayoutParams();
            btnJoinParams.width = btnJoinVal;
            btnJoin.setLayoutParams(btnJoinParams);
        }
    }
}
