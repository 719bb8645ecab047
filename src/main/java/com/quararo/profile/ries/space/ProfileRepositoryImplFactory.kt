/*
 * Constructs ProfileRepositoryImpl from three lookups in the scope it is given. The Http instance
 * is requested under the name SpaceHttp::class.java.name, which matches the @SpaceHttp qualifier
 * on the constructor parameter; KeyValueStorage and Gson are looked up without a name. Like the
 * interactor factory, it declares no scope annotations.
 */
package com.quararo.profile.ries.space

import com.core.models.data.common.SpaceHttp
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ProfileRepositoryImpl$$Factory` : Factory<ProfileRepositoryImpl> {

    override fun createInstance(scope: Scope): ProfileRepositoryImpl {
        val targetScope = getTargetScope(scope)
        val spaceHttp = targetScope.getInstance(
            Http::class.java,
            SpaceHttp::class.java.name
        )
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        val gson = targetScope.getInstance(Gson::class.java)
        return ProfileRepositoryImpl(
            spaceHttp, keyValueStorage, gson
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
