// Stand-in for the ad SDK's banner view (com.google.android.gms.ads is not served here, and an ad
// service is not rebuilt): a plain, empty View that layouts can hold. It loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
