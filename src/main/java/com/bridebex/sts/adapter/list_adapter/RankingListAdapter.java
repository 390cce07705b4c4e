/*
 * Shows a ranking list of users, each row with a name, rank text and circular profile picture, and
 * reports taps to the given fragment by user id. Each bind fills the row and attaches a click
 * listener that looks up the row's current item. It then passes lastPosition to
 * ConstantMethod.setAnimationToList and stores the return value, so the value carries from one
 * bind to the next. The caller can reset it through setLastPosition. The picture size, eleven
 * percent of the device width, is computed once and applied in each ViewHolder.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.ws.model.UserObject;

import java.util.ArrayList;

/**
 * Use to populate the data required for the user ranking list
 */

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.ViewHolder> {
    Context mContext;
    private ArrayList<UserObject> arrayRanking = new ArrayList<>();
    private NavigateToDetail navigateProfile;
    private Typeface fontOpenSansBold;
    private Typeface fontOpenSansRegular;
    private int imageSize = 0;
    /**
     * Set to the list size in the constructor. After that, only setAnimationToList's return value
     * and setLastPosition change it.
     */
    private int lastPosition = -1;

    public RankingListAdapter(Context mContext, Fragment fragment, ArrayList<UserObject> arrayRanking) {
        this.mContext = mContext;
        this.arrayRanking = arrayRanking;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        fontOpenSansBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Bold.ttf");
        // Integer math: a 1080-pixel-wide screen gives 1080 * 11 / 100 = 118 pixels, used for both
        // width and height.
        imageSize = ConstantMethod.getDeviceWidth(mContext) * 11 / 100;
        lastPosition = arrayRanking.size();

        // navigateProfile is set only when the fragment implements NavigateToDetail, and the row
        // click handler calls it directly.
        if (fragment instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) fragment;
        }
    }


    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_teammate_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserObject rankingObj = arrayRanking.get(position);
        // Each name part and the ranking pass through validateString before being formatted into
        // NAME_DISPLAY_FORMAT and P_RANKING_DISPLAY.
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT, ConstantMethod.validateString(rankingObj.getFirst_name()), ConstantMethod.validateString(rankingObj.getLast_name())));
        holder.textRank.setText(mContext.getString(R.string.P_RANKING_DISPLAY, ConstantMethod.validateString(rankingObj.getRanking())));
        // CircleTransform is applied to the loaded image. The placeholder and error drawables are
        // set separately through Glide's own calls.
        Glide.with(mContext)
                .load(ConstantMethod.validateString(rankingObj.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // A new listener is attached on every bind, replacing the one from the holder's previous
        // row. It reads the position at click time and ignores clicks while that position is
        // NO_POSITION.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                navigateProfile.detailViewClicked(arrayRanking.get(holder.getAdapterPosition()).getUser_id());
            }
        });

        lastPosition = ConstantMethod.setAnimationToList(mContext, holder.mView, position, lastPosition);
    }

    @Override
    public int getItemCount() {
        return arrayRanking.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageUser;
        private final TextView textUserName, textRank;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            textRank = (TextView) mView.findViewById(R.id.textRank);
            textRank.setVisibility(View.VISIBLE);
            textUserName.setTypeface(fontOpenSansRegular);
            textRank.setTypeface(fontOpenSansBold);

            // The cast requires imageUser's parent in custom_teammate_info to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            imageUser.setLayoutParams(params);
        }
    }
}
