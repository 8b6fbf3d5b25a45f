/*
 * Wires a graph of ValueProvider objects from an AppModule, a ScopeComponent, an
 * EnvironmentModule, a RequestConfig and a ClockSource, then reads that graph to fill a Container.
 * The constructor builds the graph bottom-up. Each factory receives module or component providers,
 * the shared contextHolder, GraphDefaults.DEFAULT or providers built a few lines earlier, plus an
 * int selector. Each result is kept as the raw factory, wrapped by CachedProvider.wrap, or passed
 * through a c0_2 method. Groups of these providers are gathered into ListenerSetFactory or
 * ListenerSetBuilder sets that become the loader, interceptor, pipeline, route, event, token,
 * handler, policy, metrics and cookie providers. buildContainer calls get() on several of these
 * fields and on module and component providers, casts each value, and packs them into
 * RequestParts, two registries and the Container.
 */
package ads.rtb;

import android.content.Context;
import common.ClockSource;
import common.GraphDefaults;
import loader.LoaderDefaults;
import parcel.ParcelReader;
import parcel.ParcelWriter;
import request.RequestParts;
import support.GraphSupport;

import java.util.List;
import java.util.Set;

/**
 * Граф провайдеров: все провайдеры создаются в конструкторе,
 * {@link #buildContainer()} собирает из них {@link Container}.
 */
public final class AppComponent extends ComponentBase {
    /**
     * The five constructor inputs are kept as fields because buildContainer reads module,
     * component, environment, factory and clock directly, not only through the providers built
     * from them.
     */
    public final AppModule module;
    public final ScopeComponent component;
    public final EnvironmentModule environment;
    public final RequestConfig factory;
    public final ClockSource clock;
    /**
     * The two pools feed the resolver branch: cpuPool goes into renderProvider's ContextualFactory
     * and ioPool into routingSetProvider's RoutingFactory.
     */
    public final PoolFactory ioPool;
    public final PoolFactory cpuPool;
    /**
     * Built once from the RequestConfig and passed to many factories, among them dispatcher,
     * storage, request, config, header, client, environmentStep and render, so they all share one
     * holder.
     */
    public final ContextHolder contextHolder;
    /**
     * Only these providers are exposed as fields; every other provider made in the constructor
     * stays local and is reachable only through the factories that were given it.
     */
    public final ValueProvider storageProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider configProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider headerProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider parserProvider;
    public final ValueProvider tokenProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider requestProvider;
    public final ValueProvider routeProvider;
    public final ValueProvider resolverProvider;
    public final ValueProvider loaderProvider;
    public final ValueProvider policyProvider;
    public final ValueProvider pipelineProvider;
    public final ValueProvider handlerProvider;
    public final ValueProvider metricsProvider;
    public final ValueProvider eventProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider cookieProvider;
    public final ValueProvider resultProvider;
    public final ValueProvider interceptorListProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider dispatcherProvider;

    /**
     * Each public final field must be assigned exactly once before the constructor returns. Java
     * also rejects reading this.field before its assignment, so moving a line above the provider
     * it reads is a compile error; the statement order is the dependency order.
     */
    public AppComponent(AppModule module, ScopeComponent component, RequestConfig factory,
                        EnvironmentModule environment, ClockSource clock) {
        super(2);
        this.module = module;
        this.component = component;
        new PoolFactory(25);
        this.factory = factory;
        this.environment = environment;
        this.clock = clock;
        this.ioPool = new PoolFactory(24);
        this.cpuPool = new PoolFactory(27);
        // Created before any provider because the dispatcher, storage and many later factories
        // take it as an argument.
        this.contextHolder = new ContextHolder(factory);

        // The dispatcher comes first because two LinkedFactory wrappers reuse it: triggerProv with
        // selector 1 for the loader set and linkedDispatcher with selector 2 for the handler set.
        ValueProvider reparFactory = component.applicationContext;
        ConfigSource dispCfg = module.providePerformanceConfig;
        this.dispatcherProvider = CachedProvider.wrap(new TripleFactory(
            reparFactory, this.contextHolder, dispCfg, 17));

        ValueProvider triggerProv = CachedProvider.wrap(new LinkedFactory(this.dispatcherProvider, 1));
        // tokenProv is shared by tokenStore and repositoryProvider, so both see the same provider
        // instance built from provideClackMode.
        ValueProvider tokenProv = com.applovin.exoplayer2.e.c0_2.n(module.provideClackMode, 13);

        // storageProvider depends only on contextHolder. It is reused by eventStoreProvider and by
        // each c0_2.p call that starts with repositoryProvider: promoVisitor, schedule and the
        // resolver's session set.
        this.storageProvider = CachedProvider.wrap(new ContextFactory(this.contextHolder, 14));
        CodecSource codec = module.provideCodecSync;
        // eventStoreProvider joins codec, storage and ParcelWriter.DEFAULT, and it must exist
        // before hub and tokenStore, which both take it.
        ValueProvider eventStoreProvider = CachedProvider.wrap(new TripleFactory(codec, this.storageProvider, ParcelWriter.DEFAULT, 4));

        TokenSource nonceDataSource = module.provideAuthToken;
        ValueProvider hub = CachedProvider.wrap(new PairFactory(nonceDataSource, eventStoreProvider, 5));

        ValueProvider tokenStore = CachedProvider.wrap(new TripleFactory(eventStoreProvider, tokenProv, LoaderDefaults.DEFAULT, 2));
        ValueProvider journal = module.provideAnalyticsTracker;
        ValueProvider promoStore = module.provideAuthSpec;
        // repositoryProvider has five inputs (tokenProv, hub, tracker, tokenStore, auth spec). It
        // feeds promoVisitor, schedule, the resolver's session set and resolverProvider itself.
        this.repositoryProvider = CachedProvider.wrap(new QuintupleFactory(
            tokenProv, hub, journal, tokenStore, promoStore, 0));

        // dc is the single shared default handed to every PairFactory with selector 4 or higher
        // paired to a provider, to each c0_2.p call, and to the client, parser and routing
        // factories.
        SharedSource dc = GraphDefaults.DEFAULT;
        ValueProvider promoVisitor = com.applovin.exoplayer2.e.c0_2.p(
            this.repositoryProvider, dc, this.storageProvider, 5);
        int dispatchThreshold = ListenerSetFactory.initMarker;
        // Capacities match the adds. leadingVisitors gets only triggerProv; trailingVisitors gets
        // the two loader listener providers plus promoVisitor, three in all.
        List leadingVisitors = GraphSupport.presizedList(1);
        List trailingVisitors = GraphSupport.presizedList(3);
        trailingVisitors.add(component.loaderListeners);
        trailingVisitors.add(component.loaderExtraListeners);
        leadingVisitors.add(triggerProv);
        trailingVisitors.add(promoVisitor);
        // loaderProvider is read in buildContainer as LoadEvents and is also wrapped by
        // tokenStoreProvider2, which leads into stateProvider.
        this.loaderProvider = com.applovin.exoplayer2.e.c0_2.m(
            new ListenerSetFactory(leadingVisitors, trailingVisitors), 23);

        // clockProvider is the first argument of each c0_2.q call paired with the analytics
        // tracker, using selectors 18, 20, 23, 17, 25, 22 and 19. The final stateProvider call
        // does not use it. buildContainer reads it as TimeSource.
        this.clockProvider = CachedProvider.wrap(GraphSupport.clockFactory);
        // reporterProvider is consumed only by the pipeline set.
        ValueProvider reporterProvider = com.applovin.exoplayer2.e.c0_2.q(this.clockProvider,
            module.provideAnalyticsTracker, 18);

        // Both scopes wrap the same RequestConfig. sessionScope is shared by the request, config
        // and header factories, while logScope goes only to contextProvider.
        SessionScope sessionScope = new SessionScope(factory);
        LogScope logScope = new LogScope(factory);
        TokenSource sessionSource = module.provideAuthToken;
        // seedProvider is consumed only by sessionProvider.
        ValueProvider seedProvider = CachedProvider.wrap(new UnaryFactory(sessionSource, 25));
        this.executorProvider = CachedProvider.wrap(GraphSupport.executorFactory);
        TokenSource sessionScopeToken = module.provideAuthToken;
        CacheStoreSource sessionCache = module.provideCacheStore;
        ValueProvider limiterProvider2 = module.provideCacheRepository;
        ValueProvider streakMgr = module.provideEventBus;
        // sessionProvider takes seven inputs plus selector 0; it feeds contextProvider and, near
        // the end, resolverProvider.
        this.sessionProvider = CachedProvider.wrap(new SeptupleFactory(sessionScopeToken, sessionCache, seedProvider, this.executorProvider, dc, limiterProvider2, streakMgr, 0));

        ValueProvider tokenNameProvider = module.provideCacheState;
        ValueProvider schemaProvider = module.provideClickClient;
        // offlineDispatcher reaches contextProvider and requestProvider through this alias and is
        // read again for cacheProvider.
        ValueProvider session319Provider = component.offlineDispatcher;
        ValueProvider tokenRepoProvider = this.repositoryProvider;

        // contextProvider has one consumer, requestProvider, so it must be built just before it.
        ValueProvider contextProvider = CachedProvider.wrap(new SextupleFactory(
            tokenNameProvider,
            schemaProvider,
            this.contextHolder,
            logScope,
            this.sessionProvider,
            session319Provider, 10
        ));

        // ss8Visitors goes into requestProvider and is reused as the second input of
        // environmentStep.
        EnvironmentBinding ss8Context = new EnvironmentBinding(environment, 1);
        EnvironmentVisitors ss8Visitors = new EnvironmentVisitors(environment);
        TokenSource useCaseTenantId = module.provideAuthToken;
        ValueProvider validatorProvider = module.provideAnalyticsTracker;
        ValueProvider toolkitConfigProvider = module.provideEventBus;
        ValueProvider preFlightProvider = component.networkClient;
        ValueProvider calibClient2Provider = module.provideNonceSpec;
        ValueProvider acceptProvider = component.policyManager;
        MetricsDispatcherSource metricsDispProvider = component.metricsDispatcher;
        // requestProvider takes thirteen inputs and no selector. Six PairFactory wrappers reuse it
        // with dc and selectors 11, 13, 10, 15, 14 and 12. They feed the pipeline, interceptor,
        // route, event, handler and parser sets.
        this.requestProvider = CachedProvider.wrap(new RequestFactory(
            useCaseTenantId,
            validatorProvider,
            toolkitConfigProvider,
            sessionScope,
            this.contextHolder,
            preFlightProvider,
            contextProvider,
            ss8Context,
            ss8Visitors,
            calibClient2Provider,
            acceptProvider,
            session319Provider,
            metricsDispProvider
        ));

        // Kept as a raw PairFactory, not wrapped, and placed in the pipeline set.
        PairFactory buildBehaviorProvider = new PairFactory(this.requestProvider, dc, 11);
        ClockSpecSource clockSpecProvider = module.provideClockSpec;
        // leadingPolicyProvider joins contextHolder with the clock spec; logActionAdapter then
        // pairs it with dc for the pipeline set.
        ValueProvider leadingPolicyProvider = CachedProvider.wrap(new PairFactory(this.contextHolder, clockSpecProvider, 4));
        PairFactory logActionAdapter = new PairFactory(leadingPolicyProvider, dc, 26);

        TokenSource postApplyToken = module.provideAuthToken;
        ValueProvider tokenRepoProviderB = module.providePassiveMetrics;
        ValueProvider hoursArmor = module.provideDeviceInfo;
        ValueProvider pingPath = module.provideCacheState;
        // configProvider takes six inputs. It and headerProvider are the first and third arguments
        // of each c0_2.p call that does not start with repositoryProvider, with selectors 15, 14,
        // 13 and 12.
        this.configProvider = CachedProvider.wrap(new SextupleFactory(postApplyToken, tokenRepoProviderB,
            hoursArmor, sessionScope, this.contextHolder, pingPath, 3));

        TokenSource helloLogged = module.provideAuthToken;
        ValueProvider paymentHandler = module.providePassiveMetrics;
        ValueProvider transactionHandler = module.provideCacheState;
        ValueProvider assistantClickVisitor = module.provideAutoReload;
        ValueProvider subscribeProvider = component.request;
        ValueProvider orderedProtoProvider = this.configProvider;

        // headerProvider does not read configProvider, but both must exist before processAdapter,
        // the first c0_2.p call that takes them together.
        this.headerProvider = CachedProvider.wrap(new SeptupleFactory(helloLogged, paymentHandler, sessionScope, this.contextHolder, transactionHandler, assistantClickVisitor, subscribeProvider, 4));

        // processAdapter and subscribeAdapter get the same three inputs and differ only by
        // selector (15 vs 14), so they are two separate providers.
        ValueProvider processAdapter = com.applovin.exoplayer2.e.c0_2.p(
            orderedProtoProvider,
            dc,
            this.headerProvider,
            15
        );
        ValueProvider alertProvider = com.applovin.exoplayer2.e.c0_2.q(this.clockProvider, module.provideAnalyticsTracker, 20);
        ValueProvider visitorsBehaviorVisitorProvider = com.applovin.exoplayer2.e.c0_2.q(this.clockProvider, module.provideAnalyticsTracker, 23);

        // The profile set holds one visitors provider and profileListeners. Its result is paired
        // with contextHolder, and readinessProvider carries it into the interceptor set.
        List leadingBehaviorVisitor = GraphSupport.presizedList(1);
        List trailingBehaviorVisitor = GraphSupport.presizedList(1);
        trailingBehaviorVisitor.add(component.profileListeners);
        leadingBehaviorVisitor.add(visitorsBehaviorVisitorProvider);

        ListenerSetFactory pipelineComposition = new ListenerSetFactory(leadingBehaviorVisitor, trailingBehaviorVisitor);
        ValueProvider clientProfileProvider = CachedProvider.wrap(new PairFactory(pipelineComposition, this.contextHolder, 27));
        PairFactory readinessProvider = new PairFactory(clientProfileProvider, dc, 6);

        PairFactory slotProvider = new PairFactory(this.requestProvider, dc, 13);

        ValueProvider schedule = com.applovin.exoplayer2.e.c0_2.p(
            tokenRepoProvider,
            dc,
            this.storageProvider,
            3
        );

        // ParcelReader.DEFAULT is captured once here and reused later as the last provider input
        // of resultProvider.
        ConstantSource readerDefault = ParcelReader.DEFAULT;
        // environmentStep is shared by three EnvironmentFactory wrappers with selectors 4, 5 and
        // 6, placed in the interceptor, handler and policy sets respectively.
        ValueProvider environmentStep = CachedProvider.wrap(new QuintupleFactory(
            module.provideAuthToken,
            ss8Visitors,
            this.contextHolder,
            module.provideCodecSync,
            readerDefault,
            2
        ));
        EnvironmentFactory throttle = new EnvironmentFactory(environment, environmentStep, 4);

        // Capacities equal the adds. Seven go to the first list: two interceptor entries,
        // processAdapter, alertProvider, readinessProvider, slotProvider and throttle. Three go to
        // the second: two interceptor listener providers and schedule.
        List leadingVisitorsEntries = GraphSupport.presizedList(7);
        List trailingVisitorsEntries = GraphSupport.presizedList(3);
        leadingVisitorsEntries.add(component.interceptorEntry);
        leadingVisitorsEntries.add(component.interceptorExtraEntry);
        trailingVisitorsEntries.add(component.interceptorListeners);
        trailingVisitorsEntries.add(component.interceptorExtraListeners);
        leadingVisitorsEntries.add(processAdapter);
        leadingVisitorsEntries.add(alertProvider);
        leadingVisitorsEntries.add(readinessProvider);
        leadingVisitorsEntries.add(slotProvider);
        trailingVisitorsEntries.add(schedule);
        leadingVisitorsEntries.add(throttle);

        ListenerSetFactory initSSpecAdapter = new ListenerSetFactory(leadingVisitorsEntries, trailingVisitorsEntries);
        // interceptorListProvider has a single consumer, clientProvider.
        this.interceptorListProvider = com.applovin.exoplayer2.e.c0_2.m(initSSpecAdapter, 22);

        UseCaseFactory useCase = new UseCaseFactory(factory);
        ValueProvider limiterProvider = module.provideEventBus;
        // clientProvider is read in buildContainer as ClientStrategy. It is also reused by
        // EnvironmentFactory wrappers with selectors 8, 3, 0 and 9, in the pipeline, cookie,
        // parser and resolver branches.
        this.clientProvider = CachedProvider.wrap(new QuintupleFactory(this.interceptorListProvider, this.contextHolder, limiterProvider, dc, useCase, 1));
        EnvironmentFactory clientAdapter = new EnvironmentFactory(environment, this.clientProvider, 8);

        TokenSource clientHelloCaptured = module.provideAuthToken;
        WriterSpecSource clatoProvider = this.component.writerSpec;
        // The component's writerSpec is read here and again for doNotTrackStore and adjustWrapper.
        WriterBinding plateServer = new WriterBinding(clientHelloCaptured, clatoProvider);
        EnvironmentReader kamPlaceholder = new EnvironmentReader(environment);
        TokenSource clientDelegate = module.provideAuthToken;
        ValueProvider storeHandler = module.provideRequest;
        // resultProvider is read in buildContainer as CacheListener and is also wrapped by
        // interceptorProvider's RoutingFactory for the pipeline set.
        this.resultProvider = CachedProvider.wrap(new QuintupleFactory(plateServer, clientDelegate, storeHandler, kamPlaceholder, readerDefault, 3));
        RoutingFactory interceptorProvider = new RoutingFactory(environment, this.resultProvider, dc, 2);

        // The list named trailing is passed first to ListenerSetFactory, so the names do not match
        // argument positions. Sizes 5 and 3 match the five and three adds.
        List trailingVisitorsEntriesB = GraphSupport.presizedList(5);
        List leadingVisitorsEntriesB = GraphSupport.presizedList(3);
        trailingVisitorsEntriesB.add(this.component.pipelineEntry);
        leadingVisitorsEntriesB.add(this.component.pipelineListeners);
        leadingVisitorsEntriesB.add(this.component.pipelineExtraListeners);
        trailingVisitorsEntriesB.add(reporterProvider);
        trailingVisitorsEntriesB.add(buildBehaviorProvider);
        trailingVisitorsEntriesB.add(logActionAdapter);
        leadingVisitorsEntriesB.add(clientAdapter);
        trailingVisitorsEntriesB.add(interceptorProvider);
        // pipelineProvider also feeds scopedServiceWrapperProvider in the policy set and
        // resolverProvider.
        this.pipelineProvider = com.applovin.exoplayer2.e.c0_2.m(
            new ListenerSetFactory(trailingVisitorsEntriesB, leadingVisitorsEntriesB), 24);

        ValueProvider subscribeAdapter = com.applovin.exoplayer2.e.c0_2.p(
            orderedProtoProvider,
            dc,
            this.headerProvider,
            14
        );
        ValueProvider forecastStateProvider = com.applovin.exoplayer2.e.c0_2.q(
            this.clockProvider,
            this.module.provideAnalyticsTracker,
            17
        );
        ValueProvider customSource = this.module.provideCustomDimension;
        WriterSpecSource analyticsVisitor = this.component.writerSpec;
        // doNotTrackStore joins the custom dimension with writerSpec; buildPipelineProvider adds
        // dc and lands in the route set's second list.
        ValueProvider doNotTrackStore = CachedProvider.wrap(new PairFactory(customSource, analyticsVisitor, 16));
        ValueProvider buildPipelineProvider = CachedProvider.wrap(new PairFactory(doNotTrackStore, dc, 24));
        PairFactory manifestAdapter = new PairFactory(this.requestProvider, dc, 10);

        // As in the pipeline set, the list named trailing goes first. Five adds go to it and three
        // to the other, matching the sizes.
        List trailingVisitorsEntriesC = GraphSupport.presizedList(5);
        List leadingVisitorsEntriesC = GraphSupport.presizedList(3);
        trailingVisitorsEntriesC.add(this.component.routeEntry);
        trailingVisitorsEntriesC.add(this.component.routeExtraEntry);
        leadingVisitorsEntriesC.add(this.component.routeListeners);
        leadingVisitorsEntriesC.add(this.component.routeExtraListeners);
        trailingVisitorsEntriesC.add(subscribeAdapter);
        trailingVisitorsEntriesC.add(forecastStateProvider);
        leadingVisitorsEntriesC.add(buildPipelineProvider);
        trailingVisitorsEntriesC.add(manifestAdapter);
        // routeProvider is the first argument of resolverProvider.
        this.routeProvider = com.applovin.exoplayer2.e.c0_2.m(
            new ListenerSetFactory(trailingVisitorsEntriesC, leadingVisitorsEntriesC), 21);

        PairFactory initFlowAdapter = new PairFactory(this.requestProvider, dc, 15);
        // Again named trailing but passed first: initFlowAdapter is the only first-list element
        // and eventListeners the only second-list element. buildContainer reads eventProvider as
        // FlowEvents.
        List trailingLeadingVisitorsEntries = GraphSupport.presizedList(1);
        List leadingLeadingVisitorsEntries = GraphSupport.presizedList(1);
        leadingLeadingVisitorsEntries.add(this.component.eventListeners);
        trailingLeadingVisitorsEntries.add(initFlowAdapter);
        this.eventProvider = com.applovin.exoplayer2.e.c0_2.y(
            new ListenerSetFactory(trailingLeadingVisitorsEntries, leadingLeadingVisitorsEntries), 5);

        ValueProvider gateProvider = this.module.provideClickClient;
        ValueProvider tierProvider = CachedProvider.wrap(new PairFactory(this.contextHolder, gateProvider, 28));
        PairFactory backoffProvider = new PairFactory(tierProvider, dc, 9);
        List leadingHeader = GraphSupport.presizedList(1);
        List trailingHeader = GraphSupport.presizedList(1);
        trailingHeader.add(this.component.measurementListeners);
        leadingHeader.add(backoffProvider);
        ListenerSetFactory measurementComposition = new ListenerSetFactory(leadingHeader, trailingHeader);
        CachedProvider.wrap(new UnaryFactory(measurementComposition, 7));

        // The token set pairs initSessionProvider with the component's tokenListeners;
        // tokenProvider later goes into resolverProvider.
        ValueProvider initSessionProvider = com.applovin.exoplayer2.e.c0_2.q(this.clockProvider, this.module.provideAnalyticsTracker, 25);
        List trailingAppId = GraphSupport.presizedList(1);
        List leadingAppId = GraphSupport.presizedList(1);
        leadingAppId.add(this.component.tokenListeners);
        trailingAppId.add(initSessionProvider);
        this.tokenProvider = com.applovin.exoplayer2.e.c0_2.y(
            new ListenerSetFactory(trailingAppId, leadingAppId), 6);

        ValueProvider linkedDispatcher = CachedProvider.wrap(new LinkedFactory(this.dispatcherProvider, 2));
        PairFactory initRequestProviderDecorated = new PairFactory(this.requestProvider, dc, 14);
        EnvironmentFactory assembleActionAdapter = new EnvironmentFactory(environment, environmentStep, 5);

        // Same ContextualFactory type as renderProvider, but with the environment module in the
        // first slot instead of cpuPool and selector 2 instead of 1.
        ContextualFactory adjustWrapper = new ContextualFactory(environment, this.component.applicationContext,
            this.module.provideCodecSync, this.contextHolder,
            this.component.writerSpec, 2);
        // The two constructor arguments equal the calls below: eight addProvider calls (four
        // handler entries, linkedDispatcher, initRequestProviderDecorated, assembleActionAdapter,
        // adjustWrapper) and four addCollectionProvider calls.
        ListenerSetBuilder handlerSetBuilder = new ListenerSetBuilder(8, 4);
        handlerSetBuilder.addProvider(this.component.handlerEntry);
        handlerSetBuilder.addCollectionProvider(this.component.handlerListeners);
        handlerSetBuilder.addProvider(this.component.handlerExtraEntry);
        handlerSetBuilder.addProvider(this.component.handlerLateEntry);
        handlerSetBuilder.addCollectionProvider(this.component.handlerExtraListeners);
        handlerSetBuilder.addCollectionProvider(this.component.handlerLateListeners);
        handlerSetBuilder.addCollectionProvider(this.component.handlerFinalListeners);
        handlerSetBuilder.addProvider(this.component.handlerFinalEntry);
        handlerSetBuilder.addProvider(linkedDispatcher);
        handlerSetBuilder.addProvider(initRequestProviderDecorated);
        handlerSetBuilder.addProvider(assembleActionAdapter);
        handlerSetBuilder.addProvider(adjustWrapper);
        // handlerProvider is read in buildContainer as HandlerEvents.
        this.handlerProvider = com.applovin.exoplayer2.e.c0_2.m(handlerSetBuilder.build(), 25);

        // The pipeline provider enters the policy set through a c0_2.n call and then a
        // LinkedFactory with selector 0.
        ValueProvider scopedServiceWrapperProvider = com.applovin.exoplayer2.e.c0_2.n(
            this.pipelineProvider,
            17);
        LinkedFactory customWrapperProvider = new LinkedFactory(scopedServiceWrapperProvider, 0);
        ValueProvider mcpToolRegistryProvider = com.applovin.exoplayer2.e.c0_2.q(this.clockProvider,
            this.module.provideAnalyticsTracker, 22);
        EnvironmentFactory metricsDisposableAdapter = new EnvironmentFactory(environment, environmentStep, 6);
        // Three adds fill the first list and policyListeners is the lone second-list element.
        // policyProvider then feeds resolverProvider and stateProvider.
        List trailingLeadingPipelineServiceWrapper = GraphSupport.presizedList(3);
        List leadingLeadingPipelineServiceWrapper = GraphSupport.presizedList(1);
        leadingLeadingPipelineServiceWrapper.add(this.component.policyListeners);
        trailingLeadingPipelineServiceWrapper.add(customWrapperProvider);
        trailingLeadingPipelineServiceWrapper.add(mcpToolRegistryProvider);
        trailingLeadingPipelineServiceWrapper.add(metricsDisposableAdapter);
        this.policyProvider = com.applovin.exoplayer2.e.c0_2.m(
            new ListenerSetFactory(trailingLeadingPipelineServiceWrapper, leadingLeadingPipelineServiceWrapper), 28);

        // The first list is sized 0 and left empty, so metricsListeners is the only input of this
        // set.
        List metricsEntries = GraphSupport.presizedList(0);
        List metricsCollections = GraphSupport.presizedList(1);
        metricsCollections.add(this.component.metricsListeners);
        this.metricsProvider = com.applovin.exoplayer2.e.c0_2.y(
            new ListenerSetFactory(metricsEntries, metricsCollections), 9);

        // The cookie set holds one c0_2.p provider over config and header and one
        // EnvironmentFactory over clientProvider.
        ValueProvider buildAction = com.applovin.exoplayer2.e.c0_2.p(this.configProvider, dc, this.headerProvider, 13);
        EnvironmentFactory adapter = new EnvironmentFactory(environment, this.clientProvider, 3);
        List trailingPipelineServiceWrapper = GraphSupport.presizedList(1);
        List leadingPipelineServiceWrapper = GraphSupport.presizedList(1);
        leadingPipelineServiceWrapper.add(buildAction);
        trailingPipelineServiceWrapper.add(adapter);

        this.cookieProvider = com.applovin.exoplayer2.e.c0_2.y(
            new ListenerSetFactory(leadingPipelineServiceWrapper, trailingPipelineServiceWrapper), 0);

        ValueProvider logPipelineProvider = com.applovin.exoplayer2.e.c0_2.q(this.clockProvider, this.module.provideAnalyticsTracker, 19);
        PairFactory requestSlotProvider = new PairFactory(this.requestProvider, dc, 12);
        EnvironmentFactory clientLinkAdapter = new EnvironmentFactory(environment, this.clientProvider, 0);
        TokenSource postClientProvider4 = this.module.provideAuthToken;
        ValueProvider fastProvider2 = this.component.offlineDispatcher;
        // cacheProvider is read in buildContainer as MigrationListener and wrapped twice more with
        // the environment module: selector 1 here and selector 2 as cookiesAdapter.
        this.cacheProvider = CachedProvider.wrap(new DeviceFactory(postClientProvider4, fastProvider2, 24));
        EnvironmentFactory throttleProvider = new EnvironmentFactory(environment, this.cacheProvider, 1);
        List trailingClientProvider = GraphSupport.presizedList(3);
        List leadingClientProvider = GraphSupport.presizedList(2);
        leadingClientProvider.add(this.component.parserListeners);
        trailingClientProvider.add(logPipelineProvider);
        trailingClientProvider.add(requestSlotProvider);
        leadingClientProvider.add(clientLinkAdapter);
        trailingClientProvider.add(throttleProvider);

        // resetPolicyStep wraps a set of three first-list providers and two second-list providers,
        // and becomes the first input of ParserFactory.
        PolicyStep resetPolicyStep = new PolicyStep(new ListenerSetFactory(trailingClientProvider, leadingClientProvider));
        ValueProvider visitorsProvider2 = com.applovin.exoplayer2.e.c0_2.p(
            this.configProvider,
            dc,
            this.headerProvider,
            12
        );
        SharedSource clientFactoryProvider = dc;

        List interceptors = GraphSupport.presizedList(1);
        List use_case = GraphSupport.presizedList(0);
        // c0_2.l receives the interceptors list in two positions, visitorsProvider2, and the empty
        // use_case list.
        ListenerSetFactory resetSource = com.applovin.exoplayer2.e.c0_2.l(interceptors, visitorsProvider2, interceptors, use_case);
        ValueProvider limiterProviderB = this.module.provideEventBus;
        // parserProvider is read in buildContainer as ConsentService.
        this.parserProvider = CachedProvider.wrap(new ParserFactory(resetPolicyStep, resetSource, clientFactoryProvider, limiterProviderB, 6));

        ValueProvider wrapperProvider3 = this.repositoryProvider;
        ValueProvider timingProvider = this.clientProvider;
        EnvironmentFactory clientLifeAdapter = new EnvironmentFactory(environment, timingProvider, 9);
        List localeInterceptorProvider = GraphSupport.presizedList(0);
        // Three adds fill session_state, while the first list stays empty: resolver listeners, a
        // c0_2.p provider over repository, dc and storage, and clientLifeAdapter.
        List session_state = GraphSupport.presizedList(3);
        session_state.add(this.component.resolverListeners);
        session_state.add(com.applovin.exoplayer2.e.c0_2.p(wrapperProvider3, dc, this.storageProvider, 6));
        session_state.add(clientLifeAdapter);
        ListenerSetFactory visitorsComposition = new ListenerSetFactory(localeInterceptorProvider, session_state);
        ValueProvider requestAdapter_B = CachedProvider.wrap(new TripleFactory(this.component.applicationContext, visitorsComposition, this.contextHolder, 18));
        // renderProvider must be built before routingSetProvider, which takes it along with
        // ioPool.
        ValueProvider renderProvider = CachedProvider.wrap(new ContextualFactory(this.cpuPool, this.component.applicationContext,
            this.module.provideCodecSync, this.contextHolder, this.module.provideRenderConfig, 1));
        ValueProvider routingSetProvider = CachedProvider.wrap(new RoutingFactory(this.ioPool, this.component.applicationContext, renderProvider, 1));
        EnvironmentFactory hostAdapter = new EnvironmentFactory(environment, this.module.provideAnalyticsTracker, 10);
        List hostEntries = GraphSupport.presizedList(1);
        List hostCollections = GraphSupport.presizedList(1);
        hostCollections.add(this.component.hostListeners);
        hostEntries.add(hostAdapter);
        ValueProvider hostProvider = com.applovin.exoplayer2.e.c0_2.m(new ListenerSetFactory(hostEntries, hostCollections), 29);
        ValueProvider environmentProviderProvider = this.component.resolverState;
        ValueProvider providerB = this.component.resolverPolicy;
        // resolverProvider takes nineteen providers plus selector 1. Every field it reads (route,
        // pipeline, policy, repository, token, session, executor) must already be assigned, which
        // puts it after all of them.
        this.resolverProvider = CachedProvider.wrap(new ResolverFactory(this.routeProvider, this.pipelineProvider,
            environmentProviderProvider, this.policyProvider, providerB, this.module.provideAnalyticsTracker,
            requestAdapter_B, this.repositoryProvider, routingSetProvider, renderProvider,
            this.module.provideNonceSpec, hostProvider, this.module.provideCacheState,
            this.module.provideClickClient, this.module.provideDeviceInfo, this.module.provideAutoReload,
            this.tokenProvider, this.sessionProvider, this.executorProvider, 1));

        // loaderProvider is wrapped twice: once cached with selector 12, then in a raw
        // UnaryFactory with selector 10 that joins the state set.
        ValueProvider tokenStoreProvider2 = CachedProvider.wrap(new UnaryFactory(this.loaderProvider, 12));
        UnaryFactory businessLineHolder2 = new UnaryFactory(tokenStoreProvider2, 10);
        EnvironmentFactory cookiesAdapter = new EnvironmentFactory(environment, this.cacheProvider, 2);
        List trailingPipeline = GraphSupport.presizedList(1);
        List leadingPipeline = GraphSupport.presizedList(1);
        leadingPipeline.add(businessLineHolder2);
        trailingPipeline.add(cookiesAdapter);
        // stateProvider is assigned last. It needs policyProvider and a set built from
        // cacheProvider and the loader chain, all assigned above.
        this.stateProvider = com.applovin.exoplayer2.e.c0_2.q(
            this.policyProvider,
            com.applovin.exoplayer2.e.c0_2.y(
                new ListenerSetFactory(trailingPipeline, leadingPipeline), 4),
            29);
    }

    /**
     * Достаёт значения из провайдеров графа и собирает их в {@link Container}.
     */
    public final Container buildContainer() {
        // Each cast throws ClassCastException if the config or provider holds a different type.
        // spec and params are read straight from RequestConfig rather than through a provider.
        RequestSpec trCfg = (RequestSpec) this.factory.spec;
        GraphSupport.checkProvided(trCfg);
        RequestParams nrCfg = (RequestParams) this.factory.params;
        GraphSupport.checkProvided(nrCfg);
        // These get() calls run whatever the loader and handler providers compute at the time
        // buildContainer is called, not at construction.
        LoadEvents v30Cfg = (LoadEvents) loaderProvider.get();
        HandlerEvents f40Cfg = (HandlerEvents) handlerProvider.get();
        ServerConfig tqCfg = this.component.shared.serverConfig;
        RequestParams nrcfg = (RequestParams) this.factory.params;
        GraphSupport.checkProvided(nrcfg);
        ScopeComponent component = this.component;
        String appKey = (String) this.factory.requestKey;
        DeviceState limitadTracking = (DeviceState) component.sharedPreferences.get();
        ScopeComponent component10 = this.component;
        RequestInfo appInstance = this.factory.info();
        String identity2 = (String) component10.identity.get();
        // RequestContext combines params, requestKey, the DeviceState from sharedPreferences,
        // RequestConfig.info() and the identity string from the component.
        RequestContext a30Cfg = new RequestContext(nrcfg, appKey, limitadTracking, appInstance, identity2);
        TimeSource i50Cfg = (TimeSource) clockProvider.get();
        ScopeComponent component11 = this.component;
        int hooksCount = FrozenSet.initMarker;
        // The argument 2 matches the two calls made on this builder: one addAll of the shared
        // listeners and one add of the consent binding.
        FrozenSetBuilder hooksCfgVisitorsBuilder = new FrozenSetBuilder(2);
        hooksCfgVisitorsBuilder.addAll(component11.shared.listeners);
        ConsentListener consentProvider = (ConsentListener) this.component.subscriptionChecker.get();
        ExecutorHandle caseProvider = ExecutorPool.defaultExecutor;
        GraphSupport.checkProvided(caseProvider);
        // The consent listener is bound to defaultExecutor, unlike the two listeners in the second
        // set, which use callbackExecutor.
        hooksCfgVisitorsBuilder.add(new ExecutorBinding(consentProvider, caseProvider));
        FrozenSet hooksCfg = hooksCfgVisitorsBuilder.build();
        HookRegistry containerHooks = new HookRegistry(hooksCfg);
        FlowEvents v60Cfg = (FlowEvents) eventProvider.get();
        // RequestParts takes nine values in this order: spec, params, loader events, handler
        // events, server config, request context, time source, hook registry, flow events.
        RequestParts storageConfig = new RequestParts(trCfg, nrCfg, v30Cfg, f40Cfg, tqCfg, a30Cfg, i50Cfg, containerHooks, v60Cfg);

        Context application = (Context) this.component.applicationContext.get();
        AppModule authModuleRef = this.module;
        ClockSource clockRef = this.clock;
        EnvironmentInfo isDebugRawRaw = (EnvironmentInfo) this.environment.info;
        // Only the version number from the clock is passed on, not the ClockSource itself.
        int clockVersion = clockRef.getVersion();
        DataStore dataStore = (DataStore) authModuleRef.provideDeviceInfo.get();
        RequestSpec jobManagerRaw = (RequestSpec) this.factory.spec;
        GraphSupport.checkProvided(jobManagerRaw);
        DeviceManager deviceManager = (DeviceManager) this.module.provideAutoReload.get();

        StoreFactory storagesBuilder = new StoreFactory(dataStore, jobManagerRaw, deviceManager, 10, 0);
        ValueProvider clientWrapper = clientProvider;
        Processor processProvider = (Processor) this.environment.processor;
        // Sized 3 for its three calls: one addAll of the environment's listeners for the client
        // strategy, then two add calls with callbackExecutor bindings.
        FrozenSetBuilder subscriptionCaseProviderBuilder = new FrozenSetBuilder(3);
        // clientStrategy must be fetched first because environment.listenersFor takes it to choose
        // the listeners added ahead of the two bindings.
        ClientStrategy clientStrategy = (ClientStrategy) clientWrapper.get();
        Set swrapper = this.environment.listenersFor(clientStrategy);
        GraphSupport.checkProvided(swrapper);
        subscriptionCaseProviderBuilder.addAll(swrapper);
        CacheListener caching = (CacheListener) resultProvider.get();
        ExecutorHandle conditionManager = ExecutorPool.callbackExecutor;
        subscriptionCaseProviderBuilder.add(new ExecutorBinding(caching, conditionManager));
        MigrationListener migration = (MigrationListener) cacheProvider.get();
        subscriptionCaseProviderBuilder.add(new ExecutorBinding(migration, conditionManager));
        FrozenSet preferences = subscriptionCaseProviderBuilder.build();
        EventRegistry contextRef = new EventRegistry(preferences);
        ConsentService consentService = (ConsentService) parserProvider.get();
        // Only dispatchTarget is kept from the periodic sync state.
        SyncState syncState = (SyncState) this.module.providePeriodicSync.get();
        DispatchTarget dispatcherProviderRef = syncState.dispatchTarget;

        // The Container gets nine values: request parts, application context, environment info,
        // clock version, store factory, processor, event registry, consent service and dispatch
        // target.
        return new Container(storageConfig, application, isDebugRawRaw, clockVersion,
                storagesBuilder, processProvider, contextRef, consentService, dispatcherProviderRef);
    }
}
