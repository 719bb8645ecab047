/*
 * Toothpick factory that builds ObjectStoriesRepository from the scope it is given. It fetches the
 * four constructor dependencies, using the qualifier annotation class names as binding names.
 */
package com.quararo.objects.space.objectstories

import com.veltario.coreandroid.file.FileHelper
import com.veltario.models.data.estate.objectstories.ObjectStoriesEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ObjectStoriesRepository$$Factory` : Factory<ObjectStoriesRepository> {
    override fun createInstance(scope: Scope): ObjectStoriesRepository {
        val targetScope = getTargetScope(scope)
        val instance0: FileHelper = targetScope.getInstance(FileHelper::class.java)
        // The name string must equal the fully qualified name of the qualifier, or a different or
        // missing binding is looked up.
        val instance1: Http = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        // The box is fetched by its raw class, so the element type cannot be checked and the cast
        // is unchecked.
        @Suppress("UNCHECKED_CAST")
        val instance2: Box<ObjectStoriesEntity> =
            targetScope.getInstance(Box::class.java, "com.veltario.models.di.ObjectStoriesSpaceBox") as Box<ObjectStoriesEntity>
        val instance3: String = targetScope.getInstance(String::class.java, "com.core.models.di.EtagramHost")
        return ObjectStoriesRepository(
            fileHelper = instance0,
            spaceHttp = instance1,
            objectStoriesBox = instance2,
            etagramHost = instance3,
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no scope or singleton annotation reported, the instance is not tied to any particular
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
