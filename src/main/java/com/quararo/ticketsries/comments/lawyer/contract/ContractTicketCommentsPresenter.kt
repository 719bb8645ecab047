/*
 * Supplies the shared comments presenter with contract-ticket data. Loading and posting comments
 * both go through the juristic ticket interactor for the injected ticket id, and each post also
 * sends a success or failure analytics event. Everything else, from view updates to loaders and
 * errors, is left to BaseTicketCommentsPresenter.
 */
package com.quararo.ticketsries.comments.lawyer.contract

import com.talmetec.AnalyticsInteractor
import com.talmetec.EventSender
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.comment.Comment
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.IsInternalTicket
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsPresenter

import io.reactivex.Completable
import io.reactivex.Single

class ContractTicketCommentsPresenter(
        @TicketId ticketId: PrimitiveWrapper<Long>,
        @IsInternalTicket isInternalTicket: PrimitiveWrapper<Boolean>,
        private val dialogRouter: DialogRouter,
        private val juristicTicketInteractor: JuristicTicketInteractor,
        private val resourceManager: ResourceManager,
        private val eventSender: EventSender,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val stubFacade: StubFacade,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        schedulers: SchedulersProvider
) : BaseTicketCommentsPresenter(ticketId, isInternalTicket, schedulers, stubFacade, snackBarInteractor,
        dialogRouter, loaderOverlayInteractor, eventSender, resourceManager) {

    /**
     * Requests a single page with the fixed parameters (100, 0); no further pages are requested,
     * so only what that page returns is loaded.
     */
    override fun getComments(): Single<List<Comment>> {
        return juristicTicketInteractor.getComments(ticketId, PaginationParams(
                100, 0)
        )
    }

    /**
     * toCompletable drops the interactor's result; the caller only cares about success or failure.
     */
    override fun addComment(comment: String): Completable {
        return juristicTicketInteractor
                .addComment(ticketId, comment)
                .toCompletable()
                .doOnComplete {
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_COMMENT)
                }
                .doOnError {
                    // This is only a side effect; the error still propagates downstream to the
                    // subscriber.
                    AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_COMMENT_ERROR)
                }
    }

    /**
     * This block runs after all constructor properties are assigned, so anything init() triggers,
     * such as a call to getComments, can already use juristicTicketInteractor. Calling init() from
     * the base constructor would run before these properties are set.
     */
    init {
        init()
    }
}
