/*
 * Shows a list of sport sub-category rows, each with an image, a title and an icon, taken from a
 * list the caller supplies. Tapping a row compares its title with the Schedules, Rankings and
 * Standings enum names and opens the matching screen. The screen gets the sport name read from the
 * static SportsSubCategory.sportsName. Before opening it, the row records an analytics event
 * through the hosting SportsSubCategory activity. The adapter must therefore be built with that
 * activity as its context.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridebex.sts.R;
import com.bridebex.sts.activity.gamescore.Rankings;
import com.bridebex.sts.activity.gamescore.SportsConference;
import com.bridebex.sts.activity.gamescore.SportsSubCategory;
import com.bridebex.sts.activity.gamescore.standingDetails.StandingsConferences;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.EnumConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsSubCategoryAdapter extends RecyclerView.Adapter<SportsSubCategoryAdapter.SportsSubCategoryHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list object itself, so item count
     * and binding read whatever that list holds at the time they run.
     */
    private List<SportsSubCategory.SportsSubcategoryDataFactory> sportsSubcategoryDataFactories = new ArrayList<>();

    /**
     * The context inflates rows and starts activities, and trackEvent also casts it to
     * SportsSubCategory.
     */
    public SportsSubCategoryAdapter(Context context, List<SportsSubCategory.SportsSubcategoryDataFactory> sportsSubcategoryDataFactories) {
        this.context = context;
        this.sportsSubcategoryDataFactories = sportsSubcategoryDataFactories;
    }

    @Override
    public SportsSubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.sports_sub_category_item, parent, false);
        return new SportsSubCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(SportsSubCategoryHolder holder, int position) {

        // getImage and getIcon are used as drawable resource ids, so each data item must hold
        // valid ids.
        holder.categoryImage.setImageResource(sportsSubcategoryDataFactories.get(position).getImage());
        holder.sportsSubCategoryName.setText(sportsSubcategoryDataFactories.get(position).getTitle());
        holder.arrow.setImageResource(sportsSubcategoryDataFactories.get(position).getIcon());
    }

    @Override
    public int getItemCount() {
        return sportsSubcategoryDataFactories.size();
    }

    public class SportsSubCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView categoryImage, arrow;
        private TextView sportsSubCategoryName;
        private RelativeLayout mainView;
        private Typeface fontOpenSansBold, fontOpenSansRegular, fontOpenSansSemiBold;

        /**
         * Loads three fonts for every holder created, but only the semibold one is applied, to the
         * title.
         */
        SportsSubCategoryHolder(View itemView) {
            super(itemView);

            sportsSubCategoryName = (TextView) itemView.findViewById(R.id.text_sports_name);
            arrow = (ImageView) itemView.findViewById(R.id.image_of_arrow);
            categoryImage = (ImageView) itemView.findViewById(R.id.image_of_sports);
            mainView = (RelativeLayout) itemView.findViewById(R.id.relative_main_view);
            fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
            fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
            fontOpenSansSemiBold = ConstantMethod.setCustomFont(context, "OpenSans-Semibold.ttf");
            sportsSubCategoryName.setTypeface(fontOpenSansSemiBold);

            // Only the row's root layout listens, so taps on any child land here.
            mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION while the item is being removed or before layout
            // settles, and indexing the list with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The title is matched case-sensitively against the enum constant name; a title
            // matching none of the three names does nothing on tap.
            if (sportsSubcategoryDataFactories.get(getAdapterPosition()).getTitle().equals(EnumConstants.SportsSubcategory.Schedules.name())) {
                // The event is tracked before the new screen starts, using the same enum name as
                // the category.
                trackEvent(EnumConstants.SportsSubcategory.Schedules.name());
                Intent scoreCardIntent = new Intent(context, SportsConference.class);
                // sportsName is a static field read at tap time, so it carries whatever sport
                // SportsSubCategory last stored.
                scoreCardIntent.putExtra("SPORTS_NAME", SportsSubCategory.sportsName);
                context.startActivity(scoreCardIntent);
            } else if (sportsSubcategoryDataFactories.get(getAdapterPosition()).getTitle().equals(EnumConstants.SportsSubcategory.Rankings.name())) {
                trackEvent(EnumConstants.SportsSubcategory.Rankings.name());
                Intent intent = new Intent(context, Rankings.class);
                intent.putExtra("SPORTS_NAME", SportsSubCategory.sportsName);
                context.startActivity(intent);
            } else if (sportsSubcategoryDataFactories.get(getAdapterPosition()).getTitle().equals(EnumConstants.SportsSubcategory.Standings.name())) {
                trackEvent(EnumConstants.SportsSubcategory.Standings.name());
                Intent scoreCardIntent = new Intent(context, StandingsConferences.class);
                scoreCardIntent.putExtra("SPORTS_NAME", SportsSubCategory.sportsName);
                context.startActivity(scoreCardIntent);
            }
        }

    }

    /**
     * Builds a JSON payload with the category and the sport name and sends it through the
     * activity's tracker. If the context is not a SportsSubCategory, the cast throws.
     */
    private void trackEvent(String category_name) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Category Name", category_name);
            jsonObject.put("Sports Name", SportsSubCategory.sportsName);
            ((SportsSubCategory) context).mixpanel.track("Access Sports Category", jsonObject);
        } catch (JSONException e) {
            // A failure while building the payload is only printed, and no event is sent.
            e.printStackTrace();
        }
    }
}
