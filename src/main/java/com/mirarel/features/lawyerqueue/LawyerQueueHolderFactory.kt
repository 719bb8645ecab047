/*
 * Toothpick factory that builds a new LawyerQueueHolder per call; it declares no scope, so the
 * given scope is used.
 */
package com.mirarel.features.lawyerqueue

import toothpick.Factory
import toothpick.Scope

class `LawyerQueueHolder$$Factory` : Factory<LawyerQueueHolder> {

  override fun createInstance(scope: Scope) = LawyerQueueHolder()

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun getTargetScope(scope: Scope) = scope
}
