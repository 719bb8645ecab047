/*
 * Builds a SearchHistoryPresenter for Toothpick injection. createInstance resolves each of the
 * twelve constructor dependencies from the scope it is given and passes them in the constructor's
 * order. getTargetScope returns that same scope, so every lookup happens in the caller's scope.
 * Both annotation flags report false, telling the injector the presenter is neither bound to a
 * scope nor kept as a singleton within one.
 */
package com.mirarel.featuresold.searchhistory

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.searchhistory.SearchHistoryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchHistoryPresenter$$Factory` : Factory<SearchHistoryPresenter> {

    /**
     * Lookups run one after another in constructor order. Constructing the presenter also sends
     * its open event and starts the first page load.
     */
    override fun createInstance(scope: Scope): SearchHistoryPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val streetInteractor = targetScope.getInstance(StreetInteractor::class.java)
        val tractInteractor = targetScope.getInstance(TractInteractor::class.java)
        val districtInteractor = targetScope.getInstance(DistrictInteractor::class.java)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val searchHistoryInteractor = targetScope.getInstance(SearchHistoryInteractor::class.java)
        val seriesInteractor = targetScope.getInstance(SeriesInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)

        return SearchHistoryPresenter(
            schedulers,
            resourceManager,
            dialogRouter,
            fragmentRouter,
            currencyInteractor,
            streetInteractor,
            tractInteractor,
            districtInteractor,
            metroStationInteractor,
            searchHistoryInteractor,
            seriesInteractor,
            stubFacade
        )
    }

    /**
     * No redirection: the lookups above use the caller's scope as it is.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false means each request builds a new presenter instead of reusing an earlier one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
