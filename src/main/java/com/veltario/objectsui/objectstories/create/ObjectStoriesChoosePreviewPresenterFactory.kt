/*
 * Builds the preview presenter for Toothpick by resolving each constructor argument from the scope
 * it is given. ObjectStoriesParams is resolved under the StoriesParams qualifier name. The factory
 * reports no scope or singleton annotation.
 */
package com.veltario.objectsui.objectstories.create

import android.content.ContentResolver
import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
internal class `ObjectStoriesChoosePreviewPresenter$$Factory` : Factory<ObjectStoriesChoosePreviewPresenter> {
    override fun createInstance(scope: Scope): ObjectStoriesChoosePreviewPresenter =
        with(getTargetScope(scope)) {
            // The arguments are positional, so they must keep the constructor's order, and the
            // qualifier string must match the name the params were bound under.
            ObjectStoriesChoosePreviewPresenter(
                getInstance(ObjectStoriesParams::class.java, "com.veltario.objectsui.di.StoriesParams"),
                getInstance(SchedulersProvider::class.java),
                getInstance(ResourceManager::class.java),
                getInstance(ContentResolver::class.java),
                getInstance(DialogRouter::class.java),
                getInstance(LoaderOverlayInteractor::class.java),
                getInstance(ObjectStoriesInteractor::class.java),
                getInstance(ProfileInteractorRies::class.java),
                getInstance(Context::class.java)
            )
        }

    /**
     * Dependencies are resolved in the caller's own scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
