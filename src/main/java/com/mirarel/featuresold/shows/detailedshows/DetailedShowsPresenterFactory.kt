/*
 * Builds a DetailedShowsPresenter for the Toothpick container, taking every constructor argument
 * from the given scope. Each createInstance call constructs a new presenter, and no scope or
 * singleton annotation is reported, so the scope passed in is used unchanged.
 */
package com.mirarel.featuresold.shows.detailedshows

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.featuresold.shows.ShowsSearchHolder
import com.mirarel.featuresold.shows.ShowsTabHolder
import com.mirarel.featuresold.shows.ShowsTopBarHolder
import toothpick.Factory
import toothpick.Scope

internal class `DetailedShowsPresenter$$Factory` : Factory<DetailedShowsPresenter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    /**
     * getInstance is looked up by raw class, so the generic ProfileInteractor and PrimitiveWrapper
     * results must be cast to their parameterised types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        // The list type is resolved through a binding named after the ShowsType qualifier, so that
        // binding must exist in the scope.
        DetailedShowsPresenter(
            schedulers = getInstance(SchedulersProvider::class.java),
            dialogRouter = getInstance(DialogRouter::class.java),
            fragmentRouter = getInstance(FragmentRouter::class.java),
            resourceManager = getInstance(ResourceManager::class.java),
            appBannerFacade = getInstance(AppBannerFacade::class.java),
            stubFacade = getInstance(StubFacade::class.java),
            showsTopBarHolder = getInstance(ShowsTopBarHolder::class.java),
            showsTabHolder = getInstance(ShowsTabHolder::class.java),
            profileInteractor = getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
            showsInteractor = getInstance(ShowsInteractor::class.java),
            calendarInteractor = getInstance(CalendarInteractor::class.java),
            snackBarInteractor = getInstance(SnackBarV2Interactor::class.java),
            loaderOverlayInteractor = getInstance(LoaderOverlayInteractor::class.java),
            showsQueueHolder = getInstance(ShowsSearchHolder::class.java),
            showsType = getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.ShowsType") as PrimitiveWrapper<Int>
        )
    }
}
