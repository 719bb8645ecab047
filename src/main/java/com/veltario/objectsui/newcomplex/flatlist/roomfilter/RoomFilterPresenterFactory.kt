/*
 * Builds a RoomFilterPresenter from a toothpick Scope by resolving each constructor dependency
 * from that scope and passing them in constructor order. The two PrimitiveWrapper values are told
 * apart by the CityId and OfficeId annotation names. The target scope is the scope passed in, and
 * the factory reports neither a scope annotation nor a singleton annotation, so it ties the
 * presenter to no particular scope.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.OfficeId
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import toothpick.Factory
import toothpick.Scope

class `RoomFilterPresenter$$Factory` : Factory<RoomFilterPresenter> {
    
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    
    override fun createInstance(scope: Scope): RoomFilterPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The lookup returns the raw PrimitiveWrapper type, so it is cast to the Long wrapper the
        // constructor expects.
        val cityId = targetScope.getInstance(PrimitiveWrapper::class.java, CityId::class.java.name) as PrimitiveWrapper<Long>
        val officeId = targetScope.getInstance(PrimitiveWrapper::class.java, OfficeId::class.java.name) as PrimitiveWrapper<Long>
        val router = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val deadlineInteractor = targetScope.getInstance(DeadlineInteractor::class.java)
        val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
        val filterDataHolder = targetScope.getInstance(RoomFilterHolder::class.java)
        // Arguments are positional; cityId and officeId share a type, so swapping them would still
        // compile.
        return RoomFilterPresenter(schedulers, cityId, officeId, router, resourceManager, deadlineInteractor, currenciesInteractor, filterDataHolder)
    }
    
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
    
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
    
}
