/*
 * Builds a LawyerTicketInteractor for Toothpick by fetching the unnamed LawyerTicketRepository
 * binding from the scope that asks for it.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTime
import com.quararo.ticketsries.dataspace.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `LawyerTicketInteractor$$Factory` : Factory<LawyerTicketInteractor> {

    /**
     * A new interactor is constructed on every call. Whether the repository is shared depends on
     * how that binding is set up in the scope.
     */
    override fun createInstance(scope: Scope): LawyerTicketInteractor {
        val targetScope = getTargetScope(scope)
        return LawyerTicketInteractor(
            targetScope.getInstance(LawyerTicketRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, the factory is tied to no scope and caches nothing itself.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
