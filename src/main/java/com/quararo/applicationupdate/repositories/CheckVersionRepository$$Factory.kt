/*
 * Toothpick factory that builds a CheckVersionRepository from the scope's Context,
 * KeyValueStorage, Gson and the Http client bound under the SpaceHttp name.
 */
package com.quararo.applicationupdate.repositories

import android.content.Context

import com.core.models.data.common.SpaceHttp
import com.google.gson.Gson
import com.dratatix.KeyValueStorage

import network.Http

import toothpick.Factory
import toothpick.Scope

class `CheckVersionRepository$$Factory`: Factory<CheckVersionRepository> {

    override fun createInstance(scope: Scope): CheckVersionRepository {
        val targetScope = getTargetScope(scope)
        // Http is looked up by the class name of SpaceHttp, which matches the qualifier on the
        // repository's constructor parameter, so the unnamed Http binding is not used.
        return CheckVersionRepository(
                context = targetScope.getInstance(Context::class.java),
                keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java),
                gson = targetScope.getInstance(Gson::class.java),
                spaceHttp = targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so a new repository is built on each request instead of being cached
     * in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
