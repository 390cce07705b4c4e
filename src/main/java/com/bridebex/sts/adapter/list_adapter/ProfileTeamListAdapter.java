/*
 * Shows team logos in a list, each drawn as a square one tenth of the device width. The size is
 * computed once in the constructor and applied by each ViewHolder as it is created. Binding then
 * only has to load the logo through Glide, with a placeholder while loading and an error image if
 * the load fails.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.TeamObject;

import java.util.ArrayList;

public class ProfileTeamListAdapter extends RecyclerView.Adapter<ProfileTeamListAdapter.ViewHolder> {

    Context mContext;
    private int imageDimen = 0;
    private ArrayList<TeamObject> arrayTeams = new ArrayList<>();

    public ProfileTeamListAdapter(Context mContext, ArrayList<TeamObject> arrayTeams) {
        this.arrayTeams = arrayTeams;
        this.mContext = mContext;
        // Multiplying before the integer division keeps precision. A 1080-pixel-wide device gives
        // 1080 * 10 / 100 = 108 pixels.
        imageDimen = ConstantMethod.getDeviceWidth(mContext) * 10 / 100;
    }

    @Override
    public ProfileTeamListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_profile_team, parent, false);
        return new ProfileTeamListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfileTeamListAdapter.ViewHolder holder, final int position) {
        // DiskCacheStrategy.ALL caches both the source and the resized image, so rebinding a
        // recycled row to the same logo can reuse the cache.
        Glide.with(mContext)
                .load(ConstantMethod.validateString(arrayTeams.get(position).getTeam_logo()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.placeholder_team))
                .placeholder(R.drawable.placeholder_team)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageTeam);
    }

    @Override
    public int getItemCount() {
        return arrayTeams.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageTeam;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageTeam = (ImageView) mView.findViewById(R.id.imageTeam);

            // The cast requires imageTeam's parent in custom_profile_team to be a LinearLayout.
            // Any other parent type would throw ClassCastException here, at holder creation.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageTeam.getLayoutParams();
            params.width = imageDimen;
            params.height = imageDimen;
            imageTeam.setLayoutParams(params);
        }
    }
}
