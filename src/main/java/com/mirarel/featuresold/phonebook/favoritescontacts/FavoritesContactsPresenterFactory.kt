/*
 * Builds FavoritesContactsPresenter for Toothpick by taking each of its five dependencies from the
 * scope, in constructor order.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * The scope passed in must be able to provide every requested type; otherwise the getInstance
 * lookup fails.
 */
class `FavoritesContactsPresenter$$Factory` : Factory<FavoritesContactsPresenter> {
    override fun createInstance(scope: Scope): FavoritesContactsPresenter =
        with(getTargetScope(scope)) {
            FavoritesContactsPresenter(
                getInstance(SpecialistInteractor::class.java),
                getInstance(FragmentRouter::class.java),
                getInstance(SchedulersProvider::class.java),
                getInstance(FavoriteSpecialistInteractor::class.java),
                getInstance(StubFacade::class.java)
            )
        }

    /**
     * Lookups use the caller's scope exactly as given.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick neither keeps one presenter per scope nor ties it to a
     * named scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
