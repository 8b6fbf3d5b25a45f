/*
 * Runs one deferred job chosen by an integer kind. The constructor stores that kind and two
 * untyped operands, and run() switches on kind and casts primary and secondary to whatever that
 * branch expects. Kinds 0 to 18 each pick one job: finishing a download, attaching or loading ads,
 * binding a messenger service or timing out its requests, completing sign-in, resolving connection
 * failures, producing an app set ID, running JavaScript in a web view, or updating text input
 * listeners. Any other kind drains a task queue. A kind paired with the wrong operand types fails
 * only when run() executes, with a ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.signin.ApiClientRecord;
import app.signin.DialogCallback;
import app.signin.LifecycleHost;
import app.signin.ResolveCallback;
import app.signin.ResultHolder;
import app.signin.SignInContext;
import app.signin.SignInCoordinator;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.feature.ApiAvailability;
import app.feature.ConnectionResult;
import app.feature.ListenerAdapter;
import app.parcel.AccessorStub;
import app.parcel.AccountAccessor;
import app.parcel.AccountAccessorProxy;
import app.parcel.AccountRequest;
import app.parcel.ClientManager;
import app.parcel.ConnectionBroker;
import app.parcel.ErrorMessages;
import app.bridge.ActivityHolder;
import app.bridge.ActivityWrapper;
import app.intent.PendingRequest;
import app.intent.RequestException;
import app.intent.ServiceRequest;
import app.intent.ServiceTask;
import ads.rtb.AdErrorReporter;
import animation.AdRequestFactory;

import app.ads.AdContainerHolder;
import app.ads.AdRequestParams;

import app.web.DirectExecutor;
import app.web.ParcelWriter;
import app.web.ReferenceHolder;
import app.web.ResultPublisher;
import app.web.ScriptWebView;

import app.download.DownloadState;

import app.input.DropdownBinding;
import app.input.DropdownController;
import app.input.EditWatcher;
import app.input.InputController;
import app.input.ViewBinding;

import app.util.Objects;

import app.result.ComplexResult;

import app.session.DownloadSession;
import app.status.DownloadStatus;
import app.loader.DownloadViewHolder;
import app.loader.Downloader;
import app.manager.ManagerSingleton;
import app.adload.AdLoader;
import app.adview.AdLoadEvent;
import app.adview.AdLoadHolder;
import app.adview.AdRequestHolder;
import app.adview.AdViewHolder;
import app.wrapper.ObjectWrapper;
import app.wrapper.WrapperUtils;
import app.messenger.MessengerWrapper;
import app.logging.Logger;
import app.queue.TaskQueue;
import app.errors.ErrorReporter;
import app.tags.LogTags;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.log.AppLogger;
import app.checks.Preconditions;
import app.appset.AppSetIdException;
import app.appset.AppSetIdProvider;

/** Runs one of several deferred actions, selected by {@code kind}. */
public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the branch run() takes. Values 0 through 18 select one specific job, and every other
     * value falls through to the queue-draining default.
     */
    public final int kind;
    /**
     * First operand, cast differently in each branch. It is final, so it cannot be retargeted
     * after construction.
     */
    public final Object primary;
    /**
     * Second operand, usually the object being acted on. It is left non-final because the default
     * branch overwrites it with each task it polls from the queue.
     */
    public Object secondary;

    /**
     * Takes secondary first and kind last, the reverse of the other constructor. Callers must pick
     * the overload that matches their argument order, and both set the same three fields.
     */
    public TaskDispatcher(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Sets the same fields as the other constructor, but takes kind first.
     */
    public TaskDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Counts the tasks the default branch has run in this pass. No other branch uses it.
        int count = 0;
        // Stays null unless case 10 receives an account binder. Case 10 then treats a null
        // accessor as a failed sign-in.
        AccountAccessor accountAccessor = null;
        switch (i) {
            case 0:
                // Lowers this thread to background priority 10 before running the wrapped task.
                // Any failure here is swallowed, including the NullPointerException that
                // getClass() throws on a null holder, so the task still runs at the current
                // priority.
                try {
                    ((ThreadHolder) this.primary).getClass();
                    Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                ((Runnable) this.secondary).run();
                return;
            case 1:
                // UI updates happen only while a download state is attached. The session is
                // cleared and unregistered in every case.
                DownloadState downloadState = ((DownloadSession) this.primary).downloadState;
                if (downloadState != null) {
                    DownloadStatus downloadStatus = (DownloadStatus) this.secondary;
                    Downloader downloader = (Downloader) downloadState.downloader;
                    // Binds the view to the downloaded file, then hides the spinner and cancel
                    // button (8 is View.GONE) and shows the done view (0 is View.VISIBLE).
                    downloader.bind((DownloadViewHolder) downloadState.viewHolder, (File) downloadState.file);
                    ((DownloadViewHolder) downloadState.viewHolder).spinner.setVisibility(8);
                    ((DownloadViewHolder) downloadState.viewHolder).cancelButton.setVisibility(8);
                    ((DownloadViewHolder) downloadState.viewHolder).doneView.setVisibility(0);
                    // A success status shows a message that starts with the item name, and a
                    // no-connection status shows a fixed message. Any other status shows nothing.
                    if (downloadStatus.success) {
                        Objects.showMessage(((Downloader) downloadState.downloader).context, ((String) downloadState.name) + " \u0985\u09a7\u09cd\u09af\u09be\u09df \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u099a\u09cd\u099b\u09c7 \u09a8\u09be \ud83d\udd0d");
                    } else if (downloadStatus.noConnection) {
                        Objects.showMessage(((Downloader) downloadState.downloader).context, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09be\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7 \ud83d\udce1");
                    }
                }
                // Nulling all three references detaches the session from the finished download,
                // whether or not a state was present.
                DownloadSession downloadSession = (DownloadSession) this.primary;
                downloadSession.activeTask = null;
                downloadSession.downloadState = null;
                downloadSession.pendingTask = null;
                // Double-checked lazy creation of the shared manager, so the request code can be
                // removed even if no instance exists yet. The inner check keeps two racing threads
                // from each building one.
                if (ManagerSingleton.instance == null) {
                    synchronized (ManagerSingleton.class) {
                        if (ManagerSingleton.instance == null) {
                            ManagerSingleton.instance = new ManagerSingleton(0);
                        }
                    }
                }
                // Unregisters this session's request code from the shared manager, passing it as a
                // boxed Integer.
                ManagerSingleton.instance.requests.remove(Integer.valueOf(downloadSession.requestCode));
                return;
            case 2:
                ((AdLoader) this.primary).adLoadCallback.dispatch((AdLoadEvent) this.secondary);
                return;
            case 3:
                // Adds the unwrapped view to the ad container. The getClass() call throws a
                // NullPointerException at once if the holder is null.
                AdContainerHolder adContainerHolder = (AdContainerHolder) this.secondary;
                ObjectWrapper objectWrapper = (ObjectWrapper) this.primary;
                adContainerHolder.getClass();
                adContainerHolder.container.addView((View) WrapperUtils.unwrap(objectWrapper));
                return;
            case 4:
                ((ActivityHolder) ((ActivityWrapper) this.secondary).holder).activity.getWindow().setBackgroundDrawable((Drawable) this.primary);
                return;
            case 5:
                AdLoadHolder adLoadHolder = (AdLoadHolder) this.secondary;
                AdRequestParams adRequestParams = (AdRequestParams) this.primary;
                // Builds a request from the holder's context and the params, then hands it to the
                // ad service. A RemoteException from that call is logged and dropped, so nothing
                // is reported to the caller.
                adLoadHolder.getClass();
                try {
                    adLoadHolder.adService.loadAd(AdRequestFactory.createRequest(adLoadHolder.context, adRequestParams));
                    return;
                } catch (RemoteException e) {
                    AppLogger.logError("Failed to load ad.", e);
                    return;
                }
            case 6:
                AdViewHolder adViewHolder = (AdViewHolder) this.secondary;
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.primary;
                // An IllegalStateException from loadAd is reported against a fixed tag instead of
                // escaping run().
                try {
                    adViewHolder.adView.loadAd(adRequestHolder.adRequest);
                    return;
                } catch (IllegalStateException e) {
                    AdErrorReporter.forContext(adViewHolder.getContext()).report("BaseAdView.loadAd", e);
                    return;
                }
            case 7:
                ServiceRequest serviceRequest = (ServiceRequest) this.secondary;
                IBinder iBinder = (IBinder) this.primary;
                // Completes a service binding under the request's own lock. A null binder fails
                // the request with code 0. Otherwise the binder is wrapped in a messenger, the
                // state moves to 2, and a kind-1 ServiceTask is queued on the configured executor.
                synchronized (serviceRequest) {
                    if (iBinder == null) {
                        serviceRequest.fail(0, "Null service connection");
                    } else {
                        try {
                            // Wrapping the binder can throw RemoteException, which is caught below
                            // and becomes a failure carrying the exception message. The state is
                            // therefore changed only after wrapping succeeds.
                            serviceRequest.messenger = new MessengerWrapper(iBinder);
                            serviceRequest.state = 2;
                            ((ScheduledExecutorService) serviceRequest.config.executor).execute(new ServiceTask(serviceRequest, 1));
                        } catch (RemoteException e) {
                            serviceRequest.fail(0, e.getMessage());
                        }
                    }
                }
                return;
            case 8:
                ServiceRequest timeoutClient = (ServiceRequest) this.secondary;
                int requestId = ((PendingRequest) this.primary).requestId;
                synchronized (timeoutClient) {
                    // Acts only if the request id is still pending, so a request that has already
                    // left the map makes this timeout a no-op.
                    PendingRequest pendingRequest = (PendingRequest) timeoutClient.pendingRequests.get(requestId);
                    if (pendingRequest != null) {
                        // The 31 passed to StringBuilder is only an initial capacity, so longer
                        // ids still fit.
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        // Removes the entry before failing it, then lets the client continue with
                        // its queued work.
                        timeoutClient.pendingRequests.remove(requestId);
                        pendingRequest.fail(new RequestException("Timed out waiting for response", null));
                        timeoutClient.drainQueue();
                    }
                }
                return;
            case 9:
                // Looks up the client record by key. If no record is found, the connection result
                // is ignored.
                ApiClientRecord apiClientRecord = (ApiClientRecord) ((SignInContext) this.primary).manager.clients.get(((SignInContext) this.primary).clientKey);
                if (apiClientRecord != null) {
                    // On success, marks the context as signed in. If the broker is already
                    // connected, sign-in completes now with the stored account and scopes, but
                    // only once an account has been received.
                    if (((ConnectionResult) this.secondary).isSuccess()) {
                        ((SignInContext) this.primary).signedIn = true;
                        if (((SignInContext) this.primary).broker.isConnected()) {
                            if (((SignInContext) this.primary).signedIn) {
                                AccountAccessor signedInAccount = ((SignInContext) this.primary).account;
                                if (signedInAccount != null) {
                                    ((ClientManager) ((SignInContext) this.primary).broker).onSignInSuccess(signedInAccount, ((SignInContext) this.primary).scopes);
                                }
                            }
                        } else {
                            try {
                                // With the broker not yet connected, completion passes no account
                                // and either the broker's scopes or an empty set. A
                                // SecurityException is reported to the broker and turned into a
                                // failed connection with code 10.
                                ConnectionBroker connectionBroker = (ConnectionBroker) ((SignInContext) this.primary).broker;
                                Set brokerScopes = connectionBroker.requestsScopes() ? connectionBroker.scopes : Collections.emptySet();
                                ((ClientManager) ((SignInContext) this.primary).broker).onSignInSuccess(null, brokerScopes);
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                ((ClientManager) ((SignInContext) this.primary).broker).onBrokerError("Failed to get service from broker.");
                                apiClientRecord.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // A failed result goes straight to the client record.
                        apiClientRecord.onConnectionFailed((ConnectionResult) this.secondary, null);
                    }
                }
                return;
            case 10:
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.primary;
                ComplexResult complexResult = (ComplexResult) this.secondary;
                Logger logger = SignInCoordinator.logger;
                // A failed outer result fails the sign-in. A successful one still needs a
                // successful inner account result and a usable accessor and scope set.
                // notifyComplete runs on every path, including the early return below.
                ConnectionResult connectionResult = complexResult.connectionResult;
                if (connectionResult.isSuccess()) {
                    AccountRequest accountRequest = complexResult.request;
                    Preconditions.checkNotNull(accountRequest);
                    ConnectionResult accountResult = accountRequest.optional;
                    // Outer success combined with inner failure is logged through wtf as an
                    // unexpected state, and the sign-in fails with the inner result.
                    if (!accountResult.isSuccess()) {
                        String resultText = String.valueOf(accountResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), exception);
                        signInCoordinator.signInContext.fail(accountResult);
                        ((ClientManager) signInCoordinator.manager).notifyComplete();
                        return;
                    }
                    SignInContext signIn = signInCoordinator.signInContext;
                    IBinder accessorBinder = accountRequest.binder;
                    if (accessorBinder != null) {
                        int stubVersion = AccessorStub.version;
                        // queryLocalInterface returns the in-process implementation when the
                        // binder lives in this process. Otherwise calls go through a proxy over
                        // the binder. A null binder leaves the accessor null.
                        IInterface queryLocalInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accountAccessor = new AccountAccessorProxy(accessorBinder);
                        }
                    }
                    Set set = signInCoordinator.scopes;
                    signIn.getClass();
                    // Stores the accessor and scopes on the context, but forwards them only if
                    // case 9 has already set signedIn. Whether completion happens here or in case
                    // 9 therefore depends on which runs second.
                    if (accountAccessor != null && set != null) {
                        signIn.account = accountAccessor;
                        signIn.scopes = set;
                        if (signIn.signedIn) {
                            ((ClientManager) signIn.broker).onSignInSuccess(accountAccessor, set);
                        }
                    } else {
                        // A missing accessor or scope set fails the sign-in with code 4.
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signIn.fail(new ConnectionResult(4));
                    }
                } else {
                    signInCoordinator.signInContext.fail(connectionResult);
                }
                ((ClientManager) signInCoordinator.manager).notifyComplete();
                return;
            case 11:
                // Does anything only while the callback still wants to resolve; otherwise the
                // result is dropped.
                if (((ResolveCallback) this.primary).shouldResolve) {
                    ConnectionResult resolveResult = ((ResultHolder) this.secondary).connectionResult;
                    // Four routes, tried in order. A result with a pending intent launches the
                    // resolution activity. A code the availability helper has an intent for shows
                    // its resolution UI. Code 18 shows a progress dialog. Anything else clears the
                    // pending result and reports the error.
                    if (resolveResult.hasResolution()) {
                        ResolveCallback resolveCallback = (ResolveCallback) this.primary;
                        LifecycleHost lifecycleHost = resolveCallback.mLifecycleFragment;
                        Activity activity = resolveCallback.getActivity();
                        PendingIntent pendingIntent = resolveResult.pendingIntent;
                        Preconditions.checkNotNull(pendingIntent);
                        int failingClientId = ((ResultHolder) this.secondary).errorCode;
                        int activityFlag = GoogleApiActivity.b;
                        // The intent carries the pending intent and the failing client id, with
                        // notify_manager set to false. Its result returns to the lifecycle host
                        // under request code 1.
                        Intent intent = new Intent(activity, (Class<?>) GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", failingClientId);
                        intent.putExtra("notify_manager", false);
                        lifecycleHost.startActivityForResult(intent, 1);
                        return;
                    }
                    ResolveCallback checkCallback = (ResolveCallback) this.primary;
                    if (checkCallback.apiAvailability.getErrorResolutionIntent(checkCallback.getActivity(), null, resolveResult.code) != null) {
                        ResolveCallback callback = (ResolveCallback) this.primary;
                        ApiAvailability availability = callback.apiAvailability;
                        Activity callbackActivity = callback.getActivity();
                        ResolveCallback owner = (ResolveCallback) this.primary;
                        availability.showResolution(callbackActivity, owner.mLifecycleFragment, resolveResult.code, owner);
                        return;
                    } else if (resolveResult.code == 18) {
                        ResolveCallback callback = (ResolveCallback) this.primary;
                        ApiAvailability availability = callback.apiAvailability;
                        Activity callbackActivity = callback.getActivity();
                        ResolveCallback owner = (ResolveCallback) this.primary;
                        availability.getClass();
                        // 16842874 is android.R.attr.progressBarStyleLarge
                        ProgressBar progressBar = new ProgressBar(callbackActivity, null, 16842874);
                        progressBar.setIndeterminate(true);
                        progressBar.setVisibility(0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(callbackActivity);
                        builder.setView(progressBar);
                        builder.setMessage(ErrorMessages.getErrorMessage(18, callbackActivity));
                        builder.setPositiveButton("", null);
                        AlertDialog dialog = builder.create();
                        ApiAvailability.showDialog(callbackActivity, dialog, "GooglePlayServicesUpdatingDialog", owner);
                        ResolveCallback contextCallback = (ResolveCallback) this.primary;
                        ApiAvailability contextAvailability = contextCallback.apiAvailability;
                        // Registers a callback that holds the dialog against the application
                        // context rather than the activity itself.
                        Context applicationContext = contextCallback.getActivity().getApplicationContext();
                        DialogCallback dialogCallback = new DialogCallback(this, dialog);
                        contextAvailability.getClass();
                        ApiAvailability.registerCallback(applicationContext, dialogCallback);
                        return;
                    } else {
                        ResolveCallback callback = (ResolveCallback) this.primary;
                        int clientId = ((ResultHolder) this.secondary).errorCode;
                        // Clears the stored pending result, then reports the failure along with
                        // the client id.
                        callback.pendingResult.set(null);
                        callback.reportError(resolveResult, clientId);
                        return;
                    }
                }
                return;
            case 12:
                AppSetIdProvider appSetIdProvider = (AppSetIdProvider) this.secondary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.primary;
                // Reuses a stored ID when one exists and its last use is still within the validity
                // window. Otherwise it generates a random UUID, commits it and its creation time,
                // and returns that. Every AppSetIdException fails the task instead of setting a
                // result.
                String appSetId = appSetIdProvider.context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsedTime = appSetIdProvider.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // A stored ID stays valid for 390 days after its last use
                long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // persistId runs for a reused ID too. If it throws, the task fails even
                        // though a stored ID was found.
                        AppSetIdProvider.persistId(appSetIdProvider.context);
                    } catch (AppSetIdException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                } else {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        Context storeContext = appSetIdProvider.context;
                        // commit() writes synchronously and returns false on failure, which
                        // becomes an exception so no unsaved ID is returned.
                        if (!storeContext.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId).commit()) {
                            Log.e("AppSet", "Failed to store app set ID generated for App ".concat(String.valueOf(storeContext.getPackageName())));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdProvider.persistId(storeContext);
                        Context creationContext = appSetIdProvider.context;
                        SharedPreferences sharedPreferences = creationContext.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        // A failure here also fails the task, even though the new ID has already
                        // been committed.
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            Log.e("AppSet", "Failed to store app set ID creation time for App ".concat(String.valueOf(creationContext.getPackageName())));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
                taskCompletionSource.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            case 13:
                ResultPublisher resultPublisher = (ResultPublisher) this.primary;
                // Registers a listener that wraps the holder's reference on the publisher, passing
                // the direct executor.
                resultPublisher.addListener(new ListenerAdapter(((ReferenceHolder) this.secondary).reference), DirectExecutor.DIRECT);
                return;
            case 14:
                ScriptWebView scriptWebView = (ScriptWebView) this.secondary;
                String script = (String) this.primary;
                boolean booleanValue;
                // Probe once whether evaluateJavascript can be used, and cache the answer
                synchronized (ParcelWriter.class) {
                    // The class lock makes the probe happen at most once across threads. An
                    // IllegalStateException from evaluating an empty function marks support as
                    // absent, and later calls read the cached Boolean without probing.
                    if (ParcelWriter.evaluateJavascriptSupported == null) {
                        try {
                            scriptWebView.evaluateJavascript("(function(){})()", null);
                            ParcelWriter.evaluateJavascriptSupported = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            ParcelWriter.evaluateJavascriptSupported = Boolean.FALSE;
                        }
                    }
                    booleanValue = ParcelWriter.evaluateJavascriptSupported;
                }
                if (booleanValue) {
                    scriptWebView.evaluateJavascript(script, null);
                    return;
                } else {
                    // The fallback runs the script by loading a javascript: URL. Neither path asks
                    // for a result callback.
                    scriptWebView.loadUrl("javascript:".concat(script));
                    return;
                }
            case 15:
                ((EditText) this.secondary).removeTextChangedListener(((EditWatcher) ((ViewBinding) this.primary).binding).watcher);
                return;
            case 16:
                // Reads the popup state once and copies it into the controller, both through
                // setPopupShowing and by writing the field directly.
                boolean popupShowing = ((AutoCompleteTextView) this.secondary).isPopupShowing();
                ((DropdownController) ((DropdownBinding) this.primary).controller).setPopupShowing(popupShowing);
                ((DropdownController) ((DropdownBinding) this.primary).controller).popupShowing = popupShowing;
                return;
            case 17:
                ((AutoCompleteTextView) this.secondary).removeTextChangedListener(((DropdownController) ((ViewBinding) this.primary).binding).watcher);
                return;
            case 18:
                ((EditText) this.secondary).removeTextChangedListener(((InputController) ((ViewBinding) this.primary).binding).watcher);
                return;
            default:
                // Drain queued tasks; after 16 of them, hand this worker back to the executor if it asks for it
                do {
                    // A task that throws is reported and does not stop the drain, so the next task
                    // is still polled.
                    try {
                        ((Runnable) this.secondary).run();
                    } catch (Throwable throwable) {
                        ErrorReporter.report(LogTags.TAG, throwable);
                    }
                    TaskQueue taskQueue = (TaskQueue) this.primary;
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = TaskQueue.UPDATER;
                    Runnable runnable = taskQueue.poll();
                    // An empty queue ends the drain, and this worker simply returns.
                    if (runnable == null) {
                        return;
                    }
                    // Keeps the polled task in secondary, so the next loop pass or the
                    // re-dispatched run starts with it.
                    this.secondary = runnable;
                } while (++count < 16 || !((TaskQueue) this.primary).executor.needsDispatch());
                TaskQueue dispatchQueue = (TaskQueue) this.primary;
                // Re-submits this same object with secondary already holding the next task. The
                // count is local, so it starts again at zero on that run.
                dispatchQueue.executor.dispatch(dispatchQueue, this);
                return;
        }
    }
}
