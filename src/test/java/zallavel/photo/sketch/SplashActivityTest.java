/*
 * Tests the splash screen's buttons and its Back-key rating flow under Robolectric. launch starts
 * whatever class the manifest names as launcher. Each rating case relaunches it, so preferences
 * written by one launch are seen by the next.
 */
package zallavel.photo.sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Starts the manifest's launcher activity, as the home screen does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is found by reflection from the launch intent's component, so the test follows
        // the manifest rather than naming a class.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void editorButtonStartsEditor() throws Exception {
        Activity splash = launch();
        splash.findViewById(R.id.start).performClick();
        assertEquals(ShubhSketchActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeButtonsNeedNetwork() throws Exception {
        Activity splash = launch();
        int[] buttons = {R.id.coffee, R.id.firefly, R.id.new_app};
        // Each button is paired by index with the store id its view intent must carry.
        String[] ids = {"zallavel.photoframes.coffee", "zallavel.locker.firefly", "zallavel.livewallpaper.imissyou"};
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + ids[i], intent.getDataString());
        }
        // With no active network, isNetworkAvailable returns false, and each store button must
        // then start nothing and show the toast instead.
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int button : buttons) {
            splash.findViewById(button).performClick();
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertEquals("Network not available.", ShadowToast.getTextOfLatestToast());
            // Resetting toasts keeps one button's message from passing for the next button's.
            ShadowToast.reset();
        }
    }

    private static Dialog back(Activity splash) {
        splash.onBackPressed();
        // onBackPressed either shows a new dialog or finishes; when it only finishes, the latest
        // dialog is still the one from before.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateUsOpensThisAppsStorePage() throws Exception {
        Activity splash = launch();
        Dialog dialog = back(splash);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=zallavel.photo.sketch", shadowOf(splash).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        // Rate us must dismiss the dialog and finish the screen, as well as open this app's own
        // store page.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void neverStopsTheRateDialogAndNoThanksDoesNot() throws Exception {
        Activity splash = launch();
        // No thanks finishes without storing anything, so the next launch still asks.
        back(splash).findViewById(R.id.no_thanks).performClick();
        assertTrue(splash.isFinishing());

        splash = launch();
        Dialog dialog = back(splash);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.never).performClick();
        assertTrue(splash.isFinishing());
        // The stored value persists into the next launch within this test.
        assertEquals("Never", splash.getSharedPreferences(splash.getPackageName(), Context.MODE_PRIVATE).getString("rating", null));

        splash = launch();
        // No new dialog appears: the latest is still the dialog where Never was clicked, and Back
        // finishes at once.
        assertSame(dialog, back(splash));
        assertTrue(splash.isFinishing());
    }
}
