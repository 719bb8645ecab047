/*
 * Builds the presenter for Toothpick: it fetches each dependency from the given scope, reads the
 * three ids by their qualifier names, and passes everything to the constructor in the order it
 * declares. The remaining overrides say the presenter is created in the caller's scope and has
 * neither a scope annotation nor a singleton one.
 */
package com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram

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

class `SberMatrixDealProgramPresenter$$Factory`: Factory<SberMatrixDealProgramPresenter> {
    override fun createInstance(scope: Scope): SberMatrixDealProgramPresenter {
        // The lookup scope is the one passed in, since getTargetScope returns it unchanged.
        val scope = getTargetScope(scope)
        val schedulers = scope.getInstance(SchedulersProvider::class.java)
        // The binding name is the qualifier's canonical class name, so the id must be bound under
        // exactly that name; as? checks only for PrimitiveWrapper, since the Long type argument is
        // erased at runtime.
        val ticketId = scope.getInstance(PrimitiveWrapper::class.java, com.quararo.ticketsries.TicketId::class.java.canonicalName) as? PrimitiveWrapper<Long>
        val ticketProgramId = scope.getInstance(PrimitiveWrapper::class.java, com.quararo.ticketsries.TicketProgramId::class.java.canonicalName) as? PrimitiveWrapper<Long>
        val specialistId = scope.getInstance(PrimitiveWrapper::class.java, com.quararo.ticketsries.TicketSpecialistId::class.java.canonicalName) as? PrimitiveWrapper<Long>
        val applicationCityInteractor = scope.getInstance(ApplicationCityInteractor::class.java)
        val ticketBankProgramInteractor = scope.getInstance(TicketInteractor::class.java)
        val specialistInteractor = scope.getInstance(SpecialistInteractor::class.java)
        val currencyInteractor = scope.getInstance(CurrencyInteractor::class.java)
        val phoneNumberFormatter = scope.getInstance(PhoneNumberFormatter::class.java)
        val cityInteractor = scope.getInstance(CityInteractor::class.java)
        val resources = scope.getInstance(ResourceManager::class.java)
        val fragmentRouter = scope.getInstance(FragmentRouter::class.java)
        val stubFacade = scope.getInstance(StubFacade::class.java)
        val snackBarInteractor = scope.getInstance(SnackBarV2Interactor::class.java)
        // Any null here, such as a wrapper bound to a different type, throws at !! before the
        // presenter is built.
        return SberMatrixDealProgramPresenter(
            schedulers!!,
            ticketId!!,
            ticketProgramId!!,
            specialistId!!,
            applicationCityInteractor!!,
            ticketBankProgramInteractor!!,
            specialistInteractor!!,
            currencyInteractor!!,
            phoneNumberFormatter!!,
            cityInteractor!!,
            resources!!,
            fragmentRouter!!,
            stubFacade!!,
            snackBarInteractor!!,
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * False: no singleton provider annotation is reported for the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False: the presenter class reports no scope annotation, so no particular scope is required.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
