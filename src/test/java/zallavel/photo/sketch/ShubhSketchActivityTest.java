/*
 * Drives the editor end to end under Robolectric. The editor is opened from the splash screen's
 * start intent, fed a JPEG written to the camera intent's output path, then clicked through its
 * buttons. Task buttons run on their own threads, so runTask joins those threads and idles the
 * main looper before reading the ImageView's bitmap. Photos pass through JPEG, so colour checks
 * use ranges, or values read back from the shown image, rather than the colours written.
 */
package zallavel.photo.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShubhSketchActivityTest {
    /**
     * The device's media provider, as far as the camera intent asks it: from Android 11 on, a
     * file Uri for a camera is handed to it to scan; this one answers with the file's own Uri.
     */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        /**
         * The remaining operations return empty results; only call gives an answer.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Starts the editor from the intent that the splash's editor button sends. */
    private static Activity openEditor() throws Exception {
        // The provider is registered under MediaStore.AUTHORITY before any activity is built, so
        // media store calls made from the camera intent reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Activity splash = SplashActivityTest.launch();
        splash.findViewById(R.id.start).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // setup runs create, start and resume, so the listeners and the banner load from onCreate
        // are in place.
        return Robolectric.buildActivity(ShubhSketchActivity.class, intent).setup().get();
    }

    /** Picks Camera in the pick dialog and returns the camera's intent. */
    private static Intent camera(Activity editor) {
        editor.findViewById(R.id.pick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // The intent was started for a result, which receiveResult later needs in order to match
        // it to its request code.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    /** Takes a photo: writes it where the camera intent points, then returns RESULT_OK. */
    private static void takePhoto(Activity editor, Bitmap photo) throws Exception {
        Intent intent = camera(editor);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo must exist at this path before the result is delivered, since onActivityResult
        // decodes from there.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // receiveResult delivers RESULT_OK under whatever request code the editor used for this
        // intent.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, null);
    }

    private static Bitmap photo(int w, int h, int colour) {
        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        return photo;
    }

    private static void fill(Bitmap photo, int left, int top, int right, int bottom, int colour) {
        for (int y = top; y < bottom; y++) for (int x = left; x < right; x++) photo.setPixel(x, y, colour);
    }

    private static Bitmap shown(Activity editor) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable();
        // Null when the ImageView has no drawable, meaning no image is shown.
        return drawable == null ? null : drawable.getBitmap();
    }

    /** Clicks a button whose task runs on its own thread, waits for it and runs what it posted. */
    private static Bitmap runTask(Activity editor, int button) throws Exception {
        editor.findViewById(button).performClick();
        // Only threads alive in this snapshot are joined; a task that has already ended needs no
        // wait.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getSimpleName().startsWith("BlurSketchTask")) thread.join();
        }
        // Idling the main looper runs what the task posted, so the view then holds the task's
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(editor);
    }

    @Test
    public void withNoImageEveryJobAsksForOne() throws Exception {
        Activity editor = openEditor();
        int[] buttons = {R.id.pick, R.id.refresh, R.id.save, R.id.share, R.id.sketch4, R.id.sketch5, R.id.sketch0, R.id.sketch12};
        // Each dialog is dismissed so that the next click's dialog is the latest one checked.
        for (int button : buttons) {
            editor.findViewById(button).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(dialog.findViewById(R.id.camera) != null);
            dialog.dismiss();
        }
        Intent intent = camera(editor);
        // A cancelled capture must leave the view empty.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertNull(shown(editor));
    }

    @Test
    public void cameraPhotoIsShown() throws Exception {
        Activity editor = openEditor();
        takePhoto(editor, photo(30, 20, Color.BLUE));
        Bitmap shown = shown(editor);
        // A 30x20 photo fits the screen, so the sample size stays 1 and the size is kept; colour
        // is checked by range after the JPEG round trip.
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertTrue(Color.blue(shown.getPixel(15, 10)) > 240 && Color.red(shown.getPixel(15, 10)) < 15);
    }

    @Test
    public void sketchDarkensEdgesOnly() throws Exception {
        Activity editor = openEditor();
        Bitmap photo = photo(120, 120, Color.WHITE);
        // A black square from 20 to 100 on white gives flat areas inside and outside it, with a
        // vertical edge at x = 20.
        fill(photo, 20, 20, 100, 100, Color.BLACK);
        takePhoto(editor, photo);

        Bitmap sketch = runTask(editor, R.id.sketch4);
        assertTrue(Color.red(sketch.getPixel(5, 5)) > 250);
        assertTrue(Color.red(sketch.getPixel(60, 60)) > 250);
        int edge = Color.red(sketch.getPixel(22, 60));
        // Pixel (22, 60) sits two pixels inside the square's left edge, while (60, 60) is flat
        // black turned white.
        assertTrue("edge " + edge, edge < 200);

        // The wider blur of the second sketch button changes the edge.
        Bitmap wider = runTask(editor, R.id.sketch5);
        assertNotEquals(edge, Color.red(wider.getPixel(22, 60)));
        assertTrue(Color.red(wider.getPixel(60, 60)) > 250);
    }

    @Test
    public void sharpenSetsFlatAreasAndRefreshUndoesIt() throws Exception {
        Activity editor = openEditor();
        Bitmap photo = photo(40, 20, Color.rgb(90, 90, 90));
        fill(photo, 20, 0, 40, 20, Color.rgb(200, 200, 200));
        takePhoto(editor, photo);
        // These readings, taken after the JPEG round trip, are the baseline for the later checks.
        int dark = Color.red(shown(editor).getPixel(8, 10));
        int light = Color.red(shown(editor).getPixel(32, 10));

        Bitmap sharpened = runTask(editor, R.id.sketch0);
        // Both halves must read 110 away from their shared border at x = 20, whatever their grey.
        assertEquals(110, Color.red(sharpened.getPixel(8, 10)));
        assertEquals(110, Color.red(sharpened.getPixel(32, 10)));

        Bitmap brighter = runTask(editor, R.id.sketch12);
        // The expected values come from the photo's own readings, so this task must start from the
        // loaded photo, not from the sharpened result. The light half, near 200 + 110, caps at
        // 255.
        assertEquals(dark + 110, Color.red(brighter.getPixel(8, 10)));
        assertEquals(255, Color.red(brighter.getPixel(32, 10)));

        editor.findViewById(R.id.refresh).performClick();
        // Refresh must bring back exactly the readings taken before any task ran.
        assertEquals(dark, Color.red(shown(editor).getPixel(8, 10)));
        assertEquals(light, Color.red(shown(editor).getPixel(32, 10)));
    }

    @Test
    public void rotateTurnsAndTurnsBack() throws Exception {
        Activity editor = openEditor();
        takePhoto(editor, photo(40, 20, Color.WHITE));

        editor.findViewById(R.id.rotate_left).performClick();
        // A quarter turn swaps width and height, and the opposite turn restores them.
        assertEquals(20, shown(editor).getWidth());
        assertEquals(40, shown(editor).getHeight());
        editor.findViewById(R.id.rotate_right).performClick();
        assertEquals(40, shown(editor).getWidth());
        assertEquals(20, shown(editor).getHeight());
    }

    @Test
    public void saveWritesAJpegAndShareSendsIt() throws Exception {
        Activity editor = openEditor();
        takePhoto(editor, photo(30, 20, Color.GREEN));

        editor.findViewById(R.id.save).performClick();
        // The toast text is the saved file's path, so decoding it checks what was written.
        Bitmap saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast());
        assertEquals(30, saved.getWidth());
        assertEquals(20, saved.getHeight());

        editor.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The streamed Uri is a file Uri, so its path must name a file that was written.
        assertTrue(new File(stream.getPath()).isFile());
    }

    @Test
    public void bannerShowsOnceLoaded() throws Exception {
        // Expects the banner to be visible once onCreate has requested its ad.
        assertEquals(View.VISIBLE, openEditor().findViewById(R.id.ad).getVisibility());
    }
}
