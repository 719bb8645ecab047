/*
 * Toothpick factory that creates a fresh TractInteractorImpl per call, resolving the
 * TractRepository binding from the given scope; it declares no singleton, so this factory caches
 * nothing.
 */
package com.quararo.catalogs.tract

import toothpick.Factory
import toothpick.Scope

// AUTO TOOTHPICK
class `TractInteractorImpl$$Factory` : Factory<TractInteractorImpl> {
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun getTargetScope(scope: Scope) = scope
  override fun createInstance(scope: Scope): TractInteractorImpl {
    val parentScope = getTargetScope(scope)
    return TractInteractorImpl(
        tractRepository = parentScope.getInstance(TractRepository::class.java)
    )
  }
}
