/*
 * Builds ObjectStoryPresenter for Toothpick by resolving each constructor dependency from the
 * given scope, in the constructor's parameter order. Only the story id is looked up by a name;
 * every other dependency is looked up by its class alone. Both flag methods return false, so the
 * factory declares no scope annotation and no singleton-in-scope caching.
 */
package com.veltario.objectsui.objectstoriesold

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the presenter from the given scope. The story id is looked up by the name
 * "com.veltario.objectsui.di.StoryId", so the binding must use that exact name. The cast to
 * PrimitiveWrapper<String> is unchecked.
 */
class `ObjectStoryPresenter$$Factory` : Factory<ObjectStoryPresenter> {
    /**
     * The arguments are positional, so the order of these lookups must match the presenter's
     * constructor.
     */
    override fun createInstance(scope: Scope): ObjectStoryPresenter {
        val targetScope = getTargetScope(scope)
        return ObjectStoryPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.StoryId",
            ) as PrimitiveWrapper<String>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(ObjectStoriesInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ActivityCommandExecutor::class.java),
        )
    }

    /**
     * The caller's scope is returned unchanged, so dependencies resolve from that scope and its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false leaves the presenter unbound to any scope, with no per-scope single
     * instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
