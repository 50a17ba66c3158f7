/*
 * Runs the photo-blend editor. The user stacks picked and cropped photos over a frame image as
 * movable layers, fades them with two seek bars, masks them with shapes and saves the whole
 * preview. Picks from EasyImage or FishBun go through uCrop. A crop then reaches
 * loadFrameImageNoCache when pickingFrame is set, or otherwise loadCroppedImage and addBlendImage,
 * which builds a three-view layer and points the Global image views at it. Seek bars, shape
 * adapters and delete dialogs then act on whatever layer those Global fields hold. Category
 * backgrounds go from BackgroundCatalogue into allBackgrounds and are shown fifteen at a time.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker.ChooserType;
import com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker.DefaultCallback;
import com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker.EasyImage;
import com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker.MediaFile;
import com.quabelio.ultimatephotomixer.blend_photo.easyphotopicker.MediaSource;
import com.quabelio.ultimatephotomixer.blend_photo.fishbun.FishBun;
import com.quabelio.ultimatephotomixer.blend_photo.fishbun.FishBunCreator;
import com.quabelio.ultimatephotomixer.blend_photo.fishbun.adapter.image.impl.GlideAdapter;
import com.quabelio.ultimatephotomixer.blend_photo.model.BlendBackModel;
import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryBackground;
import com.quabelio.ultimatephotomixer.blend_photo.seek_bar_compat.SeekBarCompat;
import com.quabelio.ultimatephotomixer.blend_photo.transformation.MaskTransformation;
import com.quabelio.ultimatephotomixer.newmaltitouch.MultiTouchListener1;
import com.quabelio.ultimatephotomixer.util.Constant;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own listener for both seek bars and for every panel button wired in
 * initViews, so onProgressChanged and onClick each branch on the view id. The inner adapters and
 * listeners read and write its fields directly. Much of the editing state lives in the static
 * fields below and in Global, and layers, adapters, seek bars and the save step all share it. That
 * sharing is why most methods first check that a Global view or bitmap is present before touching
 * it.
 */
public class Activity_Photo_Blend extends BaseActivity
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    // ── Constants ──────────────────────────────────────────────────────────────
    private static final int PREVIEW_SIZE = 1000;
    /**
     * Number of backgrounds loadMoreBackgrounds copies per call. For a category of 40 backgrounds,
     * calls at offsets 0, 15 and 30 add items 0–14, 15–29 and 30–39, the last batch cut short at
     * the list's end. The call at offset 40 finds nothing left, clears hasMoreItems and shows the
     * no-more-items toast.
     */
    private static final int LOAD_BATCH = 15;
    // ── Static ─────────────────────────────────────────────────────────────────
    public static Activity_Photo_Blend instance;
    /**
     * Holds one entry per layer added by addBlendImage, recording the layer's width and height
     * after resizing to the screen. The layer's hidden imageView is tagged with that entry's
     * index. initViews replaces the list with an empty one, so a recreated activity starts with no
     * recorded layers.
     */
    public static ArrayList<WidthHeightModel> widthHeights;
    /**
     * Static so that OpacityTask and other code can reach the seek bars through the class. Both
     * are assigned in initViews and report to this activity's OnSeekBarChangeListener methods,
     * which tell them apart by id.
     */
    public static SeekBarCompat borderSeekbar;
    public static SeekBarCompat opacitySeekbar = null;
    /**
     * Both start at zero. applyShape masks a layer only while the two are equal, and OpacityTask
     * passes them to CompressImage.compress as its last two arguments.
     */
    public static int targetWidth = 0;
    public static int targetHeight = 0;
    /**
     * Created by setupOnlineAdapter when the first batch of a category is loaded.
     * PageScrollListener uses its item count as the offset of the next batch, so the count must
     * always equal the number of backgrounds already copied.
     */
    public OnlineAdapter onlineAdapter;
    /**
     * Holds copies of the chosen grid items whose ids are categoryPrefix followed by the item id.
     * The same item picked in two categories therefore gives two distinct entries.
     * applySelectedBackgrounds saves them and resetSelection empties the list.
     */
    public ArrayList<BlendBackModel> selectedBackgrounds = new ArrayList<>();

    // ── Views – frame & preview ────────────────────────────────────────────────
    private ImageView frameImage;
    /**
     * The done buttons appear when the first background is picked in multi-select mode and are
     * hidden again by resetSelection.
     */
    public ImageView imgdoneframe, imgdonecategory;
    public RelativeLayout llcategory, llnewframe, llfavframe;
    public ProgressBar progressbar;
    /**
     * Size handed to CompressImage.compress for the visible layer view. addBlendImage and
     * refreshShapePreview set it to a sixth of the layer's shorter side. OpacityTask sets it to
     * the opacity seek value, using 1 when the value is zero. The same number is written into
     * imageView2's content description.
     */
    public int compressSize;
    /**
     * While true, grid taps toggle selection instead of choosing one background, and the favourite
     * icons are hidden. Closing the category panel then applies the selection or asks for
     * confirmation. resetSelection sets it back to false.
     */
    public boolean multiSelectMode = false;
    public GridLayoutManager gridLayoutManager;
    /**
     * The grid or favourite item tapped last outside multi-select mode.
     */
    public BlendBackModel selectedBackground;
    // ── Layout containers ──────────────────────────────────────────────────────
    RelativeLayout circle_button_layout,
            triangle_button_layout,
            polygon_button_layout,
            rectangle_button_layout,
            diagonal_button_layout;

    RecyclerView circle_button_recycler_view;
    RecyclerView triangle_button_recycler_view;
    RecyclerView rectangle_button_recycler_view;
    RecyclerView diagonal_button_recycler_view;
    RecyclerView polygon_button_recycler_view;
    /**
     * Tapping shapeshowimage opens the shape-delete dialog. setDeleteAndShapePreview fills both
     * preview images.
     */
    public ImageView shapeshowimage, imgimagedelete;
    /**
     * The task started by the last opacity change. A newer change cancels it if it is still
     * running, so at most one result is being computed for the latest value.
     */
    OpacityTask opacityTask;
    ImageView back, done;
    private InterstitialAd mInterstitialAd1;
    /**
     * Used as the context for the thumbnail strip and its CategoryAdapter.
     */
    private Activity activity = this;
    // ── Background thumbnails (asset paths) ────────────────────────────────────
    public String[] categoryThumbs = {"bg/bg1.webp", "bg/bg1.webp", "bg/bg2.webp", "bg/bg3.webp", "bg/bg4.webp", "bg/bg5.webp",
            "bg/bg6.webp", "bg/bg7.webp", "bg/bg8.webp", "bg/bg9.webp", "bg/bg10.webp", "bg/bg11.webp", "bg/bg12.webp",
            "bg/bg13.webp", "bg/bg14.webp", "bg/bg15.webp", "bg/bg16.webp", "bg/bg17.webp", "bg/bg18.webp",
            "bg/bg19.webp", "bg/bg20.webp"};
    // ── Category / background loading ──────────────────────────────────────────
    private boolean fromCategory = false;
    /**
     * Every background of the opened category, as read from BackgroundCatalogue.
     * displayedBackgrounds holds the part of it shown so far, always a prefix of this list.
     */
    public ArrayList<BlendBackModel> allBackgrounds;
    /**
     * The same list object that OnlineAdapter keeps as its items. Adding here and then notifying
     * shows new rows, and clearing either one clears both.
     */
    private ArrayList<BlendBackModel> displayedBackgrounds = new ArrayList<>();
    public ArrayList<CategoryBackground> categoryBackgrounds = new ArrayList<>();
    /**
     * Read only once, the first time the category panel opens, together with each category's
     * new-items flag.
     */
    public ArrayList<CategoryBackground> categories;
    private CategoryBackgroundAdapter categoryBackgroundAdapter;
    private FavAdapter favAdapter;
    /**
     * The catname of the open category. It is prepended to item ids for favourite lookups,
     * selection ids and the unlock keys that getItemViewType checks, so changing it changes which
     * stored keys every grid row reads.
     */
    public String categoryPrefix = "";
    /**
     * Decides where a finished crop goes. When true, the crop becomes the frame through
     * loadFrameImageNoCache; when false, it becomes a new layer. The gallery tile in the thumbnail
     * strip sets it to true and the add-image tab sets it to false.
     */
    public boolean pickingFrame = false;
    /**
     * Tracks the size of selectedBackgrounds in multi-select mode. onItemSelected refuses new
     * picks once it equals maxSelection and resetSelection sets it back to zero.
     */
    public int selectedCount = 0;
    public int maxSelection;
    /**
     * Together these gate paging: the scroll listener loads only while no batch is in progress and
     * the end has not been reached. Opening a category resets both.
     */
    public boolean loadingMore = false;
    public boolean hasMoreItems = true;
    private boolean stateFlag = false;
    /**
     * Maps each category id to the item count recorded when that category was last opened. A
     * larger current count puts a dot on the category's row.
     */
    private SharedPreferences countPrefs;
    private ProgressDialog progressDialog;
    // ── Bottom panels ──────────────────────────────────────────────────────────
    private LinearLayout seekbarDisplay;
    private RelativeLayout rl_backgroundoption, rlshapedelete, llshapeview;
    private RelativeLayout button_menu_layout;
    private LinearLayout llblendimage, llbackground, lladdimage, llshape;
    LinearLayout shapelist;
    private RelativeLayout relSave, llTop;
    private LinearLayout rlbottom;
    private ProgressBar progressbarReload, progressbarloaddata, progressbarloaddata_category;
    private ProgressBar progressbarshape;
    private ImageView ivblend, ivopacity, ivbackground, ivaddimage, ivshape;
    private TextView txt_blend, txt_background, txt_addimage, txt_shape;
    private ViewPager shapepager;
    private RecyclerView rvControl, onlinemRecycleview, onlinemRecycleview_category;
    private RecyclerView favRecycleview;
    public TextView txtcatname;
    private TextView txtfavnameMessage;
    // ── Shape bar ──────────────────────────────────────────────────────────────
    private List<DataCircleButton> data;
    private List<DataCircleButton> diagonaldata;
    private List<DataCircleButton> rectangledata;
    private List<DataCircleButton> tertriangledata;
    private List<DataCircleButton> polygondata;
    CircleButtonRecyclerAdapter horizontalAdapter;
    TriangleButtonRecyclerAdapter horizontalAdaptertriangle;
    RectangleButtonRecyclerAdapter horizontalAdapterrectangle;
    DiagonalButtonRecyclerAdapter horizontalAdapterdiagonal;
    PolygonButtonRecyclerAdapter horizontalAdapterpolygon;
    // ── Misc ───────────────────────────────────────────────────────────────────
    public int clickedPosition = 0;
    private int screenWidth, screenHeight;
    private EasyImage easyImage;

    /**
     * Every layer container gets this id, so several views share it. saveBlend only needs
     * findViewById to find any one of them to know that a layer exists.
     */
    private int saveLayoutId = 1;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch of the opacity bar. Only user
     * drags, not progress set from code, therefore start an OpacityTask.
     */
    private boolean opacityTracking = false;
    /**
     * A PageScrollListener, attached to the online grid once in initViews.
     */
    private RecyclerView.OnScrollListener scrollListener = new PageScrollListener();

    private boolean resetNeeded = true;
    /**
     * Turned off by updateBubbleState once a full selection has been reached.
     */
    private boolean showBubble = true;
    // Parameters of the synthetic ACTION_UP event sent to a layer after it changes
    long downTime = SystemClock.uptimeMillis();
    long eventTime = SystemClock.uptimeMillis() + 100;
    float touchX = 0, touchY = 0;
    int metaState = 0;

    // ── Lifecycle ──────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initViews, because every findViewById call there
        // reads views from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blend);
        instance = this;

        initViews();

        // The first-time bubble is requested only while the IsBubbleOnce preference is false.
        if (!SecurePreferences.getBoolean(getApplicationContext(), "IsBubbleOnce")) {
            showFirstTimeBubble();
        }

        // Picks one image at a time from the camera or the gallery without copying it into the
        // public gallery. EasyImage reports through the PickerCallback that onActivityResult
        // passes in, and that callback sends the file on to uCrop.
        easyImage = new EasyImage.Builder(this)
                .setChooserTitle("Pick media")
                .setCopyImagesToPublicGalleryFolder(false)
                .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                .setFolderName("BlendImageSelect")
                .allowMultiple(false)
                .build();

        // Shape bar lists
        circle_button_layout = findViewById(R.id.circle_button_layout);
        triangle_button_layout = findViewById(R.id.triangle_button_layout);
        polygon_button_layout = findViewById(R.id.polygon_button_layout);
        rectangle_button_layout = findViewById(R.id.rectangle_button_layout);
        diagonal_button_layout = findViewById(R.id.diagonal_button_layout);
        // Five shape bars, each a horizontal list with its own adapter over a fixed drawable list.
        // mainMenuButtons shows one bar at a time, and a tap in any bar ends in applyShape with
        // the tapped position.
        circle_button_recycler_view = findViewById(R.id.circle_button_recycler_view);
        data = fill_with_data();
        horizontalAdapter = new CircleButtonRecyclerAdapter(data, getApplication());
        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(Activity_Photo_Blend.this, LinearLayoutManager.HORIZONTAL, false);
        circle_button_recycler_view.setLayoutManager(horizontalLayoutManager1);
        circle_button_recycler_view.setAdapter(horizontalAdapter);

        triangle_button_recycler_view = findViewById(R.id.triangle_button_recycler_view);
        tertriangledata = fill_with_datahorizontal();
        horizontalAdaptertriangle = new TriangleButtonRecyclerAdapter(tertriangledata, getApplication());
        LinearLayoutManager horizontalLayoutManager2 = new LinearLayoutManager(Activity_Photo_Blend.this, LinearLayoutManager.HORIZONTAL, false);
        triangle_button_recycler_view.setLayoutManager(horizontalLayoutManager2);
        triangle_button_recycler_view.setAdapter(horizontalAdaptertriangle);

        rectangle_button_recycler_view = findViewById(R.id.rectangle_button_recycler_view);
        rectangledata = rectanglefill_with_datahorizontal();
        horizontalAdapterrectangle = new RectangleButtonRecyclerAdapter(rectangledata, getApplication());
        LinearLayoutManager horizontalLayoutManager3 = new LinearLayoutManager(Activity_Photo_Blend.this, LinearLayoutManager.HORIZONTAL, false);
        rectangle_button_recycler_view.setLayoutManager(horizontalLayoutManager3);
        rectangle_button_recycler_view.setAdapter(horizontalAdapterrectangle);

        diagonal_button_recycler_view = findViewById(R.id.diagonal_button_recycler_view);
        diagonaldata = diagonalfill_with_datahorizontal();
        horizontalAdapterdiagonal = new DiagonalButtonRecyclerAdapter(diagonaldata, getApplication());
        LinearLayoutManager horizontalLayoutManager4 = new LinearLayoutManager(Activity_Photo_Blend.this, LinearLayoutManager.HORIZONTAL, false);

        diagonal_button_recycler_view.setLayoutManager(horizontalLayoutManager4);
        diagonal_button_recycler_view.setAdapter(horizontalAdapterdiagonal);

        polygon_button_recycler_view = findViewById(R.id.polygon_button_recycler_view);
        polygondata = polygonfill_with_datahorizontal();
        horizontalAdapterpolygon = new PolygonButtonRecyclerAdapter(polygondata, getApplication());
        LinearLayoutManager horizontalLayoutManager5 = new LinearLayoutManager(Activity_Photo_Blend.this, LinearLayoutManager.HORIZONTAL, false);
        polygon_button_recycler_view.setLayoutManager(horizontalLayoutManager5);
        polygon_button_recycler_view.setAdapter(horizontalAdapterpolygon);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        done = findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the VM for a collection before saveBlend allocates the drawing cache and
                // its scaled copy of the whole preview.
                System.gc();
                saveBlend();
            }
        });

        // Closing the ad continues to MainActivity, and showInterstitial1 goes there directly when
        // no ad is loaded. The next screen therefore opens whether or not an ad appears.
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PassIntent1();
            }
        });

        // The ad is requested once at creation, so one can be ready by the time the user saves.
        LoadInterstitial1();

    }

    private void LoadInterstitial1() {
        // Request a new ad unless one is already loading or loaded.
        if (!mInterstitialAd1.isLoading() && !mInterstitialAd1.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd1.loadAd(adRequest);
        }
    }

    /**
     * When an ad is loaded it is shown, and PassIntent1 runs later from onAdClosed. Otherwise
     * PassIntent1 runs at once.
     */
    private void showInterstitial1() {
        if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
        } else {
            PassIntent1();
        }
    }

    /**
     * Opens MainActivity using the application context. Any failure is only printed, and this
     * activity is not finished here.
     */
    private void PassIntent1() {
        try {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } catch (ActivityNotFoundException aEx) {
            aEx.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (instance != null) {
            instance = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // While the application flag reloadGif is set, loadGif runs on every resume.
        if (BlendMeApplication.reloadGif) {
            loadGif();
        }
        if (instance == null) {
            instance = this;
        }
        super.onResume();
    }

    // ── Initialise / wire up all views ────────────────────────────────────────

    private void initViews() {

        // A fresh list for this activity instance; addBlendImage appends to it.
        widthHeights = new ArrayList<>();

        // Screen dimensions
        DisplayMetrics dm = new DisplayMetrics();
        // The display size is kept for resizeFrame, resizeSquareFrame, resizeFrameForBottom,
        // addBlendImage's resize and the opacity bar's maximum.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        // RecyclerViews / layout containers
        rvControl = findViewById(R.id.rvControl);
        borderSeekbar = findViewById(R.id.borderSeekbar);
        llnewframe = findViewById(R.id.llnewframe);
        llcategory = findViewById(R.id.llcategory);
        onlinemRecycleview = findViewById(R.id.onlinemRecycleview);
        onlinemRecycleview_category = findViewById(R.id.onlinemRecycleview_category);
        favRecycleview = findViewById(R.id.favRecycleview);
        progressbarloaddata = findViewById(R.id.progressbarloaddata);
        progressbarloaddata_category = findViewById(R.id.progressbarloaddata_category);
        progressbarReload = findViewById(R.id.progressbarReload);
        progressbar = findViewById(R.id.progressbar);
        opacitySeekbar = findViewById(R.id.opacitySeekbar);
        // A layer fits the screen, so its starting fade, a sixth of its shorter side, fits this.
        opacitySeekbar.setMax(Math.min(screenWidth, screenHeight) / 6);
        seekbarDisplay = findViewById(R.id.seekbarDisplay);
        rl_backgroundoption = findViewById(R.id.rl_backgroundoption);
        button_menu_layout = findViewById(R.id.button_menu_layout);
        shapelist = findViewById(R.id.shapelist);
        llfavframe = findViewById(R.id.llfavframe);
        llTop = findViewById(R.id.llTop);
        rlbottom = findViewById(R.id.rlbottom);

        // Both bars report to this activity, and onProgressChanged tells them apart by id.
        borderSeekbar.setOnSeekBarChangeListener(this);
        opacitySeekbar.setOnSeekBarChangeListener(this);

        // Frame / preview
        frameImage = findViewById(R.id.frameImage);
        relSave = findViewById(R.id.relSave);
        txtcatname = findViewById(R.id.txtcatname);
        txtfavnameMessage = findViewById(R.id.txtfavnameMessage);
        imgimagedelete = findViewById(R.id.imgimagedelete);

        // Bottom-nav items
        ivblend = findViewById(R.id.ivblend);
        ivbackground = findViewById(R.id.ivbackground);
        ivaddimage = findViewById(R.id.ivaddimage);
        ivshape = findViewById(R.id.ivshape);
        txt_blend = findViewById(R.id.txt_blend);
        txt_background = findViewById(R.id.txt_background);
        txt_addimage = findViewById(R.id.txt_addimage);
        txt_shape = findViewById(R.id.txt_shape);
        llblendimage = findViewById(R.id.llblendimage);
        llbackground = findViewById(R.id.llbackground);
        lladdimage = findViewById(R.id.lladdimage);
        llshape = findViewById(R.id.llshape);

        // Shape picker
        progressbarshape = findViewById(R.id.progressbarshape);
        ivopacity = findViewById(R.id.ivopacity);
        shapepager = findViewById(R.id.shapepager);
        rlshapedelete = findViewById(R.id.rlshapedelete);
        shapeshowimage = findViewById(R.id.shapeshowimage);
        llshapeview = findViewById(R.id.llshapeview);

        imgdoneframe = findViewById(R.id.imgdoneframe);
        imgdonecategory = findViewById(R.id.imgdonecategory);

        findViewById(R.id.imgclodefav).setOnClickListener(this);
        findViewById(R.id.imgclodenewframe).setOnClickListener(this);
        findViewById(R.id.shapeshowimage).setOnClickListener(this);
        findViewById(R.id.imgclodenewframe_category).setOnClickListener(this);
        findViewById(R.id.view_selectedbackground).setOnClickListener(this);
        findViewById(R.id.view_selectedbackground_fav).setOnClickListener(this);

        // Online grid recycler
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        // gridLayoutManager is kept in a field because PageScrollListener reads its child count,
        // its item count and its first visible position.
        onlinemRecycleview.setLayoutManager(gridLayoutManager);

        // The listener stays attached for the activity's life. loadingMore and hasMoreItems decide
        // whether it does anything.
        onlinemRecycleview.addOnScrollListener(scrollListener);

        // Fav recycler
        favRecycleview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));

        // Category recycler
        onlinemRecycleview_category.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        onlinemRecycleview_category.setItemAnimator(new DefaultItemAnimator());
        onlinemRecycleview_category.setHasFixedSize(true);

        // Background thumbnails strip
        rvControl.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvControl.setHasFixedSize(true);
        // Tapping a thumbnail or the gallery tile goes to CategoryClickListener, which either
        // loads that asset as the frame or opens the picker for a frame photo.
        rvControl.setAdapter(new CategoryAdapter(activity, this.categoryThumbs, new CategoryClickListener()));

        // Load the image passed in the intent, if any
        if (getIntent() != null && getIntent().getExtras() != null) {
            try {
                // A caller may pass an image through the imageUri extra. loadCroppedImage loads it
                // asynchronously and adds it as the first layer once Glide returns it.
                loadCroppedImage(getIntent().getStringExtra("imageUri"));
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Pre-size the preview frame based on available screen height
        resizeFrame();
        // resizeFrame sizes the frame from the screen alone. loadFrameImage resizes it again once
        // the image arrives, choosing by whether the image is square.
        loadFrameImage(Constant.assetPath + this.categoryThumbs[0]);

        // Bottom-nav click listeners
        llblendimage.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        lladdimage.setOnClickListener(this);
        llshape.setOnClickListener(this);
        imgimagedelete.setOnClickListener(this);
        imgdoneframe.setOnClickListener(this);
        imgdonecategory.setOnClickListener(this);

        // Open the blend-image tab as default
        llblendimage.performClick();

        // Holds the per-category item counts behind the new-items dots.
        countPrefs = getSharedPreferences("PhotoBlender_potriat", Context.MODE_PRIVATE);

        if (BlendMeApplication.isPremium)
            BlendMeApplication.getInstance().onPremium();
    }

    // ── Frame sizing ──────────────────────────────────────────────────────────

    public void resizeSquareFrame() {
        // Makes the frame and the save area one square: the screen width in portrait, or two
        // thirds of the height in landscape. On a 1080×2220 screen that is 1080; on 2220×1080 it
        // is 720.
        int size = screenHeight < screenWidth ? (screenHeight * 2) / 3 : screenWidth;
        frameImage.getLayoutParams().height = size;
        frameImage.getLayoutParams().width = size;
        frameImage.requestLayout();
        relSave.getLayoutParams().height = size;
        relSave.getLayoutParams().width = size;
        relSave.requestLayout();
    }

    private boolean hasStoragePermission() {
        return easyImage.hasStoragePermission();
    }

    /**
     * Only switches showBubble off, and only while the IsBubbleOnceDONE preference is unset.
     * onItemSelected calls it when the selection limit is reached.
     */
    public void updateBubbleState() {
        if (!SecurePreferences.getBoolean(getApplicationContext(), "IsBubbleOnceDONE")) {
            if (showBubble) {
                showBubble = false;
            }
        }
    }

    /**
     * Records IsBubbleOnceDONE the first time a selection is applied, so later checks of that
     * preference see it set.
     */
    private void markBubbleDone() {
        if (!SecurePreferences.getBoolean(getApplicationContext(), "IsBubbleOnceDONE")) {
            SecurePreferences.putBoolean(getApplicationContext(), "IsBubbleOnceDONE", true);
            findViewById(R.id.view_selectedbackground_fav);
        }
    }

    /**
     * Resize the frame so it fits between the top toolbar and the bottom control panel.
     **/
    public void resizeFrame() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // New fill-parent params, aligned to the top and centred, replace any fixed size that
        // resizeSquareFrame or resizeFrameForBottom gave relSave.
        relSave.setLayoutParams(params);

        // Preferred size: 3/6 of width (landscape) or 1.4× width (portrait)
        final int[] targetSize = {
                screenHeight < screenWidth ? (screenWidth * 3) / 6 : (screenWidth * 14) / 10
        };

        // The size sits in a one-element array because the posted Runnable can only capture an
        // effectively final variable, while resizeFrameForBottom may overwrite the value. On a
        // 1080×2220 portrait screen the size is 1512, which is below 2220, so the frame becomes
        // 1080 wide and 1512 tall here. On a 2220×1080 landscape screen it is 1110, which is not
        // below 1080, so the posted branch handles it.
        if (targetSize[0] < screenHeight) {
            // Fits the screen height – use the target size directly
            frameImage.getLayoutParams().height = targetSize[0];
            frameImage.getLayoutParams().width = screenWidth;
            frameImage.requestLayout();
            llTop.getLayoutParams().height = targetSize[0];
            llTop.getLayoutParams().width = screenWidth;
            llTop.requestLayout();
        } else {
            // Too tall – wait for the bottom layout, then shrink to fit
            rlbottom.post(new Runnable() {
                @Override
                public void run() {
                    // Inside the post, rlbottom has been laid out, so its getHeight() returns the
                    // measured value. On the first layout a direct call would still read zero.
                    resizeFrameForBottom(targetSize);
                }
            });
        }
    }

    /**
     * The field is nulled only after a showing dialog is dismissed, which lets showProgressDialog
     * build a new one next time.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Saves the multi-selected backgrounds as favourites and marks them unlocked. It then closes
     * the category panels and returns to the background tab with the thumbnail strip at its start.
     */
    private void applySelectedBackgrounds() {
        // With nothing chosen, the return inside the try ends the method after the toast, and no
        // panel closes.
        if (selectedBackgrounds.size() == 0) {
            try {
                Toast.makeText(getApplicationContext(), getString(R.string.notselected_background), Toast.LENGTH_LONG).show();
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Iterator<BlendBackModel> it = selectedBackgrounds.iterator();
        while (it.hasNext()) {
            BlendBackModel background = it.next();
            // The key is the copy's prefixed id, the same key OnlineAdapter.getItemViewType looks
            // up. An applied item is therefore bound as view type 2 from then on.
            SecurePreferences.putBoolean(getApplicationContext(), background.getId(), true);
            BlendMeApplication.favouriteDb.insertBackground(background);
        }
        // The selection is reset first, so the done buttons and multi-select mode are cleared
        // before the panels close. The performed click then runs the background tab's handling,
        // and the thumbnail strip scrolls back to its first item.
        resetSelection();
        hideView(llnewframe);
        hideView(llcategory);
        llbackground.performClick();
        rvControl.scrollToPosition(0);
        markBubbleDone();
    }

    // ── Save ──────────────────────────────────────────────────────────────────

    private void saveBlend() {
        // Captures the preview area, with its frame and layers, as one bitmap and scales it by the
        // PREVIEW_SIZE rule. The result goes into Global.resultBitmap, and control passes to the
        // ad step. Any exception is printed and nothing else happens.
        try {
            // Every layer container carries saveLayoutId, so a null lookup means no photo has been
            // added yet, and the user is asked to try again.
            RelativeLayout relativeLayout = findViewById(saveLayoutId);
            if (relativeLayout != null) {
                // With the drawing cache enabled, getDrawingCache renders relSave into a bitmap.
                relSave.setDrawingCacheEnabled(true);
                Bitmap cache = relSave.getDrawingCache();
                float ratio = ((float) cache.getWidth()) / ((float) cache.getHeight());
                // Worked cases: for 720×1008, the width is under 1000 and narrower than the
                // height, so the height is pinned at 1000 and the width becomes round(1000 ×
                // 0.714) = 714. A capture 1200 wide keeps 1200 and its own height. A wide or
                // square capture under 1000 gets width 1000 and height round(1000 / ratio), so
                // 900×600 becomes 1000×667.
                int newWidth = cache.getWidth() >= PREVIEW_SIZE ? cache.getWidth() : cache.getWidth() < cache.getHeight() ? Math.round(((float) PREVIEW_SIZE) * ratio) : PREVIEW_SIZE;
                int newHeight = cache.getWidth() >= PREVIEW_SIZE ? cache.getHeight() : cache.getWidth() < cache.getHeight() ? PREVIEW_SIZE : Math.round(((float) PREVIEW_SIZE) / ratio);
                Matrix m = new Matrix();
                m.postScale(((float) newWidth) / ((float) cache.getWidth()), ((float) newHeight) / ((float) cache.getHeight()));
                // The scale matrix resizes the image while it is copied, and the filter flag
                // smooths the result.
                Bitmap bitmap = Bitmap.createBitmap(cache, 0, 0, cache.getWidth(), cache.getHeight(), m, true);
                relSave.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    Global.resultBitmap = bitmap;
                    // The cache bitmap is recycled only once the scaled copy exists.
                    cache.recycle();
                    // Leads through showInterstitial1 to MainActivity, with or without an ad in
                    // between.
                    showInterstitialOnSave();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gallery picker for exactly one image, since the minimum and maximum are both 1. It has no
     * camera tile, a four-column picker and two or four album columns. Its result comes back in
     * onActivityResult under FishBun.REQUEST_CODE, where the first picked URI goes to startCrop.
     */
    private void startFishBunPicker() {
        FishBunCreator creator = FishBun.with(this)
                .setImageAdapter(new GlideAdapter());
        creator.setIsUseAllDoneButton(false);
        creator.setMaxCount(1);
        creator.setMinCount(1);
        creator.setPickerSpanCount(4);
        creator.setActionBarColor(
                ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary),
                ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary),
                false);
        creator.setActionBarTitleColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        creator.setAlbumSpanCount(2, 4);
        creator.setButtonInAlbumActivity(false);
        creator.setCamera(false);
        creator.setReachLimitAutomaticClose(false);
        creator.setReachLimitAutomaticClose(false);
        creator.setAllViewTitle(getResources().getString(R.string.all));
        creator.setActionBarTitle(getResources().getString(R.string.image_library));
        creator.textOnImagesSelectionLimitReached(getResources().getString(R.string.more_than_one));
        creator.textOnNothingSelected(getResources().getString(R.string.nothing_selected));
        creator.startAlbum();
    }

    // ── Animation helpers ─────────────────────────────────────────────────────

    private Animation slideInFromBottom() {
        // Moves the view up from one full own height below its place to its place over 700 ms,
        // accelerating as it goes.
        Animation inFromBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        inFromBottom.setDuration(700);
        inFromBottom.setInterpolator(new AccelerateInterpolator());
        return inFromBottom;
    }

    public void loadGif() {
        Glide.with(this).asGif();
    }

    /**
     * The reverse of slideInFromBottom: the view moves down by its own height from its place over
     * 700 ms.
     */
    private Animation slideOutDown() {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(700);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Removes a shape from the current layer by rebuilding the layer from imageView3.
     * addBlendImage filled imageView3 with the unmasked bitmap, and applyShape never changes it.
     */
    public void refreshShapePreview() {
        // The cast runs before the try, so this needs Global.imageView3 to hold a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) Global.imageView3.getDrawable()).getBitmap();
        if (bitmap == null || Global.imageView2 == null || Global.imageView == null) {
            return;
        }
        try {
            Global.imageView2.setTag("0");
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Uses a sixth of the shorter side, as addBlendImage does: a 1080×720 bitmap gives 720
            // / 3 / 2 = 120.
            if (height < width) {
                compressSize = (height / 3) / 2;
            } else if (width < height) {
                compressSize = (width / 3) / 2;
            } else {
                compressSize = (width / 3) / 2;
            }
            Bitmap copy = CompressImage.compress(bitmap, compressSize, width, height);
            // Tag "0" and the size in the content description mark an unmasked layer; applyShape
            // writes "1" to both.
            Global.imageView2.setContentDescription("" + compressSize);
            Global.imageView2.setImageAlpha(230);
            Global.imageView2.setImageBitmap(copy);
            Global.imageView.setImageBitmap(bitmap);
            // Global.layerBitmap follows imageView, so later opacity changes recompress the
            // unmasked bitmap.
            Global.layerBitmap = ((BitmapDrawable) Global.imageView.getDrawable()).getBitmap();
            // Action code 1 is ACTION_UP. The synthetic event goes to the selected layer with the
            // timings and position kept in the fields above.
            Global.selectedLayer.dispatchTouchEvent(MotionEvent.obtain(this.downTime, this.eventTime, 1, this.touchX, this.touchY, this.metaState));
            this.rlshapedelete.setVisibility(View.INVISIBLE);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a dialog only when none is held, so a second call while one exists leaves
     * the first dialog and its message in place.
     */
    private void showProgressDialog(String message) {
        if (progressDialog == null) {
            try {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(message);
                progressDialog.show();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks whether to leave multi-select with nothing chosen. Yes runs onNoSelectionConfirmed, no
     * only closes the dialog, and back cannot dismiss it.
     */
    private void confirmNoSelection(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                onNoSelectionConfirmed(dialog, id);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Loads a frame into frameImage, with the spinner shown until Glide answers either way.
     */
    public void loadFrameImage(String url) {
        progressbar.setVisibility(View.VISIBLE);

        RequestBuilder<Drawable> requestBuilder;
        requestBuilder = Glide.with(getApplicationContext()).load(url);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide's own failure handling in place after the spinner
                // is hidden.
                progressbar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_LONG).show();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    progressbar.setVisibility(View.GONE);
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    // Square images use resizeSquareFrame and all others use resizeFrame.
                    // Returning false lets Glide still place the drawable into frameImage.
                    if (bitmap.getWidth() == bitmap.getHeight()) {
                        resizeSquareFrame();
                    } else {
                        resizeFrame();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        requestBuilder.into(frameImage);
    }

    /**
     * Turns one tab back to its plain icon and white label. switchPanel uses it when a panel
     * closes, and handleCropResult uses it after a layer crop.
     */
    private void resetTabIcon(View view) {
        int id = view.getId();
        if (id == R.id.llshape) {
            try {
                ivshape.setImageResource(R.drawable.shape);
                txt_shape.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.lladdimage) {
            try {
                ivaddimage.setImageResource(R.drawable.addimage);
                txt_addimage.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.llbackground) {
            try {
                ivbackground.setImageResource(R.drawable.background);
                txt_background.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.llblendimage) {
            try {
                ivblend.setImageResource(R.drawable.opacity);
                txt_blend.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirmed from the shape-delete dialog; rebuilds the current layer without its mask.
     */
    public void onShapeDeleteConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        refreshShapePreview();
    }

    /**
     * Confirmed from the image-delete dialog. It removes the selected layer's container from the
     * preview, clears the delete preview and drops Global.selectedLayer, so the delete button asks
     * for a touch until another layer is selected.
     */
    public void onImageDeleteConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        relSave.removeView(Global.selectedLayer);
        imgimagedelete.setImageBitmap(null);
        Global.selectedLayer = null;
        rlshapedelete.setVisibility(View.INVISIBLE);
    }

    /**
     * Both Glide caches are skipped because every crop is written to the same BlendCropImage.jpg.
     * The URI therefore repeats, and a cached entry would return the previous crop.
     */
    private void loadCroppedImage(String url) {
        RequestBuilder<Drawable> crossFade = Glide.with(getApplicationContext()).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true);
        crossFade.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(final Drawable dr, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The layer is built inside runOnUiThread because addBlendImage creates views and
                // adds them to relSave.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        applyDrawable(dr);
                    }

                    public void applyDrawable(Drawable dr) {
                        try {
                            Bitmap icon = ((BitmapDrawable) dr).getBitmap();
                            if (icon != null) {
                                addBlendImage(icon);
                            }
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                return false;
            }
        });
        // submit loads with no view target, so the listener above is the only thing that uses the
        // result.
        crossFade.submit();
    }

    // ── Tab selection / visibility helpers ────────────────────────────────────

    private void selectTab(View view) {
        // Resets all four tabs to their plain icons and white labels, then highlights the tab that
        // was passed. An unknown view leaves all four plain.
        ivblend.setImageResource(R.drawable.opacity);
        txt_blend.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        ivbackground.setImageResource(R.drawable.background);
        txt_background.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        ivaddimage.setImageResource(R.drawable.addimage);
        txt_addimage.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        ivshape.setImageResource(R.drawable.shape);
        txt_shape.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        int id = view.getId();
        // The shape tab skips this block and is highlighted at the end; each other tab returns
        // from its own branch.
        if (id != R.id.llshape) {
            if (id == R.id.lladdimage) {
                try {
                    ivaddimage.setImageResource(R.drawable.addimageselected);
                    txt_addimage.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (id != R.id.llbackground) {
                if (id != R.id.llblendimage) {
                    return;
                }
                try {
                    ivblend.setImageResource(R.drawable.opacityselected);
                    txt_blend.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                try {
                    ivbackground.setImageResource(R.drawable.backgroundselected);
                    txt_background.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        try {
            ivshape.setImageResource(R.drawable.shapeselected);
            txt_shape.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.light_yellow));
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A visible view slides out to the right and is hidden; any other view slides in from the
     * right and is shown.
     */
    public void toggleView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            try {
                view.startAnimation(slideOutRight());
                view.setVisibility(View.INVISIBLE);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.startAnimation(slideInRight());
        view.setVisibility(View.VISIBLE);
    }

    // ── Shape masks ───────────────────────────────────────────────────────────

    public void applyShape(final Drawable drawable, final int position) {
        // Masks the current layer with the tapped shape, always starting from imageView3's
        // unmasked bitmap, so a new shape replaces the old one instead of stacking on it. Without
        // a layer or a loaded shape drawable nothing happens.
        if (Global.imageView3 != null && Global.imageView3.getDrawable() != null && drawable != null) {
            try {
                Bitmap bitmap = ((BitmapDrawable) Global.imageView3.getDrawable()).getBitmap();
                if (bitmap == null) {
                    return;
                }
                // Masks only when targetWidth equals targetHeight; any other case falls through to
                // the square-images toast.
                if (targetHeight == targetWidth) {
                    this.progressbar.setVisibility(View.VISIBLE);
                    // Combines the shape pager's page with the tapped position: page 2 and
                    // position 5 give 205. MaskTransformation receives that number together with
                    // the shape drawable.
                    final int requestSize = (shapepager.getCurrentItem() * 100) + position;
                    RequestBuilder<Drawable> crossFade = Glide.with(this).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                    crossFade.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            Toast.makeText(getApplicationContext(), getResources().getString(
                                    R.string.image_not_found), Toast.LENGTH_LONG).show();
                            progressbar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable dr, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // The views are changed inside runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap bitmap = ((BitmapDrawable) dr).getBitmap();
                                        if (bitmap != null && Global.imageView2 != null && Global.imageView != null) {
                                            // The masked bitmap replaces both the visible view and
                                            // the hidden view. Global.layerBitmap follows, so
                                            // later opacity changes work on the masked image.
                                            Global.imageView2.setImageBitmap(bitmap);
                                            Global.imageView.setImageBitmap(bitmap);
                                            Global.layerBitmap = ((BitmapDrawable) Global.imageView.getDrawable()).getBitmap();
                                            // Content description and tag "1" mark the layer as
                                            // masked; refreshShapePreview restores "0" and the
                                            // compress size.
                                            Global.imageView2.setContentDescription("1");
                                            Global.imageView2.setTag("1");
                                            // The same synthetic ACTION_UP that addBlendImage
                                            // sends to a new layer, here sent to the selected
                                            // layer after its bitmap changed.
                                            Global.selectedLayer.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, touchX, touchY, metaState));
                                            progressbar.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                                        progressbar.setVisibility(View.GONE);
                                    }
                                }
                            });
                            return false;
                        }
                    });
                    // optionalTransform applies MaskTransformation to the loaded bitmap, and
                    // submit loads it with no view target, leaving the listener to place the
                    // result.
                    crossFade.optionalTransform(new MaskTransformation(requestSize, drawable)).submit();
                    return;
                }
                // Reached only for a layer whose targetWidth and targetHeight differ; the layer is
                // left as it was.
                Toast.makeText(getApplicationContext(), getString(R.string.applyonsquareimages), Toast.LENGTH_LONG).show();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ── Category list helpers ─────────────────────────────────────────────────

    public void resetOnlineList(String text) {
        // Clears the shown list, which is also the adapter's list, and shows the loading spinner
        // that setupOnlineAdapter hides. Before any adapter exists, only the spinner changes.
        if (onlineAdapter != null) {
            try {
                displayedBackgrounds.clear();
                onlineAdapter.clear();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.progressbarloaddata.setVisibility(View.VISIBLE);
    }

    /**
     * Shrink the frame so it fits above the bottom panel.
     **/
    public void resizeFrameForBottom(int[] targetSize) {
        // Acts only when the preferred size will not fit above the bottom panel. On a 2220×1080
        // screen with a 300-pixel panel, 1110 exceeds 780, so the frame becomes 780 tall and 2220
        // × 10 / 14 = 1585 wide.
        if (targetSize[0] > this.screenHeight - rlbottom.getHeight()) {
            try {
                // Overwrites the shared array, so the array holds the width actually used.
                targetSize[0] = (this.screenWidth * 10) / 14;
                // The height is whatever room is left between the screen top and the bottom panel.
                frameImage.getLayoutParams().height = screenHeight - rlbottom.getHeight();
                frameImage.getLayoutParams().width = targetSize[0];
                frameImage.requestLayout();
                relSave.getLayoutParams().height = screenHeight - rlbottom.getHeight();
                relSave.getLayoutParams().width = targetSize[0];
                relSave.requestLayout();
                llTop.getLayoutParams().height = screenHeight - rlbottom.getHeight();
                llTop.getLayoutParams().width = targetSize[0];
                llTop.requestLayout();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A visible view slides out to the right and is hidden; a view that is already hidden is left
     * alone.
     */
    public void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            try {
                view.startAnimation(slideOutRight());
                view.setVisibility(View.INVISIBLE);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when the user confirms leaving multi-select with nothing chosen. It clears the
     * selection state and closes the category panel.
     */
    public void onNoSelectionConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        resetSelection();
        fromCategory = false;
        hideView(llcategory);
    }

    /**
     * Add an image to the canvas as a new blend layer.
     **/
    public void addBlendImage(Bitmap bitmap) {
        // The image is resized to fit the screen, so every layer starts no larger than the
        // display. widthHeights records the resized size.
        Bitmap resized = CompressImage.resize(bitmap, this.screenWidth, this.screenHeight);
        int width = resized.getWidth();
        int height = resized.getHeight();
        WidthHeightModel widthHeightModel = new WidthHeightModel();
        widthHeightModel.setHeight(height);
        widthHeightModel.setWidth(width);
        widthHeights.add(widthHeightModel);
        // The container holding the layer's three image views. All containers share saveLayoutId.
        RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
        relativeLayout.setId(this.saveLayoutId);
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageBitmap(resized);
        // The index of this layer's entry in widthHeights: the third layer added gets tag 2.
        imageView.setTag(widthHeights.size() - 1);
        // A hidden copy that Global.imageView points at; Global.layerBitmap is read from it.
        imageView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(imageView);
        ImageView imageView2 = new ImageView(getApplicationContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView2.setLayoutParams(layoutParams);
        // Uses a sixth of the shorter side: a 1080×1440 layer gives 1080 / 3 / 2 = 180.
        if (height < width) {
            try {
                this.compressSize = (height / 3) / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (width < height) {
            try {
                this.compressSize = (width / 3) / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.compressSize = (width / 3) / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // CompressImage.compress receives the resized bitmap, compressSize and the layer's size;
        // its result is the only view the user sees.
        imageView2.setImageBitmap(CompressImage.compress(resized, this.compressSize, width, height));
        imageView2.setTag("0");
        imageView2.setContentDescription("" + this.compressSize);
        // Alpha 230 of 255, so the layer starts slightly transparent.
        imageView2.setImageAlpha(230);
        relativeLayout.addView(imageView2);
        // Hidden and never changed after this point, it keeps the unmasked bitmap that applyShape
        // and refreshShapePreview start from.
        ImageView imageView3 = new ImageView(getApplicationContext());
        imageView3.setImageBitmap(resized);
        imageView3.setVisibility(View.INVISIBLE);
        relativeLayout.addView(imageView3);
        // MultiTouchListener1 handles touches on the layer container.
        relativeLayout.setOnTouchListener(new MultiTouchListener1(this, 0));
        // Added last, so it draws above every earlier layer in relSave.
        relSave.addView(relativeLayout);
        // The newest layer becomes the one that seek bars, shapes and refreshShapePreview act on.
        Global.imageView2 = imageView2;
        Global.imageView = imageView;
        Global.imageView3 = imageView3;
        // A synthetic ACTION_UP, as if the new layer had just been touched, using the fixed times
        // and position from the fields above.
        relativeLayout.dispatchTouchEvent(MotionEvent.obtain(this.downTime, this.eventTime, MotionEvent.ACTION_UP, this.touchX, this.touchY, this.metaState));
    }

    /**
     * Back closes the topmost open panel in a fixed order: new-frame grid, category list,
     * favourites, shape bar, seek-bar panel, background options. With none open, it asks before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (llnewframe.getVisibility() == View.VISIBLE) {
            try {
                hideView(llnewframe);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (llcategory.getVisibility() == View.VISIBLE) {
            try {
                // In multi-select mode, back applies the selection, or asks for confirmation when
                // nothing is chosen.
                if (!multiSelectMode) {
                    try {
                        hideView(llcategory);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (selectedBackgrounds.size() == 0) {
                    try {
                        confirmNoSelection(getString(R.string.without_select_background_msg));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        applySelectedBackgrounds();
                        return;
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (llfavframe.getVisibility() == View.VISIBLE) {
            try {
                hideView(llfavframe);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (llshapeview.getVisibility() == View.VISIBLE) {
            try {
                slideOutView(llshapeview);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.seekbarDisplay.getVisibility() == View.VISIBLE) {
            try {
                slideOutView(this.seekbarDisplay);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (this.rl_backgroundoption.getVisibility() == View.VISIBLE) {
            try {
                slideOutView(rl_backgroundoption);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Yes runs onExitConfirmed, which finishes the activity; back cannot dismiss this
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.alert_changes_dialog);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        onExitConfirmed(dialog, id);
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Slides the view out to the right by its own width over 500 ms, accelerating.
     */
    private Animation slideOutRight() {
        Animation outToRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToRight.setDuration(500);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    // ── Options menu ──────────────────────────────────────────────────────────

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_blend, menu);
        return true;
    }

    /**
     * Global.layerBitmap is cleared before finishing, so the static field no longer holds the
     * layer bitmap.
     */
    public void onExitConfirmed(DialogInterface dialog, int id) {
        Global.layerBitmap = null;
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like back, and super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles a bottom panel. An open panel slides down, is hidden and its tab goes back to plain.
     * A closed panel slides up from the bottom.
     */
    private void switchPanel(View container, View tab) {
        if (container.getVisibility() == View.VISIBLE) {
            try {
                container.startAnimation(slideOutDown());
                container.setVisibility(View.INVISIBLE);
                resetTabIcon(tab);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        container.startAnimation(slideInFromBottom());
        container.setVisibility(View.VISIBLE);
    }

    /**
     * A visible view slides down and is hidden; a hidden view is left alone.
     */
    private void slideOutView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            try {
                view.startAnimation(slideOutDown());
                view.setVisibility(View.INVISIBLE);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage receives every result first and reacts through PickerCallback when the code is
        // its own. The checks below then handle the codes of the other pickers.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new PickerCallback());
        // Request codes: FishBun's brings picked URIs under intent_path, 30 with a positive
        // result restarts the activity, and uCrop's is the crop request. Any other code is ignored
        // here.
        if (requestCode != FishBun.REQUEST_CODE) {
            if (requestCode != 30) {
                if (requestCode != UCrop.REQUEST_CROP) {
                    return;
                }
                try {
                    try {
                        try {
                            // A cancelled or failed crop only shows a toast.
                            if (resultCode == RESULT_OK) {
                                handleCropResult(data);
                            } else {
                                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    } catch (NoSuchMethodError e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == RESULT_OK) {
                try {
                    try {
                        recreate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == RESULT_OK) {

            // FishBun returns picked URIs under intent_path. Only the first one is cropped, and
            // pickingFrame decides the crop's aspect.
            ArrayList<Uri> pickedUris = data.getParcelableArrayListExtra("intent_path");

            // An empty list starts no crop.
            if (pickedUris.size() > 0)
                startCrop(pickedUris.get(0), pickingFrame);

        }
    }

    /**
     * Sends a finished crop to the frame or to a new layer, according to pickingFrame. A result
     * without an output URI only shows a toast.
     */
    private void handleCropResult(Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri == null) {
            try {
                Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (pickingFrame) {
            try {
                loadFrameImageNoCache(resultUri.toString());
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The add-image tab returns to plain before the new layer loads.
                resetTabIcon(lladdimage);
                loadCroppedImage(resultUri.toString());
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens uCrop on the picked image. The output goes to a single file in the cache directory,
     * which each crop overwrites.
     */
    public void startCrop(Uri imageUri, boolean forFrame) {

        // Because this file name never changes, the loaders that read crops bypass Glide's caches.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "BlendCropImage.jpg"));
        UCrop uCrop = UCrop.of(imageUri, destinationUri);
        UCrop.Options options = new UCrop.Options();

        if (forFrame) {
            try {
                // Frames are cropped square, which makes loadFrameImageNoCache choose
                // resizeSquareFrame.
                options.withAspectRatio(1.0f, 1.0f);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                options.setFreeStyleCropEnabled(true);
                // Layers crop freely with five presets: original, 3:2, 1:1, 3:4 and 16:9. Index 2,
                // the 1:1 entry, is selected when the cropper opens.
                options.setAspectRatioOptions(2, new AspectRatio(getString(R.string.ucrop_label_original).toUpperCase(), 0.0f, 0.0f), new AspectRatio(null, 3.0f, 2.0f), new AspectRatio(getResources().getString(R.string.popular).toUpperCase(), 1.0f, 1.0f), new AspectRatio(null, 3.0f, 4.0f), new AspectRatio(null, 16.0f, 9.0f));
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Quality 100 when the IsResolution preference is set, otherwise 80.
        if (SecurePreferences.getBoolean(getApplicationContext(), "IsResolution")) {
            try {
                options.setCompressionQuality(100);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                options.setCompressionQuality(80);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        uCrop.withOptions(options);
        // The result returns to onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(this);
    }

    // ── Click handling ────────────────────────────────────────────────────────

    @Override
    public void onClick(View v) {
        // Every branch except the shape tab hides the shape button menu; the shape tab shows it
        // through showButtonMenu.
        switch (v.getId()) {

            case R.id.imgclodefav:
                button_menu_layout.setVisibility(View.GONE);
                hideView(llfavframe);
                return;
            case R.id.shapeshowimage:
                button_menu_layout.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Confirming runs onShapeDeleteConfirmed, which rebuilds the layer without its
                // mask.
                builder.setMessage(R.string.shape_delete_alert);
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        onShapeDeleteConfirmed(dialog, id);
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
                return;
            case R.id.imgclodenewframe:
                button_menu_layout.setVisibility(View.GONE);
                hideView(llnewframe);
                return;
            case R.id.imgclodenewframe_category:
                this.button_menu_layout.setVisibility(View.GONE);
                // Same rules as back on the category panel: it closes outside multi-select, asks
                // for confirmation when nothing is chosen, and otherwise applies the selection.
                if (!multiSelectMode) {
                    fromCategory = false;
                    hideView(llcategory);
                } else if (selectedBackgrounds.size() == 0) {
                    confirmNoSelection(getString(R.string.without_select_background_msg));
                } else {
                    applySelectedBackgrounds();
                }
                return;
            case R.id.imgdonecategory:
                button_menu_layout.setVisibility(View.GONE);
                applySelectedBackgrounds();
                return;
            case R.id.imgdoneframe:
                button_menu_layout.setVisibility(View.GONE);
                applySelectedBackgrounds();
                return;
            case R.id.imgimagedelete:
                this.button_menu_layout.setVisibility(View.GONE);
                // Deleting needs a selected layer; without one, the user is told to touch an image
                // first.
                if (Global.selectedLayer != null) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setMessage(R.string.delete_alert);
                    builder2.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            onImageDeleteConfirmed(dialog, id);
                        }
                    });
                    builder2.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder2.setCancelable(false);
                    builder2.show();
                    return;
                }
                Toast.makeText(getApplicationContext(), R.string.touch_image, Toast.LENGTH_LONG).show();
                return;
            case R.id.lladdimage:
                this.button_menu_layout.setVisibility(View.GONE);
                slideOutView(this.seekbarDisplay);
                slideOutView(this.rl_backgroundoption);
                slideOutView(this.llshapeview);
                selectTab(this.lladdimage);
                // Cleared before picking, so the crop result becomes a layer rather than the
                // frame.
                pickingFrame = false;
                pickImage();
                return;
            case R.id.llbackground:
                button_menu_layout.setVisibility(View.GONE);
                selectTab(llbackground);
                slideOutView(llshapeview);
                slideOutView(seekbarDisplay);
                // The other panels close first, so only the background options are open.
                switchPanel(rl_backgroundoption, llbackground);
                return;
            case R.id.llblendimage:
                button_menu_layout.setVisibility(View.GONE);
                selectTab(llblendimage);
                slideOutView(rl_backgroundoption);
                slideOutView(llshapeview);
                switchPanel(seekbarDisplay, llblendimage);
                return;
            case R.id.llshape:
                selectTab(llshape);
                slideOutView(seekbarDisplay);
                slideOutView(rl_backgroundoption);
                switchPanel(llshapeview, llshape);
                // Unlike the other tabs, the shape tab leaves the shape button menu visible.
                showButtonMenu();
                return;
            case R.id.view_selectedbackground:
                // The categories come from the bundled catalogue. A dot marks a category whose
                // count is above the one stored when it was last opened.
                if (categoryBackgroundAdapter == null) {
                    categories = BackgroundCatalogue.readCategories(this);
                    for (CategoryBackground category : categories) {
                        // A category never opened has no stored entry and reads 0, so any category
                        // with items shows the dot until it is opened.
                        category.setaBoolean(countPrefs.getLong(category.getId(), 0L) < category.getCount());
                    }
                    categoryBackgroundAdapter = new CategoryBackgroundAdapter(categories);
                    onlinemRecycleview_category.setAdapter(categoryBackgroundAdapter);
                }
                toggleView(llcategory);
                return;
            case R.id.view_selectedbackground_fav:
                // Rebuilt each time the panel opens, so favourites added or removed since the last
                // opening appear.
                favAdapter = new FavAdapter(BlendMeApplication.favouriteDb.getFavourites());
                favRecycleview.setAdapter(favAdapter);
                toggleView(llfavframe);
                return;
            default:
                return;
        }
    }

    /**
     * FishBun is used when EasyImage reports no storage permission, or when its chooser call
     * returns false. Otherwise EasyImage's chooser handles the pick.
     */
    public void pickImage() {
        if (!hasStoragePermission()) {
            try {
                this.startFishBunPicker();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!easyImage.openChooser(this)) {
            try {
                this.startFishBunPicker();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showInterstitialOnSave() {
        showInterstitial1();
    }

    // ── Online list management ────────────────────────────────────────────────

    private void setupOnlineAdapter() {
        // The adapter wraps displayedBackgrounds itself, so later batches need only a notify; the
        // first-load spinner is hidden here.
        this.progressbarloaddata.setVisibility(View.GONE);
        this.onlineAdapter = new OnlineAdapter(this.displayedBackgrounds);
        onlinemRecycleview.setAdapter(this.onlineAdapter);
    }

    /**
     * Nothing happens before the first batch has created the adapter.
     */
    private void refreshOnlineAdapter() {
        if (this.onlineAdapter != null) {
            this.onlineAdapter.notifyDataSetChanged();
        }
    }

    // ── Shape options menu ────────────────────────────────────────────────────

    private void showButtonMenu() {
        button_menu_layout.setVisibility(View.VISIBLE);
    }

    // ── Public helpers called by adapters / fragments ─────────────────────────

    public void setDeleteAndShapePreview(Bitmap deletePreview, Bitmap shapePreview) {
        // Shows two preview bitmaps, one on the image-delete button and one on the shape button.
        imgimagedelete.setImageBitmap(deletePreview);
        shapeshowimage.setImageBitmap(shapePreview);
    }

    /**
     * Recompresses the active layer bitmap at the seek bar's size and shows it in imageView2.
     **/
    private class OpacityTask extends AsyncTask<Integer, Void, Void> {
        Bitmap bitmap;
        Integer size;

        private OpacityTask() {
        }

        @Override
        public Void doInBackground(Integer... strings) {
            // Runs off the main thread. The seek value becomes the size, and a value of zero is
            // compressed with 1 instead.
            this.size = strings[0];
            if (this.size.intValue() == 0) {
                this.bitmap = CompressImage.compress(Global.layerBitmap, 1, targetWidth, targetHeight);
            } else if (Global.layerBitmap != null) {
                this.bitmap = CompressImage.compress(Global.layerBitmap, this.size.intValue(), targetWidth, targetHeight);
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            try {
                if (this.size.intValue() == 0) {
                    Activity_Photo_Blend.this.compressSize = 1;
                    Global.imageView2.setImageBitmap(this.bitmap);
                    Global.imageView2.setContentDescription("1");
                    Activity_Photo_Blend.this.compressSize = 1;
                } else if (Global.layerBitmap != null) {
                    // A layer is present, so the bar is enabled again even if an earlier run
                    // disabled it.
                    Activity_Photo_Blend.opacitySeekbar.setEnabled(true);
                    Global.imageView2.setImageBitmap(this.bitmap);
                    Global.imageView2.setContentDescription("" + this.size);
                    Activity_Photo_Blend.this.compressSize = this.size.intValue();
                } else {
                    Toast.makeText(Activity_Photo_Blend.this.getApplicationContext(), R.string.touch_image, Toast.LENGTH_LONG).show();
                    Activity_Photo_Blend.opacitySeekbar.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ── EasyImage callback ────────────────────────────────────────────────────

    class PickerCallback extends DefaultCallback {
        /**
         * The EasyImage result handler: the first picked file goes to uCrop with the current
         * pickingFrame, and an empty result shows a toast.
         */
        PickerCallback() {
        }

        @Override
        public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
            if (imageFiles.length > 0) {
                startCrop(Uri.fromFile(imageFiles[0].getFile()), pickingFrame);
            } else {
                Toast.makeText(Activity_Photo_Blend.this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onImagePickerError(Throwable throwable, MediaSource source) {
            throwable.printStackTrace();
        }

        @Override
        public void onCanceled(MediaSource mediaSource) {
        }
    }

    // ── RecyclerView.OnScrollListener: triggers paginated loading ─────────────

    class PageScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Asks for the next batch once the online grid has been scrolled to its end.
         */
        PageScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView v, int state) {
            super.onScrollStateChanged(v, state);
        }

        @Override
        public void onScrolled(final RecyclerView v, int dx, int dy) {
            super.onScrolled(v, dx, dy);
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            // Loads when the last visible item reaches the end. For example, with 15 items, the
            // first visible at 9 and 6 visible, 9 + 6 = 15. Requiring more than 12 items keeps a
            // list of 12 or fewer from paging, and firstVisibleItem at or above zero excludes an
            // empty layout.
            if (!loadingMore && hasMoreItems && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount > 12) {
                // Posted so the adapter changes after the scroll callback, not during it.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                });
            }
        }

        public void loadNextPage() {
            // Set before loading, so further scroll events wait. loadMoreBackgrounds clears it
            // after adding a later batch.
            loadingMore = true;
            loadMoreBackgrounds(Activity_Photo_Blend.this.onlineAdapter.getItemCount());
        }
    }

    /**
     * Paginated grid of the backgrounds of the chosen category.
     **/
    public class OnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The view type for a locked ad item; getItemViewType returns 2 for everything else.
         */
        private int adsType = 1;
        private ArrayList<BlendBackModel> items;

        private OnlineAdapter(ArrayList<BlendBackModel> items) {
            this.items = items;
        }

        /**
         * items is displayedBackgrounds itself, so this also empties the activity's shown list.
         */
        public void clear() {
            this.items.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // For users who are not premium, an item flagged isads = 1 gets adsType unless
            // SecurePreferences holds its prefixed id, as applySelectedBackgrounds writes it.
            // Premium users and unflagged items always get 2.
            if (!BlendMeApplication.isPremium && this.items.get(position).getIsads().longValue() == 1) {
                if (SecurePreferences.getBoolean(getApplicationContext(), categoryPrefix + this.items.get(position).getId())) {
                    return 2;
                }
                return this.adsType;
            }
            return 2;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Thumbnails come from getTurl with rounded corners; the full image from getUrl loads
            // only on a tap.
            final BlendBackModel model = this.items.get(position);

            if (holder instanceof OnlineFavViewHolder) {
                final OnlineFavViewHolder favHolder = (OnlineFavViewHolder) holder;
                RequestBuilder<Drawable> builder = Glide.with(Activity_Photo_Blend.this).load(model.getTurl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)));
                builder.listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        favHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        favHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
                builder.into(favHolder.imageView);
                favHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemSelected(holder, model, favHolder, v);
                    }
                });
                if (multiSelectMode) {
                    favHolder.favView.setVisibility(View.INVISIBLE);
                    return;
                }
                if (BlendMeApplication.favouriteDb.isFavourite(categoryPrefix + this.items.get(position).getId())) {
                    favHolder.favView.setTag("1");
                } else {
                    favHolder.favView.setTag("0");
                }
                favHolder.favView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFavViewClick(holder, favHolder, v);
                    }
                });
                return;
            }
            final OnlineImageViewHolder imageHolder = (OnlineImageViewHolder) holder;
            RequestBuilder<Drawable> crossFade = Glide.with(Activity_Photo_Blend.this).load(model.getTurl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)));
            crossFade.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    imageHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
            crossFade.into(imageHolder.imageView);
            imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageItemClick(holder, imageHolder, v);
                }
            });
            // In multi-select mode the favourite icon is hidden and no favourite listener is set.
            if (multiSelectMode) {
                imageHolder.favView.setVisibility(View.INVISIBLE);
                return;
            }
            // Tag "1" marks an item already in favourites under its prefixed id. The click handler
            // adds an item only while the tag reads "0".
            if (BlendMeApplication.favouriteDb.isFavourite(categoryPrefix + this.items.get(position).getId())) {
                imageHolder.favView.setTag("1");
            } else {
                imageHolder.favView.setTag("0");
            }
            imageHolder.favView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageFavClick(holder, imageHolder, v);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Every view type gets an OnlineImageViewHolder built from image_item, so binding
            // takes the image-holder path.
            return new OnlineImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false));


        }

        /**
         * Adds the item to the favourites unless it already is one.
         **/
        public void onImageFavClick(RecyclerView.ViewHolder holder, OnlineImageViewHolder imageHolder, View view) {
            // After the item is added, the row is rebound, reads the favourite database again and
            // sets its tag to "1".
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && imageHolder.favView.getTag().toString().equals("0")) {
                BlendMeApplication.favouriteDb.addFavourite(this.items.get(imageHolder.getAdapterPosition()), categoryPrefix);
                onlineAdapter.notifyItemChanged(imageHolder.getAdapterPosition());
            }
        }

        /**
         * Loads the tapped background as the frame and closes the category panels.
         **/
        public void onImageItemClick(RecyclerView.ViewHolder holder, final OnlineImageViewHolder imageHolder, View view) {
            // Loads the full image into the tapped tile. Once it is ready, the image is set as the
            // frame and the new-frame and category panels close.
            int position = holder.getAdapterPosition();
            // An empty list, or a row no longer in the adapter, gets a load-failed toast.
            if (position != RecyclerView.NO_POSITION && this.items.size() > 0) {
                final String url = this.items.get(position).getUrl();
                imageHolder.progressBar.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> crossFade = Glide.with(Activity_Photo_Blend.this).load(url);
                crossFade.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageHolder.progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_LONG).show();
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageHolder.progressBar.setVisibility(View.GONE);
                        // loadFrameImage loads the same URL into frameImage and resizes the frame
                        // to suit it.
                        loadFrameImage(url);
                        hideView(llnewframe);
                        hideView(llcategory);
                        return false;
                    }
                });
                crossFade.into(imageHolder.imageView);
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
        }

        /**
         * In multi-select mode, toggles the tapped item in selectedBackgrounds while respecting
         * maxSelection. Otherwise it only records the item as selectedBackground.
         */
        public void onItemSelected(RecyclerView.ViewHolder holder, BlendBackModel categorybgmodel, OnlineFavViewHolder favHolder, View view) {
            clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                Toast.makeText(getApplicationContext(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
            } else if (multiSelectMode) {
                // The first pick also shows the done buttons, and it is added without the limit
                // check.
                if (selectedBackgrounds.size() <= 0) {
                    imgdoneframe.setVisibility(View.VISIBLE);
                    imgdonecategory.setVisibility(View.VISIBLE);
                    addSelection(categoryPrefix, items.get(clickedPosition));
                    selectedCount++;
                    onlineAdapter.notifyItemChanged(favHolder.getAdapterPosition());
                } else if (isSelected(categoryPrefix, categorybgmodel)) {
                    removeSelection(categoryPrefix, items.get(clickedPosition));
                    selectedCount--;
                    onlineAdapter.notifyItemChanged(favHolder.getAdapterPosition());
                } else if (selectedCount == maxSelection) {
                    Toast.makeText(getApplicationContext(), String.format(getResources().getString(R.string.msg_already_selected), new Object[]{Integer.valueOf(maxSelection)}), Toast.LENGTH_LONG).show();
                } else {
                    addSelection(categoryPrefix, items.get(clickedPosition));
                    selectedCount++;
                    onlineAdapter.notifyItemChanged(favHolder.getAdapterPosition());
                }
                // Reaching the limit calls updateBubbleState.
                if (selectedCount == maxSelection) {
                    updateBubbleState();
                }
            } else {
                // Outside multi-select, the tap only records the item.
                selectedBackground = items.get(clickedPosition);
            }
        }

        public void onFavViewClick(RecyclerView.ViewHolder holder, OnlineFavViewHolder favHolder, View view) {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && favHolder.favView.getTag().toString().equals("0")) {
                BlendMeApplication.favouriteDb.addFavourite(this.items.get(favHolder.getAdapterPosition()), categoryPrefix);
                onlineAdapter.notifyItemChanged(favHolder.getAdapterPosition());
            }
        }

        /**
         * The copy carries the prefixed id together with the item's ads flag, URLs and like count.
         * Selection checks and saved keys therefore all use the prefixed id.
         */
        private void addSelection(String prefix, BlendBackModel source) {
            BlendBackModel shadow = new BlendBackModel();
            shadow.setId(prefix + source.getId());
            shadow.setIsads(source.getIsads());
            shadow.setUrl(source.getUrl());
            shadow.setTurl(source.getTurl());
            shadow.setLikecount(source.getLikecount());
            selectedBackgrounds.add(shadow);
        }

        /**
         * A linear search of selectedBackgrounds by prefixed id.
         */
        private boolean isSelected(String prefix, BlendBackModel source) {
            Iterator<BlendBackModel> it = selectedBackgrounds.iterator();
            while (it.hasNext()) {
                if ((prefix + source.getId()).equals(it.next().getId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Removes only the first entry with the prefixed id.
         */
        private void removeSelection(String prefix, BlendBackModel source) {
            for (int i = 0; i < selectedBackgrounds.size(); i++) {
                if ((prefix + source.getId()).equals(selectedBackgrounds.get(i).getId())) {
                    selectedBackgrounds.remove(i);
                    return;
                }
            }
        }

        public class OnlineFavViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public ProgressBar progressBar;
            public ImageView favView;

            private OnlineFavViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.ivImage);
                favView = view.findViewById(R.id.imgfav);
                progressBar = view.findViewById(R.id.progressbar);
            }
        }

        public class OnlineImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ProgressBar progressBar;
            ImageView favView;

            public OnlineImageViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.ivImage);
                favView = view.findViewById(R.id.imgfav);
                progressBar = view.findViewById(R.id.progressbar);
            }
        }
    }

    /**
     * List of background categories; a dot marks categories with new items.
     **/
    public class CategoryBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<CategoryBackground> items;

        private CategoryBackgroundAdapter(ArrayList<CategoryBackground> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {



            return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.catlistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            CategoryBackground background = this.items.get(position);

            RequestBuilder<Drawable> builder = Glide.with(Activity_Photo_Blend.this).load(background.getImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)));
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            builder.into(viewHolder.imgcat);
            // The label comes from Constant.getCategoryName, using the stored local preference.
            viewHolder.txtcategory.setText(Constant.getCategoryName(SecurePreferences.getString(getApplicationContext(), "local"), background));


            // getaBoolean is the new-items flag, set when the list was built and cleared when the
            // category is opened.
            if (background.getaBoolean()) {
                viewHolder.imgdot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgdot.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgcat;
            public ImageView imgdot;
            public TextView txtcategory;

            private CategoryViewHolder(View view) {
                super(view);
                imgcat = view.findViewById(R.id.imgcat);
                imgdot = view.findViewById(R.id.imgdot);
                txtcategory = view.findViewById(R.id.txtcategory);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCategoryClick(v);
                    }
                });
            }

            public void onCategoryClick(View view) {
                // A row not yet laid out has no position to look up.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The catname becomes the prefix for this category's favourites, selections and
                // unlock keys.
                categoryPrefix = items.get(getAdapterPosition()).getCatname();
                txtcatname.setText(this.txtcategory.getText());
                items.get(getAdapterPosition()).setaBoolean(false);
                // Records the current count, so the dot stays off on later openings; the row is
                // rebound if the stored count grew.
                outerActivity().updateCategoryTimestamp(items.get(getAdapterPosition()).getId(), items.get(getAdapterPosition()).getCount(), getAdapterPosition());
                // The paging flags are reset before the new list loads, so the scroll listener can
                // page again.
                hasMoreItems = true;
                loadingMore = false;
                toggleView(llnewframe);
                // The previous category's rows are cleared before loadMoreBackgrounds adds the
                // first batch, which would otherwise be appended after them.
                resetOnlineList(categoryPrefix);
                bundle.putString("category_name", categoryPrefix);
                bundle.putString("cat_type", "Online");
                // Offset 0 copies the first batch and builds a new adapter for it.
                allBackgrounds = BackgroundCatalogue.readBackgrounds(outerActivity(), items.get(getAdapterPosition()).getId());
                loadMoreBackgrounds(0);
            }
        }

        final Activity_Photo_Blend outerActivity() {
            return Activity_Photo_Blend.this;
        }
    }

    /**
     * Handles the thumbnail strip. An image loads that asset as the frame. The gallery tile sets
     * pickingFrame and opens the picker, so the crop that follows becomes the frame.
     */
    class CategoryClickListener implements CategoryAdapter.OnItemClickListener {
        CategoryClickListener() {
        }

        @Override
        public void onItemClick(View view, int position) {
            int id = view.getId();
            if (id != R.id.imageView) {
                if (id == R.id.llgalleryicon) {
                    pickingFrame = true;

                    pickImage();
                    return;
                }
                return;
            }
            loadFrameImage(Constant.assetPath + Activity_Photo_Blend.this.categoryThumbs[position]);
        }
    }

    /**
     * The favourites grid, rebuilt from favouriteDb each time the favourites panel opens. A tap
     * sets the full image as the frame, and the heart removes the item.
     */
    public class FavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int adsType = 1;
        public ArrayList<BlendBackModel> items;

        private FavAdapter(ArrayList<BlendBackModel> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // The same locking rule as OnlineAdapter, except that the key is the item's own id as
            // stored, with no categoryPrefix added here.
            if (!BlendMeApplication.isPremium && this.items.get(position).getIsads().longValue() == 1 && !SecurePreferences.getBoolean(getApplicationContext(), this.items.get(position).getId())) {
                return this.adsType;
            }
            return 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type gets a FavViewHolder, so binding takes the FavViewHolder path.
            return new FavViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false));



        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final BlendBackModel model = this.items.get(position);

            if (holder instanceof FavRemoveViewHolder) {
                final FavRemoveViewHolder removeHolder = (FavRemoveViewHolder) holder;
                RequestBuilder<Drawable> builder = Glide.with(Activity_Photo_Blend.this).load(model.getTurl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)));
                builder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        removeHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        removeHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });
                builder.into(removeHolder.imageView);
                removeHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFavClick(holder, v);
                    }
                });
                removeHolder.favView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRemoveFav(removeHolder, v);
                    }
                });
                return;
            }
            final FavViewHolder favHolder = (FavViewHolder) holder;
            RequestBuilder<Drawable> crossFade = Glide.with(Activity_Photo_Blend.this).load(model.getTurl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(25)));
            crossFade.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    favHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    favHolder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            });
            crossFade.into(favHolder.imageView);
            favHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFavImageClick(holder, favHolder, v);
                }
            });
            favHolder.favView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemoveFav(favHolder, v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Remembers the tapped favourite as the selected background.
         **/
        public void onFavClick(RecyclerView.ViewHolder holder, View view) {
            clickedPosition = holder.getAdapterPosition();
            if (clickedPosition != RecyclerView.NO_POSITION) {
                selectedBackground = this.items.get(clickedPosition);
            } else {
                Toast.makeText(getApplicationContext(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
            }
        }

        public void onRemoveFav(FavRemoveViewHolder removeHolder, View view) {
            // A row already being removed has no position left.
            if (removeHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The database entry is removed first, then the list row, then the whole grid is
            // redrawn, because every later position shifts.
            BlendMeApplication.favouriteDb.removeFavourite(this.items.get(removeHolder.getAdapterPosition()).getId());
            this.items.remove(removeHolder.getAdapterPosition());
            notifyDataSetChanged();
        }

        /**
         * Loads the full image into the tile. On success it sets the image as the frame and closes
         * the favourites panel.
         */
        public void onFavImageClick(RecyclerView.ViewHolder holder, final FavViewHolder favHolder, View view) {
            final int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                favHolder.progressBar.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> crossFade = Glide.with(Activity_Photo_Blend.this).load(this.items.get(position).getUrl());
                crossFade.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        favHolder.progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_LONG).show();
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        favHolder.progressBar.setVisibility(View.GONE);
                        // loadFrameImage loads the same URL into frameImage and resizes the frame
                        // to suit it.
                        loadFrameImage(items.get(position).getUrl());
                        hideView(llfavframe);
                        return false;
                    }
                });
                crossFade.into(favHolder.imageView);
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.dataloadfailed, Toast.LENGTH_LONG).show();
        }

        /**
         * Removes the item from the database first, then from the list, and redraws the whole
         * grid.
         */
        public void onRemoveFav(FavViewHolder favHolder, View view) {
            BlendMeApplication.favouriteDb.removeFavourite(this.items.get(favHolder.getAdapterPosition()).getId());
            this.items.remove(favHolder.getAdapterPosition());
            notifyDataSetChanged();
        }

        public class FavRemoveViewHolder extends RecyclerView.ViewHolder {
            public ImageView favView;
            public ImageView imageView;
            public ProgressBar progressBar;

            private FavRemoveViewHolder(View view) {
                super(view);
                favView = view.findViewById(R.id.imgfav);
                imageView = view.findViewById(R.id.ivImage);
                this.progressBar = view.findViewById(R.id.progressbar);
            }
        }

        public class FavViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ProgressBar progressBar;
            ImageView favView;

            private FavViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.ivImage);
                favView = view.findViewById(R.id.imgfav);
                this.progressBar = view.findViewById(R.id.progressbar);

            }
        }
    }

    /**
     * One shape bar. Each item shows its drawable, and a tap loads that drawable through Glide and
     * passes it to applyShape with the item's position. The other four shape adapters work the
     * same way over their own lists.
     */
    public class PolygonButtonRecyclerAdapter extends RecyclerView.Adapter<PolygonButtonRecyclerAdapter.MyViewHolder> {

        List<DataCircleButton> horizontalList = Collections.emptyList();
        Context context;

        public PolygonButtonRecyclerAdapter(List<DataCircleButton> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circlerecycleritem, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(horizontalList.get(position).imageId);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The resource id is the model, loadingsticker is shown if the load fails, and
                    // submit loads with no view target.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(Activity_Photo_Blend.this).load(Integer.valueOf(horizontalList.get(position).imageId)).apply(new RequestOptions().error(R.drawable.loadingsticker));

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            // applyShape runs on the main thread because it changes views.
                            Activity_Photo_Blend.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyShape(resource, position);
                                }
                            });
                            return false;
                        }
                    });
                    requestBuilder.submit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);

            }
        }
    }

    /**
     * Works like the polygon adapter, over the four diagonal shapes.
     */
    public class DiagonalButtonRecyclerAdapter extends RecyclerView.Adapter<DiagonalButtonRecyclerAdapter.MyViewHolder> {

        List<DataCircleButton> horizontalList = Collections.emptyList();
        Context context;

        public DiagonalButtonRecyclerAdapter(List<DataCircleButton> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circlerecycleritem, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(horizontalList.get(position).imageId);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    RequestBuilder<Drawable> requestBuilder = Glide.with(Activity_Photo_Blend.this).load(Integer.valueOf(horizontalList.get(position).imageId)).apply(new RequestOptions().error(R.drawable.loadingsticker));

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            Activity_Photo_Blend.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyShape(resource, position);
                                }
                            });
                            return false;
                        }
                    });
                    requestBuilder.submit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);

            }
        }
    }

    /**
     * Works like the polygon adapter, over the eight rectangle shapes.
     */
    public class RectangleButtonRecyclerAdapter extends RecyclerView.Adapter<RectangleButtonRecyclerAdapter.MyViewHolder> {

        List<DataCircleButton> horizontalList = Collections.emptyList();
        Context context;

        public RectangleButtonRecyclerAdapter(List<DataCircleButton> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circlerecycleritem, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(horizontalList.get(position).imageId);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RequestBuilder<Drawable> requestBuilder = Glide.with(Activity_Photo_Blend.this).load(Integer.valueOf(horizontalList.get(position).imageId)).apply(new RequestOptions().error(R.drawable.loadingsticker));

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            Activity_Photo_Blend.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyShape(resource, position);
                                }
                            });
                            return false;
                        }
                    });
                    requestBuilder.submit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);

            }
        }
    }

    /**
     * Works like the polygon adapter, over the twelve shapes of the triangle bar.
     */
    public class TriangleButtonRecyclerAdapter extends RecyclerView.Adapter<TriangleButtonRecyclerAdapter.MyViewHolder> {

        List<DataCircleButton> horizontalList = Collections.emptyList();
        Context context;

        public TriangleButtonRecyclerAdapter(List<DataCircleButton> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circlerecycleritem, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(horizontalList.get(position).imageId);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RequestBuilder<Drawable> requestBuilder = Glide.with(Activity_Photo_Blend.this).load(Integer.valueOf(horizontalList.get(position).imageId)).apply(new RequestOptions().error(R.drawable.loadingsticker));

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            Activity_Photo_Blend.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyShape(resource, position);
                                }
                            });
                            return false;
                        }
                    });
                    requestBuilder.submit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);

            }
        }
    }

    /**
     * Works like the polygon adapter, over the fifteen shapes of the circle bar.
     */
    public class CircleButtonRecyclerAdapter extends RecyclerView.Adapter<CircleButtonRecyclerAdapter.MyViewHolder> {

        List<DataCircleButton> horizontalList = Collections.emptyList();
        Context context;

        public CircleButtonRecyclerAdapter(List<DataCircleButton> horizontalList, Context context) {
            this.horizontalList = horizontalList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.circlerecycleritem, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.imageView.setImageResource(horizontalList.get(position).imageId);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RequestBuilder<Drawable> requestBuilder = Glide.with(Activity_Photo_Blend.this).load(Integer.valueOf(horizontalList.get(position).imageId)).apply(new RequestOptions().error(R.drawable.loadingsticker));

                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            Activity_Photo_Blend.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyShape(resource, position);
                                }
                            });
                            return false;
                        }
                    });
                    requestBuilder.submit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imageview);

            }
        }
    }

    private void showFirstTimeBubble() {
    }

    // ── SeekBar events ────────────────────────────────────────────────────────

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The opacity bar recompresses the layer on a background task while it is dragged. The
        // border bar sets the layer's alpha straight away.
        int id = seekBar.getId();
        if (id != R.id.borderSeekbar) {
            if (id != R.id.opacitySeekbar) {
                return;
            }
            try {
                try {
                    // Only user drags start a task, so progress set from code does nothing here.
                    if (opacityTracking) {
                        // Cancel any in-flight bitmap task before starting a new one.
                        if (opacityTask != null && opacityTask.getStatus() == AsyncTask.Status.RUNNING) {
                            opacityTask.cancel(true);
                        }
                        OpacityTask task = new OpacityTask();
                        opacityTask = task;
                        // The progress value is the compress size handed to the task.
                        task.execute(new Integer[]{Integer.valueOf(progress)});
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        // Border seek bar: alpha of the edited layer
        try {
            // Alpha falls as progress rises: if the maximum were 255, a progress of 55 would give
            // alpha 200.
            Global.imageView2.setImageAlpha(borderSeekbar.getMax() - progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracking spans one drag of the opacity bar; the border bar is not tracked.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.opacitySeekbar) {
            opacityTracking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.opacitySeekbar) {
            opacityTracking = false;
        }
    }

    /**
     * Slides the view in from one own width to the right over 500 ms.
     */
    private Animation slideInRight() {
        Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Clears all multi-select state and hides the done buttons. It also notifies the application
     * object through selectionReset and onSelectionReset.
     */
    private void resetSelection() {
        selectedBackgrounds.clear();
        imgdoneframe.setVisibility(View.INVISIBLE);
        imgdonecategory.setVisibility(View.INVISIBLE);
        selectedCount = 0;
        multiSelectMode = false;
        BlendMeApplication.selectionReset = true;
        resetNeeded = true;
        BlendMeApplication.getInstance().onSelectionReset();
    }

    /**
     * Loads a frame image bypassing Glide's caches (used after uCrop).
     **/
    private void loadFrameImageNoCache(String url) {
        progressbar.setVisibility(View.VISIBLE);
        // Skips both Glide caches because the crop file's URI is the same every time.
        RequestBuilder<Drawable> crossFade = Glide
                .with(getApplicationContext()).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true);
        crossFade.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressbar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_LONG).show();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    progressbar.setVisibility(View.GONE);
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    if (bitmap.getWidth() == bitmap.getHeight()) {
                        resizeSquareFrame();
                    } else {
                        resizeFrame();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
        crossFade.into(frameImage);
    }

    /**
     * Stores the category's latest item count and refreshes its row when it grew.
     **/
    public void updateCategoryTimestamp(String id, long count, int position) {
        // Writes only when the count grew. A stored 10 against a current 14 stores 14 and rebinds
        // the row, whose flag was already cleared.
        if (countPrefs.getLong(id, 0L) < count) {
            SharedPreferences.Editor editor = countPrefs.edit();
            editor.putLong(id, count);
            editor.apply();
            if (categoryBackgroundAdapter != null) {
                categoryBackgroundAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Copies the next LOAD_BATCH backgrounds from allBackgrounds into the shown list, starting at
     * count. Offset 0 builds the adapter instead of showing the reload spinner.
     */
    public void loadMoreBackgrounds(int count) {
        if (count != 0) {
            progressbarReload.setVisibility(View.VISIBLE);
        }
        // When count has reached the end, paging stops and a toast says nothing more is available.
        // An empty category reaches that branch at offset 0.
        if (allBackgrounds.size() > count) {
            int end = count + LOAD_BATCH;
            if (allBackgrounds.size() < end) {
                end = allBackgrounds.size();
            }
            // The end was already cut to the list size, so a short final batch copies only what
            // remains.
            for (int i = count; i < end; i++) {
                displayedBackgrounds.add(allBackgrounds.get(i));
            }
            // The first batch creates the adapter. Later batches clear loadingMore and notify the
            // adapter.
            if (count == 0) {
                setupOnlineAdapter();
                return;
            }
            progressbarReload.setVisibility(View.GONE);
            loadingMore = false;
            refreshOnlineAdapter();
            return;
        }
        // Reached once count is at or past the end. hasMoreItems stops the scroll listener from
        // asking again.
        progressbarReload.setVisibility(View.GONE);
        hasMoreItems = false;
        refreshOnlineAdapter();
        Toast.makeText(this, R.string.nomoreitemsavailable, Toast.LENGTH_LONG).show();
    }

    /**
     * When enabled, the bar is usable, the shape-delete area is hidden and the normal icon is
     * shown. When disabled, the shape-delete area is shown with the disabled icon.
     */
    public void setOpacityEnabled(boolean b) {
        opacitySeekbar.setEnabled(b);
        if (b) {
            rlshapedelete.setVisibility(View.INVISIBLE);
            ivopacity.setImageResource(R.drawable.contrast);
            return;
        }
        rlshapedelete.setVisibility(View.VISIBLE);
        ivopacity.setImageResource(R.drawable.contrastdisabled);
    }

    /**
     * Fifteen shapes for the circle bar. The position that applyShape receives indexes this order.
     */
    public List<DataCircleButton> fill_with_data() {

        List<DataCircleButton> data = new ArrayList<>();


        data.add(new DataCircleButton(R.drawable.shape_9));

        data.add(new DataCircleButton(R.drawable.shape_10));

        data.add(new DataCircleButton(R.drawable.shape_11));

        data.add(new DataCircleButton(R.drawable.shape_12));


        data.add(new DataCircleButton(R.drawable.shape_13));

        data.add(new DataCircleButton(R.drawable.shape_14));


        data.add(new DataCircleButton(R.drawable.shape_15));

        data.add(new DataCircleButton(R.drawable.shape_16));


        data.add(new DataCircleButton(R.drawable.shape_17));

        data.add(new DataCircleButton(R.drawable.shape_18));


        data.add(new DataCircleButton(R.drawable.shape_19));

        data.add(new DataCircleButton(R.drawable.shape_20));


        data.add(new DataCircleButton(R.drawable.shape_21));

        data.add(new DataCircleButton(R.drawable.shape_22));


        data.add(new DataCircleButton(R.drawable.shape_23));
        return data;
    }

    /**
     * Twelve shapes for the triangle bar.
     */
    public List<DataCircleButton> fill_with_datahorizontal() {

        List<DataCircleButton> data = new ArrayList<>();

        data.add(new DataCircleButton(R.drawable.shape_29));

        data.add(new DataCircleButton(R.drawable.shape_30));

        data.add(new DataCircleButton(R.drawable.shape_31));

        data.add(new DataCircleButton(R.drawable.shape_32));


        data.add(new DataCircleButton(R.drawable.shape_33));

        data.add(new DataCircleButton(R.drawable.shape_34));


        data.add(new DataCircleButton(R.drawable.shape_35));

        data.add(new DataCircleButton(R.drawable.shape_36));

        data.add(new DataCircleButton(R.drawable.shape_37));


        data.add(new DataCircleButton(R.drawable.shape_38));

        data.add(new DataCircleButton(R.drawable.shape_40));

        data.add(new DataCircleButton(R.drawable.shape_41));


        return data;
    }

    /**
     * Shows the tapped shape bar, hides the other four and highlights only the tapped bar's
     * layout. Any other id changes nothing.
     */
    public void mainMenuButtons(View view) {
        switch (view.getId()) {
            case R.id.circle_button:
                circle_button_recycler_view.setVisibility(View.VISIBLE);


                triangle_button_recycler_view.setVisibility(View.GONE);
                polygon_button_recycler_view.setVisibility(View.GONE);
                rectangle_button_recycler_view.setVisibility(View.GONE);
                diagonal_button_recycler_view.setVisibility(View.GONE);


                circle_button_layout.setBackgroundResource(R.drawable.toast_shape);


                diagonal_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                polygon_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                rectangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                triangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);


                break;

            case R.id.triangle_button:

                triangle_button_recycler_view.setVisibility(View.VISIBLE);


                circle_button_recycler_view.setVisibility(View.GONE);
                polygon_button_recycler_view.setVisibility(View.GONE);
                rectangle_button_recycler_view.setVisibility(View.GONE);
                diagonal_button_recycler_view.setVisibility(View.GONE);

                triangle_button_layout.setBackgroundResource(R.drawable.toast_shape);


                rectangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                polygon_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                diagonal_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                circle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);


                break;
            case R.id.rectangle_button:
                rectangle_button_recycler_view.setVisibility(View.VISIBLE);


                circle_button_recycler_view.setVisibility(View.GONE);
                polygon_button_recycler_view.setVisibility(View.GONE);
                triangle_button_recycler_view.setVisibility(View.GONE);
                diagonal_button_recycler_view.setVisibility(View.GONE);


                rectangle_button_layout.setBackgroundResource(R.drawable.toast_shape);

                polygon_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                diagonal_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                circle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);

                triangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);


                break;
            case R.id.polygon_button:
                polygon_button_recycler_view.setVisibility(View.VISIBLE);


                triangle_button_recycler_view.setVisibility(View.GONE);
                circle_button_recycler_view.setVisibility(View.GONE);
                rectangle_button_recycler_view.setVisibility(View.GONE);
                diagonal_button_recycler_view.setVisibility(View.GONE);

                polygon_button_layout.setBackgroundResource(R.drawable.toast_shape);


                diagonal_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                circle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                rectangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                triangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);


                break;
            case R.id.diagonal_button:
                diagonal_button_recycler_view.setVisibility(View.VISIBLE);


                circle_button_recycler_view.setVisibility(View.GONE);
                polygon_button_recycler_view.setVisibility(View.GONE);
                rectangle_button_recycler_view.setVisibility(View.GONE);
                triangle_button_recycler_view.setVisibility(View.GONE);

                diagonal_button_layout.setBackgroundResource(R.drawable.toast_shape);


                circle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                polygon_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                rectangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);
                triangle_button_layout.setBackgroundResource(R.drawable.toast_shape_one);


                break;
        }
    }

    /**
     * Eight shapes for the rectangle bar.
     */
    public List<DataCircleButton> rectanglefill_with_datahorizontal() {

        List<DataCircleButton> data = new ArrayList<>();

        data.add(new DataCircleButton(R.drawable.shape_5));


        data.add(new DataCircleButton(R.drawable.shape_6));

        data.add(new DataCircleButton(R.drawable.shape_7));

        data.add(new DataCircleButton(R.drawable.shape_8));


        data.add(new DataCircleButton(R.drawable.shape_25));


        data.add(new DataCircleButton(R.drawable.shape_26));

        data.add(new DataCircleButton(R.drawable.shape_27));

        data.add(new DataCircleButton(R.drawable.shape_28));


        return data;
    }

    /**
     * Four shapes for the diagonal bar.
     */
    public List<DataCircleButton> diagonalfill_with_datahorizontal() {

        List<DataCircleButton> data = new ArrayList<>();

        data.add(new DataCircleButton(R.drawable.shape_1));

        data.add(new DataCircleButton(R.drawable.shape_2));

        data.add(new DataCircleButton(R.drawable.shape_3));

        data.add(new DataCircleButton(R.drawable.shape_4));


        return data;
    }

    /**
     * Ten shapes for the polygon bar.
     */
    public List<DataCircleButton> polygonfill_with_datahorizontal() {

        List<DataCircleButton> data = new ArrayList<>();

        data.add(new DataCircleButton(R.drawable.shape_43));


        data.add(new DataCircleButton(R.drawable.shape_44));

        data.add(new DataCircleButton(R.drawable.shape_45));

        data.add(new DataCircleButton(R.drawable.shape_46));

        data.add(new DataCircleButton(R.drawable.shape_47));


        data.add(new DataCircleButton(R.drawable.shape_48));

        data.add(new DataCircleButton(R.drawable.shape_49));

        data.add(new DataCircleButton(R.drawable.shape_50));

        data.add(new DataCircleButton(R.drawable.shape_51));


        data.add(new DataCircleButton(R.drawable.shape_52));


        return data;

    }

}
