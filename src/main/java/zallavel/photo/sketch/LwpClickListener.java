/*
 * Starts the sketch editing screen from the splash activity with an explicit intent, without
 * finishing the splash activity.
 */
package zallavel.photo.sketch;

import android.content.Intent;
import android.view.View;

class LwpClickListener implements View.OnClickListener {
    final SplashActivity activity;
    LwpClickListener(final SplashActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        activity.startActivity(new Intent(activity, ShubhSketchActivity.class));
    }
}
