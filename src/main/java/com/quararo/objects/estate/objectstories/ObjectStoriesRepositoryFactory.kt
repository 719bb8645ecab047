/*
 * Toothpick factory that builds ObjectStoriesRepository from a scope by resolving each constructor
 * dependency. The Box and the host string are resolved by type plus the canonical name of their
 * qualifier annotation, so they match bindings registered under those names.
 */
package com.quararo.objects.estate.objectstories

import com.core.models.data.estate.objectstories.ObjectStoriesEntity
import com.core.models.di.EtagramHost
import com.core.models.di.ObjectStoriesBox
import com.veltario.coreandroid.file.FileHelper
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ObjectStoriesRepository$$Factory` : Factory<ObjectStoriesRepository> {
    /**
     * The Box comes back as a raw type and is cast to Box<ObjectStoriesEntity>, which the compiler
     * cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ObjectStoriesRepository {
        val targetScope = getTargetScope(scope)
        return ObjectStoriesRepository(
            fileHelper = targetScope.getInstance(FileHelper::class.java),
            http = targetScope.getInstance(Http::class.java),
            objectStoriesBox = targetScope.getInstance(
                Box::class.java,
                ObjectStoriesBox::class.java.canonicalName
            ) as Box<ObjectStoriesEntity>,
            etagramHost = targetScope.getInstance(
                String::class.java,
                EtagramHost::class.java.canonicalName
            )
        )
    }

    /**
     * Dependencies are resolved in the scope passed in, not in a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick does not keep the repository as a singleton tied to a
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
