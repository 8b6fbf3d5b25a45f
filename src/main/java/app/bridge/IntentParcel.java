/*
 * Carries either a set of display texts with an action URL or a ready Intent, together with a
 * callback and a dismissible flag, in Parcelable form. Both convenience constructors wrap the
 * callback in a BinderWrapper and pass it to the full constructor, which turns the binder back
 * into an IntentCallback, so every path stores the callback the same way. writeToParcel wraps the
 * callback once more when it writes it out.
 */
package app.bridge;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import consent.ParcelWriter;
import dynamic.BinderWrapper;
import parcel.ParcelableBase;

public final class IntentParcel extends ParcelableBase {
  public static final Parcelable.Creator<IntentParcel> CREATOR = new creators.CreatorFactory(14);
  public final String actionUrl;
  public final String headline;
  public final String body;
  public final String callToAction;
  public final String advertiser;
  public final String iconUrl;
  public final String price;
  public final Intent intent;
  public final IntentCallback callback;
  public final boolean dismissible;

  /**
   * Text-based form: no Intent is set and dismissible is always false.
   */
  public IntentParcel(String actionUrl, String headline, String body, String callToAction, String advertiser, String iconUrl, String price, IntentCallback callback) {
    this(actionUrl, headline, body, callToAction, advertiser, iconUrl, price, null, new BinderWrapper(callback), false);
  }

  /**
   * Intent-based form: all seven text fields stay null and dismissible is false.
   */
  public IntentParcel(Intent intent, IntentCallback callback) {
    this(null, null, null, null, null, null, null, intent, new BinderWrapper(callback), false);
  }

  public IntentParcel(String actionUrl, String headline, String body, String callToAction, String advertiser, String iconUrl, String price, Intent intent, IBinder callback, boolean dismissible) {
    this.actionUrl = actionUrl;
    this.headline = headline;
    this.body = body;
    this.callToAction = callToAction;
    this.advertiser = advertiser;
    this.iconUrl = iconUrl;
    this.price = price;
    this.intent = intent;
    // The binder goes through asInterface and then unwrap, and the cast requires that the wrapped
    // object really is an IntentCallback.
    this.callback = (IntentCallback) BinderWrapper.unwrap(BinderWrapper.asInterface(callback));
    this.dismissible = dismissible;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // beginHeader returns the start position that finishHeader needs to close the block, so every
    // field write must sit between these two calls.
    int start = ParcelWriter.beginHeader(20293, parcel);
    ParcelWriter.writeString(parcel, 2, actionUrl);
    ParcelWriter.writeString(parcel, 3, headline);
    ParcelWriter.writeString(parcel, 4, body);
    ParcelWriter.writeString(parcel, 5, callToAction);
    ParcelWriter.writeString(parcel, 6, advertiser);
    ParcelWriter.writeString(parcel, 7, iconUrl);
    ParcelWriter.writeString(parcel, 8, price);
    // Field ids 2 through 11 tag each value in the written layout. The Intent is written with the
    // same flags the caller passed in as i.
    ParcelWriter.writeParcelable(parcel, 9, intent, i);
    ParcelWriter.writeBinder(parcel, 10, new BinderWrapper(callback));
    ParcelWriter.writeBoolean(parcel, 11, dismissible);
    ParcelWriter.finishHeader(start, parcel);
  }
}
