/*
 * Builds EstateLayoutsRepository for Toothpick by resolving its three constructor dependencies
 * from the scope it is given.
 */
package com.quararo.objects.space.estate.layouts

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import network.Http
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `EstateLayoutsRepository$$Factory` : Factory<EstateLayoutsRepository> {

  override fun createInstance(scope: Scope): EstateLayoutsRepository {
    val targetScope = getTargetScope(scope)
    // The name must match the SpaceHttp qualifier, so the space-specific Http binding is chosen
    // rather than an unnamed one.
    val param1 = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    val param2 = targetScope.getInstance(ResourceManager::class.java)
    val param3 = targetScope.getInstance(NotificationBannerInteractor::class.java)
    return EstateLayoutsRepository(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so the repository is neither tied to a scope annotation nor kept as a
   * singleton.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
