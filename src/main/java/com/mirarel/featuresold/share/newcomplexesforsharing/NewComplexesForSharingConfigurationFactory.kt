/*
 * Builds NewComplexesForSharingConfiguration for Toothpick from the scope it is given.
 * createInstance first resolves the target scope, which is the same scope, and then asks it for
 * the repository, router, profile interactor and params, so all four must be bound there.
 */
package com.mirarel.featuresold.share.newcomplexesforsharing

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.objects.newcomplex.NewComplexCatalogRepository
import com.quararo.profile.ries.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `NewComplexesForSharingConfiguration$$Factory` : Factory<NewComplexesForSharingConfiguration> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NewComplexesForSharingConfiguration {
        val targetScope = getTargetScope(scope)
        return NewComplexesForSharingConfiguration(
            newComplexCatalogRepository = targetScope.getInstance(NewComplexCatalogRepository::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java),
            params = targetScope.getInstance(NewComplexesForSharingParams::class.java)
        )
    }

    /**
     * Both flags are false, so the instance is neither cached as a singleton nor tied to an
     * annotated scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
