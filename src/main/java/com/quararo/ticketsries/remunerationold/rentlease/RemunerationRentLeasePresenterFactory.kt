/*
 * Builds a RemunerationRentLeasePresenter for Toothpick by resolving each dependency from the
 * scope in constructor order. First come four named PrimitiveWrapper values for the ticket type,
 * ticket id, open flag and city. After them come the interactors, routers, AgencyHolder and
 * helpers. Each call builds a new presenter, and the factory declares no scope or singleton
 * annotation.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `RemunerationRentLeasePresenter$$Factory` : Factory<RemunerationRentLeasePresenter> {
    override fun createInstance(scope: Scope): RemunerationRentLeasePresenter {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so their order must match the constructor exactly. The
        // named wrappers are found by their string qualifier. Because generics are erased, the
        // unchecked casts always pass, and a wrapper bound with a different value type fails only
        // when its value is read.
        return RemunerationRentLeasePresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketTypeId") as PrimitiveWrapper<String>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketIsOpen") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketCityId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(RemunerationInteractor::class.java),
            targetScope.getInstance(TicketAgencyInteractor::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(AgencyHolder::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Dependencies are resolved from the same scope the request came from.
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
