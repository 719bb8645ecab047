/*
 * Toothpick factory that creates CitiesCatalogRepository, resolving its five dependencies,
 * including two differently qualified boxes, from the given scope.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.city.CityEntity
import com.core.models.data.country.CountryEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

internal class `CitiesCatalogRepository$$Factory` : Factory<CitiesCatalogRepository> {
    /**
     * The given scope is returned unchanged, so all lookups happen in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both boxes come back as raw Box types and are cast. Only the qualifier name string tells the
     * city box from the country box, so swapping the strings hands each parameter the other's box.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CitiesCatalogRepository {
        val targetScope = getTargetScope(scope)
        return CitiesCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.CityBox") as Box<CityEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.CountryBox") as Box<CountryEntity>
        )
    }

    /**
     * Both flags report no scope or singleton annotation on the repository class.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
