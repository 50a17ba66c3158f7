/*
 * onCreate builds the tabs from HomeCatalogue's category list; onSubCategorySelected starts
 * Activity_Photo_Blend with the picture URL, and onResume checks Global.resultBitmap each time the
 * screen comes back to the front.
 */
package com.quabelio.ultimatephotomixer.blend_photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.quabelio.ultimatephotomixer.ActivityOutput;
import com.quabelio.ultimatephotomixer.R;
import com.quabelio.ultimatephotomixer.blend_photo.adapter.TabsPagerAdapter;
import com.quabelio.ultimatephotomixer.util.Constant;

/**
 * Home: a tab for each category of the bundled catalogue, each a grid of its pictures. A tapped
 * picture opens the blend editor with it as the first layer; a blend the editor saved is handed
 * on to the output screen.
 */
public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabsPagerAdapter tabsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), this);
        // The catalogue is read and parsed synchronously on the main thread before the pager gets
        // its adapter.
        tabsPagerAdapter.setCategories(HomeCatalogue.read(this, null));
        viewPager.setAdapter(tabsPagerAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity_Photo_Blend leaves its saved blend in Global.resultBitmap and comes back here.
        if (Global.resultBitmap != null) {
            // The bitmap goes to the shared Constant instance with file cleared, so the bitmap
            // alone carries the blend; resultBitmap is nulled before startActivity so coming back
            // from the output screen does not open it again.
            Constant.getInstance().bitmap = Global.resultBitmap;
            Constant.getInstance().file = null;
            Global.resultBitmap = null;
            startActivity(new Intent(this, ActivityOutput.class));
        }
    }

    /** Called by OnlineSubCategory with the tapped picture's URL. */
    public void onSubCategorySelected(String image) {
        Intent intent = new Intent(this, Activity_Photo_Blend.class);
        intent.putExtra("imageUri", image);
        startActivity(intent);
    }
}
