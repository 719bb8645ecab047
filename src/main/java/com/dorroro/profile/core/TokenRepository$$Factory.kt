/*
 * Toothpick factory that builds a TokenRepository from the KeyValueCipherStorage in the given
 * scope, with no scope or singleton annotations.
 */
package com.dorroro.profile.core

import com.dratatix.KeyValueCipherStorage
import toothpick.Factory
import toothpick.Scope

class `TokenRepository$$Factory` : Factory<TokenRepository> {

    override fun createInstance(scope: Scope?): TokenRepository {
        // A null scope throws here through the non-null assertion.
        val storage = getTargetScope(scope!!).getInstance(KeyValueCipherStorage::class.java)

        return TokenRepository(storage)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
