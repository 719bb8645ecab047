/*
 * A Toothpick factory builds AnalyticRiesProfileRepository from the KeyValueStorage and Gson bound
 * in the given scope.
 */
package com.quararo.profile.ries.analytic

import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `AnalyticRiesProfileRepository$$Factory` : Factory<com.quararo.profile.ries.analytic.AnalyticRiesProfileRepository> {

  public override fun createInstance(scope: Scope): com.quararo.profile.ries.analytic.AnalyticRiesProfileRepository {
    val targetScope = getTargetScope(scope)
    return com.quararo.profile.ries.analytic.AnalyticRiesProfileRepository(
      targetScope.getInstance(KeyValueStorage::class.java),
      targetScope.getInstance(Gson::class.java)
      )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With no singleton or scope annotation, Toothpick creates a fresh repository on each request.
   * Since all state lives in the shared key-value storage, each instance reads the same stored
   * profile.
   */
  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
