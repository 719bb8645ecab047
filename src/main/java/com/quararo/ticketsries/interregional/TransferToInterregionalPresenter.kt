/*
 * Drives a dialog that moves a ticket to another region's office: the user picks a city (office),
 * optionally a realtor, then confirms. Selector results come back through ResultListener callbacks
 * registered in init. A city pick clears the realtor and asks ContactFilterInteractor for
 * recommended realtors, caching the selectable list and any suggested realtor. onTransferClick
 * requires a chosen office and sends it with the optional realtor id through TicketInteractor
 * under a loader overlay. On success it closes the dialog, shows a snackbar and broadcasts a
 * result; on failure it shows an alert whose retry repeats the transfer.
 */
package com.quararo.ticketsries.interregional

import com.talmetec.AnalyticsInteractor
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.ticket.regionalRelation.realtor.RecommendedSpecialist
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.EstateTypeId
import com.quararo.ticketsries.IsNewBuilding
import com.quararo.ticketsries.OfficeId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.regionaloffice.RegionalOfficeParams
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorParams
import com.core.stuffs.android.throwable.isNetworkError
import network.HttpError

class TransferToInterregionalPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    @OfficeId officeId: PrimitiveWrapper<Long>,
    @TicketTypeId ticketTypeId: PrimitiveWrapper<Long>,
    @EstateTypeId estateTypeId: PrimitiveWrapper<Long>,
    @IsNewBuilding isNewBuilding: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val contactFilterInteractor: ContactFilterInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<TransferToInterregionalView>() {

    private val id = ticketId.value
    private val ticketOfficeId = officeId.value
    private val ticketType = TicketType.get(ticketTypeId.value)
    private val estateTypeId = estateTypeId.value
    private val isNewBuilding = isNewBuilding.value

    /**
     * Candidates from the last realtor search; handed to the realtor selector, and reset to empty
     * when a search fails.
     */
    private var realtorsForSelect = emptyList<RecommendedSpecialist>()

    /**
     * regionalOffice gates onTransferClick, while regionalRealtor is optional and its id may be
     * sent as null.
     */
    private var regionalOffice: OfficeSpace? = null
    private var regionalRealtor: RecommendedSpecialist? = null

    /**
     * Results of any other type are dropped by the safe cast; an OfficeSpace goes to the private
     * onCitySelected overload.
     */
    private val onCitySelected = ResultListener {
        (it as? OfficeSpace)?.let(::onCitySelected)
    }

    /**
     * A realtor pick only replaces the selection and updates the view; unlike a city pick, it
     * starts no new search.
     */
    private val onRealtorSelected = ResultListener {
        (it as? RecommendedSpecialist)?.let { realtor ->
            regionalRealtor = realtor
            viewState.showRealtor(realtor.fullName)
        }
    }

    init {
        // Hides the action button while the keyboard is open; distinctUntilChanged skips emissions
        // equal to the previous one.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription({
                viewState.changeButtonVisibility(!it.isOpen)
            })
        // Both listeners are registered at construction so a selector result can reach them
        // whenever it arrives.
        registerResult(onRealtorSelected)
        registerResult(onCitySelected)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onCityClick() {
        // The current office, or an empty list if none, is passed as the preselection. The
        // ticket's own office is passed as currentOfficeId.
        dialogRouter.forward(
            SelectorScreen(
                RegionalOfficeParams(
                    listOfNotNull(regionalOffice?.officeId),
                    getResultCodeByListener(onCitySelected),
                    returnType = ConfigurationParams.ReturnType.VALUE,
                    currentOfficeId = ticketOfficeId
                )
            )
        )
    }

    fun onRealtorClick() {
        // ticketOfficeId here is the chosen regional office, or 0 via orZero when none is chosen.
        // estateTypeId is passed only for sell or rent-out tickets, otherwise null, matching the
        // search in onCitySelected.
        dialogRouter.forward(
            SelectorScreen(
                RecommendedRealtorParams(
                    listOfNotNull(regionalRealtor?.id),
                    getResultCodeByListener(onRealtorSelected),
                    returnType = ConfigurationParams.ReturnType.VALUE,
                    realtorsForSelect = realtorsForSelect,
                    ticketOfficeId = regionalOffice?.officeId.orZero(),
                    ticketTypeId = ticketType.id,
                    estateTypeId = estateTypeId.takeIf { ticketType.isSellOrRentOut },
                    isNewBuilding = isNewBuilding
                )
            )
        )
    }

    fun onTransferClick() {
        // Without a chosen office nothing is sent, and the view shows the city error instead.
        regionalOffice?.let { office ->
            ticketInteractor.transferToInterregional(id, office.officeId, regionalRealtor?.id)
                .bindSubscriptionAsync(
                    {
                        // The alert is cleared and the loader hidden before the dialog exits and
                        // the success snackbar and broadcast follow.
                        viewState.fillAlert(AlertUi.Empty)
                        AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_SUCCESS)
                        loaderOverlayInteractor.finishLoading()
                        dialogRouter.exit()
                        successfulTransferTicket()
                    },
                    {
                        loaderOverlayInteractor.finishLoading()
                        AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_ERROR)
                        // The retry action calls onTransferClick again, so it resends with
                        // whatever office and realtor are selected at that moment.
                        showError { onTransferClick() }(it)
                    },
                    { loaderOverlayInteractor.startLoading() }
                )
        } ?: viewState.showEstateCityError()
    }

    /**
     * Returns a function that callers apply to the Throwable. Network errors are checked first,
     * then HTTP server errors, and SimpleError covers everything else. Every variant gets the same
     * retry listener and a dismiss action that clears the alert.
     */
    private fun showError(listener: () -> Unit) = { error: Throwable ->
        val dismissListener: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        }
        val alert = when {
            error.isNetworkError() -> {
                AlertUi.NetworkError(listener, dismissListener)
            }

            error is HttpError && error.isServerError() -> {
                AlertUi.ServiceError(listener, dismissListener)
            }

            else -> {
                AlertUi.SimpleError(listener, dismissListener)
            }
        }
        viewState.fillAlert(alert)
    }

    private fun onCitySelected(office: OfficeSpace) {
        regionalOffice = office
        // A new city invalidates the previous realtor, so it is cleared in state and view before
        // the new search.
        regionalRealtor = null
        viewState.showRealtor("")
        viewState.showEstateCity(office.addressName.orEmpty())
        viewState.fillAlert(AlertUi.Empty)
        contactFilterInteractor.searchRecommendedRealtor(
            ticketType.id,
            office.officeId,
            estateTypeId.takeIf { ticketType.isSellOrRentOut },
            isNewBuilding
        ).bindSubscriptionAsync(
            {
                // The suggested realtor replaces the selection even when it is null. The view is
                // updated only for a non-null realtor, with the edit flag set to the inverse of
                // immutableRealtor.
                realtorsForSelect = it.realtorsForSelect
                regionalRealtor = it.realtor
                it.realtor?.let { realtor ->
                    viewState.showRealtor(realtor.fullName, !it.immutableRealtor)
                }
            },
            {
                // A failed search resets the list and realtor silently, without showing an alert.
                realtorsForSelect = emptyList()
                regionalRealtor = null
            }
        )
    }

    /**
     * Shows the success snackbar, then broadcasts true under the fixed result code to listeners
     * waiting for it.
     */
    private fun successfulTransferTicket() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                title = R.string.shared_ticket_translated
            )
        )
        // Notifies result listeners that the ticket was transferred
        ResultBroadcasters.sendResult(
            774,
            true
        )
    }
}
