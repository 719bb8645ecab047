/*
 * Builds the preview presenter for Toothpick by pulling each constructor dependency from the given
 * scope. The story params are resolved by the StoriesParams qualifier name. It keeps the caller's
 * scope as the target and reports no singleton or scope annotation, so each createInstance call
 * returns a new presenter.
 */
package com.veltario.objectsui.objectstoriesold.create

import android.content.ContentResolver
import android.content.Context

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies

import toothpick.Factory
import toothpick.Scope

class `ObjectStoriesChoosePreviewPresenter$$Factory` : Factory<ObjectStoriesChoosePreviewPresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ObjectStoriesChoosePreviewPresenter =
            ObjectStoriesChoosePreviewPresenter(
                    scope.getInstance(ObjectStoriesParams::class.java, "com.veltario.objectsui.di.StoriesParams"),
                    scope.getInstance(SchedulersProvider::class.java),
                    scope.getInstance(ResourceManager::class.java),
                    scope.getInstance(ContentResolver::class.java),
                    scope.getInstance(DialogRouter::class.java),
                    scope.getInstance(LoaderOverlayInteractor::class.java),
                    scope.getInstance(ObjectStoriesInteractor::class.java),
                    scope.getInstance(ProfileInteractorRies::class.java),
                    scope.getInstance(Context::class.java)
            )

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
