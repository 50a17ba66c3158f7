package com.quabelio.ultimatephotomixer.blend_photo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's blend screens.
 */
public class BaseActivity extends AppCompatActivity {
}
