/*
 * Lists the user's queued posts, read from a Realm query result, showing either a loading row or a
 * failed row. Every row shows the logged-in user's avatar, read once from stored preferences in
 * the constructor. A failed row has two actions: cancel deletes the record inside a Realm write
 * transaction, and retry passes the record to the owning fragment through PendingFeedListener. Any
 * other status shows a progress bar and an in-progress message.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.helper.CircleTransform;
import com.bridebex.sts.ws.model.PendingFeedObject;
import com.bridebex.sts.ws.model.UserObject;

import io.realm.Realm;
import io.realm.RealmResults;

public class PendingPostListAdapter extends RecyclerView.Adapter<PendingPostListAdapter.ViewHolder> {

    Context mContext;
    private final Typeface fontOpenSansSemiBold;
    /**
     * Avatar side in pixels, computed as 8% of the device width; for example, 1080 gives 86.
     */
    private int imageSize = 0;
    private PendingFeedListener pendingFeedListener;
    /**
     * Managed Realm results; reading them and deleting from them both use the realm passed to the
     * constructor.
     */
    private RealmResults<PendingFeedObject> arrayPendingFeeds;
    private String imageUrl = "";
    private Realm realm;

    public PendingPostListAdapter(Context context, Fragment objectFragment, RealmResults<PendingFeedObject> arrayPendingFeeds, Realm realm) {
        this.mContext = context;
        this.arrayPendingFeeds = arrayPendingFeeds;
        this.realm = realm;
        fontOpenSansSemiBold = ConstantMethod.setCustomFont(mContext, "OpenSans-Semibold.ttf");
        imageSize = ConstantMethod.getDeviceWidth(context) * 8 / 100;
        // The same avatar URL, taken from the stored user object, is used for every row, since
        // every pending post belongs to the logged-in user.
        imageUrl = ((UserObject) ConstantMethod.getPreferenceObjectJson(context, "k_user_obj", UserObject.class)).getProfile_pic();
        // The listener is set only when the fragment implements PendingFeedListener; otherwise it
        // stays null and retry has no receiver.
        if (objectFragment instanceof PendingFeedListener)
            pendingFeedListener = (PendingFeedListener) objectFragment;
    }

    @Override
    public PendingPostListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_pending_feed, parent, false);
        return new PendingPostListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PendingPostListAdapter.ViewHolder holder, int position) {
        final PendingFeedObject feedObject = arrayPendingFeeds.get(position);

        Glide.with(mContext).load(ConstantMethod.validateString(imageUrl))
                .error(ContextCompat.getDrawable(mContext, R.drawable.img_profile))
                .placeholder(R.drawable.img_profile)
                .crossFade(30)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleTransform(mContext))
                .into(holder.imageUser);

        // A row counts as failed only when post_status equals the FAILED status value; every other
        // status is shown as still posting.
        if (feedObject.getPost_status() == STSConstant.PendingPostStatus.FAILED.getStatus()) {
            holder.progressBarLoading.setVisibility(View.GONE);
            holder.imageRetryCancel.setVisibility(View.VISIBLE);
            holder.imageRetry.setVisibility(View.VISIBLE);
            holder.textLoadText.setText(mContext.getString(R.string.AP_POSTING_FAIL));

            holder.imageRetryCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the click if the row no longer has a valid adapter position.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Realm allows deleteFromRealm only inside a write transaction, so the delete
                    // is wrapped in begin and commit.
                    realm.beginTransaction();
                    // Removes the record at the row's current position from the database, which
                    // also removes it from the query results.
                    arrayPendingFeeds.deleteFromRealm(holder.getAdapterPosition());
                    realm.commitTransaction();
                }
            });

            holder.imageRetry.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                                                         // The record is passed as it is; this adapter does
                                                         // not change its status.
                                                         pendingFeedListener.addNewFeed(arrayPendingFeeds.get(holder.getAdapterPosition()));
                                                     }
                                                 }
            );

        } else {
            // Resets the failed-state views because a recycled holder may have shown a failed post
            // before.
            holder.progressBarLoading.setVisibility(View.VISIBLE);
            holder.imageRetryCancel.setVisibility(View.GONE);
            holder.imageRetry.setVisibility(View.GONE);
            holder.textLoadText.setText(mContext.getString(R.string.AP_POSTING_IN_PROGRESS));
        }
    }

    @Override
    public int getItemCount() {
        // A null result set shows an empty list instead of throwing.
        return arrayPendingFeeds != null ? arrayPendingFeeds.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textLoadText;
        private final ImageView imageUser;
        private final ImageView imageRetryCancel;
        private final ImageView imageRetry;
        private final ProgressBar progressBarLoading;
        private final View mView;

        public ViewHolder(View view) {
            super(view);
            this.mView = view;

            //Find Views
            imageUser = (ImageView) mView.findViewById(R.id.imageUser);
            imageRetryCancel = (ImageView) mView.findViewById(R.id.imageRetryCancel);
            imageRetry = (ImageView) mView.findViewById(R.id.imageRetry);
            textLoadText = (TextView) mView.findViewById(R.id.textLoadText);
            progressBarLoading = (ProgressBar) mView.findViewById(R.id.progressBarLoading);

            textLoadText.setTypeface(fontOpenSansSemiBold);

            // Forces the avatar to an imageSize square, which assumes its parent is a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageUser.getLayoutParams();
            layoutParams.width = imageSize;
            layoutParams.height = imageSize;
            imageUser.setLayoutParams(layoutParams);

            // Tints the spinner drawable app blue only when the progress bar has an indeterminate
            // drawable.
            if (progressBarLoading.getIndeterminateDrawable() != null)
                progressBarLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext,R.color.colorAppBlue), PorterDuff.Mode.SRC_IN);

            // Stretches the progress bar to three times its height.
            progressBarLoading.setScaleY(3f);
        }
    }

    /**
     * Implemented by the owning fragment to receive a failed post the user wants to send again.
     */
    public interface PendingFeedListener {
        void addNewFeed(PendingFeedObject arrayPendingFeeds);
    }
}
