/*
 * A Toothpick factory that builds ProfilePresenter. It resolves each of the presenter's 17
 * constructor dependencies from the scope it is given and passes them to the constructor in order.
 * It reports no scope or singleton annotation, so Toothpick does not tie the presenter to a
 * particular scope or cache it.
 */
package com.mirarel.features.profile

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
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.dratatix.KeyValueStorage
import com.mirarel.business.signout.SignOutInteractor
import com.mirarel.data.ColorSchemeInteractor
import com.mirarel.navigation.RootFragmentRouter

import toothpick.Factory
import toothpick.Scope

/**
 * Each createInstance call reads every dependency fresh from the scope, so new bindings in that
 * scope are picked up.
 */
class `ProfilePresenter$$Factory` : Factory<ProfilePresenter> {

    /**
     * Returns the scope unchanged, so dependencies resolve from whichever scope requests the
     * presenter, including its parent scopes.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No scope annotation, so the presenter is not bound to one named scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Not a singleton, so each request builds a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * A dependency missing from the scope makes getInstance fail before the presenter is built, so
     * its init block never runs.
     */
    override fun createInstance(scope: Scope): ProfilePresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val authorizationInteractor =
            targetScope.getInstance(AuthorizationInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val rootFragmentRouter = targetScope.getInstance(RootFragmentRouter::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val loaderOverlayInteractor =
            targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val mobileServiceInteractor =
            targetScope.getInstance(MobileServiceInteractor::class.java)
        val colorSchemeInteractor =
            targetScope.getInstance(ColorSchemeInteractor::class.java)
        val analyticRiesProfileInteractor =
            targetScope.getInstance(AnalyticRiesProfileInteractor::class.java)
        val signOutInteractor = targetScope.getInstance(SignOutInteractor::class.java)
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        val updateCatalogsInteractor =
            targetScope.getInstance(UpdateCatalogsInteractor::class.java)

        // Arguments are passed by position in constructor order; each has a distinct type, so a
        // swap would fail to compile.
        return ProfilePresenter(
            schedulers,
            cityInteractor,
            phoneNumberFormatter,
            profileInteractor,
            authorizationInteractor,
            dialogRouter,
            resourceManager,
            fragmentRouter,
            rootFragmentRouter,
            snackBarInteractor,
            loaderOverlayInteractor,
            mobileServiceInteractor,
            colorSchemeInteractor,
            analyticRiesProfileInteractor,
            signOutInteractor,
            keyValueStorage,
            updateCatalogsInteractor,
        )
    }
}
