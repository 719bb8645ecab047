/*
 * Builds `MortgageProgramPresenter` from a Toothpick scope. `createInstance` reads the program id
 * and filter id as `PrimitiveWrapper` bindings named after the presenter's qualifier annotations.
 * It then resolves eight services by class from the same scope and calls the constructor with them
 * in parameter order. `getTargetScope` returns the given scope unchanged.
 */
package com.mirarel.features.mortgage.program

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.mortgageui.MortgageNavigator
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `MortgageProgramPresenter$$Factory` : Factory<MortgageProgramPresenter> {

  /**
   * Both flags are false, so the factory names no scope and doesn't ask Toothpick to keep one
   * instance per scope.
   */
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): MortgageProgramPresenter {
    val targetScope = getTargetScope(scope)
    // The names must equal the fully qualified qualifier annotation names; the casts are
    // unchecked, so a wrapper of another type fails only when its value is used.
    val programId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageProgramId") as PrimitiveWrapper<Long>
    val filterId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageFilterId") as PrimitiveWrapper<Long>
    val mortgageProgramInteractor = targetScope.getInstance(MortgageProgramInteractor::class.java)
    val mortgageFilterInteractor = targetScope.getInstance(MortgageFilterInteractor::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    val mortgageNavigator = targetScope.getInstance(MortgageNavigator::class.java)
    val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
    val deniedActionInteractor = targetScope.getInstance(DeniedActionInteractor::class.java)
    // Positional call: the order must match the constructor, with `schedulers` sixth and
    // `fragmentRouter` seventh.
    return MortgageProgramPresenter(programId, filterId, mortgageProgramInteractor, mortgageFilterInteractor, resourceManager, schedulers, fragmentRouter, mortgageNavigator, currencyInteractor, deniedActionInteractor)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
