/*
 * Builds a SpecialProgramsRepository for Toothpick, taking Gson, the AssetManager and the
 * qualified entity box from the scope it is given.
 */
package com.quararo.parsecatalogs.specialprograms

import android.content.res.AssetManager

import com.core.models.data.socialprogram.SpecialProgramEntity
import com.core.models.di.SocialProgramSpaceBox
import com.google.gson.Gson

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `SpecialProgramsRepository$$Factory` : Factory<SpecialProgramsRepository> {

    /**
     * The box is looked up as a raw Box under the SocialProgramSpaceBox name. Because of erasure,
     * the cast to Box<SpecialProgramEntity> cannot be checked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SpecialProgramsRepository {
        val targetScope = getTargetScope(scope)
        return SpecialProgramsRepository(
            targetScope.getInstance(Gson::class.java),
            targetScope.getInstance(AssetManager::class.java),
            targetScope.getInstance(Box::class.java, SocialProgramSpaceBox::class.java.name) as Box<SpecialProgramEntity>
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Neither a scope annotation nor singleton provision is declared.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
