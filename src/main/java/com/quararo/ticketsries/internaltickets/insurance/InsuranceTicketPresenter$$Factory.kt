/*
 * Builds an InsuranceTicketPresenter for Toothpick. createInstance resolves each of the thirteen
 * constructor dependencies from the given scope and passes them to the constructor in parameter
 * order. getTargetScope returns the caller's scope unchanged, so every lookup happens in whichever
 * scope asks for the presenter.
 */
package com.quararo.ticketsries.internaltickets.insurance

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
import com.quararo.ticketsries.business.internal.insurance.InsuranceInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `InsuranceTicketPresenter$$Factory` : Factory<InsuranceTicketPresenter> {

  /**
   * Returning false means the presenter is not tied to a scope annotation.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * Returning false means the factory does not declare the presenter a singleton within its scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  /**
   * With no scope annotation, dependencies are resolved in the scope that was passed in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): InsuranceTicketPresenter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    // The name matches the @TicketId qualifier on the constructor parameter. The cast to
    // PrimitiveWrapper<Long> is unchecked, so it relies on that binding holding a Long.
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java,
        "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(CurrencyInteractor::class.java)
    val param4 = targetScope.getInstance(FragmentRouter::class.java)
    val param5 = targetScope.getInstance(DialogRouter::class.java)
    val param6 = targetScope.getInstance(SpecialistInteractor::class.java)
    val param7 = targetScope.getInstance(CityInteractor::class.java)
    val param8 = targetScope.getInstance(PhoneNumberFormatter::class.java)
    val param9 = targetScope.getInstance(InsuranceInteractor::class.java)
    val param10 = targetScope.getInstance(ResourceManager::class.java)
    val param11 = targetScope.getInstance(TicketNavigator::class.java)
    val param12 = targetScope.getInstance(TicketInteractor::class.java)
    val param13 = targetScope.getInstance(StubFacade::class.java)
    // Arguments follow the constructor's parameter order, one for each dependency fetched above.
    return InsuranceTicketPresenter(param1, param2, param3, param4, param5, param6, param7, param8,
        param9, param10, param11, param12, param13)
  }
}
