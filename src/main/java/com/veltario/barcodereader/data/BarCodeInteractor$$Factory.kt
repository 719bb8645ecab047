/*
 * Toothpick factory that resolves its scope and builds BarCodeInteractor from the
 * BarCodeRepository found there. All three flag fields are fixed, so no parent or root scope is
 * ever chosen.
 */
package com.veltario.barcodereader.data

import toothpick.Factory
import toothpick.Scope

class `BarCodeInteractor$$Factory` : Factory<BarCodeInteractor> {
  private val targetScopeAnnotationClass: Class<out Annotation>? = null
  private val hasScopeAnnotation: Boolean = false
  private val hasProvidesSingletonAnnotation: Boolean = false

  override fun createInstance(scope: Scope): BarCodeInteractor {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(BarCodeRepository::class.java)

    return  BarCodeInteractor(
    param1)
  }

  override fun getTargetScope(scope: Scope):Scope {
    if (hasScopeAnnotation && targetScopeAnnotationClass != null) {
      return scope.getParentScope(targetScopeAnnotationClass)
    }
    if (hasProvidesSingletonAnnotation) {
      return scope.rootScope
    }
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return hasProvidesSingletonAnnotation
  }

  override fun hasScopeAnnotation(): Boolean {
    return hasScopeAnnotation
  }
}
