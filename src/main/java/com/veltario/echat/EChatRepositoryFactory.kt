/*
 * Toothpick factory that builds EChatRepository from the given scope, resolving eHttp by the
 * EChatHttp qualifier name and resolving http and FileHelper without qualifiers.
 */
package com.veltario.echat

import com.veltario.coreandroid.file.FileHelper
import network.Http
import toothpick.Factory
import toothpick.Scope

/**
 * Both annotation flags are false, so no scope or singleton is enforced and each call to
 * createInstance constructs a new repository.
 */
class `EChatRepository$$Factory` : Factory<EChatRepository> {

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        EChatRepository(
            eHttp = getInstance(Http::class.java, "com.veltario.echat.di.EChatHttp"),
            fileHelper = getInstance(FileHelper::class.java),
            http = getInstance(Http::class.java)
        )
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
