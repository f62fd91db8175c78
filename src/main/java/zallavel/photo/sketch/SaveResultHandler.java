/*
 * Shows the activity's bitmap after the weight-5 sharpen task, on the thread that created this
 * handler.
 */
package zallavel.photo.sketch;

import android.os.Handler;
import android.os.Message;

class SaveResultHandler extends Handler {
	final ShubhSketchActivity activity;
	SaveResultHandler(final ShubhSketchActivity activity) {
		this.activity = activity;
	}
	public void handleMessage(final Message msg) {
		activity.imageView.setImageBitmap(activity.bitmap);
	}
}
