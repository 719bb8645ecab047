/*
 * Builds ClientInteractorImpl for Toothpick with the ClientRepository of the requesting scope,
 * which getTargetScope returns unchanged; no scope or singleton annotation is reported.
 */
package com.veltario.contacts.space.filter

import toothpick.Factory
import toothpick.Scope

class `ClientInteractorImpl$$Factory` : Factory<ClientInteractorImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ClientInteractorImpl {
    val targetScope = getTargetScope(scope)
    return ClientInteractorImpl(
        targetScope.getInstance(ClientRepository::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
