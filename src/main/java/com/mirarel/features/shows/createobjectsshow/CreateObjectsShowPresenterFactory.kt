/*
 * Builds CreateObjectsShowPresenter for the Toothpick dependency injection library by resolving
 * every constructor argument from the scope it is given. The two PrimitiveWrapper arguments are
 * looked up by qualifier names matching the TicketId and IsSingleEstate annotations and cast to
 * their element types, while the other arguments are looked up by class alone. No scope or
 * singleton annotation is reported, so each createInstance call returns a new presenter.
 */
package com.mirarel.features.shows.createobjectsshow

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateObjectsShowPresenter$$Factory` : Factory<CreateObjectsShowPresenter> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the caller's scope unchanged, so dependencies resolve from whichever scope requests
     * the presenter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The casts are unchecked: if a binding under either qualifier holds another element type, the
     * failure shows up only when the presenter reads the wrapped value in its constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateObjectsShowPresenter {
        val targetScope = getTargetScope(scope)
        return CreateObjectsShowPresenter(
            ticketId = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId"
            ) as PrimitiveWrapper<Long>,
            isSingleEstate = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.IsSingleEstate"
            ) as PrimitiveWrapper<Boolean>,
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            loaderOverlayInteractor = targetScope.getInstance(
                LoaderOverlayInteractor::class.java
            ),
            showsInteractor = targetScope.getInstance(ShowsInteractor::class.java),
            ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
            selectObjectsInteractor = targetScope.getInstance(
                SelectObjectsInteractor::class.java
            ),
            searchFilterInteractor = targetScope.getInstance(
                SearchFilterInteractor::class.java
            ),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            resource = targetScope.getInstance(ResourceManager::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = false
}
