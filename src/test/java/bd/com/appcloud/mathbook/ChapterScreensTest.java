/*
 * Exercises the chapter-list MainActivity in this package and the ReadingOption screen it leads
 * to, each started from an explicit intent under Robolectric. Before each test the update and
 * review factories are reset and a topics collection is emptied, so static state from earlier
 * tests does not leak in. Most tests go through chapters(), which builds the list, drains the main
 * looper and takes off the market intent fired by the install check. That way the next started
 * activity a test reads is the one its own action caused. Ads are driven by hand: a test creates
 * an InterstitialAd, passes it to the last recorded load callback and later fires its dismissal
 * callback.
 */
package bd.com.appcloud.mathbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older chapter list and the reading choice, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    /**
     * This is the market address the install check opens; chapters() and the first test compare
     * started intents against it.
     */
    private static final String MARKET = "market://details?id=bd.com.appcloud.mathbook";

    @Before
    public void noPlayStore() {
        // Both factories hold static settings such as playStorePresent and the recorded update
        // request code. Tests that leave them alone rely on the reset state, where no review info
        // is produced and the request code reads -1.
        AppUpdateManagerFactory.reset();
        ReviewManagerFactory.reset();
        // Emptied so that the exact list asserted in the first test holds only what that launch
        // added.
        d.d.d.i.a_2.a().topics.clear();
    }

    /** Starts the chapter list; its install check refuses, so the market intent is taken off first. */
    private static MainActivity chapters() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the market intent off the queue here means a caller's next
        // getNextStartedActivity() returns its own intent. This assertion also fails at once if
        // the install check stops firing.
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        return activity;
    }

    private static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // Asks the adapter for a fresh row with no recycled view, so the row exists even though
        // the ListView was never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tap(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // Clicking through the ListView reaches the activity's item-click listener without a
        // layout pass; the position is passed as the id as well.
        list.performItemClick(row(activity, position), position, position);
    }

    private static ReadingOption readingOption(String title, String id) {
        // Uses the same two extras the chapter list sends, as checked in the tap test, so
        // ReadingOption can be tested without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingOption.class)
                .putExtra("text", title).putExtra("id", id);
        ReadingOption activity = Robolectric.buildActivity(ReadingOption.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void installCheckRefusesYetTheScreenIsBuiltBehindIt() {
        // This builds the screen directly rather than through chapters(), so the market intent and
        // the toast can be inspected here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
        assertEquals("অ্যাপটি Google Play স্টোর থেকে ডাউনলোড করা নয়!\n"
                + "দয়া করে অ্যাপটি Uninstall করে Google Play স্টোর থেকে ডাউনলোড করুণ।", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Although the activity is finishing, set-up carried on. The list holds 18 chapters, both
        // banner rows start hidden until an ad loads, and the bottom navigation has three entries.
        assertEquals(18, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.GONE, activity.topBanner.getVisibility());
        assertEquals(View.GONE, activity.bottomBanner.getVisibility());
        assertEquals(3, activity.bottomNavigation.getMenu().size());
        // The comparison is order-sensitive, so the order of the topic calls during start-up
        // matters.
        assertEquals(Arrays.asList("books2021", "math910", "app_cloud"), new ArrayList<>(d.d.d.i.a_2.a().topics));
    }

    @Test
    public void chapterRowsShowTitleNumberIconAndATapOpensReadingOption() {
        MainActivity activity = chapters();
        // Position 4 is the fifth row. Its number label shows chapter five and the id extra sent
        // on is "5", one more than the position; likewise positions 0 and 1 send "1" and "2"
        // below.
        View row = row(activity, 4);
        assertEquals("এক চলক বিশিষ্ট সমীকরণ", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("অধ্যায় - ৫", ((TextView) row.findViewById(R.id.number)).getText().toString());
        ImageView icon = row.findViewById(R.id.icon);
        // getCreatedFromResId tells which drawable resource the icon was created from.
        assertEquals(R.drawable.book, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tap(activity, 4);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingOption.class.getName(), started.getComponent().getClassName());
        assertEquals("এক চলক বিশিষ্ট সমীকরণ", started.getStringExtra("text"));
        assertEquals("5", started.getStringExtra("id"));
    }

    @Test
    public void aLoadedInterstitialIsShownBeforeTheChapterOpens() {
        MainActivity activity = chapters();
        InterstitialAd ad = new InterstitialAd();
        // Delivering the ad through the last recorded load callback is how the activity comes to
        // hold it. The same-instance check confirms it stored that exact object.
        InterstitialAd.lastLoadCallback.onAdLoaded(ad);
        assertSame(ad, activity.interstitialAd);

        // While an ad is held, a tap shows the ad and starts nothing; the chapter intent waits for
        // dismissal.
        tap(activity, 0);
        assertSame(activity, ad.shownIn);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The callback from before dismissal is kept, to prove that dismissal asked for a new
        // interstitial.
        Object load = InterstitialAd.lastLoadCallback;
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingOption.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("id"));
        assertNotSame(load, InterstitialAd.lastLoadCallback);

        // An ad that fails to show (this one was shown already) still opens the chapter.
        shadowOf(Looper.getMainLooper()).idle();
        // The looper was idled first, so the load requested on dismissal is the callback that
        // receives the ad here.
        InterstitialAd.lastLoadCallback.onAdLoaded(ad);
        tap(activity, 1);
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void bottomNavigationOpensTheStorePageTheBookListAndShare() {
        MainActivity activity = chapters();

        // Each selection starts one activity, read off in turn: the developer's store page, the
        // separate book-list MainActivity in the activities package, then the Share screen.
        activity.bottomNavigation.setSelectedItemId(R.id.btn_apps);
        assertEquals("https://play.google.com/store/apps/developer?id=SampleDeveloper",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.bottomNavigation.setSelectedItemId(R.id.btn_books);
        assertEquals(bd.com.appcloud.mathbook.activities.MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.bottomNavigation.setSelectedItemId(R.id.btn_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Share.class.getName(), share.getComponent().getClassName());

        // Share is started by hand with the intent it received. It wraps an ACTION_SEND text
        // ending in this app's package id inside a chooser, then finishes straight away.
        Activity shareScreen = Robolectric.buildActivity(Share.class, share).setup().get();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=bd.com.appcloud.mathbook"));
        assertTrue(shareScreen.isFinishing());
    }

    @Test
    public void backOffersTheDownloadLinkAndExitWhichIsNeverPressed() {
        MainActivity activity = chapters();
        // On this screen back does not finish. It shows a dialog whose message is the app_download
        // string, with Yes and EXIT buttons.
        activity.onBackPressed();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_download), shadowOf(dialog).getMessage().toString());
        assertEquals("EXIT", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Button yes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Yes", yes.getText().toString());

        // Only Yes is pressed. The looper is drained before the started intent is read, so any
        // work the click queued has run.
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://links.example/m910", link.getDataString());
    }

    @Test
    public void bannerRowShowsWhenItsAdLoads() {
        MainActivity activity = chapters();
        // This banner was requested during set-up; firing its listener's onAdLoaded is what makes
        // the bottom banner row visible.
        AdView banner = activity.findViewById(R.id.am_banner_2);
        assertNotNull(banner.request);
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, activity.bottomBanner.getVisibility());
    }

    @Test
    public void withPlayStoreTheReviewInfoIsKept() {
        // Set after the @Before reset, so only this launch sees a Play Store and receives review
        // info.
        ReviewManagerFactory.playStorePresent = true;
        MainActivity activity = chapters();
        assertNotNull(activity.reviewInfo);
    }

    @Test
    public void withoutPlayStoreNoReviewInfoIsKeptAndNoUpdateStarts() {
        MainActivity activity = chapters();
        assertNull(activity.reviewInfo);
        // -1 is the reset value of the update request code, so no update flow was started.
        assertEquals(-1, AppUpdateManagerFactory.updateRequestCode);
    }

    @Test
    public void aCancelledOrFailedUpdateSaysSoAndAFailedOneChecksAgain() {
        AppUpdateManagerFactory.offerUpdate(2, 1);
        MainActivity activity = chapters();
        // With an update offered, the chapter list starts the update flow with request code 124
        // over this activity.
        assertEquals(124, AppUpdateManagerFactory.updateRequestCode);
        assertSame(activity, AppUpdateManagerFactory.updateStartedFor);

        // A cancelled result only shows a toast carrying the result code, 0 for RESULT_CANCELED.
        activity.onActivityResult(124, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user! Result Code: 0", ShadowToast.getTextOfLatestToast());

        // The request code is cleared to -1 so the check after idling shows whether a failed
        // result (RESULT_FIRST_USER, code 1) launched the flow again.
        AppUpdateManagerFactory.updateRequestCode = -1;
        activity.onActivityResult(124, Activity.RESULT_FIRST_USER, null);
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(124, AppUpdateManagerFactory.updateRequestCode);
    }

    @Test
    public void readingOptionShowsTitleInItsFontAndItsButtonsOpenOnlineAndOffline() {
        ReadingOption activity = readingOption("বৃত্ত", "8");
        assertEquals("বৃত্ত", activity.getTitle().toString());
        // The button font is loaded from the fonts/myFont.ttf asset, and both buttons share one
        // Typeface instance.
        Typeface font = activity.onlineButton.getTypeface();
        assertEquals("fonts/myFont.ttf", shadowOf(font).getFontDescription().getFamilyName());
        assertSame(font, activity.offlineButton.getTypeface());

        // Both buttons send the same PDF address, built from chapter id 8, and differ only in the
        // target activity, Online or Offline.
        activity.onlineButton.performClick();
        Intent online = shadowOf(activity).getNextStartedActivity();
        assertEquals(Online.class.getName(), online.getComponent().getClassName());
        assertEquals("https://files.example/math910/8.pdf", online.getStringExtra("PDF"));

        activity.offlineButton.performClick();
        Intent offline = shadowOf(activity).getNextStartedActivity();
        assertEquals(Offline.class.getName(), offline.getComponent().getClassName());
        assertEquals("https://files.example/math910/8.pdf", offline.getStringExtra("PDF"));
    }

    @Test
    public void readingOptionBackShowsTheLoadedInterstitialOrElseFinishes() {
        // Without a loaded interstitial, back finishes at once. With one, back shows the ad and
        // the screen finishes only when the ad is dismissed.
        ReadingOption noAd = readingOption("x", "1");
        noAd.onBackPressed();
        assertTrue(noAd.isFinishing());

        ReadingOption activity = readingOption("x", "1");
        InterstitialAd ad = new InterstitialAd();
        InterstitialAd.lastLoadCallback.onAdLoaded(ad);
        assertSame(ad, activity.interstitialAd);
        activity.onBackPressed();
        assertSame(activity, ad.shownIn);
        assertFalse(activity.isFinishing());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertTrue(activity.isFinishing());
    }
}
