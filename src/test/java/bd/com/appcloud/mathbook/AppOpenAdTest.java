/*
 * Drives the app-open ad through one trip to the background and back under Robolectric. The
 * startup content provider is set up first so the app's initialisation runs as in a real launch.
 * Then the main screen is built and the main looper drained, so that a load request has been
 * recorded. The test hands that request's callback a new ad, stops and restarts the activity, and
 * checks the ad is shown over that screen. Dismissing the ad must clear the stored ad and the
 * showing flag and issue a fresh load request.
 */
package bd.com.appcloud.mathbook;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import app.listeners.AppOpenLoadCallback;

import bd.com.appcloud.mathbook.activities.AppOpenManager;
import bd.com.appcloud.mathbook.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import appopen.OpenAd;
import openad.OpenAdHandle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app-open ad (own JVM: the process lifecycle is one per JVM). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @Test
    public void freshAdShowsWhenTheAppReturnsAndDismissalAsksForANewOne() {
        Robolectric.setupContentProvider(InitializationProvider.class, "bd.com.appcloud.mathbook.androidx-startup");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast holds only if the latest load request came from the app-open manager. The
        // manager is read from the callback rather than built here, so the test acts on the
        // instance the app itself created.
        AppOpenLoadCallback load = (AppOpenLoadCallback) OpenAdHandle.lastLoadCallback;
        AppOpenManager manager = load.appOpenManager;
        OpenAd ad = new OpenAd();
        load.onAdLoaded(ad);

        // Stopping and restarting the only activity sends the app to the background and back. The
        // one-second idle lets delayed lifecycle work run in between, so the return is seen as a
        // new foreground start.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(controller.get(), ad.shownIn);
        assertTrue(AppOpenManager.isShowingAd);
        ad.contentCallback.onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        // A different callback object proves that dismissal started a new load rather than keeping
        // the old request.
        assertNotSame(load, OpenAdHandle.lastLoadCallback);
    }
}
