/*
 * Builds MetroStationRepository by taking Gson, AssetManager and the MetroSpaceBox-qualified box
 * from the scope it is given. Both annotation checks return false, and resolution stays in the
 * requesting scope.
 */
package com.quararo.parsecatalogs.metro

import android.content.res.AssetManager
import com.veltario.models.data.metro.MetroEntity
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by its class name.
class `MetroStationRepository$$Factory` : Factory<MetroStationRepository> {
    override fun createInstance(scope: Scope): MetroStationRepository {
        val targetScope = getTargetScope(scope)
        val gson = targetScope.getInstance(Gson::class.java)
        val assetManager = targetScope.getInstance(AssetManager::class.java)
        // The name string must match the qualifier annotation's full name. The cast is unchecked
        // because Box's type argument is erased.
        val catalogBox = targetScope.getInstance(
            Box::class.java, "com.core.models.di.MetroSpaceBox") as Box<MetroEntity>
        return MetroStationRepository(gson, assetManager, catalogBox)
    }

    /**
     * Dependencies resolve in the requesting scope itself, with no search for another scope.
     */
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
