/*
 * Toothpick factory that builds a CottageVillageForSharingConfiguration. It resolves the
 * repository, dialog router, profile interactor and params from the scope it is given and passes
 * them to the constructor by name. It has no scope or singleton annotation, so each createInstance
 * call builds a fresh instance.
 */
package com.mirarel.featuresold.share.cottagevillageforsharing

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.profile.ries.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `CottageVillageForSharingConfiguration$$Factory`: Factory<CottageVillageForSharingConfiguration> {

    override fun createInstance(scope: Scope): CottageVillageForSharingConfiguration {
        val targetScope = getTargetScope(scope)

        val repository = targetScope.getInstance(CottageVillageRepository::class.java)
        val router = targetScope.getInstance(DialogRouter::class.java)
        val profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java)
        // The params type is resolved like any other dependency, so the scope must have a
        // CottageVillageForSharingParams instance bound before this factory runs.
        val params = targetScope.getInstance(CottageVillageForSharingParams::class.java)

        return CottageVillageForSharingConfiguration(
                cottageVillageRepository = repository,
                dialogRouter = router,
                profileInteractor = profileInteractor,
                params = params
        )
    }

    /**
     * Resolves in the calling scope itself rather than a parent, so the bindings visible there
     * decide which instances are injected.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
