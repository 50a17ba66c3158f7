/*
 * Builds a blend screen with a background picture in frameImage and, stacked over it in relSave,
 * one layer per chosen photo. Each layer is a hidden resized copy under a CompressImage.sideBlur
 * copy, and two seek bars set that copy's blur radius and transparency. bindControls sets the
 * screen up in a fixed order, adding the launching intent's "imageUri" picture as the first layer
 * and a default background. onActivityResult then adds more layers (request 1) or swaps the
 * background (request 100). addImage points the static selectedImageView and effectBitmap at each
 * new layer, and onProgressChanged edits them; some backgrounds stay locked until a rewarded ad
 * pays out, tracked in Helper flags keyed by Helper.positions.
 */
package com.quabelio.ultimatephotomixer.blend;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.ultimatephotomixer.blend_photo.seek_bar_compat.SeekBarCompat;

import com.elconfidencial.bubbleshowcase.BubbleShowCaseBuilder;
import com.elconfidencial.bubbleshowcase.BubbleShowCaseSequence;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.quabelio.ultimatephotomixer.ActivityImageEditor;
import com.quabelio.ultimatephotomixer.Helper;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.CompressImage;
import com.quabelio.ultimatephotomixer.newmaltitouch.MultiTouchListener1;
import com.quabelio.ultimatephotomixer.util.Constant;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Activity of Photoediting set.
 */
public class BlendActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Log tag, used only by the size message in getTargetSize.
     */
    private static final String TAG = "MainActivity";
    Activity activity = this;
    /**
     * Layer the seek bars act on; it is public static, so it is shared beyond this instance.
     * addImage points it at each new blurred view, and onProgressChanged reads it inside try
     * blocks rather than checking it for null.
     */
    public static ImageView selectedImageView;
    /**
     * Blur-radius bar despite its name: onProgressChanged passes its value to
     * CompressImage.sideBlur as the radius.
     */
    public static SeekBarCompat opacitySeekbar;
    /**
     * Transparency bar: onProgressChanged inverts its value into the image alpha of
     * selectedImageView.
     */
    public static SeekBarCompat borderSeekbar;
    /**
     * Resized source picture of the newest layer; every blur in onProgressChanged starts again
     * from it, so successive radii do not stack on each other.
     */
    public static Bitmap effectBitmap;
    /**
     * Last blur radius applied; addImage sets it to half the radius bar's maximum, and
     * bindControls uses it for the bar's starting position.
     */
    int seekbarProgress;
    ImageView cut, Imgback;
    ImageView imageViewOverlay;
    /**
     * Interstitial shown by showInterstitial; the close callback set in onCreate leads on to
     * PassIntent.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Request code of the background picker opened at category position 1; onActivityResult
     * answers it by showing the chosen picture in frameImage.
     */
    private static final int SELECT_PICTURE = 100;
    /**
     * Never assigned here, so it stays false; when true, the size getters swap the parent's width
     * and height.
     */
    boolean isLandScape;
    /**
     * originBitmap is the launching picture fed to segmentation, foreground is the segmented
     * result, and processedImage is the last composed picture read back from frameImage.
     */
    private Bitmap originBitmap, backgroundBitmap, foreground, processedImage;
    private boolean isClickN = false;

    private RelativeLayout relativeLayoutSave, relativeLayoutBackgrounds, relativeLayoutCut, relativeLayoutLoadPhoto;
    LinearLayout btnLibrary, btnLibraryOverlay, captureLayout, backgroundDisplay, filterDisplay;
    private LinearLayout llBack;
    LinearLayout mainLayout;

    LinearLayout seekbarDisplay;
    /**
     * Progress dialog of the current segmentation run, shared with displayFailure; each
     * createImageTransactor call replaces it.
     */
    ProgressDialog dialog;
    private MLImageSegmentationAnalyzer analyzer;
    ImageView frameImage, addpic, txtNext;
    int height, width;
    Bitmap bitmap;
    RecyclerView rvControls, recyclerView, recyclerView_overlay;
    RelativeLayout relSave;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager linearLayoutManager_overlay;
    LinearLayoutManager llmControls;
    /**
     * Thumbnails for the category strip, index for index with subcategiesbackground: position 0 is
     * the seek-bar toggle, 1 the background picker, and 2 onwards the bundled backgrounds.
     */
    int[] subcategiesbackgroundthumb = {
            R.drawable.ic_contrast,
            R.drawable.selectbgimage,
            R.drawable.write1,
            R.drawable.write2,
            R.drawable.write3,
            R.drawable.write4,
            R.drawable.write5,
            R.drawable.write6,
            R.drawable.write7,
            R.drawable.write8,
            R.drawable.write9,
            R.drawable.write10,
            R.drawable.write11,
            R.drawable.write12,
            R.drawable.write13, R.drawable.write14, R.drawable.write15, R.drawable.write16, R.drawable.write17,
            R.drawable.write18,
            R.drawable.write19,
            R.drawable.write20,

    };
    /**
     * Drawables loaded into frameImage when a category position is chosen or unlocked; the adapter
     * position is used directly as the index, so the order must match the thumbnail array.
     */
    int[] subcategiesbackground = {
            R.drawable.ic_contrast,
            R.drawable.selectbgimage,
            R.drawable.write1,
            R.drawable.write2,
            R.drawable.write3,
            R.drawable.write4,
            R.drawable.write5,
            R.drawable.write6,
            R.drawable.write7,
            R.drawable.write8,
            R.drawable.write9,
            R.drawable.write10,
            R.drawable.write11,
            R.drawable.write12,
            R.drawable.write13,
            R.drawable.write14,
            R.drawable.write15,
            R.drawable.write16,
            R.drawable.write17, R.drawable.write18, R.drawable.write19, R.drawable.write20,

    };
    /**
     * Replaced by a new instance on every loadRewardedVideoAd call; reward() checks whichever
     * instance is current.
     */
    private RewardedAd rewardedAd;

    /**
     * Set after a successful segmentation; from then on the cut button shows a message instead of
     * running it again.
     */
    private boolean isCutDone;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private Uri imageUri;
    private Uri imgBackgroundUri;

    private int REQUEST_CHOOSE_ORIGINPIC = 2001;

    private int REQUEST_CHOOSE_BACKGROUND = 2002;

    private Matrix savedMatrix = new Matrix();
    private Matrix matrix = new Matrix();

    private PointF start = new PointF();

    private int mode = NONE;

    private float oldDist = 1f;
    private PointF mid = new PointF();
    private float[] lastEvent = null;
    private float touchDistance = 0f;

    /**
     * Filled on first use by the size getters and then kept, so layout changes after that first
     * call are not picked up.
     */
    private Integer maxWidthOfImage, maxHeightOfImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);
        // Runs first because it finds cut and frameImage and already adds the first layer; the
        // click handler set below needs cut to be non-null.
        bindControls();
        // Control reaches PassIntent whether the interstitial is closed (through onAdClosed) or
        // was never loaded (directly from showInterstitial).
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PassIntent();
            }
        });
        LoadInterstitial();
        // The same intent extra is read again below for the bitmap loads, once as a file path and
        // once as a URI.
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        Bitmap myBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("imageUri"));
        loadRewardedVideoAd();
        imageViewOverlay = findViewById(R.id.imageViewOverlay);
        try {
            // An IOException leaves originBitmap null, which createImageTransactor then reports
            // with a toast instead of segmenting.
            originBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(getIntent().getStringExtra("imageUri")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a missing picture; after a successful cut, a second tap gets a
                // message instead of a new segmentation.
                if (imageUri == null) {
                    Toast.makeText(getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
                } else {
                    if (!isCutDone) {
                        createImageTransactor();

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.cut_alart_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void loadRewardedVideoAd() {
        // Use an activity context to get the rewarded video instance.
        rewardedAd = new RewardedAd(this, "YOUR_REWARDED_AD_UNIT_ID");
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // Ad failed to load.
            }
        };
        // Loading is asynchronous; until it completes, reward() sees isLoaded false and falls back
        // to reloading and a toast.
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * Requests an ad only when none is loading or ready, so repeated calls do not start duplicate
     * requests.
     */
    private void LoadInterstitial() {
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the interstitial if it has loaded; otherwise it goes straight to PassIntent so the
     * flow does not wait on the ad.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            PassIntent();
        }
    }

    private void PassIntent() {
    }

    /**
     * Runs segmentation on originBitmap and shows the foreground in frameImage. The progress
     * dialog is dismissed on success, by displayFailure on a null result or a task failure, and at
     * once when there is no picture to cut.
     */
    private void createImageTransactor() {

        // The dialog is shown before the bitmap check, which is why the else branch below has to
        // dismiss it.
        dialog = new ProgressDialog(BlendActivity.this);
        dialog.setMessage("Wait while processing...");
        dialog.show();
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        // A new analyzer is created on every call and kept in the field, replacing any earlier
        // one.
        this.analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        if (isChosen(originBitmap)) {
            // The frame wraps the full originBitmap; the result arrives later on the listeners
            // below, not as this method's return.
            MLFrame frame = new MLFrame.Creator().setBitmap(originBitmap).create();
            Task<MLImageSegmentation> task = this.analyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new OnSuccessListener<MLImageSegmentation>() {
                @Override
                public void onSuccess(MLImageSegmentation mlImageSegmentation) {
                    if (null != mlImageSegmentation) {
                        foreground = mlImageSegmentation.getForeground();
                        frameImage.setImageBitmap(foreground);

                        // Reads back the bitmap just set on the view, so processedImage holds the
                        // cut foreground.
                        processedImage = ((BitmapDrawable) frameImage.getDrawable()).getBitmap();
                        isCutDone = true;
                        // The isShowing check avoids dismissing a dialog the user has already
                        // closed.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else {
                        displayFailure();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    displayFailure();
                }
            });
        } else {
            dialog.dismiss();
            Toast.makeText(getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the null-result and failure paths; the isShowing check makes a second call
     * harmless.
     */
    private void displayFailure() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(getApplicationContext(), "Try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap. If the view is not yet
     * laid out, its width or height is 0, createBitmap throws, and the catch leaves the result
     * null.
     */
    public Bitmap loadBitmapFromView(View v) {
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * The picked image comes back through onActivityResult under the given request code.
     */
    private void selectLocalImage(int RequestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RequestCode);
    }

    /**
     * Both getters already swap for landscape and this method swaps again, so the pair ends up as
     * the parent's own width and height. For example, a 1080 by 1500 parent in landscape gives
     * maxWidth 1500 and maxHeight 1080, then targetWidth 1080 and targetHeight 1500.
     */
    private Pair<Integer, Integer> getTargetSize() {
        Integer targetWidth;
        Integer targetHeight;
        Integer maxWidth = getMaxWidthOfImage();
        Integer maxHeight = getMaxHeightOfImage();
        targetWidth = isLandScape ? maxHeight : maxWidth;
        targetHeight = isLandScape ? maxWidth : maxHeight;
        Log.i(TAG, "height:" + targetHeight + ",width:" + targetWidth);
        return new Pair<>(targetWidth, targetHeight);
    }

    /**
     * Measured from frameImage's parent, which must already be laid out at the first call, or 0 is
     * cached for good.
     */
    private Integer getMaxWidthOfImage() {
        if (maxWidthOfImage == null) {
            if (isLandScape) {
                maxWidthOfImage = ((View) frameImage.getParent()).getHeight();
            } else {
                maxWidthOfImage = ((View) frameImage.getParent()).getWidth();
            }
        }
        return maxWidthOfImage;
    }

    private Integer getMaxHeightOfImage() {
        if (maxHeightOfImage == null) {
            if (isLandScape) {
                maxHeightOfImage = ((View) frameImage.getParent()).getWidth();
            } else {
                maxHeightOfImage = ((View) frameImage.getParent()).getHeight();
            }
        }
        return maxHeightOfImage;
    }

    /**
     * The background goes on the view's background and the foreground on top as its image, so the
     * drawing cache captures both as one bitmap.
     */
    private void changeBackground(final Bitmap bitmapBackground) {
        if (isChosen(foreground) && isChosen(bitmapBackground)) {
            BitmapDrawable background = new BitmapDrawable(bitmapBackground);
            frameImage.setDrawingCacheEnabled(true);
            frameImage.setBackground(background);
            frameImage.setImageBitmap(foreground);
            // Copied before the cache is disabled, because turning the drawing cache off releases
            // the cached bitmap.
            processedImage = Bitmap.createBitmap(frameImage.getDrawingCache());
            frameImage.setDrawingCacheEnabled(false);
        } else {
            Toast.makeText(getApplicationContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a null test, so a bitmap of any content or state counts as chosen.
     */
    private boolean isChosen(Bitmap bitmap) {
        return bitmap != null;
    }

    /**
     * Reports online only when there is an active network and it says it is connected.
     */
    private boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

    }

    /**
     * Plays the rewarded ad for the item at Helper.positions when one is loaded; otherwise starts
     * a new load and tells the user why nothing happened.
     */
    public void reward() {
        if (rewardedAd.isLoaded()) {
            // Every outcome of the ad starts loading a fresh one, so the next locked item has an
            // ad to show.
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    loadRewardedVideoAd();
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad closed.
                    loadRewardedVideoAd();
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.

                    if (Helper.positions == 4) {
                        Helper.true4 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 8) {
                        Helper.true8 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 12) {
                        Helper.true12 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 15) {
                        Helper.true15 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 18) {
                        Helper.true18 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 19) {
                        Helper.true19 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 20) {
                        Helper.true20 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 21) {
                        Helper.true21 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 22) {
                        Helper.true22 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 23) {
                        Helper.true23 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 24) {
                        Helper.true24 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 25) {
                        Helper.true25 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 26) {
                        Helper.true26 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 27) {
                        Helper.true27 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 28) {
                        Helper.true28 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 29) {
                        Helper.true29 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }else if (Helper.positions == 30) {
                        Helper.true30 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }  else if (Helper.positions == 31) {
                        Helper.true31 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 32) {
                        Helper.true32 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }else if (Helper.positions == 33) {
                        Helper.true33 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 34) {
                        Helper.true34 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }else if (Helper.positions == 35) {
                        Helper.true35 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 36) {
                        Helper.true36 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }else if (Helper.positions == 37) {
                        Helper.true37 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    } else if (Helper.positions == 38) {
                        Helper.true38 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }else if (Helper.positions == 41) {
                        Helper.true41 = true;
                        Picasso.get()
                                .load(subcategiesbackground[Helper.positions])
                                .into(frameImage);
                        loadRewardedVideoAd();

                    }
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    // Ad failed to display.
                    loadRewardedVideoAd();
                }
            };
            // The position is read only when the reward callback fires, so Helper.positions must
            // still hold the item that opened the dialog.
            rewardedAd.show(this, adCallback);
        } else {
            // When no ad is loaded, a reload is started and the message depends on connectivity:
            // online users are told to unlock first, offline users to enable internet.
            loadRewardedVideoAd();
            if (isNetworkConnected()) {

                Toast.makeText(getApplicationContext(), "Please unlock it first", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please enable internet connection", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Asks whether to watch an ad; the dialog cannot be cancelled by back or an outside touch, so
     * only its two buttons close it.
     */
    public void openPhotoDialog() {
        final Dialog dialog = new Dialog(BlendActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_video_dialog);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Full width and content height, with a transparent window background and a 50 percent dim
        // behind, centred on screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        window.setAttributes(wlp);
        TextView no = dialog.findViewById(R.id.no);
        TextView yes = dialog.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.dismiss();

            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // reward() runs before dismiss and either shows the ad or a toast; the dialog
                // closes in both cases.
                reward();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Aims at about 1000 pixels. A snapshot at least 1000 wide keeps its size; a narrower portrait
     * one gets height 1000 and a width from the aspect ratio; a narrower landscape or square one
     * gets width 1000 and a height from the aspect ratio.
     */
    private void exposureBlend() {
        try {
            captureLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = captureLayout.getDrawingCache();
            // Float division keeps the fraction; a 600 by 900 snapshot has a ratio of about 0.667.
            float aspectRatio = bitmap.getWidth() / (float) bitmap.getHeight();
            int width = 1000;
            int newW = width;
            int height;
            // Already wide enough: the target equals the source, so the scale below is 1 on both
            // axes.
            if (bitmap.getWidth() >= width) {
                try {
                    newW = bitmap.getWidth();
                    height = bitmap.getHeight();

                } catch (Exception e) {
                    e.printStackTrace();
                    height = width;
                }
            } else if (bitmap.getWidth() < bitmap.getHeight()) {
                try {
                    newW = Math.round(width * aspectRatio);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                height = width;

            } else {
                try {
                    height = Math.round(width / aspectRatio);
                } catch (Exception e) {
                    e.printStackTrace();
                    height = width;
                }
            }
            Matrix matrix = new Matrix();
            // The scale factors are target over source for each axis, and createBitmap with
            // filtering on smooths the resampling.
            matrix.postScale(((float) newW) / bitmap.getWidth(), ((float) height) / bitmap.getHeight());
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // The saved MediaStore URI goes in the intent, while the scaled bitmap travels through
            // the static Constant.scaledBitmap and Constant.blend marks that the editor came from
            // blending.
            Uri uri = callsave();
            Intent intent = new Intent(BlendActivity.this, ActivityImageEditor.class);
            intent.putExtra("imageUri", uri.toString());
            startActivity(intent);
            Constant.scaledBitmap = scaledBitmap;
            Constant.blend = "blend";
            startActivity(intent);

            showInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Snapshots relSave, the stack of layers, keeps the copy in the Constant singleton, and
     * inserts it into the device gallery, returning its content URI.
     */
    public Uri callsave() {
        relSave.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(relSave.getDrawingCache());
        Constant.getInstance().bitmap = bitmap;

        return getImageUri(this, Constant.getInstance().bitmap);

    }

    /**
     * MediaStore.Images.Media.insertImage writes the bitmap to the gallery under the title Title,
     * and its returned content URI string becomes the result.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        Uri.parse(getRealPathFromURI(Uri.parse(path)));
        return Uri.parse(path);
    }

    /**
     * Returns the _data column of the first row for the given content URI, or an empty string when
     * there is no content resolver or the query gives no cursor.
     */
    public String getRealPathFromURI(Uri contentUri) {
        if (getContentResolver() == null) {
            return "";
        }
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return "";
        }
        cursor.moveToFirst();
        String str = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return str;
    }

    private void bindControls() {
        mainLayout = findViewById(R.id.mainLayout);
        btnLibrary = findViewById(R.id.btnLibrary);
        btnLibraryOverlay = findViewById(R.id.btnLibraryOverlay);
        rvControls = findViewById(R.id.rvControl);
        borderSeekbar = findViewById(R.id.borderSeekbar);
        // Listeners are attached before addImage runs below, so a value-changing setProgress
        // inside addImage already reaches onProgressChanged.
        borderSeekbar.setOnSeekBarChangeListener(this);
        opacitySeekbar = findViewById(R.id.opacitySeekbar);
        opacitySeekbar.setOnSeekBarChangeListener(this);
        frameImage = findViewById(R.id.frameImage);
        relSave = findViewById(R.id.relSave);
        recyclerView_overlay = findViewById(R.id.recyclerView_overlay);
        linearLayoutManager_overlay = new LinearLayoutManager(BlendActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_overlay.setLayoutManager(linearLayoutManager_overlay);
        seekbarDisplay = findViewById(R.id.seekbarDisplay);
        filterDisplay = findViewById(R.id.filterDisplay);
        backgroundDisplay = findViewById(R.id.backgroundDisplay);
        captureLayout = findViewById(R.id.captureLayout);
        recyclerView = findViewById(R.id.recyclerView);
        addpic = findViewById(R.id.addpic);
        txtNext = findViewById(R.id.txtNext);
        Imgback = findViewById(R.id.Imgback);
        cut = findViewById(R.id.cut);
        linearLayoutManager = new LinearLayoutManager(BlendActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        llmControls = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvControls.setLayoutManager(llmControls);

        mainLayout.setVisibility(View.VISIBLE);
        // Fills the strip from the thumbnail array; CategoryClickListener receives the tapped
        // position, which also indexes subcategiesbackground.
        rvControls.setAdapter(new CategoryAdapter(activity, subcategiesbackgroundthumb, new CategoryClickListener()));
        // This state is replaced later in the method, which leaves the seek bar panel shown and
        // the background panel hidden.
        changeVisibility(View.VISIBLE, View.GONE, View.GONE);
        // Screen size in pixels; addImage needs width and height set before it resizes the first
        // picture.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        // The first layer is built from the launching picture; if it cannot be read, no layer is
        // added and effectBitmap stays unset.
        Uri uri = Uri.parse(getIntent().getStringExtra("imageUri"));
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            addImage(bitmap);

        }
        // Index 2 is the first bundled background, shown as the default frame.
        Picasso.get()
                .load(subcategiesbackground[2])
                .into(frameImage);
        changeVisibility(View.GONE, View.VISIBLE, View.GONE);
        // Delayed by 2 seconds so that frameImage has normally been laid out by the time relSave
        // is sized to match it.
        new Handler().postDelayed(new LayoutSyncRunnable(), 2000);
        // The tutorial is skipped only once the appData preference IsBubbleOnce is true; each
        // bubble also carries its own showOnce key.
        if (!getPrefBoolean(getApplicationContext(), "IsBubbleOnce")) {
            showBubbleTutorial();
        }
        addpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenGallery();
            }
        });
        // Writes the captureLayout snapshot into a Constant.app_name folder under the external
        // storage root, notifies the media scanner, then opens the editor with the file path. A
        // failed write stops before the scan.
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickN = false;
                captureLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = captureLayout.getDrawingCache();
                String root = Environment.getExternalStorageDirectory().toString();
                File folder = new File(root + "/" + Constant.app_name);
                folder.mkdirs();
                // The timestamp makes each name distinct, so the delete below normally finds
                // nothing to remove.
                File file = new File(folder, Constant.savename + System.currentTimeMillis() + ".jpg");
                String PhotoImage = file.getPath();
                if (file.exists()) {
                    file.delete();
                }
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so Bitmap.compress ignores the quality argument of 10.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, fileOutputStream);
                    fileOutputStream.close();
                    captureLayout.setDrawingCacheEnabled(false);
                    Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The media scanner broadcast makes the saved file visible to gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(PhotoImage)));
                sendBroadcast(intent);
                Constant.blend = "blend";
                Intent editorIntent = new Intent(activity, ActivityImageEditor.class);
                // The editor receives a file path under the key ImagePathd, while exposureBlend
                // passes a URI under imageUri.
                editorIntent.putExtra("ImagePathd", PhotoImage);
                startActivity(editorIntent);
            }
        });
        Imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // setProgress reports a changed value to onProgressChanged, so 125 of 255 becomes alpha
        // 130 through the inversion there.
        borderSeekbar.setMax(255);
        borderSeekbar.setProgress(125);
        // The radius bar's range replaces the one addImage set.
        opacitySeekbar.setMax(300);
        opacitySeekbar.setProgress(seekbarProgress);


    }


    /**
     * Reads a flag from the private appData preferences; it is false when the key was never
     * stored.
     */
    public static boolean getPrefBoolean(Context ctx, String boolKey) {
        SharedPreferences pref = ctx.getSharedPreferences("appData", Context.MODE_PRIVATE);
        return pref.getBoolean(boolKey, false);
    }


    /**
     * Builds one layer: a resized copy of the picture, kept invisible, under a blurred copy at
     * alpha 125. Both sit in a RelativeLayout that takes touches through MultiTouchListener1 and
     * is stacked onto relSave.
     */
    public void addImage(Bitmap bitmap) {
        // Relies on the screen width and height from bindControls, so it must run after those
        // fields are set.
        Bitmap b = CompressImage.resize(bitmap, width, height);
        RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageBitmap(b);
        imageView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(imageView);
        ImageView side_blur_image = new ImageView(getApplicationContext());
        // The new layer is selected before the radius bar moves, so the bar blurs its own picture.
        selectedImageView = side_blur_image;
        // Every later blur from the radius bar starts from this resized bitmap.
        effectBitmap = b;
        int bWidth = b.getWidth();
        int bHight = b.getHeight();
        // In every branch the radius bar's maximum is a third of the height, and its start is half
        // of a third of the shorter side. A 1080 by 720 picture gives max 240 and start 120; a 720
        // by 1080 picture gives max 360 and start 120.
        if (bHight < bWidth) {
            try {
                opacitySeekbar.setMax((bHight / 3));
                opacitySeekbar.setProgress((bHight / 3) / 2);
                seekbarProgress = (bHight / 3) / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bWidth < bHight) {
            try {
                opacitySeekbar.setMax((bHight / 3));
                opacitySeekbar.setProgress((bWidth / 3) / 2);
                seekbarProgress = (bWidth / 3) / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (bWidth == bHight) {
            try {
                opacitySeekbar.setMax((bHight / 3));
                opacitySeekbar.setProgress((bWidth / 3) / 2);
                seekbarProgress = (bWidth / 3) / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Applied here too because setProgress only calls back when the value changes; the content
        // description records the radius as text on the view.
        side_blur_image.setImageBitmap(CompressImage.sideBlur(b, seekbarProgress));
        side_blur_image.setContentDescription(seekbarProgress + "");
        // Up to API 16 the int setAlpha is used; newer versions use setImageAlpha, with the same
        // 125 of 255 in both.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            side_blur_image.setAlpha(125);
        } else {
            side_blur_image.setImageAlpha(125);
        }
        relativeLayout.addView(side_blur_image);
        relativeLayout.setOnTouchListener(new MultiTouchListener1());
        // Added last, so the new layer sits above every earlier one in relSave.
        relSave.addView(relativeLayout);
    }

    /**
     * onActivityResult answers request code 1 by decoding the picked image and adding it as a new
     * layer.
     */
    private void OpenGallery() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The sequence runs contrast, add picture, background, next, then your background, so it does
     * not follow the builder numbering; the strings case1 to case5 are the showOnce keys.
     */
    private void showBubbleTutorial() {


        CircleImageView iconContrast = findViewById(R.id.view_ic_contrast);
        CircleImageView iconBackground = findViewById(R.id.view_instuct_background);
        CircleImageView iconYourBackground = findViewById(R.id.view_instuct_yourbackground);
        ImageView plus = findViewById(R.id.addpic);
        ImageView next = findViewById(R.id.txtNext);

        BubbleShowCaseBuilder bubbleShowCase1 = new BubbleShowCaseBuilder(this)
                .title(getResources().getString(R.string.contrast))
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.c1))
                .targetView(iconContrast)
                .showOnce("case3");
        BubbleShowCaseBuilder bubbleShowCase2 = new BubbleShowCaseBuilder(BlendActivity.this) //Activity instance
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent))
                .title(getResources().getString(R.string.instract_background_title))
                .description(getResources().getString(R.string.bg))
                .targetView(iconBackground)
                .showOnce("case1");

        BubbleShowCaseBuilder bubbleShowCase0 = new BubbleShowCaseBuilder(BlendActivity.this) //Activity instance
                .title(getResources().getString(R.string.instract_background_title))
                .description(getResources().getString(R.string.instract_background))
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.c7))
                .targetView(iconYourBackground)
                .showOnce("case2");
        BubbleShowCaseBuilder bubbleShowCase4 = new BubbleShowCaseBuilder(this)
                .title(getResources().getString(R.string.addimage))
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.c3))
                .targetView(plus)
                .showOnce("case5");
        BubbleShowCaseBuilder bubbleShowCase5 = new BubbleShowCaseBuilder(this)
                .title(getResources().getString(R.string.next))
                .backgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.c4))
                .targetView(next)
                .showOnce("case4");

        BubbleShowCaseSequence bubbleShowCaseSequence = new BubbleShowCaseSequence();
        bubbleShowCaseSequence.addShowCase(bubbleShowCase1);
        bubbleShowCaseSequence.addShowCase(bubbleShowCase4);
        bubbleShowCaseSequence.addShowCase(bubbleShowCase2);
        bubbleShowCaseSequence.addShowCase(bubbleShowCase5);
        bubbleShowCaseSequence.addShowCase(bubbleShowCase0);
        bubbleShowCaseSequence.show();
    }

    class LayoutSyncRunnable implements Runnable {
        @Override
        public void run() {
            // Gives relSave the current size of frameImage so the layers cover the same area as
            // the background; before layout this size is 0 by 0.
            relSave.setLayoutParams(new FrameLayout.LayoutParams(frameImage.getWidth(), frameImage.getHeight()));

        }
    }

    /**
     * managedQuery ties the cursor to the activity's lifecycle; the result is the DATA column of
     * the first row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both blocks need RESULT_OK, so a cancelled pick changes nothing and super is not called.
        if (resultCode == RESULT_OK) {
            // Request 100 comes from category position 1 and replaces the background in
            // frameImage.
            if (requestCode == SELECT_PICTURE) {
                try {
                    Uri selectedImageUri = data.getData();
                    // The path is only printed; the picture is shown from the URI itself.
                    String imagePath = getPath(selectedImageUri);
                    System.out.println("Image Path : " + imagePath);
                    frameImage.setImageURI(selectedImageUri);

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        if (resultCode == RESULT_OK) {
            try {
                // Request 1 comes from OpenGallery and adds the picked picture as another layer
                // through addImage.
                if (requestCode == 1) {
                    Uri uri = data.getData();
                    try {
                        Bitmap bp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                        addImage(bp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                super.onActivityResult(requestCode, resultCode, data);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The arguments are, in order, the background panel, the seek bar panel and the filter panel.
     */
    private void changeVisibility(int rv, int ll1, int ll2) {
        backgroundDisplay.setVisibility(rv);
        seekbarDisplay.setVisibility(ll1);
        filterDisplay.setVisibility(ll2);
    }

    class CategoryClickListener implements CategoryAdapter.ClickViewListener {
        @Override
        public void ViewClicked(View v, int position) {
            // Stored first because reward() reads the position later, when the ad pays out.
            Helper.positions = position;
            // Position 0 only toggles the seek bar panel between visible and gone.
            if (position == 0) {
                if (seekbarDisplay.getVisibility() == View.VISIBLE) {
                    seekbarDisplay.setVisibility(View.GONE);
                } else if (seekbarDisplay.getVisibility() == View.GONE) {
                    seekbarDisplay.setVisibility(View.VISIBLE);
                }
            } else if (position == 1) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
            } else if (position >= 2) {
                // Locked positions are split over two conditions with the same effect: while the
                // Helper flag for the position is false, the user is offered the ad dialog, or
                // told to go online.
                if (Helper.positions == 4 && !Helper.true4
                        || Helper.positions == 8 && !Helper.true8
                        || Helper.positions == 12 && !Helper.true12
                        || Helper.positions == 15 && !Helper.true15
                        || Helper.positions == 18 && !Helper.true18
                        || Helper.positions == 19 && !Helper.true19) {
                    if (isNetworkConnected()) {
                        openPhotoDialog();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable Internet Connection", Toast.LENGTH_LONG).show();
                    }
                } else if (Helper.positions == 20 && !Helper.true20 ||
                        Helper.positions == 21 && !Helper.true21
                        || Helper.positions == 22 && !Helper.true22
                        || Helper.positions == 23 && !Helper.true23
                        || Helper.positions == 24 && !Helper.true24
                        || Helper.positions == 25 && !Helper.true25
                        || Helper.positions == 26 && !Helper.true26
                        || Helper.positions == 27 && !Helper.true27
                        || Helper.positions == 28 && !Helper.true28
                        || Helper.positions == 29 && !Helper.true29
                        || Helper.positions == 30 && !Helper.true30
                        || Helper.positions == 31 && !Helper.true31
                        || Helper.positions == 32 && !Helper.true32
                        || Helper.positions == 33 && !Helper.true33
                        || Helper.positions == 34 && !Helper.true34
                        || Helper.positions == 35 && !Helper.true35
                        || Helper.positions == 36 && !Helper.true36
                        || Helper.positions == 37 && !Helper.true37
                        || Helper.positions == 38 && !Helper.true38
                        || Helper.positions == 41 && !Helper.true41) {
                    if (isNetworkConnected()) {
                        openPhotoDialog();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Enable Internet Connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Unlocked and free positions load their drawable straight into frameImage as
                    // the new background.
                    Picasso.get()
                            .load(subcategiesbackground[position])
                            .into(frameImage);

                }
            }
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both bars share this listener and are told apart by view id; fromUser is not checked, so
        // setProgress calls from code take the same path.
        switch (seekBar.getId()) {
            case R.id.borderSeekbar:
                try {
                    // Inverted so the left end is opaque: progress 0 gives alpha 255, 255 gives
                    // alpha 0, and 200 gives alpha 55.
                    progress = borderSeekbar.getMax() - progress;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        try {
                            selectedImageView.setAlpha(progress);
                            // A successful update leaves the switch here; only an exception skips
                            // this break.
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            selectedImageView.setImageAlpha(progress);
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                // a failed alpha update falls through to the blur handling
            case R.id.opacitySeekbar:
                // Radius 0 is raised to 1, so the bar's left end still calls sideBlur with a
                // positive radius, and 1 is recorded.
                if (progress == 0) {
                    try {
                        selectedImageView.setImageBitmap(CompressImage.sideBlur(effectBitmap, 1));
                        selectedImageView.setContentDescription(1 + "");
                        seekbarProgress = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no source bitmap nothing is blurred, and the user is asked to pick an
                    // image first.
                    if (effectBitmap != null) {
                        try {
                            opacitySeekbar.setEnabled(true);
                            selectedImageView.setImageBitmap(CompressImage.sideBlur(effectBitmap, progress));
                            selectedImageView.setContentDescription(progress + "");
                            seekbarProgress = progress;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            opacitySeekbar.setEnabled(true);
                            Toast.makeText(getApplicationContext(), "Please touch on image first.", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit without save changes?");
        builder.setPositiveButton("Yes", new ExitConfirmListener());
        builder.setNegativeButton("No", new ExitCancelListener());
        builder.setCancelable(false);
        builder.show();
    }

    class ExitConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Finishing discards the layers built on this screen.
            BlendActivity.this.finish();
        }
    }

    class ExitCancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog; the screen stays as it was.
            dialog.dismiss();
        }
    }
}
