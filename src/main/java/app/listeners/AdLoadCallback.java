/*
 * Builds and loads a banner ad once the mobile ads SDK reports that initialization is complete,
 * and also starts an interstitial load through AdHelper. Kind 0 targets a MainActivity whose
 * banner goes into a LinearLayout and carries collapsible extras. Any other kind targets a
 * PdfViewerActivity and a FrameLayout, and attaches a BannerAdListener bound to that frame.
 */
package app.listeners;

import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import common.AdHelper;

import app.feature.ListenerAdapter;

import callbacks.BannerAdListener;

public final class AdLoadCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete( InitializationStatus initializationStatus ) {

        // Kind must match the runtime types given to the constructor. Kind 0 casts to MainActivity
        // and LinearLayout, any other value casts to PdfViewerActivity and FrameLayout, and a
        // mismatch throws ClassCastException.
        switch ( kind )
        {
            case 0:
                  AdHelper.loadInterstitialAd( (MainActivity) activity );

                  MainActivity mainActivity = (MainActivity) activity;
                  LinearLayout linearLayout = (LinearLayout) container;

                  BaseAdView adView = new AdView( mainActivity );

                  adView.setAdUnitId( "ca-app-pub-0000000000000000/0000000000" );
                  // The ad unit id and the size are both set before loadAd, as AdView requires.
                  // The size is computed from this activity and the captured display.
                  adView.setAdSize( AdHelper.getAdSize( mainActivity, display ) );

                  Bundle bundle = new Bundle();
                  // This extra asks for the collapsible banner layout anchored to the bottom. The
                  // default branch sends no such extras.
                  bundle.putString( "collapsible", "bottom" );
                  ListenerAdapter adapter = new ListenerAdapter( 3 );
                  adapter.addAdMobExtras( bundle );
                  AdRequest adRequest = new AdRequest( adapter );

                  // The banner is added to the layout before it loads, so it already holds its
                  // slot while the request is in flight.
                  linearLayout.addView( adView );
                  adView.loadAd( adRequest );
                  return;
            default:

                   PdfViewerActivity pdfActivity = (PdfViewerActivity) activity;
                   FrameLayout frameLayout = (FrameLayout) container;

                   BaseAdView pdfAdView = new AdView( pdfActivity );
                   pdfAdView.setAdUnitId( "ca-app-pub-0000000000000000/0000000000" );
                   // Here the view is added to the frame before its size is set. The size is still
                   // set before loadAd.
                   frameLayout.addView( pdfAdView );

                  ListenerAdapter pdfAdapter = new ListenerAdapter( 3 );
                  AdRequest pdfAdRequest = new AdRequest(pdfAdapter);

                  pdfAdView.setAdSize( AdHelper.getAdSize( pdfActivity, display ) );

                  pdfAdView.loadAd( pdfAdRequest );
                  // The listener is set only after loadAd is called, and it is given the frame
                  // rather than the ad view.
                  pdfAdView.setAdListener( new BannerAdListener( frameLayout ) );

                  // Unlike kind 0, the interstitial load starts last, after the banner request.
                  AdHelper.loadInterstitialAd( (PdfViewerActivity) activity  );
       }
    }


    public AdLoadCallback( AppCompatActivity activity, ViewGroup container, Display display, int kind ) {
        this.kind = kind;
        this.activity = activity;
        this.container = container;
        this.display = display;
    }



    public final int                kind;
    public final ViewGroup          container;
    public final Display            display;
    public final AppCompatActivity  activity;
}
