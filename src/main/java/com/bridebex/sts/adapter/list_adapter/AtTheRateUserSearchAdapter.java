/*
 * Lists teammates, narrows them by a name query and reports the tapped one as a TaggedUser to an
 * AtTheRateUserSearchResult listener. It keeps two lists: the full list set by updateData and the
 * shown list that the filter replaces. filterOnText starts an Android Filter whose
 * performFiltering runs off the main thread and matches names case-insensitively.
 * getFilteredResults tells the listener on the UI thread whether anything matched, and
 * publishResults then swaps in the matches and refreshes the rows.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.fragment.news.NewsReplyFragment;
import com.bridebex.sts.fragment.sts.STSReplyFragment;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.helper.interfaces.AtTheRateUserSearchResult;
import com.bridebex.sts.ws.model.TaggedUser;
import com.bridebex.sts.ws.model.TeamMateObject;

import java.util.ArrayList;
import java.util.List;

public class AtTheRateUserSearchAdapter extends RecyclerView.Adapter<AtTheRateUserSearchAdapter.AtTheRateUserSearchHolder> implements Filterable {

    private final Context context;
    /**
     * Full, unfiltered list; every search runs against it.
     */
    private List<TeamMateObject> arrayTeamMatesOriginal = new ArrayList<>();
    /**
     * List currently shown; the filter replaces it with the matches.
     */
    private List<TeamMateObject> arrayTeamMates = new ArrayList<>();
    private int width;
    private int profileWidth;
    private RelativeLayout.LayoutParams profileHeightWidth;
    private AtTheRateUserSearchResult atTheRateUserSearchResult;
    /**
     * Last query passed to filterOnText; reset to null when an empty query restores the full list.
     */
    private String currentFilterQuery;

    /**
     * The fragment must implement AtTheRateUserSearchResult and be attached, since getContext
     * supplies the context used for sizing, inflating and image loading.
     */
    public AtTheRateUserSearchAdapter(NewsReplyFragment context) {
        this.context = context.getContext();
        width = ConstantMethod.getDeviceWidth(this.context);
        // Avatar side is 12% of the device width, e.g. 1080 px gives 129 px after integer
        // division.
        profileWidth = width * 12 / 100;
        profileHeightWidth = new RelativeLayout.LayoutParams(profileWidth, profileWidth);
        this.atTheRateUserSearchResult = context;
        updateData(arrayTeamMates);
    }
    public AtTheRateUserSearchAdapter(STSReplyFragment context) {
        this.context = context.getContext();
        width = ConstantMethod.getDeviceWidth(this.context);
        profileWidth = width * 12 / 100;
        profileHeightWidth = new RelativeLayout.LayoutParams(profileWidth, profileWidth);
        this.atTheRateUserSearchResult = context;
        updateData(arrayTeamMates);
    }

    /**
     * The cast requires the context to implement AtTheRateUserSearchResult, and getFilteredResults
     * later casts it to Activity, so this constructor expects an Activity that implements the
     * listener.
     */
    public AtTheRateUserSearchAdapter(Context context) {
        this.context = context;
        width = ConstantMethod.getDeviceWidth(context);
        profileWidth = width * 12 / 100;
        profileHeightWidth = new RelativeLayout.LayoutParams(profileWidth, profileWidth);
        this.atTheRateUserSearchResult = (AtTheRateUserSearchResult) context;
        updateData(arrayTeamMates);
    }

    /**
     * Both fields point at the same list object, so every item shows until a filter replaces the
     * shown list.
     */
    public void updateData(List<TeamMateObject> arrayTeamMates) {
        this.arrayTeamMatesOriginal = arrayTeamMates;
        this.arrayTeamMates = arrayTeamMates;
    }

    @Override
    public AtTheRateUserSearchAdapter.AtTheRateUserSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.at_the_rate_item, parent, false);
        return new AtTheRateUserSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(AtTheRateUserSearchHolder holder, final int position) {
        Glide.with(context)
                .load(ConstantMethod.validateString(arrayTeamMates.get(position).getProfile_pic()))
                .error(ContextCompat.getDrawable(context, R.drawable.placeholder_team))
                .placeholder(R.drawable.placeholder_team)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new CircleTransform(context)})
                .into(holder.profileImage);

        String name = arrayTeamMates.get(position).getFirst_name() + " " + arrayTeamMates.get(position).getLast_name();
        holder.profileName.setText(ConstantMethod.validateString(name));

        holder.mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaggedUser taggedUser = new TaggedUser();
                // user_id is parsed as an integer, so a non-numeric id throws
                // NumberFormatException on tap; the position captured at bind time picks the
                // teammate.
                taggedUser.setUserId(Integer.valueOf(arrayTeamMates.get(position).getUser_id()));
                taggedUser.setUserName(arrayTeamMates.get(position).getUser_name());
                atTheRateUserSearchResult.selectedUser(taggedUser);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as empty.
        return (arrayTeamMates != null && arrayTeamMates.size() > 0) ? arrayTeamMates.size() : 0;
    }

    public class AtTheRateUserSearchHolder extends RecyclerView.ViewHolder {
        private ImageView profileImage;
        private TextView profileName;
        private RelativeLayout mainView;

        private Typeface fontOpenSansRegular = ConstantMethod.setCustomFont(context, "OpenSans-Regular.ttf");
        private Typeface fontOpenSansLight = ConstantMethod.setCustomFont(context, "OpenSans-Light.ttf");
        private Typeface fontSFUITextRegular = ConstantMethod.setCustomFont(context, "SFUIText_Regular.otf");
        private Typeface fontSFUITextSemiBold = ConstantMethod.setCustomFont(context, "SFUIText_Semibold.otf");
        private Typeface fontOpenSansBold = ConstantMethod.setCustomFont(context, "OpenSans-Bold.ttf");
        private Typeface fontExoRegular = ConstantMethod.setCustomFont(context, "Exo-Regular.otf");

        public AtTheRateUserSearchHolder(View itemView) {
            super(itemView);
            profileImage = (ImageView) itemView.findViewById(R.id.image_user);
            profileName = (TextView) itemView.findViewById(R.id.text_name);
            mainView = (RelativeLayout) itemView.findViewById(R.id.relative_main_view);
            profileName.setTypeface(fontOpenSansRegular);

            // Resizes the avatar to the square computed in the constructor; requestLayout makes
            // the new size take effect.
            ViewGroup.LayoutParams params = profileImage.getLayoutParams();
            params.width = profileWidth;
            params.height = profileWidth;
            profileImage.requestLayout();
        }
    }

    public void filterOnText(String name) {
        currentFilterQuery = name;
        // While the full list is empty, the query is replaced with an empty string, which just
        // republishes the full list.
        getFilter().filter(arrayTeamMatesOriginal.size() > 0 ? currentFilterQuery : "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the UI thread after performFiltering; the cast requires the published list
            // to be an ArrayList, including the full list from updateData that an empty query
            // publishes.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                arrayTeamMates = (ArrayList<TeamMateObject>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<TeamMateObject> filteredResults = null;
                if (charSequence.length() == 0) {
                    filteredResults = arrayTeamMatesOriginal;
                    currentFilterQuery = null;
                } else {
                    filteredResults = getFilteredResults(charSequence.toString().toLowerCase());
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;
                return filterResults;
            }
        };
    }

    private ArrayList<TeamMateObject> getFilteredResults(String constraint) {
        ArrayList<TeamMateObject> results = new ArrayList<>();
        for (TeamMateObject item : arrayTeamMatesOriginal) {
           // Keeps an item when the lowercased query appears anywhere in its user name, first name
           // or last name, e.g. "jo" matches last name "Major"; user_name is read without
           // validateString, so it must be non-null.
           if (item.getUser_name().toLowerCase().contains(constraint) ||
                    ConstantMethod.validateString(item.getFirst_name()).toLowerCase().contains(constraint) ||
                    ConstantMethod.validateString(item.getLast_name()).toLowerCase().contains(constraint) || constraint.equals("")) {
                results.add(item);
            }
        }

        // This runs on the filter thread, so the listener is told through runOnUiThread, which
        // needs the context to be an Activity; the call is posted before publishResults updates
        // the shown list.
        if (results.size() == 0) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    atTheRateUserSearchResult.showNouserFoundView();
                }
            });

        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    atTheRateUserSearchResult.shoUserFoundView();
                }
            });
        }
        return results;
    }
}
