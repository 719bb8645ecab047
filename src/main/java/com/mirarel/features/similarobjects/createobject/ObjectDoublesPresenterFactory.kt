/*
 * Builds ObjectDoublesPresenter for the DI library by pulling each of its six constructor
 * arguments from the given scope, in constructor order. Both annotation checks answer false, so
 * the library treats the presenter as neither scoped nor a singleton.
 */
package com.mirarel.features.similarobjects.createobject

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.`object`.ObjectInteractor

import toothpick.Factory
import toothpick.Scope

class `ObjectDoublesPresenter$$Factory` : Factory<ObjectDoublesPresenter> {
    /**
     * Returning the given scope means every argument, including the ObjectsIds binding, must be
     * reachable from whichever scope asks for the presenter.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * The ids must be bound as a PrimitiveWrapper named "com.mirarel.di.ObjectsIds". The unchecked
     * cast assumes it wraps a LongArray.
     */
    override fun createInstance(scope: Scope): ObjectDoublesPresenter =
        ObjectDoublesPresenter(
            getTargetScope(scope).getInstance(
                PrimitiveWrapper::class.java,
                "com.mirarel.di.ObjectsIds"
            ) as PrimitiveWrapper<LongArray>,
            getTargetScope(scope).getInstance(ObjectInteractor::class.java),
            getTargetScope(scope).getInstance(StubFacade::class.java),
            getTargetScope(scope).getInstance(DialogRouter::class.java),
            getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            getTargetScope(scope).getInstance(ResourceManager::class.java)
        )

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
