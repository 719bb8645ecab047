/*
 * Builds an ObjectSearchPresenter for Toothpick by taking its five dependencies from the scope it
 * is given and passing them to the constructor in declaration order. With no scope annotations,
 * the target scope is the caller's own scope, and each call makes a new presenter instead of
 * reusing one.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import toothpick.Factory
import toothpick.Scope

class `ObjectSearchPresenter$$Factory` : Factory<ObjectSearchPresenter> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ObjectSearchPresenter {
        val targetScope = getTargetScope(scope)
        // The ticket id is found by its binding name, not by type alone, because PrimitiveWrapper
        // is generic and its Long argument is erased at runtime; the cast gives the type back.
        val ticketId = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.TicketId"
        ) as PrimitiveWrapper<Long>
        val schedulers = targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
        val remunerationInteractor =
            targetScope.getInstance<RemunerationInteractor>(RemunerationInteractor::class.java)
        val stubFacade = targetScope.getInstance<StubFacade>(StubFacade::class.java)
        return ObjectSearchPresenter(
            ticketId, schedulers, dialogRouter, remunerationInteractor, stubFacade
        )
    }
}
