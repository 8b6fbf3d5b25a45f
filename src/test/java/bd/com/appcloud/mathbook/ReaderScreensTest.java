/*
 * Drives the Online and Offline reader screens under Robolectric, each started with the chapter
 * URL in the "PDF" extra, against a local HTTP server from TestSupport that serves fixed bytes at
 * every path and counts requests. Online tests wait until the PDF view loads or reports an error.
 * Offline tests check the download into the files directory, the page kept in the "mySP"
 * preferences under the file name, and the no-network and failed-download paths. Because work
 * finishes on other threads, each assertion comes after TestSupport.waitFor or an idle of the main
 * looper.
 */
package bd.com.appcloud.mathbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a chapter online (streamed) or offline (downloaded once, page remembered). */
@RunWith(RobolectricTestRunner.class)
public class ReaderScreensTest {

    /**
     * setup() takes the screen through create, start and resume, so callers get a running
     * activity; the controller is returned so a test can later drive pause() itself.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen, String pdf) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PDF", pdf);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static Online online(String pdf) {
        return start(Online.class, pdf).get();
    }

    private static Offline offline(String pdf) {
        return start(Offline.class, pdf).get();
    }

    /**
     * Puts TestSupport.PDF under the files directory, where the offline tests look for a chapter,
     * so a test can start with the chapter already on disk.
     */
    private static File saved(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), TestSupport.PDF);
        return file;
    }

    /**
     * The tests keep one page number per chapter here, keyed by file name, for example "7.pdf"
     * mapped to 4.
     */
    private static SharedPreferences mySP() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mySP", Context.MODE_PRIVATE);
    }

    @Test
    public void onlineStreamsTheServedPdfIntoTheView() throws Exception {
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            Online activity = online(server.url("/5.pdf"));
            // Streaming runs off the main thread, so the test polls the main looper until the view
            // reports a load instead of asserting at once.
            TestSupport.waitFor(() -> activity.pdfView.isLoaded());
            // The PDFView stub counts bytes only after they start with "%PDF", so a count equal to
            // the served length shows the whole body reached the view.
            assertEquals(TestSupport.PDF.length, activity.pdfView.getLoadedBytes());
            assertEquals(View.VISIBLE, activity.pdfView.getVisibility());
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            assertNotNull(activity.pdfView.getScrollHandle());
        }
    }

    @Test
    public void onlineHandsA404ToTheErrorListener() throws Exception {
        // An empty body makes the server send length -1, so the client gets a 404 with no content.
        try (TestSupport.Server server = TestSupport.serve(404, new byte[0])) {
            Online activity = online(server.url("/missing.pdf"));
            // The stub sets getLoadError() on the same path that calls the error listener, so a
            // non-null value means the listener has run.
            TestSupport.waitFor(() -> activity.pdfView.getLoadError() != null);
            assertFalse(activity.pdfView.isLoaded());
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            assertEquals("বইটি লোড করা যায়নি", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void onlineWithTheServerGoneReachesTheErrorListenerToo() throws Exception {
        String url;
        // Closing the server before the screen starts leaves a port with nothing listening, so the
        // load fails on connecting rather than with an HTTP status, and the same toast is still
        // expected.
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            url = server.url("/5.pdf");
        }
        Online activity = online(url);
        TestSupport.waitFor(() -> activity.pdfView.getLoadError() != null);
        assertFalse(activity.pdfView.isLoaded());
        assertEquals("বইটি লোড করা যায়নি", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDownloadsTheServedPdfIntoFilesDirAndShowsIt() throws Exception {
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            Offline activity = offline(server.url("/books/12.pdf"));
            TestSupport.waitFor(() -> activity.pdfView.isLoaded());

            // The test expects the file to be named after the last path segment: "/books/12.pdf"
            // gives "12.pdf".
            File file = new File(activity.getFilesDir(), "12.pdf");
            assertArrayEquals(TestSupport.PDF, Files.readAllBytes(file.toPath()));
            // The lookup gives UNKNOWN for an id the downloader never saw, so COMPLETED shows that
            // a download really ran under activity.taskId.
            assertEquals(d.b.h.COMPLETED, b.q.a_2.l(activity.taskId));
            assertEquals(100, activity.progressBar.getProgress());
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            assertEquals(View.VISIBLE, activity.pdfView.getVisibility());
            assertFalse(activity.getSupportActionBar().isShowing());
            // One request means the file was fetched once and then read from disk.
            assertEquals(1, server.requests);
        }
    }

    @Test
    public void offlineShowsAnExistingFileAtItsSavedPageWithoutAnyNetworkCall() throws Exception {
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            saved("7.pdf");
            // commit() writes synchronously, so page 4 is stored before the screen reads it.
            mySP().edit().putInt("7.pdf", 4).commit();

            Offline activity = offline(server.url("/books/7.pdf"));
            // With the file already present nothing should reach the network, so one idle of the
            // main looper is enough.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(activity.pdfView.isLoaded());
            assertEquals(4, activity.pdfView.getCurrentPage());
            assertEquals(0, server.requests);
        }
    }

    @Test
    public void offlineSavesTheCurrentPageOnPause() throws Exception {
        File file = saved("9.pdf");
        // Nothing is served at this URL; because 9.pdf already exists, the screen must not need
        // it.
        ActivityController<Offline> controller = start(Offline.class, "http://127.0.0.1/books/9.pdf");
        PDFView pdfView = controller.get().pdfView;
        // the reader moves on to page 6
        PDFView.b_2 toPage6 = pdfView.new b_2(new d.c.a.a.k.b_2(file), null);
        toPage6.c = 6;
        toPage6.a();

        // Pausing should store the view's current page under the file name, read back here with -1
        // as the value when nothing is stored.
        controller.pause();

        assertEquals(6, mySP().getInt("9.pdf", -1));
    }

    @Test
    public void offlineWithoutNetworkAsksForTheInternetAndDownloadsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager now reports no active network; this is set before the
        // screen is built, so the screen sees it from the start.
        shadowOf(cm).setActiveNetworkInfo(null);
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            Offline activity = offline(server.url("/books/3.pdf"));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("ইন্টারনেট চালু করুন \uD83D\uDCF6", activity.getTitle().toString());
            assertFalse(new File(activity.getFilesDir(), "3.pdf").exists());
            assertEquals(0, server.requests);
        }
    }

    @Test
    public void offlineFailedDownloadSaysSoInsteadOfShowing() throws Exception {
        try (TestSupport.Server server = TestSupport.serve(404, new byte[0])) {
            Offline activity = offline(server.url("/books/4.pdf"));
            // A failed download never loads the view, so the test waits on the title instead.
            TestSupport.waitFor(() -> "ডাউনলোড ব্যর্থ হয়েছে".equals(activity.getTitle().toString()));

            assertEquals(d.b.h.FAILED, b.q.a_2.l(activity.taskId));
            assertEquals(View.GONE, activity.progressBar.getVisibility());
            assertFalse(activity.pdfView.isLoaded());
            // No partial file may be left behind after a 404.
            assertFalse(new File(activity.getFilesDir(), "4.pdf").exists());
        }
    }

    @Test
    public void upFinishesOnlineAndOffline() throws Exception {
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            Online online = online(server.url("/5.pdf"));
            TestSupport.waitFor(() -> online.pdfView.isLoaded());
            // clickMenuItem sends the Up item to the activity and returns true when the activity
            // handled it.
            assertTrue(shadowOf(online).clickMenuItem(android.R.id.home));
            assertTrue(online.isFinishing());

            // The offline screen is given an existing file, so no download is needed before
            // pressing Up.
            saved("5.pdf");
            Offline offline = offline(server.url("/5.pdf"));
            assertTrue(shadowOf(offline).clickMenuItem(android.R.id.home));
            assertTrue(offline.isFinishing());
        }
    }

    @Test
    public void bannersShowTheirRowOnLoadAndBackShowsTheInterstitialBeforeLeaving() throws Exception {
        Online online = online("http://127.0.0.1:9/5.pdf");
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the banner to be the first child of this container, and the container
        // to stay GONE until the banner reports a load.
        FrameLayout container = online.findViewById(R.id.ad_view_container_2);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(View.GONE, container.getVisibility());
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, container.getVisibility());

        InterstitialAd ad = new InterstitialAd();
        // The test hands the screen a fresh interstitial through the last load callback, as though
        // an ad had loaded.
        InterstitialAd.lastLoadCallback.onAdLoaded(ad);
        // Back must show the interstitial in this activity without finishing; the screen finishes
        // only once the dismissal callback runs.
        online.onBackPressed();
        assertSame(online, ad.shownIn);
        assertFalse(online.isFinishing());
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertTrue(online.isFinishing());

        saved("6.pdf");
        Offline offline = offline("http://127.0.0.1:9/6.pdf");
        shadowOf(Looper.getMainLooper()).idle();
        ((AdView) ((FrameLayout) offline.findViewById(R.id.ad_view_container_2)).getChildAt(0)).getAdListener().onAdLoaded();
        // The offline screen shows its banner row as bottomBanner once the banner reports a load.
        assertEquals(View.VISIBLE, offline.bottomBanner.getVisibility());
    }
}
