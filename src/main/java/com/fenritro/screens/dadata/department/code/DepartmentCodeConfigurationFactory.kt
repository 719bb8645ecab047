/*
 * Builds DepartmentCodeConfiguration for Toothpick by taking its interactor and its params from
 * the injecting scope.
 */
package com.fenritro.screens.dadata.department.code

import com.veltario.dadata.passportdepartment.PassportDepartmentInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `DepartmentCodeConfiguration$$Factory`: Factory<DepartmentCodeConfiguration> {
  override fun createInstance(scope: Scope): DepartmentCodeConfiguration {
    // getTargetScope returns the given scope, so both dependencies must be resolvable from that
    // scope.
    val appScope = getTargetScope(scope)
    return DepartmentCodeConfiguration(
        passportDepartmentInteractor = appScope.getInstance(PassportDepartmentInteractor::class.java),
        params = appScope.getInstance(DepartmentCodeParams::class.java)
    )
  }

  /**
   * The factory reports neither a singleton nor a scope annotation for this class.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
