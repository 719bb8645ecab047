/*
 * Builds a MortgageFilterPresenter for Toothpick by resolving each constructor dependency from the
 * scope it is given. The PrimitiveWrapper flags and the filter ID are looked up by qualifier name
 * strings and cast to their generic types.
 */
package com.quararo.mortgageui.filter

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor

import toothpick.Factory
import toothpick.Scope

class `MortgageFilterPresenter$$Factory`(
) : Factory<MortgageFilterPresenter> {

    /**
     * No scope is declared, so the presenter is built in the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Both false, so a new presenter is created on each request instead of being cached in the
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): MortgageFilterPresenter {
        val targetScope = getTargetScope(scope)
        // The order must match the constructor. ResourceManager is requested twice, once for each
        // of the two ResourceManager parameters.
        return MortgageFilterPresenter(
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(CityInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(MortgageFilterInteractor::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageStatus") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.FromTicket") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageFilterId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(MortgageNavigator::class.java),
            targetScope.getInstance(SpecialProgramsInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ApplicationCityInteractor::class.java)
        )
    }
}
