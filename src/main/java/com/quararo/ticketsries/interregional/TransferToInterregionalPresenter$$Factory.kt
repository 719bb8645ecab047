/*
 * Builds a TransferToInterregionalPresenter for the Toothpick injector. createInstance resolves
 * the target scope, then pulls five named PrimitiveWrapper values and six services from it, in the
 * presenter's constructor order. The factory holds no state, and each call constructs a new
 * presenter.
 */
package com.quararo.ticketsries.interregional

import toothpick.Factory
import toothpick.Scope

class `TransferToInterregionalPresenter$$Factory` :
    Factory<com.quararo.ticketsries.interregional.TransferToInterregionalPresenter> {
    /**
     * Returns the scope it is given, so every dependency is resolved from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): com.quararo.ticketsries.interregional.TransferToInterregionalPresenter {
        val targetScope = getTargetScope(scope)
        // Argument order must match the presenter's constructor. The string names pick between
        // bindings that share the raw PrimitiveWrapper class. The unchecked casts assume those
        // bindings really hold Long or Boolean values.
        return com.quararo.ticketsries.interregional.TransferToInterregionalPresenter(
            targetScope.getInstance(
                com.core.stuffs.di.PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId"
            ) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            targetScope.getInstance(
                com.core.stuffs.di.PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.OfficeId"
            ) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            targetScope.getInstance(
                com.core.stuffs.di.PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketTypeId"
            ) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            targetScope.getInstance(
                com.core.stuffs.di.PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.EstateTypeId"
            ) as com.core.stuffs.di.PrimitiveWrapper<Long>,
            targetScope.getInstance(
                com.core.stuffs.di.PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.IsNewBuilding"
            ) as com.core.stuffs.di.PrimitiveWrapper<Boolean>,
            targetScope.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
            targetScope.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
            targetScope.getInstance(com.quararo.ticketsries.businessspace.ticket.TicketInteractor::class.java),
            targetScope.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java),
            targetScope.getInstance(com.veltario.contacts.space.filter.ContactFilterInteractor::class.java),
            targetScope.getInstance(com.veltario.uikit.snackbar.SnackBarV2Interactor::class.java)
        )
    }

    /**
     * Together with hasScopeAnnotation, this reports no scope or singleton annotation on the
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
