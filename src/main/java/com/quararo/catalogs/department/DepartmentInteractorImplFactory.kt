/*
 * Builds the department interactor for Toothpick from a DepartmentRepository resolved by type from
 * the given scope.
 */
package com.quararo.catalogs.department

import toothpick.Factory
import toothpick.Scope

class `DepartmentInteractorImpl$$Factory` : Factory<DepartmentInteractorImpl> {


  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun createInstance(scope: Scope): DepartmentInteractorImpl {
    // Whichever implementation is bound to the interface in the scope is the one injected.
    val param1: DepartmentRepository = getTargetScope(scope).getInstance(DepartmentRepository::class.java)
    return DepartmentInteractorImpl(param1)
  }


  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
