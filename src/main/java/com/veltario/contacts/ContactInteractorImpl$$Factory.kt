/*
 * Builds ContactInteractorImpl for Toothpick by resolving ContactRepository from the scope it is
 * given. It reports no scope or singleton annotation, so any scoping comes from the module binding
 * instead.
 */
package com.veltario.contacts

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix.
class `ContactInteractorImpl$$Factory` : Factory<ContactInteractorImpl> {

    override fun createInstance(scope: Scope): ContactInteractorImpl {
        val contactRepository = getTargetScope(scope).getInstance(ContactRepository::class.java)
        return ContactInteractorImpl(contactRepository)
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
