/*
 * Opens the activity's image-source dialog whenever its view is tapped.
 */
package zallavel.photo.sketch;

import android.view.View;

class PickClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    PickClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        activity.showPickDialog();
    }
}
