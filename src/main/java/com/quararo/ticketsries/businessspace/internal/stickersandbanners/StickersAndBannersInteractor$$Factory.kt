/*
 * Creates a StickersAndBannersInteractor for Toothpick: createInstance looks up both repositories
 * in the scope it receives and passes them to the constructor in the order the constructor
 * declares them.
 */
package com.quararo.ticketsries.businessspace.internal.stickersandbanners

import com.quararo.comments.data.CommentsRepository
import com.quararo.ticketsries.dataspace.internal.stickersandbanners.StickersAndBannersRepository
import toothpick.Factory
import toothpick.Scope

class `StickersAndBannersInteractor$$Factory` : Factory<StickersAndBannersInteractor> {

    override fun createInstance(scope: Scope): StickersAndBannersInteractor {
        val targetScope = getTargetScope(scope)

        val stickersAndBannersRepository =
            targetScope.getInstance<StickersAndBannersRepository>(
                StickersAndBannersRepository::class.java
            )

        val commentsRepository =
            targetScope.getInstance<CommentsRepository>(CommentsRepository::class.java)


        return StickersAndBannersInteractor(
            stickersAndBannersRepository,
            commentsRepository
        )
    }

    /**
     * The scope is used unchanged, so both repositories must be resolvable from the caller's scope
     * or one of its parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory does not ask Toothpick to keep the created interactor
     * in a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
