/*
 * Builds ActualCostPresenter for the Toothpick dependency-injection library. createInstance takes
 * each constructor dependency from the given scope and passes them in the constructor's order.
 * getTargetScope returns the scope unchanged, and both annotation checks return false, so each
 * request creates a new presenter instance.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.bank.BankInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.internalticketsold.create.lawyer.ActualCostHolder
import toothpick.Factory
import toothpick.Scope

class `ActualCostPresenter$$Factory` : Factory<ActualCostPresenter> {
    override fun createInstance(scope: Scope): ActualCostPresenter {
        val targetScope = getTargetScope(scope)
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val bankInteractor = targetScope.getInstance(BankInteractor::class.java)
        val actualCostHolder = targetScope.getInstance(ActualCostHolder::class.java)
        // Both wrappers are looked up by qualifier name, using the fully qualified names of
        // PreliminaryDoc and MainDoc. They are then cast without a check, so the scope must bind
        // those names to Boolean wrappers.
        val preliminaryDoc = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.PreliminaryDoc"
        ) as PrimitiveWrapper<Boolean>
        val mainDoc = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.MainDoc"
        ) as PrimitiveWrapper<Boolean>
        return ActualCostPresenter(
            currencyInteractor,
            searchFilterInteractor,
            resourceManager,
            dialogRouter,
            schedulers,
            bankInteractor,
            actualCostHolder,
            preliminaryDoc,
            mainDoc
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
