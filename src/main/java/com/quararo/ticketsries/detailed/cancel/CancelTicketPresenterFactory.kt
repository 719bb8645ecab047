/*
 * Builds CancelTicketPresenter for Toothpick by resolving each constructor dependency from the
 * given scope. It reports no scope or singleton annotation, so the target scope is the one passed
 * in, and createInstance constructs a new presenter on each call.
 */
package com.quararo.ticketsries.detailed.cancel

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonInteractor
import toothpick.Factory
import toothpick.Scope

class `CancelTicketPresenter$$Factory` : Factory<CancelTicketPresenter> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Dependencies are fetched in the constructor's order. The ticket id is looked up as a
     * PrimitiveWrapper named by TicketId and then cast unchecked to PrimitiveWrapper<Long>.
     * Because of this, a wrapper holding another type fails only when its value is read as a Long.
     */
    override fun createInstance(scope: Scope): CancelTicketPresenter {
        val targetScope = getTargetScope(scope)
        return CancelTicketPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(CancelReasonInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SchedulersProvider::class.java))
    }
}
