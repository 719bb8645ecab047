/*
 * Builds RecommendationsNavigationImpl for Toothpick by resolving its single DialogRouter from the
 * scope passed in, which is also the target scope. No scope annotation is reported, so each
 * createInstance call constructs a new instance.
 */
package com.mirarel.navigation

import com.veltario.client.smartnavigation.android.dialog.DialogRouter

import toothpick.Factory
import toothpick.Scope

class `RecommendationsNavigationImpl$$Factory` : Factory<RecommendationsNavigationImpl> {

  @Suppress("DuplicatedCode", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): RecommendationsNavigationImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DialogRouter::class.java)
    return RecommendationsNavigationImpl(param1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
