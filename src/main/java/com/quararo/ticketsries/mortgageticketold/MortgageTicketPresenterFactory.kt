/*
 * Builds MortgageTicketPresenter for Toothpick by resolving each constructor argument from the
 * scope it is given. The two PrimitiveWrapper arguments are looked up by names equal to their
 * qualifier annotations' full class names, then cast to their element types. The factory declares
 * no scope annotation and no singleton, so each call to createInstance builds a new presenter.
 */
package com.quararo.ticketsries.mortgageticketold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `MortgageTicketPresenter$$Factory` : Factory<MortgageTicketPresenter> {
    override fun createInstance(scope: Scope): MortgageTicketPresenter {
        val targetScope = getTargetScope(scope)
        // This name must match the name the module binds the ticket id under. A missing binding
        // fails the lookup, and the cast is unchecked, so a wrapper holding another type fails
        // only when value is read.
        val mortgageTicketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.MortgageTicketId") as PrimitiveWrapper<Long>
        val isMortgage = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsMortgage") as PrimitiveWrapper<Boolean>
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val specialistInteractor = targetScope.getInstance(SpecialistInteractor::class.java)
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val ticketNavigator = targetScope.getInstance(TicketNavigator::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        // The arguments are resolved in constructor order, and each must already be bound in the
        // scope or one of its parents.
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        return MortgageTicketPresenter(
            mortgageTicketId,
            isMortgage,
            phoneNumberFormatter,
            specialistInteractor,
            currencyInteractor,
            ticketInteractor,
            ticketNavigator,
            resourceManager,
            schedulers,
            fragmentRouter,
            cityInteractor,
            dialogRouter,
            stubFacade
        )
    }

    /**
     * Resolves dependencies in the scope passed in, not in a named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Returning false means the presenter is not tied to an annotated scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning false means the scope does not cache the instance as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
