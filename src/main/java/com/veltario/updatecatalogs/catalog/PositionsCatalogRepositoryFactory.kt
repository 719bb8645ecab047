/*
 * Builds a PositionsCatalogRepository for Toothpick from Http, Gson, AssetManager and the box
 * bound under the PositionBox qualifier name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.specialist.position.PositionEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `PositionsCatalogRepository$$Factory` : Factory<PositionsCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The lookup through the raw Box class makes this cast unchecked, so a box bound to another
     * entity type would only fail later, when its objects are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): PositionsCatalogRepository {
        val targetScope = getTargetScope(scope)
        return PositionsCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.PositionBox") as Box<PositionEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
