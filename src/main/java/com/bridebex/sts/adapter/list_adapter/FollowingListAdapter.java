/*
 * Shows followed users as swipeable rows, each with a round profile picture, the full name and an
 * unfollow button. Image and button widths and fonts are computed once in the constructor and
 * applied by each ViewHolder. Each bind attaches listeners that look up the row's current item at
 * tap time. A tap on the picture or name goes to the hosting fragment through NavigateToDetail.
 * The unfollow button calls FollowingListFragment.unFollowUser with the user id and row position,
 * but only when the fragment is of that type.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.swipe.SwipeLayout;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.fragment.profile.FollowingListFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.util.ArrayList;

/**
 * Class use to set data of user's followings list.
 */

public class FollowingListAdapter extends RecyclerView.Adapter<FollowingListAdapter.ViewHolder> {
    /**
     * Pixel sizes derived from device width in the constructor. For a width of 1080, imageSize is
     * 1080*11/100 = 118 and layoutActionVal is 1080*23/100 = 248, with integer division dropping
     * the fraction. Multiplying first stops the result from collapsing to 0.
     */
    private int imageSize = 0, layoutActionVal = 0;

    private Typeface fontOpenSansRegular, fontOpenSansSemiBold;

    private ArrayList<TeamMateObject> arrayFollowings = new ArrayList<>();

    /**
     * Passed into ConstantMethod.setAnimationToList on every bind and replaced by its return
     * value; setLastPosition lets the owner reset it.
     */
    private int lastPosition = -1;
    /**
     * Stays null when the fragment does not implement NavigateToDetail.
     */
    private NavigateToDetail navigateProfile;
    private Fragment fragment;
    /**
     * Applied to every row's SwipeLayout; false turns swiping off for all rows.
     */
    private boolean enableSwipe = true;
    Context mContext;

    public void setLastPosition(int position) {
        lastPosition = position;
    }

    public FollowingListAdapter(Context context, Fragment fragment, ArrayList<TeamMateObject> arrayFollowings, boolean enableSwipe) {
        this.mContext = context;
        this.arrayFollowings = arrayFollowings;
        this.fragment = fragment;
        this.enableSwipe = enableSwipe;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");

        imageSize = ConstantMethod.getDeviceWidth(context) * 11 / 100;
        // Starts at the current list size, so the first value handed to setAnimationToList equals
        // the item count at construction.
        lastPosition = arrayFollowings.size();
        layoutActionVal = ConstantMethod.getDeviceWidth(mContext) * 23 / 100;

        if (fragment instanceof NavigateToDetail)
            navigateProfile = (NavigateToDetail) fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_following_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TeamMateObject teamMateObject = arrayFollowings.get(position);
        // Each name part passes through validateString before being placed into the
        // NAME_DISPLAY_FORMAT string.
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(teamMateObject.getFirst_name()), ConstantMethod.validateString(teamMateObject.getLast_name())));

        // The default profile drawable shows while loading and on failure. The loaded image is
        // cropped by CircleTransform and cached on disk in every form Glide keeps.
        Glide.with(mContext).load(ConstantMethod.validateString(teamMateObject.getProfile_pic())).error(ContextCompat.getDrawable(mContext, R.drawable.img_profile)).placeholder(R.drawable.img_profile).crossFade(30).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleTransform(mContext)).into(holder.imageUser);

        // Listeners are rebuilt on every bind and read holder.getAdapterPosition when tapped.
        // After inserts or removals, they therefore act on the row's current item rather than the
        // position it was bound at.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                switch (view.getId()) {
                    case R.id.imageUser:
                    case R.id.textUserName:
                        navigateProfile.detailViewClicked(arrayFollowings.get(holder.getAdapterPosition()).getUser_id());
                        break;
                }
            }
        };
        holder.imageUser.setOnClickListener(clickListener);
        holder.textUserName.setOnClickListener(clickListener);

        holder.btnUnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Unfollow is forwarded only when the host is a FollowingListFragment, passing the
                // user id and the row's current position.
                if (fragment instanceof FollowingListFragment) {
                    ((FollowingListFragment) fragment).unFollowUser(arrayFollowings.get(holder.getAdapterPosition()).getUser_id(), holder.getAdapterPosition());
                }
            }
        });

        lastPosition = ConstantMethod.setAnimationToList(mContext, holder.mView, position, lastPosition);
    }

    @Override
    public int getItemCount() {
        return arrayFollowings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageUser;
        private final TextView textUserName;
        private final Button btnUnFollow;
        private final SwipeLayout swipeLayout;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            btnUnFollow = (Button) mView.findViewById(R.id.btnUnFollow);
            swipeLayout = (SwipeLayout) mView.findViewById(R.id.swipe);

            textUserName.setTypeface(fontOpenSansRegular);
            btnUnFollow.setTypeface(fontOpenSansSemiBold);

            // These casts require imageUser to sit inside a RelativeLayout and btnUnFollow inside
            // a FrameLayout in custom_following_info. The sizes come from fields that the
            // adapter's constructor set before any holder can exist.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            imageUser.setLayoutParams(params);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btnUnFollow.getLayoutParams();
            layoutParams.width = layoutActionVal;
            btnUnFollow.setLayoutParams(layoutParams);
            swipeLayout.setSwipeEnabled(enableSwipe);
        }
    }
}
