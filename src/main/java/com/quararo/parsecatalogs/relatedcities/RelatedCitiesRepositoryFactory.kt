/*
 * Builds RelatedCitiesRepository for Toothpick by fetching its Gson, AssetManager and qualified
 * ObjectBox box from the scope passed in, creating a new repository on every createInstance call.
 */
package com.quararo.parsecatalogs.relatedcities

import android.content.res.AssetManager
import com.core.models.data.relatedcities.RelatedCitiesSpaceEntity
import com.core.models.di.RelatedCitiesSpaceBox
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `RelatedCitiesRepository$$Factory` : Factory<RelatedCitiesRepository> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): RelatedCitiesRepository {
        // The box binding is found by the qualifier's class name; generic erasure makes the cast
        // to Box<RelatedCitiesSpaceEntity> unchecked.
        return RelatedCitiesRepository(
            getTargetScope(scope).getInstance(Gson::class.java),
            getTargetScope(scope).getInstance(AssetManager::class.java),
            getTargetScope(scope).getInstance(Box::class.java, RelatedCitiesSpaceBox::class.java.name) as Box<RelatedCitiesSpaceEntity>
        )
    }
}
