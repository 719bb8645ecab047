/*
 * Toothpick factory that builds ParseCountriesCatalogRepository from the scope it is given. It
 * resolves Gson, the AssetManager and the box qualified by CountrySpaceBox, then passes them to
 * the constructor. Since both annotation checks return false, createInstance builds a new
 * repository on every call.
 */
package com.quararo.parsecatalogs.catalogs

import android.content.res.AssetManager
import com.core.models.data.country.CountrySpaceEntity
import com.core.models.di.CountrySpaceBox
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `ParseCountriesCatalogRepository$$Factory` :
    Factory<ParseCountriesCatalogRepository> {
    override fun createInstance(scope: Scope): ParseCountriesCatalogRepository {

        val target = getTargetScope(scope)

        val gson = target.getInstance(Gson::class.java)
        val assetManager = target.getInstance(AssetManager::class.java)
        // The qualifier's class name is the lookup key, and the cast to a typed box is unchecked.
        val catalogBox =
            target.getInstance(Box::class.java, CountrySpaceBox::class.java.name) as Box<CountrySpaceEntity>

        return ParseCountriesCatalogRepository(
            gson = gson,
            assetManager = assetManager,
            catalogBox = catalogBox
        )
    }

    /**
     * Returns the caller's scope unchanged, so dependencies are resolved there.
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
