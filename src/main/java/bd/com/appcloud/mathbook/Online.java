package bd.com.appcloud.mathbook;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.book.reader.callbacks.OnlineBannerAdListener;
import app.book.reader.callbacks.OnlineInterstitialLoadCallback;
import app.book.reader.callbacks.OnlinePdfErrorListener;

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

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Streams the PDF straight from the URL in the "PDF" extra on every open. Nothing is saved to disk
 * and no page is remembered.
 */
public class Online extends AppCompatActivity {

    public PDFView pdfView;

    public ProgressBar progressBar;

    public InterstitialAd interstitialAd;

    /**
     * onPreExecute and onPostExecute run on the UI thread; doInBackground runs on a worker thread.
     */
    public class DownloadTask extends AsyncTask<String, Integer, InputStream> {

        @Override
        public void onPreExecute() {
            pdfView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public InputStream doInBackground(String... arg0) {

            // Stays null, and is passed on as null, when the response code is anything but 200 or
            // the connection throws IOException.
            InputStream in = null;
            try {
                URL url = new URL(arg0[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    in = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) { }

            return in;
        }

        @Override
        public void onPostExecute(InputStream result) {
            pdfView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            PDFView.b_2 configurator = pdfView.new b_2(new d.c.a.a.k.c_2(result), null);
            configurator.b = new OnlinePdfErrorListener(Online.this);
            configurator.d = new d.c.a.a.j.a_2(Online.this);
            configurator.a();

            pdfView.getKeepScreenOn();

        }

    }

    @Override
    public void onBackPressed() {
        // finish() runs when the ad is dismissed or fails to show. Without an ad, the default back
        // handling runs first.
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
        setContentView(R.layout.activity_online);

        String titleText = "লোডিং ... অপেক্ষা করুণ";
        setTitle(titleText);

        pdfView = findViewById(R.id.pdfView);
        pdfView.setVisibility(View.INVISIBLE);

        progressBar = findViewById(R.id.indeterminateBar);

        /* Receive intent */
        Intent intent = getIntent();
        String pdfPath = intent.getStringExtra("PDF");

        // execute() calls onPreExecute synchronously on this thread, so pdfView and progressBar
        // must be assigned before this line.
        new DownloadTask().execute(pdfPath);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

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
                AdView adView = new AdView(Online.this);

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

                // The width is converted to dp. For example, 1440 px at density 3.5 gives 411.
                float adWidthPixels = outMetrics.widthPixels;

                // you can also pass your selected width here in dp
                int adWidth = (int) (adWidthPixels / density);

                // Get the ad size
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Online.this, adWidth);

                // Apply the ad size to the ad view.
                adView.setAdSize(adSize);

                // Load the ad with ad request
                adView.loadAd(adRequest);

                // Set an AdListener for the AdView
                adView.setAdListener(new OnlineBannerAdListener(Online.this, adContainerView));

                // Initialize a new instance of ad request builder class
                AdRequest adRequestInt = new AdRequest.Builder().build();

                // Load an interstitial ad with specified ad unit id and ad request
                InterstitialAd.load(
                        Online.this,
                        getString(R.string.admob_int_1),
                        adRequestInt,
                        new OnlineInterstitialLoadCallback(Online.this)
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

        // Clearing the ad on pause means a back press after resuming skips the interstitial unless
        // one is assigned again.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {

        if (interstitialAd != null) {
            interstitialAd = null;
        }

        super.onDestroy();
    }
}
