/*
 * Builds SearchAddressFilterPresenter for the Toothpick injector. createInstance looks up the
 * search filter and each collaborator by class in the scope it is given, then passes them to the
 * constructor, so every createInstance call builds a new presenter. The scope is used as is, and
 * the factory reports neither a scope annotation nor a singleton annotation.
 */
package com.fenritro.spacescreens.address

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.dorroro.address.business.AddressInteractor

import toothpick.Factory
import toothpick.Scope

class `SearchAddressFilterPresenter$$Factory`() : Factory<SearchAddressFilterPresenter> {

    override fun createInstance(scope: Scope): SearchAddressFilterPresenter {
        val targetScope = getTargetScope(scope)
        return SearchAddressFilterPresenter(
            filter = targetScope.getInstance(SpaceSearchFilter::class.java),
            searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
            addressInteractor = targetScope.getInstance(AddressInteractor::class.java),
            streetInteractor = targetScope.getInstance(StreetInteractor::class.java),
            citySpaceInteractor = targetScope.getInstance(CitySpaceInteractor::class.java),
            addressComponentsInteractor = targetScope.getInstance(AddressComponentsInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Returns the given scope unchanged, so dependencies are resolved from the scope the request
     * came from.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, the presenter is neither tied to a particular scope nor kept as a
     * singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
