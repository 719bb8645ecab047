/*
 * Creates the presenter in whichever scope asks for it, taking the schedulers and the interactor
 * from that scope.
 */
package com.veltario.coreandroid.loader

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class `LoaderOverlayPresenter$$Factory` : Factory<LoaderOverlayPresenter> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): LoaderOverlayPresenter = getTargetScope(scope).run {
        LoaderOverlayPresenter(
            schedulers = getInstance(SchedulersProvider::class.java),
            loaderOverlayInteractor = getInstance(LoaderOverlayInteractor::class.java)
        )
    }

    /**
     * With no scope annotation, each request yields a new presenter, while the interactor it
     * receives resolves to the single root-scoped instance.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
