/*
 * Builds the denied-action repository for Toothpick with the box bound under the DeniedActionsBox
 * qualifier name.
 */
package com.quararo.catalogs.deniedaction

import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope
import com.core.models.data.deniedaction.DeniedActionEntity

class `DeniedActionRepositoryImpl$$Factory` : Factory<DeniedActionRepositoryImpl> {


  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun createInstance(scope: Scope): DeniedActionRepositoryImpl {
    val param1: Box<DeniedActionEntity>
    run {
      // This string is the qualifier's full class name, which selects the named binding rather
      // than an unqualified Box.
      val name = "com.core.models.di.DeniedActionsBox"
      val box =
        getTargetScope(scope).getInstance(Box::class.java, name)
      param1 = box as Box<DeniedActionEntity>
    }
    return DeniedActionRepositoryImpl(param1)
  }


  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
