package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import bd.com.appcloud.mathbook.R;
import bd.com.appcloud.mathbook.activities.MainActivity;

import text.TextBuilder;

public final class MarketLinkListener implements View.OnClickListener {

 @Override
 public void onClick( View view ) {
  Context context = activity;

  AlertDialog dialog1 = dialog;

   int defInt0 = MainActivity.defaultValue;
  context.getClass();

  // The dialog is closed first. startActivity throws ActivityNotFoundException when no app handles
  // market: links.
  dialog1.dismiss();
  context.startActivity( new Intent( "android.intent.action.VIEW",
   Uri.parse( TextBuilder.start( "market://search?q=pub:" ).append( context.getString( R.string.devID )).toString() ) ) );
 }


 public MarketLinkListener( MainActivity activity, AlertDialog dialog) {
  this.activity = activity;
  this.dialog = dialog;
 }


 public final MainActivity activity;
 public final AlertDialog dialog;
}
