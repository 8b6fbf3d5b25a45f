/*
 * Shows a list of math chapters and opens a reading screen for the chosen one, with ads, review
 * and update checks around it. onCreate first checks the installer and may forward an incoming "u"
 * link. It then starts the review and update requests, fills the list from three parallel arrays
 * and wires the bottom navigation. Only after MobileAds finishes initializing does it load the
 * banner and the first interstitial. A chapter click shows the stored interstitial if there is one
 * and opens the chapter once that ad closes or fails to show; pausing, destroying or navigating
 * away drops the stored ad.
 */
package bd.com.appcloud.mathbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import core.app.ui.helpers.BannerAdListener;
import core.app.ui.helpers.ChapterAdapter;
import core.app.ui.helpers.InterstitialLoadListener;
import core.app.ui.helpers.ReviewRequestListener;
import core.app.ui.helpers.UpdateResultListener;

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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;

import d.d.b.c.a.a.a_2;
import d.d.b.c.a.a.b_2;
import d.d.b.c.a.a.d_2;
import d.d.b.c.a.a.i;
import d.d.b.c.a.g.f_2;
import d.d.b.c.a.g.h;
import d.d.b.c.a.g.j;
import d.d.b.c.a.i.n;
import d.d.b.c.a.i.r;

import java.util.Map;

public class MainActivity extends Activity {

    public ListView listView;
    public BottomNavigationView bottomNavigation;
    public RelativeLayout topBanner, bottomBanner;

    /**
     * reviewManager is created in onCreate; reviewInfo is not assigned anywhere in this class.
     */
    public f_2 reviewManager;
    public ReviewInfo reviewInfo;

    /**
     * Only read and cleared in this class; a non-null value means an ad is ready to be shown on
     * the next chapter click.
     */
    public InterstitialAd interstitialAd;
    public static final int initialIndex = 0;
    /**
     * Assigned in onCreate and reused by onActivityResult, so that method relies on onCreate
     * having run first.
     */
    public b_2 appUpdateManager;

    /**
     * The three arrays are parallel and are passed together to ChapterAdapter, so index k of each
     * belongs to row k. Each holds 18 entries, and the last row has a blank chapter label; adding
     * a chapter means adding to all three.
     */
    public String[] chapterTitles = {
            "বাস্তব সংখ্যা",
            "সেট ও ফাংশন",
            "বীজগাণিতিক রাশি",
            "সূচক ও লগারিদম",
            "এক চলক বিশিষ্ট সমীকরণ",
            "রেখা, কোন ও ত্রিভুজ",
            "ব্যাবহারিক জ্যামিতি",
            "বৃত্ত",
            "ত্রিকোণমিতিক অনুপাত",
            "দূরত্ব ও উচ্চতা",
            "বীজগণিতীয় অনুপাত ও সমানুপাত",
            "দুই চলক বিশিষ্ট সরল সহসমীকরণ",
            "সসীম ধারা",
            "অনুপাত, সদৃশতা ও প্রতিসমতা",
            "ক্ষেত্রফল সম্পর্কিত উপপাদ্য ও সম্পাদ্য",
            "পরিমিতি",
            "পরিসংখ্যান",
            "উত্তরমালা"
    };

    public String[] chapterNumbers = {
            "অধ্যায় - ১",
            "অধ্যায় - ২",
            "অধ্যায় - ৩",
            "অধ্যায় - ৪",
            "অধ্যায় - ৫",
            "অধ্যায় - ৬",
            "অধ্যায় - ৭",
            "অধ্যায় - ৮",
            "অধ্যায় - ৯",
            "অধ্যায় - ১০",
            "অধ্যায় - ১১",
            "অধ্যায় - ১২",
            "অধ্যায় - ১৩",
            "অধ্যায় - ১৪",
            "অধ্যায় - ১৫",
            "অধ্যায় - ১৬",
            "অধ্যায় - ১৭",
            " "

    };

    /**
     * Every row uses the same book drawable.
     */
    public Integer[] chapterIcons = {
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
            R.drawable.book,
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 124 is handled; any other code goes to super alone. Cancel and success
        // just show a toast with the code.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(),
                        "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(),
                        "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                // Any result other than cancel or OK counts as a failure, and the update info is
                // requested again with the same listener and executor used at startup.
                Toast.makeText(getApplicationContext(),
                        "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();

                // Check the update state again
                r<a_2> appUpdateInfoTask = appUpdateManager.a();
                appUpdateInfoTask.b(d.d.b.c.a.i.e_2.a, new UpdateResultListener(this));
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back never leaves directly; it always asks first. Yes opens a web page while this
        // activity stays alive.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        builder.setMessage(getString(R.string.app_download));

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/m910")));
            }
        });
        builder.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The stored ad is dropped before finishing, then System.exit(0) ends the whole
                // process rather than just this activity.
                clearInterstitial();
                finish();
                System.exit(0);
            }
        });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The installer check runs before super.onCreate. If the recorded installer is not the
        // Play Store package, the store page for package_name opens, a warning toast shows and
        // finish() is requested. finish() does not return from this method, so the rest of
        // onCreate still runs. If the package lookup fails, the exception is only printed and
        // setup continues.
        PackageManager pm = getPackageManager();
        try {
            String installer = pm.getInstallerPackageName(pm.getApplicationInfo(getPackageName(), 0).packageName);
            if (!"com.android.vending".equals(installer)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.package_name))));
                Toast.makeText(MainActivity.this, "অ্যাপটি Google Play স্টোর থেকে ডাউনলোড করা নয়!\n" +
                        "দয়া করে অ্যাপটি Uninstall করে Google Play স্টোর থেকে ডাউনলোড করুণ।", Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters);

        // Subscribe to notification topics
        d.d.d.i.a_2.a().b("books2021");
        // These calls run on every creation, including recreation after a configuration change, so
        // the same three calls repeat.
        d.d.d.i.a_2.a().b("math910");
        d.d.d.i.a_2.a().b("app_cloud");

        // An incoming "u" extra is parsed as a URI and opened as a browsable VIEW intent, then
        // this activity is finished; the setup below still runs for this instance.
        String id = getIntent().getStringExtra("u");

        if (id != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(id));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);

            finish();
        }

        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when the application context is null; the update
        // module below uses the same pattern.
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = new f_2(new j(context));
        j reviewService = reviewManager.a;

        // Request ReviewInfo object
        d.d.b.c.a.e.f_2 logger = j.c;
        logger.d("requestInAppReview (%s)", reviewService.b);
        r request;
        // The request comes from one of two paths. When the service's field a is null, a message
        // is logged and the request is built by d.d.b.b.a_2.C from an a_2 holding -1. Otherwise a
        // fresh n is passed twice into h and to reviewService.a.b, and its field a becomes the
        // request. Either way, ReviewRequestListener receives the outcome.
        if (reviewService.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            request = d.d.b.b.a_2.C(new d.d.b.c.a.g.a_2(-1));
        } else {
            n taskSource = new n<>();
            reviewService.a.b(new h(reviewService, taskSource, taskSource), taskSource);
            request = taskSource.a;
        }
        request.a(new ReviewRequestListener(this));

        ChapterAdapter chapterAdapter = new ChapterAdapter(MainActivity.this, chapterTitles, chapterNumbers, chapterIcons);
        listView = findViewById(R.id.list);
        listView.setAdapter(chapterAdapter);
        // Row clicks go through ChapterClickListener, which may show an interstitial before
        // opening the chapter.
        listView.setOnItemClickListener(new ChapterClickListener());

        // navigation bar
        bottomNavigation = findViewById(R.id.bottom_navigation);

        topBanner = findViewById(R.id.top_banner);
        bottomBanner = findViewById(R.id.bottom_banner);

        // Both banner containers start hidden; nothing in this class makes them visible again.
        topBanner.setVisibility(View.GONE);
        bottomBanner.setVisibility(View.GONE);

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each handled item starts its screen, drops the stored interstitial and returns
                // true to mark the item handled; any other id returns false. btn_books opens the
                // MainActivity in the activities package, not this class.
                switch (item.getItemId()) {

                    case R.id.btn_apps:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")));
                        clearInterstitial();
                        return true;

                    case R.id.btn_books:
                        Intent intent0 = new Intent(MainActivity.this, bd.com.appcloud.mathbook.activities.MainActivity.class);
                        startActivity(intent0);
                        clearInterstitial();
                        return true;

                    case R.id.btn_share:
                        Intent intent1 = new Intent(MainActivity.this, Share.class);
                        startActivity(intent1);
                        clearInterstitial();
                        return true;
                }
                return false;
            }
        });

        // Obtain the in-app update manager, creating its component once
        d_2 updateComponent;
        // Locking on the class makes sure the shared static d.d.b.b.a_2.a is built at most once,
        // even if several threads reach this point. Later calls, including a recreated activity,
        // reuse it.
        synchronized (d.d.b.b.a_2.class) {
            if (d.d.b.b.a_2.a == null) {
                Context updateContext = getApplicationContext();
                i updateModule = new i(updateContext == null ? this : updateContext);
                d.d.b.b.a_2.J(updateModule, i.class);
                d.d.b.b.a_2.a = new d_2(updateModule);
            }
            updateComponent = d.d.b.b.a_2.a;
        }
        appUpdateManager = updateComponent.f.zza();

        r<a_2> taskAppUpdate = appUpdateManager.a();
        // The result of the update check goes to UpdateResultListener, run on d.d.b.c.a.i.e_2.a,
        // the same pairing that onActivityResult uses on failure.
        taskAppUpdate.b(d.d.b.c.a.i.e_2.a, new UpdateResultListener(this));

        // All ad loading waits for this callback, so no banner or interstitial request is made
        // before initialization completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);

                }

                // Banner
                AdView mAdView = new AdView(MainActivity.this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getString(R.string.admob_banner_1));

                // The banner that is actually loaded is the am_banner_2 view from the layout, and
                // BannerAdListener is given this activity.
                AdView amBanner = findViewById(R.id.am_banner_2);
                AdRequest bannerRequest = new AdRequest.Builder().build();
                amBanner.loadAd(bannerRequest);
                amBanner.setAdListener(new BannerAdListener(MainActivity.this));

                // Interstitial
                loadInterstitial(MainActivity.this);
            }
        });
    }

    public class ChapterClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // The title is read from the clicked row's title view, i.e. whatever the adapter
            // displayed, not taken from chapterTitles by index.
            final String title = ((TextView) view.findViewById(R.id.title)).getText().toString();

            // With a stored ad, the chapter opens only from the callback: on dismissal a new ad is
            // requested and then openReading runs. A failure to show calls the dismissal handler
            // directly, so the chapter still opens. Without a stored ad, the chapter opens
            // immediately.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        loadInterstitial(MainActivity.this);

                        openReading(MainActivity.this, title, position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        onAdDismissedFullScreenContent();
                    }
                });
                interstitialAd.show(MainActivity.this);

            } else {
                openReading(MainActivity.this, title, position);
            }
        }
    }

    /**
     * Passes the title as "text" and the 1-based position as the string "id": position 0 gives
     * "1", and the last row at position 17 gives "18".
     */
    public static void openReading(MainActivity mainActivity, String title, int i) {
        Intent intent = new Intent(mainActivity, ReadingOption.class);
        intent.putExtra("text", title);
        intent.putExtra("id", String.valueOf(i + 1));
        mainActivity.startActivity(intent);
    }

    /**
     * Only starts an asynchronous load; InterstitialLoadListener receives the outcome along with
     * this activity, and interstitialAd is not touched here.
     */
    public static void loadInterstitial(MainActivity mainActivity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mainActivity, mainActivity.getString(R.string.admob_int_1), adRequest, new InterstitialLoadListener(mainActivity));
    }

    /**
     * Drops only the reference. Later clicks then open chapters without an ad until a new one is
     * assigned.
     */
    public final void clearInterstitial() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public void onPause() {
        // Clearing on pause means an ad loaded before leaving is never shown after returning; the
        // next click opens the chapter directly.
        clearInterstitial();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        clearInterstitial();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
