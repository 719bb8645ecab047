/*
 * Creates an EstateProblemsCatalogRepository for Toothpick, resolving its dependencies from the
 * requesting scope and the problem box by its qualifier name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.estate.feedback.EstateCatalogProblemEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstateProblemsCatalogRepository$$Factory` : Factory<EstateProblemsCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The cast to Box<EstateCatalogProblemEntity> is unchecked because the lookup goes through the
     * raw Box class, so a box bound to another entity type would only fail later, when its objects
     * are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EstateProblemsCatalogRepository {
        val targetScope = getTargetScope(scope)
        return EstateProblemsCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.EstateProblemBox") as Box<EstateCatalogProblemEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
