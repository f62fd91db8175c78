/*
 * Closes the source-choice dialog, then asks the activity for an output file and a capture intent
 * pointing at it. It starts that intent for a result tagged with request code 1.
 */
package zallavel.photo.sketch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final ShubhSketchActivity activity;
    private final Dialog dialog;
    CameraClickListener(final ShubhSketchActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public void onClick(View v) {
        dialog.dismiss();
        final Intent takePictureIntent = activity.createCameraIntent(Uri.fromFile(activity.getOutputMediaFile(activity.getApplicationContext())));
        activity.startActivityForResult(takePictureIntent, 1);
    }
}
