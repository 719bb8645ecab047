/*
 * Builds DetailedSearchHistoryPresenter for Toothpick by pulling each constructor dependency from
 * the given scope. The two PrimitiveWrapper values are looked up by qualifier names that match the
 * SearchHistoryId and SearchHistoryTypeScreen annotations.
 */
package com.mirarel.features.searchhistory.detailed

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor

import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `DetailedSearchHistoryPresenter$$Factory` : Factory<DetailedSearchHistoryPresenter> {
	/**
	 * Generic type information is lost at lookup, so both wrappers are cast to
	 * PrimitiveWrapper<Long>. That cast is unchecked, which is why the warning is suppressed. A
	 * binding registered under a qualifier with a different value type would only fail later, when
	 * the value is used.
	 */
	override fun createInstance(scope: Scope): DetailedSearchHistoryPresenter {
		// getTargetScope returns the scope unchanged, so every dependency is resolved from the
		// scope passed in.
		val targetScope = getTargetScope(scope)
		return DetailedSearchHistoryPresenter(
			schedulers = targetScope.getInstance(SchedulersProvider::class.java),
			historyId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SearchHistoryId") as PrimitiveWrapper<Long>,
			typeScreen = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SearchHistoryTypeScreen") as PrimitiveWrapper<Long>,
			loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
			searchHistoryInteractor = targetScope.getInstance(SearchHistoryInteractor::class.java),
			dialogRouter = targetScope.getInstance(DialogRouter::class.java),
			resourceManager = targetScope.getInstance(ResourceManager::class.java),
			citySpaceInteractor = targetScope.getInstance(CitySpaceInteractor::class.java),
			metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java),
			searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
			seriesInteractor = targetScope.getInstance(SeriesInteractor::class.java),
			snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
			fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
			filterHolder = targetScope.getInstance(SpaceFilterHolder::class.java),
			wallInteractor = targetScope.getInstance(WallCommerceCottagesInteractor::class.java),
			addressComponentsInteractor = targetScope.getInstance(AddressComponentsInteractor::class.java),
			currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java),
			stubFacade = targetScope.getInstance(StubFacade::class.java)
		)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Returning false means the factory declares no singleton or scope annotation, so it does not
	 * ask Toothpick to cache or pin the presenter.
	 */
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}
}
