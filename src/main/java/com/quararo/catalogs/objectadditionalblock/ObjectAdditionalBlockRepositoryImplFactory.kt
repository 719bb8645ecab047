/*
 * Toothpick builds ObjectAdditionalBlockRepositoryImpl from the box bound under the
 * ObjectAdditionalBlockBox name in the target scope, and each request gets a new repository.
 */
package com.quararo.catalogs.objectadditionalblock

import com.core.models.data.estate.objectadditionalblock.ObjectAdditionalBlockEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `ObjectAdditionalBlockRepositoryImpl$$Factory` : Factory<ObjectAdditionalBlockRepositoryImpl> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ObjectAdditionalBlockRepositoryImpl {
    // Must equal the qualified name of the ObjectAdditionalBlockBox qualifier.
    val box = getTargetScope(scope).getInstance(Box::class.java, "com.core.models.di.ObjectAdditionalBlockBox")
    // Box::class.java has no type argument, so the entity type is asserted here with an unchecked
    // cast. A box of another entity bound under this name would only fail later, when it is used.
    return ObjectAdditionalBlockRepositoryImpl(box as Box<ObjectAdditionalBlockEntity>)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
