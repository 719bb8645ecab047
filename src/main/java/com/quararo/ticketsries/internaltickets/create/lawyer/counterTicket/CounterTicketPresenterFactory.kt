/*
 * Builds a CounterTicketPresenter from a Toothpick scope. Both PrimitiveWrapper arguments are
 * looked up by the names of the SelectedTicketId and TicketId annotation classes and cast to
 * PrimitiveWrapper<Long>. The other dependencies are looked up by class, in the constructor's
 * order. Because no scope or singleton annotation is reported, getTargetScope returns the given
 * scope unchanged, and each createInstance call builds a new presenter.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CounterTicketPresenter$$Factory` : Factory<CounterTicketPresenter> {

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CounterTicketPresenter {
        val targetScope = getTargetScope(scope)
        // The two wrappers share a type and differ only by name, so swapping these lookups would
        // swap the selected and parent ids without any compile error.
        return CounterTicketPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                com.quararo.ticketsries.SelectedTicketId::class.java.name
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                com.quararo.ticketsries.TicketId::class.java.name
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(LawyerTicketInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
