/*
 * Builds a UsersInteractor for Toothpick by taking UsersRepository from the scope it is given.
 * Because it reports no scope or singleton annotation, the binding stays unscoped.
 */
package com.mirarel.dataspace.users

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name.
class `UsersInteractor$$Factory` : Factory<UsersInteractor> {

    override fun createInstance(scope: Scope): UsersInteractor = UsersInteractor(
        usersRepository = getTargetScope(scope).getInstance(UsersRepository::class.java)
    )

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
