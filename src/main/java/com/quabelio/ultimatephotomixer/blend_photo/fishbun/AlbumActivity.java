/*
 * Runs the album picker. onCreate reads every option from the intent extras
 * FishBunCreator.startAlbum wrote, then loads the image list once storage permission is held,
 * asking for it first if needed. images holds content URIs of MediaStore images, newest first;
 * selected holds the picks in tap order. The grid draws both and numbers each pick by its position
 * in selected. Taps go through toggle, which enforces the maximum and may finish early; done
 * enforces the minimum and returns a copy of selected. The static imageAdapter is shared across
 * instances and loads every thumbnail.
 */
package com.quabelio.ultimatephotomixer.blend_photo.fishbun;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.fishbun.adapter.image.impl.GlideAdapter;

import java.util.ArrayList;

/**
 * A grid of the device's images, newest first. The user picks up to the max count; Done returns
 * RESULT_OK with the picked URIs under FishBun.INTENT_PATH. Options come from FishBunCreator.
 */
public class AlbumActivity extends AppCompatActivity {
    /**
     * Extra keys shared with FishBunCreator.startAlbum. A key missing from the intent falls back
     * to the defaults read in onCreate and setUpBars.
     */
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_MIN_COUNT = "min_count";
    static final String EXTRA_SPAN_COUNT = "span_count";
    static final String EXTRA_BAR_COLOR = "bar_color";
    static final String EXTRA_STATUS_BAR_COLOR = "status_bar_color";
    static final String EXTRA_STATUS_BAR_LIGHT = "status_bar_light";
    static final String EXTRA_TITLE_COLOR = "title_color";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_ALL_VIEW_TITLE = "all_view_title";
    static final String EXTRA_LIMIT_TEXT = "limit_text";
    static final String EXTRA_NOTHING_TEXT = "nothing_text";
    static final String EXTRA_AUTO_CLOSE = "auto_close";
    private static final int REQUEST_PERMISSION = 28;
    private static final int MENU_DONE = 1;

    /** Set by FishBunCreator.startAlbum. */
    static GlideAdapter imageAdapter;

    /**
     * Filled only by loadImages. The grid's positions index straight into this list.
     */
    final ArrayList<Uri> images = new ArrayList<>();
    /**
     * Kept in the order of picking. Each tile's badge shows its index here plus one.
     */
    final ArrayList<Uri> selected = new ArrayList<>();
    private final ImageGridAdapter gridAdapter = new ImageGridAdapter();
    private int maxCount;
    private int minCount;
    private boolean autoClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        Intent intent = getIntent();
        // Both default to 1 when the activity is started without FishBunCreator, so a single pick
        // both fills the limit and meets the minimum.
        maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 1);
        minCount = intent.getIntExtra(EXTRA_MIN_COUNT, 1);
        autoClose = intent.getBooleanExtra(EXTRA_AUTO_CLOSE, false);
        // Falls back to a fresh GlideAdapter when no creator set one, because onBindViewHolder
        // calls it without a null check.
        if (imageAdapter == null) {
            imageAdapter = new GlideAdapter();
        }
        setUpBars(intent);
        RecyclerView recyclerView = findViewById(R.id.rvAlbum);
        recyclerView.setLayoutManager(new GridLayoutManager(this, intent.getIntExtra(EXTRA_SPAN_COUNT, 4)));
        recyclerView.setAdapter(gridAdapter);
        // If permission is already held, the list loads now. Otherwise it stays empty until
        // onRequestPermissionsResult either loads it or finishes the activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    private void setUpBars(Intent intent) {
        // The same colour is applied to both the title and the subtitle.
        int titleColor = intent.getIntExtra(EXTRA_TITLE_COLOR, ContextCompat.getColor(this, R.color.white));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(intent.getIntExtra(EXTRA_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary))));
            actionBar.setTitle(coloured(intent.getStringExtra(EXTRA_TITLE), titleColor));
            actionBar.setSubtitle(coloured(intent.getStringExtra(EXTRA_ALL_VIEW_TITLE), titleColor));
        }
        getWindow().setStatusBarColor(intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimaryDark)));
        // The light status bar flag exists only from API 23, hence the version check. On older
        // devices the option has no effect.
        if (intent.getBooleanExtra(EXTRA_STATUS_BAR_LIGHT, false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Colours the whole string. A null input stays null, so the bar shows no title or subtitle.
     */
    private static CharSequence coloured(String text, int color) {
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        return spannable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // An empty grantResults happens when the prompt is interrupted. Both that and a denial
        // finish without setResult, so the caller sees RESULT_CANCELED.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            finish();
        }
    }

    void loadImages() {
        // Clearing first makes a repeated call rebuild the list instead of appending duplicates.
        images.clear();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only _ID is queried, and each URI is built by appending that id to the collection URI. A
        // null cursor leaves the list empty, and try-with-resources closes the cursor. The query
        // runs on the main thread, since both callers are lifecycle callbacks.
        try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping a picked image removes it; tapping any other image adds it unless maxCount is
     * reached. Removing a pick shifts the numbers of later picks down by one, which is why the
     * whole grid is refreshed. Example with maxCount 3 and autoClose: the third add calls done,
     * which can finish the picker at once.
     */
    void toggle(Uri uri) {
        if (!selected.remove(uri)) {
            // Using >= rather than == also blocks every add when maxCount is 0 or negative.
            if (selected.size() >= maxCount) {
                Toast.makeText(this, getIntent().getStringExtra(EXTRA_LIMIT_TEXT), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(uri);
            if (autoClose && selected.size() == maxCount) {
                done();
                return;
            }
        }
        gridAdapter.notifyDataSetChanged();
    }

    void done() {
        // Example: with minCount 1 and nothing picked, the nothing-selected text is shown and the
        // picker stays open.
        if (selected.size() < minCount) {
            Toast.makeText(this, getIntent().getStringExtra(EXTRA_NOTHING_TEXT), Toast.LENGTH_SHORT).show();
            return;
        }
        // A copy of selected is what travels in the result intent.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, new ArrayList<>(selected)));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item always sits in the action bar. Its id routes taps to done in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, MENU_DONE, Menu.NONE, R.string.done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            done();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Uri uri = images.get(position);
            holder.uri = uri;
            imageAdapter.loadImage(holder.image, uri);
            // An index of -1 means the image is not picked: the badge is hidden and the image is
            // fully opaque. Otherwise the badge shows index + 1 and the image dims to 0.6.
            // Example: the second pick shows 2.
            int index = selected.indexOf(uri);
            holder.count.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            holder.count.setText(String.valueOf(index + 1));
            holder.image.setAlpha(index < 0 ? 1f : 0.6f);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView count;
            Uri uri;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.ivAlbumImage);
                count = view.findViewById(R.id.tvAlbumCount);
                // The listener is set once per holder and reads uri at click time. A recycled
                // holder therefore toggles whatever URI it was bound to last.
                view.setOnClickListener(v -> toggle(uri));
            }
        }
    }
}
