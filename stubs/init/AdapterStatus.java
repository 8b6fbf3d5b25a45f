// Stand-in for Google Mobile Ads (not served here): an adapter's state under the newer code's name.
package init;

public interface AdapterStatus extends com.google.android.gms.ads.initialization.AdapterStatus {
}
