/*
 * Builds ContactInteractor for Toothpick from the ContactRepository of the requesting scope; no
 * scope or singleton annotation is reported.
 */
package com.veltario.contacts.space

import toothpick.Factory
import toothpick.Scope

class `ContactInteractor$$Factory` : Factory<ContactInteractor> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ContactInteractor =
      ContactInteractor(getTargetScope(scope).getInstance(ContactRepository::class.java))

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
