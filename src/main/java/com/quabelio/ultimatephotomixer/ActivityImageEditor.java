/*
 * Puts a picture under an editable text and renders both into a PNG. onCreate picks the picture
 * source, captures the text's layout colours and lists the font assets, then builds the font and
 * colour lists from the same arrays that onMethodCallback and oncolorCallback index, so a reported
 * position reads the entry the list was built from. The add-text entry opens the quotes screen
 * with REQUEST_QUOTES, and onActivityResult writes the returned quote into tvText. Done renders
 * rlmainscreen through saveView, which Activitypipimage also uses, and leaves the file in the
 * shared Constant instance before the output screen starts.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabelio.ultimatephotomixer.util.Constant;
import com.quabelio.ultimatephotomixer.view.CustomTextView;
import com.quabelio.ultimatephotomixer.view.ShapedDraweeView;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture handed on by the blend screens with a text on it. The font and colour lists
 * restyle the text, the quotes screens fill it, and done saves the picture for the output screen.
 */
public class ActivityImageEditor extends AppCompatActivity
        implements HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback {

    /**
     * Request code for the quotes screen; onActivityResult accepts only results tagged with it, so
     * other results never change the text.
     */
    private static final int REQUEST_QUOTES = 1;

    BlurringView blurring_view;
    CardView cardScreen;
    CardView Cardbw;
    ImageView imgBg;
    /**
     * The text drawn over the picture; fonts, colours and quotes all change this one view.
     */
    CustomTextView tvText;
    ImageView imgdone;
    LinearLayout llbackground;
    LinearLayout llTextColor;
    LinearLayout llTextstyle;
    LinearLayout llTextalign;
    LinearLayout llTextshadow;
    LinearLayout textfullscreen;
    LinearLayout lltexteditor;
    TextView tvShape;
    ImageView imgSticker;
    LinearLayout llTextshape;
    LinearLayout llTextbackground;
    LinearLayout llblackwhite;
    LinearLayout llsticker;
    LinearLayout llemoji;
    LinearLayout llFilter;
    LinearLayout llstickerlayer;
    LinearLayout llCahngeText;
    LinearLayout llborder;
    LinearLayout lltextureshader;
    LinearLayout llAddText;
    LinearLayout llback;
    LinearLayout llframe;
    LinearLayout llframelist;
    LinearLayout llpatternlist;
    LinearLayout Llcolor;
    LinearLayout llremovetext;
    ImageView imgblackleft;
    ImageView imgblackright;
    ImageView imgnon;
    ImageView imgblackbottom;
    ImageView imgblacktop;
    ShapedDraweeView imgaddb;
    ShapedDraweeView imgaddl;
    ShapedDraweeView imgaddt;
    ShapedDraweeView imgaddr;
    ShapedDraweeView imgadd;
    ImageView imgBgblur;
    /**
     * The container that done renders: everything it draws, picture and text included, ends up in
     * the saved PNG.
     */
    RelativeLayout rlmainscreen;
    HorizontalScrollView scrollView;
    LinearLayout txtscrollView;
    RecyclerView RvFontlist;
    RecyclerView Rvshapelist;
    RecyclerView Rvstickerlist;
    RecyclerView Rvthumbnails;
    RecyclerView Rvsticker_list;
    RecyclerView rltextstkr;
    LinearLayout Rvbg_list;
    RecyclerView rvbg;
    RecyclerView RvFramlist;
    RecyclerView RvPatternlist;
    RelativeLayout Rltextview;
    CardView Cardtext;
    AutoCompleteTextView edttext;
    StickerView stickerView;
    RecyclerView Rvcolorlist;
    SeekBar seekBarColorPicker;
    DottedSeekbar seekBarshadowcolor;
    SeekBar borderSeekbar;
    SeekBar sbOpacitybar;
    SeekBar seekbartextsize;
    SeekBar seekbartextpadding;
    SeekBar seekbartextspace;
    ImageView imgtextdone;
    ImageView imgtemp;
    ImageView imgdown;

    /**
     * Font assets offered in the font list, and the colours of the colour list; entry 0 stands
     * for no colour, which gives the text back its colour from the layout.
     */
    String[] fonts;
    int[] colors = new int[]{Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.MAGENTA};
    /**
     * The layout's colours kept as a whole ColorStateList, so restoring them brings back any
     * per-state colours and not just one value.
     */
    ColorStateList textColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        ButterKnife.bind(this);

        // The saved file comes first, then the blend screen's snapshot, then the content Uri.
        String path = getIntent().getStringExtra("ImagePathd");
        String uri = getIntent().getStringExtra("imageUri");
        // Glide loads asynchronously, so imgBg may be filled after onCreate returns; with none of
        // the three sources it keeps what the layout sets.
        if (path != null) {
            Glide.with(this).load(new File(path)).into(imgBg);
        } else if (Constant.scaledBitmap != null) {
            imgBg.setImageBitmap(Constant.scaledBitmap);
        } else if (uri != null) {
            Glide.with(this).load(Uri.parse(uri)).into(imgBg);
        }

        // Read before any palette colour is applied; taken later, entry 0 would restore a colour
        // the palette had set.
        textColors = tvText.getTextColors();
        try {
            // list gives bare names inside the folder, e.g. a.ttf, and an unreadable folder leaves
            // an empty array so both lists still build.
            fonts = getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
        for (int i = 0; i < fonts.length; i++) {
            // Prefixing turns each name into the asset path createFromAsset needs: a.ttf becomes
            // fonts/a.ttf.
            fonts[i] = "fonts/" + fonts[i];
        }
        RvFontlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvFontlist.setAdapter(new HorizontalRecyclerAdapter(this, fonts));
        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(this, colors));

        llAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ActivityImageEditor.this, ActivityLifofCategory.class), REQUEST_QUOTES);
            }
        });
        imgdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The file is stored before startActivity so it is in place when the output
                    // screen starts; a failed write leaves the previous file there and shows a
                    // toast instead.
                    Constant.getInstance().file = saveView(rlmainscreen);
                    startActivity(new Intent(ActivityImageEditor.this, ActivityOutput.class));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes what the view shows as a PNG into the app's folder under the external storage root.
     */
    static File saveView(View view) throws IOException {
        // Sized from the view's laid-out size, so the view must already be measured; a zero width
        // or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and all its children as they currently look, at view size rather
        // than screen size.
        view.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory(), Constant.app_name);
        // If the folder can't be made, opening the stream below throws an IOException, which the
        // callers turn into a toast.
        dir.mkdirs();
        // The millisecond time makes each save a new file rather than overwriting the last one.
        File file = new File(dir, Constant.savename + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect; finally closes the stream
            // even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    @Override
    public void onMethodCallback(int position) {
        // position indexes the same fonts array the font adapter got, so entry 2 loads fonts[2]; a
        // new Typeface is created from the asset on every tap.
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), fonts[position]));
    }

    @Override
    public void oncolorCallback(int position) {
        // Entry 0 is Color.TRANSPARENT in the array but restores textColors instead; any other
        // entry sets its single colour, e.g. 3 gives red.
        if (position == 0) {
            tvText.setTextColor(textColors);
        } else {
            tvText.setTextColor(colors[position]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_QUOTES && resultCode == RESULT_OK && data != null) {
            tvText.setText(data.getStringExtra("quotes"));
        }
    }

    void callonback() {
        onBackPressed();
    }
}
