/*
 * Shows team mates from a Realm result as rows with an avatar and name, and keeps a selection map
 * of user id to user name that the owning fragment can read or replace. Tapping a row toggles that
 * user in the map and shows or hides the check mark. Tapping the avatar asks the fragment, through
 * NavigateToDetail, to open the profile. When the selection reaches or leaves the full count, a
 * NewsFeedMenuFragment owner has its header text switched between the unselect-all and select-all
 * strings.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.bridebex.sts.fragment.news.NewsFeedMenuFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.ws.model.TeamMateObject;

import io.realm.RealmResults;

import java.util.HashMap;

/*******
 * Adapter to display list of team mates to select
 ******/
public class NewsMenuListAdapter extends RecyclerView.Adapter<NewsMenuListAdapter.ViewHolder>
{
    /**
     * Live Realm results. May be null, in which case getItemCount reports zero rows.
     */
    private RealmResults<TeamMateObject> arrayTeamMates;
    Context mContext;
    private Typeface fontOpenSansRegular;
    private Fragment fragment;
    /**
     * Avatar side in pixels, 11% of device width. A 1080-pixel device gives 11880 / 100 = 118.
     */
    private int imageSize=0;
    /**
     * Null when the fragment does not implement NavigateToDetail.
     */
    private NavigateToDetail navigateProfile;
    /**
     * The key is the user id and the value is the user name. Key membership alone decides whether
     * a row shows the check mark.
     */
    private HashMap<String,String> arraySelectedTeamMates=new HashMap<>();

    /******** Initializing adapter ***********/

    public NewsMenuListAdapter(Context mContext, Fragment fragment, RealmResults<TeamMateObject> arrayTeamMates)
    {
        this.mContext=mContext;
        this.fragment=fragment;
        this.arrayTeamMates=arrayTeamMates;
        fontOpenSansRegular= ConstantMethod.setCustomFont(mContext,"OpenSans-Regular.ttf");
        imageSize=(ConstantMethod.getDeviceWidth(mContext)*11)/100;

        if(fragment instanceof NavigateToDetail)
            navigateProfile=(NavigateToDetail)fragment;
    }

    /**
     * Returns the adapter's own map, so changes the caller makes are shown on the next bind.
     */
    public HashMap<String, String> getArraySelectedTeamMates()
    {
        return arraySelectedTeamMates;
    }

    /**
     * Replaces the map. Rows already on screen show the new selection only once they are bound
     * again.
     */
    public void setArraySelectedTeamMates(HashMap<String, String> arraySelectedTeamMates)
    {
        this.arraySelectedTeamMates = arraySelectedTeamMates;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_menu_news,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        TeamMateObject objTeamMate=arrayTeamMates.get(position);
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT,
                ConstantMethod.validateString(objTeamMate.getFirst_name()),ConstantMethod.validateString(objTeamMate.getLast_name())));

        Glide.with(mContext)
                .load(ConstantMethod.validateString(objTeamMate.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext,R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // Read on every bind so recycled rows show the right check mark.
        boolean isPresent=arraySelectedTeamMates.containsKey(objTeamMate.getUser_id());
        holder.imageSelect.setVisibility(isPresent?View.VISIBLE:View.GONE);

        /********* Handling item click events **********/

        View.OnClickListener imageCLickListner=new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                navigateProfile.detailViewClicked(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id());
            }
        };

        holder.imageUser.setOnClickListener(imageCLickListner);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                ConstantMethod.animateBounceViewOnClick(mContext,view);
                boolean isPresent=arraySelectedTeamMates.containsKey(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id());
                if(isPresent)
                {
                    // Checked before the removal. Example: 5 mates all selected, and a tap on one
                    // sees size 5 == 5, switches the header to "select all", then drops to 4.
                    if(arraySelectedTeamMates.size()==arrayTeamMates.size()&&fragment instanceof NewsFeedMenuFragment)
                    {
                        ((NewsFeedMenuFragment)fragment).changeSelectHeader(mContext.getString(R.string.NM_SELECT_ALL));
                    }
                    arraySelectedTeamMates.remove(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id());
                }
                else
                {
                    arraySelectedTeamMates.put(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id(),
                            arrayTeamMates.get(holder.getAdapterPosition()).getUser_name());

                    // Checked after the insert. Selecting the last unselected mate makes the map
                    // size equal the row count and switches the header to "unselect all".
                    if(arraySelectedTeamMates.size()==arrayTeamMates.size()&&fragment instanceof NewsFeedMenuFragment)
                    {
                        ((NewsFeedMenuFragment)fragment).changeSelectHeader(mContext.getString(R.string.NM_UNSELECT_ALL));
                    }
                }
                // Membership is read again after the toggle so the check mark matches the map.
                isPresent=arraySelectedTeamMates.containsKey(arrayTeamMates.get(holder.getAdapterPosition()).getUser_id());
                holder.imageSelect.setVisibility(isPresent?View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Guards against a null Realm result.
        if(arrayTeamMates!=null)
            return arrayTeamMates.size();
        else
            return 0;
    }


    /**
     * Viewholder class
     **/

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private final View mView;
        private final ImageView imageUser,imageSelect;
        private final TextView textUserName;

        /**
         * Views are looked up once. The name is white, single-line and marked selected, which a
         * marquee ellipsize needs in order to scroll. The avatar is sized to an imageSize square,
         * and the cast requires its parent to be a RelativeLayout.
         */
        public ViewHolder(View view)
        {
            super(view);
            mView=view;
            imageUser=(ImageView)mView.findViewById(R.id.imageUser);
            imageSelect=(ImageView)mView.findViewById(R.id.imageSelect);
            textUserName=(TextView)mView.findViewById(R.id.textUserName);

            textUserName.setTypeface(fontOpenSansRegular);
            textUserName.setTextColor(Color.WHITE);
            textUserName.setSelected(true);
            textUserName.setSingleLine(true);

            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)imageUser.getLayoutParams();
            layoutParams.width=imageSize;
            layoutParams.height=imageSize;

            imageUser.setLayoutParams(layoutParams);
        }
    }
}
