/*
 * Builds SplashPresenter for the toothpick DI library. createInstance takes the scope passed in,
 * resolves every constructor dependency from it by class and passes them to the constructor by
 * name. The two trailing overrides report that the presenter has no scope or singleton annotation.
 */
package com.mirarel.features.splash

import com.core.models.data.global.GlobalActionInteractor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.ipaddress.IpAddressInteractor
import com.veltario.notification.fcm.FcmInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.dratatix.KeyValueStorage
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.navigation.RootFragmentRouter
import toothpick.Factory
import toothpick.Scope

class `SplashPresenter$$Factory` : Factory<SplashPresenter> {

    /**
     * Returns the scope unchanged, so every lookup uses the scope the caller passed.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * A null scope throws a NullPointerException at scope!! before any lookup.
     */
    override fun createInstance(scope: Scope?): SplashPresenter =
        with(getTargetScope(scope!!)) {
            val schedulers = getInstance(SchedulersProvider::class.java)
            // Both routers are requested by the same RootFragmentRouter class, so they come from
            // the same binding in this scope.
            val fragmentRouter = getInstance(RootFragmentRouter::class.java)
            val rootFragmentRouter = getInstance(RootFragmentRouter::class.java)
            val networkStatusService = getInstance(NetworkStatusService::class.java)
            // Two classes share the name ProfileInteractorRies; the import resolves the first, and
            // the fully qualified name below selects the space one.
            val oldProfileInteractor = getInstance(ProfileInteractorRies::class.java)
            val profileInteractor =
                getInstance(com.quararo.profile.ries.space.ProfileInteractorRies::class.java)
            val authorizationInteractor = getInstance(AuthorizationInteractor::class.java)
            val searchFilterInteractor = getInstance(SearchFilterInteractor::class.java)
            // As with the profile interactors, the fully qualified name picks the other
            // SearchFilterInteractor than the imported one.
            val oldSearchFilterInteractor = getInstance(
                com.veltario.filter.SearchFilterInteractor::class.java
            )
            val contactFilterInteractor = getInstance(ContactFilterInteractor::class.java)
            val favoriteSpecialistInteractor = getInstance(FavoriteSpecialistInteractor::class.java)
            val eChatInteractor = getInstance(EChatInteractor::class.java)
            val ipAddressInteractor = getInstance(IpAddressInteractor::class.java)
            val fcmInteractor = getInstance(FcmInteractor::class.java)
            val resourceManager = getInstance(ResourceManager::class.java)
            val keyValueStorage = getInstance(KeyValueStorage::class.java)
            val cityInteractor = getInstance(CityInteractor::class.java)
            val analyticRiesProfileInteractor =
                getInstance(AnalyticRiesProfileInteractor::class.java)
            val globalActionInteractor = getInstance(GlobalActionInteractor::class.java)
            val citiesWithEnabledSpaceInteractor =
                getInstance(CitiesWithEnabledSpaceInteractor::class.java)
            val checkVersionInteractor = getInstance(CheckVersionInteractor::class.java)

            // Named arguments tie each looked-up value to its parameter, so reordering the lookups
            // above cannot mix up same-typed values such as the two routers.
            SplashPresenter(
                schedulers = schedulers,
                fragmentRouter = fragmentRouter,
                rootFragmentRouter = rootFragmentRouter,
                networkStatusService = networkStatusService,
                oldProfileInteractor = oldProfileInteractor,
                profileInteractor = profileInteractor,
                authorizationInteractor = authorizationInteractor,
                searchFilterInteractor = searchFilterInteractor,
                oldSearchFilterInteractor = oldSearchFilterInteractor,
                contactFilterInteractor = contactFilterInteractor,
                favoriteSpecialistInteractor = favoriteSpecialistInteractor,
                eChatInteractor = eChatInteractor,
                ipAddressInteractor = ipAddressInteractor,
                fcmInteractor = fcmInteractor,
                resourceManager = resourceManager,
                keyValueStorage = keyValueStorage,
                cityInteractor = cityInteractor,
                analyticRiesProfileInteractor = analyticRiesProfileInteractor,
                globalActionInteractor = globalActionInteractor,
                citiesWithEnabledSpaceInteractor = citiesWithEnabledSpaceInteractor,
                checkVersionInteractor = checkVersionInteractor,
            )
        }

    /**
     * No scope annotation, so toothpick does not tie the presenter to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Not kept as a singleton in the scope; instance reuse is left to whoever calls
     * createInstance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
