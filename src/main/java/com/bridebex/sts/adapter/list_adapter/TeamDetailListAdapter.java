/*
 * Shows one section's teams as square logo cells with names, loading each logo through Glide with
 * a placeholder. Cell size and top margin are computed once in the constructor and applied as each
 * holder is built. In edit mode every cell shows a close icon that sends a request with flag 0 to
 * the host. Tapping a logo sends a request with flag 1 for a team not yet marked favorite. Both
 * requests go to FavoritesTeamActivity through TeamManageInterface.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.user.FavoritesTeamActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.interfaces.TeamManageInterface;
import com.bridebex.sts.ws.model.TeamObject;

import java.util.ArrayList;

public class TeamDetailListAdapter extends RecyclerView.Adapter<TeamDetailListAdapter.ViewHolder> {

    Context mContext;

    private ArrayList<TeamObject> arrayTeams = new ArrayList<>();

    private Typeface fontOpenSansRegular;
    int imageSize = 0;
    private TeamManageInterface teamManageInterface;
    private boolean isInEditMode = false;
    private int margin = 0;

    public TeamDetailListAdapter(Context mContext, ArrayList<TeamObject> arrayTeams) {

        this.mContext = mContext;
        this.arrayTeams = arrayTeams;
        // The logo side is 19% of the device width using integer division: a width of 1080 gives
        // 20520 / 100 = 205.
        imageSize = (ConstantMethod.getDeviceWidth(this.mContext) * 19) / 100;
        fontOpenSansRegular = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Regular.ttf");
        Drawable closeDrawable = ContextCompat.getDrawable(mContext, R.drawable.img_remove);
        // The cast needs img_remove to load as a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        Bitmap closeBitmap = ((BitmapDrawable) closeDrawable).getBitmap();

        // The top margin is 34% of the close icon's height: a 60-pixel icon gives 2040 / 100 = 20.
        margin = (closeBitmap.getHeight() * 34) / 100;

        // Set only when the host is FavoritesTeamActivity, which the click handlers in
        // onBindViewHolder rely on.
        if (mContext instanceof FavoritesTeamActivity) {
            teamManageInterface = (FavoritesTeamActivity) this.mContext;
        }
    }

    /**
     * Rebinds every cell so that the close icon's visibility follows the new mode.
     */
    public void setInEditMode(boolean isInEdit) {
        this.isInEditMode = isInEdit;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_team_cell, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TeamObject teamObject = arrayTeams.get(position);

        holder.textTeamName.setText(ConstantMethod.validateString(teamObject.getTeam_name()));
        Glide.with(mContext).
                load(ConstantMethod.validateString(teamObject.getTeam_logo()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.placeholder_team))
                .placeholder(R.drawable.placeholder_team)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageTeam);

        // GONE rather than INVISIBLE, so the close icon takes no space outside edit mode.
        holder.imageClose.setVisibility(isInEditMode ? View.VISIBLE : View.GONE);

        holder.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at tap time, and the close action always passes the flag 0.
                if (isInEditMode) {
                    teamManageInterface.addOrRemoveTeamsToFav(teamObject.getId(), 0);
                }
            }
        });

        holder.imageTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a team whose is_favorite, after validateInteger, is 0 sends the request
                // with flag 1; other taps do nothing.
                if (ConstantMethod.validateInteger(teamObject.getIs_favorite()) == 0)
                    teamManageInterface.addOrRemoveTeamsToFav(teamObject.getId(), 1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayTeams.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final ImageView imageTeam;
        private final TextView textTeamName;
        private final ImageView imageClose;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            imageTeam = (ImageView) mView.findViewById(R.id.imageTeam);
            imageClose = (ImageView) mView.findViewById(R.id.imageClose);
            textTeamName = (TextView) mView.findViewById(R.id.textTeamName);

            // The cast requires the cell's parent to be a LinearLayout. Width and height both take
            // imageSize, so the logo is square.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageTeam.getLayoutParams();
            layoutParams.height = imageSize;
            layoutParams.width = imageSize;
            layoutParams.setMargins(0, margin, 0, 0);
            imageTeam.setLayoutParams(layoutParams);

            textTeamName.setTypeface(fontOpenSansRegular);
            textTeamName.setSelected(true);
            textTeamName.setSingleLine(true);
        }
    }
}
