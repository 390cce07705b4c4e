/*
 * Shows suggested team mates as a list of rows, each with a round profile picture and a formatted
 * name, and sends the user id of a tapped row to a NavigateToDetail listener. The constructor
 * computes the image size, font and starting animation marker once. Each ViewHolder reads them
 * when it is built, and onBindViewHolder fills and animates each row. The lastPosition marker is
 * carried from one bind to the next and can be reset by the caller.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class TeamMateSuggestionListAdapter extends RecyclerView.Adapter<TeamMateSuggestionListAdapter.ViewHolder> {

    Context mContext;
    private int lastPosition = -1;
    private int imageSize = 0;
    private ArrayList<TeamMateObject> arrayTeamMates = new ArrayList<>();
    private Typeface fontOpenSansRegular;
    private NavigateToDetail navigateProfile;

    public TeamMateSuggestionListAdapter(Context mContext, ArrayList<TeamMateObject> arrayTeamMates) {
        this.mContext = mContext;
        this.arrayTeamMates = arrayTeamMates;
        fontOpenSansRegular = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Regular.ttf");
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 11 / 100 = 118 px, whereas 11 / 100 alone would be 0.
        imageSize = ConstantMethod.getDeviceWidth(mContext) * 11 / 100;
        // Starts the animation marker at the current list size, so the first binds are compared
        // against it by setAnimationToList.
        lastPosition = arrayTeamMates.size();
        // The listener comes only from the context; if the context does not implement
        // NavigateToDetail, navigateProfile stays null.
        if (mContext instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) mContext;
        }
    }

    /**
     * Replaces the marker that onBindViewHolder passes to setAnimationToList and then overwrites
     * with its result.
     */
    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_teammate_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TeamMateObject object = arrayTeamMates.get(position);
        // First and last names go through validateString before being inserted into the
        // NAME_DISPLAY_FORMAT string resource.
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(object.getFirst_name()), ConstantMethod.validateString(object.getLast_name())));
        // Shows img_profile while loading and if loading fails, caches on disk, fades in over 30
        // ms and applies CircleTransform.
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
                // Reads the position at click time rather than the captured position, so a list
                // changed after binding still maps to the right item. NO_POSITION means the holder
                // no longer has an adapter position, and then the click is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                navigateProfile.detailViewClicked(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id());
            }
        };
        holder.imageUser.setOnClickListener(onClickListener);
        holder.textUserName.setOnClickListener(onClickListener);
        // The returned value is stored, so every bind feeds the next one.
        lastPosition = ConstantMethod.setAnimationToList(mContext, holder.mView, position, lastPosition);
    }

    @Override
    public int getItemCount() {
        return arrayTeamMates.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageUser;
        private final TextView textUserName;

        /**
         * As an inner class, the holder reads the adapter's imageSize and font, which the
         * constructor sets before any holder exists. The cast requires imageUser's layout params
         * to be RelativeLayout.LayoutParams.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textUserName.setTypeface(fontOpenSansRegular);
            // Profile image is sized to 11% of the screen width
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            imageUser.setLayoutParams(layoutParams);
        }
    }
}
