/*
 * Runs the photo-sketch editor screen. A camera capture comes back through onActivityResult, which
 * decodes the saved file at a reduced size that fits the screen, builds a SketchFilter for it and
 * shows it. The bitmap field is the state that the button listeners, the task starters, rotate,
 * save and share read or replace. createCameraIntent must record the output path before the
 * capture result arrives, because onActivityResult reads that path back. Each task starter shows a
 * progress dialog and hands it to a task started as its own thread.
 */
package zallavel.photo.sketch;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The sketch editor: takes a photo with the camera, runs the sketch and sharpen tasks on it,
 * rotates, saves and shares what it shows.
 */
public class ShubhSketchActivity extends Activity {
    AdView adView;
    ImageView imageView;
    /**
     * The image on screen, null until the first successful camera result. The sketch listeners
     * check it to choose between running a job and showing the pick dialog, and rotate replaces
     * it, so later saves and shares use the turned image.
     */
    Bitmap bitmap;
    /**
     * Path of the photo file that loadScaledBitmap decodes; it stays empty until a camera result
     * copies cameraPath into it.
     */
    String imagePath = "";
    SketchFilter filter;
    int blurRadius;
    final FilterResultHandler filterHandler = new FilterResultHandler(this);
    final PreviewHandler previewHandler = new PreviewHandler(this);
    final SaveResultHandler saveHandler = new SaveResultHandler(this);
    /**
     * Set only by createCameraIntent, so onActivityResult reads the path of the last camera intent
     * built, not anything from the result intent.
     */
    private String cameraPath;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        imageView = findViewById(R.id.image);
        adView = findViewById(R.id.ad);
        findViewById(R.id.pick).setOnClickListener(new PickClickListener(this));
        findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.rotate_left).setOnClickListener(new RotateLeftClickListener(this));
        findViewById(R.id.rotate_right).setOnClickListener(new RotateRightClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.sketch4).setOnClickListener(new Sketch4ClickListener(this));
        findViewById(R.id.sketch5).setOnClickListener(new Sketch5ClickListener(this));
        findViewById(R.id.sketch0).setOnClickListener(new Sketch0ClickListener(this));
        findViewById(R.id.sketch12).setOnClickListener(new Sketch12ClickListener(this));
        adView.setAdListener(new AdViewListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    void showPickDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.pick);
        dialog.findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this, dialog));
        dialog.show();
    }

    File getOutputMediaFile(final Context context) {
        // Files go to an app-named folder under the shared Pictures directory. mkdirs does nothing
        // when the folder exists, and the nanoTime stamp gives each call its own name.
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    Intent createCameraIntent(final Uri output) {
        cameraPath = output.getPath();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1 with RESULT_OK is handled; a cancelled capture leaves bitmap, filter
        // and the view as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            imagePath = cameraPath;
            bitmap = loadScaledBitmap();
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            filter = new SketchFilter(bitmap, metrics.widthPixels, metrics.heightPixels);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Decodes imagePath, halving its size until it fits the screen.
     */
    Bitmap loadScaledBitmap() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = 1;
        // The sample size doubles until both sides fit, using integer division. A 4000x3000 photo
        // on a 1080x1920 screen tries 1 (4000 > 1080), then 2 (2000 > 1080), then 4, where 1000
        // and 750 both fit, so the photo decodes at about 1000x750.
        while (options.outWidth / options.inSampleSize > metrics.widthPixels || options.outHeight / options.inSampleSize > metrics.heightPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    void runBlurTask4() {
        // The wait dialog, with an empty title, is on screen before the task thread starts; the
        // other two starters follow the same pattern.
        new BlurSketchTask4(this, ProgressDialog.show(this, "", getString(R.string.wait))).start();
    }

    void runBlurTask8() {
        new BlurSketchTask8(this, ProgressDialog.show(this, "", getString(R.string.wait))).start();
    }

    void runBlurTask12() {
        new BlurSketchTask12(this, ProgressDialog.show(this, "", getString(R.string.wait))).start();
    }

    public void onLeft(final View view) {
        rotate(-90);
    }

    public void onRight(final View view) {
        rotate(90);
    }

    /**
     * Does nothing without an image. createBitmap with the rotation matrix returns a new, filtered
     * bitmap whose width and height swap on a quarter turn; negative degrees turn it the other
     * way.
     */
    private void rotate(final float degrees) {
        if (bitmap == null) return;
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
    }

    File saveBitmap(final Bitmap bitmap, final boolean showToast) {
        final File file = getOutputMediaFile(this);
        try {
            final FileOutputStream out = new FileOutputStream(file);
            // Every call writes a new quality-100 JPEG. The scanner broadcast asks the media store
            // to index it, and the toast text is the file's full path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            if (showToast) Toast.makeText(this, file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (final IOException e) {}
        return file;
    }

    void shareBitmap(final Bitmap bitmap) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // Sharing writes its own fresh copy without a toast and passes it as a file Uri in
        // EXTRA_STREAM, inside a chooser.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(saveBitmap(bitmap, false)));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }
}
