/*
 * Handles this button by passing the image view to the activity's onLeft method.
 */
package zallavel.photo.sketch;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    RotateRightClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        activity.onLeft(activity.imageView);
    }
}
