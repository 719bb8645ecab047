/*
 * Builds a ContractTicketPresenter from a Toothpick scope. The two Long id wrappers are looked up
 * by qualifier name, and the other ten dependencies are looked up by type. All twelve are passed
 * in constructor order. The factory reports no scope or singleton annotation, so each call creates
 * a new presenter, and that presenter starts loading in its init block.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.contract

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

internal class `ContractTicketPresenter$$Factory` : Factory<ContractTicketPresenter> {
  @Suppress("UNCHECKED_CAST")
  public override fun createInstance(scope: Scope): ContractTicketPresenter {
    val targetScope = getTargetScope(scope)
    // The qualifier strings must match the full names of the LawyerTicketId and ContractTicketId
    // annotations. The cast is unchecked because the wrapper's type argument is erased at runtime.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.LawyerTicketId") as PrimitiveWrapper<Long>
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.ContractTicketId") as PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(LawyerTicketInteractor::class.java)
    val param4 = targetScope.getInstance(SpecialistInteractor::class.java)
    val param5 = targetScope.getInstance(PhoneNumberFormatter::class.java)
    val param6 = targetScope.getInstance(StubFacade::class.java)
    val param7 = targetScope.getInstance(CityInteractor::class.java)
    val param8 = targetScope.getInstance(TicketNavigator::class.java)
    val param9 = targetScope.getInstance(FragmentRouter::class.java)
    val param10 = targetScope.getInstance(ResourceManager::class.java)
    val param11 = targetScope.getInstance(DialogRouter::class.java)
    val param12 = targetScope.getInstance(SchedulersProvider::class.java)
    // Arguments are positional, so their order must follow the constructor parameters exactly.
    return ContractTicketPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    // Dependencies resolve from the scope passed in, not from a parent or named scope.
    return scope
  }

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
