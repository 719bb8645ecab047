/*
 * Toothpick factory that creates ParseCurrenciesCatalogRepository from the scope passed in. It
 * fetches Gson, the AssetManager and the box registered under the CurrencySpaceBox name, then
 * calls the constructor. Both annotation checks report false, so createInstance returns a fresh
 * instance on each call.
 */
package com.quararo.parsecatalogs.catalogs

import android.content.res.AssetManager
import com.core.models.data.currency.CurrencySpaceEntity
import com.core.models.di.CurrencySpaceBox
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `ParseCurrenciesCatalogRepository$$Factory` :
    Factory<ParseCurrenciesCatalogRepository> {
    override fun createInstance(scope: Scope): ParseCurrenciesCatalogRepository {

        val target = getTargetScope(scope)

        val gson = target.getInstance(Gson::class.java)
        val assetManager = target.getInstance(AssetManager::class.java)
        // The unchecked cast assumes the box bound under this name holds CurrencySpaceEntity.
        val catalogBox =
            target.getInstance(Box::class.java, CurrencySpaceBox::class.java.name) as Box<CurrencySpaceEntity>

        return ParseCurrenciesCatalogRepository(
            gson = gson,
            assetManager = assetManager,
            catalogBox = catalogBox
        )
    }

    /**
     * Dependencies are resolved in the scope the caller passed.
     */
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
