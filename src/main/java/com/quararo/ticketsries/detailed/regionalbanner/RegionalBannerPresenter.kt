/*
 * Drives the regional ticket banner: it loads the ticket on construction, shows it mapped to
 * regional UI, and lets the user accept or refuse it. Load results go straight to the view state.
 * The accept request runs under a loader overlay and, on failure, shows an alert whose button
 * repeats the request. Stub clicks either reload or are delegated to StubFacade.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.regionalRelation.toRegionalTicketUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import network.HttpError

class RegionalBannerPresenter(
        override val schedulers: SchedulersProvider,
        @TicketId ticketId: PrimitiveWrapper<Long>,
        private val ticketInteractor: TicketInteractor,
        private val dialogRouter: DialogRouter,
        private val fragmentRouter: FragmentRouter,
        private val resourceManager: ResourceManager,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val stubFacade: StubFacade
) : RxMvpPresenter<RegionalBannerView>(), PlaceholderView.Listener {

    /**
     * Unwrapped once from the injected wrapper; every request and screen built here uses this
     * value.
     */
    private val ticketId = ticketId.value

    /**
     * Starts the fetch at construction, so no view call is needed to trigger the first load.
     */
    init {
        loadData()
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onAcceptClick() {
        // The third callback starts the overlay; both outcome callbacks finish it right after
        // sending their analytics event.
        ticketInteractor.addAcceptOfRegionalTickets(ticketId)
                .bindSubscriptionAsync(
                        {
                            AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_REGIONAL_ACCEPT_SUCCESS)
                            loaderOverlayInteractor.finishLoading()
                            // Broadcasts result code 241429 with value 0 before the dialog closes
                            // and the detailed ticket screen for the same id opens.
                            ResultBroadcasters.sendResult(241429, 0)
                            dialogRouter.exit()
                            fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
                            snackBarInteractor.showSnackbarV2(
                                    SnackbarData(textId = R.string.shared_ticket_accepted)
                            )
                        },
                        {
                            AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_REGIONAL_ACCEPT_ERROR)
                            loaderOverlayInteractor.finishLoading()
                            // Passes a retry that calls onAcceptClick again, so the alert button
                            // re-sends the whole request, overlay included.
                            showError(it) { onAcceptClick() }
                        },
                        { loaderOverlayInteractor.startLoading() }
                )
    }

    fun onRefuseClick() {
        dialogRouter.forward(TicketScreens.RefuseRegionalScreen(ticketId))
    }

    private fun loadData() {
        ticketInteractor.getMyTicketById(ticketId)
                .map { it.toRegionalTicketUi(resourceManager) }
                .bindSubscriptionAsync(
                        viewState::showData,
                        viewState::showError,
                        { viewState.showLoader() }
                )
    }

    private fun showError(it: Throwable, listener: () -> Unit) {
        // Closing the alert replaces it with AlertUi.Empty rather than null.
        val onCloseClick: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }

        // Order matters: a network error is checked first, then an HttpError that reports a server
        // error. Anything else, including HttpErrors that are not server errors, becomes
        // SimpleError. Each variant gets the same retry and close handlers.
        val alertUi = when {
            it.isNetworkError() -> AlertUi.NetworkError(onButtonClick = listener, onCloseClick = onCloseClick)
            it is HttpError && it.isServerError() -> AlertUi.ServiceError(onButtonClick = listener, onCloseClick = onCloseClick)
            else -> AlertUi.SimpleError(onButtonClick = listener, onCloseClick = onCloseClick)
        }

        viewState.fillAlert(alertUi)
    }

    companion object
}
