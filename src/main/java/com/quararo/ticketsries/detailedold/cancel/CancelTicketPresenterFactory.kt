/*
 * Toothpick factory that builds CancelTicketPresenter by resolving each constructor dependency
 * from the scope it receives. With neither scope nor singleton annotation declared, nothing marks
 * the presenter for reuse within a scope.
 */
package com.quararo.ticketsries.detailedold.cancel

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.cancelreason.CancelReasonInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CancelTicketPresenter$$Factory` : Factory<CancelTicketPresenter> {
    /**
     * Returns the passed scope unchanged, so every dependency below resolves from the requesting
     * scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): CancelTicketPresenter {
        val targetScope = getTargetScope(scope)
        // The ticket id is looked up by the qualifier name matching @TicketId and cast unchecked
        // to PrimitiveWrapper<Long>; argument order must match the constructor.
        return CancelTicketPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(CancelReasonInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }
}
