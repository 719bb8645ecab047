/*
 * Builds an `ObjectStoryPresenter` from the Toothpick scope it is asked with. Each constructor
 * argument is fetched from that scope by class, and the story id is fetched under the `StoryId`
 * qualifier name. The factory reports no scope or singleton annotation, and `createInstance`
 * constructs a new presenter on every call.
 */
package com.veltario.objectsui.objectstories

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.di.StoryId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.objectstories.ObjectStoriesInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import toothpick.Factory
import toothpick.Scope

class `ObjectStoryPresenter$$Factory` : Factory<ObjectStoryPresenter> {

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * Scope lookups return raw types, so the two generic casts are unchecked. A wrong binding
     * surfaces only when the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ObjectStoryPresenter {
        val targetScope = getTargetScope(scope)
        return ObjectStoryPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, StoryId::class.java.name) as PrimitiveWrapper<String>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(ObjectStoriesInteractor::class.java),
            targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ActivityCommandExecutor::class.java)
        )
    }

}
