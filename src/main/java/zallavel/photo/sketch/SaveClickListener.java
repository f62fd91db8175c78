/*
 * Saves the current bitmap through the activity when one exists. With no bitmap yet, it opens the
 * source dialog so one can be chosen.
 */
package zallavel.photo.sketch;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    SaveClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        if (activity.bitmap != null) activity.saveBitmap(activity.bitmap, true); else activity.showPickDialog();
    }
}
