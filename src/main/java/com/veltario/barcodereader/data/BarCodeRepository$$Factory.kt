/*
 * Toothpick factory for BarCodeRepository. It resolves the scope, then fetches two Http clients,
 * the mobile business service and Gson in constructor order. The first Http is unqualified and the
 * second is named SpaceHttp. If the two were swapped, QR sign-in and meeting registration would go
 * to the wrong client.
 */
package com.veltario.barcodereader.data

import com.core.models.data.network.space.SpaceService
import toothpick.Factory
import toothpick.Scope

class `BarCodeRepository$$Factory` : Factory<BarCodeRepository> {
  private val targetScopeAnnotationClass: Class<out Annotation>? = null
  private val hasScopeAnnotation: Boolean = false
  private val hasProvidesSingletonAnnotation: Boolean = false

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BarCodeRepository {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(network.Http::class.java)
    // The cast is needed because a named lookup returns an untyped instance, hence the
    // unchecked-cast suppression above.
    val param2 = scope.getInstance(network.Http::class.java!!,"com.core.models.data.common.SpaceHttp") as network.Http
    val param3 = scope.getInstance(com.core.models.data.network.space.SpaceService.MobileInternalBusiness::class.java)
    val param4 = scope.getInstance(com.google.gson.Gson::class.java)

    return  BarCodeRepository(
    param1,
    param2,
    param3,
    param4)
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
