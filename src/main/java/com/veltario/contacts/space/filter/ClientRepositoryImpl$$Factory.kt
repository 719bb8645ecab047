/*
 * Builds ClientRepositoryImpl for Toothpick from the requesting scope, with no scope or singleton
 * annotation.
 */
package com.veltario.contacts.space.filter

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ClientRepositoryImpl$$Factory` : Factory<ClientRepositoryImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ClientRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // Asks for the Http bound under the SpaceHttp qualifier's class name, matching the @SpaceHttp
    // parameter.
    return ClientRepositoryImpl(
        targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name)
    )
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
