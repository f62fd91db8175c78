/*
 * Opens this app's own store listing through a market: URI, then closes the rating dialog and
 * finishes the splash activity. Unlike the other store buttons, it does not check the network
 * first.
 */
package zallavel.photo.sketch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateUsClickListener implements View.OnClickListener {
    final SplashActivity activity;
    private final Dialog dialog;

    RateUsClickListener(final SplashActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public void onClick(final View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=zallavel.photo.sketch")));
        dialog.dismiss();
        activity.finish();
    }
}
