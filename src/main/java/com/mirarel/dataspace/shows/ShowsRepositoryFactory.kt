/*
 * Toothpick factory for ShowsRepository. It takes the Http bound under the SpaceHttp name, the Box
 * bound under the ShowBox name and the RelatedCitiesRepository, all from the scope it is given.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.shows.list.ShowEntity
import com.veltario.models.di.ShowBox
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ShowsRepository$$Factory` : Factory<ShowsRepository> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * getTargetScope returns the given scope unchanged, so every call builds a new repository from
     * that scope's bindings.
     */
    override fun createInstance(scope: Scope): ShowsRepository {
        val targetScope = getTargetScope(scope);
        return ShowsRepository(
            targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name),
            targetScope.getInstance(Box::class.java, ShowBox::class.java.name) as Box<ShowEntity>,
            targetScope.getInstance(RelatedCitiesRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
