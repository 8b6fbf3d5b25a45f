/*
 * Serves as one click listener for several targets, with kind picking the action. The actions are
 * finishing a MainActivity, toggling the PDF viewer's action bar and status bar, dismissing a
 * dialog, or forwarding the view to a static helper of the target.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import bd.com.appcloud.mathbook.activities.MainActivity;
import bd.com.appcloud.mathbook.activities.PdfViewerActivity;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class ClickHandler implements View.OnClickListener {


   @Override
   public void onClick( View view ) {

       // Kinds 0 to 4 each have a branch. Any other value uses the default, where target must be a
       // MaxNativeAd.
       switch ( kind )
          {
           case 0:
                 ( (MainActivity ) target ).finish();
                 return;
           case 1:
                 PdfViewerActivity activity = (PdfViewerActivity) target;
                 // With no support action bar the click does nothing.
                 ActionBar supportActionBar = activity.getSupportActionBar();

                 // The bar and the status bar are toggled together. SYSTEM_UI_FLAG_FULLSCREEN hides
                 // the status bar and SYSTEM_UI_FLAG_VISIBLE restores it.
                 if ( supportActionBar != null ) {
                     if (supportActionBar.isShowing()) {
                         supportActionBar.hide();
                         // setSystemUiVisibility replaces the whole flag set with this one value,
                         // so any system UI flags set earlier are cleared.
                         activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                     }
                     else {
                       supportActionBar.show();
                       activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                     }
                 }
                 return;
           case 2:
                 ((AlertDialog) target).dismiss();
                 return;
           case 3:
                  com.applovin.impl.a.a.a_2.e( (com.applovin.impl.a.a.a_2 ) target, view );
                  return;
           case 4:
                 com.applovin.impl.a.a.b.a.c_2.a( (com.applovin.impl.a.a.b.a.c_2) target, view );
                 return;

           default:
                  MaxNativeAdView.b( (MaxNativeAd) target, view );
           }
   }


   public ClickHandler( Object target, int kind ) {
       this.kind   = kind;
       this.target = target;
   }

   public final int kind;
   public final Object target;
}
