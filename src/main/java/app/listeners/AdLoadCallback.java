package app.listeners;

import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;

import java.util.Map;
import java.util.Set;

import init.AdapterStatus;
import init.InitStatus;
import init.InitListener;

import common.ParcelReader;

import app.feature.ListenerAdapter;

import adsdk.AdRequest;
import adsdk.BannerAdView;
import adsdk.BaseAdView;

import callbacks.BannerAdListener;

/**
 * Runs after the ad SDK has initialised. Kind 0 sets up MainActivity with a LinearLayout
 * container. Other kinds set up PdfViewerActivity with a FrameLayout.
 */
public final class AdLoadCallback implements InitListener {
    @Override
    public final void onInitialized( InitStatus bannerData ) {

        switch ( kind )
        {
            case 0:
                  Map listenerMap = bannerData.getAdapterStatusMap();

                  Set tmSet = listenerMap.keySet();

                  for ( Object serverName : tmSet  ) {
                         AdapterStatus listenerValue = (AdapterStatus) listenerMap.get( serverName );
                  }

                  // On the main screen the interstitial is requested before the banner. On the PDF
                  // screen it is requested after.
                  ParcelReader.loadInterstitialAd( (MainActivity) activity );

                  MainActivity activity2 = (MainActivity) activity;
                  ViewGroup viewGroup3 = (LinearLayout) container;
                  Display display4 = display;

                  BaseAdView vf = new BannerAdView( activity2 );

                  vf.setAdUnitId( "ca-app-pub-0000000000000000/0000000000" );
                  vf.setAdSize( ParcelReader.getAdSize( activity2, display4 ) );

                  Bundle bundle = new Bundle();
                  // Only the main-screen banner asks for a collapsible banner anchored at the
                  // bottom. The extras must be added before the AdRequest is built.
                  bundle.putString( "collapsible", "bottom" );
                  ListenerAdapter adapter = new ListenerAdapter( 3 );
                  adapter.addAdMobExtras( bundle );
                  AdRequest adRequest = new AdRequest( adapter );

                  // The view joins the container before loading, so it is already in the layout
                  // when the ad arrives.
                  viewGroup3.addView( vf );
                  vf.loadAd( adRequest );
                  return;
            default:

                  Map map = bannerData.getAdapterStatusMap();
                  Set set = map.keySet();

                   for ( Object object1 : set  ) {
                          AdapterStatus status = (AdapterStatus) map .get(object1);
                   }

                   PdfViewerActivity pdfActivity = (PdfViewerActivity) activity;
                   FrameLayout viewGroup42 = (FrameLayout) container;
                   Display display42 = display;

                   BaseAdView vf2 = new BannerAdView( pdfActivity );
                   vf2.setAdUnitId( "ca-app-pub-0000000000000000/0000000000" );
                   viewGroup42.addView( vf2 );

                  ListenerAdapter adapter4 = new ListenerAdapter( 3 );
                  AdRequest adRequest4 = new AdRequest(adapter4);

                  // Here the size is set after the view is added, but still before loadAd.
                  vf2.setAdSize( ParcelReader.getAdSize( pdfActivity, display42 ) );

                  vf2.loadAd( adRequest4 );
                  // BannerAdListener receives the container it works with.
                  vf2.setAdListener( new BannerAdListener( viewGroup42 ) );

                  ParcelReader.loadInterstitialAd( (PdfViewerActivity) activity  );
       }
    }


    /**
     * container must be a LinearLayout for kind 0 and a FrameLayout otherwise, or the cast fails.
     */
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
