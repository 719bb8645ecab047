/*
 * Builds a SimilarObjectsPresenter for Toothpick by taking each constructor argument from the
 * given scope, and createInstance constructs a new presenter on every call. The ticket id and
 * address id are both PrimitiveWrapper instances, so they are told apart only by their name
 * strings, and both names must be bound in the scope before creation.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder

import toothpick.Factory
import toothpick.Scope

class `SimilarObjectsPresenter$$Factory` : Factory<SimilarObjectsPresenter> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): SimilarObjectsPresenter {
        val targetScope = getTargetScope(scope)
        // The name strings must match the qualifier names the wrappers were bound under, and the
        // casts to PrimitiveWrapper<Long> are unchecked because generic types are erased.
        return SimilarObjectsPresenter(
            ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
            addressId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.AddressId") as PrimitiveWrapper<Long>,
            ticketInteractor = targetScope.getInstance(TicketInteractor::class.java),
            similarObjectsHolder = targetScope.getInstance(SimilarObjectsHolder::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }
}
