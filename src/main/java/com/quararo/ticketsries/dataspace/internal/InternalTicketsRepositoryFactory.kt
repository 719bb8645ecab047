/*
 * Toothpick factory that builds InternalTicketsRepository by looking up its HTTP client in the
 * scope it is given.
 */
package com.quararo.ticketsries.dataspace.internal

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `InternalTicketsRepository$$Factory` : Factory<InternalTicketsRepository> {
  override fun createInstance(scope: Scope): InternalTicketsRepository {
    val targetScope = getTargetScope(scope)
    // The lookup uses the SpaceHttp annotation's class name as the qualifier, which matches the
    // constructor's @SpaceHttp parameter.
    val param1 = targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name)
    return InternalTicketsRepository(param1)
  }

  /**
   * Both flags are false, so the factory declares no scope and no singleton.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
