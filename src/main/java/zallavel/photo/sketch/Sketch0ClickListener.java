/*
 * Starts the weight-4 sharpen task when a bitmap is loaded, and otherwise opens the source dialog.
 */
package zallavel.photo.sketch;

import android.view.View;

class Sketch0ClickListener implements View.OnClickListener {
	final ShubhSketchActivity activity;
	Sketch0ClickListener(final ShubhSketchActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		if (activity.bitmap != null) {
			activity.runBlurTask8();
		} else activity.showPickDialog();
	}
}
