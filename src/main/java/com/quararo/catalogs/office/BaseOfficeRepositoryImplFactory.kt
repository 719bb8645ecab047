/*
 * Toothpick builds BaseOfficeRepositoryImpl from the box bound under the OfficeBox name, and each
 * request gets a new instance.
 */
package com.quararo.catalogs.office

import com.core.models.data.office.OfficeEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `BaseOfficeRepositoryImpl$$Factory` : Factory<BaseOfficeRepositoryImpl> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * The lookup returns a raw Box, so the OfficeEntity type is asserted with an unchecked cast.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BaseOfficeRepositoryImpl {
    // Must equal the qualified name of the OfficeBox qualifier.
    val box = getTargetScope(scope).getInstance(Box::class.java, "com.core.models.di.OfficeBox")
    return BaseOfficeRepositoryImpl(box as Box<OfficeEntity>)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
