/*
 * Tells Toothpick how to build ContactFilterRepositoryImpl: the holder and the city interactor are
 * resolved in the scope it is asked in, since getTargetScope returns that scope unchanged, and
 * neither a scope nor a singleton annotation is reported.
 */
package com.veltario.contacts.filter

import com.quararo.applicationcity.ApplicationCityInteractor
import toothpick.Factory
import toothpick.Scope

internal class `ContactFilterRepositoryImpl$$Factory` : Factory<ContactFilterRepositoryImpl> {

    override fun createInstance(scope: Scope): ContactFilterRepositoryImpl {
        return with(getTargetScope(scope)) {
            ContactFilterRepositoryImpl(
                getInstance(ContactFilterHolder::class.java),
                getInstance(ApplicationCityInteractor::class.java)
            )
        }
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
