/*
 * Closes the rating dialog and records "Never" under the "rating" key, in the preferences file
 * named by SplashActivity.packageName. It then finishes the activity.
 */
package zallavel.photo.sketch;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class NeverClickListener implements View.OnClickListener {
    final SplashActivity activity;
    private final Dialog dialog;
    NeverClickListener(final SplashActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public void onClick(final View v) {
    	dialog.dismiss();
		SharedPreferences prefs = activity.getSharedPreferences(SplashActivity.packageName, Context.MODE_PRIVATE);
		SharedPreferences.Editor e = prefs.edit();
		e.putString("rating", "Never");
		// commit writes synchronously, so the choice is stored before finish runs.
		e.commit();
		activity.finish();
    }
}
