/*
 * Builds a MortgageBankProgramPresenter from a Toothpick scope. Each constructor dependency is
 * looked up in the scope and passed in constructor parameter order. The two PrimitiveWrapper
 * values are told apart only by their qualifier name strings.
 */
package com.quararo.ticketsries.mortgageticket.bankprogram

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.navigation.TicketNavigator

import toothpick.Factory
import toothpick.Scope

class `MortgageBankProgramPresenter$$Factory` : Factory<MortgageBankProgramPresenter> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): MortgageBankProgramPresenter {
    val target : Scope = getTargetScope(scope)
    // Arguments are positional, so their order must match the constructor. The qualifier strings
    // must match the names under which the task id and bank program index were bound. The casts to
    // PrimitiveWrapper<Long> and PrimitiveWrapper<Int> are unchecked.
    return MortgageBankProgramPresenter(target.getInstance(SchedulersProvider::class.java), target.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TaskId") as PrimitiveWrapper<Long>, target.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.BankProgramIndex") as PrimitiveWrapper<Int>, target.getInstance(MortgageTicketInteractor::class.java), target.getInstance(TicketNavigator::class.java), target.getInstance(ResourceManager::class.java), target.getInstance(FragmentRouter::class.java), target.getInstance(StubFacade::class.java), target.getInstance(SnackBarV2Interactor::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags return false, which tells Toothpick the presenter is neither tied to a scope nor
   * kept as a singleton in one.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
