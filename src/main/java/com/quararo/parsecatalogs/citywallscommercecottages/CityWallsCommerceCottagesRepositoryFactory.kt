/*
 * Builds CityWallsCommerceCottagesRepository for Toothpick. It resolves Gson, AssetManager, the
 * entity Box and WallCommerceCottagesRepository from the scope it is given and passes them to the
 * constructor in that order.
 */
package com.quararo.parsecatalogs.citywallscommercecottages

import android.content.res.AssetManager
import com.veltario.models.data.citywalls.CityWallsCommerceCottagesEntity
import com.veltario.models.di.CityWallsCommerceCottagesBox
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesRepository
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `CityWallsCommerceCottagesRepository$$Factory` : Factory<CityWallsCommerceCottagesRepository> {

    override fun createInstance(scope: Scope): CityWallsCommerceCottagesRepository {
        val targetScope = getTargetScope(scope)
        val gson = targetScope.getInstance<Gson>(Gson::class.java)
        val assetManager = targetScope.getInstance<AssetManager>(AssetManager::class.java)
        // The Box is looked up by its raw class under the qualifier name of
        // CityWallsCommerceCottagesBox, matching the annotation on the constructor parameter. The
        // cast to the entity type is unchecked, so a binding of another Box type would not fail
        // here but only when used.
        @Suppress("UNCHECKED_CAST")
        val box = targetScope.getInstance(
            Box::class.java,
            CityWallsCommerceCottagesBox::class.java.name
        ) as Box<CityWallsCommerceCottagesEntity>
        val wallCommerceCottagesRepository = targetScope.getInstance<WallCommerceCottagesRepository>(
            WallCommerceCottagesRepository::class.java
        )
        return CityWallsCommerceCottagesRepository(
            gson,
            assetManager,
            box,
            wallCommerceCottagesRepository
        )
    }

    /**
     * The factory reports no scope and no singleton annotation.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the given scope, so every dependency resolves from the scope that requested the
     * repository.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
