/*
 * Toothpick factory that builds a ContactFilterHolder by resolving the city interactor, key-value
 * storage and Gson from the given scope, in the constructor's parameter order. It resolves from
 * that same scope and reports neither a scope nor a singleton annotation.
 */
package com.veltario.contacts.filter

import com.quararo.applicationcity.ApplicationCityInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

internal class `ContactFilterHolder$$Factory` : Factory<ContactFilterHolder> {

    override fun createInstance(scope: Scope): ContactFilterHolder {
        return with(getTargetScope(scope)) {
            ContactFilterHolder(
                getInstance(ApplicationCityInteractor::class.java),
                getInstance(KeyValueStorage::class.java),
                getInstance(Gson::class.java)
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
