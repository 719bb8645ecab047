/*
 * Builds SingleAddressPresenter from a Toothpick scope by fetching each constructor dependency
 * from that scope. The screen arguments come from a named binding whose name matches the
 * SingleAddressArguments qualifier.
 */
package com.fenritro.singleaddress

import com.core.models.data.address.SingleAddress
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.street.StreetInteractor

import toothpick.Factory
import toothpick.Scope

class `SingleAddressPresenter$$Factory` : Factory<SingleAddressPresenter> {

    /**
     * The factory keeps the caller's scope and reports no scope or singleton annotation, so each
     * createInstance call constructs a new presenter.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): SingleAddressPresenter {
        val targetScope = getTargetScope(scope)
        // Dependencies are fetched in the presenter's constructor order and must stay aligned with
        // it.
        return SingleAddressPresenter(
            targetScope.getInstance(SingleAddressFragment.Arguments::class.java, "com.fenritro.SingleAddressArguments"),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(SingleAddress::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(CityInteractor::class.java),
            targetScope.getInstance(StreetInteractor::class.java),
            targetScope.getInstance(ApplicationCityInteractor::class.java),
        )
    }
}
