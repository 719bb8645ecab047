/*
 * Builds BankRepositoryImpl for Toothpick from the scope it is given, and reports no scope or
 * singleton annotation.
 */
package com.quararo.catalogs.bank

import com.core.models.data.bank.BankEntity
import com.core.models.di.BankBox
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BankRepositoryImpl$$Factory`: Factory<BankRepositoryImpl> {
    override fun createInstance(scope: Scope): BankRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // The box is looked up under the BankBox qualifier name. The unchecked cast assumes that
        // binding holds BankEntity items.
        val bankBox = targetScope.getInstance(Box::class.java,BankBox::class.java.name) as Box<BankEntity>
        val http = targetScope.getInstance(Http::class.java)
        return BankRepositoryImpl(bankBox =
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
