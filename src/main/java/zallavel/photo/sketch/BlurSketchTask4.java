/*
 * Background thread that runs the activity's sketch filter at its current blur radius. It stores
 * the result, signals the filter handler and closes the progress dialog.
 */
package zallavel.photo.sketch;

import android.app.ProgressDialog;

class BlurSketchTask4 extends Thread {
    final ShubhSketchActivity activity;
    private final ProgressDialog progressDialog;
    BlurSketchTask4(final ShubhSketchActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
    public void run() {
        try {
            // Exceptions are swallowed, so after a failure the handler redisplays the previous
            // bitmap.
            activity.bitmap = activity.filter.createSketch(activity.blurRadius);
        } catch (final Exception e) {}
        activity.filterHandler.sendEmptyMessage(0);
        progressDialog.dismiss();
    }
}
