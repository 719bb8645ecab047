/*
 * Toothpick factory that builds CityStoriesRepositoryImpl from the Box bound under the
 * CityStoriesBox qualifier name in the scope it is given.
 */
package com.quararo.catalogs.stories

import com.core.models.data.objectstories.CityStoriesEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `CityStoriesRepositoryImpl$$Factory` : Factory<CityStoriesRepositoryImpl> {

    override fun createInstance(scope: Scope): CityStoriesRepositoryImpl {
        // Toothpick keys the binding by the raw Box class, so the entity type is restored with an
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val catalogBox = getTargetScope(scope)
            .getInstance(Box::class.java, "com.core.models.di.CityStoriesBox") as Box<CityStoriesEntity>
        return CityStoriesRepositoryImpl(catalogBox)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
