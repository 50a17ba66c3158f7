// Stand-in for the Google Mobile Ads RewardedAd. There is no ad service: loadAd reports a failure
// to load and isLoaded() stays false. Only a test's own call to setTestFill(true) makes later
// loads succeed; show() then "plays" the ad at once and grants one reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static boolean testFill;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    /** For tests only: whether later loadAd calls succeed. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        // The callback runs on the calling thread before loadAd returns, whereas the SDK reports
        // the load result later, asynchronously.
        loaded = testFill;
        if (loaded) {
            callback.onRewardedAdLoaded();
        } else {
            callback.onRewardedAdFailedToLoad(new LoadAdError(3, "No ad service"));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError(1, "Ad not loaded"));
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem("reward", 1));
        callback.onRewardedAdClosed();
    }
}
