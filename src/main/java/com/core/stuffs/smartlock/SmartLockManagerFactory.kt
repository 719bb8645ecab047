/*
 * A Toothpick factory that builds a SmartLockManager from the Context bound in the scope it is
 * given.
 */
package com.core.stuffs.smartlock

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `SmartLockManager$$Factory` : Factory<SmartLockManager> {
  override fun createInstance(scope: Scope): SmartLockManager {
    return SmartLockManager(context = getTargetScope(scope).getInstance(Context::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Both flags are false, so no scope caches the result and each createInstance call makes a new
   * manager.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
