/*
 * Builds a TicketCommentsPresenter by looking up each of its ten constructor dependencies in the
 * given Toothpick scope. No singleton or scope annotation is reported, so each call makes a new
 * presenter.
 */
package com.quararo.ticketsries.comments

import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.IsInternalTicket
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.dataspace.comments.TicketCommentsInteractor

import toothpick.Factory
import toothpick.Scope

class `TicketCommentsPresenter$$Factory` : Factory<TicketCommentsPresenter> {
    /**
     * Both PrimitiveWrapper lookups are keyed by the qualifier annotation's class name, because
     * the class alone cannot tell the Long ticket id from the Boolean flag. The casts are
     * unchecked since generics are erased, so a wrongly typed binding fails only when its value is
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TicketCommentsPresenter {
        val targetScope = getTargetScope(scope)
        // Argument order must match the presenter's constructor exactly; the two wrappers share
        // one erased type and would still compile if swapped.
        return TicketCommentsPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, IsInternalTicket::class.java.name) as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(TicketCommentsInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(EventSender::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
