/*
 * Builds the deadline interactor for Toothpick from the deadline and related-cities repositories
 * found in the given scope.
 */
package com.quararo.catalogs.deadline

import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import toothpick.Factory
import toothpick.Scope

class `DeadlineInteractorImpl$$Factory` : Factory<DeadlineInteractorImpl> {


  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }


  /**
   * The passed scope is returned unchanged, so instances come from the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun createInstance(scope: Scope): DeadlineInteractorImpl {
    // Both lookups are by type alone, with no qualifier name.
    val param1: DeadlineRepository = getTargetScope(scope).getInstance(DeadlineRepository::class.java)
    val param2: RelatedCitiesRepository = getTargetScope(scope).getInstance(RelatedCitiesRepository::class.java)
    return DeadlineInteractorImpl(param1, param2)
  }


  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
