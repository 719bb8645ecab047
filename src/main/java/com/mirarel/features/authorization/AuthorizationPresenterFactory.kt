/*
 * Builds AuthorizationPresenter for the Toothpick injector. createInstance looks up each
 * constructor argument in the scope returned by getTargetScope and passes it by parameter name.
 * Every argument is resolved by its class alone, except hasSessionExpired, which is resolved by
 * PrimitiveWrapper together with the HasSessionExpired qualifier name. Because getTargetScope
 * returns its argument, all lookups use whatever scope Toothpick passes in. Both annotation checks
 * report false, so the factory declares neither a scope nor a singleton binding.
 */
package com.mirarel.features.authorization

import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.smartlock.SmartLockManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.space.SearchFilterInteractor as SpaceSearchFilterInteractor
import com.veltario.ipaddress.IpAddressInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.space.ProfileInteractorRies as SpaceProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.dratatix.KeyValueStorage
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.di.HasSessionExpired
import com.mirarel.navigation.RootFragmentRouter

import toothpick.Factory
import toothpick.Scope

/**
 * The ClassName$$Factory name follows the convention Toothpick uses to locate a factory for a
 * class by reflection, so renaming it breaks that lookup.
 */
class `AuthorizationPresenter$$Factory` : Factory<AuthorizationPresenter> {

    /**
     * The suppression covers the hasSessionExpired cast. The scope returns a raw PrimitiveWrapper,
     * and because of erasure the Boolean type argument cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): AuthorizationPresenter {
        // Named arguments bind by parameter name, so reordering constructor parameters does not
        // break this call. The aliased imports separate the two ProfileInteractorRies and
        // SearchFilterInteractor types, so each lookup must use the same alias as its matching
        // constructor parameter.
        return AuthorizationPresenter(
            hasSessionExpired = getTargetScope(scope).getInstance(
                PrimitiveWrapper::class.java,
                HasSessionExpired::class.java.name
            ) as PrimitiveWrapper<Boolean>,
            schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            authorizationInteractor = getTargetScope(scope).getInstance(
                AuthorizationInteractor::class.java
            ),
            rootFragmentRouter = getTargetScope(scope).getInstance(
                RootFragmentRouter::class.java
            ),
            oldProfileInteractor = getTargetScope(scope).getInstance(
                ProfileInteractorRies::class.java
            ),
            profileInteractor = getTargetScope(scope).getInstance(
                SpaceProfileInteractorRies::class.java
            ),
            resourceManager = getTargetScope(scope).getInstance(
                ResourceManager::class.java
            ),
            favoriteSpecialistInteractor = getTargetScope(scope).getInstance(
                FavoriteSpecialistInteractor::class.java
            ),
            selectObjectsInteractor = getTargetScope(scope).getInstance(
                SelectObjectsInteractor::class.java
            ),
            snackBarInteractor = getTargetScope(scope).getInstance(
                SnackBarV2Interactor::class.java
            ),
            smartLockManager = getTargetScope(scope).getInstance(
                SmartLockManager::class.java
            ),
            mobileServiceInteractor = getTargetScope(scope).getInstance(
                MobileServiceInteractor::class.java
            ),
            keyValueStorage = getTargetScope(scope).getInstance(
                KeyValueStorage::class.java
            ),
            ipAddressInteractor = getTargetScope(scope).getInstance(
                IpAddressInteractor::class.java
            ),
            dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
            onActivityResult = getTargetScope(scope).getInstance(OnActivityResult::class.java),
            updateCatalogsInteractor = getTargetScope(scope).getInstance(
                UpdateCatalogsInteractor::class.java
            ),
            loaderOverlayInteractor = getTargetScope(scope).getInstance(
                LoaderOverlayInteractor::class.java
            ),
            analyticRiesProfileInteractor = getTargetScope(scope).getInstance(
                AnalyticRiesProfileInteractor::class.java
            ),
            citiesWithEnabledSpaceInteractor = getTargetScope(scope).getInstance(
                CitiesWithEnabledSpaceInteractor::class.java
            ),
            oldSearchFilterInteractor = getTargetScope(scope).getInstance(
                SearchFilterInteractor::class.java
            ),
            searchFilterInteractor = getTargetScope(scope).getInstance(
                SpaceSearchFilterInteractor::class.java
            ),
            checkVersionInteractor = getTargetScope(scope).getInstance(
                CheckVersionInteractor::class.java
            ),
        )
    }

    /**
     * Returning the given scope means every dependency comes from the injecting scope itself, not
     * from a parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * The presenter class carries no provides-singleton annotation, so this factory does not mark
     * it as one instance per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * No scope annotation is declared, so the presenter can be created in whatever scope is passed
     * to createInstance.
     */
    override fun hasScopeAnnotation() = false
}
