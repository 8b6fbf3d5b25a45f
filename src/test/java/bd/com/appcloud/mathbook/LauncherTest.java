/*
 * Covers the book-list MainActivity in the activities package: search, pull-to-refresh, back
 * handling, deep links, ads, in-app review, in-app update, app-open ads and push set-up. launch()
 * builds the activity from an intent and drains the main looper, so work posted during start-up
 * has run before any assertion. Before each test the update and review factories are reset, so a
 * Play Store or an update appears only where a test asks for one. names() turns the adapter's
 * current items into one '|'-joined string, which the list and refresh tests compare.
 */
package bd.com.appcloud.mathbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.AppOpenLoadCallback;
import app.listeners.WebViewActivity;
import app.listeners.MainActivityCallbacks;

import bd.com.appcloud.mathbook.activities.AppOpenManager;
import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.activities.MyApplication;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.a4_2;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import appopen.OpenAd;
import openad.OpenAdHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's jobs, run the way a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void noPlayStore() {
        AppUpdateManagerFactory.reset();
        ReviewManagerFactory.reset();
    }

    private static MainActivity launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static String names(RecyclerView recycler) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Reads the adapter's own items, not the activity's, so the string reflects filtering.
            // Each name is followed by '|', so a single match reads "name|".
            names.append(((adapters.ItemAdapter) recycler.getAdapter()).items.get(i).getName()).append('|');
        }
        return names.toString();
    }

    @Test
    public void searchFiltersCaseInsensitivelyAndEmptyQueryShowsAll() {
        MainActivity activity = launch();
        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        RecyclerView recycler = activity.findViewById(R.id.mRecycler);
        // The activity's full count is kept to show that filtering leaves its own list untouched.
        int all = activity.items.size();

        // An upper-case query matches a title, so matching ignores case. Passing false means the
        // query is not submitted, so the text-change path alone does the filtering.
        search.setQuery("MATH", false);
        assertEquals("Math - Class Nine-Ten (English Version)|", names(recycler));
        assertEquals(all, activity.items.size());

        search.setQuery("", false);
        assertEquals(all, recycler.getAdapter().getItemCount());
    }

    @Test
    public void refreshWithoutNetworkShowsToastAndStopsSpinner() {
        MainActivity activity = launch();
        // Clearing the active network makes the connectivity check fail, so onRefresh stops the
        // spinner and shows the no-connection toast instead of sending a request.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.swipeRefreshLayout.setRefreshing(true);

        activity.onRefresh();

        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        assertEquals("ইন্টারনেট কানেকশান নেই !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshResponseReplacesSavesAndShowsTheList() throws Exception {
        MainActivity activity = launch();
        String json = "[{\"name\":\"নতুন বই\",\"icon\":\"i\",\"url\":\"http://127.0.0.1/n.pdf\"}]";
        // Volley hands the body decoded as ISO-8859-1, as the callback expects
        new MainActivityCallbacks(activity).onResponse(new String(json.getBytes("UTF-8"), "ISO-8859-1"));

        // The response replaces the list rather than appending to it, saves the array under
        // json_data in MyPrefs and stops the spinner. The Bengali name reads back correctly in
        // both places, which shows the callback turned the ISO-8859-1 text back into UTF-8.
        assertEquals("নতুন বই|", names(activity.findViewById(R.id.mRecycler)));
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals("নতুন বই", new JSONArray(prefs.getString("json_data", "")).getJSONObject(0).getString("name"));
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void refreshWithFailedRequestKeepsListAndStopsSpinner() throws Exception {
        MainActivity activity = launch();
        String before = names(activity.findViewById(R.id.mRecycler));

        // With a network present the request is really sent. The test waits until the spinner
        // stops and then expects the list unchanged, since the request fails here.
        activity.onRefresh();
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        TestSupport.waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());

        assertEquals(before, names(activity.findViewById(R.id.mRecycler)));
    }

    @Test
    public void backClosesDrawerThenOffersExitAndStoreLink() {
        MainActivity activity = launch();
        // The drawer opens without animation, so it is open at once; the first back must only
        // close it.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        for (int frame = 0; frame < 30; frame++) { // the drawer slides shut frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // No dialog yet shows that a back press used to close the drawer does not also offer exit.
        assertNull(ShadowDialog.getLatestDialog());

        // The second back shows the exit dialog. Its custom yes view dismisses the dialog and
        // opens the developer's market search.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pub:SampleDeveloper", market.getDataString());

        // A third back shows a new dialog, and its exit view finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkUOpensBrowserAndFinishes() {
        // The u extra hands the link to an external ACTION_VIEW and finishes the launcher; the w
        // extra in the next test keeps the page inside WebViewActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("u", "https://links.example/x");
        MainActivity activity = launch(intent);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://links.example/x", view.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkWOpensThePageInsideTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("w", "https://links.example/page");
        MainActivity activity = launch(intent);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // WebViewActivity's WebView is the first child of the content frame, which is where the
        // test looks for it to read the loaded address.
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://links.example/page", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bannerAndInterstitialAreRequestedAfterAdsInitialise() {
        // Cleared first, so a non-null callback afterwards proves this launch requested an
        // interstitial.
        InterstitialAd.lastLoadCallback = null;
        MainActivity activity = launch();
        LinearLayout collapsible = activity.findViewById(R.id.bannerCollapsible);

        // The collapsible container's first child is the banner. Its request carries AdMob extras
        // asking to collapse from the bottom, and a size with positive width was set before
        // loading.
        AdView banner = (AdView) collapsible.getChildAt(0);
        assertNotNull(banner.request);
        assertEquals("bottom", banner.request.networkExtras.getBundle(AdMobAdapter.class.getName()).getString("collapsible"));
        assertTrue(banner.getAdSize().getWidth() > 0);
        assertNotNull(InterstitialAd.lastLoadCallback);
        assertEquals(View.VISIBLE, collapsible.getVisibility());
    }

    @Test
    public void eachStartCountsTowardsTheReviewAndPastThreeTheFlowLaunches() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Each launch adds one to in_app_review_token in MyPrefs, so it reads 1 after one start
        // from empty. Starting from 4 with a Play Store present, the review flow launches over the
        // new activity and the count still reads 4 afterwards, not 5.
        launch();
        assertEquals(1, prefs.getInt("in_app_review_token", 0));

        prefs.edit().putInt("in_app_review_token", 4).commit();
        ReviewManagerFactory.playStorePresent = true;
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, ReviewManagerFactory.reviewLaunchedFor);
        assertEquals(4, prefs.getInt("in_app_review_token", 0));
    }

    @Test
    public void withoutPlayStoreTheReviewRequestFailsAndNothingLaunches() {
        // Same stored count of 4 but no Play Store: the review info request fails, so no review is
        // launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putInt("in_app_review_token", 4).commit();
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ReviewManagerFactory.reviewLaunchedFor);
    }

    @Test
    public void availableUpdateStartsImmediateFlowAndAFailedOneChecksAgain() {
        AppUpdateManagerFactory.offerUpdate(2, 1);
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher uses request code 123 for its update flow, where the chapter list uses 124.
        assertEquals(123, AppUpdateManagerFactory.updateRequestCode);
        assertSame(activity, AppUpdateManagerFactory.updateStartedFor);

        // Reset to -1 so the idle after a failed result shows a fresh check restarting the flow.
        AppUpdateManagerFactory.updateRequestCode = -1;
        activity.onActivityResult(123, Activity.RESULT_FIRST_USER, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, AppUpdateManagerFactory.updateRequestCode);
    }

    @Test
    public void updateInProgressIsResumedAndNoUpdateStartsNothing() {
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing offered after the reset, no flow starts. The second launch, after
        // offerUpdate(3, 1), does start one with code 123.
        assertEquals(-1, AppUpdateManagerFactory.updateRequestCode);

        AppUpdateManagerFactory.offerUpdate(3, 1);
        launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, AppUpdateManagerFactory.updateRequestCode);
    }

    @Test
    public void staleAppOpenAdIsNotShownAndANewOneIsRequested() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A separate manager is built so that its ad, load time and activity can be set directly.
        // A load time 5 * 3600 * 1000 = 18,000,000 ms ago makes onStart skip the ad and request a
        // replacement whose callback points back at this manager.
        AppOpenManager manager = new AppOpenManager((MyApplication) activity.getApplication());
        OpenAd ad = new OpenAd();
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis() - 5 * 3600 * 1000L;
        manager.currentActivity = activity;

        manager.onStart();

        assertNull(ad.shownIn);
        assertSame(manager, ((AppOpenLoadCallback) OpenAdHandle.lastLoadCallback).appOpenManager);
    }

    @Test
    public void pushAndAppLovinAreSetUpOnStart() {
        // Cleared so that the topic string below holds only this launch's topics, in the order
        // they were added.
        FirebaseMessaging.c().topics.clear();
        MainActivity activity = launch();

        assertSame(activity, a4_2.context);
        assertEquals("00000000-0000-0000-0000-000000000000", a4_2.appId);
        assertEquals("[books, class9, app_cloud, books2024, w, db]", FirebaseMessaging.c().topics.toString());
        // AppLovin is set up on start with max as its mediation provider and reports itself
        // initialised.
        AppLovinSdk appLovin = AppLovinSdk.getInstance(activity);
        assertEquals("max", appLovin.mediationProvider);
        assertTrue(appLovin.isInitialized());
    }
}
