/*
 * Builds a FavoriteSpecialistRepository for Toothpick from the Http and KeyValueStorage found in
 * the given scope. getTargetScope returns that scope unchanged, and both annotation checks report
 * false, so this factory marks no scope or singleton.
 */
package com.mirarel.data.specialist

import com.dratatix.KeyValueStorage
import network.Http
import toothpick.Factory
import toothpick.Scope

class `FavoriteSpecialistRepository$$Factory` : Factory<FavoriteSpecialistRepository> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): FavoriteSpecialistRepository {
        val targetScope = getTargetScope(scope)
        val http = targetScope.getInstance(Http::class.java)
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        return FavoriteSpecialistRepository(
            http,
            keyValueStorage
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
