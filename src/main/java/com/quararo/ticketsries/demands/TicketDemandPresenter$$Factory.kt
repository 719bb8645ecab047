/*
 * Builds a TicketDemandPresenter for the Toothpick injector by resolving each of its eighteen
 * constructor dependencies from a scope and passing them in constructor order. createInstance
 * first asks getTargetScope where to resolve from, then performs one getInstance lookup per
 * parameter. Toothpick lets a lookup fall back to parent scopes. The two flag methods both return
 * false, so the injector does not tie the presenter to a scope or keep it as a scoped singleton.
 */
package com.quararo.ticketsries.demands

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.quararo.ticketsries.navigation.TicketNavigator
import toothpick.Factory
import toothpick.Scope

class `TicketDemandPresenter$$Factory` : Factory<TicketDemandPresenter> {

    override fun createInstance(scope: Scope): TicketDemandPresenter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(SchedulersProvider::class.java)
        // The demand id is the only lookup keyed by type plus a name, matching the @DemandId
        // qualifier on the constructor parameter. Because of type erasure, the cast to
        // PrimitiveWrapper<Long> is not checked at runtime.
        val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.DemandId") as PrimitiveWrapper<Long>
        val param3 = targetScope.getInstance(SearchHistoryInteractor::class.java)
        val param4 = targetScope.getInstance(TicketNavigator::class.java)
        val param5 = targetScope.getInstance(DialogRouter::class.java)
        val param6 = targetScope.getInstance(ResourceManager::class.java)
        val param7 = targetScope.getInstance(MetroStationInteractor::class.java)
        val param8 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val param9 = targetScope.getInstance(SeriesInteractor::class.java)
        val param10 = targetScope.getInstance(SpaceFilterHolder::class.java)
        val param11 = targetScope.getInstance(WallCommerceCottagesInteractor::class.java)
        val param12 = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val param13 = targetScope.getInstance(CurrenciesInteractor::class.java)
        val param14 = targetScope.getInstance(AddressComponentsInteractor::class.java)
        val param15 = targetScope.getInstance(StreetInteractor::class.java)
        val param16 = targetScope.getInstance(CitySpaceInteractor::class.java)
        val param17 = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val param18 = targetScope.getInstance(StubFacade::class.java)
        // Arguments are passed by position, so this list must follow the constructor's parameter
        // order whenever that order changes.
        return TicketDemandPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18)
    }

    /**
     * Resolving from the scope that was passed in means the presenter sees whatever bindings the
     * requesting scope and its parents provide.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
