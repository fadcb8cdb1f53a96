// Stand-in for the AppLovin MAX ad service: no ad is fetched or shown.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;

public enum MaxAdFormat {
    BANNER, INTERSTITIAL;

    /** The adaptive banner size, in dp, for the width of the screen. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return new AppLovinSdkUtils.Size(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp).getHeight());
    }
}
