/*
 * Builds WallsCatalogRepository for Toothpick from the requesting scope, in constructor order. The
 * box is looked up under its qualifier annotation's name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.wall.WallEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `WallsCatalogRepository$$Factory` : Factory<WallsCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): WallsCatalogRepository {
        val targetScope = getTargetScope(scope)
        return WallsCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.WallsBox") as Box<WallEntity>
        )
    }

    /**
     * No scope annotation is reported, so creation is not tied to a scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
