/*
 * Toothpick factory that builds BookingNewComplexPresenter from the scope it is given. It looks up
 * the flat id wrapper under a named qualifier plus five unnamed dependencies and passes all six to
 * the constructor in declaration order. Both annotation flags are false and getTargetScope returns
 * the same scope, so every call builds a new presenter from the caller's scope.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `BookingNewComplexPresenter$$Factory` : Factory<BookingNewComplexPresenter> {
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): BookingNewComplexPresenter {
        val targetScope = getTargetScope(scope)
        // The name string must match the qualifier the flat id was bound under; the cast to
        // PrimitiveWrapper<Long> is unchecked.
        val flatId: PrimitiveWrapper<Long> = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.FlatId"
        ) as PrimitiveWrapper<Long>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)

        // Argument order must match the presenter's constructor parameters.
        return BookingNewComplexPresenter(flatId, schedulers, dialogRouter, resourceManager, ticketInteractor, snackBarInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}
