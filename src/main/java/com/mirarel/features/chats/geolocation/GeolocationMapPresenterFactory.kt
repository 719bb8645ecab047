/*
 * Builds GeolocationMapPresenter for Toothpick by resolving each constructor argument from the
 * given scope. The params are looked up under the GeolocationParams qualifier name, which matches
 * the binding the fragment installs; every other argument is resolved by type alone. Both
 * annotation flags return false, so the presenter is not held as a singleton of any scope.
 */
package com.mirarel.features.chats.geolocation

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chatriesui.chat.geolocationMap.GeolocationMapParams
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.address.business.SearchYandexAddressInteractor
import toothpick.Factory
import toothpick.Scope

internal class `GeolocationMapPresenter$$Factory` : Factory<GeolocationMapPresenter> {

    override fun createInstance(scope: Scope): GeolocationMapPresenter {
        // The name must equal the qualifier annotation's fully qualified name, or the named
        // binding is not found.
        val param1 = getTargetScope(scope).getInstance(GeolocationMapParams::class.java, "com.quararo.chatriesui.di.GeolocationParams")
        val param2 = getTargetScope(scope).getInstance(SchedulersProvider::class.java)
        val param5 = getTargetScope(scope).getInstance(FragmentRouter::class.java)
        val param6 = getTargetScope(scope).getInstance(ProfileInteractorRies::class.java)
        val param7 = getTargetScope(scope).getInstance(SearchYandexAddressInteractor::class.java)
        // Arguments follow the constructor order: params, schedulers, router, profile interactor,
        // address interactor.
        return GeolocationMapPresenter(param1, param2, param5, param6, param7)
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Uses the scope it is given unchanged, since the presenter has no scope annotation.
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
