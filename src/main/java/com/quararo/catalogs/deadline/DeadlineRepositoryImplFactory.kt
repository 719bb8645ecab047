/*
 * Builds the concrete deadline repository for Toothpick, fetching the box bound under the
 * DeadlineBox qualifier name from the given scope.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.DeadlinesEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `DeadlineRepositoryImpl$$Factory` : Factory<DeadlineRepositoryImpl> {


  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun createInstance(scope: Scope): DeadlineRepositoryImpl {
    val param1: Box<DeadlinesEntity>
    run {
      val name = "com.core.models.di.DeadlineBox"
      val box =
        getTargetScope(scope).getInstance(Box::class.java, name)
      // The scope returns a raw Box, so it is cast to the entity-typed box the constructor needs.
      param1 = box as Box<DeadlinesEntity>
    }
    return DeadlineRepositoryImpl(param1)
  }


  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
