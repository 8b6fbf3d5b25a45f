// Stand-in for the ad services coroutine-to-future adapter (not served here): returns a debug tag only.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import async.SuspendBlock;

public final class CoroutineAdapterKt {

    private CoroutineAdapterKt() {
    }

    public static Object a(SuspendBlock block, Object tag, CallbackToFutureAdapter.Completer completer) {
        return tag != null ? tag : "Deferred.asListenableFuture";
    }
}
