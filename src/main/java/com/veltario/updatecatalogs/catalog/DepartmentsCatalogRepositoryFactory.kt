/*
 * Creates a DepartmentsCatalogRepository for Toothpick, resolving its dependencies in the
 * requesting scope and looking up the department box by name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.specialist.department.DepartmentEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DepartmentsCatalogRepository$$Factory` : Factory<DepartmentsCatalogRepository> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * The unchecked cast is needed because the named lookup can only return a raw Box; nothing
     * verifies that the bound box really holds DepartmentEntity.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DepartmentsCatalogRepository {
        val targetScope = getTargetScope(scope)
        return DepartmentsCatalogRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, "com.core.models.di.DepartmentBox") as Box<DepartmentEntity>
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
