/*
 * Toothpick factory for ContactsHolder, which has no dependencies. Because it has no scope
 * annotations, each request creates a new holder with its own relay.
 */
package com.mirarel.features.phonebook

import toothpick.Factory
import toothpick.Scope

class `ContactsHolder$$Factory` : Factory<ContactsHolder> {
    override fun createInstance(scope: Scope): ContactsHolder {
        return ContactsHolder()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
