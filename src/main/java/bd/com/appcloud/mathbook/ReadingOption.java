/*
 * Shows a book's title and two buttons that open the same PDF in either the Online or the Offline
 * viewer, passing a path built from a string resource and the book id taken from the launching
 * intent. Once the ads SDK finishes initializing, it requests a native ad and an interstitial ad,
 * and the interstitial's load callback is given this activity. On back, the interstitial is shown
 * if the field is set, and the activity finishes afterwards.
 */
package bd.com.appcloud.mathbook;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.book.reader.callbacks.ReadingOptionInterstitialLoadCallback;
import app.book.reader.callbacks.ReadingOptionNativeAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

public class ReadingOption extends AppCompatActivity {

    public Button onlineButton;
    public Button offlineButton;

    public String bookId;

    public InterstitialAd interstitialAd;

    /**
     * The path is plain concatenation of the pdfDirectory resource, bookId and ".pdf", so for id
     * "12" it is that prefix followed by "12.pdf". Any viewerType other than "online" opens
     * Offline, and both viewers read the path from the "PDF" extra.
     */
    public static void startViewer(ReadingOption instance, String viewerType) {
        Intent intent;

        if (viewerType.equals("online"))
            intent = new Intent(instance, Online.class);
        else
            intent = new Intent(instance, Offline.class);

        String pdfPath = instance.getString(R.string.pdfDirectory) + instance.bookId + ".pdf";
        intent.putExtra("PDF", pdfPath);
        instance.startActivity(intent);
    }

    /**
     * With an interstitial set, finish runs only from the ad callbacks, after the ad is dismissed
     * or fails to show, so the activity stays open behind the ad. Without one, it finishes at once
     * and skips the default back handling.
     */
    @Override
    public void onBackPressed() {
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
            interstitialAd.show(ReadingOption.this);
        } else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_option);

        Intent intent = getIntent();
        String title  = intent.getStringExtra("text");
        // startViewer reads bookId when a button is tapped. If the "id" extra is missing, bookId
        // is null, and concatenation puts "null.pdf" into the path.
        bookId = intent.getStringExtra("id");

        setTitle(title);

        /* Load the font once and cache it, then apply it to the whole window */
        f.a.a.a_2 fontLoader = new f.a.a.a_2(this);
        // The loader's b map caches typefaces by asset path, so a hit skips createFromAsset. On a
        // miss, the font is built from the AssetManager held in a and stored under the same key.
        Typeface myFont = fontLoader.b.get("fonts/myFont.ttf");
        if (myFont == null) {
            myFont = Typeface.createFromAsset(fontLoader.a, "fonts/myFont.ttf");
            fontLoader.b.put("fonts/myFont.ttf", myFont);
        }
        // This runs after setContentView, so the decor view already contains the inflated layout,
        // including both buttons.
        fontLoader.a(getWindow().getDecorView(), myFont);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                }

                // Native ads

                AdLoader adLoader = new AdLoader.Builder(ReadingOption.this, getString(R.string.admob_native_1))
                        .forNativeAd(new ReadingOptionNativeAdListener(ReadingOption.this))
                        .build();

                AdRequest adRequestNative = new AdRequest.Builder().build();

                adLoader.loadAd(adRequestNative);

                // Initialize a new instance of ad request builder class
                AdRequest adRequestInt = new AdRequest.Builder().build();

                 // Load an interstitial ad with specified ad unit id and ad request
                InterstitialAd.load(
                        ReadingOption.this,
                        getString(R.string.admob_int_1),
                        adRequestInt,
                        new ReadingOptionInterstitialLoadCallback(ReadingOption.this)
                );

            }
        });


        // The buttons do not depend on the ads. The initialization callback may run later, and
        // startViewer works whether or not any ad has loaded.
        onlineButton = findViewById(R.id.button1);
        offlineButton = findViewById(R.id.button2);

        onlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startViewer(ReadingOption.this, "online");
            }
        });

        offlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startViewer(ReadingOption.this, "offline");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
