/*
 * Creates a CottageParamsCatalogRepository for Toothpick, resolving Http, Gson, AssetManager and
 * the named parameter box from the requesting scope.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CottageParamsCatalogRepository$$Factory` : Factory<CottageParamsCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CottageParamsCatalogRepository {
        val targetScope = getTargetScope(scope)
        return CottageParamsCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageParamsBox") as Box<CottageVillageParamEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
