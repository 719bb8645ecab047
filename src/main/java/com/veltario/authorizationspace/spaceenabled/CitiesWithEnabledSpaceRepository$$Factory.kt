/*
 * Toothpick factory that builds CitiesWithEnabledSpaceRepository from a scope. It resolves the
 * target scope, then fetches Http, Context and KeyValueStorage without qualifier names and passes
 * them in constructor order. With both flags false, getTargetScope returns the given scope
 * unchanged.
 */
package com.veltario.authorizationspace.spaceenabled

import toothpick.Factory
import toothpick.Scope

class `CitiesWithEnabledSpaceRepository$$Factory` : Factory<CitiesWithEnabledSpaceRepository> {
  private val targetScopeAnnotationClass: Class<out Annotation>? = null
  private val hasScopeAnnotation: Boolean = false
  private val hasProvidesSingletonAnnotation: Boolean = false

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): CitiesWithEnabledSpaceRepository {
    val scope = getTargetScope(scope)
    // Unqualified lookup, unlike the SpaceHttp-named one used for the authorization repository.
    val param1 = scope.getInstance(network.Http::class.java)
    val param2 = scope.getInstance(android.content.Context::class.java)
    val param3 = scope.getInstance(com.dratatix.KeyValueStorage::class.java)

    return  CitiesWithEnabledSpaceRepository(
    param1,
    param2,
    param3)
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
