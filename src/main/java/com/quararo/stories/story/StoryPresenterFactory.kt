/*
 * Builds StoryPresenter for Toothpick by taking each constructor dependency from the given scope.
 * The story id is fetched under the qualifier name that matches the StoryId annotation.
 * getTargetScope returns the scope unchanged, and both annotation flags are false, so this factory
 * neither binds instances to a scope nor keeps them as singletons.
 */
package com.quararo.stories.story

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.stories.StoriesInteractor

import toothpick.Factory
import toothpick.Scope

class `StoryPresenter$$Factory` : Factory<StoryPresenter> {

    /**
     * The cast is unchecked because the lookup by class cannot carry the Long type argument of
     * PrimitiveWrapper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): StoryPresenter =
            getTargetScope(scope).let { scope ->
                StoryPresenter(
                        scope.getInstance(PrimitiveWrapper::class.java, "com.quararo.stories.StoryId") as PrimitiveWrapper<Long>,
                        scope.getInstance(SchedulersProvider::class.java),
                        scope.getInstance(StoriesInteractor::class.java),
                        scope.getInstance(DialogRouter::class.java),
                        scope.getInstance(FragmentRouter::class.java),
                        scope.getInstance(Context::class.java)
                    )
            }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
