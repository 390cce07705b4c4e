package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.util.ArrayList;

/**
 * <h1>TeamMateListAdapter</h1>
 * Adapter class for list of Team Mates
 * @see TeamMateObject object class
 */
public class TeamMateListAdapter extends RecyclerView.Adapter<TeamMateListAdapter.ViewHolder> {
    Context mContext;
    private int lastPosition = -1;
    /**It is used to set imageSize = 11% of width of screen*/
    private int imageSize = 0;
    private ArrayList<TeamMateObject> arrayTeamMates = new ArrayList<>();
    private Typeface fontOpenSansRegular;
    private NavigateToDetail navigateProfile;

    /**
     * The caller fragment receives profile clicks if it implements NavigateToDetail
     * @param mContext Context
     */
    public TeamMateListAdapter(Context mContext, Fragment fragCallerClass, ArrayList<TeamMateObject> arrayTeamMates) {
        this.mContext = mContext;
        // Keeps the caller's list itself, not a copy, so any change the caller makes must be
        // followed by a notify call on this adapter.
        this.arrayTeamMates = arrayTeamMates;
        fontOpenSansRegular = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Regular.ttf");
        // Integer math: a 1080 px wide screen gives 1080 * 11 / 100 = 118 px. It is set here
        // because every ViewHolder reads it when it is created.
        imageSize = ConstantMethod.getDeviceWidth(mContext) * 11 / 100;
        // Starts at the list size and is replaced by the value setAnimationToList returns on every
        // bind.
        lastPosition = arrayTeamMates.size();
        // The caller fragment must implement NavigateToDetail for profile clicks to be delivered;
        // otherwise navigateProfile stays null.
        if (fragCallerClass instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) fragCallerClass;
        }
    }

    /**
     * set last position when new list is added
     * to show animation on all items
     * @param lastPosition int
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Inflate viewholder with card view layout we want
     * to use
     * @param parent ViewGroup
     * @param viewType int
     * @return ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_teammate_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Setting Viewholder by getting data from array according
     * to position and setting values to widgets. Also set
     * animation on the item.
     * @param holder ViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TeamMateObject object = arrayTeamMates.get(position);
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT,
                ConstantMethod.validateString(object.getFirst_name()),
                ConstantMethod.validateString(object.getLast_name())));
        // The same drawable is the placeholder while loading and the fallback on failure. The fade
        // lasts 30 ms.
        Glide.with(mContext)
                .load(ConstantMethod.validateString(object.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The position is read when the click happens, not captured at bind time, so an
                // item that has moved since binding still opens its own profile.
                navigateProfile.detailViewClicked(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id());
            }
        };
        // The picture and the name open the same profile.
        holder.imageUser.setOnClickListener(onClickListener);
        holder.textUserName.setOnClickListener(onClickListener);
        lastPosition = ConstantMethod.setAnimationToList(mContext, holder.mView, position, lastPosition);
    }

    /**
     * Returns number of team mates in list
     * @return int
     */
    @Override
    public int getItemCount() {
        return arrayTeamMates.size();
    }

    /**
     * <h1>ViewHolder</h1>
     * Holding view and creating objects of widgets there on layout
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageUser;
        private final TextView textUserName;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            // Typeface and size are applied once per holder, not on every bind. Both come from the
            // outer adapter, so they must be ready before the first holder is created.
            textUserName.setTypeface(fontOpenSansRegular);
            /**It will set width and height of mention imageview as imageSize which is
             * calculated above on constructor of adapter*/
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            // Equal width and height give the circular crop a square to fill.
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            imageUser.setLayoutParams(layoutParams);
        }
    }
}
