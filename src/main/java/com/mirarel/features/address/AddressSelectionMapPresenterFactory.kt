/*
 * Toothpick factory that builds AddressSelectionMapPresenter from the requesting scope and passes
 * each argument in constructor order.
 */
package com.mirarel.features.address

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.dorroro.address.business.AddressInteractor
import com.dorroro.address.business.SearchYandexAddressInteractor
import toothpick.Factory
import toothpick.Scope

class `AddressSelectionMapPresenter$$Factory` : Factory<AddressSelectionMapPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
		return scope
    }

    override fun createInstance(scope: Scope): AddressSelectionMapPresenter {
        val targetScope = getTargetScope(scope)

        // The coordinates are looked up by the name "com.mirarel.di.Coordinates", which is the
        // name withName(Coordinates::class.java) gives the binding in the fragment's injector. A
        // scope without that binding can't create this presenter.
        return AddressSelectionMapPresenter(targetScope.getInstance(com.core.models.data.coordinates.LatLng::class.java, "com.mirarel.di.Coordinates"),
										    targetScope.getInstance(SchedulersProvider::class.java),
										    targetScope.getInstance(FragmentRouter::class.java),
										    targetScope.getInstance(SearchYandexAddressInteractor::class.java),
										    targetScope.getInstance(AddressInteractor::class.java),
										    targetScope.getInstance(LoaderOverlayInteractor::class.java))
    }

    /**
     * No scope annotation, so the presenter isn't tied to a specific scope by this factory.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False, so the factory doesn't keep a singleton. Moxy's providePresenter decides how long an
     * instance lives.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
