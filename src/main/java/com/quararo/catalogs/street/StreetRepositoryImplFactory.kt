/*
 * Toothpick factory that builds StreetRepositoryImpl from the scope's Http and the
 * StreetBox-qualified Box, with the same lookups as the base repository factory.
 */
package com.quararo.catalogs.street

import com.core.models.data.street.StreetEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
internal class `StreetRepositoryImpl$$Factory` : Factory<StreetRepositoryImpl> {

    override fun createInstance(scope: Scope): StreetRepositoryImpl {
        val targetScope = getTargetScope(scope)
        val http = targetScope.getInstance(Http::class.java)
        // The qualifier is matched by this exact annotation class name string, so renaming or
        // moving StreetBox breaks the lookup.
        @Suppress("UNCHECKED_CAST")
        val streetBox = targetScope
            .getInstance(Box::class.java, "com.core.models.di.StreetBox") as Box<StreetEntity>
        return StreetRepositoryImpl(http, streetBox)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
