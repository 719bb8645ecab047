/*
 * Builds a new CottageVillageOffersPresenter for Toothpick by resolving each constructor
 * dependency from the scope it receives, in the constructor's order. The village id is looked up
 * as a PrimitiveWrapper bound under the CottageVillageId annotation's class name.
 */
package com.veltario.objectsui.cottagevillage.offers

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.cottagevillage.CottageVillageInteractor
import com.veltario.objectsui.di.CottageVillageId
import toothpick.Factory
import toothpick.Scope

internal class `CottageVillageOffersPresenter$$Factory` : Factory<CottageVillageOffersPresenter> {

    override fun createInstance(scope: Scope): CottageVillageOffersPresenter {
        val targetScope = getTargetScope(scope)

        return CottageVillageOffersPresenter(
                targetScope.getInstance(PrimitiveWrapper::class.java, CottageVillageId::class.java.name) as PrimitiveWrapper<Long>,
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(CottageVillageInteractor::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Returns the given scope, so every dependency resolves from the caller's scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * With no singleton or scope annotation reported, each createInstance call yields a new
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
