/*
 * Creates a new ShowsTabHolder on each call; it needs no dependencies and resolves in the scope it
 * is given.
 */
package com.mirarel.features.shows

import toothpick.Factory
import toothpick.Scope

class `ShowsTabHolder$$Factory` : Factory<ShowsTabHolder> {

  override fun createInstance(scope: Scope): ShowsTabHolder {
    return ShowsTabHolder()
  }

  override fun getTargetScope(scope: Scope) = scope
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
