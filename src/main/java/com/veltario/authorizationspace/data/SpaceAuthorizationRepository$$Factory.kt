/*
 * Toothpick factory that builds SpaceAuthorizationRepository by pulling its three constructor
 * arguments from a scope. It first resolves the scope, then looks up each dependency in the order
 * the constructor takes them. All three flag fields are fixed false or null, so getTargetScope
 * always returns the scope it is given.
 */
package com.veltario.authorizationspace.data

import toothpick.Factory
import toothpick.Scope

class `SpaceAuthorizationRepository$$Factory` : Factory<SpaceAuthorizationRepository> {
  private val targetScopeAnnotationClass: Class<out Annotation>? = null
  private val hasScopeAnnotation: Boolean = false
  private val hasProvidesSingletonAnnotation: Boolean = false

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): SpaceAuthorizationRepository {
    // Shadows the parameter so that every lookup below uses the resolved scope.
    val scope = getTargetScope(scope)
    // Looked up under the SpaceHttp qualifier name, so a different unqualified Http binding is not
    // picked up here.
    val param1 = scope.getInstance(network.Http::class.java!!,"com.core.models.data.common.SpaceHttp") as network.Http
    val param2 = scope.getInstance(com.dratatix.KeyValueCipherStorage::class.java)
    // A plain String needs the SpaceUrl name to tell the base URL apart from other bound strings.
    val param3 = scope.getInstance(String::class.java,"com.core.models.di.SpaceUrl")

    return  SpaceAuthorizationRepository(
    param1,
    param2,
    param3)
  }

  /**
   * The first branch wins over the second when both flags are set.
   */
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
