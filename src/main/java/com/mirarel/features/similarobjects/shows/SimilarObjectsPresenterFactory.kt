/*
 * Builds a SimilarObjectsPresenter for Toothpick by resolving each constructor argument from the
 * scope it is given. The two PrimitiveWrapper arguments share one class and are told apart only by
 * qualifier names. Those names are the fully qualified TicketId and AddressId annotation names,
 * and each result is cast unchecked to PrimitiveWrapper<Long>. The factory declares no scope or
 * singleton, so every call makes a new presenter.
 */
package com.mirarel.features.similarobjects.shows

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import toothpick.Factory
import toothpick.Scope

class `SimilarObjectsPresenter$$Factory` : Factory<SimilarObjectsPresenter> {

    override fun createInstance(scope: Scope): SimilarObjectsPresenter {
        val targetScope = getTargetScope(scope)
        return SimilarObjectsPresenter(
                ticketId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as com.core.stuffs.di.PrimitiveWrapper<Long>,
                addressId = targetScope.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.mirarel.di.AddressId") as com.core.stuffs.di.PrimitiveWrapper<Long>,
                ticketInteractor = targetScope.getInstance(com.quararo.ticketsries.businessspace.ticket.TicketInteractor::class.java),
                similarObjectsHolder = targetScope.getInstance(com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder::class.java),
                stubFacade = targetScope.getInstance(StubFacade::class.java),
                dialogRouter = targetScope.getInstance(DialogRouter::class.java),
                schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    /**
     * Returns the requesting scope unchanged, so all dependencies resolve from wherever the
     * presenter is requested.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * With both flags false, the presenter is neither cached nor bound to a particular scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
