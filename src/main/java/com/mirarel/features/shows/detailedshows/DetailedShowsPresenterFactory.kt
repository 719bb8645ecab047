/*
 * Builds DetailedShowsPresenter for Toothpick. createInstance resolves each constructor dependency
 * from the given scope and passes them in constructor order. The shows type comes from a
 * PrimitiveWrapper bound under the ShowsType qualifier name.
 */
package com.mirarel.features.shows.detailedshows

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.features.shows.ShowsSearchHolder
import com.mirarel.features.shows.ShowsTabHolder
import com.mirarel.features.shows.ShowsTopBarHolder
import toothpick.Factory
import toothpick.Scope

class `DetailedShowsPresenter$$Factory` : Factory<DetailedShowsPresenter> {
    /**
     * Returns the scope it is given, so dependencies are looked up in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, Toothpick treats the presenter as unscoped and does not cache it in
     * the scope as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Each lookup throws from Toothpick if the scope has no binding for that type.
     */
    override fun createInstance(scope: Scope): DetailedShowsPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val appBannerFacade = targetScope.getInstance(AppBannerFacade::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val topBarHolder = targetScope.getInstance(ShowsTopBarHolder::class.java)
        val showsTabHolder = targetScope.getInstance(ShowsTabHolder::class.java)
        val bottomTabHolder = targetScope.getInstance(BottomTabHolder::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val showsQueueHolder = targetScope.getInstance(ShowsSearchHolder::class.java)
        // The qualifier string must match the name the binding uses. The cast to Int is unchecked
        // and is not verified at this point.
        val showsType = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.ShowsType") as PrimitiveWrapper<Int>
        // The arguments are positional, so their order must follow the presenter constructor
        // exactly.
        return DetailedShowsPresenter(
            schedulers,
            dialogRouter,
            fragmentRouter,
            resourceManager,
            appBannerFacade,
            stubFacade,
            topBarHolder,
            showsTabHolder,
            bottomTabHolder,
            showsInteractor,
            profileInteractor,
            loaderOverlayInteractor,
            snackBarInteractor,
            showsQueueHolder,
            showsType
        )
    }
}
