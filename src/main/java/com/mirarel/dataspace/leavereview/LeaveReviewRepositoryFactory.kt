/*
 * Creates LeaveReviewRepository for Toothpick, taking the SpaceHttp-named Http from the requesting
 * scope.
 */
package com.mirarel.dataspace.leavereview

import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `LeaveReviewRepository$$Factory`: Factory<LeaveReviewRepository> {
    override fun createInstance(scope: Scope): LeaveReviewRepository = LeaveReviewRepository(
        spaceHttp = getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    )

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false the repository is unscoped, so Toothpick builds a new instance on
     * every request instead of caching one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
