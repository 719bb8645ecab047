/*
 * Builds TicketDemandListPresenter for the Toothpick injector by taking each constructor argument
 * from the scope passed to createInstance. The ticket id is looked up as a PrimitiveWrapper bound
 * under the qualifier name of the TicketId annotation. Every other argument is looked up by its
 * class alone.
 */
package com.quararo.ticketsries.demands

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import toothpick.Factory
import toothpick.Scope

class `TicketDemandListPresenter$$Factory` : Factory<TicketDemandListPresenter> {

    override fun createInstance(scope: Scope): TicketDemandListPresenter {

        val targetScope = getTargetScope(scope)
        // Arguments are passed by position, so their order must match the presenter constructor.
        // The qualifier string must equal the fully qualified name of TicketId, or the lookup
        // targets a different binding.
        return TicketDemandListPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(CitySpaceInteractor::class.java),
            targetScope.getInstance(SearchHistoryInteractor::class.java),
            targetScope.getInstance(WallCommerceCottagesInteractor::class.java),
            targetScope.getInstance(MetroStationInteractor::class.java),
            targetScope.getInstance(SeriesInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(CurrenciesInteractor::class.java),
            targetScope.getInstance(AddressComponentsInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory ties the presenter to no particular scope and does not
     * ask Toothpick to reuse one instance.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
