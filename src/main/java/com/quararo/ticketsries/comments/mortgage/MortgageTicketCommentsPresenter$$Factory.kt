/*
 * Builds a MortgageTicketCommentsPresenter for Toothpick by taking each constructor argument from
 * the scope it is called with, in constructor order. The two primitive wrappers are looked up by
 * qualifier name and the rest by class. getTargetScope returns the given scope and both annotation
 * flags are false, so the presenter is neither tied to a particular scope nor cached. Each call to
 * the fragment's providePresenter therefore builds a new presenter.
 */
package com.quararo.ticketsries.comments.mortgage

import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import toothpick.Factory
import toothpick.Scope

class `MortgageTicketCommentsPresenter$$Factory`: Factory<MortgageTicketCommentsPresenter>{

    override fun createInstance(scope: Scope): MortgageTicketCommentsPresenter {
        val targetScope = getTargetScope(scope)
        // The string must match the qualifier name under which the wrapper was bound. The cast is
        // unchecked, so a wrapper holding another type only fails where its value is read.
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
        val isInternalTicket = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsInternalTicket") as PrimitiveWrapper<Boolean>
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val mortgageTicketInteractor = targetScope.getInstance(MortgageTicketInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val eventSender = targetScope.getInstance(EventSender::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        return MortgageTicketCommentsPresenter(ticketId, isInternalTicket, dialogRouter, mortgageTicketInteractor, resourceManager, eventSender, snackBarInteractor, stubFacade, loaderOverlayInteractor, schedulers)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
