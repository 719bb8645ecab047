/*
 * Toothpick builds OfficeInteractorImpl with whatever OfficeRepository the target scope provides,
 * and each request gets a new instance.
 */
package com.quararo.catalogs.office

import toothpick.Factory
import toothpick.Scope

class `OfficeInteractorImpl$$Factory` : Factory<OfficeInteractorImpl> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): OfficeInteractorImpl {
    val param1: OfficeRepository = getTargetScope(scope).getInstance(OfficeRepository::class.java)
    return OfficeInteractorImpl(param1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
