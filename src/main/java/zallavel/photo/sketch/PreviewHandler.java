/*
 * Runs on the thread that created it and shows the activity's current bitmap, as set by the
 * weight-4 sharpen task.
 */
package zallavel.photo.sketch;

import android.os.Handler;
import android.os.Message;

class PreviewHandler extends Handler {
    final ShubhSketchActivity activity;
    PreviewHandler(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void handleMessage(final Message msg) {
        activity.imageView.setImageBitmap(activity.bitmap);
    }
}
