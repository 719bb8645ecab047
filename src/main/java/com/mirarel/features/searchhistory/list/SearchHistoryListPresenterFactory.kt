/*
 * Builds a SearchHistoryListPresenter for the Toothpick injector by getting each constructor
 * argument from the scope and passing them in constructor order. The boolean flag is found by the
 * PrimitiveWrapper type together with the IsSearches annotation's name as qualifier, so a binding
 * under that name is required. Every createInstance call returns a new presenter, and lookups use
 * the scope that was passed in.
 */
package com.mirarel.features.searchhistory.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.mirarel.di.IsSearches
import com.mirarel.features.searchhistory.SubscribesSearchHolder
import com.mirarel.features.searchhistory.SubscribesTopBarHolder

import toothpick.Factory
import toothpick.Scope

class `SearchHistoryListPresenter$$Factory` : Factory<SearchHistoryListPresenter> {
    override fun createInstance(scope: Scope): SearchHistoryListPresenter {
        val targetScope = getTargetScope(scope)
        // The lookup uses the raw PrimitiveWrapper class, which cannot carry a type argument, so
        // the cast to PrimitiveWrapper<Boolean> is unchecked. The stored value is only read as a
        // Boolean later, in the presenter's constructor.
        @Suppress("UNCHECKED_CAST")
        val isSearches = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            IsSearches::class.java.name
        ) as PrimitiveWrapper<Boolean>
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val subscribesTopBarHolder = targetScope.getInstance(SubscribesTopBarHolder::class.java)
        val subscribesSearchHolder = targetScope.getInstance(SubscribesSearchHolder::class.java)
        val searchHistoryInteractor = targetScope.getInstance(SearchHistoryInteractor::class.java)
        val wallCommerceCottagesInteractor = targetScope.getInstance(WallCommerceCottagesInteractor::class.java)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val seriesInteractor = targetScope.getInstance(SeriesInteractor::class.java)
        val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val addressComponentsInteractor = targetScope.getInstance(AddressComponentsInteractor::class.java)
        val citySpaceInteractor = targetScope.getInstance(CitySpaceInteractor::class.java)


        // Arguments follow the constructor's parameter order, with the flag first.
        return SearchHistoryListPresenter(
            isSearches,
            schedulersProvider,
            resourceManager,
            dialogRouter,
            fragmentRouter,
            subscribesTopBarHolder,
            subscribesSearchHolder,
            searchHistoryInteractor,
            wallCommerceCottagesInteractor,
            metroStationInteractor,
            seriesInteractor,
            currenciesInteractor,
            stubFacade,
            addressComponentsInteractor,
            citySpaceInteractor
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false means Toothpick does not keep this presenter as a singleton, so each request
     * builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With no scope annotation the factory is tied to no particular scope, which is why
     * getTargetScope returns the scope it was given.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
