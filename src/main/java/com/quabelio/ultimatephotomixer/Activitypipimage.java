/*
 * Loads the picture named by the imageUri extra into a new ImageView added to flPip, and on save
 * renders flPip through ActivityImageEditor.saveView, passing the file to the output screen
 * through the shared Constant instance; without the extra the frame shows only its layout content.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabelio.ultimatephotomixer.util.Constant;

import java.io.IOException;

/**
 * Shows the picture from the "imageUri" extra in its frame; done saves what the frame shows for
 * the output screen.
 */
public class Activitypipimage extends AppCompatActivity {

    RecyclerView Rvthumbnails;
    FrameLayout flPip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pipimage);
        ButterKnife.bind(this);

        String uri = getIntent().getStringExtra("imageUri");
        if (uri != null) {
            ImageView picture = new ImageView(this);
            // Glide loads asynchronously, so the picture may appear after onCreate returns; a save
            // before then renders the frame without it.
            Glide.with(this).load(Uri.parse(uri)).into(picture);
            flPip.addView(picture);
        }
    }

    void callonback() {
        onBackPressed();
    }

    void callsaveimage() {
        try {
            Constant.getInstance().file = ActivityImageEditor.saveView(flPip);
            startActivity(new Intent(this, ActivityOutput.class));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.please_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
