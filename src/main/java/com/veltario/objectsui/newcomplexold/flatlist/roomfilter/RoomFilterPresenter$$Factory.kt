/*
 * Builds a RoomFilterPresenter for the Toothpick injector by resolving each constructor argument
 * from the scope it is given.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.di.CityId
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deadline.DeadlineInteractor

import toothpick.Factory
import toothpick.Scope

class `RoomFilterPresenter$$Factory` : Factory<RoomFilterPresenter> {

    override fun createInstance(scope: Scope): RoomFilterPresenter {
        val targetScope = getTargetScope(scope)
        return RoomFilterPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            cityId = targetScope.getInstance(PrimitiveWrapper::class.java, CityId::class.java.name) as PrimitiveWrapper<Long>,
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            deadlineInteractor = targetScope.getInstance(DeadlineInteractor::class.java),
            currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java),
            filterDataHolder = targetScope.getInstance(RoomFilterHolder::class.java)
        )
    }

    /**
     * Resolves from the caller's scope itself, so every dependency above must be bound there or in
     * a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the presenter is unscoped and each createInstance call builds a new
     * one instead of reusing a cached instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
