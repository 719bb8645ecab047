/*
 * Toothpick factory that resolves its scope and builds CitiesWithSpaceInteractor from the one
 * repository found there. All three flag fields are fixed, so the given scope is the one used.
 */
package com.veltario.authorizationspace.spaceenabled

import toothpick.Factory
import toothpick.Scope

class `CitiesWithSpaceInteractor$$Factory` : Factory<CitiesWithSpaceInteractor> {
  private val targetScopeAnnotationClass: Class<out Annotation>? = null
  private val hasScopeAnnotation: Boolean = false
  private val hasProvidesSingletonAnnotation: Boolean = false

  override fun createInstance(scope: Scope): CitiesWithSpaceInteractor {
    val scope = getTargetScope(scope)
    // The repository is built by its own factory in that scope.
    val param1 = scope.getInstance(CitiesWithEnabledSpaceRepository::class.java)

    return  CitiesWithSpaceInteractor(
    param1)
  }

  override fun getTargetScope(scope: Scope):Scope {
    if (hasScopeAnnotation && targetScopeAnnotationClass != null) {
      return scope.getParentScope(targetScopeAnnotationClass)
    }
    if (hasProvidesSingletonAnnotation) {
      return scope.rootScope
    }
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return hasProvidesSingletonAnnotation
  }

  override fun hasScopeAnnotation(): Boolean {
    return hasScopeAnnotation
  }
}
