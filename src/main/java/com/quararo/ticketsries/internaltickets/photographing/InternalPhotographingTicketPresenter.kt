/*
 * Drives the internal photographing ticket screen: it loads the ticket by the injected id, keeps
 * watching it, and renders a UI model joined with specialist, city and formatted phone data. The
 * init block starts two things: a load that shows the loader and reports failures, and a live
 * stream that also fetches the parent ticket's status to decide whether comments may be added.
 * That decision is stored in isCommentingEnabled and read later by onCommentsClick, so clicks
 * before the first emission see the default of true. Navigation and analytics calls are triggered
 * from the view's click handlers.
 */
package com.quararo.ticketsries.internaltickets.photographing

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.Status
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.InternalPhotographingTicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.internal.photographing.InternalPhotographingTicketInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.photographing.combineWithSpecialistAndMapToUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens

import io.reactivex.Single
import javax.inject.Inject

class InternalPhotographingTicketPresenter @Inject constructor(
        override val schedulers: SchedulersProvider,
        @InternalPhotographingTicketId private val ticketId: PrimitiveWrapper<Long>,
        private val specialistInteractor: SpecialistInteractor,
        private val cityInteractor: CityInteractor,
        private val ticketNavigator: TicketNavigator,
        private val phoneNumberFormatter: PhoneNumberFormatter,
        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        private val internalPhotographingTicketInteractor: InternalPhotographingTicketInteractor,
        private val ticketInteractor: TicketInteractor,
        private val resourceManager: ResourceManager,
        private val stubFacade: StubFacade
) : RxMvpPresenter<InternalPhotographingTicketView>(), PlaceholderView.Listener {

    // Comments can be added only while the parent ticket is neither canceled nor closed
    private var isCommentingEnabled: Boolean = true

    init {
        loadData()
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_OPEN_PHOTO)
        // Pairs each ticket emission with its parent's status. A ticket without parentId gets
        // null, and null passes both checks below, so commenting stays enabled. switchMapSingle
        // drops an in-flight parent or UI lookup when a newer ticket arrives, and consecutive
        // pairs that compare equal are not rendered again.
        bindSubscriptionAsync(
            internalPhotographingTicketInteractor.observeById(ticketId.value)
                .switchMapSingle { ticket ->
                    ticket.parentId?.let { parentId ->
                        ticketInteractor.getById(parentId.toLong()).map { parentTicket ->
                            ticket to parentTicket.status
                        }
                    } ?: Single.just(ticket to null)
                }
                .switchMapSingle {
                    // Builds the UI model from the ticket alone, while the parent status is
                    // carried along unchanged in the pair's second slot. The callback sends a
                    // tapped phone number to the view as a call command.
                    it.first.combineWithSpecialistAndMapToUi(
                        specialistInteractor,
                        cityInteractor,
                        phoneNumberFormatter,
                        resourceManager
                    ) { phoneNumber ->
                        viewState.tryToCallOn(phoneNumber)
                    }
                        .map { internalTicketUi ->
                            internalTicketUi to it.second
                        }
                }
                .distinctUntilChanged(),
            { (ticketUi, parentTicketStatus) ->
                isCommentingEnabled = parentTicketStatus !== Status.CANCELED
                        && parentTicketStatus !== Status.SUCCESSFULLY_CLOSED
                viewState.showContent(ticketUi)
            }
        )
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * Retry from the error stub repeats loadData, which shows the loader again.
     */
    override fun onStubErrorActionClick() = loadData()

    fun onBackClick() = fragmentRouter.exit()

    /**
     * The Boolean is copied into the dialog arguments, so it reflects the parent status known at
     * click time.
     */
    fun onCommentsClick() {
        dialogRouter.forward(
            TicketScreens.PhotographingTicketCommentsScreen(
                arguments = BaseTicketCommentsFragment.Arguments(
                    ticketId = ticketId.value,
                    onSendEvent = InternalTicketAnalyticEvent.INSTICKETS_PHOTO_COMMENTS_ADD
                        .eventName,
                    isCommentingEnabled = isCommentingEnabled
                )
            )
        )
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_PHOTO_OPEN_COMMENT)
    }

    /**
     * Sends both the generic and the photo-specific specialist events before navigating.
     */
    fun onSpecialistClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_PHOTO_OPEN_SPEC)

        ticketNavigator.forwardToSpecialistScreen(id, name)
    }

    /**
     * Shows the loader, then fetches the ticket with start and error metrics attached. Only a
     * failure reaches the view here, as showError; content is rendered by the observing stream set
     * up in init.
     */
    private fun loadData() {
        viewState.showLoader()
        bindSubscriptionAsync(
            internalPhotographingTicketInteractor.getById(ticketId.value)
                .sendMetrics(
                    InternalTicketAnalyticEvent.INT_TICKET_PHOTOGRAPHING_OPEN_START,
                    InternalTicketAnalyticEvent.INT_TICKET_PHOTOGRAPHING_OPEN_ERROR
                ),
            {

            },
            viewState::showError
        )
    }
}
