/*
 * Shows a list of player attributes, each row an icon, an attribute name and its value taken from
 * a PlayerAttributesModel. The list is replaced as a whole through updateData, and getItemCount
 * and onBindViewHolder read it directly.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.sports_radar.player_details.PlayerAttributesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter shows player attributes with an icon, name and value.
 */

public class GamePlayerDetailsAdapter extends RecyclerView.Adapter<GamePlayerDetailsAdapter.SportsSubCategoryHolder> {

    /**
     * Starts empty, so no rows appear until updateData is called.
     */
    private List<PlayerAttributesModel> playerDetailList = new ArrayList<>();
    private Context context;

    //constructor of class.
    public GamePlayerDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SportsSubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.game_player_details_item, parent, false);
        return new SportsSubCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsSubCategoryHolder holder, int position) {
        // getIcon is used as a drawable resource id, so each model must hold a valid one.
        holder.categoryImage.setImageResource(playerDetailList.get(position).getIcon());
        holder.playerAttributeName.setText(playerDetailList.get(position).getAttributeName());
        holder.playerAttributeValue.setText(playerDetailList.get(position).getAttributeValue());
    }

    @Override
    public int getItemCount() {
        return playerDetailList.size();
    }

    // method for update data.
    public void updateData(List<PlayerAttributesModel> playerDetailList) {
        // Keeps the caller's list itself rather than a copy; getItemCount and binding read from it
        // directly.
        this.playerDetailList = playerDetailList;
    }

    /**
     * InnerClass used to handle recycler view item.
     */
    public class SportsSubCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView playerAttributeName, playerAttributeValue;
        private ImageView categoryImage;
        private LinearLayout mainView;

        private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;

        /**
         * Inner class so it can load fonts through the adapter's context. The ids looked up must
         * exist in game_player_details_item, or the setTypeface calls below throw on a null view.
         */
        SportsSubCategoryHolder(View view) {
            super(view);

            playerAttributeName = (TextView) view.findViewById(R.id.text_player_att_name);
            playerAttributeValue = (TextView) view.findViewById(R.id.text_player_att_value);
            categoryImage = (ImageView) view.findViewById(R.id.image_of_sports);
            mainView = (LinearLayout) view.findViewById(R.id.relative_main_view);

            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");

            playerAttributeName.setTypeface(fontOpenSansSemiBold);
            playerAttributeValue.setTypeface(fontOpenSansSemiBold);
            mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
