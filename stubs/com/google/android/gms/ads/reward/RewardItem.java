// Stand-in for the ad SDK's reward item: the game reads nothing from it, it sets its own reward.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
