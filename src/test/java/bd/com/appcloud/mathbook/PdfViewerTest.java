/*
 * Tests opening a book from the list and reading it in PdfViewerActivity. open() starts the viewer
 * with the address and title as the PDF and text extras, the same ones a tap on a book row sends.
 * Two tests fetch from a local server from TestSupport and wait until the view loads or fails. The
 * rest never wait on their address, and instead check the bars, the banner and back handling.
 */
package bd.com.appcloud.mathbook;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a book from the list and reading it in PdfViewerActivity. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {

    private static PdfViewerActivity open(String url, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("PDF", url).putExtra("text", name);
        return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
    }

    @Test
    public void tapOnABookOpensItsPdf() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = main.findViewById(R.id.mRecycler);
        // Measure and layout create the view holders; without them
        // findViewHolderForAdapterPosition(1) returns null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);

        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 sends its own url and name, both matched against the activity's items list.
        assertEquals(main.items.get(1).getUrl(), started.getStringExtra("PDF"));
        assertEquals(main.items.get(1).getName(), started.getStringExtra("text"));
    }

    @Test
    public void servedPdfIsShownWithItsTitle() throws Exception {
        try (TestSupport.Server server = TestSupport.serve(200, TestSupport.PDF)) {
            PdfViewerActivity activity = open(server.url("/book.pdf"), "গণিত");
            // The test waits until the view reports the book loaded, then checks the title and
            // that every served byte reached the view.
            TestSupport.waitFor(() -> activity.pdfView.isLoaded());
            assertEquals("গণিত", activity.getTitle().toString());
            assertEquals(TestSupport.PDF.length, activity.pdfView.getLoadedBytes());
        }
    }

    @Test
    public void failedFetchReachesTheErrorPath() throws Exception {
        // A 404 with an empty body must leave the view unloaded, record a load error and show the
        // could-not-load toast.
        try (TestSupport.Server server = TestSupport.serve(404, new byte[0])) {
            PdfViewerActivity activity = open(server.url("/missing.pdf"), "x");
            TestSupport.waitFor(() -> activity.pdfView.getLoadError() != null);
            assertFalse(activity.pdfView.isLoaded());
            assertEquals("বইটি লোড করা যায়নি!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tapTogglesActionBarAndStatusBar() {
        PdfViewerActivity activity = open("http://127.0.0.1:9/none.pdf", "x");
        // Each tap flips both bars. The first tap hides the action bar and sets
        // SYSTEM_UI_FLAG_FULLSCREEN; the second shows the action bar again and sets the flags back
        // to 0. The idle lets the hide and show run.
        activity.pdfView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
        activity.pdfView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void bannerHidesWhenNoAdLoads() {
        PdfViewerActivity activity = open("http://127.0.0.1:9/none.pdf", "x");
        // After idling with no ad loaded, the container still holds its one ad view but is hidden.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenCloses() {
        PdfViewerActivity activity = open("http://127.0.0.1:9/none.pdf", "x");
        shadowOf(Looper.getMainLooper()).idle();
        // The load callback is kept so the test can prove a different one is issued after
        // dismissal.
        InterstitialAdLoadCallback load = InterstitialAd.lastLoadCallback;
        InterstitialAd ad = new InterstitialAd();
        load.onAdLoaded(ad);
        assertSame(ad, activity.interstitialAd);

        // Back shows the held ad instead of finishing. Only dismissal finishes the screen, and it
        // also requests the next interstitial.
        activity.onBackPressed();
        assertSame(activity, ad.shownIn);
        assertFalse(activity.isFinishing());

        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertTrue(activity.isFinishing());
        assertNotSame(load, InterstitialAd.lastLoadCallback);
        assertNotNull(InterstitialAd.lastLoadCallback);
    }

    @Test
    public void backWithoutInterstitialCloses() {
        PdfViewerActivity activity = open("http://127.0.0.1:9/none.pdf", "x");
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad loaded, back finishes straight away.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
