/*
 * Closes the dialog, then opens the market: search for the publisher whose id is stored in
 * R.string.devID.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bd.com.appcloud.mathbook.R;
import bd.com.appcloud.mathbook.activities.MainActivity;

public final class MarketLinkListener implements View.OnClickListener {

 @Override
 public void onClick( View view ) {
  dialog.dismiss();
  activity.startActivity( new Intent( Intent.ACTION_VIEW,
   Uri.parse( "market://search?q=pub:" + activity.getString( R.string.devID ) ) ) );
 }


 public MarketLinkListener( MainActivity activity, AlertDialog dialog) {
  this.activity = activity;
  this.dialog = dialog;
 }


 public final MainActivity activity;
 public final AlertDialog dialog;
}
