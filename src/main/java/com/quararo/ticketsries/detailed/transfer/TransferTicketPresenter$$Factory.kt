/*
 * Builds TransferTicketPresenter instances for the Toothpick container by asking the scope it is
 * given for each constructor argument.
 */
package com.quararo.ticketsries.detailed.transfer

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class `TransferTicketPresenter$$Factory` : Factory<TransferTicketPresenter> {
    override fun createInstance(scope: Scope): TransferTicketPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are fetched in constructor order. The ticket id is the only one looked up by a
        // qualifier name, and the cast assumes the binding under that name wraps a Long.
        return TransferTicketPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(TransferTicketInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(TicketListHolder::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }


    /**
     * Resolves from the caller's own scope, so the presenter gets whatever that scope binds.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * The factory reports to the container that it has neither a singleton annotation nor a scope
     * annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
