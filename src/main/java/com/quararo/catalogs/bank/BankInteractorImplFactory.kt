/*
 * Builds a BankInteractorImpl for Toothpick by taking BankRepositoryImpl from the given scope,
 * which is also used as the target scope; the factory reports no scope or singleton annotation.
 */
package com.quararo.catalogs.bank

import toothpick.Factory
import toothpick.Scope

class `BankInteractorImpl$$Factory`: Factory<BankInteractorImpl> {
    override fun createInstance(scope: Scope): BankInteractorImpl {
        val targetScope = getTargetScope(scope)
        val bankRepository = targetScope.getInstance(BankRepositoryImpl::class.java)
        return BankInteractorImpl(bankRepository =
        bankRepository    )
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
