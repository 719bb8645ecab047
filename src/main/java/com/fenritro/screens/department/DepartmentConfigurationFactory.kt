/*
 * Builds DepartmentConfiguration for Toothpick, taking its interactor and params from the scope it
 * is given.
 */
package com.fenritro.screens.department

import com.quararo.catalogs.department.DepartmentInteractor
import toothpick.Factory
import toothpick.Scope

internal class `DepartmentConfiguration$$Factory` : Factory<DepartmentConfiguration> {
   override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

   override fun hasScopeAnnotation(): Boolean = false

   override fun getTargetScope(scope: Scope): Scope = scope

   override fun createInstance(scope: Scope): DepartmentConfiguration {
      // getTargetScope returns the scope unchanged and both annotation checks return false, so
      // each call resolves from the caller's scope and makes a new instance.
      val targetScope = getTargetScope(scope)
      return DepartmentConfiguration(
            departmentInteractor = targetScope.getInstance(DepartmentInteractor::class.java),
            params = targetScope.getInstance(DepartmentParams::class.java)
      )
   }
}
