/*
 * Connects the ticket-comments screen to BaseTicketCommentsPresenter by supplying how comments are
 * read and sent, both through TicketCommentsInteractor. Loading, stubs, snackbars, dialogs and
 * events are handled by the base with the services passed up to it. The ticket id and the
 * internal-ticket flag arrive as PrimitiveWrapper values picked by qualifier annotations.
 */
package com.quararo.ticketsries.comments

import com.talmetec.EventSender
import com.arellomobile.mvp.InjectViewState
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
import com.quararo.ticketsries.comments.base.BaseTicketCommentsPresenter
import com.quararo.ticketsries.dataspace.comments.TicketCommentsInteractor

import io.reactivex.Completable
import io.reactivex.Single

@InjectViewState
class TicketCommentsPresenter(
    @TicketId
    ticketId: PrimitiveWrapper<Long>,
    @IsInternalTicket
    isInternalTicket: PrimitiveWrapper<Boolean>,
    private val dialogRouter: DialogRouter,
    private val ticketCommentsInteractor: TicketCommentsInteractor,
    private val resourceManager: ResourceManager,
    private val eventSender: EventSender,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider
) : BaseTicketCommentsPresenter(
    ticketId, isInternalTicket, schedulers, stubFacade,
    snackBarInteractor, dialogRouter, loaderOverlayInteractor, eventSender, resourceManager
) {

    /**
     * Runs after the base constructor, so ticketCommentsInteractor is already set if init()
     * reaches the overridden getComments or addComment.
     */
    init {
        init()
    }

    /**
     * Always requests one fixed page, PaginationParams(100, 0); this presenter never asks for
     * another page.
     */
    override fun getComments(): Single<List<Comment>> =
        ticketCommentsInteractor.getMyTicketComments(ticketId, PaginationParams(100, 0))

    /**
     * The comment text goes to the interactor as given, with no trimming or empty check here.
     */
    override fun addComment(comment: String): Completable =
        ticketCommentsInteractor.sendComment(ticketId, comment)
}
