/*
 * Builds a new TicketForSelectPresenter for Toothpick on each createInstance call. Three Long
 * wrappers are looked up by qualifier name and five services by type, all from the scope passed
 * in, and they are handed to the constructor in its parameter order. The factory reports no scope
 * or singleton annotation.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `TicketForSelectPresenter$$Factory` : Factory<TicketForSelectPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TicketForSelectPresenter {
        val targetScope = getTargetScope(scope)
        // Qualifier strings must equal the fully qualified names of the annotations on the
        // constructor parameters. The casts are unchecked, so a wrapper bound with a non-Long
        // value fails only when its value is read as a Long.
        val selectedTicketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.SelectedTicketId") as PrimitiveWrapper<Long>
        val ticketType = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<Long>
        val realtorId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.RealtorId") as PrimitiveWrapper<Long>
        val schedulers: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        val ticketInteractor: TicketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val resourceManager: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        return TicketForSelectPresenter(selectedTicketId, ticketType, realtorId, schedulers, stubFacade, ticketInteractor, resourceManager, dialogRouter)
    }

    /**
     * Returns the requesting scope itself, so dependencies resolve from wherever the presenter is
     * asked for.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
