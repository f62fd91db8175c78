/*
 * Shows the launcher screen: its four buttons get listeners holding this activity, and an
 * interstitial starts loading as soon as the screen is created. Back reads the "rating"
 * preference, stored under the package name, and finishes at once when it holds "Never". Otherwise
 * Back shows a rate dialog whose three buttons each get both the activity and that dialog.
 */
package zallavel.photo.sketch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: opens the editor or other store pages, shows an interstitial, and asks for a
 * rating on Back until the user picks "Never".
 */
public class SplashActivity extends Activity {
    /**
     * Static and set only in onCreate, so it is null until a splash screen has been created.
     */
    static String packageName;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getPackageName();
        setContentView(R.layout.splash);
        findViewById(R.id.start).setOnClickListener(new LwpClickListener(this));
        findViewById(R.id.coffee).setOnClickListener(new CoffeeClickListener(this));
        findViewById(R.id.firefly).setOnClickListener(new FireflyClickListener(this));
        findViewById(R.id.new_app).setOnClickListener(new NewAppClickListener(this));
        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new InterstitialAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    boolean isNetworkAvailable() {
        final NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    void showInterstitial() {
        // An ad that hasn't finished loading is skipped, not waited for.
        if (interstitial.isLoaded()) interstitial.show();
    }

    @Override
    public void onBackPressed() {
        // A missing preference reads as "", so the dialog keeps showing until "Never" is stored.
        if ("Never".equals(getSharedPreferences(packageName, Context.MODE_PRIVATE).getString("rating", ""))) {
            finish();
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rate);
        dialog.findViewById(R.id.rate_us).setOnClickListener(new RateUsClickListener(this, dialog));
        dialog.findViewById(R.id.never).setOnClickListener(new NeverClickListener(this, dialog));
        dialog.findViewById(R.id.no_thanks).setOnClickListener(new NoThanksClickListener(this, dialog));
        dialog.show();
    }
}
