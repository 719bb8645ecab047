/*
 * Builds `MortgageBankWithProgramsPresenter` from a Toothpick scope. `createInstance` resolves
 * every constructor dependency from the target scope. It looks up four `PrimitiveWrapper` values
 * by qualifier name, resolves seven services by class, and passes all of them to the constructor.
 * `getTargetScope` returns the scope it was given, so all lookups run against the requesting
 * scope.
 */
package com.mirarel.features.mortgage.bankwithprograms

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `MortgageBankWithProgramsPresenter$$Factory` : Factory<MortgageBankWithProgramsPresenter> {

  /**
   * Both flags are false, so the factory is tied to no scope annotation and doesn't ask Toothpick
   * to keep one instance per scope.
   */
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): MortgageBankWithProgramsPresenter {
    val targetScope = getTargetScope(scope)
    // Each name string is the fully qualified name of the qualifier annotation on the matching
    // constructor parameter; a binding under any other name is not found. The casts are unchecked,
    // so a wrapper bound with another type argument fails only when its value is read.
    val id = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.BankPrograms") as PrimitiveWrapper<Long>
    val currentFilterId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageFilterId") as PrimitiveWrapper<Long>
    // Program ids are bound as a `LongArray`; the presenter turns them into a `List` for its base.
    val programsIds = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageProgramsIds") as PrimitiveWrapper<LongArray>
    val headerColor = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageHeaderColor") as PrimitiveWrapper<String>
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
    val stubFacade = targetScope.getInstance(StubFacade::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
    val mortgageProgramInteractor = targetScope.getInstance(MortgageProgramInteractor::class.java)
    val mortgageFilterInteractor = targetScope.getInstance(MortgageFilterInteractor::class.java)
    // Arguments are positional and must follow the constructor's parameter order, e.g. the
    // filter-id wrapper second and the program-ids wrapper third.
    return MortgageBankWithProgramsPresenter(id, currentFilterId, programsIds, headerColor, schedulers, fragmentRouter, stubFacade, resourceManager, currencyInteractor, mortgageProgramInteractor, mortgageFilterInteractor)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
