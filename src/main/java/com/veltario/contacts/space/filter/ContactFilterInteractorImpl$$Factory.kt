/*
 * Builds ContactFilterInteractorImpl for Toothpick, resolving the application city interactor, the
 * filter repository and the contact repository from the given scope in constructor order; both
 * flags report no scope or singleton annotation on the class.
 */
package com.veltario.contacts.space.filter

import com.quararo.applicationcity.ApplicationCityInteractor
import com.veltario.contacts.space.ContactRepository
import toothpick.Factory
import toothpick.Scope

class `ContactFilterInteractorImpl$$Factory` : Factory<ContactFilterInteractorImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ContactFilterInteractorImpl {
    val targetScope = getTargetScope(scope)
    return ContactFilterInteractorImpl(
        targetScope.getInstance(ApplicationCityInteractor::class.java),
        targetScope.getInstance(ContactFilterRepository::class.java),
        targetScope.getInstance(ContactRepository::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
