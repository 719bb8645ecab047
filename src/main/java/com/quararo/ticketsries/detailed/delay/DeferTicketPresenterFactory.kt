/*
 * Builds a DeferTicketPresenter for Toothpick by resolving each constructor argument from the
 * scope it is given, without moving to another scope. The ticket id is looked up under the name
 * matching the TicketId qualifier. It is then cast without a check to PrimitiveWrapper<Long>, so
 * that binding must hold a Long. Both annotation flags return false, so Toothpick treats the
 * presenter as having no scope annotation and no singleton-in-scope annotation.
 */
package com.quararo.ticketsries.detailed.delay

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonInteractor
import toothpick.Factory
import toothpick.Scope

internal class `DeferTicketPresenter$$Factory` : Factory<DeferTicketPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DeferTicketPresenter {
        val targetScope = getTargetScope(scope)
        val ticketId = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId"
        ) as PrimitiveWrapper<Long>
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val deferredReasonInteractor = targetScope.getInstance(DeferredReasonInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        return DeferTicketPresenter(
                ticketId,
                ticketInteractor,
                deferredReasonInteractor,
                dialogRouter,
                resourceManager,
                stubFacade,
                loaderOverlayInteractor,
                schedulers
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
