/*
 * Builds the new complexes sharing configuration by pulling its dialog router, profile interactor,
 * catalog interactor and params from the given scope.
 */
package com.mirarel.features.share.newcomplexesforsharing

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `NewComplexesForSharingConfiguration$$Factory` : Factory<NewComplexesForSharingConfiguration> {
    override fun createInstance(scope: Scope): NewComplexesForSharingConfiguration =
            with(getTargetScope(scope)) {
                NewComplexesForSharingConfiguration(
                        getInstance(DialogRouter::class.java),
                        getInstance(ProfileInteractorRies::class.java),
                        getInstance(NewComplexCatalogInteractor::class.java),
                        getInstance(NewComplexesForSharingParams::class.java)
                )
            }

    /**
     * Resolves dependencies in the scope passed in, not in a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Reports no singleton or scope annotation, so each createInstance call yields a new
     * configuration.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
