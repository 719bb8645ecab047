/*
 * Builds MortgageBankListPresenter for Toothpick by resolving all thirteen constructor
 * dependencies from the requesting scope and passing them in constructor order. Three of them are
 * Boolean or Long values wrapped in PrimitiveWrapper. They are told apart only by qualifier names
 * matching the MortgageStatus, FromTicket and MortgageFilterId annotations, so whatever module
 * opens this screen must bind all three under those names. Neither a scope flag nor a singleton
 * flag is set.
 */
package com.mirarel.features.mortgage.banklist

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.MortgageListInteractor
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.quararo.mortgageui.MortgageNavigator

import toothpick.Factory
import toothpick.Scope

class `MortgageBankListPresenter$$Factory` :
        Factory<MortgageBankListPresenter> {
    override fun createInstance(scope: Scope): MortgageBankListPresenter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(FragmentRouter::class.java)
        val param2 = targetScope.getInstance(MortgageFilterInteractor::class.java)
        val param3 = targetScope.getInstance(ResourceManager::class.java)
        val param4 = targetScope.getInstance(MortgageListInteractor::class.java)
        val param5 = targetScope.getInstance(MortgageBankInteractor::class.java)
        // The qualifier string must equal the annotation's fully qualified name; because the
        // generic type is erased, the cast only confirms the binding is a PrimitiveWrapper.
        val param6 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageStatus") as PrimitiveWrapper<Boolean>
        val param7 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.FromTicket") as PrimitiveWrapper<Boolean>
        // Same named lookup, this time for the filter id wrapper, cast to PrimitiveWrapper<Long>.
        val param8 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.mortgageui.di.MortgageFilterId") as PrimitiveWrapper<Long>
        val param9 = targetScope.getInstance(SchedulersProvider::class.java)
        val param10 = targetScope.getInstance(NetworkStatusReceiver::class.java)
        val param11 = targetScope.getInstance(MortgageNavigator::class.java)
        val param12 = targetScope.getInstance(StubFacade::class.java)
        val param13 = targetScope.getInstance(CurrencyInteractor::class.java)
        // The order must match the presenter constructor: router, filter, resources, list and bank
        // interactors, the three wrappers, schedulers, network status, navigator, stub facade,
        // currency.
        return MortgageBankListPresenter(param1, param2,
            param3, param4, param5,
            param6, param7, param8,
            param9, param10, param11, param12, param13)
    }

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
