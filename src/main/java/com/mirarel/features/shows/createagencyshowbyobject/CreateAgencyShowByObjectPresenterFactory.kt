/*
 * Builds CreateAgencyShowByObjectPresenter for Toothpick by taking each constructor dependency
 * from the scope it is given.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateAgencyShowByObjectPresenter$$Factory` : Factory<CreateAgencyShowByObjectPresenter> {
    /**
     * Returns the scope it is given, so every dependency is resolved from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateAgencyShowByObjectPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are passed by position, so they must follow the presenter's constructor order
        // exactly.
        return CreateAgencyShowByObjectPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(EstateInteractor::class.java),
            targetScope.getInstance(TicketAgencyInteractor::class.java),
            targetScope.getInstance(ApplicationCityInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ShowsInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(PhoneNumberFormatter::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ObjectId") as PrimitiveWrapper<Long>,
        )
    }

    /**
     * Both flags are false, so the presenter is unscoped and Toothpick creates a new one on each
     * request instead of caching it.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
