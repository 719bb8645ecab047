/*
 * Builds BaseBankRepositoryImpl for Toothpick the same way as the subclass factory. The
 * BankBox-qualified box and Http both come from the passed scope, which is also the target scope,
 * and no scope or singleton annotation is reported.
 */
package com.quararo.catalogs.bank

import com.core.models.data.bank.BankEntity
import com.core.models.di.BankBox
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BaseBankRepositoryImpl$$Factory`: Factory<BaseBankRepositoryImpl> {
    override fun createInstance(scope: Scope): BaseBankRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // Unchecked cast; the qualified binding must hold BankEntity items.
        val bankBox = targetScope.getInstance(Box::class.java,BankBox::class.java.name) as Box<BankEntity>
        val http = targetScope.getInstance(Http::class.java)
        return BaseBankRepositoryImpl(bankBox =
        bankBox    , http =
        http    )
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
