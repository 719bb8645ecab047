/*
 * Builds a JurCommissionInfoCitiesCatalogRepository for Toothpick, taking its four dependencies
 * from the scope in which the instance is requested.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.ticket.ries.createlawyerticket.JurCommissionInfoCitiesEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `JurCommissionInfoCitiesCatalogRepository$$Factory` : Factory<JurCommissionInfoCitiesCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The box is resolved by the qualifier's full name through the raw Box class, so the cast is
     * unchecked; with both flags below false, Toothpick keeps no single shared instance of the
     * repository.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): JurCommissionInfoCitiesCatalogRepository {
        val targetScope = getTargetScope(scope)
        return JurCommissionInfoCitiesCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.JurCommissionInfoCitiesBox") as Box<JurCommissionInfoCitiesEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
