/*
 * Builds the object graph for one view and then produces a ViewRoot from it. The constructor
 * creates every provider and factory from the module, the app component and the view's data and
 * state modules. Many bindings take earlier bindings as inputs, so each one must already exist
 * before a later factory receives it. buildRoot and buildOptions run later and read instances from
 * those providers, and buildRoot calls buildOptions to get its listener set. Several stacks
 * (interceptors, requests, responses, chain, headers, store, pipeline, cookies, modules) are each
 * built as a SetProvider over two lists: one of per-view bindings and one of the app component's
 * shared sets.
 */
package ads.rtb;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ViewComponent extends ComponentBase {
    public final AppComponent appComponent;
    public final ViewDataModule viewData;
    public final ViewStateModule viewState;
    public final ModuleComponent module;

    // Caches / components
    public final InstanceProvider contextProvider;
    public final InstanceProvider loggerProvider;
    public final InstanceProvider chainProvider;
    public final InstanceProvider interceptors;
    public final InstanceProvider executorProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider retryProvider;
    public final InstanceProvider dispatcherProvider;
    public final InstanceProvider headerProvider;
    public final InstanceProvider cookieProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider errorHandlers;
    public final InstanceProvider requestInterceptors;
    public final InstanceProvider responseInterceptors;
    public final InstanceProvider callbackProvider;
    /**
     * Starts with no delegate. Near the end of the constructor graphFactory receives this holder,
     * and only after that does setDelegate give it a PentaFactory built from graphFactory. This
     * lets the two bindings refer to each other.
     */
    public final DelegatingProvider lazyHolder;
    public final InstanceProvider pipelineProvider;
    public final InstanceProvider rootProvider;

    // Factories
    public final IndexedModule fieldCacheD;
    public final IndexedModule fieldCacheN;
    /**
     * Shared by most bindings below, so it is created before the first provider that needs it.
     */
    public final ViewFactory viewFactory;
    public final CacheFactory cacheFactory;
    public final ResourceFactory resourceFactory;
    public final PresenterFactory presenterFactory;
    public final ListenerFactory listenerFactory;
    public final InstanceProvider presenterProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider managerProvider;
    public final InstanceProvider serviceProvider;
    public final InstanceProvider viewProvider;
    public final InstanceProvider tokenProvider;

    // Wires every binding of this view's object graph.
    public ViewComponent(ModuleComponent module, AppComponent appComponent, ViewDataModule viewData, ViewStateModule viewState) {
        super(2);
        this.module = module;
        this.appComponent = appComponent;
        new IndexedModule(25);
        // Used only by lazyRef, which pairs it with the presenter binding and becomes the second
        // entry in the interceptor stack's first list.
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(0);

        this.viewState = viewState;
        this.viewData = viewData;

        this.fieldCacheD = new IndexedModule(24);
        this.fieldCacheN = new IndexedModule(27);
        this.viewFactory = new ViewFactory(viewData);

        // contextProvider2 and loggerProvider are both built from this binding with UnaryFactory,
        // using trailing integers 1 and 2. They are two separate factory objects over the same
        // source.
        this.contextProvider = ScopedProviders.cached(new TriFactory(
            appComponent.applicationContext,
            this.viewFactory,
            module.mainScheduler,
            17));

        InstanceProvider contextProvider2 = ScopedProviders.cached(new UnaryFactory(this.contextProvider, 1));

        // Feeds only session2 and presenterProvider. It is distinct from the loggerProvider field,
        // which is built from contextProvider.
        InstanceProvider loggerProviderTmp = com.applovin.exoplayer2.e.c0_2.n(module.loggerBinding, 13);

        // Later reused by presenterViewBinding, presenterViewProvider and cookieSwitch, each of
        // which pairs it with presenterProvider.
        this.viewProvider = ScopedProviders.cached(new MonoFactory(this.viewFactory, 14));

        StaticBinding key3 = config.ConfigKeys.SESSION_KEY;
        // contextSession and session2 both take session1 as an input, so session1 has to be built
        // before either of them.
        InstanceProvider session1 = ScopedProviders.cached(new TriFactory(module.environment, this.viewProvider, key3, 4));

        InstanceProvider contextSession = ScopedProviders.cached(new BiFactory(module.contextBinding, session1, 5));

        KeyBinding key4 = logging.LoggingKeys.LOGGER_KEY;
        InstanceProvider session2 = ScopedProviders.cached(new TriFactory(session1, loggerProviderTmp, key4, 2));

        // Needs loggerProviderTmp, contextSession and session2 first. Its output is reused by
        // three presenter/view pairings and is passed to RootFactory.
        this.presenterProvider = ScopedProviders.cached(new PentaFactory(
            loggerProviderTmp,
            contextSession,
            module.backgroundExecutor,
            session2,
            module.jobBinding,
            0));

        // A single key shared by every BiFactory and pairing call below that takes a key, so all
        // of them receive the same key object.
        KeyBinding key1 = binding.Bindings.DEFAULT_KEY;

        InstanceProvider presenterViewBinding = com.applovin.exoplayer2.e.c0_2.p(
            this.presenterProvider,
            key1,
            this.viewProvider,
            5);

        // Passed to presenterBinding, sessionProvider, tokenProvider and graphFactory, so it must
        // exist before any of them is built.
        this.presenterFactory = new PresenterFactory(viewState);

        PresenterBinding presenterBinding = new PresenterBinding(this.presenterFactory);

        LinkedFactory lazyRef = new LinkedFactory(
            listenerSetFactory,
            presenterBinding,
            3);

        int setCapacity = SetProvider.DEFAULT_CAPACITY;
        // Each list is presized to the number of entries it receives here: two per-view bindings
        // and three entries in the second list. The order of the add calls sets the order within
        // each list.
        List interceptorsPair = util.Checks.presizedList(2);
        List interceptorsPesistent = util.Checks.presizedList(3);

        interceptorsPesistent.add(appComponent.interceptorSet);
        interceptorsPesistent.add(appComponent.extraInterceptorSet);
        interceptorsPair.add(contextProvider2);
        interceptorsPesistent.add(presenterViewBinding);
        interceptorsPair.add(lazyRef);

        // buildRoot reads this as an InterceptorChain, and ConfigurationFactory receives it as
        // well.
        this.interceptors = com.applovin.exoplayer2.e.c0_2.m(new SetProvider(interceptorsPair, interceptorsPesistent), 23);

        // buildRoot reads this as a TaskSource. Throughout the constructor it is also paired with
        // module.backgroundExecutor in the q calls, using trailing integers 17 through 25.
        this.executorProvider = ScopedProviders.cached(util.Checks.EXECUTOR_FACTORY);

        InstanceProvider pipelineExec = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, module.backgroundExecutor, 18);

        this.cacheFactory = new CacheFactory(viewData);
        this.resourceFactory = new ResourceFactory(viewData);

        InstanceProvider contextFactory = ScopedProviders.cached(new SingleFactory(module.contextBinding, 25));

        this.managerProvider = ScopedProviders.cached(util.Checks.MANAGER_FACTORY);

        // Built from seven inputs, so contextFactory and managerProvider must be created first.
        // RootFactory receives both serviceProvider and managerProvider.
        this.serviceProvider = ScopedProviders.cached(new HeptaFactory(
            module.contextBinding,
            module.optionsBinding,
            contextFactory,
            this.managerProvider,
            key1,
            module.policyBinding,
            module.flagsBinding,
            0));

        // Consumed only by sessionProvider.
        InstanceProvider handlersProvider = ScopedProviders.cached(new HexaFactory(
            module.clientBinding,
            module.dataBinding,
            this.viewFactory,
            this.resourceFactory,
            this.serviceProvider,
            appComponent.handlerBinding,
            10));

        this.listenerFactory = new ListenerFactory(viewState);

        // Its thirteen inputs include cacheFactory, handlersProvider, listenerFactory and
        // presenterFactory, so all of them are built before it. Six BiFactory wrappers pair it
        // with key1, using trailing integers 10 through 15. They go into the request, response,
        // chain, clock, pipeline and listener sets, and buildOptions reads it as a
        // SessionListener.
        this.sessionProvider = ScopedProviders.cached(new SessionFactory(
            module.contextBinding,
            module.backgroundExecutor,
            module.flagsBinding,
            this.cacheFactory,
            this.viewFactory,
            appComponent.sessionOptions,
            handlersProvider,
            this.listenerFactory,
            this.presenterFactory,
            module.analyticsBinding,
            appComponent.sessionPolicy,
            appComponent.handlerBinding,
            appComponent.configBinding));

        BiFactory sessionInterceptor = new BiFactory(this.sessionProvider, key1, 11);

        InstanceProvider moduleResFactory = ScopedProviders.cached(new BiFactory(this.viewFactory, module.storeBinding, 4));

        BiFactory storeInterceptor = new BiFactory(moduleResFactory, key1, 26);

        // The request stack's first list holds four per-view entries: the app's request
        // interceptor, pipelineExec, sessionInterceptor and storeInterceptor. The second list
        // holds the app's two request sets.
        List interceptorsPair2 = util.Checks.presizedList(4);
        List interceptorsPesistent2 = util.Checks.presizedList(2);

        interceptorsPair2.add(appComponent.requestInterceptor);
        interceptorsPesistent2.add(appComponent.requestInterceptorSet);
        interceptorsPesistent2.add(appComponent.extraRequestInterceptorSet);
        interceptorsPair2.add(pipelineExec);
        interceptorsPair2.add(sessionInterceptor);
        interceptorsPair2.add(storeInterceptor);

        // Besides going to RootFactory, this also feeds requestSet and requestHeader, which become
        // the first entry of the header stack.
        this.requestInterceptors = com.applovin.exoplayer2.e.c0_2.m(
            new SetProvider(interceptorsPair2, interceptorsPesistent2), 24);

        // errorHandler1 and errorHandler2 are combined with key1 four times, with trailing
        // integers 14, 15, 13 and 12. These give the response, chain, error and pipeline stacks
        // each their own pairing.
        InstanceProvider errorHandler1 = ScopedProviders.cached(new HexaFactory(
            module.contextBinding,
            module.windowBinding,
            module.eventBinding,
            this.cacheFactory,
            this.viewFactory,
            module.clientBinding,
            3));

        InstanceProvider errorHandler2 = ScopedProviders.cached(new HeptaFactory(
            module.contextBinding,
            module.windowBinding,
            this.cacheFactory,
            this.viewFactory,
            module.clientBinding,
            module.gateBinding,
            appComponent.interactionBinding,
            4));

        InstanceProvider errorHandlerManager = com.applovin.exoplayer2.e.c0_2.p(errorHandler1, key1, errorHandler2, 14);

        InstanceProvider errorHandlerWrapper = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, module.backgroundExecutor, 17);

        InstanceProvider errorHandlerProvider = ScopedProviders.cached(new BiFactory(module.queueBinding, appComponent.settings, 16));

        // Goes into the response stack's second list, next to the app's two response sets.
        InstanceProvider errorHandlerDispatcher = ScopedProviders.cached(new BiFactory(errorHandlerProvider, key1, 24));

        BiFactory hs7 = new BiFactory(this.sessionProvider, key1, 10);

        List interceptors9 = util.Checks.presizedList(5);
        List interceptorsPesistent3 = util.Checks.presizedList(3);

        // Five per-view response entries go into the first list: two from the app component, then
        // errorHandlerManager, errorHandlerWrapper and hs7.
        interceptors9.add(appComponent.responseInterceptor);
        interceptors9.add(appComponent.extraResponseInterceptor);
        interceptorsPesistent3.add(appComponent.responseInterceptorSet);
        interceptorsPesistent3.add(appComponent.extraResponseInterceptorSet);
        interceptors9.add(errorHandlerManager);
        interceptors9.add(errorHandlerWrapper);
        interceptorsPesistent3.add(errorHandlerDispatcher);
        interceptors9.add(hs7);

        this.responseInterceptors = com.applovin.exoplayer2.e.c0_2.m(
            new SetProvider(interceptors9, interceptorsPesistent3), 21);

        // key8, tokenBinding and buildOptions all consume this, each through a different wrapper
        // or cast.
        this.tokenProvider = ScopedProviders.cached(new QuadFactory(
            module.contextBinding,
            this.presenterFactory,
            this.viewFactory,
            module.environment,
            4));

        // Wraps tokenProvider together with viewState, using trailing integer 2. It becomes the
        // third entry of the chain stack's first list.
        ModuleBindingFactory key8 = new ModuleBindingFactory(viewState, this.tokenProvider, 2);

        InstanceProvider baseSwitch2 = com.applovin.exoplayer2.e.c0_2.p(errorHandler1, key1, errorHandler2, 15);

        InstanceProvider extraErrorHandler = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, module.backgroundExecutor, 20);

        InstanceProvider extraErrorHandler2 = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, module.backgroundExecutor, 23);

        List lDisp = util.Checks.presizedList(1);
        List rDisp = util.Checks.presizedList(1);

        // The app's session lookups and extraErrorHandler2 each form a one-entry list.
        // lookupSession3 is built from them and then reused by lookupSession (trailing integer 6)
        // for the chain stack and by storeLookup (trailing integer 7) for the store stack.
        rDisp.add(this.appComponent.sessionLookups);
        lDisp.add(extraErrorHandler2);

        SetProvider disp5 = new SetProvider(lDisp, rDisp);
        InstanceProvider lookupSession3 = ScopedProviders.cached(new BiFactory(disp5, this.viewFactory, 27));

        BiFactory lookupSession = new BiFactory(lookupSession3, key1, 6);

        BiFactory hs10 = new BiFactory(this.sessionProvider, key1, 13);

        InstanceProvider presenterViewProvider = com.applovin.exoplayer2.e.c0_2.p(this.presenterProvider, key1, this.viewProvider, 3);

        List listPair = util.Checks.presizedList(7);
        List rightList = util.Checks.presizedList(3);

        // The chain stack's first list gets seven entries: the app's two chain handlers, key8,
        // baseSwitch2, extraErrorHandler, lookupSession and hs10. The second list gets the app's
        // two chain handler sets.
        listPair.add(this.appComponent.chainHandler);
        listPair.add(this.appComponent.extraChainHandler);
        rightList.add(this.appComponent.chainHandlerSet);
        rightList.add(this.appComponent.extraChainHandlerSet);
        listPair.add(key8);
        listPair.add(baseSwitch2);
        listPair.add(extraErrorHandler);
        listPair.add(lookupSession);
        listPair.add(hs10);

        // rightList is passed as both the first and the last argument, with presenterViewProvider
        // and listPair between them. storeProvider reads the result.
        this.chainProvider = com.applovin.exoplayer2.e.c0_2.m(
            com.applovin.exoplayer2.e.c0_2.l(rightList, presenterViewProvider, listPair, rightList), 22);

        BiFactory clockSession = new BiFactory(this.sessionProvider, key1, 15);

        List lDisp2 = util.Checks.presizedList(1);
        List rDisp2 = util.Checks.presizedList(1);

        rDisp2.add(this.appComponent.clockHandlers);
        lDisp2.add(clockSession);

        // buildRoot reads this as a ClockConfig, and ConfigurationFactory receives it.
        this.clockProvider = com.applovin.exoplayer2.e.c0_2.y(new SetProvider(lDisp2, rDisp2), 5);

        InstanceProvider baseInner = ScopedProviders.cached(new BiFactory(this.viewFactory, this.module.dataBinding, 28));
        BiFactory lookupSession2 = new BiFactory(baseInner, key1, 9);

        List lDisp3 = util.Checks.presizedList(1);
        List rDisp3 = util.Checks.presizedList(1);

        rDisp3.add(this.appComponent.dispatcherHandlers);
        lDisp3.add(lookupSession2);

        // buildRoot reads this as an EventDispatcher, and graphFactory receives it.
        this.dispatcherProvider = com.applovin.exoplayer2.e.c0_2.y(new SetProvider(lDisp3, rDisp3), 7);

        InstanceProvider persistent41 = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, this.module.backgroundExecutor, 25);

        List disp9 = util.Checks.presizedList(1);
        List leftList6 = util.Checks.presizedList(1);

        leftList6.add(this.appComponent.retryHandlers);
        disp9.add(persistent41);

        // As in the other stacks, the per-view list is the first argument and the app's handler
        // list is the second.
        this.retryProvider = com.applovin.exoplayer2.e.c0_2.y(new SetProvider(disp9, leftList6), 6);

        InstanceProvider storeExec = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, this.module.backgroundExecutor, 21);
        BiFactory storeLookup = new BiFactory(lookupSession3, key1, 7);

        List pse6 = util.Checks.presizedList(2);
        List rse6 = util.Checks.presizedList(1);

        rse6.add(this.appComponent.storeHandlers);
        pse6.add(storeExec);
        pse6.add(storeLookup);

        InstanceProvider storeHandlers = com.applovin.exoplayer2.e.c0_2.m(new SetProvider(pse6, rse6), 27);

        // Must come after chainProvider and storeHandlers, its two non-view inputs. buildOptions
        // reads it as a StoreListener, and storeBinding (trailing integer 1) and storeBinding2
        // (trailing integer 4) wrap it for the listener and cookie sets.
        this.storeProvider = ScopedProviders.cached(new TriFactory(this.viewFactory, this.chainProvider, storeHandlers, 10));

        // buildOptions reads this directly as a ListenerEntry, so the ListenerEntry comes from
        // this binding and buildOptions does not construct it.
        this.loggerProvider = ScopedProviders.cached(new UnaryFactory(this.contextProvider, 2));

        InstanceProvider requestSet = com.applovin.exoplayer2.e.c0_2.n(this.requestInterceptors, 17);
        UnaryFactory requestHeader = new UnaryFactory(requestSet, 0);
        InstanceProvider headerExec = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, this.module.backgroundExecutor, 22);

        List headerList = util.Checks.presizedList(2);
        List headerSetList = util.Checks.presizedList(1);

        headerSetList.add(this.appComponent.headerHandlers);
        headerList.add(requestHeader);
        headerList.add(headerExec);

        this.headerProvider = com.applovin.exoplayer2.e.c0_2.m(new SetProvider(headerList, headerSetList), 28);

        // The per-view list is presized to zero and gets nothing, so the callback set is built
        // only from the app's callbackHandlers.
        List callbackList = util.Checks.presizedList(0);
        List callbackSetList = util.Checks.presizedList(1);

        callbackSetList.add(this.appComponent.callbackHandlers);

        this.callbackProvider = com.applovin.exoplayer2.e.c0_2.y(new SetProvider(callbackList, callbackSetList), 9);

        InstanceProvider errorSwitch = com.applovin.exoplayer2.e.c0_2.p(errorHandler1, key1, errorHandler2, 13);
        List errorList = util.Checks.presizedList(1);

        // The same one-element-capacity errorList is passed in two argument positions, and a new
        // zero-capacity list is passed as the last argument.
        this.errorHandlers = com.applovin.exoplayer2.e.c0_2.y(
            com.applovin.exoplayer2.e.c0_2.l(errorList, errorSwitch, errorList, util.Checks.presizedList(0)), 0);

        InstanceProvider pipelineExec2 = com.applovin.exoplayer2.e.c0_2.q(this.executorProvider, this.module.backgroundExecutor, 19);
        BiFactory pipelineSession = new BiFactory(this.sessionProvider, key1, 12);

        List pipelineList = util.Checks.presizedList(2);
        List pipelineSetList = util.Checks.presizedList(1);

        pipelineSetList.add(this.appComponent.pipelineHandlers);
        pipelineList.add(pipelineExec2);
        pipelineList.add(pipelineSession);

        SetWrapperFactory pipelineSets = new SetWrapperFactory(new SetProvider(pipelineList, pipelineSetList));

        InstanceProvider pipelineSwitch = com.applovin.exoplayer2.e.c0_2.p(errorHandler1, key1, errorHandler2, 12);
        List pipelineSwitchList = util.Checks.presizedList(1);
        SetProvider pipelineSwitches = com.applovin.exoplayer2.e.c0_2.l(
            pipelineSwitchList, pipelineSwitch, pipelineSwitchList, util.Checks.presizedList(0));

        // Combines the pipeline sets and the pipeline switch set with key1 and
        // module.flagsBinding. Only the constructor creates it.
        this.pipelineProvider = ScopedProviders.cached(new QuadFactory(
            pipelineSets,
            pipelineSwitches,
            key1,
            this.module.flagsBinding,
            6));

        ModuleBindingFactory storeBinding = new ModuleBindingFactory(viewState, this.storeProvider, 1);
        ModuleBindingFactory tokenBinding = new ModuleBindingFactory(viewState, this.tokenProvider, 3);
        // Joins viewState with the app context, environment, viewFactory and settings. It is one
        // of the listener set's single providers.
        ModuleQuadFactory contextBindings = new ModuleQuadFactory(
            viewState,
            this.appComponent.applicationContext,
            this.module.environment,
            this.viewFactory,
            this.appComponent.settings,
            0);

        BiFactory listenerSession = new BiFactory(this.sessionProvider, key1, 14);

        // The arguments match the calls below: eight addProvider calls (the context, event, status
        // and lifecycle listeners, tokenBinding, contextBindings, loggerProvider and
        // listenerSession) and five addCollectionProvider calls (four app entry collections plus
        // storeBinding).
        SetProviderBuilder listenerSetBuilder = new SetProviderBuilder(8, 5);
        listenerSetBuilder.addProvider(this.appComponent.contextListener);
        listenerSetBuilder.addCollectionProvider(this.appComponent.listenerEntries);
        listenerSetBuilder.addProvider(this.appComponent.eventListener);
        listenerSetBuilder.addProvider(this.appComponent.statusListener);
        listenerSetBuilder.addCollectionProvider(this.appComponent.viewListenerEntries);
        listenerSetBuilder.addCollectionProvider(this.appComponent.sessionListenerEntries);
        listenerSetBuilder.addCollectionProvider(this.appComponent.appListenerEntries);
        listenerSetBuilder.addProvider(this.appComponent.lifecycleListener);
        listenerSetBuilder.addCollectionProvider(storeBinding);
        listenerSetBuilder.addProvider(tokenBinding);
        listenerSetBuilder.addProvider(contextBindings);
        listenerSetBuilder.addProvider(this.loggerProvider);
        listenerSetBuilder.addProvider(listenerSession);
        SetProvider listenerSet = listenerSetBuilder.build();

        // Wraps the built listener set with viewState, using trailing integer 0, so
        // ConfigurationFactory receives it as one binding.
        ModuleBindingFactory listenerSetBinding = new ModuleBindingFactory(viewState, listenerSet, 0);

        ViewDataFactory viewDataFactory = new ViewDataFactory(viewData);
        SpecFactory specFactory = new SpecFactory(
            this.viewFactory,
            viewDataFactory,
            this.appComponent.requestSettings,
            this.resourceFactory,
            this.appComponent.appIdentifier);

        List configList = util.Checks.presizedList(1);
        List configSetList = util.Checks.presizedList(1);

        configSetList.add(this.appComponent.configSets);
        configList.add(this.appComponent.configEntry);

        SetHolderFactory configHolder = new SetHolderFactory(new SetProvider(configList, configSetList));

        // Needs the interceptor, executor and clock providers plus the listener, spec and config
        // bindings, so it is built after all of them.
        ConfigurationFactory configurationFactory = new ConfigurationFactory(
            this.cacheFactory,
            this.viewFactory,
            this.interceptors,
            listenerSetBinding,
            this.appComponent.extrasBinding,
            specFactory,
            this.executorProvider,
            configHolder,
            this.clockProvider);

        ViewStateFactory viewStateFactory = new ViewStateFactory(viewState);
        ViewOptionsFactory viewOptionsFactory = new ViewOptionsFactory(viewState);

        this.lazyHolder = new DelegatingProvider();

        // Receives lazyHolder while the holder is still empty. This is why the holder gets its
        // delegate only on the next steps.
        GraphFactory graphFactory = new GraphFactory(
            configurationFactory,
            this.appComponent.applicationContext,
            viewStateFactory,
            this.listenerFactory,
            this.presenterFactory,
            viewOptionsFactory,
            this.appComponent.metricsBinding,
            this.dispatcherProvider,
            this.lazyHolder,
            this.module.backgroundExecutor);

        GraphWrapperFactory graphWrapper = new GraphWrapperFactory(graphFactory);

        // Completes the cycle. From this point lazyHolder resolves through graphWrapper, which
        // wraps graphFactory, which in turn holds lazyHolder.
        DelegatingProvider.setDelegate(this.lazyHolder, new PentaFactory(
            this.appComponent.applicationContext,
            this.appComponent.reporterBinding,
            this.appComponent.settings,
            graphWrapper,
            this.module.eventBinding,
            13));

        ModuleBindingFactory storeBinding2 = new ModuleBindingFactory(viewState, this.storeProvider, 4);

        ContextConfigFactory contextConfig = new ContextConfigFactory(this.module.contextBinding, this.appComponent.settings);
        InstanceProvider contextConfigProvider = ScopedProviders.cached(new MonoFactory(contextConfig, 15));
        // This is the only entry in the cookie stack's first list, and it joins viewState, the
        // cached context config and key1.
        ModulePairFactory contextPair = new ModulePairFactory(viewState, contextConfigProvider, key1, 0);

        InstanceProvider cookieSwitch = com.applovin.exoplayer2.e.c0_2.p(this.presenterProvider, key1, this.viewProvider, 6);

        List cookieList = util.Checks.presizedList(1);
        List cookieSetList = util.Checks.presizedList(3);

        cookieSetList.add(this.appComponent.adapterHandlers);
        cookieSetList.add(storeBinding2);
        cookieList.add(contextPair);

        // cookieSetList holds the app's adapter handlers and storeBinding2. Like rightList in the
        // chain stack, it is passed in both the first and the last argument position.
        SetProvider cookieSet = com.applovin.exoplayer2.e.c0_2.l(cookieSetList, cookieSwitch, cookieList, cookieSetList);

        this.cookieProvider = ScopedProviders.cached(new TriFactory(
            this.appComponent.applicationContext,
            cookieSet,
            this.viewFactory,
            18));

        // Built from fieldCacheN and module.workerScheduler. modulePair takes it as an input, so
        // it has to come first.
        InstanceProvider moduleQuad = ScopedProviders.cached(new ModuleQuadFactory(
            this.fieldCacheN,
            this.appComponent.applicationContext,
            this.module.environment,
            this.viewFactory,
            this.module.workerScheduler,
            1));

        InstanceProvider modulePair = ScopedProviders.cached(new ModulePairFactory(
            this.fieldCacheD,
            this.appComponent.applicationContext,
            moduleQuad,
            1));

        ModuleBindingFactory moduleListenerBinding = new ModuleBindingFactory(viewState, this.appComponent.moduleListener, 5);

        List moduleList = util.Checks.presizedList(1);
        List moduleSetList = util.Checks.presizedList(1);

        moduleSetList.add(this.appComponent.moduleHandlers);
        moduleList.add(moduleListenerBinding);

        // This is the last stack before the root. It holds the app's module handlers and a
        // moduleListener binding wrapped with viewState.
        InstanceProvider moduleHandlers = com.applovin.exoplayer2.e.c0_2.m(new SetProvider(moduleList, moduleSetList), 29);

        // Built last because it takes nineteen earlier bindings, among them both interceptor
        // stacks, the header, cookie, retry, service and manager providers, and both module
        // caches. buildRoot does not read it.
        this.rootProvider = ScopedProviders.cached(new RootFactory(
            this.responseInterceptors,
            this.requestInterceptors,
            this.appComponent.rootDependency,
            this.headerProvider,
            this.appComponent.rootExtras,
            this.module.backgroundExecutor,
            this.cookieProvider,
            this.presenterProvider,
            modulePair,
            moduleQuad,
            this.module.analyticsBinding,
            moduleHandlers,
            this.module.clientBinding,
            this.module.dataBinding,
            this.module.eventBinding,
            this.module.gateBinding,
            this.retryProvider,
            this.serviceProvider,
            this.managerProvider,
            1));
    }

    /**
     * Reads the view data, the view state and the app component, takes current values from the
     * constructor's providers, and calls buildOptions for the listener set, then combines
     * everything into a RootConfig and a ViewRoot. Every value passed to util.Checks.checkNotNull
     * is checked before use; placement, animation and pushRegistry are used without that check.
     */
    public final ViewRoot buildRoot() {
        TargetInfo core0 = (TargetInfo) viewData.target;
        util.Checks.checkNotNull(core0);

        // viewData.request is read twice in this method: core goes into RootConfig, and core2 goes
        // into the ViewSpec built below.
        RequestInfo core = (RequestInfo) viewData.request;
        util.Checks.checkNotNull(core);

        InterceptorChain interceptor = (InterceptorChain) interceptors.get();

        ListenerSet ws = buildOptions();

        ServiceInfo sp = appComponent.baseModule.serviceInfo;

        RequestInfo core2 = (RequestInfo) viewData.request;
        util.Checks.checkNotNull(core2);

        String viewName = (String) viewData.placement;

        RequestSettings inter = (RequestSettings) appComponent.requestSettings.get();
        RequestParams view = viewData.requestParams();

        String appId = (String) appComponent.appIdentifier.get();

        // Built from the request, the placement, the request settings, the request params and the
        // app id, and placed in RootConfig next to the raw request.
        ViewSpec viewSpec = new ViewSpec(core2, viewName, inter, view, appId);

        TaskSource sources = (TaskSource) executorProvider.get();

        // Starts from the base module's listeners and then adds one entry that runs the app's
        // event handler on the primary executor.
        ItemSetBuilder listenerBuilder = new ItemSetBuilder(2);
        listenerBuilder.addAll(appComponent.baseModule.baseListeners);

        EventHandler handler = (EventHandler) appComponent.eventHandler.get();
        TaskExecutor primaryExecutor = TaskExecutors.PRIMARY;
        util.Checks.checkNotNull(primaryExecutor);

        ListenerEntry f = new ListenerEntry(handler, primaryExecutor);
        listenerBuilder.add(f);

        ImmutableItemSet listeners = listenerBuilder.build();
        ItemSetHolder ks = new ItemSetHolder(listeners);

        ClockConfig config = (ClockConfig) clockProvider.get();
        // Takes nine parts in this order: target, request, interceptor chain, listener set,
        // service info, view spec, task source, listener holder and clock config.
        model.RootConfig root0 = new model.RootConfig(core0, core, interceptor, ws, sp, viewSpec, sources, ks, config);

        Context ctx = (Context) appComponent.applicationContext.get();

        ViewOwner n = (ViewOwner) viewState.owner;
        util.Checks.checkNotNull(n);

        View view3 = (View) viewState.view;
        util.Checks.checkNotNull(view3);

        AnimationSpec anim = (AnimationSpec) viewState.animation;

        PushRegistry pushes = (PushRegistry) viewState.pushRegistry;

        NotificationQueue pendingNotifications = (NotificationQueue) appComponent.notificationModule.queue;
        util.Checks.checkNotNull(pendingNotifications);

        EventDispatcher dispatcher = (EventDispatcher) dispatcherProvider.get();
        // Wraps lazyHolder with ScopedProviders.lazy instead of calling get on it, unlike the
        // other providers read in this method.
        LazyValue coordinator = ScopedProviders.lazy(lazyHolder);

        Executor pausedExecutor = (Executor) module.backgroundExecutor.get();

        ViewRoot instance = new ViewRoot(root0, ctx, n, view3, anim, pushes, pendingNotifications, dispatcher, coordinator, pausedExecutor);

        return instance;
    }

    /**
     * Collects the view's listeners into one immutable set, then has viewState turn it into a
     * ListenerSet. Entries from the app component are added as they are; locally built entries
     * pair a listener with an executor: the usage tracker and session listener with PRIMARY, the
     * token listener with SECONDARY, and the store and context listeners with TERTIARY.
     */
    public final ListenerSet buildOptions() {
        int setCapacity = ImmutableItemSet.DEFAULT_CAPACITY;
        // Capacity 13 matches the thirteen add and addAll calls below, counting each collection as
        // one call.
        ItemSetBuilder listenerBuilder = new ItemSetBuilder(13);

        ListenerEntry ws = (ListenerEntry) appComponent.contextListener.get();
        listenerBuilder.add(ws);

        Iterable n = (Iterable) appComponent.listenerEntries.get();
        listenerBuilder.addAll(n);

        ListenerEntry ws2 = (ListenerEntry) appComponent.eventListener.get();
        listenerBuilder.add(ws2);

        ListenerEntry ws3 = (ListenerEntry) appComponent.statusListener.get();
        listenerBuilder.add(ws3);

        UsageTracker tracker = (UsageTracker) appComponent.usageTracker.get();
        TaskExecutor primaryExecutor = TaskExecutors.PRIMARY;
        util.Checks.checkNotNull(primaryExecutor);

        // Wraps the usage tracker and the primary executor into a set, which addAll then merges
        // into the builder.
        Set f = ListenerSetFactory.singletonListenerSet(tracker, primaryExecutor);
        util.Checks.checkNotNull(f);
        listenerBuilder.addAll(f);

        listenerBuilder.addAll(appComponent.baseModule.defaultListeners);

        Set f3 = Collections.emptySet();
        util.Checks.checkNotNull(f3);
        listenerBuilder.addAll(f3);

        ListenerEntry ws4 = (ListenerEntry) appComponent.lifecycleListener.get();
        listenerBuilder.add(ws4);

        StoreListener store = (StoreListener) storeProvider.get();
        // This executor is reused at the ContextListener entry further down.
        TaskExecutor tertiaryExecutor = TaskExecutors.TERTIARY;

        Set f5 = Collections.singleton(new ListenerEntry(store, tertiaryExecutor));
        util.Checks.checkNotNull(f5);
        listenerBuilder.addAll(f5);

        TokenListener token = (TokenListener) tokenProvider.get();

        ListenerEntry ws5 = new ListenerEntry(token, TaskExecutors.SECONDARY);
        listenerBuilder.add(ws5);

        Context ctx = (Context) appComponent.applicationContext.get();

        ModuleClient client = (ModuleClient) module.clientModule.client;
        util.Checks.checkNotNull(client);

        RequestInfo vvv = (RequestInfo) viewData.request;
        util.Checks.checkNotNull(vvv);

        AppInfo uuu = appComponent.infoModule.appInfo;
        util.Checks.checkNotNull(uuu);

        // Unlike the store, token and session listeners, this listener is constructed fresh on
        // each call, from the app context, module client, request and app info.
        ContextListener ai = new ContextListener(ctx, client, vvv, uuu, 0);

        ListenerEntry ws6 = new ListenerEntry(ai, tertiaryExecutor);
        listenerBuilder.add(ws6);

        ListenerEntry ws7 = (ListenerEntry) loggerProvider.get();
        listenerBuilder.add(ws7);

        SessionListener dd = (SessionListener) sessionProvider.get();

        // Reuses the primary executor that was read and checked for the usage tracker entry above.
        ListenerEntry ws8 = new ListenerEntry(dd, primaryExecutor);
        listenerBuilder.add(ws8);

        ImmutableItemSet iii = listenerBuilder.build();

        return viewState.createListenerSet(iii);
    }
}
