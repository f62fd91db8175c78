/*
 * Shows the splash activity's interstitial as soon as one loads. A failed load is ignored, so
 * nothing appears.
 */
package zallavel.photo.sketch;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final SplashActivity activity;

    InterstitialAdListener(final SplashActivity activity) {
        this.activity = activity;
    }
    public void onAdLoaded() {
        activity.showInterstitial();
    }

    public void onAdFailedToLoad(final int error) {
    }
}
