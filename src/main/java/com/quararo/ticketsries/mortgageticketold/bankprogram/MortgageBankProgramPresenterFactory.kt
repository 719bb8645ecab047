/*
 * Builds MortgageBankProgramPresenter for Toothpick by pulling every constructor dependency from
 * the scope it is given. The four PrimitiveWrapper values are resolved by name, using the fully
 * qualified name of each qualifier annotation. Each one is cast to its expected type argument
 * because the class lookup cannot carry it. Both annotation checks return false, so Toothpick
 * treats the presenter as unscoped and does not keep it as a singleton.
 */
package com.quararo.ticketsries.mortgageticketold.bankprogram

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * The name follows the pattern Toothpick's factory lookup searches for, so no code references the
 * class directly.
 */
@Suppress("unused")
class `MortgageBankProgramPresenter$$Factory` : Factory<MortgageBankProgramPresenter> {

    /**
     * The presenter is created in whichever scope requests it, not in a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Arguments must follow the constructor's parameter order. Swapping the TicketId and
     * TicketProgramId lookups would still compile, since both are PrimitiveWrapper<Long>, but it
     * would load the wrong program.
     */
    override fun createInstance(scope: Scope): MortgageBankProgramPresenter {
        return MortgageBankProgramPresenter(
            scope.getInstance(SchedulersProvider::class.java),
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketProgramId") as PrimitiveWrapper<Long>,
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketSpecialistId") as PrimitiveWrapper<Long>,
            scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsCredit") as PrimitiveWrapper<Boolean>,
            scope.getInstance(ApplicationCityInteractor::class.java),
            scope.getInstance(TicketInteractor::class.java),
            scope.getInstance(SpecialistInteractor::class.java),
            scope.getInstance(CurrencyInteractor::class.java),
            scope.getInstance(PhoneNumberFormatter::class.java),
            scope.getInstance(CityInteractor::class.java),
            scope.getInstance(ResourceManager::class.java),
            scope.getInstance(FragmentRouter::class.java),
            scope.getInstance(SnackBarV2Interactor::class.java),
            scope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * With false here, Toothpick does not cache the instance for the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With no scope annotation, the factory is not bound to a particular named scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
