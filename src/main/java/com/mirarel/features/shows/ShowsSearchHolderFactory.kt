/*
 * Creates a new ShowsSearchHolder on each call; it needs no dependencies and resolves in the scope
 * it is given.
 */
package com.mirarel.features.shows

import toothpick.Factory
import toothpick.Scope

class `ShowsSearchHolder$$Factory` : Factory<ShowsSearchHolder> {

  override fun createInstance(scope: Scope): ShowsSearchHolder {
    return ShowsSearchHolder()
  }

  override fun getTargetScope(scope: Scope) = scope
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonInScopeAnnotation() = false

}
