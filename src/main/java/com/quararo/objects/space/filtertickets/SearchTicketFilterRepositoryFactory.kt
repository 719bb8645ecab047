/*
 * Builds SearchTicketFilterRepository for Toothpick, taking the Http bound under the SpaceHttp
 * qualifier name from the scope it is given.
 */
package com.quararo.objects.space.filtertickets

import com.core.models.data.common.SpaceHttp

import network.Http

import toothpick.Factory
import toothpick.Scope

class `SearchTicketFilterRepository$$Factory` : Factory<SearchTicketFilterRepository> {
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  /**
   * Both annotation checks return false, so Toothpick treats the repository as unscoped and makes
   * a new one on each request.
   */
  override fun createInstance(scope: Scope): SearchTicketFilterRepository {
    val targetScope = getTargetScope(scope)
    val param1: Http = targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name)
    return SearchTicketFilterRepository(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
