/*
 * Loads the device's photos and videos on a background task once storage access is granted, then
 * shows them in a single RecyclerView. The view switches between a two-column folder list and a
 * three-column thumbnail grid by swapping the adapter and the span count. The loader's result
 * fills allMedia and folders. The selected map, keyed by file path, keeps the order in which items
 * were chosen, and that order becomes the number drawn on each chosen thumbnail. openFolder is
 * non-null only while one folder's images are open, and back uses it to step out to the folder
 * list. onCreate sets up the options, any earlier selection and the views before any media arrive,
 * and nothing is loaded until the permission is granted.
 */
package com.bridebex.sts.activity.newsfeed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridebex.sts.R;
import com.bridebex.sts.helper.interfaces.OnFolderClickListener;
import com.bridebex.sts.helper.interfaces.OnImageClickListener;
import com.bridebex.sts.ws.model.FolderObject;
import com.bridebex.sts.ws.model.ImageObject;
import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Picks photos and videos from the device's media store, either by folder or from one grid of
 * everything, newest first. In single mode the first tap picks; in multi mode up to "limit" items
 * are chosen and confirmed with Done.
 * <p>
 * Extras: "folderMode" (boolean), "mode" ({@link #MODE_SINGLE} or {@link #MODE_MULTIPLE}),
 * "limit" (int), "selectedImages" (ImageObject list already chosen), "folderTitle", "imageTitle",
 * and "addPost": when true (or absent) the choice goes back to the caller as a result under
 * "selectedImages"; when false the choice opens a new post (AddPostActivity), whose result goes
 * straight back to the caller.
 */
public class ImagePickerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Keys for the intent extras; the result intent and the intent for the new post both reuse
     * EXTRA_SELECTED_IMAGES for the chosen list.
     */
    public static final String EXTRA_FOLDER_MODE = "folderMode";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_LIMIT = "limit";
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";
    public static final String EXTRA_FOLDER_TITLE = "folderTitle";
    public static final String EXTRA_IMAGE_TITLE = "imageTitle";
    public static final String EXTRA_ADD_POST = "addPost";

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    /**
     * This is used when no limit extra is passed.
     */
    public static final int DEFAULT_LIMIT = 99;

    // ImageObject types, as the media store's MEDIA_TYPE values.
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 3;

    /**
     * onRequestPermissionsResult reacts only to this request code.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 3101;
    /**
     * The two column counts set the grid's span count and are also the divisors used by cellSize.
     */
    private static final int FOLDER_COLUMNS = 2;
    private static final int IMAGE_COLUMNS = 3;

    private boolean folderMode;
    private int mode;
    private int limit;
    private String folderTitle, imageTitle;
    /**
     * True means the choice is returned with setResult; false means it is handed on to a new post.
     */
    private boolean returnResult;

    private TextView textTitle, textDone, textEmpty;
    private View progress;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;

    private final List<ImageObject> allMedia = new ArrayList<>();
    private final List<FolderObject> folders = new ArrayList<>();
    // Chosen items by path, in the order they were chosen.
    private final LinkedHashMap<String, ImageObject> selected = new LinkedHashMap<>();
    private FolderObject openFolder;
    /**
     * This stays false until the first load finishes, which keeps the empty message hidden while
     * the progress view is showing.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);

        Intent intent = getIntent();
        // Without extras the picker starts in folder mode, allows several items and has a limit of
        // 99.
        folderMode = intent.getBooleanExtra(EXTRA_FOLDER_MODE, true);
        mode = intent.getIntExtra(EXTRA_MODE, MODE_MULTIPLE);
        // A limit of zero or below becomes 1; for example, -5 gives 1.
        limit = Math.max(1, intent.getIntExtra(EXTRA_LIMIT, DEFAULT_LIMIT));
        folderTitle = intent.getStringExtra(EXTRA_FOLDER_TITLE);
        if (folderTitle == null) {
            folderTitle = getString(R.string.media_picker_folder_title);
        }
        imageTitle = intent.getStringExtra(EXTRA_IMAGE_TITLE);
        if (imageTitle == null) {
            imageTitle = getString(R.string.media_picker_image_title);
        }
        // A missing "addPost" extra counts as true, so the choice goes back as a result.
        returnResult = intent.getBooleanExtra(EXTRA_ADD_POST, true);
        ArrayList<ImageObject> origin = intent.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
        // An earlier selection is kept only in multi mode. Entries without a path are dropped, and
        // so is anything past the limit: with a limit of 3 and five entries, the first three are
        // kept. A repeated path replaces the stored object but keeps its first place and does not
        // count twice.
        if (origin != null && mode == MODE_MULTIPLE) {
            for (ImageObject image : origin) {
                if (image != null && image.getPath() != null && selected.size() < limit) {
                    selected.put(image.getPath(), image);
                }
            }
        }

        textTitle = findViewById(R.id.mediaPickerTitle);
        textDone = findViewById(R.id.mediaPickerDone);
        textEmpty = findViewById(R.id.mediaPickerEmpty);
        progress = findViewById(R.id.mediaPickerProgress);
        recyclerView = findViewById(R.id.mediaPickerList);
        findViewById(R.id.mediaPickerBack).setOnClickListener(this);
        textDone.setOnClickListener(this);
        // This first span count only matches the mode; showFolders and showImages set it again
        // later.
        layoutManager = new GridLayoutManager(this, folderMode ? FOLDER_COLUMNS : IMAGE_COLUMNS);
        recyclerView.setLayoutManager(layoutManager);
        textTitle.setText(folderMode ? folderTitle : imageTitle);
        // If an earlier selection was passed in, the Done count is visible from the start.
        updateDone();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        } else {
            // Loading then waits for onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty result array, as when the request is interrupted, is handled like a denial:
            // the picker closes with RESULT_CANCELED.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMedia();
            } else {
                Toast.makeText(this, R.string.media_picker_permission, Toast.LENGTH_LONG).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mediaPickerBack) {
            onBackPressed();
        } else if (id == R.id.mediaPickerDone) {
            if (!selected.isEmpty()) {
                // The chosen items are handed on as a fresh list, in the order they were chosen.
                finishPicking(new ArrayList<>(selected.values()));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Inside a folder, back returns to the folder list.
        if (folderMode && openFolder != null) {
            showFolders();
            return;
        }
        // Leaving from the folder list, or from the plain grid, cancels the pick.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void loadMedia() {
        progress.setVisibility(View.VISIBLE);
        textEmpty.setVisibility(View.GONE);
        // The thread pool runs this load beside other background tasks instead of queuing it on
        // the default serial executor.
        new MediaLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This runs on the main thread, from the loader's onPostExecute.
     */
    private void onMediaLoaded(MediaLoader.Result result) {
        loaded = true;
        progress.setVisibility(View.GONE);
        allMedia.clear();
        allMedia.addAll(result.media);
        folders.clear();
        LinkedHashMap<String, FolderObject> byName = new LinkedHashMap<>();
        // Media and bucket names are parallel lists that share each index. Folders appear in the
        // order of their newest item, and each folder keeps its items newest first. For example,
        // a(Camera), b(Downloads), c(Camera) gives Camera[a, c] and then Downloads[b].
        for (int i = 0; i < result.media.size(); i++) {
            String bucket = result.buckets.get(i);
            FolderObject folder = byName.get(bucket);
            if (folder == null) {
                folder = new FolderObject(bucket);
                byName.put(bucket, folder);
            }
            folder.getImages().add(result.media.get(i));
        }
        folders.addAll(byName.values());
        if (folderMode) {
            showFolders();
        } else {
            showImages(null);
        }
    }

    private void showFolders() {
        // Clearing the open folder means the next back press leaves the picker.
        openFolder = null;
        textTitle.setText(folderTitle);
        layoutManager.setSpanCount(FOLDER_COLUMNS);
        // The folder adapter reads the activity's folders list directly, so it needs no list of
        // its own.
        recyclerView.setAdapter(new FolderAdapter(new OnFolderClickListener() {
            @Override
            public void onFolderClick(FolderObject folderObject) {
                showImages(folderObject);
            }
        }));
        showEmpty(folders.isEmpty());
    }

    private void showImages(FolderObject folder) {
        openFolder = folder;
        // A folder's name becomes the title only in folder mode; the full grid uses imageTitle.
        textTitle.setText(folder != null && folderMode ? folder.getFolderName() : imageTitle);
        layoutManager.setSpanCount(IMAGE_COLUMNS);
        // The click listener looks up items in this same list, so a position in the adapter and in
        // the lookup always name the same item.
        final List<ImageObject> shown = folder != null ? folder.getImages() : allMedia;
        final ImageAdapter adapter = new ImageAdapter(shown);
        adapter.listener = new OnImageClickListener() {
            @Override
            public void onClick(View view, int position) {
                onImageClicked(shown.get(position), adapter);
            }
        };
        recyclerView.setAdapter(adapter);
        showEmpty(shown.isEmpty());
    }

    private void showEmpty(boolean empty) {
        // The empty message is shown only after a load; the list is hidden whenever there is
        // nothing to show.
        textEmpty.setVisibility(loaded && empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void onImageClicked(ImageObject image, ImageAdapter adapter) {
        // Single mode finishes on the first tap and never touches the selected map.
        if (mode == MODE_SINGLE) {
            ArrayList<ImageObject> one = new ArrayList<>();
            one.add(image);
            finishPicking(one);
            return;
        }
        // Tapping a chosen item again removes it. Once the limit is reached, a new item is refused
        // with a plural toast whose count is the limit.
        if (selected.containsKey(image.getPath())) {
            selected.remove(image.getPath());
        } else if (selected.size() >= limit) {
            Toast.makeText(this, getResources().getQuantityString(R.plurals.media_picker_limit, limit, limit), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.put(image.getPath(), image);
        }
        // Every shown number may move when one item leaves the selection.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        if (mode == MODE_MULTIPLE && !selected.isEmpty()) {
            // The Done label shows how many items are chosen.
            textDone.setText(getString(R.string.media_picker_done_count, selected.size()));
            textDone.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the layout.
            textDone.setVisibility(View.INVISIBLE);
        }
    }

    private void finishPicking(ArrayList<ImageObject> images) {
        if (returnResult) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, images);
            setResult(RESULT_OK, data);
        } else {
            // The new post answers the screen that opened the picker.
            Intent post = new Intent(this, AddPostActivity.class);
            post.putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, images);
            // With this flag, whatever result the new post sets goes to the caller of this picker,
            // not to the picker.
            post.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(post);
        }
        // Both paths close the picker; on the hand-off path it closes behind the new post.
        finish();
    }

    /**
     * Returns the item's 1-based place in the choice order, or 0 if it is not chosen. For example,
     * with A, B and C chosen, B gives 2, and after A is removed B gives 1. Each call walks the map
     * from the start.
     */
    private int selectionNumber(String path) {
        int i = 1;
        for (String key : selected.keySet()) {
            if (key.equals(path)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Before the first layout the width can be 0, so the screen width is used instead. Integer
     * division drops the remainder: 1000 px over 3 columns gives 333.
     */
    private int cellSize(int columns) {
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return width / columns;
    }

    /**
     * Minutes are not wrapped into hours: 125000 ms gives "2:05" and 3725000 ms gives "62:05".
     * Locale.US keeps the digits ASCII.
     */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
        private final OnFolderClickListener listener;

        FolderAdapter(OnFolderClickListener listener) {
            this.listener = listener;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView cover;
            final TextView name, count;

            Holder(View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.mediaPickerFolderCover);
                name = itemView.findViewById(R.id.mediaPickerFolderName);
                count = itemView.findViewById(R.id.mediaPickerFolderCount);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            FolderObject folder = folders.get(position);
            // The height is set to one column's share of the width, so each tile is about as tall
            // as it is wide.
            holder.itemView.getLayoutParams().height = cellSize(FOLDER_COLUMNS);
            holder.name.setText(folder.getFolderName());
            holder.count.setText(String.valueOf(folder.getImages().size()));
            // Every folder built in onMediaLoaded holds at least one item, so get(0) always has
            // one: its newest item.
            Glide.with(ImagePickerActivity.this).load(new File(folder.getImages().get(0).getPath()))
                    .centerCrop().placeholder(R.drawable.media_picker_placeholder)
                    .error(R.drawable.media_picker_placeholder).into(holder.cover);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, because the bound position can be stale.
                    // NO_POSITION, which appears while a layout is pending, is ignored.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onFolderClick(folders.get(position));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
        private final List<ImageObject> images;
        /**
         * showImages sets this listener after construction; taps that come while it is null do
         * nothing.
         */
        OnImageClickListener listener;

        ImageAdapter(List<ImageObject> images) {
            this.images = images;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final View mask;
            final TextView check, duration;

            Holder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.mediaPickerThumb);
                mask = itemView.findViewById(R.id.mediaPickerSelectedMask);
                check = itemView.findViewById(R.id.mediaPickerCheck);
                duration = itemView.findViewById(R.id.mediaPickerDuration);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker_image, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            ImageObject image = images.get(position);
            holder.itemView.getLayoutParams().height = cellSize(IMAGE_COLUMNS);
            Glide.with(ImagePickerActivity.this).load(new File(image.getPath()))
                    .centerCrop().placeholder(R.drawable.media_picker_placeholder)
                    .error(R.drawable.media_picker_placeholder).into(holder.thumb);
            // A number above 0 shows both the mask and the badge with that number; 0 hides both.
            int number = selectionNumber(image.getPath());
            holder.mask.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
            holder.check.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
            holder.check.setText(number > 0 ? String.valueOf(number) : "");
            // Only videos show a duration; images were loaded with a duration of 0.
            if (image.getType() == TYPE_VIDEO) {
                holder.duration.setText(formatDuration(image.getDuration()));
                holder.duration.setVisibility(View.VISIBLE);
            } else {
                holder.duration.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        listener.onClick(v, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }

    /**
     * Reads the photos and videos of the external media store, newest first, keeping only rows
     * whose file is there.
     */
    private static class MediaLoader extends AsyncTask<Void, Void, MediaLoader.Result> {

        /**
         * The media list and the bucket list are parallel and share each index.
         */
        static class Result {
            final List<ImageObject> media = new ArrayList<>();
            final List<String> buckets = new ArrayList<>();
        }

        /**
         * A Row keeps each item's folder name and date together so that images and videos can be
         * sorted as one list.
         */
        private static class Row {
            ImageObject image;
            String bucket;
            long dateAdded;
        }

        /**
         * The weak reference stops a running load from keeping a closed activity alive; the
         * resolver is taken up front, on the main thread.
         */
        private final WeakReference<ImagePickerActivity> activityRef;
        private final ContentResolver resolver;

        MediaLoader(ImagePickerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
            this.resolver = activity.getContentResolver();
        }

        @Override
        protected Result doInBackground(Void... voids) {
            // Images are queried first, then videos. The merged list is sorted again by date
            // added, newest first, and because the sort is stable, items with equal dates keep
            // images before videos.
            List<Row> rows = new ArrayList<>();
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, TYPE_IMAGE, rows);
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, TYPE_VIDEO, rows);
            Collections.sort(rows, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    return Long.compare(b.dateAdded, a.dateAdded);
                }
            });
            Result result = new Result();
            for (Row row : rows) {
                result.media.add(row.image);
                result.buckets.add(row.bucket);
            }
            return result;
        }

        private void query(Uri uri, int type, List<Row> rows) {
            // The projection's order matters, because columns are found by index: id, name, file
            // path, folder, date added, and for videos duration.
            String[] projection = type == TYPE_VIDEO
                    ? new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION}
                    : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED};
            Cursor cursor = null;
            try {
                // A null cursor adds no rows, and the other media type is still queried.
                cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                if (cursor == null) {
                    return;
                }
                int idColumn = cursor.getColumnIndex(projection[0]);
                int nameColumn = cursor.getColumnIndex(projection[1]);
                int dataColumn = cursor.getColumnIndex(projection[2]);
                int bucketColumn = cursor.getColumnIndex(projection[3]);
                int dateColumn = cursor.getColumnIndex(projection[4]);
                // Images get -1 here, which gives them a duration of 0.
                int durationColumn = type == TYPE_VIDEO ? cursor.getColumnIndex(projection[5]) : -1;
                // Rows are useless without the file path column, so none are read.
                if (dataColumn < 0) {
                    return;
                }
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    // Rows whose file no longer exists on disk are skipped.
                    if (!file.exists()) {
                        continue;
                    }
                    // Missing columns fall back: the id to 0, the name to the file's name, and the
                    // folder to the parent directory's name, or blank if there is none.
                    long id = idColumn >= 0 ? cursor.getLong(idColumn) : 0;
                    String name = nameColumn >= 0 ? cursor.getString(nameColumn) : null;
                    if (name == null) {
                        name = file.getName();
                    }
                    long duration = durationColumn >= 0 ? cursor.getLong(durationColumn) : 0;
                    Row row = new Row();
                    row.image = new ImageObject(id, name, path, false, type, duration);
                    row.bucket = bucketColumn >= 0 ? cursor.getString(bucketColumn) : null;
                    if (row.bucket == null) {
                        File parent = file.getParentFile();
                        row.bucket = parent != null ? parent.getName() : "";
                    }
                    // DATE_ADDED is in seconds, so the file's lastModified milliseconds are
                    // divided by 1000 to keep the sort in one unit.
                    row.dateAdded = dateColumn >= 0 ? cursor.getLong(dateColumn) : file.lastModified() / 1000;
                    rows.add(row);
                }
            } catch (RuntimeException e) {
                // An unreadable store shows as an empty one.
                android.util.Log.w("ImagePickerActivity", "Media store query failed for " + uri, e);
            } finally {
                // The cursor is closed on every path, including the early returns and the caught
                // exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            ImagePickerActivity activity = activityRef.get();
            // The result is dropped if the activity is gone or already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.onMediaLoaded(result);
            }
        }
    }
}
