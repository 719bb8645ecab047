/*
 * Builds a CottageVillageLandPresenter from a Toothpick scope by resolving its six constructor
 * dependencies from that scope. The village id is looked up as a PrimitiveWrapper bound under the
 * CottageVillageId name, while the other five are looked up by class alone.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.di.CottageVillageId
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `CottageVillageLandPresenter$$Factory` : Factory<CottageVillageLandPresenter> {

    /**
     * With no scope annotation and no singleton flag, each createInstance call builds a new
     * presenter in whatever scope it is handed.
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

    override fun createInstance(scope: Scope): CottageVillageLandPresenter {
        val targetScope: Scope = getTargetScope(scope)
        // The qualifier is the annotation's class name as a string, and the result is cast to
        // PrimitiveWrapper<Long> without a check, which the UNCHECKED_CAST suppression allows. The
        // arguments must stay in the constructor's order.
        return CottageVillageLandPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, CottageVillageId::class.java.name) as PrimitiveWrapper<Long>, targetScope.getInstance(
            SchedulersProvider::class.java), targetScope.getInstance(
            FragmentRouter::class.java), targetScope.getInstance(
            ResourceManager::class.java), targetScope.getInstance(
            CurrencyInteractor::class.java), targetScope.getInstance(
            CottageVillageRepository::class.java))
    }

}
