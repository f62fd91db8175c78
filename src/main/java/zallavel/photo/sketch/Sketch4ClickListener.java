/*
 * Sets blur radius 16 before starting the sketch task, which reads it from the activity. With no
 * bitmap it opens the source dialog.
 */
package zallavel.photo.sketch;

import android.view.View;

class Sketch4ClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    Sketch4ClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        if (activity.bitmap != null) {
            activity.blurRadius = 16;
            activity.runBlurTask4();
        } else activity.showPickDialog();
    }
}
