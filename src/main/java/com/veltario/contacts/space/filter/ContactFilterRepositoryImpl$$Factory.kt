/*
 * Builds ContactFilterRepositoryImpl for Toothpick from a ContactFilterHolder resolved in the
 * given scope; both flags report no scope or singleton annotation on the class.
 */
package com.veltario.contacts.space.filter

import toothpick.Factory
import toothpick.Scope

class `ContactFilterRepositoryImpl$$Factory` : Factory<ContactFilterRepositoryImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ContactFilterRepositoryImpl {
    val targetScope = getTargetScope(scope)
    return ContactFilterRepositoryImpl(
        targetScope.getInstance(ContactFilterHolder::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
