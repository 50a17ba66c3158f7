// Stand-in for the Google Mobile Ads banner AdView: an empty view that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service here: nothing is requested and nothing is shown. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        // The listener is only stored and never called, whereas the SDK's AdView reports each load
        // and failure to it.
        this.adListener = listener;
    }
}
