/*
 * Builds a UsersRepository for Toothpick by fetching Http under a name equal to the SpaceHttp
 * qualifier's full class name. The binding reports no scope and no singleton annotation.
 */
package com.mirarel.dataspace.users

import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name.
class `UsersRepository$$Factory` : Factory<UsersRepository> {

    override fun createInstance(scope: Scope): UsersRepository = UsersRepository(
        spaceHttp = getTargetScope(scope).getInstance(
            Http::class.java,
            "com.core.models.data.common.SpaceHttp",
        )
    )

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
