/*
 * Builds BankConfiguration for Toothpick from a MortgageBankInteractor and the BankParams found in
 * the requesting scope. In SelectorFragment's scope those params are the instance bound under
 * their runtime class.
 */
package com.fenritro.spacescreens.bank

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.models.data.bank.Bank
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BankConfiguration$$Factory` : Factory<BankConfiguration> {

    /**
     * The arguments follow the constructor's order; a scope without BankParams fails here.
     */
    override fun createInstance(scope: Scope): BankConfiguration {
        val targetScope = getTargetScope(scope)
        return BankConfiguration(
            targetScope.getInstance(MortgageBankInteractor::class.java),
            targetScope.getInstance(BankParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick treats the class as unscoped and calls createInstance on
     * each request.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
