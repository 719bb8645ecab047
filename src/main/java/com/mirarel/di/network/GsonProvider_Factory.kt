/*
 * Toothpick factory for GsonProvider, which has no dependencies, so the scope is never read and
 * each call returns a new provider.
 */
package com.mirarel.di.network

import toothpick.Factory
import toothpick.Scope

class `GsonProvider$$Factory` : Factory<GsonProvider> {
  override fun createInstance(scope: Scope): GsonProvider {
    return GsonProvider()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
