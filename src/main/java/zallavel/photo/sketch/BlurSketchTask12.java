/*
 * Background thread that sharpens a freshly reloaded image with weight 5. It stores the result in
 * the activity, signals the save handler and closes the progress dialog.
 */
package zallavel.photo.sketch;

import android.app.ProgressDialog;

class BlurSketchTask12 extends Thread {
    final ShubhSketchActivity activity;
    private final ProgressDialog progressDialog;
    BlurSketchTask12(final ShubhSketchActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    public void run() {
        try {
        	// Reloading from the source keeps repeated runs from compounding. On any exception the
        	// previous bitmap stays in place.
        	activity.bitmap = Sharpener.sharpen(activity.loadScaledBitmap(), 5, 110);
        } catch (final Exception e) {}
        activity.saveHandler.sendEmptyMessage(0);
        progressDialog.dismiss();
    }
}
