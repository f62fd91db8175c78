/*
 * Handles this button by passing the image view to the activity's onRight method.
 */
package zallavel.photo.sketch;

import android.view.View;

class RotateLeftClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    RotateLeftClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        activity.onRight(activity.imageView);
    }
}
