/*
 * Shows the activity's banner ad view only once an ad has loaded into it, so the view stays hidden
 * until then.
 */
package zallavel.photo.sketch;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdViewListener extends AdListener {
    final ShubhSketchActivity activity;
    AdViewListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
