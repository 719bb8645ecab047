/*
 * Builds SharingPresenter for Toothpick by fetching each constructor dependency from the given
 * scope. The file list is looked up under the named qualifier string matching ShareDocuments and
 * cast unchecked to a list of URIs. The factory resolves in the scope it receives and reports no
 * scope or singleton annotation, so each call creates a new presenter.
 */
package com.mirarel.featuresold.share

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.profile.ries.ProfileInteractorRies

import toothpick.Factory
import toothpick.Scope

/** Фабрика для получения [SharingPresenter]. */
class `SharingPresenter$$Factory` : Factory<SharingPresenter> {

    /**
     * The qualified lookup only returns a raw PrimitiveWrapper, so the cast to List of Uri is
     * unchecked. A wrapper holding anything else fails later, when the presenter reads
     * files.value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SharingPresenter = with(getTargetScope(scope)) {
        SharingPresenter(
            files = getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.ShareDocuments") as PrimitiveWrapper<List<Uri>>,
            schedulers = getInstance(SchedulersProvider::class.java),
            dialogRouter = getInstance(DialogRouter::class.java),
            contentResolver = getInstance(ContentResolver::class.java),
            profileInteractorOld = getInstance(ProfileInteractorRies::class.java),
            profileInteractor = getInstance(com.quararo.profile.ries.space.ProfileInteractorRies::class.java),
            deniedActionInteractor = getInstance(DeniedActionCheckerInteractor::class.java),
            context = getInstance(Context::class.java),
            fragmentRouter = getInstance(FragmentRouter::class.java),
            resourceManager = getInstance(ResourceManager::class.java),
        )
    }

    /**
     * Dependencies resolve in the caller's scope without moving to a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Returning false for both annotation checks keeps the presenter out of scope caching.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
