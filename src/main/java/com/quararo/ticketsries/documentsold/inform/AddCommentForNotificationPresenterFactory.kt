/*
 * Builds AddCommentForNotificationPresenter for Toothpick by taking each constructor argument from
 * the scope it is given. The two PrimitiveWrapper arguments share one class, so they are told
 * apart by the qualifier names of the TicketId and IsSendFromLawyerTicket annotations.
 */
package com.quararo.ticketsries.documentsold.inform

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor

import toothpick.Factory
import toothpick.Scope

class `AddCommentForNotificationPresenter$$Factory` : Factory<AddCommentForNotificationPresenter> {

    override fun createInstance(scope: Scope): AddCommentForNotificationPresenter {
        val targetScope = getTargetScope(scope = scope)
      
        // Arguments must stay in the constructor's order. The casts restore the Long and Boolean
        // type arguments, which the class lookup does not carry.
        return AddCommentForNotificationPresenter(
              targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>
            , targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsSendFromLawyerTicket") as PrimitiveWrapper<Boolean>
            , targetScope.getInstance(SchedulersProvider::class.java)
            , targetScope.getInstance(DialogRouter::class.java)
            , targetScope.getInstance(TicketDocumentsInteractor::class.java)
            , targetScope.getInstance(LoaderOverlayInteractor::class.java)
            , targetScope.getInstance(StatusNotificationHolder::class.java)
            , targetScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Neither a scope annotation nor a singleton annotation is reported, so the presenter is built
     * in the caller's scope and not kept as a singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
