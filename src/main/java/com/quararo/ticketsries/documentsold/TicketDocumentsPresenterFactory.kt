/*
 * Toothpick factory that builds TicketDocumentsPresenter by taking each constructor dependency
 * from the given scope, looking up the two wrapped primitives by their qualifier names. Each call
 * creates a new instance, uses the passed scope unchanged and declares no scope or singleton
 * annotation.
 */
package com.quararo.ticketsries.documentsold

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.documentsold.inform.StatusNotificationHolder
import toothpick.Factory
import toothpick.Scope

class `TicketDocumentsPresenter$$Factory` : Factory<TicketDocumentsPresenter> {

    /**
     * The name strings must match the qualifiers used when the wrappers are bound. The generic
     * type is not checked by the cast, so a wrapper of another value type fails only when the
     * presenter unwraps it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): TicketDocumentsPresenter {
        val targetScope = getTargetScope(scope)
        return TicketDocumentsPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsChangeDocuments") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(StatusNotificationHolder::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(TicketDocumentsInteractor::class.java),
            targetScope.getInstance(TicketInteractor::class.java)
        )
    }

    /**
     * Dependencies are resolved in whatever scope the caller passes.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
