// Stand-in for the AppLovin MAX ad service: no ad is fetched or shown.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/** An empty banner view. */
public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    /** Answers on the main thread after the call returns: loaded, with nothing in it. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoaded(() -> MaxAdFormat.BANNER);
        });
    }

    /** Lets go of the listener; nothing is reported after this. */
    public void destroy() {
        listener = null;
    }
}
