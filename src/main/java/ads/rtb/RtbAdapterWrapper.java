/*
 * Adapts the adapter held in an ii0 to the mi0 interface for three ad formats. The constructor
 * that is called fixes the final mode field, and mode picks the branch in both methods. loadAd
 * forwards the server parameters from config.v and the request from the xr0 in response.a.b to a
 * method on adapterInfo.b, along with listeners that receive this wrapper. generateAdResponse then
 * builds a component from the provider factory, registers a ten-part listener bundle through s3 on
 * adapterInfo.c and returns the resulting ad object. The shared fields payload, provider and extra
 * mean different things per mode, so each read casts them to the type stored for that mode.
 */
package ads.rtb;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Only mode, context and provider are final. In mode 0 the constructor leaves payload and extra
 * null, yet generateAdResponse reads one of them as a View or a um, so they must be assigned
 * through the public fields before that call.
 */
public final class RtbAdapterWrapper implements mi0 {

    /**
     * Mode 1 sets this to the nt argument and the other constructors leave it null.
     * generateAdResponse reads it as a View in mode 0 when the interscroller test fails, and as a
     * ym in mode 2.
     */
    public Object payload;

    /**
     * Set by every constructor and cast to t00, dy or qx to match mode; a cast to the wrong
     * factory type throws ClassCastException.
     */
    public final Object provider;

    /**
     * Mode 1 stores the qt here and later casts it to Executor, so it must implement Executor.
     * Mode 2 stores the nt whose c field picks the load method in loadAd. Mode 0 reads it as a um
     * on the interscroller path only.
     */
    public Object extra;

    // Ad format handled by this wrapper: 0 banner, 1 the ds0 adapter, 2 native.
    public final int mode;

    /**
     * Wrapped in a new k1.b_2 on each loadAd call in every mode.
     */
    public final Context context;

    /**
     * Mode 0 constructor. It stores only context and the t00 factory.
     */
    public RtbAdapterWrapper(Context context, t00 componentFactory) {
        this.mode = 0;
        this.context = context;
        this.provider = componentFactory;
    }

    /**
     * Mode 1 constructor. Unlike mode 2, it keeps the nt in payload and the qt executor in extra.
     */
    public RtbAdapterWrapper(Context context, nt sdkInfo, dy componentFactory, qt executor) {
        this.mode = 1;
        this.context = context;
        this.payload = sdkInfo;
        this.provider = componentFactory;
        this.extra = executor;
    }

    /**
     * Mode 2 constructor. The nt goes to extra, not payload, because loadAd reads its c field from
     * extra.
     */
    public RtbAdapterWrapper(Context context, qx nativeComponent, nt sdkInfo) {
        this.mode = 2;
        this.context = context;
        this.provider = nativeComponent;
        this.extra = sdkInfo;
    }

    /**
     * Builds the ad object once the adapter has loaded. Remote and task failures are wrapped in
     * yr0, and mode 2 throws ck0 with code 2 or 1 when the response lacks format 6 or the native
     * ad's own format.
     */
    @Override
    public final Object generateAdResponse(tr0 response, nr0 config, ii0 adapterInfo) throws ck0, yr0 {
        // mode is final and only 0, 1 or 2 is ever assigned, so default runs only for mode 2.
        switch (mode) {
            case 0: {
                View view;
                // The view comes from the um in extra only when the boolean setting rf.P6 (read
                // through m0.r_2.d.c.a) and config.g0 are both true. Otherwise it comes from
                // payload.
                if ((Boolean) m0.r_2.d.c.a(rf.P6) && config.g0) {
                    boolean needsWrapping;
                    try {
                        um bannerAd = (um) extra;
                        // Both a() and D() are remote calls, so a RemoteException from either
                        // becomes yr0 before any component is built.
                        view = (View) k1.b_2.r0(bannerAd.a());
                        needsWrapping = bannerAd.D();
                    } catch (RemoteException e) {
                        throw new yr0(e);
                    }
                    // A null view is rejected here, so later steps never receive a null view on
                    // this path.
                    if (view == null) {
                        throw new yr0(new Exception("BannerRtbAdapterWrapper interscrollerView should not be null"));
                    } else if (needsWrapping) {
                        p10 wrapTask = new p10(this, view, config, 5);
                        k21 viewFuture = k4.f_2.M(k4.f_2.J(null), wrapTask, rt.e);
                        try {
                            view = (View) viewFuture.get();
                        } catch (InterruptedException | ExecutionException e) {
                            throw new yr0(e);
                        }
                    }
                } else view = (View) this.payload;
                // The adapter id adapterInfo.a goes into cx with the response and config. Building
                // gp reads config.u.get(0), so config.u must hold at least one element.
                t00 componentFactory = (t00) provider;
                cx requestInfo = new cx(response, config, adapterInfo.a);
                hy adListener = new hy(adapterInfo, 16);
                yx component = componentFactory.a(requestInfo, new gp(view, null, adListener, (or0) config.u.get(0)));
                ((y60) component.T.zzb()).U0(view);
                // The ten qk0 arguments are positional and typed (c30, b70, q30, c40, ...), so
                // their order must match the constructor. The fifth slot takes component.o() here,
                // whereas mode 1 uses an f40.
                ej0 listener = (ej0) adapterInfo.c;
                listener.s3(new qk0((c30) component.G.zzb(), (b70) component.L.zzb(), (q30) component.I.zzb(), (c40) component.F.zzb(), component.o(), (r50) component.p.r1.zzb(), (w40) component.O.zzb(), (n70) component.P.zzb(), (o50) component.Q.zzb(), (m30) component.R.zzb()));
                return component.n();
            }
            // Mode 1 needs no view. The hj0 built with this wrapper and adapterInfo goes into the
            // c80 module that the dy factory receives with cx.
            case 1: {
                String adapterId = adapterInfo.a;
                cx requestInfo = new cx(response, config, adapterId);
                hj0 loadHandler = new hj0(0, this, adapterInfo);
                c80 handlerModule = new c80(20, loadHandler, null);
                dy componentFactory = (dy) this.provider;
                cy component = componentFactory.a(requestInfo, handlerModule);
                // An ez wrapping the ds0 adapter is registered through S0 on the component's v30,
                // together with the Executor from extra.
                v30 eventListeners = (v30) component.v.zzb();
				ds0 rtbAdapter = (ds0) adapterInfo.b;
				Executor executor = (Executor) this.extra;
                eventListeners.S0(new ez(rtbAdapter, 0), executor);
                ej0 listener = (ej0) adapterInfo.c;
                // uk0 takes ten typed providers, with an f40 from component.L in fifth position.
                // Both component.p.m1_3 here and component.p.r1 in mode 0 supply the r50 slot.
                listener.s3(new uk0((c30) component.H.zzb(), (b70) component.K.zzb(), (q30) component.D.zzb(), (c40) component.G.zzb(), (f40) component.L.zzb(), (r50) component.p.m1_3.zzb(), (w40) component.N.zzb(), (n70) component.O.zzb(), (o50) component.P.zzb(), (m30) component.R.zzb()));
                return component.n();
            }
            default: {
                // The strings in the xr0 list g are compared as decimal text. For example, g =
                // ["6", "3"] with nativeAdInfo.f() returning 3 passes both checks, f() returning 1
                // throws ck0 code 1, and a list without "6" throws ck0 code 2.
                if (((xr0) response.a.b).g.contains(Integer.toString(6))) {
                    // nativeAdInfo is derived from the ym in payload, and its f() value is the
                    // second format that g must contain.
                    b90 nativeAdInfo = b90.l((ym) this.payload);
                    xr0 responseConfig = (xr0) response.a.b;
                    if (responseConfig.g.contains(Integer.toString(nativeAdInfo.f()))) {
                        // Assemble the native ad component graph for this request.
                        qx nativeComponent = (qx) this.provider;
                        // From here on, providers are wired by hand from the qx in provider. Field
                        // b is the app-level component and field c the ad-level one, and both
                        // supply pre-existing entries. Most new providers are passed through gi1.b
                        // before being shared.
                        String adapterId = adapterInfo.a;
                        cx requestInfo = new cx(response, config, adapterId);
                        // nativeAdFactory feeds the single i90 nativeAdLoader built further down.
                        // That loader is shared by the view binder, the handlers and the final
                        // y80.
                        c00 nativeAdFactory = new c00(nativeAdInfo, 12);
                        ym nativeAd = (ym) this.payload;
                        // The one cs0 holder around the ym is shared by the video listener, the
                        // reporter binding and the image, text and media sources.
                        cs0 nativeAdHolder = new cs0(null, null, nativeAd, 12, 0);
                        ux appComponent = nativeComponent.b;
                        qx adComponent = nativeComponent.c;
                        r10 requestProvider = new r10(requestInfo);
                        pi1 adLoaderProvider = gi1.b(new ur(adComponent.B, requestProvider, appComponent.e0, 17));
                        pi1 adLoaderListener = gi1.b(new h20(adLoaderProvider, 1));
                        int emptySetSize = ni1.c;
                        // In every listener set below, each h0 argument equals the number of add
                        // calls that follow on that list. For impressionItems it is 6: c1, d1,
                        // impressionSignals, impressionEntry, trackerImpressionListener and
                        // controllerImpressionListener. Keep the two in step when adding an entry.
                        List preloadItems = j1.a_2.h0(1);
                        List preloadGroups = j1.a_2.h0(2);
                        preloadGroups.add(adComponent.S0);
                        preloadGroups.add(adComponent.T0);
                        preloadItems.add(adLoaderListener);
                        // Each listener set pairs an items list with a groups list in an ni1. The
                        // groups hold existing adComponent entries, and the items mix adComponent
                        // entries with the new listeners.
                        pi1 preloadListeners = com.applovin.exoplayer2.e.c0_2.m(new ni1(preloadItems, preloadGroups), 23);
                        pi1 listenerModule = gi1.b(j1.a_2.i);
                        // listenerModule is combined with appComponent.h through c0_2.q once per
                        // event kind, with a different int each time: 18 ad, 17 click, 20
                        // impression, 23 visibility, 25 ad event, 22 app event and 19 revenue.
                        pi1 adLoadedEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 18);
                        u10 requestSource = new u10(requestInfo);
                        t10 requestDetails = new t10(requestInfo);
                        pi1 contextBinding = gi1.b(new p50(appComponent.d, 25));
                        pi1 statusModule = gi1.b(j1.a_2.j);
                        dc0 executorProvider = l1.g.m;
                        pi1 adStateProvider = gi1.b(new hz(appComponent.d, appComponent.O, contextBinding, statusModule, executorProvider, appComponent.P, appComponent.f, 0));
                        pi1 nativeLoader = gi1.b(new h80(appComponent.C, appComponent.D, requestProvider, requestDetails, adStateProvider, adComponent.e, 10));
                        g90 enabledOption = new g90(1);
                        g90 disabledOption = new g90(0);
                        // nativeAdController is wrapped by separate hs objects with
                        // executorProvider, one per listener set, with the int telling them apart:
                        // 11 ad, 10 click, 13 impression, 15 render, 14 load and 12 revenue.
                        pi1 nativeAdController = gi1.b(new pz(appComponent.d, appComponent.h, appComponent.f, requestSource, requestProvider, adComponent.O0, nativeLoader, enabledOption, disabledOption, appComponent.A, adComponent.P0, adComponent.e, adComponent.X0));
                        hs controllerAdListener = new hs(nativeAdController, executorProvider, 11);
                        pi1 requestMonitor = gi1.b(new hs(requestProvider, appComponent.M, 4));
                        hs monitorAdListener = new hs(requestMonitor, executorProvider, 26);
                        List adItems = j1.a_2.h0(4);
                        List adGroups = j1.a_2.h0(2);
                        adItems.add(adComponent.U0);
                        adGroups.add(adComponent.V0);
                        adGroups.add(adComponent.W0);
                        adItems.add(adLoadedEntry);
                        adItems.add(controllerAdListener);
                        adItems.add(monitorAdListener);
                        pi1 adListenerSet = com.applovin.exoplayer2.e.c0_2.m(new ni1(adItems, adGroups), 24);
                        pi1 signalCollector = gi1.b(new h80(appComponent.d, appComponent.W, appComponent.E, requestSource, requestProvider, appComponent.C, 3));
                        pi1 signalReporter = gi1.b(new hz(appComponent.d, appComponent.W, requestSource, requestProvider, appComponent.C, appComponent.g_3, adComponent.j, 4));
                        // signalCollector and signalReporter are joined with executorProvider
                        // through c0_2.p, using 14 for clicks, 15 for impressions, 13 for overlays
                        // and 12 for revenue.
                        pi1 clickSignals = com.applovin.exoplayer2.e.c0_2.p(signalCollector, executorProvider, signalReporter, 14);
                        pi1 clickEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 17);
                        pi1 clickTracker = gi1.b(new hs(appComponent.Q, adComponent.d, 16));
                        pi1 clickTrackerListener = gi1.b(new hs(clickTracker, executorProvider, 24));
                        hs controllerClickListener = new hs(nativeAdController, executorProvider, 10);
                        List clickItems = j1.a_2.h0(5);
                        List clickGroups = j1.a_2.h0(3);
                        clickItems.add(adComponent.Y0);
                        clickItems.add(adComponent.Z0);
                        clickGroups.add(adComponent.a1);
                        clickGroups.add(adComponent.b1);
                        clickItems.add(clickSignals);
                        clickItems.add(clickEntry);
                        clickGroups.add(clickTrackerListener);
                        clickItems.add(controllerClickListener);
                        pi1 clickListenerSet = com.applovin.exoplayer2.e.c0_2.m(new ni1(clickItems, clickGroups), 21);
                        pi1 impressionSignals = com.applovin.exoplayer2.e.c0_2.p(signalCollector, executorProvider, signalReporter, 15);
                        pi1 impressionEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 20);
                        pi1 visibilityEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 23);
                        pi1 visibilityModule = gi1.b(c3.a_2.N);
                        q80 visibilityListener = new q80(visibilityModule, executorProvider, 3);
                        List visibilityItems = j1.a_2.h0(2);
                        List visibilityGroups = j1.a_2.h0(1);
                        visibilityGroups.add(adComponent.g1);
                        visibilityItems.add(visibilityEntry);
                        visibilityItems.add(visibilityListener);
                        ni1 visibilityListeners = new ni1(visibilityItems, visibilityGroups);
                        // visibilityListeners is not registered directly. It feeds
                        // visibilityTracker, whose hs wrapper with int 6 joins the impression set.
                        pi1 visibilityTracker = gi1.b(new hs(visibilityListeners, requestProvider, 27));
                        hs trackerImpressionListener = new hs(visibilityTracker, executorProvider, 6);
                        hs controllerImpressionListener = new hs(nativeAdController, executorProvider, 13);
                        List impressionItems = j1.a_2.h0(6);
                        List impressionGroups = j1.a_2.h0(2);
                        impressionItems.add(adComponent.c1);
                        impressionItems.add(adComponent.d1);
                        impressionGroups.add(adComponent.e1);
                        impressionGroups.add(adComponent.f1);
                        impressionItems.add(impressionSignals);
                        impressionItems.add(impressionEntry);
                        impressionItems.add(trackerImpressionListener);
                        impressionItems.add(controllerImpressionListener);
                        pi1 impressionListenerSet = com.applovin.exoplayer2.e.c0_2.m(new ni1(impressionItems, impressionGroups), 22);
                        hs controllerRenderListener = new hs(nativeAdController, executorProvider, 15);
                        List renderItems = j1.a_2.h0(1);
                        List renderGroups = j1.a_2.h0(1);
                        renderGroups.add(adComponent.h1);
                        renderItems.add(controllerRenderListener);
                        pi1 renderListeners = com.applovin.exoplayer2.e.c0_2.y(new ni1(renderItems, renderGroups), 5);
                        pi1 requestLogger = gi1.b(new hs(requestProvider, appComponent.D, 28));
                        hs loggerListener = new hs(requestLogger, executorProvider, 9);
                        List loggerItems = j1.a_2.h0(1);
                        List loggerGroups = j1.a_2.h0(1);
                        loggerGroups.add(adComponent.i1);
                        loggerItems.add(loggerListener);
                        ni1 loggerListeners = new ni1(loggerItems, loggerGroups);
                        gi1.b(new p50(loggerListeners, 7));
                        pi1 adEventEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 25);
                        List adEventItems = j1.a_2.h0(1);
                        List adEventGroups = j1.a_2.h0(1);
                        adEventGroups.add(adComponent.j1_3);
                        adEventItems.add(adEventEntry);
                        pi1 adEventListenerSet = com.applovin.exoplayer2.e.c0_2.y(new ni1(adEventItems, adEventGroups), 6);
                        pi1 loadEntry = gi1.b(new h20(adLoaderProvider, 2));
                        hs controllerLoadListener = new hs(nativeAdController, executorProvider, 14);
                        List loadItems = j1.a_2.h0(6);
                        List loadGroups = j1.a_2.h0(4);
                        loadItems.add(adComponent.k1);
                        loadGroups.add(adComponent.l1_3);
                        loadItems.add(adComponent.m1_3);
                        loadItems.add(adComponent.n1);
                        loadGroups.add(adComponent.o1);
                        loadGroups.add(adComponent.p1);
                        loadGroups.add(adComponent.q1);
                        loadItems.add(adComponent.r1);
                        loadItems.add(loadEntry);
                        loadItems.add(controllerLoadListener);
                        pi1 loadListenerSet = com.applovin.exoplayer2.e.c0_2.m(new ni1(loadItems, loadGroups), 25);
                        pi1 adListenerSource = com.applovin.exoplayer2.e.c0_2.n(adListenerSet, 17);
                        // The ad listener set is also routed, through c0_2.n and an h20 bridge,
                        // into the app event set.
                        h20 adListenerBridge = new h20(adListenerSource, 0);
                        pi1 appEventEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 22);
                        List appEventItems = j1.a_2.h0(2);
                        List appEventGroups = j1.a_2.h0(1);
                        appEventGroups.add(adComponent.t1);
                        appEventItems.add(adListenerBridge);
                        appEventItems.add(appEventEntry);
                        pi1 appEventListenerSet = com.applovin.exoplayer2.e.c0_2.m(new ni1(appEventItems, appEventGroups), 28);
                        i90 nativeAdLoader = new i90(nativeAdFactory);
                        rb0 loaderBridge = new rb0(nativeAdLoader);
                        r00 videoListener = new r00(nativeAdHolder, loaderBridge, appComponent.h, 3);
                        List videoItems = j1.a_2.h0(1);
                        List videoGroups = j1.a_2.h0(1);
                        videoGroups.add(adComponent.u1);
                        videoItems.add(videoListener);
                        pi1 videoListenerSet = com.applovin.exoplayer2.e.c0_2.y(new ni1(videoItems, videoGroups), 9);
                        pi1 overlaySignals = com.applovin.exoplayer2.e.c0_2.p(signalCollector, executorProvider, signalReporter, 13);
                        List overlayItems = j1.a_2.h0(1);
                        // The overlay items list gets no add call. The same list and an empty
                        // h0(0) group list are passed to c0_2.l together with overlaySignals. The
                        // revenue signal set below is built the same way.
                        pi1 overlayListenerSet = com.applovin.exoplayer2.e.c0_2.y(com.applovin.exoplayer2.e.c0_2.l(overlayItems, overlaySignals, overlayItems,
                                j1.a_2.h0(0)), 0);
                        pi1 revenueEntry = com.applovin.exoplayer2.e.c0_2.q(listenerModule, appComponent.h, 19);
                        hs controllerRevenueListener = new hs(nativeAdController, executorProvider, 12);
                        List revenueItems = j1.a_2.h0(2);
                        List revenueGroups = j1.a_2.h0(1);
                        revenueGroups.add(adComponent.v1);
                        revenueItems.add(revenueEntry);
                        revenueItems.add(controllerRevenueListener);
                        ni1 revenueListeners = new ni1(revenueItems, revenueGroups);
                        n30 revenueDispatcher = new n30(revenueListeners);
                        pi1 revenueSignals = com.applovin.exoplayer2.e.c0_2.p(signalCollector, executorProvider, signalReporter, 12);
                        List revenueSignalItems = j1.a_2.h0(1);
                        ni1 revenueSignalSet = com.applovin.exoplayer2.e.c0_2.l(revenueSignalItems, revenueSignals, revenueSignalItems, j1.a_2.h0(0));
                        // Revenue listeners and revenue signals are joined in one dg, with
                        // executorProvider and appComponent.f.
                        pi1 revenueListenerSet = gi1.b(new dg(revenueDispatcher, revenueSignalSet, executorProvider, appComponent.f, 6));
                        s10 requestInfoSource = new s10(requestInfo);
                        b30 nativeAssetsLoader = new b30(requestProvider, requestInfoSource, adComponent.O, requestDetails, adComponent.f);
                        List assetItems = j1.a_2.h0(1);
                        List assetGroups = j1.a_2.h0(1);
                        assetGroups.add(adComponent.x1);
                        assetItems.add(adComponent.y1);
                        ni1 assetListeners = new ni1(assetItems, assetGroups);
                        i40 assetDispatcher = new i40(assetListeners);
                        // nativeAdAssembler gathers the request sources, the preload, load and
                        // render listener sets, the asset dispatcher and listenerModule. It is
                        // passed later into the y80.
                        g20 nativeAdAssembler = new g20(requestSource, requestProvider, preloadListeners, loadListenerSet, adComponent.w1, nativeAssetsLoader, listenerModule, assetDispatcher, renderListeners);
                        ba0 imageSource = new ba0(nativeAdHolder);
                        ca0 textSource = new ca0(nativeAdHolder);
                        ea0 mediaSource = new ea0(nativeAdHolder);
                        // The reporter reads the image, text and media sources built on
                        // nativeAdHolder, and it receives the impression, click and ad event sets,
                        // so those sets must exist before this line.
                        pi1 nativeAdReporter = gi1.b(new aa0(imageSource, textSource, mediaSource, impressionListenerSet, clickListenerSet, adEventListenerSet, adComponent.B, requestProvider, appComponent.e, adComponent.d, 0));
                        j20 reporterBinding = new j20(nativeAdHolder, nativeAdReporter, 2);
                        pi1 adSettings = gi1.b(new p50(requestProvider, 15));
                        da0 primaryTracker = new da0(0);
                        da0 secondaryTracker = new da0(1);
                        s80 loaderSource = new s80(nativeAdLoader);
                        pi1 loaderSettings = gi1.b(new p50(loaderSource, 14));
                        m90 viewBinder = new m90(appComponent.O, adComponent.d, adSettings, nativeAdLoader, primaryTracker, secondaryTracker, appComponent.h, loaderSettings);
                        // nativeAdDelegate starts empty and is passed into the click, touch, view
                        // and event handlers and into viewAttacher. The y80 built next takes those
                        // same handlers, so the delegate lets them refer to it before it exists.
                        fi1 nativeAdDelegate = new fi1();
                        pi1 clickHandler = gi1.b(new ur(requestInfoSource, nativeAdDelegate, nativeAdLoader, 22));
                        pi1 touchHandler = gi1.b(new ur(requestInfoSource, nativeAdDelegate, nativeAdLoader, 21));
                        pi1 viewHandler = gi1.b(new dg(requestInfoSource, nativeAdDelegate, nativeAdLoader, appComponent.E, 12));
                        pi1 eventHandler = gi1.b(new q80(nativeAdDelegate, nativeAdLoader, 6));
                        pi1 viewAttacher = gi1.b(new dg(appComponent.d, nativeAdLoader, viewBinder, nativeAdDelegate, 11));
                        h90 contextHelper = new h90(appComponent.d, adComponent.d);
                        // fi1.a attaches the y80 to nativeAdDelegate. This must happen before the
                        // return below calls zzb on the delegate to obtain the x80.
                        fi1.a(nativeAdDelegate,
                                gi1.b(new y80(nativeAdAssembler, appComponent.h, nativeAdLoader, reporterBinding, viewBinder, adSettings, adComponent.i0, clickHandler, touchHandler, viewHandler, eventHandler, viewAttacher, contextHelper, appComponent.A, appComponent.e, appComponent.d,
                                loaderSettings, visibilityModule, appComponent.l0, 0)));
                        ej0 listener = (ej0) adapterInfo.c;
                        // Same qk0 shape as mode 0. Here the fifth slot gets the f40 from
                        // loadListenerSet and the r50 comes from adComponent.s1_3.
                        listener.s3(new qk0((c30) clickListenerSet.zzb(), (b70) adEventListenerSet.zzb(), (q30) impressionListenerSet.zzb(), (c40) adListenerSet.zzb(), (f40) loadListenerSet.zzb(), (r50) adComponent.s1_3.zzb(), (w40) appEventListenerSet.zzb(), (n70) videoListenerSet.zzb(), (o50) overlayListenerSet.zzb(), (m30) revenueListenerSet.zzb()));
                        return (x80) nativeAdDelegate.zzb();
                    }
                    // Reached when g contains "6" but not nativeAdInfo.f().
                    throw new ck0(1, "No corresponding native ad listener");
                }
                // Reached when g lacks "6", before payload is read.
                throw new ck0(2, "Unified must be used for RTB.");
            }
        }
    }

    /**
     * Starts the adapter load. Modes 0 and 2 first pass config.Z to U2, then choose between two
     * remote methods that share the config.U bid response, the config.v parameters, the xr0
     * request, the wrapped context, a listener holding this wrapper and the sm in adapterInfo.c. A
     * RemoteException becomes yr0.
     */
    @Override
    public final void loadAd(tr0 response, nr0 config, ii0 adapterInfo) throws yr0 {
        switch (mode) {
            case 0: {
                try {
                    un adapter = (un) adapterInfo.b;
                    adapter.U2(config.Z);
                    // Same test as the banner branch of generateAdResponse. When it holds, m0 is
                    // called instead of h1; both receive the xr0 field e as the last argument.
                    if ((Boolean) m0.r_2.d.c.a(rf.P6) && config.g0) {
                        un rtbAdapter = (un) adapterInfo.b;
                        String bidResponse = config.U;
						String serverParameters = config.v.toString();
                        m0.d3_2 adRequest = ((xr0) response.a.b).d;
                        Context context = this.context;
						k1.b_2 contextWrapper = new k1.b_2(context);
                        yi0 listener = new yi0(this, adapterInfo);
                        sm callback = (sm) adapterInfo.c;
                        rtbAdapter.m0(bidResponse, serverParameters, adRequest, contextWrapper, listener, callback, ((xr0) response.a.b).e);
                    } else {
                        un rtbAdapter = (un) adapterInfo.b;
                        String bidResponse = config.U;
						String serverParameters = config.v.toString();
                        m0.d3_2 adRequest = ((xr0) response.a.b).d;
                        Context context = this.context;
                        k1.b_2 contextWrapper = new k1.b_2(context);
                        yi0 listener = new yi0(this, adapterInfo);
                        sm callback = (sm) adapterInfo.c;
                        rtbAdapter.h1(bidResponse, serverParameters, adRequest, contextWrapper, listener, callback, ((xr0) response.a.b).e);
                    }
					return;
                } catch (RemoteException e) {
                    throw new yr0(e);
                }
            }
            case 1: {
                // Mode 1 does not call U2 and does not send config.U. It sends config.s converted
                // through o5.s_2.Z, via the a field of the ds0.
                ds0 adapter = (ds0) adapterInfo.b;
                m0.d3_2 adRequest = ((xr0) response.a.b).d;
                String serverParameters = config.v.toString();
                String parameters = o5.s_2.Z(config.s);
                Context context = this.context;
                sm callback = (sm) adapterInfo.c;
                try {
                    adapter.a.J0(new k1.b_2(context), adRequest, serverParameters, parameters, callback);
                } catch (Throwable e) {
                    throw new yr0(e);
                }
				return;
            }
            default: {
                try {
                    un adapter = (un) adapterInfo.b;
                    adapter.U2(config.Z);
                    nt sdkInfo = (nt) this.extra;
                    // The int setting rf.u1 is a threshold on the nt field c. For example, with a
                    // threshold of 7, c = 5 calls l2 without the xr0 field i, while c = 7 or more
                    // calls A1 with it.
                    if (sdkInfo.c < ((Integer) m0.r_2.d.c.a(rf.u1)).intValue()) {
                        un rtbAdapter = (un) adapterInfo.b;
                        String bidResponse = config.U;
						String serverParameters = config.v.toString();
                        m0.d3_2 adRequest = ((xr0) response.a.b).d;
                        Context context = this.context;
						k1.b_2 contextWrapper = new k1.b_2(context);
                        oj0 listener = new oj0(this, adapterInfo);
                        sm callback = (sm) adapterInfo.c;
                        rtbAdapter.l2(bidResponse, serverParameters, adRequest, contextWrapper, listener, callback);
                    } else {
                        un rtbAdapter = (un) adapterInfo.b;
                        String bidResponse = config.U;
						String serverParameters = config.v.toString();
						m0.d3_2 adRequest = ((xr0) response.a.b).d;
                        Context context = this.context;
						k1.b_2 contextWrapper = new k1.b_2(context);
                        oj0 listener = new oj0(this, adapterInfo);
                        sm callback = (sm) adapterInfo.c;
                        rtbAdapter.A1(bidResponse, serverParameters, adRequest, contextWrapper, listener, callback, ((xr0) response.a.b).i);
                    }
					return;
                } catch (RemoteException e) {
                    throw new yr0(e);
                }
            }
        }
    }
}
