package bd.com.appcloud.mathbook;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.book.reader.callbacks.OfflineBannerAdListener;
import app.book.reader.callbacks.OfflineDownloadCompleteListener;
import app.book.reader.callbacks.OfflineDownloadPauseListener;
import app.book.reader.callbacks.OfflineDownloadProgressListener;
import app.book.reader.callbacks.OfflineDownloadStartListener;
import app.book.reader.callbacks.OfflineInterstitialLoadCallback;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import d.b.h;
import d.c.a.a.k.b_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Shows a book PDF kept under getFilesDir(). When the file is absent it downloads it there first.
 * The last page read is remembered per file name in the "mySP" preferences.
 */
public class Offline extends AppCompatActivity {

    public PDFView pdfView;

    public int currentPage;
    public int savedPage;

    public ProgressBar progressBar;

    public RelativeLayout bottomBanner;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public InterstitialAd interstitialAd;

    /* Download state */
    public File filesDir;
    public File file;
    public String pdfPath;
    public String fileName;
    public int taskId;
    public String filePath;
    public long timestamp = 0L;

    /**
     * Character.toChars returns a surrogate pair for code points above 0xFFFF, so the result can
     * be two chars long. A plain (char) cast would truncate such a value.
     */
    public String codePointToString(int code) {
        return new String(Character.toChars(code));
    }

    /**
     * Expects file to exist on disk; onCreate calls this directly when it does. The viewer is
     * revealed and the progress bar hidden before the document opens at the saved page.
     */
    public final void loadPdf() {
        pdfView.setVisibility(View.VISIBLE);
        getSupportActionBar().hide();

        progressBar.setVisibility(View.GONE);

        // getInt already falls back to 0, so a missing key and a stored 0 both open the first
        // page.
        if (prefs.contains(fileName))
            savedPage = prefs.getInt(fileName, 0);
        else
            savedPage = 0;

        PDFView.b_2 configurator = pdfView.new b_2(new b_2(file), null);
        configurator.c = savedPage;
        configurator.d = new d.c.a.a.j.a_2(this);
        configurator.a();

        pdfView.getKeepScreenOn();
    }

    @Override
    public void onBackPressed() {
        // finish() runs when the ad is dismissed or fails to show, so the activity stays open while
        // the ad is shown. onPause and onDestroy clear interstitialAd, so after a pause no ad is shown
        // unless it is assigned again.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    finish();
                }
            });
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);

        String titleText = getString(R.string.titleOffline);
        setTitle(titleText);

        /* Receive intent */
        Intent intent = getIntent();
        pdfPath = intent.getStringExtra("PDF");

        /* Initialize all the views */
        progressBar = findViewById(R.id.progressBar);
        pdfView = findViewById(R.id.pdfView);
        pdfView.setVisibility(View.INVISIBLE);

        /* SharedPreferences */
        prefs     = getSharedPreferences("mySP", MODE_PRIVATE);
        // The editor is kept so onPause can write the current page through it.
        prefsEditor = prefs.edit();

        /* Initialize the banner */
        bottomBanner = findViewById(R.id.bottom_banner);
        bottomBanner.setVisibility(View.GONE);

        /* Extract filename from path */
        String[] pathArray = pdfPath.split("/");
        // The text after the last '/' is both the local file name and the preferences key. For
        // example, ".../books/12.pdf" gives "12.pdf". split drops trailing empty parts, so
        // ".../12/" gives "12". A null "PDF" extra fails here.
        fileName = pathArray[pathArray.length - 1];

        /* Set Action bar Up */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /* Get files directory path */
        filesDir = getFilesDir() ;

        /* Build the file path */
        filePath = filesDir + "/" + fileName;

        /* Get the network info */
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network. That case and a network that
        // is not connected both end with the same title prompt and no download.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        /* Check if the file already exist */
        file = new File(filePath);
        // An existing file opens without any network check.
        if (file.exists()) {
            loadPdf();
        } else {
            /* Check if Internet connection is available */
            if (activeNetwork != null) {
                if (activeNetwork.isConnected()) {

                    /* Get status as queued, paused ... etc */
                    h s_queued = h.QUEUED;
                    h s_paused = h.PAUSED;

                    pdfView.setVisibility(View.GONE);

                    // Exactly one path runs: a RUNNING task is marked PAUSED, a PAUSED one is
                    // re-queued and resubmitted, and anything else starts a new request.
                    if (h.RUNNING == b.q.a_2.l(taskId)) {
                        /* Pause task */
                        d.b.n.a_2 runningRequest = d.b.m.b_2.a().a.get(taskId);
                        if (runningRequest != null) {
                            runningRequest.p = s_paused;
                        }
                    } else {
                        /* Show the progress bar until download */
                        progressBar.setIndeterminate(true);
                        Drawable dr=progressBar.getIndeterminateDrawable();
                        // Color.parseColor throws IllegalArgumentException if the
                        // color_progressbar string is not a valid color.
                        dr.setColorFilter(Color.parseColor(getString(R.string.color_progressbar)), PorterDuff.Mode.SRC_IN);

                        if (s_paused == b.q.a_2.l(taskId)) {
                            /* Resume task */
                            d.b.n.a_2 pausedRequest = d.b.m.b_2.a().a.get(taskId);
                            if (pausedRequest != null) {
                                // The status goes back to QUEUED before resubmission, the same as
                                // for a new request.
                                pausedRequest.p = s_queued;
                                pausedRequest.e = ((d.b.i.b_2) d.b.i.a_2.a().a).a.submit(new d.b.m.c_2(pausedRequest));
                            }
                        } else {
                            /* Initialize the downloader */
                            String filesDirStr = String.valueOf(filesDir);
                            d.b.n.d_2 requestBuilder = new d.b.n.d_2(pdfPath, filesDirStr, fileName);
                            d.b.n.a_2 request = new d.b.n.a_2(requestBuilder);

                            /* Set event listeners */
                            request.m = new OfflineDownloadStartListener(this);
                            request.n = new OfflineDownloadPauseListener(this);
                            request.k = new OfflineDownloadProgressListener(this);
                            request.l = new OfflineDownloadCompleteListener(this);

                            /* The download id is the hash of the MD5 hex of url, directory and file name */
                            String key = request.a + File.separator + request.b + File.separator + request.c;
                            byte[] digest;
                            try {
                                digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
                            } catch (NoSuchAlgorithmException e) {
                                // Every Java platform must provide MD5 and UTF-8, so these checked
                                // exceptions are only rethrown unchecked.
                                throw new RuntimeException("NoSuchAlgorithmException", e);
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException("UnsupportedEncodingException", e);
                            }
                            // Each byte becomes exactly two chars, so 16 MD5 bytes give 32 hex
                            // chars. Without the padding, bytes 0x01 0x23 and 0x12 0x03 would both
                            // give "123" instead of "0123" and "1203".
                            StringBuilder hex = new StringBuilder(digest.length * 2);
                            for (int index = 0; index < digest.length; index++) {
                                int value = digest[index] & 0xff;
                                if (value < 16) {
                                    hex.append("0");
                                }
                                hex.append(Integer.toHexString(value));
                            }
                            // String.hashCode folds the 32 chars into an int. The same key
                            // therefore always gives the same id, but distinct keys can still
                            // collide.
                            request.o = hex.toString().hashCode();

                            /* Start download */
                            d.b.m.b_2 queue = d.b.m.b_2.a();
                            // Registering the request under its id before submitting it lets the
                            // lookups by taskId above find it. put replaces any earlier request
                            // with the same id.
                            queue.a.put(request.o, request);
                            request.p = s_queued;
                            request.d_4 = queue.b.incrementAndGet();
                            request.e = ((d.b.i.b_2) d.b.i.a_2.a().a).a.submit(new d.b.m.c_2(request));

                            // taskId is assigned only here, after submission.
                            taskId = request.o;
                        }
                    }
                } else
                    setTitle("ইন্টারনেট চালু করুন " + codePointToString(0x1F4F6));
            } else
                setTitle("ইন্টারনেট চালু করুন " + codePointToString(0x1F4F6));

        }

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                }

                // Adaptive banner

                // Find the view group in our activity layout
                FrameLayout adContainerView = findViewById(R.id.ad_view_container_2);

                // Initialize a new instance of AdView
                AdView adView = new AdView(Offline.this);

                // Assign an ad unit id to the ad view
                adView.setAdUnitId(getString(R.string.admob_banner_1));

                // Add the instantiated ad view into the container defined in layout
                adContainerView.addView(adView);

                // Initialize a new instance of ad request builder class
                AdRequest adRequest = new AdRequest.Builder().build();

                // Changes for adaptive banner > Determine the screen width (less decorations) to use for the ad width.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // The width is converted to dp. For example, 1080 px at density 2.625 gives 411
                // (411.43 truncated).
                float adWidthPixels = outMetrics.widthPixels;

                // you can also pass your selected width here in dp
                int adWidth = (int) (adWidthPixels / density);

                // Get the ad size
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Offline.this, adWidth);

                // Apply the ad size to the ad view.
                adView.setAdSize(adSize);

                // Load the ad with ad request
                adView.loadAd(adRequest);

                // Set an AdListener for the AdView
                adView.setAdListener(new OfflineBannerAdListener(Offline.this, adContainerView));

                // Initialize a new instance of ad request builder class
                AdRequest adRequestInt = new AdRequest.Builder().build();

                // Load an interstitial ad with specified ad unit id and ad request
                InterstitialAd.load(
                        Offline.this,
                        getString(R.string.admob_int_1),
                        adRequestInt,
                        new OfflineInterstitialLoadCallback(Offline.this)
                );

            }
        });


    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onPause() {
        // The page is stored under fileName, the same key loadPdf reads.
        currentPage = pdfView.getCurrentPage();
        prefsEditor.putInt(fileName, currentPage);
        // commit writes synchronously, so the page is persisted before the activity can be
        // stopped. Its boolean result is ignored.
        prefsEditor.commit();

        // Dropping the ad here means a back press after resuming uses the default handling unless
        // a new ad is assigned.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        super.onDestroy();
    }
}
