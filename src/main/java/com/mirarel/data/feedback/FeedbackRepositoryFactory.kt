/*
 * A Toothpick factory that creates FeedbackRepository by pulling each dependency from the scope it
 * is given. The two Http dependencies are told apart by a name: the Space client is requested with
 * the fully qualified SpaceHttp annotation name as its qualifier.
 */
package com.mirarel.data.feedback

import com.core.models.data.network.space.SpaceService
import com.veltario.coreandroid.file.FileHelper
import com.dratatix.KeyValueStorage

import network.Http

import toothpick.Factory
import toothpick.Scope

class `FeedbackRepository$$Factory` : Factory<FeedbackRepository> {
    override fun createInstance(scope: Scope): FeedbackRepository {
        val targetScope = getTargetScope(scope)
        val fileHelper = targetScope.getInstance(FileHelper::class.java)
        val http = targetScope.getInstance(Http::class.java)
        // The qualifier string must match the binding name of the Space client, or this lookup
        // returns a different Http binding or fails.
        val spacehttp =
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        val mobileSpaceService =
            targetScope.getInstance(SpaceService.MobileInternalBusiness::class.java)
        val keyValueStorage =
            targetScope.getInstance(KeyValueStorage::class.java)
        return FeedbackRepository(
            fileHelper = fileHelper,
            http = http,
            spacehttp = spacehttp,
            mobileSpaceService = mobileSpaceService,
            keyValueStorage = keyValueStorage
        )
    }

    /**
     * Resolves from the caller's scope unchanged, not from a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so Toothpick treats the class as having no scope or singleton
     * annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
