/*
 * Serves as the callback or helper for many unrelated subsystems by holding one untyped target and
 * casting it to the type each method needs. The constructor decides which methods work: it takes a
 * target directly, takes a context's application context, or builds a RequestBuilder, list or set
 * from an integer kind. Instance methods forward overlay, connection, timing, consent, media and
 * listener events to the target, or use it as request or encoder state. Static helpers load banner
 * ads and check package signatures. Calling a method whose cast does not match the target's
 * runtime type throws ClassCastException.
 */
package app.feature;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.onesignal.j4_2;

import events.EventListener;

import parcel.ApiClient;
import parcel.RemoteCall;
import parcel.ServiceClient;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import config.FlagRegistry;
import config.RequestBuilder;

import ads.AdExecutors;
import ads.AdFlags;
import ads.AdQueryLoader;
import ads.AdSwitches;
import ads.OverlayEvent;
import ads.TimingListener;

import adrequest.AdRequestParams;
import adrequest.AdType;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetService;

import checks.Checks;

import connection.ConnectionCallbacks;
import connection.ConnectionHandler;

import encoding.EncoderConfig;
import encoding.StreamEncoder;

import language.LanguageProvider;

import loader.BackgroundLoadTask;

import media.MediaAdView;

import metrics.MetricsHost;

import model.Document;

import overlay.OverlayTracker;

import query.QueryCallback;

import common.Dependencies;
import common.Dependency;
import common.DependencyWrapper;
import common.ObjectSupplier;

public final class ListenerAdapter implements
        MediaViewListener, TimingListener,
        RemoteCall,
        ConnectionCallbacks,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ObjectSupplier,
        LanguageProvider {

    public static ListenerAdapter INSTANCE;

    /**
     * Shared by every instance method; its type must match the cast in whichever method is called,
     * and it may be null after the kind constructor.
     */
    public Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    public ListenerAdapter(Context context) {
        // Keeping the application context means the adapter does not hold a shorter-lived context
        // such as an Activity.
        this.target = context.getApplicationContext();
    }

    // the kind selects which object the adapter wraps
    public ListenerAdapter(int kind) {
        // Kind 3 seeds a RequestBuilder with one device id that addAdMobExtras may later remove.
        // Kind 18 gives a list and kind 19 an insertion-ordered set for removeListener. Kind 6 and
        // unknown kinds leave the target null.
        switch (kind) {
            case 3:
                RequestBuilder builder = new RequestBuilder();
                this.target = builder;
                builder.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                break;
            case 6:
                break;
            case 18:
                this.target = new ArrayList<>();
                break;
            case 19:
                this.target = new LinkedHashSet<>();
                break;
            default:
                this.target = null;
                break;
        }
    }

    @Override
    public Object buildWrapper() {
        Dependency entry = Dependencies.DEFAULT;
        Checks.requireNotNull(entry);
        return new DependencyWrapper(entry);
    }

    public void onOverlayEvent(OverlayEvent overlayEvent) {
        OverlayTracker tracker = (OverlayTracker) this.target;
        // The request id is copied only when it is non-empty and the overlayRequestIdDisabled flag
        // reads false, so a blank id never overwrites one already stored.
        if (!TextUtils.isEmpty(overlayEvent.requestId) && !((Boolean) FlagRegistry.INSTANCE.store.read(AdFlags.overlayRequestIdDisabled)).booleanValue()) {
            tracker.requestId = overlayEvent.requestId;
        }
        int status = overlayEvent.code;
        // The nested switches act as one lookup. 8155 dispatches a close event, and 8157 clears
        // the tracker's request id, session and active state without dispatching. 8160 to 8162
        // dispatch a failure carrying the code as text, so 8161 becomes error "8161". 8152 and
        // 8153 dispatch opened and clicked, and any other code is ignored.
        switch (status) {
            case 8155:
                tracker.dispatch("onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                tracker.requestId = null;
                tracker.session = null;
                tracker.active = false;
                break;
            default:
                switch (status) {
                    case 8160:
                    case 8161:
                    case 8162:
                        HashMap hashMap = new HashMap();
                        hashMap.put("error", String.valueOf(overlayEvent.code));
                        tracker.dispatch("onLMDOverlayFailedToOpen", hashMap);
                        break;
                    default:
                        switch (status) {
                            case 8152:
                                tracker.dispatch("onLMDOverlayOpened", new HashMap());
                                break;
                            case 8153:
                                tracker.dispatch("onLMDOverlayClicked", new HashMap());
                                break;
                        }
                }
        }
    }

    @Override
    public void requestAppSetId(ApiClient apiClient, Object taskCompletionSource) {
        ServiceClient client = (AppSetClient) apiClient;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        AppSetService service = (AppSetService) client.getService();
        Parcelable request = new zza(null, null);
        AppSetCallback callback = new AppSetCallback(source);
        // The write order must match what the service reads: interface token, then a 1 ahead of
        // the request (the AIDL marker for a non-null parcelable), then the callback binder.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        Parcel reply = Parcel.obtain();
        try {
            // The first call transaction with flags 0 waits for the reply. readException rethrows
            // any exception the service wrote into it.
            service.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown unchanged without being declared or wrapped.
            throw sneakyThrow(e);
        } finally {
            // Both parcels go back to the pool whether the call succeeds or throws.
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void onConnected() {
        ((ConnectionHandler) this.target).handleConnected(null);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((ConnectionHandler) this.target).handleSuspended(cause);
    }

    @Override
    public String getLanguage() {
        return j4_2.f(j4_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public void recordTiming(int histogramName, long startMillis) {
        ((MetricsHost) this.target).reporter.reportTiming(histogramName, System.currentTimeMillis() - startMillis);
    }

    @Override
    public void recordEvent(String category, int histogramName, long startMillis) {
        ((MetricsHost) this.target).reporter.reportEvent(histogramName, System.currentTimeMillis() - startMillis, null, null, category);
    }

    public void addAdMobExtras(Bundle bundle) {
        RequestBuilder builder = (RequestBuilder) this.target;
        // The extras are stored under the AdMob adapter's class name, so a later call replaces the
        // earlier bundle.
        builder.networkExtras.putBundle(com.google.ads.mediation.admob.AdMobAdapter.class.getName(), bundle);
        // Undoes the device id added by the kind-3 constructor when the bundle asks for live ads
        // on an emulator.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            builder.deviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public static void loadBannerAd(Context context, AdRequestParams adRequestParcel, QueryCallback adListener) {
        AdType adType = AdType.BANNER;
        // Initializes the flags before either flag is read below.
        AdFlags.initialize(context);
        // Loading moves to the background executor only when both the switch and the stored flag
        // are true. Otherwise the query loader starts directly from this call with the request
        // taken out of the params.
        if (((Boolean) AdSwitches.backgroundLoading.get()).booleanValue() && ((Boolean) FlagRegistry.INSTANCE.store.read(AdFlags.backgroundBannerLoading)).booleanValue()) {
            AdExecutors.background.execute(new BackgroundLoadTask(context, adType, adRequestParcel, null, adListener, 0));
        } else {
            new AdQueryLoader(context, adType, adRequestParcel.request, null, 0).load(adListener);
        }
    }

    /**
     * Synchronized on this adapter, so removals from the non-thread-safe set are serialized with
     * any other synchronized access on the same instance.
     */
    public synchronized void removeListener(EventListener listener) {
        ((Set) this.target).remove(listener);
    }

    public void writeSerialized(Document object, BufferedWriter writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.target;
        // A new encoder is built from the config for each call, so no encoder state carries over
        // between documents.
        StreamEncoder encoder = new StreamEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        encoder.write(object);
        // finish runs before the flush, so everything it writes reaches the writer. The writer is
        // flushed but left open for the caller.
        encoder.finish();
        encoder.writer.flush();
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference) this.target).set(consentForm);
    }

    @Override
    public void onComplete(MediaView mediaView) {
        MediaAdView instance = (MediaAdView) this.target;
        // Completion is forwarded only when a video listener is set; the other media callbacks
        // below do nothing.
        if (instance.videoListener != null) {
            instance.videoListener.onComplete();
        }
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    public static final boolean isGooglePackageValid(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        } else {
            boolean isGmsCoreLPlus = false;
            // For the two named packages, the flag is set only when the application info exists
            // and its flags share a bit with 129. Every other package sets it. When the flag is
            // true, the package may match any known signature; when false, only the first.
            if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                    isGmsCoreLPlus = true;
                }
            } else {
                isGmsCoreLPlus = true;
            }

            return packageInfo.signatures != null
                    && (isGmsCoreLPlus ? matchSignature(packageInfo, KnownSignatures.ALL) : matchSignature(packageInfo, KnownSignatures.ALL[0])) != null;
        }
    }

    public static final SignatureData matchSignature(PackageInfo packageInfo, SignatureData... signatureCandidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        } else if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        } else {
            PackageInfo packageInfo2 = packageInfo;
            SignatureBytes signatureBytes = new SignatureBytes(packageInfo2.signatures[0].toByteArray());

            // Returns the first candidate equal to the package's signature bytes, in the order the
            // candidates were passed.
            for (int i = 0; i < signatureCandidates.length; i++) {
                if (signatureCandidates[i].equals(signatureBytes)) {
                    return signatureCandidates[i];
                }
            }

            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
