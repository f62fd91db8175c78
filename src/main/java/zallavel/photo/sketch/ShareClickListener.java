/*
 * Shares the current bitmap through the activity when one exists. With no bitmap yet, it opens the
 * source dialog instead.
 */
package zallavel.photo.sketch;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    ShareClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(final View v) {
        if (activity.bitmap != null) activity.shareBitmap(activity.bitmap); else activity.showPickDialog();
    }
}
