/*
 * Builds a LawyerQueueRepository for the Toothpick container, taking its Http and
 * ProfileRepositoryRies dependencies from the scope it receives.
 */
package com.mirarel.data.lawyerqueue

import com.quararo.profile.ries.ProfileRepositoryRies
import network.Http
import toothpick.Factory
import toothpick.Scope

class `LawyerQueueRepository$$Factory` : Factory<com.mirarel.data.lawyerqueue.LawyerQueueRepository> {
  override fun createInstance(scope: Scope): com.mirarel.data.lawyerqueue.LawyerQueueRepository {
    val targetScope = getTargetScope(scope)
    return LawyerQueueRepository(
      targetScope.getInstance(Http::class.java),
      targetScope.getInstance(ProfileRepositoryRies::class.java),
    )
  }

  /**
   * Resolves both dependencies in the caller's own scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * This and hasScopeAnnotation return false, so the instance is not bound to a scope and each
   * lookup creates a new repository.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
