/*
 * Toothpick factory that builds the repository from the scope's Gson, AssetManager and the Box
 * bound under the WallCommerceCottagesBox qualifier name.
 */
package com.quararo.parsecatalogs.wallcommercecottages

import android.content.res.AssetManager

import com.veltario.models.data.walls.WallCommerceCottagesEntity
import com.google.gson.Gson

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `WallCommerceCottagesRepository$$Factory` : Factory<WallCommerceCottagesRepository> {
    /**
     * The named lookup yields a plain Box, so the cast only checks Box; its element type is not
     * verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): WallCommerceCottagesRepository = with(getTargetScope(scope)) {
        WallCommerceCottagesRepository(
            getInstance(Gson::class.java),
            getInstance(AssetManager::class.java),
            getInstance(Box::class.java, "com.veltario.models.di.WallCommerceCottagesBox")
                as Box<WallCommerceCottagesEntity>
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
