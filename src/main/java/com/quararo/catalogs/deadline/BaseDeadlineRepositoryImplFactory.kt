/*
 * Builds the base deadline repository for Toothpick, taking its box from the given scope under a
 * qualifier name.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.DeadlinesEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `BaseDeadlineRepositoryImpl$$Factory` : Factory<BaseDeadlineRepositoryImpl> {


  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun createInstance(scope: Scope): BaseDeadlineRepositoryImpl {
    val param1: Box<DeadlinesEntity>
    run {
      // This string is the DeadlineBox qualifier's full class name, so the named binding is chosen
      // rather than an unqualified Box.
      val name = "com.core.models.di.DeadlineBox"
      val box =
        getTargetScope(scope).getInstance(Box::class.java, name)
      param1 = box as Box<DeadlinesEntity>
    }
    return BaseDeadlineRepositoryImpl(param1)
  }


  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
