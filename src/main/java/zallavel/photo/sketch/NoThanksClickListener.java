/*
 * Closes the rating dialog and finishes the splash activity without storing anything, unlike the
 * "Never" choice, which records a preference.
 */
package zallavel.photo.sketch;

import android.app.Dialog;
import android.view.View;

class NoThanksClickListener implements View.OnClickListener {
    final SplashActivity activity;
    private final Dialog dialog;

    NoThanksClickListener(final SplashActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public void onClick(final View v) {
        dialog.dismiss();
        activity.finish();
    }
}
