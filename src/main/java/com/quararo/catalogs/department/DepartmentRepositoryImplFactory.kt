/*
 * Builds the concrete department repository for Toothpick from the box bound under the
 * DepartmentBox qualifier name.
 */
package com.quararo.catalogs.department

import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope
import com.core.models.data.specialist.department.DepartmentEntity

class `DepartmentRepositoryImpl$$Factory` : Factory<DepartmentRepositoryImpl> {


  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }


  override fun createInstance(scope: Scope): DepartmentRepositoryImpl {
    val param1: Box<DepartmentEntity>
    run {
      val name = "com.core.models.di.DepartmentBox"
      val box =
        getTargetScope(scope).getInstance(Box::class.java, name)
      // The scope returns a raw Box, so it is cast to the department-entity box the constructor
      // expects.
      param1 = box as Box<DepartmentEntity>
    }
    return DepartmentRepositoryImpl(param1)
  }


  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
