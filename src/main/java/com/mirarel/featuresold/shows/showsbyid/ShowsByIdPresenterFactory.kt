/*
 * Builds ShowsByIdPresenter for the Toothpick injector by looking up each constructor argument in
 * the given scope and passing them in constructor order; it reports no scope annotations, so the
 * presenter is not tied to a particular scope.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `ShowsByIdPresenter$$Factory` : Factory<ShowsByIdPresenter> {
    override fun createInstance(scope: Scope): ShowsByIdPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The two PrimitiveWrapper lookups differ only by name strings equal to the fully
        // qualified names of the qualifier annotations; the casts are unchecked because the class
        // literal has no type argument.
        val id = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsById") as PrimitiveWrapper<Long>
        val showsById = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowsByIdType") as PrimitiveWrapper<String>
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val estateInteractor = targetScope.getInstance(EstateInteractor::class.java)
        // Also an unchecked cast, since ProfileInteractor is looked up by its raw class.
        val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
        val calendarInteractor = targetScope.getInstance(CalendarInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val showsInteractor = targetScope.getInstance(ShowsInteractor::class.java)
        // Arguments must stay in the constructor's order; the two wrappers are both
        // PrimitiveWrapper, so swapping them would still compile.
        return ShowsByIdPresenter(schedulers, id, showsById, fragmentRouter, dialogRouter, ticketInteractor, estateInteractor, profileInteractor, calendarInteractor, snackBarInteractor, loaderOverlayInteractor, stubFacade, resourceManager, showsInteractor)
    }

    /**
     * Dependencies are resolved in the scope passed in, not in a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * No scope annotation is reported, so the presenter is not tied to a named scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
