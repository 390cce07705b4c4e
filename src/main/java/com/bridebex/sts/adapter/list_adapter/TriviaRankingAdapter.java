/*
 * Shows ranking rows, each with a name, correct and wrong answer counts, an average time and a
 * round profile picture. The adapter owns its list. Callers replace the whole contents with addAll
 * or empty them with clearAll, and both refresh the RecyclerView. onBindViewHolder reads each
 * RankingObject by position and passes every text value through validateString before displaying
 * it.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.ws.model.RankingObject;

import java.util.ArrayList;

public class TriviaRankingAdapter extends RecyclerView.Adapter<TriviaRankingAdapter.ViewHolder> {

    Context mContext;
    String searchedText = "";
    /**
     * Created empty in the constructor and changed only through addAll and clearAll, so
     * getItemCount is 0 until data arrives.
     */
    private ArrayList<RankingObject> arraySearchTeams;
    private Typeface fontOpenSansLight, fontOpenSansMedium;

    public TriviaRankingAdapter(Context mContext) {
        this.mContext = mContext;
        arraySearchTeams = new ArrayList<>();
        fontOpenSansLight = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Light.ttf");
        fontOpenSansMedium = ConstantMethod.setCustomFont(this.mContext, "OpenSans-Semibold.ttf");
    }

    public void setSearchedText(String searchedText) {
        this.searchedText = searchedText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_trivia_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RankingObject object = arraySearchTeams.get(position);
        // The first and last names are joined with a single space, so if both are blank the name
        // field shows just that space.
        holder.tvUserName.setText(ConstantMethod.validateString(object.getFirst_name()) + " " + ConstantMethod.validateString(object.getLast_name()));
        holder.tvCorrect.setText(ConstantMethod.validateString(object.getRight_ans()));
        holder.tvInCorrect.setText(ConstantMethod.validateString(object.getWrong_ans()));
        holder.tvTime.setText(ConstantMethod.validateString(object.getAvgtimetake()));
        // Uses the same Glide chain as the team-mate rows: img_profile as placeholder and on
        // error, disk caching, a 30 ms fade and a circular transform.
        Glide.with(mContext)
                .load(ConstantMethod.validateString(object.getProfile_pic()))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.ivProfile);
    }

    @Override
    public int getItemCount() {
        return arraySearchTeams.size();
    }

    /**
     * Copies the given elements into the adapter's own list after clearing it, so adding or
     * removing items in the caller's list later does not change what is shown.
     * notifyDataSetChanged redraws every row, because no finer change is reported.
     */
    public void addAll(ArrayList<RankingObject> objectRankings) {
        arraySearchTeams.clear();
        arraySearchTeams.addAll(objectRankings);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, leaving zero rows.
     */
    public void clearAll() {
        arraySearchTeams.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView tvUserName;
        private final TextView tvCorrect;
        private final TextView tvInCorrect;
        private final TextView tvTime;
        private final ImageView ivProfile;

        /**
         * Looks up each child view once, so binding only sets values on them.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvUserName = (TextView) mView.findViewById(R.id.tvUserName);
            tvCorrect = (TextView) mView.findViewById(R.id.tvCorrect);
            tvInCorrect = (TextView) mView.findViewById(R.id.tvInCorrect);
            tvTime = (TextView) mView.findViewById(R.id.tvTime);
            ivProfile = (ImageView) mView.findViewById(R.id.ivProfile);
        }
    }
}
