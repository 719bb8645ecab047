/*
 * Builds a CancelReasonRepositoryImpl for Toothpick. It fetches the box bound under the
 * CancelReasonBox qualifier from the given scope.
 */
package com.quararo.catalogs.cancelreason

import com.core.models.data.ticket.cancelreason.CancelReasonEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `CancelReasonRepositoryImpl$$Factory` : Factory<CancelReasonRepositoryImpl> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): CancelReasonRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The lookup uses the raw Box class plus the qualifier name of @CancelReasonBox. Generics are
    // erased at runtime, so the element type is restored only by this unchecked cast.
    val param1 = targetScope.getInstance(Box::class.java, "com.core.models.di.CancelReasonBox") as Box<CancelReasonEntity>
    return CancelReasonRepositoryImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
