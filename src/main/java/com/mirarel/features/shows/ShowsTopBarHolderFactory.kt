/*
 * Creates a new ShowsTopBarHolder on each call; it needs no dependencies and resolves in the scope
 * it is given.
 */
package com.mirarel.features.shows

import toothpick.Factory
import toothpick.Scope

class `ShowsTopBarHolder$$Factory` : Factory<ShowsTopBarHolder> {
  override fun createInstance(scope: Scope): ShowsTopBarHolder {
    return ShowsTopBarHolder()
  }

  override fun getTargetScope(scope: Scope) = scope
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
