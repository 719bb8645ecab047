/*
 * Builds RemunerationRepository for Toothpick by taking each dependency from the scope it is
 * given. The lease drafts Box is resolved by the LeaseFieldsBox qualifier's fully qualified name.
 */
package com.quararo.ticketsries.data.remuneration

import com.quararo.profile.ries.ProfileRepositoryRies
import com.google.gson.Gson
import io.objectbox.Box
import com.veltario.models.data.remuneration.LeaseFieldsEntity
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `RemunerationRepository$$Factory` : Factory<RemunerationRepository> {
    /**
     * The Box is looked up by its raw class, so the generic type has to be restored by an
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): RemunerationRepository {
        val targetScope = getTargetScope(scope)
        return RemunerationRepository(
            gson = targetScope.getInstance(Gson::class.java),
            http = targetScope.getInstance(Http::class.java),
            profileRepository = targetScope.getInstance(ProfileRepositoryRies::class.java),
            leaseFieldsBox = targetScope.getInstance(
                Box::class.java,
                "com.veltario.models.di.LeaseFieldsBox"
            ) as Box<LeaseFieldsEntity>
        )
    }

    /**
     * Resolves dependencies in the scope it receives, without moving to a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, Toothpick does not treat the repository as a singleton bound to a
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
