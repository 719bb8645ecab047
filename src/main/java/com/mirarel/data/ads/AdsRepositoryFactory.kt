/*
 * Toothpick factory that builds an AdsRepository from the given scope, looking up the Box by the
 * AdsBox qualifier's canonical name and Http by type.
 */
package com.mirarel.data.ads

import com.core.models.data.ads.AdsEntity
import com.core.models.di.AdsBox
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `AdsRepository$$Factory` : Factory<AdsRepository> {
    override fun createInstance(scope: Scope): AdsRepository {

        val targetScope = getTargetScope(scope)
        // The lookup returns an untyped Box, so it is cast to Box<AdsEntity> without a check.
        val adsBox = targetScope.getInstance(Box::class.java, AdsBox::class.java.canonicalName) as Box<AdsEntity>
        val http = targetScope.getInstance(Http::class.java)

        return AdsRepository(adsBox, http)
    }

    override fun getTargetScope(scope: Scope): Scope {
        // The scope passed in is used as the target without change.
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
