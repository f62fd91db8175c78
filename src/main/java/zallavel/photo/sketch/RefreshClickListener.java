/*
 * Restores the unfiltered image. With a known path it reloads the scaled bitmap on the UI thread
 * and shows it, discarding any effects; with an empty path it opens the source dialog.
 */
package zallavel.photo.sketch;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    RefreshClickListener(final ShubhSketchActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        if (activity.imagePath.length() > 0) {
            activity.bitmap = activity.loadScaledBitmap();
            activity.imageView.setImageBitmap(activity.bitmap);
        } else activity.showPickDialog();
    }
}
