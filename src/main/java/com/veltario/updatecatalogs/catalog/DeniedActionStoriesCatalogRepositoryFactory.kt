/*
 * Builds DeniedActionStoriesCatalogRepository for the Toothpick injector: createInstance pulls
 * each constructor dependency from the scope passed in, which getTargetScope returns unchanged.
 * Both annotation checks return false, meaning the class declares no scope annotation and no
 * singleton-in-scope annotation.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager

import com.core.models.data.deniedaction.DeniedActionEntity
import com.google.gson.Gson

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `DeniedActionStoriesCatalogRepository$$Factory` : Factory<DeniedActionStoriesCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DeniedActionStoriesCatalogRepository {
        val scope = getTargetScope(scope)
        // Arguments follow constructor order. The Box is found by the @DeniedActionsBox qualifier
        // name, and the unchecked cast restores the entity type that Box::class.java cannot
        // express.
        return DeniedActionStoriesCatalogRepository(
            scope.getInstance(Http::class.java),
            scope.getInstance(Gson::class.java),
            scope.getInstance(AssetManager::class.java),
            scope.getInstance(Box::class.java, "com.core.models.di.DeniedActionsBox") as Box<DeniedActionEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
