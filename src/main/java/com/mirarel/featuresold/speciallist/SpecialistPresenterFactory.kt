/*
 * Builds a SpecialistPresenter for Toothpick. Each constructor argument is resolved from the scope
 * it is given and passed by position, so the order of the lookups must match the constructor's
 * parameter list. No scope or singleton annotation is reported, so each call creates a new
 * presenter.
 */
package com.mirarel.featuresold.speciallist

import com.core.stuffs.di.PrimitiveWrapper

import toothpick.Factory
import toothpick.Scope

class `SpecialistPresenter$$Factory` : Factory<SpecialistPresenter> {
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The id is looked up under the binding name com.mirarel.di.SpecialistId and cast to
     * PrimitiveWrapper<Long> unchecked; because of erasure, a wrong type fails only when the value
     * is read as Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SpecialistPresenter =
        SpecialistPresenter(
            getTargetScope(scope).getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SpecialistId") as PrimitiveWrapper<Long>,
            getTargetScope(scope).getInstance(com.quararo.specialist.SpecialistInteractor::class.java),
            getTargetScope(scope).getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java),
            getTargetScope(scope).getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
            getTargetScope(scope).getInstance(com.core.stuffs.format.PhoneNumberFormatter::class.java),
            getTargetScope(scope).getInstance(com.quararo.catalogs.city.CityInteractor::class.java),
            getTargetScope(scope).getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java),
            getTargetScope(scope).getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
            getTargetScope(scope).getInstance(com.mirarel.business.phonebook.LatestSearchesInteractor::class.java),
            getTargetScope(scope).getInstance(android.content.Context::class.java),
            getTargetScope(scope).getInstance(com.mirarel.business.specialist.FavoriteSpecialistInteractor::class.java),
            getTargetScope(scope).getInstance(com.veltario.coreandroid.stub.StubFacade::class.java)
        )
}
