/*
 * Toothpick factory that builds HomeSalesInteractor from the HomeSalesRepository found in the
 * given scope. It is not bound to any scope.
 */
package com.mirarel.business.homesales

import com.mirarel.data.homesales.HomeSalesRepository

import toothpick.Factory
import toothpick.Scope

class `HomeSalesInteractor$$Factory` : Factory<HomeSalesInteractor> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): HomeSalesInteractor =
    HomeSalesInteractor(getTargetScope(scope).getInstance(HomeSalesRepository::class.java))

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
