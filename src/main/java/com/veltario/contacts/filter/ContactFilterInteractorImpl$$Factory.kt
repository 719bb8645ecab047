/*
 * Toothpick factory that builds a ContactFilterInteractorImpl by resolving the city interactor,
 * the filter repository and the contact repository from the given scope, in constructor order. It
 * resolves from that same scope and reports neither a scope nor a singleton annotation.
 */
package com.veltario.contacts.filter

import com.veltario.contacts.ContactRepository
import com.quararo.applicationcity.ApplicationCityInteractor

import toothpick.Factory
import toothpick.Scope

internal class `ContactFilterInteractorImpl$$Factory` : Factory<ContactFilterInteractorImpl> {

    override fun createInstance(scope: Scope): ContactFilterInteractorImpl {
        return with(getTargetScope(scope)) {
            ContactFilterInteractorImpl(
                getInstance(ApplicationCityInteractor::class.java),
                getInstance(ContactFilterRepository::class.java),
                getInstance(ContactRepository::class.java)
            )
        }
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
