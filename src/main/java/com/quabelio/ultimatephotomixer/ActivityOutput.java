/*
 * Shows the finished image and lets the user share it. onCreate displays either a File or a Bitmap
 * read from Constant.getInstance() and loads a banner ad. Each share button first checks the
 * write-external-storage permission. With it, a non-null file goes straight to sharefile;
 * otherwise shareimage snapshots the ImageView into a new file on external storage and passes that
 * on. sharefile wraps the file in a FileProvider content URI and sends an ACTION_SEND intent,
 * picked by a code string "1" to "4". Without permission, requestPermission asks for it, and a
 * denial shows a dialog that can ask again.
 */
package com.quabelio.ultimatephotomixer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quabelio.ultimatephotomixer.util.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityOutput extends AppCompatActivity {

    @BindView(R.id.imgoutput)
    ImageView Imgoutput;
    @BindView(R.id.tv_title)
    TextView TvTitle;
    @BindView(R.id.imgback)
    ImageView Imgback;
    /**
     * Bitmap shown when no file was supplied; it is read from Constant.getInstance().bitmap in
     * onCreate and not used again in this class.
     */
    Bitmap bitmap1;
    /**
     * Image file to share, read once in onCreate. When it is non-null, every share handler sends
     * it directly. When it is null, the handlers share a fresh snapshot of Imgoutput instead.
     */
    File file;

    boolean isshare = false;
    /**
     * Set to true on the first call to share; both branches of share go on to shareimage the same
     * way.
     */
    boolean issingle = false;


    private AdView mAdView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        ButterKnife.bind(this);

        file = Constant.getInstance().file;

        // A null file means the image exists only as a Bitmap. Any exception while showing it is
        // printed, and the view is left as it was.
        if (file == null) {
            try {
                this.bitmap1 = Constant.getInstance().bitmap;
                Imgoutput.setImageBitmap(bitmap1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Both the disk cache and the memory cache are skipped, so Glide reads the file's
                // current bytes rather than an earlier cached decode of the same path.
                Glide
                        .with(this)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(Imgoutput);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TvTitle.setText(getText(R.string.savel));

        /* admob banner ads*/
        this.mAdView = findViewById(R.id.ad_view);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only in onAdLoaded. A failed load leaves the view's
        // visibility unchanged, as set by the layout.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });
       /* admob banner ads*/


    }


    @OnClick(R.id.imgback)
    void callonback() {
        // Routes the back arrow through the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles four button ids. The code "1" makes sharefile open the generic chooser, whichever of
     * these buttons was tapped.
     */
    @OnClick({R.id.ivfb, R.id.ivinsta, R.id.ivwhatup, R.id.ivshare})
    public void Imgshare() {
        isshare = true;
        // Without write permission nothing is shared. The user has to tap again once permission is
        // granted, because onRequestPermissionsResult does not retry the share.
        if (checkWriteExternalPermission()) {
            if (file != null) {
                sharefile("1", file);
            } else {

                share("1");
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Entry point for sharing when no file exists. The code string is passed through unchanged to
     * shareimage and then to sharefile.
     */
    void share(String simples) {

        if (issingle == true) {
            shareimage(simples);
        } else {
            this.issingle = true;
            shareimage(simples);
        }

    }

    void shareimage(String simples) {
        // The pattern yields a 15-character stamp of digits around one underscore, so names made
        // in different seconds differ; two snapshots in the same second share a name and the later
        // one overwrites the earlier.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = dateFormat.format(new Date());

        // The drawing cache holds the view as currently rendered. createBitmap copies it so the
        // copy survives when the cache is disabled on the next step.
        Imgoutput.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());

        Imgoutput.setDrawingCacheEnabled(false);

        String path = String.valueOf(Environment.getExternalStorageDirectory());


        // The target is <external storage>/Share Images/sent/. mkdirs returns false when the
        // folder already exists, and that result is not checked.
        File myDir = new File(path + File.separator + "Share Images" + File.separator + "sent" + File.separator);

        myDir.mkdirs();

        File imgFile = new File(myDir, "tempImg" + timeStamp + ".jpg");


        FileOutputStream fout = null;
        try {
            // If the file cannot be opened for writing, the method returns without sharing
            // anything.
            fout = new FileOutputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // The data is PNG even though the name ends in .jpg. PNG is lossless, so the quality value
        // of 100 has no effect. The intents built in sharefile declare image/png.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
        try {
            fout.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Shared only after the stream has been flushed and closed, so the receiving app reads a
        // complete file.
        sharefile(simples, imgFile);


    }


    /**
     * The WhatsApp-button handler, using code "2". Only a share call that finishes without one of
     * the listed throwables returns early. Missing permission and every caught throwable both lead
     * to requestPermission below.
     */
    @OnClick(R.id.ivwhatup)
    void callwhtup() {
        isshare = true;
        if (checkWriteExternalPermission()) {
            if (file != null) {
                try {
                    sharefile("2", file);
                    return;
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    share("2");
                    return;
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        requestPermission();

    }


    /**
     * The Facebook-button handler, using code "3". The inner catches take each listed type before
     * the outer ones can, and the control flow matches callwhtup: success returns, and every other
     * path reaches requestPermission.
     */
    @OnClick(R.id.ivfb)
    void callfb() {
        isshare = true;
        if (checkWriteExternalPermission()) {
            try {
                if (file != null) {
                    try {
                        sharefile("3", file);
                        return;
                    } catch (OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException anf) {
                        anf.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError stackOverflowError) {
                        stackOverflowError.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        share("3");
                        return;
                    } catch (OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException anf) {
                        anf.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (StackOverflowError stackOverflowError) {
                        stackOverflowError.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();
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

        requestPermission();

    }

    /**
     * The Instagram-button handler, using code "4", with the same control flow as callwhtup. The
     * check for whether the app is installed happens later, inside sharefile.
     */
    @OnClick(R.id.ivinsta)
    void callinsta() {
        isshare = true;
        if (checkWriteExternalPermission()) {
            if (file != null) {
                try {
                    sharefile("4", file);
                    return;
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    share("4");
                    return;
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException anf) {
                    anf.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError stackOverflowError) {
                    stackOverflowError.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        requestPermission();
    }

    private boolean checkWriteExternalPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // checkCallingOrSelfPermission reports on this app's own grant, so it returns
        // PERMISSION_GRANTED or PERMISSION_DENIED for the storage permission.
        int res = this.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        // Before API 23, permissions are granted at install time and no runtime request exists, so
        // nothing happens here. The request code 1 is what onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            requestPermissions(permission, 1);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty grantResults, which Android delivers when the request is interrupted, throws
        // ArrayIndexOutOfBoundsException here. That is caught, and the method falls through to the
        // dialog, as it does for a denial or for any request code other than 1.
        if (requestCode == 1) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a grant the method just returns; the share the user tapped is not
                    // repeated.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AlertDialog.Builder alertDialogBuilder;

        // From Lollipop on, the Material alert theme is applied explicitly; older versions use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }

        alertDialogBuilder
                .setTitle("Permission alert")
                .setMessage("If you don't give permission you can't save or share it.")
                .setPositiveButton("Give Permission", new GrantPermissionListener())
                .setNegativeButton("Not now", new CancelPermissionListener())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The positive button asks for the permission again, which can trigger this callback and the
     * dialog once more if it is refused again.
     */
    class GrantPermissionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            requestPermission();
        }
    }

    /**
     * Does nothing; AlertDialog buttons dismiss the dialog by themselves, so "Not now" just closes
     * it.
     */
    class CancelPermissionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    /**
     * Sends file f according to the code s: "1" opens a system chooser, "2" and "3" target one
     * fixed app package each, and "4" first checks that its target package can be launched. Any
     * other code does nothing.
     */
    void sharefile(String s, File f) {
        if (s.equals("1")) {

            try {
                // The authority is the app's package name plus ".provider" and must match a
                // FileProvider declared for this app. A file outside that provider's configured
                // paths makes getUriForFile throw IllegalArgumentException, which the catch below
                // prints.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(f.getAbsolutePath()));
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/png");
                // Wrapping the intent in createChooser lets the user pick any app that accepts
                // image/png. The result comes back under request code 33.
                startActivityForResult(Intent.createChooser(share, "Share File"), 33);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        } else if (s.equals("2")) {

            try {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(f.getAbsolutePath()));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                // setPackage limits delivery to that one app. If it is not installed,
                // startActivity throws ActivityNotFoundException, which is caught and printed
                // without telling the user.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        } else if (s.equals("3")) {

            try {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(f.getAbsolutePath()));

                Intent warnIntent = new Intent(Intent.ACTION_SEND);
                warnIntent.setType("image/png");
                // Same pattern as code "2" with a different target package; a missing app is
                // likewise only logged.
                warnIntent.setPackage("com.facebook.katana");
                warnIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(warnIntent);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else if (s.equals("4")) {

            try {
                PackageManager packageManager = getPackageManager();
                // A null launch intent means the package is not installed or has no launcher
                // entry. Only in that case does the user see the "Instagram not installed" toast
                // instead of a silent failure.
                Intent i = packageManager.getLaunchIntentForPackage("com.instagram.android");
                if (i != null) {

                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(f.getAbsolutePath()));
                    Intent warnIntent = new Intent(Intent.ACTION_SEND);
                    warnIntent.setType("image/png");
                    warnIntent.setPackage("com.instagram.android");
                    warnIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(warnIntent);

                } else {
                    try {
                        Toast.makeText(getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError stackOverflowError) {
                        stackOverflowError.printStackTrace();
                    }
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException anf) {
                anf.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError stackOverflowError) {
                stackOverflowError.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        // Only delegates to the superclass; nothing is refreshed when the activity returns to the
        // foreground.
        super.onResume();
    }

}
