/*
 * Builds SearchForDuplicatesPresenter for Toothpick by taking each of its eight constructor
 * dependencies from the scope passed to createInstance. The ticket id is the only one fetched by
 * name, as a PrimitiveWrapper bound under "com.quararo.ticketsries.TicketId"; the rest are looked
 * up by class alone.
 */
package com.quararo.ticketsries.searchForDuplicates

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchForDuplicatesPresenter$$Factory` : Factory<SearchForDuplicatesPresenter> {

    /**
     * Both annotation flags return false, so this factory asks Toothpick neither to cache the
     * presenter as a scope singleton nor to place it in an annotated scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SearchForDuplicatesPresenter {
        val targetScope = getTargetScope(scope)
        // The cast is unchecked, so the named binding must wrap a Long; a mismatch shows up only
        // where the presenter reads ticketId.value.
        return SearchForDuplicatesPresenter(
                ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
                schedulers = targetScope.getInstance(SchedulersProvider::class.java),
                dialogRouter = targetScope.getInstance(DialogRouter::class.java),
                ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
                snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
                loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
                resourceManager = targetScope.getInstance(ResourceManager::class.java),
                stubFacade = targetScope.getInstance(StubFacade::class.java)
        )
    }
}
