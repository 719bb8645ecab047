/*
 * Builds an EstateEditingPresenter for Toothpick by resolving each of its nine constructor
 * dependencies from the supplied scope. The two Long ids are looked up by qualifier name and cast
 * to PrimitiveWrapper<Long>. The factory reports neither a scope annotation nor a singleton
 * annotation.
 */
package com.mirarel.featuresold.estate.estateedit

import toothpick.Factory
import toothpick.Scope

class `EstateEditingPresenter$$Factory` : Factory<EstateEditingPresenter> {

    /**
     * Returns the scope passed in unchanged, so every lookup in createInstance runs against that
     * same scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): EstateEditingPresenter {
        val toothpickRegistryInstance = getTargetScope(scope)
        // Arguments must follow the presenter's constructor order. The two id lookups differ only
        // in their name strings, so swapping those strings would silently swap the object id and
        // the ticket id.
        return EstateEditingPresenter(
            toothpickRegistryInstance.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
            toothpickRegistryInstance.getInstance(com.mirarel.business.estate.UpdateEstateHolder::class.java),
            toothpickRegistryInstance.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java),
            toothpickRegistryInstance.getInstance(com.quararo.objects.estate.photos.EstatePhotosInteractor::class.java),
            toothpickRegistryInstance.getInstance(com.quararo.objects.estate.layouts.EstateLayoutsInteractor::class.java),
            toothpickRegistryInstance.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
            toothpickRegistryInstance.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
            toothpickRegistryInstance.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as com.core.stuffs.di.PrimitiveWrapper<Long>,
            toothpickRegistryInstance.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as com.core.stuffs.di.PrimitiveWrapper<Long>)
    }

    /**
     * No scope annotation is reported for the presenter.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * No singleton-in-scope annotation is reported either.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
