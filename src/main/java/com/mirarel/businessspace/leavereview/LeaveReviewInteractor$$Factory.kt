/*
 * Toothpick factory that creates LeaveReviewInteractor with the LeaveReviewRepository fetched from
 * the given scope, which getTargetScope returns unchanged. It declares no scope or singleton
 * annotation, and each createInstance call builds a new interactor.
 */
package com.mirarel.businessspace.leavereview

import com.mirarel.dataspace.leavereview.LeaveReviewRepository
import toothpick.Factory
import toothpick.Scope

class `LeaveReviewInteractor$$Factory` : Factory<LeaveReviewInteractor> {

    override fun createInstance(scope: Scope): LeaveReviewInteractor {
        return LeaveReviewInteractor(
            getTargetScope(scope).getInstance(LeaveReviewRepository::class.java)
        )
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
