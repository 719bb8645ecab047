/*
 * Mortgage-ticket comments presenter. It fills in the base presenter's two data sources, loading
 * comments and posting one, and delegates both to MortgageTicketInteractor for the current ticket.
 * Every other collaborator passes straight through to BaseTicketCommentsPresenter.
 */
package com.quararo.ticketsries.comments.mortgage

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
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsPresenter
import io.reactivex.Completable
import io.reactivex.Single

class MortgageTicketCommentsPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @IsInternalTicket isInternalTicket: PrimitiveWrapper<Boolean>,
    private val dialogRouter: DialogRouter,
    private val mortgageTicketInteractor: MortgageTicketInteractor,
    private val resourceManager: ResourceManager,
    private val eventSender: EventSender,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider
) : BaseTicketCommentsPresenter(ticketId, isInternalTicket, schedulers, stubFacade, snackBarInteractor, dialogRouter, loaderOverlayInteractor, eventSender, resourceManager) {

    /**
     * init() is called here rather than from the base constructor so that mortgageTicketInteractor
     * is already assigned if init() reaches the overridden getComments or addComment.
     */
    init {
        init()
    }

    override fun getComments(): Single<List<Comment>> {
        // Requests one fixed PaginationParams page and never asks for another. Comments keep the
        // interactor's order, whereas the stickers-and-banners presenter re-sorts them.
        return mortgageTicketInteractor.getComments(
            ticketId = ticketId,
            params = PaginationParams(100, 0)
        )
    }

    override fun addComment(comment: String): Completable {
        // ignoreElement drops the interactor's success value, so callers see only completion or
        // the error.
        return mortgageTicketInteractor.addComment(
            ticketId = ticketId,
            comment = comment
        ).ignoreElement()
    }
}
