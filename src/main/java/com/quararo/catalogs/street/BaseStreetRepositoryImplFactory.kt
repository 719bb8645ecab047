/*
 * Toothpick factory that builds BaseStreetRepositoryImpl from the scope's Http instance and the
 * Box bound under the StreetBox qualifier name.
 */
package com.quararo.catalogs.street

import com.core.models.data.street.StreetEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
internal class `BaseStreetRepositoryImpl$$Factory` : Factory<BaseStreetRepositoryImpl> {

    override fun createInstance(scope: Scope): BaseStreetRepositoryImpl {
        val targetScope = getTargetScope(scope)
        val http = targetScope.getInstance(Http::class.java)
        @Suppress("UNCHECKED_CAST")
        val streetBox = targetScope
            .getInstance(Box::class.java, "com.core.models.di.StreetBox") as Box<StreetEntity>
        return BaseStreetRepositoryImpl(http, streetBox)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick neither ties this factory to a particular scope nor keeps
     * the instance it creates as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
