/*
 * Builds a RoomFilterPresenter for Toothpick by resolving each of its eight constructor
 * dependencies from the scope passed in and calling the constructor with them. The city id and the
 * office id are both PrimitiveWrapper bindings, told apart by the qualifier annotation's class
 * name and then cast to PrimitiveWrapper<Long>. Both annotation flags return false, so this
 * factory declares neither a scope nor a singleton for the presenter.
 */
package com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.di.CityId
import com.veltario.objectsui.di.OfficeId
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import toothpick.Factory
import toothpick.Scope

class `RoomFilterPresenter$$Factory` : Factory<RoomFilterPresenter> {
    override fun createInstance(scope: Scope): RoomFilterPresenter {
        val targetScope = getTargetScope(scope)

        val schedulerProvider = targetScope.getInstance(SchedulersProvider::class.java)
        // The binding is found only if it was registered under the name CityId::class.java.name;
        // because of type erasure, the cast does not check that the wrapped value is a Long.
        val cityId = targetScope.getInstance(PrimitiveWrapper::class.java, CityId::class.java.name) as PrimitiveWrapper<Long>
        val officeId = targetScope.getInstance(PrimitiveWrapper::class.java, OfficeId::class.java.name) as PrimitiveWrapper<Long>
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val deadlineInteractor = targetScope.getInstance(DeadlineInteractor::class.java)
        val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
        val filterDataHolder = targetScope.getInstance(RoomFilterHolder::class.java)

        val presenter = RoomFilterPresenter(
            schedulerProvider,
            cityId,
            officeId,
            dialogRouter,
            resourceManager,
            deadlineInteractor,
            currenciesInteractor,
            filterDataHolder
        )

        return presenter
    }

    /**
     * Dependencies are resolved from exactly the scope given, with no switch to another scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
