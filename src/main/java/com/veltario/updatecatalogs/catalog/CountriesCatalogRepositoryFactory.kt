/*
 * Builds a CountriesCatalogRepository for Toothpick from five dependencies resolved in the
 * requesting scope, two of them ObjectBox boxes that are told apart only by their binding names.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.country.CountryEntity
import com.core.models.data.currency.CurrencyEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CountriesCatalogRepository$$Factory` : Factory<CountriesCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both boxes come through the same raw Box class, so the name string alone picks each one and
     * the unchecked casts cannot catch a mix-up; swapping the two lookups would still compile.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CountriesCatalogRepository {
        val targetScope = getTargetScope(scope)
        return CountriesCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.CountryBox") as Box<CountryEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.CurrencyBox") as Box<CurrencyEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
