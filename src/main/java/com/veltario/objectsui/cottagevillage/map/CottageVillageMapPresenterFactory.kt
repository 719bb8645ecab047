/*
 * Builds a new CottageVillageMapPresenter for Toothpick each time it is asked, taking every
 * constructor argument from the scope it is given. The three PrimitiveWrapper arguments share one
 * raw class, so they are told apart by qualifier names.
 */
package com.veltario.objectsui.cottagevillage.map

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `CottageVillageMapPresenter$$Factory` : Factory<CottageVillageMapPresenter> {
    /**
     * Returning false here and in the singleton check leaves the presenter unbound to any scope
     * and not kept as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CottageVillageMapPresenter {
        val targetScope = getTargetScope(scope)
        // Each qualifier string must match the full name of the annotation on the constructor
        // parameter. The casts are unchecked because erasure leaves only the raw class to look up.
        return CottageVillageMapPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.CottageVillageId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.CottageVillageCoordinates"
            ) as PrimitiveWrapper<Array<CottageVillageMapFragment.Point>>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.CottageVillageName"
            ) as PrimitiveWrapper<String>,
            targetScope.getInstance(
                FragmentRouter::class.java
            )
        )
    }
}
