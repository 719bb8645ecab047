/*
 * Builds the application-wide Toothpick module. Every binding is declared in the init block, so it
 * runs once, when the module is constructed with the Application. Platform services are created
 * eagerly from the Application and bound as ready instances: location clients from both Google
 * Play services and Huawei HMS, assets, preferences and the content resolver. Most interactors,
 * repositories and navigators are bound interface to implementation, and Toothpick builds them
 * lazily, many as one instance per scope. Environment-dependent strings are read once from
 * EnvironmentHolder, after it is initialised with the shared key-value storage. Network clients
 * come from provider classes, and three navigation stacks expose their routers and navigator
 * holders under named bindings.
 */
package com.mirarel.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager

import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import client.veltario.com.android.toothpick.injector.bindToInstance

import com.core.models.data.common.FailFastHttp
import com.core.models.data.common.SpaceHttp
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.data.global.GlobalActionInteractorImpl
import com.core.models.data.global.GlobalActionsExecutorsProvider
import com.core.models.data.network.space.SpaceService
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.di.ApiKey
import com.core.models.di.BuildTypeName
import com.core.models.di.DevelopersBaseUrl
import com.core.models.di.EtagramHost
import com.core.models.di.IsRies
import com.core.models.di.LinguaMuseHost
import com.core.models.di.ProdApiKey
import com.core.models.di.SpaceBaseUrl
import com.core.models.di.SpaceUrl
import com.core.stuffs.android.activity.aware.ActivityAwareCommandExecutor
import com.core.stuffs.android.activity.aware.ActivityAwareListenersDelegate
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.ActivityHolder
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.android.activity.aware.OnActivityResultCaller
import com.core.stuffs.android.activity.aware.OnRequestPermissionsResultCaller
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.io.reactivex.schedulers.SchedulersProviderImpl
import com.core.stuffs.networkstatus.NetworkStatusCallback
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.Navigation
import com.veltario.client.smartnavigation.android.NavigatorHolder
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerRepository
import com.veltario.coreandroid.bottomtabvisibility.BottomTabVisibilityController
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.feedback.FeedbackInteractorImpl
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.intent.IntentInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractorImpl
import com.veltario.coreandroid.screenaction.ScreenActionRepository
import com.veltario.coreandroid.screenaction.ScreenActionRepositoryImpl
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.stub.StubFacadeImpl
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.echat.EChatTypeRegister
import com.veltario.echat.di.EChatApiHost
import com.veltario.echat.di.EChatAppTokenValue
import com.veltario.echat.lifecycle.ChatLifecycle
import com.veltario.filter.FilterInitializerInteractor
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.notification.fcm.FcmInteractor
import com.veltario.notification.firebase.BadgeHelper
import com.veltario.notification.firebase.NotificationSender
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.riesenv.EnvironmentHolder
import com.veltario.searchhistory.SearchHistoryInteractor
import com.veltario.searchhistory.SearchHistoryRepository
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.applicationcity.ApplicationCityInteractorImpl
import com.quararo.applicationcity.ApplicationCityRepository
import com.quararo.applicationcity.ApplicationCityRepositoryImpl
import com.quararo.authorizationries.AuthorizationFailFastHttp
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.calendar.navigation.CalendarNavigator
import com.quararo.catalogs.callaccess.CallOwnerInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerRepository
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.catalogs.deniedaction.DeniedActionRepositoryImpl
import com.quararo.catalogs.space.callaccess.CallOwnerRepository
import com.quararo.catalogs.space.callaccess.CallOwnerRepositoryImpl
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.catalogs.stories.CityStoriesRepository
import com.quararo.catalogs.stories.CityStoriesRepositoryImpl
import com.quararo.chat.omnichat.OmniTokensRepository
import com.quararo.chatriesui.ChatNavigator
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.objects.`object`.ObjectsRepository
import com.quararo.objects.`object`.ObjectsRepositoryImpl
import com.quararo.objects.opa.OpaInteractor
import com.quararo.objects.viewed.ViewedObjectsInteractor
import com.quararo.profile.ries.ProfileInteractorImpl
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.ProfileRepositoryImpl
import com.quararo.profile.ries.ProfileRepositoryRies
import com.quararo.specialist.SpecialistInteractor
import com.quararo.specialist.SpecialistInteractorImpl
import com.quararo.specialist.SpecialistRepository
import com.quararo.specialist.SpecialistRepositoryImpl
import com.quararo.stories.StoriesInteractor
import com.quararo.stories.StoriesRepository
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.compilation.list.CompilationsHolder
import com.quararo.ticketsries.dataspace.onlinecontract.OnlineContractRepository
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorDelegateFactory
import com.quararo.ticketsries.list.TicketListHolderImpl
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateFactory
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.ProfileRepository
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import com.maintenance.MaintenanceInteractor
import com.mirarel.business.appbanner.AppBannerFacadeImpl
import com.mirarel.business.appbanner.notification.NotificationBannerInteractorImpl
import com.mirarel.business.appbanner.notification.NotificationBannerRepositoryImpl
import com.mirarel.business.callaccess.CallOwnerInteractorImpl
import com.mirarel.business.deniedactions.DeniedActionInteractorImpl
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.global.GlobalActionsExecutorsProviderImpl
import com.mirarel.business.omni.OmniTokensRepositoryImpl
import com.mirarel.business.opa.OpaInteractorImpl
import com.mirarel.business.searchhistory.SearchHistoryInteractorImpl
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.snackbar.SnackBarInteractorImpl
import com.mirarel.business.stories.CityStoriesInteractorImpl
import com.mirarel.business.tips.TipsInteractorImpl
import com.mirarel.business.viewedobjects.ViewedObjectsInteractorImpl
import com.mirarel.businessspace.news.NewsInteractor
import com.mirarel.businessspace.stories.StoriesInteractorImpl
import com.mirarel.data.searchhistory.SearchHistoryRepositoryImpl
import com.mirarel.dataspace.news.NewsRepository
import com.mirarel.dataspace.stories.StoriesRepositoryImpl
import com.mirarel.di.network.AuthorizationFailFastHttpProvider
import com.mirarel.di.network.FailFastHttpProvider
import com.mirarel.di.network.GsonProvider
import com.mirarel.di.network.HttpProvider
import com.mirarel.di.network.OkHttpClientProvider
import com.mirarel.di.network.RiesBaseUrl
import com.mirarel.di.network.SpaceHttpProvider
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.features.chat.ChatNavigatorImpl
import com.mirarel.features.ipaddress.IpAddressFacadeImpl
import com.mirarel.features.map.SearchMapImpl
import com.mirarel.features.mortgage.MortgageNavigatorImpl
import com.mirarel.features.mortgage.TicketSelectDelegateFactoryImpl
import com.mirarel.features.news.NewsTabsVisibilityHolder
import com.mirarel.features.phonebook.ContactsHolder
import com.mirarel.features.selectedobjects.compareobjects.holder.CompareHolder
import com.mirarel.features.shows.finishshowselectagency.ForwardingSelectorDelegateFactoryImpl
import com.mirarel.featuresold.searchfilter.FilterInitializerInteractorImpl
import com.mirarel.navigation.CalendarNavigatorImpl
import com.mirarel.navigation.ObjectsNavigatorImpl
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.services.firebase.RiesNotificationSender
import com.scottyab.rootbeer.RootBeer
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestType

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import network.Http

import okhttp3.OkHttpClient

import searchmap.implementation.SearchMap

import toothpick.config.Module

/**
 * The Application is a plain constructor parameter, not a property, so it is only reachable during
 * init. Each service that needs a Context receives the application or its applicationContext.
 */
class RiesModule(application: Application) : Module() {

    /**
     * Some local values are reused further down, and that fixes the order of steps.
     * keyValueStorage must exist before EnvironmentHolder.init and BadgeHelper use it. currentEnv
     * must be read after init, because the environment string bindings read from it.
     */
    init {
        // A single listeners delegate is shared. This same object is bound below as
        // OnActivityResultCaller, OnActivityResult and OnRequestPermissionsResultCaller, and it is
        // also handed to the executor. As a result, all consumers of those three types reach one
        // object.
        val listeners = ActivityAwareListenersDelegate()
        // The executor wraps the shared delegate. It is bound both as ActivityHolder and as
        // ActivityCommandExecutor, so those two types resolve to the same object as well.
        val executor = ActivityAwareCommandExecutor(listeners)

        // Google Play services and Huawei HMS each get their own fused location client and
        // settings client. Their simple class names clash, so the HMS types are written fully
        // qualified. Which of the two is used is up to the code that injects them.
        LocationServices.getFusedLocationProviderClient(application)
            .also { bindToInstance(com.google.android.gms.location.FusedLocationProviderClient::class, it) }

        // Suggest requests are restricted to geographic results. setSuggestTypes receives the
        // numeric value of SuggestType.GEO alone.
        SuggestOptions().setSuggestTypes(SuggestType.GEO.value)
            .also { bind(SuggestOptions::class.java).toInstance(it) }

        com.huawei.hms.location.LocationServices.getFusedLocationProviderClient(application)
            .also { bindToInstance(com.huawei.hms.location.FusedLocationProviderClient::class, it) }

        LocationServices.getSettingsClient(application)
            .also { bindToInstance(SettingsClient::class, it) }

        com.huawei.hms.location.LocationServices.getSettingsClient(application)
            .also { bindToInstance(com.huawei.hms.location.SettingsClient::class, it) }

        // Binding the AssetManager lets code read bundled assets without being handed a Context.
        application.assets
            .also { bindToInstance(AssetManager::class, it) }

        // also returns its receiver, so each step in this chain binds the same listeners object.
        // The first step is the exception: it binds the executor, not the listeners, under
        // ActivityHolder.
        listeners
            .also { bindToInstance(ActivityHolder::class, executor) }
            .also { bindToInstance(OnActivityResultCaller::class, it) }
            .also { bindToInstance(OnActivityResult::class, it) }
            .also { bindToInstance(OnRequestPermissionsResultCaller::class, it) }
        executor.also { bindToInstance(ActivityCommandExecutor::class, it) }

        // Any injected Context is the Application itself, never an Activity.
        bindToInstance(Context::class, application)

        // ResourceManager is built once from the application context, so resource lookups do not
        // depend on any Activity.
        ResourceManager(application.applicationContext)
            .also { bindToInstance(ResourceManager::class, it) }

        // These bindings name a class only and no implementation, so each listed class must be
        // concrete and constructible by Toothpick on its own.
        bindSingletonInScope(FcmInteractor::class)
        bindSingletonInScope(MobileServiceInteractor::class)
        bindSingletonInScope(BottomTabHolder::class)
        bindSingletonInScope(UpdateEstateHolder::class)
        bindSingletonInScope(IntentInteractor::class)
        bindSingletonInScope(CompareHolder::class)
        // Two classes named UpdateEstateHolder exist in different packages. This one is written
        // fully qualified so that both can be bound in the same module.
        bindSingletonInScope(com.mirarel.businessspace.estate.UpdateEstateHolder::class)
        bindSingletonInScope(CompilationsHolder::class)

        // The provider is created here, once, and that single instance serves every injection of
        // SchedulersProvider.
        bindToInstance(SchedulersProvider::class, SchedulersProviderImpl())

        // Opens the private preferences file named ries and wraps it. The wrapper is bound, and
        // also kept in a local because EnvironmentHolder, the cipher storage and BadgeHelper below
        // are built from it directly.
        val keyValueStorage = application.getSharedPreferences("ries", Context.MODE_PRIVATE)
            .let { com.dratatix.KeyValueStorage(it) }
            .also { bindToInstance(KeyValueStorage::class, it) }
        // encrypted view over the same preferences
        KeyValueCipherStorage(keyValueStorage, "CIPHER_KEY_PLACEHOLDER")
            .also { bindToInstance(KeyValueCipherStorage::class, it) }

        // RootBeer receives the application context and is shared as a single bound instance.
        RootBeer(application.applicationContext)
            .also { bindToInstance(RootBeer::class, it) }

        // PhoneNumberUtil is created once from the Application and wrapped in
        // PhoneNumberFormatter. Only the formatter is bound, so consumers never see the util
        // directly.
        PhoneNumberUtil.createInstance(application)
            .let { PhoneNumberFormatter(it) }
            .also { bindToInstance(PhoneNumberFormatter::class, it) }

        // Named String bindings are matched by their qualifier annotation; an injection point
        // without the same annotation looks for an unnamed String instead. The build type name
        // here is a literal, not derived from the build.
        bind(String::class.java).withName(BuildTypeName::class.java).toInstance("release")
        // Wrapping the flag in PrimitiveWrapper lets a Boolean be bound as an object under the
        // IsRies name. In this module it is always true.
        bind(PrimitiveWrapper::class.java).withName(IsRies::class.java).toInstance(PrimitiveWrapper(true))

        // The base contract and the space contract for FilterInitializerInteractor each get their
        // own implementation. The imports cover only one pair, so the other pair is fully
        // qualified.
        bind(FilterInitializerInteractor::class.java).to(FilterInitializerInteractorImpl::class.java)
            .singletonInScope()
        bind(com.veltario.filter.space.FilterInitializerInteractor::class.java).to(com.mirarel.features.searchfilter.FilterInitializerInteractorImpl::class.java)
            .singletonInScope()

        // EnvironmentHolder is referenced as a singleton object, not constructed. It is given
        // keyValueStorage first, and only then is getCurrent called on the next line.
        val environmentHolder = EnvironmentHolder
            .also { it.init(keyValueStorage) }
        // currentEnv is a snapshot taken once. The strings bound from it keep their values for
        // this module even if the stored environment changes later.
        val currentEnv = environmentHolder.getCurrent()
        // The Ries and developers base URLs are the fixed developers host (or the backend setting),
        // unlike the Space URLs below, which follow the current environment.
        bind(String::class.java).withName(RiesBaseUrl::class.java).toInstance(environmentHolder.riesBaseUrl)
        bind(String::class.java).withName(SpaceBaseUrl::class.java).toInstance(currentEnv.spaceApiBaseUrl)
        bind(String::class.java).withName(SpaceUrl::class.java).toInstance(currentEnv.spaceBaseUrl)
        bind(String::class.java).withName(EtagramHost::class.java).toInstance(currentEnv.etagramHost)
        // DevelopersBaseUrl receives the same value as RiesBaseUrl, so both names resolve to one
        // address.
        bind(String::class.java).withName(DevelopersBaseUrl::class.java).toInstance(environmentHolder.riesBaseUrl)
        bind(String::class.java).withName(ApiKey::class.java).toInstance(currentEnv.apiKey)
        // ProdApiKey is a literal, not taken from currentEnv, so it stays the same whichever
        // environment is active, unlike ApiKey above.
        bind(String::class.java).withName(ProdApiKey::class.java).toInstance("PROD_API_KEY_PLACEHOLDER")
        // The translation host is a constant and does not depend on the environment.
        bind(String::class.java).withName(LinguaMuseHost::class.java).toInstance("translations.realty.example")

        // DeniedActionInteractorImpl is bound for both the checker contract and the interactor
        // contract. The repository contract gets its own implementation.
        bind(DeniedActionCheckerInteractor::class.java).to(DeniedActionInteractorImpl::class.java)
            .singletonInScope()
        bind(DeniedActionInteractor::class.java).to(DeniedActionInteractorImpl::class.java)
            .singletonInScope()
        bind(DeniedActionCheckerRepository::class.java).to(DeniedActionRepositoryImpl::class.java)
            .singletonInScope()

        // City stories are bound as an interactor and repository pair, each scoped once per scope.
        bind(CityStoriesInteractor::class.java).to(CityStoriesInteractorImpl::class.java)
            .singletonInScope()
        bind(CityStoriesRepository::class.java).to(CityStoriesRepositoryImpl::class.java)
            .singletonInScope()

        // Four Http bindings share one type and differ only by name. The space, authorization
        // fail-fast and fail-fast variants are named. The unnamed binding at the end is what an
        // injection point without a qualifier receives. Each provider's result is kept once per
        // scope.
        bind(Http::class.java).withName(SpaceHttp::class.java)
            .toProvider(SpaceHttpProvider::class.java)
            .providesSingletonInScope()
        bind(Http::class.java).withName(AuthorizationFailFastHttp::class.java)
            .toProvider(AuthorizationFailFastHttpProvider::class.java)
            .providesSingletonInScope()
        bind(Http::class.java).withName(FailFastHttp::class.java)
            .toProvider(FailFastHttpProvider::class.java)
            .providesSingletonInScope()
        bind(Http::class.java)
            .toProvider(HttpProvider::class.java)
            .providesSingletonInScope()

        // Gson and OkHttpClient also come from providers, so their configuration lives in those
        // provider classes, not in this module.
        bind(Gson::class.java)
            .toProvider(GsonProvider::class.java)
            .providesSingletonInScope()

        bind(OkHttpClient::class.java)
            .toProvider(OkHttpClientProvider::class.java)
            .providesSingletonInScope()

        // The receiver is created before the callback and then bound inside the callback's chain.
        // Both are built from the Application.
        val networkStatusBroadcastReceiver = NetworkStatusReceiver(application)
        // A single NetworkStatusCallback object is bound both as NetworkStatusCallback and as
        // NetworkStatusService.
        NetworkStatusCallback(application)
            .also { bind(NetworkStatusReceiver::class.java).toInstance(networkStatusBroadcastReceiver) }
            .also { bind(NetworkStatusCallback::class.java).toInstance(it) }
            .also { bind(NetworkStatusService::class.java).toInstance(it) }

        // Each Navigation pairs a router with its navigator holder. The router is bound by its
        // type, while the holder is bound under a name, because three NavigatorHolder bindings of
        // the same type exist and only the qualifier tells them apart.
        Navigation<RootFragmentRouter>(RootFragmentRouter())
            .also { bindToInstance(RootFragmentRouter::class, it.router) }
            .navigatorHolder
            .also { bind(NavigatorHolder::class.java).withName(RootFragmentNavigatorHolder::class.java).toInstance(it) }

        Navigation<DialogRouter>(DialogRouter())
            .also { bindToInstance(DialogRouter::class, it.router) }
            .navigatorHolder
            .also { bind(NavigatorHolder::class.java).withName(DialogNavigatorHolder::class.java).toInstance(it) }

        // This follows the same pairing in the opposite order, and both bindings still come from
        // the same Navigation instance.
        Navigation<FragmentRouter>(FragmentRouter())
            .also { bind(NavigatorHolder::class.java).withName(FragmentNavigatorHolder::class.java).toInstance(it.navigatorHolder) }
            .also { bindToInstance(FragmentRouter::class, it.router) }

        bind(ApplicationCityInteractor::class.java).to(ApplicationCityInteractorImpl::class.java)
            .singletonInScope()
        bind(ApplicationCityRepository::class.java).to(ApplicationCityRepositoryImpl::class.java)
            .singletonInScope()
        // ProfileInteractorImpl is bound as both ProfileInteractor and ProfileInteractorRies, and
        // ProfileRepositoryImpl as both ProfileRepository and ProfileRepositoryRies. The space
        // packages repeat this pattern with their own implementations.
        bind(ProfileInteractor::class.java).to(ProfileInteractorImpl::class.java)
            .singletonInScope()
        bind(com.dorroro.profile.core.space.ProfileInteractor::class.java).to(com.quararo.profile.ries.space.ProfileInteractorImpl::class.java)
            .singletonInScope()
        bind(ProfileInteractorRies::class.java).to(ProfileInteractorImpl::class.java)
            .singletonInScope()
        bind(ProfileRepositoryRies::class.java).to(ProfileRepositoryImpl::class.java)
            .singletonInScope()
        bind(com.quararo.profile.ries.space.ProfileInteractorRies::class.java).to(com.quararo.profile.ries.space.ProfileInteractorImpl::class.java)
            .singletonInScope()
        bind(com.quararo.profile.ries.space.ProfileRepositoryRies::class.java).to(com.quararo.profile.ries.space.ProfileRepositoryImpl::class.java)
            .singletonInScope()
        bind(ProfileRepository::class.java).to(ProfileRepositoryImpl::class.java)
            .singletonInScope()
        bind(com.dorroro.profile.core.space.ProfileRepository::class.java).to(com.quararo.profile.ries.space.ProfileRepositoryImpl::class.java)
            .singletonInScope()

        // Global actions are bound as an executors provider and an interactor, both scoped once
        // per scope.
        bind(GlobalActionsExecutorsProvider::class.java).to(GlobalActionsExecutorsProviderImpl::class.java)
            .singletonInScope()
        bind(GlobalActionInteractor::class.java).to(GlobalActionInteractorImpl::class.java)
            .singletonInScope()

        bind(SpecialistInteractor::class.java).to(SpecialistInteractorImpl::class.java)
            .singletonInScope()
        bind(SpecialistRepository::class.java).to(SpecialistRepositoryImpl::class.java)
            .singletonInScope()

        // CallOwnerInteractorImpl comes from the mirarel business package. The space call-owner
        // contract is bound further down.
        bind(CallOwnerInteractor::class.java).to(CallOwnerInteractorImpl::class.java)
            .singletonInScope()
        // MaintenanceInteractor is constructed here with no arguments, and that one instance is
        // shared.
        bindToInstance(MaintenanceInteractor::class, MaintenanceInteractor())

        bind(SnackBarV2Interactor::class.java).to(SnackBarInteractorImpl::class.java)
            .singletonInScope()

        // A bind with no to(...) binds the class to itself, so these concrete classes are created
        // by Toothpick once per scope. The two NewsTabsVisibilityHolder classes come from
        // different packages.
        bind(NewsRepository::class.java).singletonInScope()
        bind(NewsInteractor::class.java).singletonInScope()
        bind(NewsTabsVisibilityHolder::class.java).singletonInScope()
        bind(com.mirarel.featuresold.news.NewsTabsVisibilityHolder::class.java).singletonInScope()

        bind(SpecialistInteractor::class.java).to(SpecialistInteractorImpl::class.java)
            .singletonInScope()
        bind(SpecialistRepository::class.java).to(SpecialistRepositoryImpl::class.java)
            .singletonInScope()

        // This binding has no singletonInScope, so every injection of the objects
        // SelectObjectsInteractor gets a new instance of the business SelectObjectsInteractor.
        bind(com.quararo.objects.selected.SelectObjectsInteractor::class.java).to(
            SelectObjectsInteractor::class.java
        )
        // The viewed objects interactor is bound to its implementation and scoped once per scope.
        bind(ViewedObjectsInteractor::class.java).to(ViewedObjectsInteractorImpl::class.java)
            .singletonInScope()

        // Search history has a base contract and a space contract for both the interactor and the
        // repository, and each maps to its own implementation.
        bind(SearchHistoryInteractor::class.java).to(SearchHistoryInteractorImpl::class.java).singletonInScope()
        bind(com.veltario.searchhistory.space.SearchHistoryInteractor::class.java).to(
            com.mirarel.businessspace.searchhistory.SearchHistoryInteractorImpl::class.java
        ).singletonInScope()
        bind(SearchHistoryRepository::class.java).to(SearchHistoryRepositoryImpl::class.java).singletonInScope()
        bind(com.veltario.searchhistory.space.SearchHistoryRepository::class.java).to(
            com.mirarel.dataspace.searchhistory.SearchHistoryRepositoryImpl::class.java
        ).singletonInScope()

        // The stories interactor and repository are both scoped once per scope.
        bind(StoriesInteractor::class.java).to(StoriesInteractorImpl::class.java)
            .singletonInScope()
        bind(StoriesRepository::class.java).to(StoriesRepositoryImpl::class.java)
            .singletonInScope()

        // The mortgage navigator and ticket selection delegate factories map from contracts in
        // library packages to implementations in the mirarel features packages.
        bind(MortgageNavigator::class.java).to(MortgageNavigatorImpl::class.java).singletonInScope()
        bind(TicketSelectDelegateFactory::class.java).to(TicketSelectDelegateFactoryImpl::class.java)
            .singletonInScope()

        // The old ticket select contract gets the old implementation from the featuresold package,
        // alongside the current one above.
        bind(com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegateFactory::class.java).to(
            com.mirarel.featuresold.mortgage.TicketSelectDelegateFactoryImpl::class.java
        ).singletonInScope()
        bind(ForwardingSelectorDelegateFactory::class.java).to(
            ForwardingSelectorDelegateFactoryImpl::class.java
        ).singletonInScope()

        // The chat navigator is scoped. OmniTokensRepository has no scope, so each injection
        // builds a new repository instance.
        bind(ChatNavigator::class.java).to(ChatNavigatorImpl::class.java).singletonInScope()
        bind(OmniTokensRepository::class.java).to(OmniTokensRepositoryImpl::class.java)

        // Shared chat pieces: EChatInteractor is bound by class, ChatLifecycle as one prebuilt
        // instance, and the RIES entry as the type register.
        bindSingletonInScope(EChatInteractor::class)
        bindToInstance(ChatLifecycle::class, ChatLifecycle())
        bindToInstance(EChatTypeRegister::class, EChatTypeRegister.RIES)

        // The chat token and chat host come from the same environment snapshot as the Space
        // values.
        bind(String::class.java).withName(EChatAppTokenValue::class.java).toInstance(currentEnv.echatAppToken)
        bind(String::class.java).withName(EChatApiHost::class.java).toInstance(currentEnv.eChatApiHost)

        // BadgeHelper reuses the shared key-value storage and is passed only to
        // RiesNotificationSender. It is not bound itself, so nothing else can inject it.
        BadgeHelper(keyValueStorage, application)
            .let { RiesNotificationSender(application, it) }
            .also { bindToInstance(NotificationSender::class, it) }

        // The current and old OnlineContractRepository classes are both concrete and are bound
        // side by side.
        bindSingletonInScope(OnlineContractRepository::class)
        bindSingletonInScope(com.quararo.ticketsries.onlinecontractold.OnlineContractRepository::class)

        // These four bindings are unscoped, so a new navigator or map is created on every
        // injection. The three SearchMap contracts come from different packages and each maps to
        // its own implementation.
        bind(ObjectsNavigator::class.java).to(ObjectsNavigatorImpl::class.java)
        bind(SearchMap::class.java).to(SearchMapImpl::class.java)
        bind(searchmap.halfold.implementation.SearchMap::class.java).to(com.mirarel.featureshalfold.map.SearchMapImpl::class.java)
        bind(searchmap.old.implementation.SearchMap::class.java).to(com.mirarel.featuresold.map.SearchMapImpl::class.java)

        // OpaInteractor and StubFacade each map to a single implementation and are scoped once per
        // scope.
        bind(OpaInteractor::class.java).to(OpaInteractorImpl::class.java).singletonInScope()

        bind(StubFacade::class.java).to(StubFacadeImpl::class.java).singletonInScope()

        // The app banner facade and the notification banner interactor and repository are bound as
        // a group, all scoped once per scope.
        bind(AppBannerFacade::class.java).to(AppBannerFacadeImpl::class.java).singletonInScope()
        bind(NotificationBannerInteractor::class.java).to(NotificationBannerInteractorImpl::class.java).singletonInScope()
        bind(NotificationBannerRepository::class.java).to(NotificationBannerRepositoryImpl::class.java).singletonInScope()

        bind(AppBannerFacade::class.java).to(AppBannerFacadeImpl::class.java).singletonInScope()
        bind(NotificationBannerInteractor::class.java).to(NotificationBannerInteractorImpl::class.java).singletonInScope()
        bind(NotificationBannerRepository::class.java).to(NotificationBannerRepositoryImpl::class.java).singletonInScope()

        // Feedback, screen actions and tips each map a core Android contract to its
        // implementation, scoped once per scope.
        bind(FeedbackInteractor::class.java).to(FeedbackInteractorImpl::class.java).singletonInScope()

        bind(ScreenActionInteractor::class.java).to(ScreenActionInteractorImpl::class.java).singletonInScope()
        bind(ScreenActionRepository::class.java).to(ScreenActionRepositoryImpl::class.java).singletonInScope()

        bind(TipsInteractor::class.java).to(TipsInteractorImpl::class.java).singletonInScope()

        // The space CallOwnerInteractor is written fully qualified, because the unqualified name
        // already refers to the catalogs contract bound earlier.
        bind(com.quararo.catalogs.space.callaccess.CallOwnerInteractor::class.java).to(
            com.quararo.catalogs.space.callaccess.CallOwnerInteractorImpl::class.java
        ).singletonInScope()
        bind(CallOwnerRepository::class.java).to(CallOwnerRepositoryImpl::class.java).singletonInScope()

        // Two TicketInteractor classes share a simple name, so both are written out in full.
        bindSingletonInScope(com.quararo.ticketsries.business.ticket.TicketInteractor::class)
        bindSingletonInScope(com.quararo.ticketsries.businessspace.ticket.TicketInteractor::class)

        // The document scanner's data interactor and ID queue interactor are bound by class, fully
        // qualified.
        bindSingletonInScope(com.quararo.documentscanner.storage.DocumentDataInteractor::class)
        bindSingletonInScope(com.quararo.documentscanner.queue.DocumentIdQueueInteractor::class)

        // The ticket navigator contract maps to TicketNavigatorImpl in the mirarel navigation
        // package.
        bind(com.quararo.ticketsries.navigation.TicketNavigator::class.java).to(
            com.mirarel.navigation.TicketNavigatorImpl::class.java
        ).singletonInScope()

        // Both TicketListHolder bindings are unscoped, so each injection gets a new holder
        // instance. The old contract maps to the listold implementation.
        bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java)
        bind(com.quararo.ticketsries.business.ticket.TicketListHolder::class.java).to(
            com.quararo.ticketsries.listold.TicketListHolderImpl::class.java
        )

        // The bottom tab visibility controller is bound by class alone.
        bindSingletonInScope(BottomTabVisibilityController::class)

        // The IP address facade maps to its mirarel features implementation and is scoped once per
        // scope.
        bind(IpAddressFacade::class.java).to(IpAddressFacadeImpl::class.java).singletonInScope()

        // The content resolver is taken from the Application and bound as an instance.
        bindToInstance(android.content.ContentResolver::class, application.contentResolver)

        // FileHelper is built once from the Application and shared.
        FileHelper(application)
            .also { bindToInstance(FileHelper::class, it) }

        // The same MobileInternalBusiness value answers both for the MobileService type and for
        // its own class, so either injection point receives that same value.
        bindToInstance(SpaceService.MobileService::class, SpaceService.MobileInternalBusiness)
        bind(SpaceService.MobileInternalBusiness::class.java).toInstance(SpaceService.MobileInternalBusiness)

        // The estate search type holder and the interactor for cities with space enabled are bound
        // by class.
        bindSingletonInScope(EstateSearchTypeHolder::class)
        bindSingletonInScope(CitiesWithEnabledSpaceInteractor::class)

        // ObjectsRepository maps to its implementation in the objects package and is scoped once
        // per scope.
        bind(ObjectsRepository::class.java).to(ObjectsRepositoryImpl::class.java).singletonInScope()

        bindSingletonInScope(ContactsHolder::class)

        // The calendar navigator and the old recommendations navigation map to implementations in
        // the mirarel navigation package, scoped like the other navigators.
        bind(CalendarNavigator::class.java).to(CalendarNavigatorImpl::class.java).singletonInScope()

        bind(com.quararo.ticketsries.navigationold.RecommendationsNavigation::class.java).to(
            com.mirarel.navigation.RecommendationsNavigationImpl::class.java
        ).singletonInScope()
    }

    companion object
}
