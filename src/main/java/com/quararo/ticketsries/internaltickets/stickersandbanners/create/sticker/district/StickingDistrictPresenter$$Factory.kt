/*
 * Builds a StickingDistrictPresenter for Toothpick by pulling each constructor argument from the
 * given scope. It declares no scope annotation and no singleton-in-scope caching, and
 * createInstance builds a new presenter on every call.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.DistrictsHolder
import com.fenritro.business.sticker.StickingDistrictInteractor
import toothpick.Factory
import toothpick.Scope

class `StickingDistrictPresenter$$Factory`() : Factory<StickingDistrictPresenter> {

    override fun hasScopeAnnotation(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): StickingDistrictPresenter {
        var targetScope = getTargetScope(scope)
        // Arguments must stay in the presenter's constructor order. The two PrimitiveWrapper
        // values are told apart only by their qualifier names, and the unchecked casts assume
        // those bindings hold a Long and an ArrayList of String.
        return StickingDistrictPresenter (
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.StickingDate") as PrimitiveWrapper<ArrayList<String>>,
        targetScope.getInstance(StickingDistrictInteractor::class.java),
        targetScope.getInstance(DistrictsHolder::class.java),
        targetScope.getInstance(DialogRouter::class.java),
        targetScope.getInstance(TicketInteractor::class.java),
        targetScope.getInstance(ApplicationCityInteractor::class.java),
        targetScope.getInstance(SchedulersProvider::class.java)
    )
    }

    /**
     * Resolves from the caller's own scope rather than a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
