// Stand-in for the Google Mobile Ads RewardItem: the reward a watched rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
