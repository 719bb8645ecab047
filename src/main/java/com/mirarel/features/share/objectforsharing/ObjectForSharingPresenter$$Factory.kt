/*
 * Builds an ObjectForSharingPresenter for the Toothpick injector. Each of its ten constructor
 * dependencies is taken from the given scope, in the order the constructor declares them. The
 * video URI wrapper is looked up by its qualifier name instead of by type alone.
 */
package com.mirarel.features.share.objectforsharing

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `ObjectForSharingPresenter$$Factory` : Factory<ObjectForSharingPresenter> {

    /**
     * Returns the scope unchanged, so every dependency is resolved in the scope the caller passes
     * in.
     */
    override fun getTargetScope(scope: Scope) = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ObjectForSharingPresenter {
        val targetScope = getTargetScope(scope)
        // A new presenter is created on each call. The string wrapper is fetched under the
        // VideoUri qualifier name and cast, because the lookup by class returns an untyped
        // PrimitiveWrapper.
        return ObjectForSharingPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.VideoUri") as PrimitiveWrapper<String>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SearchFilterInteractor::class.java),
            targetScope.getInstance(ObjectInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(RelatedCitiesInteractor::class.java),
            targetScope.getInstance(DeniedActionCheckerInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Both flags are false, so this factory does not tie the presenter to any scope or cache it as
     * a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

}
