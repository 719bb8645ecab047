/*
 * Toothpick factory that builds a new LatestSearchesRepository for each createInstance call. It
 * resolves the ObjectBox box bound under the LatestSearchesBox qualifier name and the profile
 * repository from the passed scope, which is also its target scope.
 */
package com.mirarel.data.phonebook

import com.core.models.data.latestsearches.LatestSearchesEntity
import com.core.models.di.LatestSearchesBox
import com.quararo.profile.ries.ProfileRepositoryRies
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

/** Factory creates [LatestSearchesRepository] instance */
class `LatestSearchesRepository$$Factory` : Factory<LatestSearchesRepository> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): LatestSearchesRepository {
        val targetScope = getTargetScope(scope)
        // The cast is unchecked because the box is looked up by its raw Box class, and the
        // qualifier's class name selects the binding.
        return LatestSearchesRepository(targetScope.getInstance(Box::class.java, LatestSearchesBox::class.java.name) as Box<LatestSearchesEntity>, targetScope.getInstance(ProfileRepositoryRies::class.java))
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
