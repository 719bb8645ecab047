/*
 * Builds a DocumentTypesCatalogRepository for Toothpick from Http, Gson, AssetManager and the box
 * bound under the DocumentTypesBox qualifier name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.ticket.documents.DocumentTypeEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DocumentTypesCatalogRepository$$Factory` : Factory<DocumentTypesCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The box lookup returns a raw Box, so the cast to Box<DocumentTypeEntity> cannot be checked
     * and is suppressed; getTargetScope returns the incoming scope unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DocumentTypesCatalogRepository {
        val targetScope = getTargetScope(scope)
        return DocumentTypesCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.DocumentTypesBox") as Box<DocumentTypeEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
