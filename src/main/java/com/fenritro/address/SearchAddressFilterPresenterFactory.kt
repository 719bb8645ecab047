/*
 * Builds SearchAddressFilterPresenter for Toothpick. createInstance fetches each of the six
 * constructor dependencies from the scope by class and passes them by name. The factory reports no
 * scope annotation and no singleton, and getTargetScope returns the scope it is given. So each
 * call resolves from the caller's scope and yields a new presenter.
 */
package com.fenritro.address

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.FilterOptionsVisibilityInteractor
import com.veltario.filter.SearchFilter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor

import toothpick.Factory
import toothpick.Scope

class `SearchAddressFilterPresenter$$Factory` : Factory<SearchAddressFilterPresenter> {
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SearchAddressFilterPresenter {
        val targetScope = getTargetScope(scope)
        return SearchAddressFilterPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            filter = targetScope.getInstance(SearchFilter::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            cityInteractor = targetScope.getInstance(CityInteractor::class.java),
            applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java),
            filterOptionsVisibilityInteractor = targetScope.getInstance(FilterOptionsVisibilityInteractor::class.java)
        )
    }
}
