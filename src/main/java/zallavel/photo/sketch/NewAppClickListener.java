/*
 * When the activity reports a network, opens another app's store details page through a market:
 * URI. Otherwise it shows only a short "Network not available." toast.
 */
package zallavel.photo.sketch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class NewAppClickListener implements View.OnClickListener {
    final SplashActivity activity;
    NewAppClickListener(final SplashActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        if (activity.isNetworkAvailable()) {
            // The market: scheme is handed to whichever app on the device handles it.
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=zallavel.livewallpaper.imissyou"));
            activity.startActivity(goToMarket);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Network not available.", Toast.LENGTH_SHORT).show();
        }
    }
}
