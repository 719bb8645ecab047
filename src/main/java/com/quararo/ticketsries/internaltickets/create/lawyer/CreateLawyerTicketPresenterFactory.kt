/*
 * Builds a CreateLawyerTicketPresenter for Toothpick by resolving its twelve constructor arguments
 * from the given scope. The ticket id and the create params are looked up by class plus a string
 * name, and the other ten by class only. The arguments are passed by position, so their order here
 * must match the presenter constructor. No singleton or scope annotation is reported, so each
 * request builds a fresh presenter.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateLawyerTicketPresenter$$Factory` : Factory<CreateLawyerTicketPresenter> {
    override fun createInstance(scope: Scope): CreateLawyerTicketPresenter {
        val activityScope = getTargetScope(scope)
        // The lookup uses the raw PrimitiveWrapper class, so the binding under this name is the
        // only thing that selects which wrapper is returned.
        val ticketId = activityScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.quararo.ticketsries.TicketId"
        )
        // The cast only checks PrimitiveWrapper at runtime because generics are erased, so the
        // bound wrapper is expected to hold a Long.
        return CreateLawyerTicketPresenter(
                ticketId as PrimitiveWrapper<Long>,
                activityScope.getInstance(
                    CreateLawyerTicketParams::class.java, "com.quararo.ticketsries.CreateLawyerTicketParamsQualifier"),
                activityScope.getInstance(DialogRouter::class.java),
                activityScope.getInstance(LawyerTicketInteractor::class.java),
                activityScope.getInstance(LawyerTicketDocumentsInteractor::class.java),
                activityScope.getInstance(TicketInteractor::class.java),
                activityScope.getInstance(LoaderOverlayInteractor::class.java),
                activityScope.getInstance(ResourceManager::class.java),
                activityScope.getInstance(SnackBarV2Interactor::class.java),
                activityScope.getInstance(ActualCostHolder::class.java),
                activityScope.getInstance(StubFacade::class.java),
                activityScope.getInstance(SchedulersProvider::class.java))
    }

    /**
     * Returning the given scope means every getInstance call above resolves in the scope the
     * injector passes in, not in a parent.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, Toothpick does not cache the presenter in any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
