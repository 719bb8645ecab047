/*
 * Toothpick factory that creates CallOwnerRepositoryImpl in the given scope. It resolves Http
 * under the SpaceHttp qualifier name, matching the annotated constructor parameter.
 */
package com.quararo.catalogs.space.callaccess

import network.Http
import toothpick.Factory
import toothpick.Scope

class `CallOwnerRepositoryImpl$$Factory` : Factory<CallOwnerRepositoryImpl> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): CallOwnerRepositoryImpl =
      CallOwnerRepositoryImpl(
          getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
      )
}
