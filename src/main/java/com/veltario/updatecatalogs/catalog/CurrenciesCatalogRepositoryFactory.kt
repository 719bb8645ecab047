/*
 * Builds CurrenciesCatalogRepository for the Toothpick injector: createInstance resolves each
 * constructor dependency from the scope it receives and passes them to the constructor.
 * getTargetScope returns its argument unchanged. Both annotation checks report false, meaning the
 * class declares no scope annotation and no singleton-in-scope annotation.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager

import com.core.models.data.currency.CurrencyEntity
import com.google.gson.Gson

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `CurrenciesCatalogRepository$$Factory` : Factory<CurrenciesCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CurrenciesCatalogRepository {
        val scope = getTargetScope(scope)
        // Arguments follow constructor order. The Box is looked up by the @CurrencyBox qualifier
        // name, and the unchecked cast is needed because Box::class.java cannot carry the entity
        // type argument.
        return CurrenciesCatalogRepository(
            scope.getInstance(Http::class.java),
            scope.getInstance(Gson::class.java),
            scope.getInstance(AssetManager::class.java),
            scope.getInstance(Box::class.java, "com.core.models.di.CurrencyBox") as Box<CurrencyEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
