/*
 * Background thread that sharpens a freshly reloaded image with weight 4. It stores the result,
 * signals the preview handler and closes the progress dialog.
 */
package zallavel.photo.sketch;

import android.app.ProgressDialog;

class BlurSketchTask8 extends Thread {
    final ShubhSketchActivity activity;
    private final ProgressDialog progressDialog;
    BlurSketchTask8(final ShubhSketchActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    public void run() {
        try {
            // Weight 4 flattens uniform areas: 4v minus four corners of v leaves only the offset,
            // so every flat region becomes 110.
            activity.bitmap = Sharpener.sharpen(activity.loadScaledBitmap(), 4, 110);
        } catch (final Exception e) {}
        activity.previewHandler.sendEmptyMessage(0);
        progressDialog.dismiss();
    }
}
