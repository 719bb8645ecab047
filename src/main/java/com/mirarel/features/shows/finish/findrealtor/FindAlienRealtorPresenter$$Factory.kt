/*
 * Builds FindAlienRealtorPresenter for the Toothpick injection library. createInstance resolves
 * each of the seven constructor dependencies from the scope and passes them to the constructor. A
 * new presenter is constructed on every call, and the flags report that the class carries no scope
 * annotation.
 */
package com.mirarel.features.shows.finish.findrealtor

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.mirarel.businessspace.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `FindAlienRealtorPresenter$$Factory` : Factory<FindAlienRealtorPresenter> {

    override fun createInstance(scope: Scope): FindAlienRealtorPresenter {
        // getTargetScope returns the scope it receives, so every dependency is resolved from the
        // scope the caller passed in.
        val targetScope = getTargetScope(scope)

        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
        val agencyInteractor = targetScope.getInstance(AgencyInteractor::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)

        // The arguments are positional and must follow the constructor's parameter order. Because
        // all seven types differ, a mismatch fails to compile.
        return FindAlienRealtorPresenter(
            schedulers,
            dialogRouter,
            phoneNumberFormatter,
            loaderOverlayInteractor,
            applicationCityInteractor,
            agencyInteractor,
            showsInteractor,
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
