/*
 * Builds DemandObjectsPresenter for Toothpick by looking up every constructor argument in the
 * scope it is given. The demand id is fetched as a PrimitiveWrapper under a name string. That name
 * must match the DemandId binding the fragment installs, or the lookup finds no value.
 */
package com.mirarel.features.demand.objects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `DemandObjectsPresenter$$Factory` : Factory<DemandObjectsPresenter> {
    /**
     * The wrapper is requested by raw class, so its Long type argument cannot be checked; the
     * fragment binds PrimitiveWrapper(demandId) with a Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope) =
        DemandObjectsPresenter(
            demandId = getTargetScope(scope).getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.DemandId"
            ) as PrimitiveWrapper<Long>,
            searchFilterInteractor = getTargetScope(scope).getInstance(SearchFilterInteractor::class.java),
            searchHistoryInteractor = getTargetScope(scope).getInstance(SearchHistoryInteractor::class.java),
            schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            fragmentRouter = getTargetScope(scope).getInstance(FragmentRouter::class.java),
            resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
            selectObjectsInteractor = getTargetScope(scope).getInstance(SelectObjectsInteractor::class.java),
            dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
            stubFacade = getTargetScope(scope).getInstance(StubFacade::class.java),
            snackBarInteractor = getTargetScope(scope).getInstance(SnackBarV2Interactor::class.java),
            loaderOverlayInteractor = getTargetScope(scope).getInstance(LoaderOverlayInteractor::class.java),
            showsInteractor = getTargetScope(scope).getInstance(ShowsInteractor::class.java)
        )

    /**
     * Lookups go to the given scope itself, which for the fragment holds the installed demand id
     * module.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * With no scope or singleton annotation, each createInstance call builds a new presenter.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
