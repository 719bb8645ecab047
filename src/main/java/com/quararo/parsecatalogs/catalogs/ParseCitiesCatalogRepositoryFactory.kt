/*
 * Builds ParseCitiesCatalogRepository for the Toothpick injector by pulling each constructor
 * dependency from the given scope. The named lookups use the qualifier annotation class names, and
 * these names tell the Http and the two Box instances apart. The unchecked casts restore the Box
 * element types, which are erased at runtime.
 */
package com.quararo.parsecatalogs.catalogs

import android.content.res.AssetManager
import com.core.models.data.city.CitySpaceEntity
import com.core.models.data.city.SearchCitySpaceEntity
import com.google.gson.Gson
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `ParseCitiesCatalogRepository$$Factory` : Factory<ParseCitiesCatalogRepository> {

    override fun createInstance(scope: Scope): ParseCitiesCatalogRepository {
        val targetScope = getTargetScope(scope)
        return ParseCitiesCatalogRepository(
            targetScope.getInstance(
                Http::class.java,
                "com.core.models.data.common.SpaceHttp"
            ),
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.CitySpaceBox"
            ) as Box<CitySpaceEntity>,
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.SearchCitiesSpaceBox"
            ) as Box<SearchCitySpaceEntity>
        )
    }

    /**
     * Returns the passed scope unchanged, so dependencies come from whichever scope requests the
     * repository.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This flag and hasScopeAnnotation are both false, so the factory declares neither a scope
     * binding nor a single instance per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
