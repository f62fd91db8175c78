package zallavel.photo.sketch;

import android.view.View;

class Sketch12ClickListener implements View.OnClickListener {
	final ShubhSketchActivity activity;
	Sketch12ClickListener(final ShubhSketchActivity activity) {
		this.activity = activity;
	}
	/**
	 * Starts the weight-5 sharpen task, or asks for an image first.
	 */
	public void onClick(View v) {
		// bitmap stays null until a camera photo loads.
		if (activity.bitmap != null) {
			activity.runBlurTask12();
		} else activity.showPickDialog();
	}
}
