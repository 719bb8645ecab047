/*
 * Builds ProfilePresenter for the Toothpick dependency-injection container. createInstance looks
 * up each of the presenter's seventeen constructor dependencies by class in the scope it is given
 * and passes them as named arguments, so any change to the presenter's constructor must be matched
 * here. The two annotation flags tell Toothpick that the presenter is neither a scoped instance
 * nor a singleton provider.
 */
package com.mirarel.featuresold.profile

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.dratatix.KeyValueStorage
import com.mirarel.business.signout.SignOutInteractor
import com.mirarel.data.ColorSchemeInteractor
import com.mirarel.navigation.RootFragmentRouter

import toothpick.Factory
import toothpick.Scope

class `ProfilePresenter$$Factory` : Factory<ProfilePresenter> {

    /**
     * Returns the caller's scope unchanged, so lookups start in whichever scope requests the
     * presenter rather than in a dedicated one.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Dependencies are looked up one at a time in argument order, and the presenter is constructed
     * only after all of them have been resolved.
     */
    override fun createInstance(scope: Scope): ProfilePresenter = with(getTargetScope(scope)) {
        ProfilePresenter(
            schedulers = getInstance(SchedulersProvider::class.java),
            cityInteractor = getInstance(CityInteractor::class.java),
            phoneNumberFormatter = getInstance(PhoneNumberFormatter::class.java),
            profileInteractor = getInstance(ProfileInteractorRies::class.java),
            authorizationInteractor = getInstance(AuthorizationInteractor::class.java),
            dialogRouter = getInstance(DialogRouter::class.java),
            resourceManager = getInstance(ResourceManager::class.java),
            fragmentRouter = getInstance(FragmentRouter::class.java),
            rootFragmentRouter = getInstance(RootFragmentRouter::class.java),
            snackBarInteractor = getInstance(SnackBarV2Interactor::class.java),
            loaderOverlayInteractor = getInstance(LoaderOverlayInteractor::class.java),
            mobileServiceInteractor = getInstance(MobileServiceInteractor::class.java),
            colorSchemeInteractor = getInstance(ColorSchemeInteractor::class.java),
            analyticRiesProfileInteractor = getInstance(AnalyticRiesProfileInteractor::class.java),
            signOutInteractor = getInstance(SignOutInteractor::class.java),
            keyValueStorage = getInstance(KeyValueStorage::class.java),
            updateCatalogsInteractor = getInstance(UpdateCatalogsInteractor::class.java),
        )
    }

    /**
     * With both flags false, Toothpick treats the presenter as unscoped and builds a new one on
     * each request instead of keeping one per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
