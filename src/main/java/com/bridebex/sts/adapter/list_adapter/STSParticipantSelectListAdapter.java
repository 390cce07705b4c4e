/*
 * Shows a selectable list of teammates, each row with a name, a circular profile image and an
 * invite toggle button. The adapter keeps the full list it was given and a separate display list;
 * filter rebuilds the display list by first or last name, and rows always bind from it. Selection
 * lives in a map from user id to user name that callers can read or replace. The toggle adds or
 * removes map entries and redraws the button, and when the map size equals the full list size it
 * tells the host activity to change its header text. Tapping the image passes the user id to the
 * context when it implements NavigateToDetail.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.activity.sts.STSSelectParticipantsActivity;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.interfaces.NavigateToDetail;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class STSParticipantSelectListAdapter extends RecyclerView.Adapter<STSParticipantSelectListAdapter.ViewHolder> {
    Context mContext;
    /**
     * Pixel sizes are computed once in the constructor and applied to every row in the ViewHolder
     * constructor.
     */
    private int imageSize = 0;
    private int btnWidth = 0;
    private int colorBlue = 0;
    private Typeface fontOpenSansRegular;
    /**
     * Keys are user ids and values are user names; a row counts as selected only by the presence
     * of its id as a key.
     */
    private HashMap<String, String> arraySelectedParticipant = new HashMap<>();
    private NavigateToDetail navigateProfile;
    /**
     * The full list keeps the caller's reference. It is the source for filtering and the total
     * that the header checks compare against.
     */
    private ArrayList<TeamMateObject> arrayParticipants = new ArrayList<>();
    /**
     * Rows read from this list, which starts as a copy of the full list so that filtering never
     * alters the caller's list.
     */
    private ArrayList<TeamMateObject> arrayDisplayParticipants = new ArrayList<>();


    /**
     * Sizes are percentages of the device width. For example, a width of 1080 gives an image of
     * 1080*12/100 = 129 and a button of 1080*18/100 = 194, with integer division truncating.
     * navigateProfile is set only when the context implements NavigateToDetail.
     */
    public STSParticipantSelectListAdapter(Context context, ArrayList<TeamMateObject> arrayUserList) {
        this.arrayParticipants = arrayUserList;
        arrayDisplayParticipants = new ArrayList<>(arrayUserList);
        mContext = context;
        fontOpenSansRegular = ConstantMethod.setCustomFont(mContext, "OpenSans-Regular.ttf");
        imageSize = (ConstantMethod.getDeviceWidth(context) * 12) / 100;
        btnWidth = (ConstantMethod.getDeviceWidth(context) * 18) / 100;
        colorBlue = ContextCompat.getColor(mContext, R.color.colorAppBlue);
        if (context instanceof NavigateToDetail) {
            navigateProfile = (NavigateToDetail) context;
        }

    }

    public HashMap<String, String> getArraySelectedParticipant() {
        return arraySelectedParticipant;
    }

    /**
     * Only the map reference is swapped, so visible rows show the new selection after they are
     * next bound.
     */
    public void setArraySelectedParticipant(HashMap<String, String> selectamongall) {
        this.arraySelectedParticipant = selectamongall;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_select_participants, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position indexes the display list, not the full list, so it stays correct while a
        // filter is active.
        final TeamMateObject participant = arrayDisplayParticipants.get(position);
        //Add user name
        holder.textUserName.setText(mContext.getString(R.string.NAME_DISPLAY_FORMAT,
                ConstantMethod.validateString(participant.getFirst_name()),
                ConstantMethod.validateString(participant.getLast_name())));

        // Set user profile pic
        Glide.with(mContext)
                .load(ConstantMethod.validateString(participant.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);


        holder.imageUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that has been removed or is not yet laid out has no position. The current
                // adapter position is read at click time instead of the bound position because the
                // holder may have been recycled.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                navigateProfile.detailViewClicked(arrayDisplayParticipants.get(holder.getAdapterPosition()).getUser_id());
            }
        });

        // Selection is recomputed from the map on each bind, so a recycled holder never carries
        // over another row's button state.
        boolean isSelected = arraySelectedParticipant.containsKey(participant.getUser_id());
        setViewAsPerSelection(holder.btnInvitationStatus, isSelected);

        //btn click
        holder.btnInvitationStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Each header check runs while the map is at its full size. On removal the check
                // comes before the remove, so deselecting one of all selected participants
                // switches the header back to invite all.
                boolean isSelected = false;
                // On click animation
                ConstantMethod.animateBounceViewOnClick(mContext, v);
                // Add or remove data from selected array list
                if (arraySelectedParticipant.containsKey(arrayDisplayParticipants.get(holder.getAdapterPosition()).getUser_id())) {
                    /**
                     * Parent class textview header change
                     * */
                    if (arraySelectedParticipant.size() == arrayParticipants.size() && mContext instanceof STSSelectParticipantsActivity) {
                        ((STSSelectParticipantsActivity) mContext).changeSelectHeader(mContext.getString(R.string.SP_INVITE_ALL));
                    }
                    isSelected = false;
                    arraySelectedParticipant.remove(arrayDisplayParticipants.get(holder.getAdapterPosition()).getUser_id());

                } else {
                    // The put comes before the check. For example, with 5 participants and 4
                    // already selected, adding the fifth makes the map size 5, which equals the
                    // list size, so the header switches to unselect all.
                    arraySelectedParticipant.put(arrayDisplayParticipants.get(holder.getAdapterPosition()).getUser_id(), arrayDisplayParticipants.get(holder.getAdapterPosition()).getUser_name());
                    /**
                     * Parent class textview header change
                     * */
                    if (arraySelectedParticipant.size() == arrayParticipants.size() && mContext instanceof STSSelectParticipantsActivity) {
                        ((STSSelectParticipantsActivity) mContext).changeSelectHeader(mContext.getString(R.string.SP_UNSELECT_ALL));
                    }
                    isSelected = true;
                }
                setViewAsPerSelection(holder.btnInvitationStatus, isSelected);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayDisplayParticipants.size();
    }

    /**
     * A selected button shows the invited label in white with a blue border colour. An unselected
     * button shows the invite label in blue, with 0 passed as the border colour.
     */
    private void setViewAsPerSelection(Button btnInvitationStatus, boolean isSelected) {
        btnInvitationStatus.setText(mContext.getString(isSelected ? R.string.SP_INVITED : R.string.SP_INVITE));
        btnInvitationStatus.setTextColor(isSelected ? Color.WHITE : colorBlue);
        int colorBorder = isSelected ? colorBlue : 0;
        ConstantMethod.setBorder(btnInvitationStatus, colorBorder, R.drawable.bg_invite_participant);

    }

    /**
     * Filter team mate from all team mates.
     *
     * @param charText String of searched string to search teammate
     */
    public void filter(CharSequence charText) {
        // An empty query restores every participant in its original order.
        if (charText.length() == 0) {
            arrayDisplayParticipants.clear();
            arrayDisplayParticipants.addAll(arrayParticipants);
            notifyDataSetChanged();
        } else {
            arrayDisplayParticipants.clear();
            for (int i = 0; i < arrayParticipants.size(); i++) {
                // A participant matches when the query appears as a substring of either the
                // lowercased first name or the lowercased last name. The query itself is used as
                // given.
                if (ConstantMethod.validateString(arrayParticipants.get(i).getFirst_name()).toLowerCase(Locale.getDefault()).contains(charText.toString())
                        || ConstantMethod.validateString(arrayParticipants.get(i).getLast_name()).toLowerCase(Locale.getDefault()).contains(charText.toString())) {
                    arrayDisplayParticipants.add(arrayParticipants.get(i));
                }
            }
            // Both branches notify, so an empty result leaves an empty list on screen.
            if (arrayDisplayParticipants.size() > 0) {
                notifyDataSetChanged();
            } else {
                arrayDisplayParticipants.clear();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Each created row view gets the font and fixed sizes once, using the outer fields set in the
     * adapter constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageUser;
        private final TextView textUserName;
        private final Button btnInvitationStatus;

        public ViewHolder(View inflate) {
            super(inflate);
            mView = inflate;
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            textUserName = (TextView) mView.findViewById(R.id.textUserName);
            btnInvitationStatus = (Button) mView.findViewById(R.id.btnInvitationStatus);

            textUserName.setTypeface(fontOpenSansRegular);
            btnInvitationStatus.setTypeface(fontOpenSansRegular);

            // The casts require the image and the button to sit directly inside a RelativeLayout
            // in the row layout.
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageUser.getLayoutParams();
            imageLayoutParams.width = imageSize;
            imageLayoutParams.height = imageSize;
            imageUser.setLayoutParams(imageLayoutParams);

            RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) btnInvitationStatus.getLayoutParams();
            buttonParams.width = btnWidth;
            btnInvitationStatus.setLayoutParams(buttonParams);

        }


    }

}
