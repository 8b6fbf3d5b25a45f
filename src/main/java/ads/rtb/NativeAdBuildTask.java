/*
 * Builds one native ad object from a server transaction, its configuration and a JSON payload.
 * call() waits for the assets and listener-hub futures, wraps the request context, assets, JSON
 * and hub in bindings, and combines them with the loader's app and shared components into a graph
 * of bindings and listener sets. A delegate binding breaks the cycle between the NativeAdFactory
 * and the bindings that need the finished ad, because it is filled in only after those bindings
 * exist. After the graph is built, the method resolves the event listener set and the listener
 * bundle, installs their sinks in the listener hub and the loader's event hub, hooks active-view
 * tracking onto the asset web view, and returns the ad from the delegate.
 */
package ads.rtb;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

import clock.Clocks;
import inject.Wiring;
import render.RenderFactories;
import tasks.AsyncResult;
import threads.BackgroundExecutors;
import util.FutureCallbacks;

/**
 * A Callable that holds the inputs for one build and does all of its work in call().
 */
public final class NativeAdBuildTask implements Callable
{
    /**
     * Source of the app and shared components, and of the event hub whose registry receives the
     * bundle sinks.
     */
    public final NativeAdLoader loader;
    /**
     * Resolved to NativeAssets in call(); get() blocks until it completes.
     */
    public final AsyncResult assetsFuture;
    /**
     * Resolved to the NativeListenerHub whose slots and pending load are updated in call().
     */
    public final AsyncResult listenerFuture;
    /**
     * Combined with the configuration into the AdRequestContext that most per-request bindings
     * derive from.
     */
    public final ServerTransaction transaction;
    public final AdConfiguration configuration;
    /**
     * Response JSON, paired with the listener hub in the JSON listener binding.
     */
    public final JSONObject json;

    /**
     * Only stores the six inputs; nothing blocks or is built until call() runs.
     */
    public NativeAdBuildTask(final NativeAdLoader loader, final PendingResult assetsFuture, final AsyncResult listenerFuture, final ServerTransaction transaction, final AdConfiguration configuration, final JSONObject json) {
        this.loader = loader;
        this.assetsFuture = assetsFuture;
        this.listenerFuture = listenerFuture;
        this.transaction = transaction;
        this.configuration = configuration;
        this.json = json;
    }

    /**
     * Runs on the caller's thread and blocks twice, first on the assets future and then on the
     * listener future, so a failure in either surfaces as ExecutionException before any binding is
     * built. The result is the NativeAd held by the delegate, so the delegate must be set before
     * the final return.
     */
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        final NativeAdLoader loader = this.loader;
        final Future assetsFuture = this.assetsFuture;
        final Future listenerFuture = this.listenerFuture;
        final ServerTransaction transaction = this.transaction;
        final AdConfiguration configuration = this.configuration;
        final JSONObject json = this.json;
        // getClass() throws NullPointerException here when loader is null, before either future is
        // waited on.
        loader.getClass();
        final NativeAssets assets = (NativeAssets)assetsFuture.get();
        final NativeListenerHub listenerHub = (NativeListenerHub)listenerFuture.get();
        // A single request context shared by the transaction, configuration, server-config and
        // request-JSON bindings below.
        final AdRequestContext requestContext = new AdRequestContext(transaction, configuration, null);
        final AssetsBinding assetsBinding = new AssetsBinding(assets, 12);
        final JsonListenerBinding jsonBinding = new JsonListenerBinding(19, json, listenerHub);
        // app supplies application-wide bindings such as executors, context and logging, and
        // shared supplies bindings common to this ad. Everything built below combines these with
        // the per-request bindings above.
        final AdComponent component = loader.component;
        final AppComponent app = component.appComponent;
        final AdComponent shared = component.sharedComponent;
        final Binding settings = com.applovin.exoplayer2.e.c0_2.n(app.adSettings, 13);
        final TransactionBinding transactionBinding = new TransactionBinding(requestContext);
        final ListenerHubBinding hubBinding = new ListenerHubBinding(jsonBinding);
        // hubPair joins the transaction binding with the hub binding. setupBinding is built on it
        // and is also passed directly to assetsScoped, renderBinding and the NativeAdFactory.
        final Binding hubPair = CachedBinding.of(new PairedBinding(transactionBinding, hubBinding, 2));
        final SetupBinding setupBinding = new SetupBinding(hubPair);
        final Binding setup = CachedBinding.of(new SingleBinding(setupBinding, 0));
        final ClockBinding clock = Clocks.SYSTEM;
        final Binding timed = CachedBinding.of(new TripleBinding(app.contextBinding, setup, clock, 4));
        final Binding appScoped = CachedBinding.of(new CombinedBinding(app.applicationBinding, timed, 5));
        final ExecutorBinding directExecutor = FutureCallbacks.SAME_THREAD_EXECUTOR;
        final Binding executorScoped = CachedBinding.of(new TripleBinding(timed, settings, directExecutor, 2));
        // nativeSetup is built once and reused by the click, ad and dispose setup bindings and by
        // nativeAdBinding, so all of them receive the same object.
        final Binding nativeSetup = CachedBinding.of(new FiveWayBinding(settings, appScoped, app.backgroundExecutor, executorScoped, app.scheduledExecutor, 0));
        final ExecutorBinding uiExecutor = BackgroundExecutors.UI_EXECUTOR;
        final Binding clickSetup = com.applovin.exoplayer2.e.c0_2.p(nativeSetup, uiExecutor, setup, 5);
        final Binding frameBinding = CachedBinding.of(new TripleBinding(shared.adFrame, transactionBinding, app.sdkInfo, 17));
        final Binding frameDerived = CachedBinding.of(new DerivedBinding(frameBinding, 1));
        final int sizeHint = SetBinding.sizeHint;

        // Each listener set is built the same way: a list of single bindings and a list of group
        // bindings, each presized to the number of add calls that follow (here one and three),
        // wrapped in a SetBinding.
        final List clickSingles = Wiring.presizedList(1);
        final List clickGroups = Wiring.presizedList(3);
        clickGroups.add(shared.clickListenerGroups);
        clickGroups.add(shared.clickListenerExtras);
        clickGroups.add(clickSetup);
        clickSingles.add(frameDerived);
        final Binding clickListeners = com.applovin.exoplayer2.e.c0_2.m(new SetBinding(clickSingles, clickGroups), 23);

        // config is combined with app.backgroundExecutor for the event, impression, ad, load,
        // metadata, exposure and visibility sets, and is also passed to the listener bundle.
        final Binding config = CachedBinding.of(Wiring.configFactory);
        final Binding eventConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 18);
        final ConfigurationBinding configurationBinding = new ConfigurationBinding(requestContext);
        final ServerConfigBinding serverConfig = new ServerConfigBinding(requestContext);
        final Binding appWrapper = CachedBinding.of(new WrapperBinding(app.applicationBinding, 25));
        final Binding settingsBinding = CachedBinding.of(Wiring.settingsFactory);
        final Binding versionScoped = CachedBinding.of(new SevenWayBinding(app.applicationBinding, app.versionInfo, appWrapper, settingsBinding, uiExecutor, app.requestConfig, app.uiExecutor, 0));
        final Binding monitorScoped = CachedBinding.of(new SixWayBinding(app.adMonitor, app.signalSource, transactionBinding, serverConfig, versionScoped, shared.adUnit, 10));
        final FlagBinding flagOn = new FlagBinding(1);
        final FlagBinding flagOff = new FlagBinding(0);
        // nativeView is one binding fed to six CombinedBinding wrappers together with uiExecutor:
        // the event, impression, ad, app-event, lifecycle and visibility views. Each wrapper
        // passes a different trailing integer.
        final Binding nativeView = CachedBinding.of(new NativeViewBinding(app.applicationBinding, app.backgroundExecutor, app.uiExecutor, configurationBinding, transactionBinding, shared.nativeViewBinding, monitorScoped, flagOn, flagOff, app.urlPinger, shared.mediaViewBinding, shared.adUnit, shared.videoBinding));
        final CombinedBinding eventView = new CombinedBinding(nativeView, uiExecutor, 11);
        final Binding preferencesScoped = CachedBinding.of(new CombinedBinding(transactionBinding, app.sharedPreferences, 4));
        final CombinedBinding preferencesEvents = new CombinedBinding(preferencesScoped, uiExecutor, 26);

        // Four singles (the shared listener plus the config, view and preferences bindings) and
        // two shared group bindings.
        final List eventSingles = Wiring.presizedList(4);
        final List eventGroups = Wiring.presizedList(2);
        eventSingles.add(shared.eventListener);
        eventGroups.add(shared.eventListenerGroups);
        eventGroups.add(shared.eventListenerExtras);
        eventSingles.add(eventConfig);
        eventSingles.add(eventView);
        eventSingles.add(preferencesEvents);
        final Binding eventListeners = com.applovin.exoplayer2.e.c0_2.m(new SetBinding(eventSingles, eventGroups), 24);

        // activityScoped and cacheScoped are built once and then combined for the impression, ad,
        // resume and close listener bindings, each with its own trailing integer.
        final Binding activityScoped = CachedBinding.of(new SixWayBinding(app.applicationBinding, app.activityTracker, app.eventLogger, configurationBinding, transactionBinding, app.adMonitor, 3));
        final Binding cacheScoped = CachedBinding.of(new SevenWayBinding(app.applicationBinding, app.activityTracker, configurationBinding, transactionBinding, app.adMonitor, app.videoCache, shared.nativeConfig, 4));
        final Binding impressionActivity = com.applovin.exoplayer2.e.c0_2.p(activityScoped, uiExecutor, cacheScoped, 14);
        final Binding impressionConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 17);
        final Binding storageScoped = CachedBinding.of(new CombinedBinding(app.storageProvider, shared.adSize, 16));
        final Binding storageEvents = CachedBinding.of(new CombinedBinding(storageScoped, uiExecutor, 24));
        final CombinedBinding impressionView = new CombinedBinding(nativeView, uiExecutor, 10);

        // Five singles and three groups; storageEvents goes into the groups list, not the singles.
        final List impressionSingles = Wiring.presizedList(5);
        final List impressionGroups = Wiring.presizedList(3);
        impressionSingles.add(shared.impressionListener);
        impressionSingles.add(shared.impressionTracker);
        impressionGroups.add(shared.impressionListenerGroups);
        impressionGroups.add(shared.impressionListenerExtras);
        impressionSingles.add(impressionActivity);
        impressionSingles.add(impressionConfig);
        impressionGroups.add(storageEvents);
        impressionSingles.add(impressionView);
        final Binding impressionListeners = com.applovin.exoplayer2.e.c0_2.m(new SetBinding(impressionSingles, impressionGroups), 21);

        final Binding adSetup = com.applovin.exoplayer2.e.c0_2.p(nativeSetup, uiExecutor, setup, 3);
        final Binding adActivity = com.applovin.exoplayer2.e.c0_2.p(activityScoped, uiExecutor, cacheScoped, 15);
        final Binding adConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 20);
        final Binding loadConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 23);
        // renderer serves both the load-listener pairing below and the NativeAdFactory.
        final Binding renderer = CachedBinding.of(RenderFactories.VIEW_RENDERER);
        final PairedBinding rendererEvents = new PairedBinding(renderer, uiExecutor, 3);

        final List loadSingles = Wiring.presizedList(2);
        final List loadGroups = Wiring.presizedList(1);
        loadGroups.add(shared.loadListenerGroups);
        loadSingles.add(loadConfig);
        loadSingles.add(rendererEvents);
        final SetBinding loadSet = new SetBinding(loadSingles, loadGroups);
        // The load set is combined first with the transaction binding and then with uiExecutor,
        // and the result becomes one single in the ad set.
        final Binding loadScoped = CachedBinding.of(new CombinedBinding(loadSet, transactionBinding, 27));
        final CombinedBinding loadEvents = new CombinedBinding(loadScoped, uiExecutor, 6);
        final CombinedBinding adView = new CombinedBinding(nativeView, uiExecutor, 13);
        // assetsProvider wraps the resolved assets. It is reused by assetsScoped, nativeAdBinding,
        // renderBinding, assetsWrapper, the request bindings that take the delegate, and the
        // NativeAdFactory.
        final AssetsProvider assetsProvider = new AssetsProvider(assetsBinding);
        final Binding assetsScoped = CachedBinding.of(new QuadBinding(assetsProvider, setupBinding, app.backgroundExecutor, uiExecutor, 10));
        final SingleBinding assetsEvents = new SingleBinding(assetsScoped, 1);

        // Seven singles and three groups: the shared ad listeners plus the activity, config, load,
        // view and assets bindings built above.
        final List adSingles = Wiring.presizedList(7);
        final List adGroups = Wiring.presizedList(3);
        adSingles.add(shared.adListener);
        adSingles.add(shared.adTracker);
        adGroups.add(shared.adListenerGroups);
        adGroups.add(shared.adListenerExtras);
        adGroups.add(adSetup);
        adSingles.add(adActivity);
        adSingles.add(adConfig);
        adSingles.add(loadEvents);
        adSingles.add(adView);
        adSingles.add(assetsEvents);
        final Binding adListeners = com.applovin.exoplayer2.e.c0_2.m(new SetBinding(adSingles, adGroups), 22);

        final CombinedBinding appEventView = new CombinedBinding(nativeView, uiExecutor, 15);
        final List appEventSingles = Wiring.presizedList(1);
        final List appEventGroups = Wiring.presizedList(1);
        appEventGroups.add(shared.appEventListenerGroups);
        appEventSingles.add(appEventView);
        final Binding appEventListeners = com.applovin.exoplayer2.e.c0_2.y(new SetBinding(appEventSingles, appEventGroups), 5);

        final Binding signalScoped = CachedBinding.of(new CombinedBinding(transactionBinding, app.signalSource, 28));
        final CombinedBinding signalEvents = new CombinedBinding(signalScoped, uiExecutor, 9);
        final List videoSingles = Wiring.presizedList(1);
        final List videoGroups = Wiring.presizedList(1);
        videoGroups.add(shared.videoListenerGroups);
        videoSingles.add(signalEvents);
        final SetBinding videoSet = new SetBinding(videoSingles, videoGroups);
        CachedBinding.of(new WrapperBinding(videoSet, 7));

        final Binding metadataConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 25);
        final List metadataSingles = Wiring.presizedList(1);
        final List metadataGroups = Wiring.presizedList(1);
        metadataGroups.add(shared.metadataListenerGroups);
        metadataSingles.add(metadataConfig);
        final Binding metadataListeners = com.applovin.exoplayer2.e.c0_2.y(new SetBinding(metadataSingles, metadataGroups), 6);

        // A second derivation of frameBinding; the first, frameDerived, feeds the click set.
        final Binding lifecycleFrame = CachedBinding.of(new DerivedBinding(frameBinding, 2));
        final CombinedBinding lifecycleView = new CombinedBinding(nativeView, uiExecutor, 14);
        final List lifecycleSingles = Wiring.presizedList(6);
        final List lifecycleGroups = Wiring.presizedList(4);
        lifecycleSingles.add(shared.lifecycleListener);
        lifecycleGroups.add(shared.lifecycleListenerGroups);
        lifecycleSingles.add(shared.lifecycleTracker);
        lifecycleSingles.add(shared.lifecycleReporter);
        lifecycleGroups.add(shared.lifecycleListenerExtras);
        lifecycleGroups.add(shared.lifecycleListenerBundles);
        lifecycleGroups.add(shared.lifecycleListenerBatches);
        lifecycleSingles.add(shared.lifecycleLogger);
        lifecycleSingles.add(lifecycleFrame);
        lifecycleSingles.add(lifecycleView);
        final Binding lifecycleListeners = com.applovin.exoplayer2.e.c0_2.m(new SetBinding(lifecycleSingles, lifecycleGroups), 25);

        // The event listener set is reused here as the source of one exposure single.
        final Binding eventSource = com.applovin.exoplayer2.e.c0_2.n(eventListeners, 17);
        final DerivedBinding eventDerived = new DerivedBinding(eventSource, 0);
        final Binding exposureConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 22);
        final List exposureSingles = Wiring.presizedList(2);
        final List exposureGroups = Wiring.presizedList(1);
        exposureGroups.add(shared.exposureListenerGroups);
        exposureSingles.add(eventDerived);
        exposureSingles.add(exposureConfig);
        final Binding exposureListeners = com.applovin.exoplayer2.e.c0_2.m(new SetBinding(exposureSingles, exposureGroups), 28);

        final List pauseSingles = Wiring.presizedList(0);
        final List pauseGroups = Wiring.presizedList(1);
        pauseGroups.add(shared.pauseListenerGroups);
        final SetBinding pauseSet = new SetBinding(pauseSingles, pauseGroups);
        CachedBinding.of(new WrapperBinding(pauseSet, 9));

        final Binding resumeActivity = com.applovin.exoplayer2.e.c0_2.p(activityScoped, uiExecutor, cacheScoped, 13);
        final List resumeSingles = Wiring.presizedList(1);
        final SetBinding resumeSet = com.applovin.exoplayer2.e.c0_2.l(resumeSingles, resumeActivity, resumeSingles, Wiring.presizedList(0));
        CachedBinding.of(new WrapperBinding(resumeSet, 0));

        final Binding visibilityConfig = com.applovin.exoplayer2.e.c0_2.q(config, app.backgroundExecutor, 19);
        final CombinedBinding visibilityView = new CombinedBinding(nativeView, uiExecutor, 12);
        final List visibilitySingles = Wiring.presizedList(2);
        final List visibilityGroups = Wiring.presizedList(1);
        visibilityGroups.add(shared.visibilityListenerGroups);
        visibilitySingles.add(visibilityConfig);
        visibilitySingles.add(visibilityView);
        final SetBinding visibilitySet = new SetBinding(visibilitySingles, visibilityGroups);
        // visibilityListeners is combined with the close set further below.
        final ListenerSetBinding visibilityListeners = new ListenerSetBinding(visibilitySet);

        final Binding closeActivity = com.applovin.exoplayer2.e.c0_2.p(activityScoped, uiExecutor, cacheScoped, 12);
        final List closeSingles = Wiring.presizedList(1);
        final SetBinding closeSet = com.applovin.exoplayer2.e.c0_2.l(closeSingles, closeActivity, closeSingles, Wiring.presizedList(0));
        CachedBinding.of(new QuadBinding(visibilityListeners, closeSet, uiExecutor, app.uiExecutor, 6));

        // requestJson is shared by the click handler and by the three request bindings that also
        // take the delegate.
        final RequestJsonBinding requestJson = new RequestJsonBinding(requestContext);
        final ClickHandlerBinding clickHandler = new ClickHandlerBinding(transactionBinding, requestJson, shared.customTemplates, serverConfig, shared.adConfigProvider);
        final List mediaSingles = Wiring.presizedList(1);
        final List mediaGroups = Wiring.presizedList(1);
        mediaGroups.add(shared.mediaListenerGroups);
        mediaSingles.add(shared.mediaListener);
        final SetBinding mediaSet = new SetBinding(mediaSingles, mediaGroups);
        final MediaSetBinding mediaListeners = new MediaSetBinding(mediaSet);
        // Gathers the click, lifecycle, media and app-event sets with the click handler and
        // config. The bundle reaches the ad only through the NativeAdFactory.
        final ListenerBundleBinding listenerBundle = new ListenerBundleBinding(configurationBinding, transactionBinding, clickListeners, lifecycleListeners, shared.mediaEvents, clickHandler, config, mediaListeners, appEventListeners);

        final JsonBinding jsonValues = new JsonBinding(jsonBinding);
        final Binding jsonScheduled = CachedBinding.of(new PairedBinding(jsonValues, app.scheduledExecutor, 4));
        final Binding disposeSetup = com.applovin.exoplayer2.e.c0_2.p(nativeSetup, uiExecutor, setup, 6);
        final List disposeSingles = Wiring.presizedList(0);
        final List disposeGroups = Wiring.presizedList(2);
        disposeGroups.add(shared.disposeListenerGroups);
        disposeGroups.add(disposeSetup);
        final SetBinding disposeSet = new SetBinding(disposeSingles, disposeGroups);
        // disposeFrame joins the ad frame, the dispose set and the transaction, and it is consumed
        // only by nativeAdBinding.
        final Binding disposeFrame = CachedBinding.of(new TripleBinding(shared.adFrame, disposeSet, transactionBinding, 18));

        // The only direct consumer of nativeAdBinding is impressionBinding, which feeds the
        // JavaScript handler and the NativeAdFactory.
        final Binding nativeAdBinding = CachedBinding.of(new NativeAdBinding(shared.adFrame, shared.nativeAdOptions, hubBinding, jsonValues, assetsProvider, app.urlPinger, adListeners, impressionListeners, metadataListeners, transactionBinding, app.contextBinding, shared.adSize, nativeSetup, jsonScheduled, app.scheduledExecutor, disposeFrame, app.signalSource, shared.adUnit));
        final ImpressionBinding impressionBinding = new ImpressionBinding(nativeAdBinding);
        final Binding contextClock = CachedBinding.of(new PairedBinding(app.contextBinding, clock, 1));
        final Binding contextScoped = CachedBinding.of(new QuadBinding(contextClock, app.backgroundExecutor, shared.adFrame, app.scheduledExecutor, 8));
        // Combines the shared native JavaScript binding, the JSON values, the context scope and
        // the impression binding; renderBinding receives it.
        final QuadBinding javascriptHandler = new QuadBinding(shared.nativeJavascript, jsonValues, contextScoped, impressionBinding, 9);
        final PairedBinding javascriptJson = new PairedBinding(shared.nativeJavascript, jsonValues, 5);
        final AssetsWrapper assetsWrapper = new AssetsWrapper(assetsProvider);
        final Binding wrappedAssets = CachedBinding.of(new WrapperBinding(assetsWrapper, 14));
        final NativeRendererBinding renderBinding = new NativeRendererBinding(app.versionInfo, shared.adSize, setupBinding, assetsProvider, javascriptHandler, javascriptJson, app.backgroundExecutor, wrappedAssets);

        // Delegate that is completed below once the native ad factory is built
        final DelegateBinding nativeAdDelegate = new DelegateBinding();
        // These five bindings receive nativeAdDelegate while it still has no target, so none of
        // them may be resolved before setDelegate below. rendererScoped is among them and is later
        // handed to the custom click handler.
        final Binding requestPrimary = CachedBinding.of(new TripleBinding(requestJson, nativeAdDelegate, assetsProvider, 22));
        final Binding requestSecondary = CachedBinding.of(new TripleBinding(requestJson, nativeAdDelegate, assetsProvider, 21));
        final Binding requestLogged = CachedBinding.of(new QuadBinding(requestJson, nativeAdDelegate, assetsProvider, app.eventLogger, 12));
        final Binding delegateAssets = CachedBinding.of(new PairedBinding(nativeAdDelegate, assetsProvider, 6));
        final Binding rendererScoped = CachedBinding.of(new QuadBinding(app.applicationBinding, assetsProvider, renderBinding, nativeAdDelegate, 11));
        final SizeBinding sizeBinding = new SizeBinding(app.applicationBinding, shared.adSize);
        // Closes the cycle. The factory needs requestPrimary, requestSecondary, requestLogged,
        // delegateAssets and rendererScoped, and each of those holds the delegate that now points
        // at the factory.
        DelegateBinding.setDelegate(nativeAdDelegate,
                CachedBinding.of(new NativeAdFactory(listenerBundle, app.backgroundExecutor, assetsProvider, impressionBinding, renderBinding, setupBinding, shared.nativeAdOptions, requestPrimary, requestSecondary, requestLogged, delegateAssets, rendererScoped, sizeBinding, app.urlPinger, app.contextBinding, app.applicationBinding, wrappedAssets, renderer,
                app.openMeasurement, 0)));

        // listenerSet and listenerBundleBinding share their first five inputs. listenerSet adds
        // the transaction and the server config, while the bundle adds the metadata listeners.
        final Binding listenerSet = CachedBinding.of(new SevenWayBinding(impressionListeners, eventListeners, shared.omidSessionFactory, exposureListeners, shared.omidPartner, transactionBinding, serverConfig, 1));
        final Binding frameTransaction = CachedBinding.of(new PairedBinding(shared.adFrame, transactionBinding, 0));
        final Binding activeViewBinding = CachedBinding.of(new TripleBinding(app.backgroundExecutor, contextScoped, frameTransaction, 20));
        final Binding listenerBundleBinding = CachedBinding.of(new SixWayBinding(impressionListeners, eventListeners, shared.omidSessionFactory, exposureListeners, shared.omidPartner, metadataListeners, 2));

        // Three values go through Wiring.requireValue before the click handler is built: the
        // shared ad state value, the resolved assets, and the hub stored as the second argument of
        // jsonBinding.
        final NativeAdSettings settingsValue = (NativeAdSettings)shared.adState.value;
        Wiring.requireValue(settingsValue);
        Wiring.requireValue(assets);
        final NativeListenerHub hub = (NativeListenerHub)jsonBinding.secondArgument;
        Wiring.requireValue(hub);
        // CustomClickHandler receives rendererScoped wrapped by lazyOf rather than a value
        // resolved here.
        final LazyBinding lazyRenderer = CachedBinding.lazyOf(rendererScoped);
        final CustomClickHandler customClickHandler = new CustomClickHandler(settingsValue, assets, hub, lazyRenderer);
        // The custom click handler is registered under "/nativeAdCustomClick" only when it has a
        // click listener; otherwise no handler is added.
        if ((ClickListener)customClickHandler.clickListener != null) {
            ((NativeListenerHub)customClickHandler.registry).addHandler("/nativeAdCustomClick", customClickHandler);
        }

        // Resolving listenerSet pulls in the impression, event and exposure sets, and its sinks
        // then replace those in the listener hub's slots.
        final EventListenerSet eventListenerSet = (EventListenerSet)listenerSet.get();
        final AdEventSink adSink = eventListenerSet.adSink;
        final ListenerSlots slots = listenerHub.eventSlots;
        // Null check on the ad sink before it is wrapped in the forwarder.
        adSink.getClass();
        final SinkForwarder forwarder = new SinkForwarder(adSink, 0);
        final ClickSink clickSink = eventListenerSet.clickSink;
        final ImpressionSink impressionSink = eventListenerSet.impressionSink;
        final LifecycleSink lifecycleSink = eventListenerSet.lifecycleSink;
        final VideoSink videoSink = eventListenerSet.videoSink;
        // All five slots are written inside one block locked on slots, so any reader that also
        // locks slots sees either the old set or the new set, never a mix.
        synchronized (slots) {
            slots.clickSink = clickSink;
            slots.impressionSink = impressionSink;
            slots.lifecycleSink = lifecycleSink;
            slots.videoSink = videoSink;
            slots.adForwarder = forwarder;
        }
        final AdConfiguration responseConfiguration = eventListenerSet.configuration;
        final ServerResponse response = eventListenerSet.response;
        // Under the hub lock, a pending load, if present, gets a callback on the hub's
        // callbackExecutor that carries the response configuration and the server response. With
        // no pending load, nothing is queued.
        synchronized (listenerHub) {
            final PendingFuture pending = listenerHub.pendingLoad;
            if (pending != null) {
                FutureCallbacks.addCallback(pending, new ResponseCallback(responseConfiguration, response, 26, 0), listenerHub.callbackExecutor);
            }
        }

        // Active-view tracking is wired only when the assets have a web view; otherwise the
        // tracker is just null-checked.
        final ActiveViewTracker tracker = (ActiveViewTracker)activeViewBinding.get();
        final AdWebView webView = assets.getWebView();
        if (webView == null) {
            tracker.getClass();
        }
        else {
            // Attaches the view target first. It then adds two ActiveViewListener variants and the
            // tracker's own listener on the tracker executor, and registers the track and untrack
            // handlers on the web view.
            tracker.viewSource.attachView(webView.asViewTarget());
            tracker.viewSource.addListener(new ActiveViewListener(webView, 0), tracker.executor);
            tracker.viewSource.addListener(new ActiveViewListener(webView, 1), tracker.executor);
            tracker.viewSource.addListener(tracker.viewListener, tracker.executor);
            tracker.viewListener.webView = webView;
            webView.registerHandler("/trackActiveViewUnit", new ActiveViewHandler(tracker, 0));
            webView.registerHandler("/untrackActiveViewUnit", new ActiveViewHandler(tracker, 1));
        }

        // Repeats the sink installation above, but takes the sinks from the listener bundle and
        // writes them into the loader's event hub registry. The adapter sink is set after the
        // other five, while the registry lock is still held.
        final ListenerBundle bundle = (ListenerBundle)listenerBundleBinding.get();
        final EventHub eventHub = loader.eventHub;
        final AdEventSink bundleAdSink = bundle.adSink;
        final ListenerRegistry registry = eventHub.registry;
        bundleAdSink.getClass();
        final SinkForwarder bundleForwarder = new SinkForwarder(bundleAdSink, 1);
        final AdapterSink adapterSink = bundle.adapterSink;
        final ClickSink bundleClickSink = bundle.clickSink;
        final ImpressionSink bundleImpressionSink = bundle.impressionSink;
        final LifecycleSink bundleLifecycleSink = bundle.lifecycleSink;
        final VideoSink bundleVideoSink = bundle.videoSink;
        synchronized (registry) {
            synchronized (registry) {
                registry.clickSink = bundleClickSink;
                registry.impressionSink = bundleImpressionSink;
                registry.lifecycleSink = bundleLifecycleSink;
                registry.videoSink = bundleVideoSink;
                registry.adForwarder = bundleForwarder;
            }
            registry.adapterSink = adapterSink;
        }
        // The delegate now points at the factory set above, so resolving it yields the NativeAd
        // returned to the caller.
        return (NativeAd)nativeAdDelegate.get();
    }
}
