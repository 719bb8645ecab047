/*
 * Builds EvaluationTicketPresenter for Toothpick by resolving each of its thirteen constructor
 * dependencies from the given scope and passing them in constructor order. The ticket id is looked
 * up by class plus the qualifier name, and every other dependency by class alone. The scope
 * overrides report no scope annotations, and resolution runs in whichever scope is passed in.
 */
package com.quararo.ticketsries.internaltickets.evaluation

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
import com.quararo.ticketsries.business.internal.EvaluationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `EvaluationTicketPresenter$$Factory` : Factory<EvaluationTicketPresenter> {

  override fun createInstance(scope: Scope): EvaluationTicketPresenter {
    val targetScope = getTargetScope(scope)
    // The name string must equal the fully qualified name of the TicketId qualifier. The cast
    // checks only the raw PrimitiveWrapper type, not its Long argument.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(FragmentRouter::class.java)
    val param4 = targetScope.getInstance(PhoneNumberFormatter::class.java)
    val param5 = targetScope.getInstance(CityInteractor::class.java)
    val param6 = targetScope.getInstance(TicketInteractor::class.java)
    val param7 = targetScope.getInstance(SpecialistInteractor::class.java)
    val param8 = targetScope.getInstance(ResourceManager::class.java)
    val param9 = targetScope.getInstance(CurrencyInteractor::class.java)
    val param10 = targetScope.getInstance(EvaluationInteractor::class.java)
    val param11 = targetScope.getInstance(TicketNavigator::class.java)
    val param12 = targetScope.getInstance(DialogRouter::class.java)
    val param13 = targetScope.getInstance(StubFacade::class.java)
    // Arguments follow the constructor's parameter order, so adding or reordering a constructor
    // parameter needs the same change here.
    return EvaluationTicketPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13)
  }

  /**
   * Returns the caller's scope as is, so dependencies are resolved from the scope that asks for
   * the presenter.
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
