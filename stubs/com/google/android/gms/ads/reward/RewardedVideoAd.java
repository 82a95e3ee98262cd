// Stand-in for the ad SDK's rewarded video ad. loadAd makes an ad ready at once and tells the
// listener; show plays the ad's callbacks in the SDK's order (opened, started, rewarded,
// completed, closed) and uses the ad up, so it is loaded again only by the next loadAd.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }
}
