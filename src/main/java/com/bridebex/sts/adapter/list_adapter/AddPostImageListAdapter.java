/*
 * Shows the photos and videos picked for a post as equal square thumbnails, each with a remove
 * button. Sizes are computed once in the constructor and applied by every ViewHolder. Binding
 * loads a still image for type 1 items and, for any other type, the frame one second into the
 * video with an overlay shown over it. Removing an item deletes it from the same list object the
 * caller passed in, which getImageObjects returns.
 */
package com.bridebex.sts.adapter.list_adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.ws.model.ImageObject;

import java.util.ArrayList;

public class AddPostImageListAdapter extends RecyclerView.Adapter<AddPostImageListAdapter.ViewHolder> {

    private int imageSize = 0;
    private int margin = 0;

    private ArrayList<ImageObject> imageObjects = new ArrayList<>();
    Context mContext;

    public AddPostImageListAdapter(Context context, ArrayList<ImageObject> imageObjects) {
        this.imageObjects = imageObjects;
        this.mContext = context;
        // Thumbnail side is 18% of the device width, e.g. 1080 px wide gives 1080 * 18 / 100 = 194
        // px after integer division.
        imageSize = ConstantMethod.getDeviceWidth(context) * 18 / 100;
        // Top margin is 34% of the remove icon bitmap's height, e.g. a 60 px icon gives 20 px; the
        // cast requires img_remove to resolve to a BitmapDrawable.
        margin = (((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.img_remove)).getBitmap().getHeight() * 34) / 100;
    }

    @Override
    public AddPostImageListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_add_post_image, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ImageObject imageObject = imageObjects.get(position);
        if (imageObject.getType() == 1) {
            Glide.with(mContext).load(imageObject.getPath()).placeholder(R.drawable.folder_placeholder).error(R.drawable.folder_placeholder).into(holder.imageSelected);
            holder.layoutOverLay.setVisibility(View.GONE);
        } else {
            BitmapPool bitmapPool = Glide.get(mContext).getBitmapPool();
            int seconds = 1;
            // The decoder takes the frame time in microseconds, so 1000 * 1000 * 1 picks the frame
            // at one second.
            VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(1000 * 1000 * seconds);
            FileDescriptorBitmapDecoder bitmapDecoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);

            Glide.with(mContext)
                    .load(imageObject.getPath())
                    .asBitmap()
                    .videoDecoder(bitmapDecoder)
                    .into(holder.imageSelected);
            holder.layoutOverLay.setVisibility(View.VISIBLE);
        }
        holder.imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time rather than the bound position, because earlier
                // removals shift rows; NO_POSITION means the row is mid-update or detached, so the
                // tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                imageObjects.remove(holder.getAdapterPosition());
                // Refreshes every row instead of notifying a single removal, which also rebinds
                // every close listener.
                notifyDataSetChanged();
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return imageObjects.size() > 0 ? imageObjects.size() : 0;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the new items to
     * appear.
     */
    public void setImageObjects(ArrayList<ImageObject> imageObjects) {
        this.imageObjects = imageObjects;
    }

    public ArrayList<ImageObject> getImageObjects() {
        return imageObjects;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ImageView imageSelected, imageClose;
        private LinearLayout layoutOverLay;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            imageSelected = (ImageView) mView.findViewById(R.id.imageSelected);
            imageClose = (ImageView) mView.findViewById(R.id.imageClose);
            layoutOverLay = (LinearLayout) mView.findViewById(R.id.layoutOverLay);

            // The casts require imageSelected and layoutOverLay to sit directly inside a
            // FrameLayout; both get the same square size and top margin so the overlay covers the
            // thumbnail exactly.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageSelected.getLayoutParams();
            params.height = imageSize;
            params.width = imageSize;
            params.setMargins(0, margin, 0, 0);
            imageSelected.setLayoutParams(params);

            FrameLayout.LayoutParams params_overlay = (FrameLayout.LayoutParams) layoutOverLay.getLayoutParams();
            params_overlay.height = imageSize;
            params_overlay.width = imageSize;
            params_overlay.setMargins(0, margin, 0, 0);
            layoutOverLay.setLayoutParams(params_overlay);
        }
    }
}
