/*
 * Toothpick factory that builds a CityTypeRepository, resolving its Http client, key-value
 * storage, Context and Gson from the scope it is handed.
 */
package com.veltario.authorizationspace.citytype

import android.content.Context
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CityTypeRepository$$Factory` : Factory<CityTypeRepository> {
    /**
     * run makes the target scope the receiver for every getInstance below; the flags report no
     * scope or singleton annotation.
     */
    override fun createInstance(scope: Scope): CityTypeRepository = getTargetScope(scope).run {
        CityTypeRepository(
            http = getInstance(Http::class.java),
            keyValueStorage = getInstance(KeyValueStorage::class.java),
            context = getInstance(Context::class.java),
            gson = getInstance(Gson::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
