/*
 * Opens one book. onCreate sets the title from "text", starts a background download of the "PDF"
 * address and sets up the banner through AdLoadCallback. When the stream arrives, onPostExecute
 * hands it to the PDFView. If AdHelper's loader has stored an interstitial, pressing back shows
 * that ad instead of leaving; with none stored, back leaves as usual.
 */
package bd.com.appcloud.mathbook.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AdLoadCallback;
import app.listeners.AppOpenCallback;
import app.listeners.ClickHandler;

import bd.com.appcloud.mathbook.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import messages.Toasts;

/**
 * Shows the book whose address arrives in the "PDF" extra, titled with the "text" extra.
 */
public class PdfViewerActivity extends AppCompatActivity {
    public PDFView pdfView;
    /**
     * Null until an interstitial loads. onBackPressed checks it to choose between showing the ad
     * and leaving.
     */
    public InterstitialAd interstitialAd;

    /** Fetches the PDF off the main thread; anything but a 200 response hands on a null stream. */
    public class DownloadTask extends AsyncTask<String, Void, InputStream> {
        @Override
        public InputStream doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                // Only a 200 response yields a stream. Any other code, and any IOException, falls
                // through to the null return.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return new BufferedInputStream(connection.getInputStream());
                }
            } catch (IOException e) { }
            return null;
        }

        @Override
        public void onPostExecute(InputStream result) {
            // onPostExecute runs on the main thread, so the PDFView can be configured here. A null
            // result from a failed download is passed on as it is.
            PDFView.b_2 configurator = pdfView.new b_2(new d.c.a.a.k.c_2(result), null);
            // On a load error, a short toast tells the user the book could not be loaded.
            configurator.b = error -> Toasts.show(PdfViewerActivity.this, "বইটি লোড করা যায়নি!");
            configurator.d = new d.c.a.a.j.a_2(PdfViewerActivity.this);
            configurator.a();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        setTitle(getIntent().getStringExtra("text"));

        pdfView = findViewById(R.id.pdfView);
        pdfView.setOnClickListener(new ClickHandler(this, 1));
        // The address extra reaches doInBackground as urls[0].
        new DownloadTask().execute(getIntent().getStringExtra("PDF"));

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MobileAds.initialize(this, new AdLoadCallback(this, adContainerView, getWindowManager().getDefaultDisplay(), 1));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            // The callback is set before show so that it receives this ad's full-screen events.
            interstitialAd.setFullScreenContentCallback(new AppOpenCallback(this, 1));
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
