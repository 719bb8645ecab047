/*
 * Stickers-and-banners comments presenter. It fills in the base presenter's two data sources,
 * loading and posting comments for the current ticket through StickersAndBannersInteractor. Every
 * other collaborator passes straight through to BaseTicketCommentsPresenter.
 */
package com.quararo.ticketsries.comments.stickersandbanners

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
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsPresenter
import io.reactivex.Completable
import io.reactivex.Single

class StickersAndBannersCommentsPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @IsInternalTicket isInternalTicket: PrimitiveWrapper<Boolean>,
    private val dialogRouter: DialogRouter,
    private val stickersAndBannersInteractor: StickersAndBannersInteractor,
    private val resourceManager: ResourceManager,
    private val eventSender: EventSender,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val stubFacade: StubFacade,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    override val schedulers: SchedulersProvider
) : BaseTicketCommentsPresenter(ticketId, isInternalTicket, schedulers, stubFacade, snackBarInteractor, dialogRouter, loaderOverlayInteractor, eventSender, resourceManager) {

    /**
     * init() is called here rather than from the base constructor so that
     * stickersAndBannersInteractor is already assigned if init() reaches the overridden
     * getComments or addComment.
     */
    init {
        init()
    }

    override fun getComments(): Single<List<Comment>> {
        // Requests one fixed PaginationParams page and never fetches further pages.
        return stickersAndBannersInteractor.getComments(
            id = ticketId,
            params = PaginationParams(100, 0)
        ).map { data ->
            // newest comments first
            data.sortedByDescending { it.date }
        }
    }

    override fun addComment(comment: String): Completable {
        // ignoreElement discards the returned value, while an error from the interactor still
        // reaches the Completable's subscriber.
        return stickersAndBannersInteractor.addComment(
            id = ticketId,
            comment = comment
        ).ignoreElement()
    }
}
