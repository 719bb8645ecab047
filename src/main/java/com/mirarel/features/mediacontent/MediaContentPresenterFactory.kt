/*
 * Builds MediaContentPresenter for the Toothpick injector by resolving each constructor argument
 * from the given scope. It declares no scope annotation and no singleton annotation.
 * getTargetScope returns the scope passed in, so every lookup runs against the caller's scope.
 */
package com.mirarel.features.mediacontent

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.space.mediacontent.MediaPhotoInteractor

import toothpick.Factory
import toothpick.Scope

class `MediaContentPresenter$$Factory` : Factory<MediaContentPresenter> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): MediaContentPresenter {
        // The id is looked up as a PrimitiveWrapper bound under the name string shown and is cast
        // unchecked to PrimitiveWrapper<Long>. The other dependencies are looked up by class
        // alone.
        return MediaContentPresenter(
                newComplexId = getTargetScope(scope).getInstance(
                        PrimitiveWrapper::class.java,
                        "com.veltario.objectsui.di.NewComplexId"
                ) as PrimitiveWrapper<Long>,
                mediaPhotoInteractor = getTargetScope(scope).getInstance(MediaPhotoInteractor::class.java),
                fragmentRouter = getTargetScope(scope).getInstance(FragmentRouter::class.java),
                dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
                resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
                stubFacade = getTargetScope(scope).getInstance(StubFacade::class.java),
                schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java)
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
