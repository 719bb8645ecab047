/*
 * Builds ShowCloseCriteriaTypesCatalogRepository for Toothpick, passing dependencies from the
 * requesting scope in constructor order. Both boxes share the raw Box class, so only the name
 * strings tell them apart. Swapping the two names would give each parameter the other catalog's
 * box behind an unchecked cast.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.shows.ShowCloseCriteriaEntity
import com.core.models.data.shows.ShowCloseCriteriaTypeEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ShowCloseCriteriaTypesCatalogRepository$$Factory` : Factory<ShowCloseCriteriaTypesCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The cast from raw Box to a typed box cannot be checked at run time, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ShowCloseCriteriaTypesCatalogRepository {
        val targetScope = getTargetScope(scope)
        return ShowCloseCriteriaTypesCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.ShowCloseCriteriaTypeBox") as Box<ShowCloseCriteriaTypeEntity>,
            targetScope.getInstance(Box::class.java, "com.core.models.di.ShowCloseCriteriaBox") as Box<ShowCloseCriteriaEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
