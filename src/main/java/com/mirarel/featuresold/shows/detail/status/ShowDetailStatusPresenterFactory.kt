/*
 * Builds a ShowDetailStatusPresenter for Toothpick by taking every constructor dependency from the
 * scope it is given. createInstance first settles the target scope, which is the passed scope
 * itself. It then resolves the schedulers, routers, interactors, resource manager and UI helpers
 * by class, and resolves three primitive wrappers by qualifier name. Finally it hands them all to
 * the presenter constructor in one call.
 */
package com.mirarel.featuresold.shows.detail.status

import com.quararo.profile.ries.data.Profile
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.mirarel.business.shows.FinishShowInteractor
import com.mirarel.business.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by this generated class name.
class `ShowDetailStatusPresenter$$Factory` : Factory<ShowDetailStatusPresenter> {
    override fun createInstance(scope: Scope): ShowDetailStatusPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are positional and must follow the presenter constructor's order. ShowId and
        // EventId are both PrimitiveWrapper<Long>, so swapping them would still compile but pass
        // the wrong ids. The casts to generic types are unchecked at runtime because of type
        // erasure.
        return ShowDetailStatusPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ShowsInteractor::class.java),
            targetScope.getInstance(EstateInteractor::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(CalendarInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(NewHouseInNewComplexInteractor::class.java),
            targetScope.getInstance(FinishShowInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowFromBuyer") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.EventId") as PrimitiveWrapper<Long>)
    }

    /**
     * Returning false reports no scope annotation on the presenter, so it is not tied to a
     * particular named scope.
     */
    override fun hasScopeAnnotation() = false

    /**
     * Returning false means the instance is not cached as a scope singleton, so each
     * createInstance call builds a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Dependencies are looked up in whatever scope the caller passes, unchanged.
     */
    override fun getTargetScope(scope: Scope) = scope
}
