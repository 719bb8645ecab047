/*
 * Builds CalendarNavigatorImpl for Toothpick by resolving DialogRouter, then FragmentRouter, from
 * the scope it is given, in constructor order. Neither scope flag is set and the target scope is
 * the caller's own, and each createInstance call constructs a new navigator.
 */
package com.mirarel.navigation

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

import toothpick.Factory
import toothpick.Scope

class `CalendarNavigatorImpl$$Factory` : Factory<CalendarNavigatorImpl> {

  @Suppress("DuplicatedCode", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): CalendarNavigatorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DialogRouter::class.java)
    val param2 = targetScope.getInstance(FragmentRouter::class.java)
    return CalendarNavigatorImpl(param1, param2)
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
