/*
 * Drives the ticket-transfer dialog by keeping the whole form in one relay of TicketTransferUi
 * values, each replaced by a modified copy on every user action. Reason and realtor choices come
 * back from selector screens through ResultListeners registered at construction. Dates come back
 * from a picker through a ResultBroadcasters listener under a fixed code, and that listener
 * removes itself after one result. onTransferClick checks the fields required by the chosen
 * transmission type and sends the transfer through the interactor only when none is missing. On
 * success it flags the ticket list for refresh and closes both routers; on failure it shows an
 * alert whose retry button repeats the check and the send.
 */
package com.quararo.ticketsries.detailed.transfer

import com.talmetec.AnalyticsInteractor
import com.core.models.space.mnemonics.ticket.TransmissionType
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.ticket.transfer.TransferTicket
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReason
import com.veltario.models.data.ticket.transfer.users.TransferTicketUser
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketUserParams
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketsReasonsParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen
import java.util.Date

class TransferTicketPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val transferTicketInteractor: TransferTicketInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val ticketListHolder: TicketListHolder,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<TransferTicketView>() {

    /**
     * Created with a default value, so value is never null; the !! reads throughout this class
     * rely on that.
     */
    private val ticketTransferUi = BehaviorRelay.createDefault(TicketTransferUi())

    /**
     * The reason selector returns a list of ids, and only the first is used. A result that is not
     * a list, or an empty list, changes nothing.
     */
    private val onTransferReasonsSelected = ResultListener {
        val selectedIds = it as? List<*>
        val id = selectedIds?.firstOrNull() as Long?
        id?.let(this::onTransferReasonsSelected)
    }

    /**
     * Any result that is not a TransferTicketUser is ignored.
     */
    private val onRealtorSelected = ResultListener {
        (it as? TransferTicketUser)?.let(this::onRealtorSelected)
    }

    init {
        // The view is told only when the transmission type changes. Edits to percent, dates or
        // other fields pass the comparator as equal and do not redraw the type.
        ticketTransferUi
            .hide()
            .distinctUntilChanged { old, new -> old.transmissionType == new.transmissionType }
            .bindSubscriptionAsync { viewState.setTransmissionType(it.transmissionType) }

        // The button visibility follows the keyboard open state, and repeated states are dropped.
        KeyboardInfoHolder
            .observe()
            .distinctUntilChanged()
            .bindSubscription { viewState.changeButtonVisibility(it.isOpen) }

        // Registering here lets getResultCodeByListener hand out these listeners' codes later in
        // onReasonClick and onRealtorClick.
        registerResult(onTransferReasonsSelected)
        registerResult(onRealtorSelected)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The date listener from onDateRangeClick is not covered by registerResult, so any
        // listener still waiting under that code is removed here.
        ResultBroadcasters.removeResultListener(RESULT_CODE_DATE_FILTER)
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    fun onTransmissionTypeClick() {
        // Offers every TransmissionType, with the current one preselected.
        viewState.showTransmissionTypeSelector(
            TransmissionType.values().toList(),
            ticketTransferUi.value!!.transmissionType
        )
    }

    fun onTransmissionTypeSelected(type: TransmissionType) {
        ticketTransferUi.accept(
            ticketTransferUi.value!!.copy(transmissionType = type)
        )
    }

    fun onReasonClick() {
        // The list is empty when no reason has been chosen yet.
        val selectedIds = listOfNotNull(ticketTransferUi.value!!.reason?.id)
        val resultCode = getResultCodeByListener(onTransferReasonsSelected)
        val params = TransferTicketsReasonsParams(selectedIds, resultCode)
        dialogRouter.forward(SelectorScreen(params))
    }

    fun onRealtorClick() {
        val selectedIds = listOfNotNull(ticketTransferUi.value!!.realtorId)
        val resultCode = getResultCodeByListener(onRealtorSelected)
        val params = TransferTicketUserParams(R.string.shared_to_whom_to_transfer, ticketId.value, selectedIds, resultCode)
        dialogRouter.forward(SelectorScreen(params))
    }

    /**
     * A null percent is stored as is; getEmptyFieldKeys reports null or zero only for the
     * percentage transfer type.
     */
    fun onPercentChange(percent: Int?) {
        ticketTransferUi.accept(
            ticketTransferUi.value!!.copy(percent = percent)
        )
    }

    fun onDateRangeClick(isStartDate: Boolean) {
        // All date picks share one code, so only the listener from the latest click is active. It
        // removes itself after the first date it receives.
        ResultBroadcasters.setResultListener(RESULT_CODE_DATE_FILTER, {
            val selectedDate = it as Date
            if (isStartDate) {
                ticketTransferUi.accept(ticketTransferUi.value!!.copy(dateStart = selectedDate))
                viewState.setStartDate(ticketTransferUi.value!!.dateStart?.convertToUi())

                // An end date before the new start date is reset
                val dateEnd = ticketTransferUi.value!!.dateEnd
                // Example: if a start date two days after the current end date is picked, the end
                // date is cleared and the view is given a null end date.
                if (dateEnd != null && selectedDate > dateEnd) {
                    ticketTransferUi.accept(ticketTransferUi.value!!.copy(dateEnd = null))
                    viewState.setEndDate(ticketTransferUi.value!!.dateEnd?.convertToUi())
                }
            } else {
                ticketTransferUi.accept(ticketTransferUi.value!!.copy(dateEnd = selectedDate))
                viewState.setEndDate(ticketTransferUi.value!!.dateEnd?.convertToUi())
            }

            ResultBroadcasters.removeResultListener(RESULT_CODE_DATE_FILTER)
        })
        // For the start date, today is passed as the second argument; for the end date, the
        // current start date is passed. The preselected date falls back to today when the field is
        // empty.
        val (dateSelected, dateExclude) = if (isStartDate) {
            ticketTransferUi.value!!.dateStart to Date()
        } else {
            ticketTransferUi.value!!.dateEnd to ticketTransferUi.value!!.dateStart
        }
        viewState.showDatePicker(dateSelected ?: Date(), dateExclude)
    }

    private fun Date.convertToUi(): String {
        // Formats as a two-digit day, a two-digit month and a four-digit year, separated by dots.
        return this.convertBySDF("dd.MM.yyyy")
    }

    fun onTransferClick() {
        // Validation runs before any request, so missing fields only highlight the form.
        val fieldKeys = getEmptyFieldKeys()
        if (fieldKeys.isNotEmpty()) {
            viewState.showErrorFields(fieldKeys)
        } else {
            transferTicket()
        }
    }

    private fun transferTicket() {
        val ticketTransfer = ticketTransferUi.value!!
        transferTicketInteractor.transfer(
            TransferTicket(
                ticketId = ticketId.value,
                realtorId = ticketTransfer.realtorId,
                typeTransfer = ticketTransfer.transmissionType.id,
                reason = ticketTransfer.reason?.id,
                percent = ticketTransfer.percent?.let { 100 - it  },
                transferDateStart = ticketTransfer.dateStart,
                transferDateEnd = ticketTransfer.dateEnd
            )
        ).bindSubscriptionAsync(
            {
                // On success the loader is hidden, the list is flagged for refresh, and then the
                // dialog and the fragment beneath it are both closed.
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_TRANSFER_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = R.string.shared_ticket_transferred))
                ticketListHolder.needRefresh.accept(true)
                dialogRouter.exit()
                fragmentRouter.exit()
            },
            {
                AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_TRANSFER_ERROR, it)
                loaderOverlayInteractor.finishLoading()
                // Network errors get their own alert type. Both alert types wire retry to
                // onAlertRetryClick and dismissal to closeAlert.
                val alert = if (it.isNetworkError()) {
                    AlertUi.NetworkError(this::onAlertRetryClick, this::closeAlert)
                } else {
                    AlertUi.SimpleError(this::onAlertRetryClick, this::closeAlert)
                }
                viewState.fillAlert(alert)
            },
            {
                // This third callback runs when the request is subscribed, starting the loader
                // that both the success and the error paths finish.
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * A realtor id that is null or zero is always reported. CHANGE_OWNER also needs a reason, the
     * percentage type needs a reason and a nonzero percent, and the vacation type needs both
     * dates. Any other type needs only the realtor. Example: the percentage type with a realtor
     * set, no reason and percent 0 yields REASON_KEY and then PERCENT_KEY.
     */
    private fun getEmptyFieldKeys(): List<TransferTicketFieldKey> {
        val ticketTransfer = ticketTransferUi.value!!
        val fieldKeys = mutableListOf<TransferTicketFieldKey>().apply {
            if (ticketTransfer.realtorId.isNullOrZero()) add(TransferTicketFieldKey.REALTOR_KEY)
            when(ticketTransfer.transmissionType) {
                TransmissionType.CHANGE_OWNER -> {
                    if (ticketTransfer.reason == null) add(TransferTicketFieldKey.REASON_KEY)
                }
                TransmissionType.TO_ANOTHER_REALTOR_AT_A_PERCENTAGE -> {
                    if (ticketTransfer.reason == null) add(TransferTicketFieldKey.REASON_KEY)
                    if (ticketTransfer.percent.isNullOrZero()) add(TransferTicketFieldKey.PERCENT_KEY)
                }
                TransmissionType.ON_VACATION_OR_SICK_LEAVE -> {
                    if (ticketTransfer.dateStart == null) add(TransferTicketFieldKey.DATE_START_KEY)
                    if (ticketTransfer.dateEnd == null) add(TransferTicketFieldKey.DATE_END_KEY)
                }
                else -> {}
            }
        }.toList()
        return fieldKeys
    }

    private fun onRealtorSelected(user: TransferTicketUser) {
        ticketTransferUi.accept(
            ticketTransferUi.value!!.copy(realtorId = user.id)
        )
        // The state keeps only the id, while the view shows the full name.
        viewState.setRealtor(user.fullName)
    }

    private fun onTransferReasonsSelected(id: Long) {
        // The reason is looked up in the interactor's cache. An id missing from the cache leaves
        // both the state and the view unchanged.
        val reason = transferTicketInteractor.getReasonFromCacheById(id)
        reason?.let {
            ticketTransferUi.accept(
                ticketTransferUi.value!!.copy(reason = it)
            )
            viewState.setReason(it.title)
        }
    }

    internal fun onAlertRetryClick() {
        closeAlert()
        // Retry goes through onTransferClick, so the fields are checked again before resending.
        onTransferClick()
    }

    internal fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    companion object {
        /**
         * This one fixed code is used for both start-date and end-date picks.
         */
        private const val RESULT_CODE_DATE_FILTER = 1138
    }
}
