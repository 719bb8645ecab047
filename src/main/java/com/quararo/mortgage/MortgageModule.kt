/*
 * Registers four mortgage classes through bindSingletonInScope when the module is built.
 * MortgageListInteractor and MortgageFilterRepository are not bound here; their own factories
 * create them.
 */
package com.quararo.mortgage

import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.quararo.mortgage.bank.MortgageBankRepository
import com.quararo.mortgage.program.MortgageProgramInteractor
import toothpick.config.Module

class MortgageModule : Module() {
    init {
        bindSingletonInScope(MortgageFilterInteractor::class)
        bindSingletonInScope(MortgageBankRepository::class)
        bindSingletonInScope(MortgageBankInteractor::class)
        bindSingletonInScope(MortgageProgramInteractor::class)
    }
}
