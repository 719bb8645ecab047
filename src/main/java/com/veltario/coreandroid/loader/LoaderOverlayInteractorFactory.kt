/*
 * Builds the interactor for Toothpick in the root scope and takes its router and resource manager
 * from that scope.
 */
package com.veltario.coreandroid.loader

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import toothpick.Factory
import toothpick.Scope

class `LoaderOverlayInteractor$$Factory` : Factory<LoaderOverlayInteractor> {

    /**
     * Combined with hasScopeAnnotation returning true, the instance belongs to the root scope and
     * is shared by every scope beneath it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun createInstance(scope: Scope): LoaderOverlayInteractor = getTargetScope(scope).run {
        LoaderOverlayInteractor(
            dialogRouter = getInstance(DialogRouter::class.java),
            resourceManager = getInstance(ResourceManager::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = true

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
