/*
 * Drives the splash screen: on creation it sets a time-of-day greeting and the logo animation, and
 * checkTechnicalWorksOrAuth routes either to a technical-works screen or into a startup chain.
 * That chain checks the device IP and tries to unblock it, checks authorization (refreshing an
 * expired token once), then loads missing profiles, may queue a cache clear and reports the
 * profile. Authorized starts resolve the city type, unauthorized ones clear stored data, and both
 * end in an app version check. That check picks the required-update screen, the bottom tabs or the
 * pre-auth view. The result listener registered in init is removed in onDestroy under the same
 * key.
 */
package com.mirarel.features.splash

import com.talmetec.AnalyticsInteractor
import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.data.navigationspace.NavigationType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.ipaddress.IpAddressInteractor
import com.veltario.notification.fcm.FcmInteractor
import com.quararo.applicationupdate.ApplicationUpdateScreen
import com.quararo.applicationupdate.analytic.ApplicationUpdateAnalyticsEvent
import com.quararo.applicationupdate.projects.Project
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.applicationupdate.repositories.VersionInfo
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.exceptions.AccessTokenExpiredException
import com.quararo.authorizationries.exceptions.NoTokenException
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.quararo.profile.ries.data.ProfileProvider
import com.dratatix.KeyValueStorage
import com.mirarel.R
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.technicalworks.TechnicalWorksConfig
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens
import io.reactivex.Completable
import io.reactivex.Single
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Two RootFragmentRouter parameters are taken: fragmentRouter is used only to forward to the
 * update screen, and rootFragmentRouter for every replace.
 */
class SplashPresenter constructor(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: RootFragmentRouter,
    private val rootFragmentRouter: RootFragmentRouter,
    private val networkStatusService: NetworkStatusService,
    private val oldProfileInteractor: ProfileInteractorRies,
    private val profileInteractor: com.quararo.profile.ries.space.ProfileInteractorRies,
    private val authorizationInteractor: AuthorizationInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val oldSearchFilterInteractor: com.veltario.filter.SearchFilterInteractor,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
    private val eChatInteractor: EChatInteractor,
    private val ipAddressInteractor: IpAddressInteractor,
    private val fcmInteractor: FcmInteractor,
    private val resourceManager: ResourceManager,
    private val keyValueStorage: KeyValueStorage,
    private val cityInteractor: CityInteractor,
    private val analyticRiesProfileInteractor: AnalyticRiesProfileInteractor,
    private val globalActionInteractor: GlobalActionInteractor,
    private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor,
    private val checkVersionInteractor: CheckVersionInteractor,
) : RxMvpPresenter<SplashView>() {


    /**
     * A getter rather than a stored value, so each read calls ProfileProvider.create again; the
     * greeting in init and onSuccessAuthorized each get their own provider.
     */
    private val profile: ProfileProvider
        get() = ProfileProvider.create(oldProfileInteractor, profileInteractor, citiesWithEnabledSpaceInteractor)

    init {
        // makeTimedWelcomeText drops the name part when firstName is null or blank.
        viewState.setWelcomeText(makeTimedWelcomeText(profile.firstName))
        viewState.showLogoAnim(isEcosystem = citiesWithEnabledSpaceInteractor.isSpaceInCurrentCity())
        // Whatever result arrives under key 8567, the root is replaced with the estates tab;
        // onDestroy must remove the same key.
        ResultBroadcasters.setResultListener(8567) { _ ->
            rootFragmentRouter.replace(
                Screens.BottomTabsScreen(screen = BottomTabs.ESTATES)
            )
        }
    }

    /**
     * The flag is passed straight into the authorization screen.
     */
    fun navigateToAuthorizationScreen(hasSessionExpired: Boolean) {
        rootFragmentRouter.replace(Screens.AuthorizationScreen(hasSessionExpired))
    }

    fun checkTechnicalWorksOrAuth() {
        // The config is checked before any network call, so when technical works are visible the
        // auth chain is never started.
        if (TechnicalWorksConfig.isTechnicalWorksVisible())
            rootFragmentRouter.replace(
                Screens.TechnicalWorksScreen
            )
        else
            checkAuth()
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(8567)
    }

    private fun checkAuth() {
        val signal = ipAddressInteractor.checkIpIsBlocked()
            .doOnSubscribe {
                AnalyticsInteractor.sendEvent(
                    AuthorizationAnalyticsEvent.START_IP_CHECK
                )
            }
            .flatMapCompletable { info ->
                if (info.isBlocked)
                    // A blocked IP is unblocked, then the chain waits 3000 ms before authorization
                    // is checked; any error in the IP step, including the block check itself, is
                    // swallowed by onErrorComplete, so this step never stops startup.
                    unblockIp(info.ip)
                        .delay(3000, TimeUnit.MILLISECONDS)
                else
                    Completable.complete()
            }
            .onErrorComplete()
            .andThen(authorizationInteractor.checkIsUserAuthorized())


        // An error from the authorization check or from the post-auth steps arrives in onError,
        // which clears the analytics user id. An expired access token then gets one refresh
        // attempt, and every other error is treated as an unauthorized start.
        signal.postCheckAuth().bindSubscriptionAsync(
            onComplete = {
                onSuccessAuthorized()
            },
            onError = { error ->
                AnalyticsInteractor.setUserId(null, keyValueStorage)
                if (error is AccessTokenExpiredException)
                    refreshToken()
                else
                    checkSessionExpired(error)
            }
        )
    }

    /**
     * After the refresh, favorites and the FCM token are updated before the shared post-auth
     * steps. An UnknownHostException with an access token still stored counts as authorized, so a
     * start without DNS proceeds; every other error goes to checkSessionExpired.
     */
    private fun refreshToken() =
        authorizationInteractor.refreshToken()
            .andThen(favoriteSpecialistInteractor.load())
            .andThen(fcmInteractor.updateRegisterTokenIfNeed())
            .postCheckAuth()
            .bindSubscriptionAsync(
                onComplete = {
                    onSuccessAuthorized()
                },
                onError = { error ->
                    if (error is UnknownHostException && authorizationInteractor.getHasAccessToken())
                        onSuccessAuthorized()
                    else
                        checkSessionExpired(error)
                }
            )

    private fun checkSessionExpired(error: Throwable) {
        // False for NoTokenException and SocketTimeoutException, true for any other error.
        val isTrulyUnauthorized =
            error !is NoTokenException
                    && error !is SocketTimeoutException
        // Example: a server rejection while a token is stored and the network is up gives true; a
        // NoTokenException gives false whatever the network state. The result is passed on as
        // hasSessionExpired.
        val isRecoverable =
            isTrulyUnauthorized
                    && authorizationInteractor.getHasAccessToken()
                    && networkStatusService.isNetworkAvailable()


        // Clears seven stores in this fixed order as its own subscription; the analytics event and
        // version check below are not chained after it.
        oldProfileInteractor.clear()
            .andThen(eChatInteractor.clearCache())
            .andThen(profileInteractor.clear())
            .andThen(authorizationInteractor.clear())
            .andThen(searchFilterInteractor.clear())
            .andThen(oldSearchFilterInteractor.clear())
            .andThen(contactFilterInteractor.clear())
            .bindSubscriptionAsync()

        AnalyticsInteractor.sendEvent(
            AuthorizationAnalyticsEvent.APP_START_UNAUTHORIZED
        )

        // authorized is false, so the version check ends in either the update screen or the
        // pre-auth view.
        checkApplicationVersionToUpdate(false, isRecoverable)
    }

    private fun onSuccessAuthorized() {
        // Reads the id through a newly created ProfileProvider.
        AnalyticsInteractor.setUserId(profile.id, keyValueStorage)
        AnalyticsInteractor.sendEvent(
            AuthorizationAnalyticsEvent.APP_START_AUTHORIZED
        )

        // The city type must be set before the version check, because
        // checkApplicationVersionToUpdate picks the project from NavigationType.
        checkEcosystem()
    }

    /**
     * Sends one of three events: the unblocked event on success, or on error a server-error or
     * not-unblocked event with the message and IP. The error still propagates to the caller's
     * onErrorComplete.
     */
    private fun unblockIp(ip: String): Completable =
        ipAddressInteractor.unblock()
            .doOnError { e ->
                AnalyticsInteractor.sendEvent(
                    if (e.isServerError())
                        AuthorizationAnalyticsEvent.START_UNKNOWN_ERROR
                    else
                        AuthorizationAnalyticsEvent.START_IP_NOT_UNBLOCKED,
                    mapOf(
                        "description" to e.localizedMessage,
                        "ip_address" to ip
                    )
                )
            }
            .doOnComplete {
                AnalyticsInteractor.sendEvent(
                    AuthorizationAnalyticsEvent.START_IP_UNBLOCKED,
                    mapOf("ip_address" to ip)
                )
            }

    /**
     * Example: 07:30 gives 7*60+30 = 450, which falls in 360 until 720, so the morning string is
     * used; 23:00 gives 1380 and the evening string.
     */
    private fun makeTimedWelcomeText(text: String?): String {
        val name = ", $text"
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // minutes since midnight
        val hour = calendar[Calendar.HOUR_OF_DAY] * 60 +
                calendar[Calendar.MINUTE]
        // Ranges cover 0–359 night, 360–719 morning, 720–1079 afternoon, and 1080 upward evening.
        val textId = when (hour) {
            in 0 until 360 -> R.string.shared_good_night
            in 360 until 720 -> R.string.shared_good_morning
            in 720 until 1080 -> R.string.shared_good_afternoon
            else -> R.string.shared_good_evening
        }
        // The name argument is ", " plus the name, so a null or blank name adds neither separator
        // nor name.
        return resourceManager.getString(textId, if (text.isNullOrBlank()) "" else name)
    }

    /**
     * The city id comes from the cached old profile; if the network lookup fails, the cached city
     * type is used instead.
     */
    private fun checkEcosystem() {
        citiesWithEnabledSpaceInteractor
            .getCityType(oldProfileInteractor.getFromCache().cityId)
            .onErrorReturn {
                citiesWithEnabledSpaceInteractor.getCityTypeFromCache()
            }
            .bindSubscriptionAsync { cityType ->
                NavigationType.setCityType(cityType)
                // Only the authorized path passes true here, with hasSessionExpired fixed at
                // false.
                checkApplicationVersionToUpdate(true, false)
            }
    }

    private fun checkApplicationVersionToUpdate(authorized: Boolean, hasSessionExpired: Boolean) {
        // Depends on the city type NavigationType holds at call time; on the unauthorized path
        // checkEcosystem has not run first.
        val project = if (NavigationType.isSpaceCity()) Project.SPACE else Project.RIES

        // A failed version request is not an error for the user; it falls back to the interactor's
        // alternative source.
        checkVersionInteractor.check(project).bindSubscriptionAsync(
            onSuccess = { versionInfo ->
                onSuccessCheckVersion(versionInfo, authorized, hasSessionExpired)
            },
            onError = {
                checkVersionAfterSuccessfulRequest(authorized, hasSessionExpired, project)
            }
        )
    }

    private fun checkVersionAfterSuccessfulRequest(
        authorized: Boolean, hasSessionExpired: Boolean, project: Project
    ) {
        // Sends the error event, then handles every versionInfo the stream emits through onNext,
        // so routing can run once per emission.
        AnalyticsInteractor.sendEvent(ApplicationUpdateAnalyticsEvent.NOTICE_CHECK_ERROR)

        checkVersionInteractor.checkVersionAfterSuccessfulRequest(project)
            .bindSubscriptionAsync(onNext = { versionInfo ->
                onSuccessCheckVersion(versionInfo, authorized, hasSessionExpired)
            })
    }

    private fun onSuccessCheckVersion(
        versionInfo: VersionInfo,
        authorized: Boolean,
        hasSessionExpired: Boolean
    ) {
        // An outdated version takes precedence over authorization; only an actual version reaches
        // the tabs or pre-auth view.
        when {
            !versionInfo.isActual -> navigateToRequiredUpdateAppScreen(versionInfo, authorized)
            authorized -> rootFragmentRouter.replace(Screens.BottomTabsScreen(screen = BottomTabs.ESTATES))
            else -> viewState.showPreAuth(hasSessionExpired)
        }
    }

    private fun navigateToRequiredUpdateAppScreen(versionInfo: VersionInfo, authorized: Boolean) {
        AnalyticsInteractor.sendEvent(ApplicationUpdateAnalyticsEvent.NOTICE_SHOW)
        // The display count is incremented on every showing, required or not.
        checkVersionInteractor.incrementNumberOfDisplays()

        // Forwarded on top of the splash rather than replacing it; the authorized flag travels
        // with the screen.
        fragmentRouter.forward(
            ApplicationUpdateScreen(
                isRequired = versionInfo.isUpdateRequired,
                description = versionInfo.description,
                isAuthorised = authorized
            )
        )
    }

    /**
     * Deferred so the caches are read at subscription time, after authorization. An id above 0
     * means the profile is cached and its load is skipped. Both loads swallow errors, so this step
     * never fails.
     */
    private fun loadProfileIfNotLoaded(): Completable =
        Completable.defer {
            val loadApiProfile = if (oldProfileInteractor.getFromCache().id > 0) Completable.complete()
            else oldProfileInteractor.load()

            val loadSpaceProfile = if (profileInteractor.getFromCache().id > 0) Completable.complete()
            else profileInteractor.load().onErrorComplete()

            loadApiProfile.onErrorComplete()
                .andThen(loadSpaceProfile)
                .onErrorComplete()
        }

    /**
     * Deferred so isSpaceCity is read at subscription; when clearing is needed, ClearSmallCache is
     * added through addUnique, and the boolean is then discarded.
     */
    private fun clearCacheIfNeed(): Completable =
        Single.defer { citiesWithEnabledSpaceInteractor.checkIsNeedClearCache(NavigationType.isSpaceCity()) }
            .doOnSuccess { needClear ->
                if (needClear)
                    globalActionInteractor.addUnique(GlobalAction.ClearSmallCache)
            }
            .ignoreElement()

    /**
     * Appended to both the first auth check and the refresh path, so both run profile loading,
     * cache-clear check and profile report in the same order.
     */
    private fun Completable.postCheckAuth(): Completable =
        andThen(loadProfileIfNotLoaded())
            .andThen(clearCacheIfNeed())
            .andThen(analyticRiesProfileInteractor.reportProfileFromCache())
}
