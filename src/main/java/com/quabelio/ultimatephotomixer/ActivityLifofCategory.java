/*
 * Shows a one-column list of quote categories, and when one is tapped it opens the quotes screen
 * for that category by passing its list position. It then relays the quote that screen returns
 * back to this activity's own caller. The labels are filled in onCreate and handed to an inner
 * RecyclerView adapter, whose click handler starts the child activity with request code 33. A
 * banner ad is requested only when a network connection is reported, and is hidden otherwise. An
 * interstitial ad is requested up front and shown after each category tap if it has finished
 * loading.
 */
package com.quabelio.ultimatephotomixer;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * RvCatlist is package-visible so the generated view binding can assign it.
 */
public class ActivityLifofCategory extends AppCompatActivity {
    RecyclerView RvCatlist;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Finishes this instance and starts a new one with the same Intent, so the new instance gets
     * the same extras.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private static String localeCode;
    ArrayList<String> catogory = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifof_category);
        // Must come after setContentView, because the bind looks up RvCatlist and the back button
        // in the inflated layout.
        ButterKnife.bind(this);
        
        // The order is significant, because the adapter sends the tapped position and not the
        // label. Index 0 is "Motivational thoughts", and tapping "Love thoughts" sends 4.
        // Inserting or reordering entries changes which category the quotes screen receives.
        catogory.add("Motivational thoughts");
        catogory.add("Hindi thoughts");
        catogory.add("Good Morning thoughts");
        catogory.add("Good Night thoughts");
        catogory.add("Love thoughts");
        catogory.add("Friendship thoughts");
        catogory.add("Birthday Message");
        catogory.add("Thank you Quotes");
        catogory.add("Sympathy Quotes");
        catogory.add("Congatulations thoughts");
        catogory.add("Funny Quotes");
        catogory.add("Famous People thoughts");
        catogory.add("Wedding thoughts");
        catogory.add("Get Well Soon thoughts");
        catogory.add("Religious Events");
        catogory.add("Familly Quotes");
        catogory.add("Special Days Quotes");
        catogory.add("Just Because Quotes");

        // The list was filled with 18 entries just above, so this branch always runs as written.
        if (catogory.size() > 0) {
            // A GridLayoutManager with a span count of 1 lays out the rows as a single vertical
            // column.
            RvCatlist.setLayoutManager(new GridLayoutManager(this, 1));
            RvCatlist.setHasFixedSize(true);
            SnapRecyclerAdapter snapRecyclerAdapter = new SnapRecyclerAdapter(this, catogory);
            RvCatlist.setAdapter(snapRecyclerAdapter);
        }

        mAdView = findViewById(R.id.ad_view);
        // Without a connection the banner is hidden instead of requested. Any exception from
        // setting up the banner is logged and swallowed, so a failed ad setup does not stop
        // onCreate.
        if (isOnline()) {
            try {
                setupBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mAdView.setVisibility(View.GONE);
        }

        /* ----------------------- Interstitial Ad ----------------------- */

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // Closing the ad leads to PassIntent, the same method that showInterstitial falls back to
        // when no ad is ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PassIntent();
            }
        });

        LoadInterstitial();
    }

    /* ----------------------- Interstitial Ad ----------------------- */
    private void LoadInterstitial() {
        // Skips the request while one is already in flight or an ad is already loaded, so repeated
        // calls do not issue duplicate loads.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        // Shows the ad only once it has loaded; otherwise control goes straight to PassIntent.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            PassIntent();
        }
    }

    private void PassIntent() {
    }

    private void setupBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /* ----------------------------- UI Listeners ----------------------------- */

    public boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, and the null check
        // short-circuits before isConnectedOrConnecting is called. A network that is still
        // connecting counts as online.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    /**
     * This is the target of the back-button click wired by the generated binding.
     */
    void callonback() {
        onBackPressed();
    }

    /**
     * A non-static inner class, so its click handler can start activities and show the
     * interstitial of the enclosing activity. It keeps the list it is given, which here is the
     * activity's own category list.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {

        private LayoutInflater layoutInflater;
        private ArrayList<String> items;

        /*
         * @params Context context gets a reference of an activity to generate a layout inflater
         * @params ArrayList<String> items gets a list of strings and assigns it to the internal items list.
         * */
        public SnapRecyclerAdapter(Context context, ArrayList<String> items) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = items;
        }

        /*
         * inflates a cell layout from xml and returns the holder
         * */
        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = layoutInflater.inflate(R.layout.catlistitem_old, viewGroup, false);
            ReyclerViewHolder viewHolder = new ReyclerViewHolder(view);
            return viewHolder;
        }

        /*
         * runs each time when an item is added to the adapter.
         * bind the data to a view elements in order to show the items in a list.
         * */
        @Override
        public void onBindViewHolder(ReyclerViewHolder myViewHolder, final int position) {
            // A fresh listener is set on every bind, and it captures the position the row had at
            // bind time.
            myViewHolder.tvlbl.setText(items.get(position));
            myViewHolder.llview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent i = new Intent(ActivityLifofCategory.this, ActivityLifofquotes.class);
                        i.putExtra("quotes", position);
                        // The child activity starts first and the interstitial is shown
                        // afterwards. Request code 33 is the value that onActivityResult matches.
                        startActivityForResult(i, 33);
                        showInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private TextView tvlbl;
            ImageView background;
            LinearLayout llview;

            private ReyclerViewHolder(View view) {
                super(view);
                tvlbl = view.findViewById(R.id.tvlbl);
                background = view.findViewById(R.id.background);
                llview = view.findViewById(R.id.llview);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the quotes screen is forwarded. Its "quotes" string is
        // copied into a new Intent, set as this activity's result, and the activity finishes. data
        // is used without a null check, so the child must return an Intent along with RESULT_OK.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("quotes", data.getStringExtra("quotes"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
