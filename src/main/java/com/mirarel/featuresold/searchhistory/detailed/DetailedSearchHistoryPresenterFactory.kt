/*
 * Toothpick asks createInstance for the presenter. It resolves fourteen constructor arguments from
 * the given scope, one of them by name, and passes them in constructor order. The other overrides
 * declare no scope annotation and no singleton-in-scope annotation, and getTargetScope resolves in
 * the scope it receives.
 */
package com.mirarel.featuresold.searchhistory.detailed

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.FilterHolder
import com.veltario.searchhistory.SearchHistoryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Builds the presenter from the fragment's scope, which binds the history id under SearchHistoryId.
 */
class `DetailedSearchHistoryPresenter$$Factory` : Factory<DetailedSearchHistoryPresenter> {

    /**
     * The named binding comes back as a raw PrimitiveWrapper and is cast to
     * PrimitiveWrapper<Long>, a cast the JVM cannot check at runtime because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DetailedSearchHistoryPresenter {
        val targetScope = getTargetScope(scope)
        // The wrapper is looked up under the fully qualified name of the SearchHistoryId
        // annotation. A wrapper that holds another type passes this cast and fails only when the
        // presenter reads its value as a Long.
        return DetailedSearchHistoryPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SearchHistoryId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SearchHistoryInteractor::class.java),
            targetScope.getInstance(SearchFilterInteractor::class.java),
            targetScope.getInstance(FilterHolder::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StreetInteractor::class.java),
            targetScope.getInstance(TractInteractor::class.java),
            targetScope.getInstance(DistrictInteractor::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(MetroStationInteractor::class.java),
            targetScope.getInstance(SeriesInteractor::class.java)
        )
    }

    /**
     * Resolution stays in the caller's scope, which is where the named history id binding is
     * looked up.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
