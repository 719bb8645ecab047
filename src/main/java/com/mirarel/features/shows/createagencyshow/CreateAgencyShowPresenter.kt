/*
 * Runs a screen that creates a show on a ticket for a realtor from another agency. The user gives
 * the agency, the realtor's name and phone, an optional date and time, a link and a note. Agency
 * choice and the date and time pickers report back through ResultBroadcasters listeners, which
 * write the presenter's mutable fields. Typing a phone calls findRealtor; a match fills realtorId
 * and agencyId and locks the agency. On create, checkParams validates the fields; createShow then
 * adds a new realtor first when realtorId is still -1, adds the show, and on failure shows an
 * alert that offers a retry.
 */
package com.mirarel.features.shows.createagencyshow

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.shows.alienRealtor.emptyAlienRealtor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.agency.AgencyParams
import io.reactivex.Completable
import java.util.Date

class CreateAgencyShowPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    @AddressId private val addressId: PrimitiveWrapper<Long>,
    ticketInteractor: TicketInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val agencyInteractor: AgencyInteractor,
    private val showsInteractor: ShowsInteractor,
    private val resourceManager: ResourceManager,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CreateAgencyShowView>() {

    /**
     * Null until an agency is chosen or a found realtor supplies one; checkParams requires it to
     * be above 0.
     */
    private var agencyId: Long? = null
    /**
     * selectedDate and selectedTime must be both set or both null before create; addShowForAgency
     * merges them into one Date.
     */
    private var selectedDate: Date? = null
    private var selectedTime: Time? = null
    /**
     * -1 means no existing realtor is known, so createShow adds one first; any other value is
     * reused as is.
     */
    private var realtorId = -1L

    /**
     * Takes the selector result as a list of ids and keeps only the first. agencyId is overwritten
     * even when the result is empty or not a list, but the name and error state change only when
     * AgencyInteractor knows the id.
     */
    private val changeAgencyListener = ResultListener {
        val agencyIds = it as? List<Long>
        val selectedAgencyId = agencyIds?.firstOrNull()

        agencyId = selectedAgencyId
        selectedAgencyId?.run {
            agencyInteractor.getById(this)?.let {
                viewState.clearAgencyNotSelectedError()
                viewState.setAgencyName(it.name)
            }
        }
    }


    init {
        bindSubscriptionAsync(
            ticketInteractor.getTicketFromCache(ticketId.value),
            onSuccess = { viewState.setTopBarInfo(resourceManager.getString(it.type.res), it.id) }
        )

        // distinctUntilChanged stops repeated keyboard events from toggling the button again; the
        // button is hidden while the keyboard is open.
        bindSubscription(
            KeyboardInfoHolder.observe().distinctUntilChanged(),
            onNext = { viewState.changeButtonVisibility(!it.isOpen) }
        )

        registerResult(changeAgencyListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes listeners that may still be registered, such as the date (1138) and time (1116)
        // picker listeners when a picker closed without a result, so they don't outlive the
        // presenter.
        ResultBroadcasters.run {
            removeResultListener(7529)
            removeResultListener(1116)
            removeResultListener(1138)
        }
    }

    fun onBack() {
        dialogRouter.exit()
    }

    /**
     * Focus is cleared before validation, and the show is created only when checkParams passes.
     */
    fun onCreateClick(fio: String, phone: String, objectUrl: String, comment: String) {
        viewState.clearFocus()
        if (checkParams(fio, phone)) {
            createShow(fio, phone, objectUrl, comment)
        }
    }

    fun onAgencyClick() {
        // The result code comes from the registered changeAgencyListener, so the selector's answer
        // reaches it; the current agencyId is passed as the preselection.
        dialogRouter.forward(
            SelectorScreen(
                AgencyParams(
                    cityId = applicationCityInteractor.getCityId(),
                    resultCode = getResultCodeByListener(changeAgencyListener),
                    selectedIds = listOfNotNull(agencyId.orZero())
                )
            )
        )
    }

    fun onDateClick() {
        val today = Date()
        viewState.showDatePicker(selectedDate ?: Date(), today)
        // One-shot listener: after the first date it removes itself, and the date is kept and
        // shown as dd.MM.yyyy.
        ResultBroadcasters.setResultListener(1138) {
            selectedDate = it as Date
            viewState.setDate(convertBySDF(selectedDate, "dd.MM.yyyy"))
            ResultBroadcasters.removeResultListener(1138)
        }
    }

    fun onTimeClick() {
        viewState.showTimePicker((selectedTime ?: Time.getCurrent()))
        ResultBroadcasters.setResultListener(1116) {
            // A result that is not a Time is ignored, but the listener is still removed, so the
            // user must click again to pick a time.
            val time = it as? Time
            if (time != null) {
                selectedTime = time
                viewState.setTime(time.toStringValue())
            }
            ResultBroadcasters.removeResultListener(1116)
        }
    }

    fun findRealtor(phone: String) {
        // The lookup runs only when the space-stripped length is in range and the number is valid.
        // A number of valid length that fails validation does nothing at all.
        if (phone.trimSpaces().length in PhoneNumberFormatter.PHONE_LENGTH_RANGE) {
            if (phoneNumberFormatter.isValidPhoneNumber(phone)) {
                // Spaces and plus signs are stripped before the lookup, so "+1 23 45" is sent as
                // "12345". emptyAlienRealtor marks no match and leaves the fields untouched.
                bindSubscriptionAsync(
                    showsInteractor.findRealtor(
                        cityId = applicationCityInteractor.getCityId(),
                        phone = phone.replace("""\s|\+""".toRegex(), String.empty())
                    ),
                    onSuccess = {
                        loaderOverlayInteractor.finishLoading()
                        if (it != emptyAlienRealtor) {
                            // A match reuses the existing realtor, so createShow skips addRealtor,
                            // and the agency is locked to that realtor's agency.
                            agencyId = it.agencyId
                            realtorId = it.id
                            viewState.setRealtorFio(it.fullName)
                            viewState.setAgencyName(it.agency, isEditable = false)
                        }
                    },
                    onError = {
                        loaderOverlayInteractor.finishLoading()
                        showError(it) { findRealtor(phone) }
                    },
                    onSubscribe = {
                        viewState.fillAlert(AlertUi.Empty)
                        loaderOverlayInteractor.startLoading()
                    }
                )
            }
        } else if (realtorId != -1L) {
            // Moving the phone length out of range after a match undoes the match: the ids reset
            // and the inputs are restored, so the agency must be chosen again.
            realtorId = -1L
            agencyId = null
            viewState.restoreAlienRealtorInputFields()
        }
    }

    internal fun createShow(fio: String, phone: String, objectUrl: String, comment: String) {
        // realtorId is set inside flatMapCompletable before addShowForAgency is called, because
        // that method reads realtorId when it runs. If adding the show then fails, the retry takes
        // the else branch and does not add the realtor twice.
        val addShow = if (realtorId == -1L) {
            // The 0L fallback matters only when createShow is called without checkParams; through
            // onCreateClick, agencyId is already above 0.
            showsInteractor.addRealtor(
                agencyId = agencyId ?: 0L, fullName = fio, phone = phone.trimSpaces()
            )
                .flatMapCompletable {
                    realtorId = it
                    addShowForAgency(objectUrl, comment)
                }
        } else {
            addShowForAgency(objectUrl, comment)
        }

        // The start and error metrics cover the whole chain, including the realtor step. On
        // success all dialogs close and result code 23041995 is broadcast with 0.
        bindSubscriptionAsync(
            addShow.sendMetrics(
                activatorEvent = ShowAnalyticsEvent.OTHER_AGENCY_SHOW_CREATE_METRICS_START,
                errorEvent = ShowAnalyticsEvent.OTHER_AGENCY_SHOW_CREATE_METRICS_ERROR
            ),
            onComplete = {
                AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOWS_CREATE_AN)
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(textRes = R.string.shows_success_created)
                )
                dialogRouter.closeAll()
                ResultBroadcasters.sendResult(
                    resultCode = 23041995,
                    result = 0
                )
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { createShow(fio, phone, objectUrl, comment) }
            },
            onSubscribe = { loaderOverlayInteractor.startLoading() }
        )
    }

    private fun addShowForAgency(objectUrl: String, comment: String): Completable {
        // dateTime is null when either part is missing, and checkParams lets that through only
        // when both are missing. Otherwise the date's year, month and day are combined with the
        // time's hour and minute, with seconds at zero.
        val dateTime =
            if (selectedDate == null || selectedTime == null) {
                null
            } else {
                Date(
                    selectedDate!!.year,
                    selectedDate!!.month,
                    selectedDate!!.date,
                    selectedTime!!.hour,
                    selectedTime!!.minute
                )
            }

        // An empty link or note is sent as null.
        return showsInteractor.addShowForAgency(
            ticketId = ticketId.value,
            showDate = dateTime,
            realtorId = realtorId,
            objectUrl = if (objectUrl.isNotEmpty()) objectUrl else null,
            addressId = addressId.value,
            note = if (comment.isNotEmpty()) comment else null,
        )
    }

    /**
     * The alert type follows the error kind, with network checked first and then server. The main
     * button reruns the failed action with the same arguments, and closing the alert clears it.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        viewState.hideKeyboard()
        fun onCancel() = viewState.fillAlert(AlertUi.Empty)

        when {
            error.isNetworkError() -> viewState.fillAlert(
                ui = AlertUi.NetworkError(
                    onButtonClick = listener,
                    onCloseClick = ::onCancel
                )
            )

            error.isServerError() -> viewState.fillAlert(
                ui = AlertUi.ServiceError(
                    onButtonClick = listener,
                    onCloseClick = ::onCancel
                )
            )

            else -> viewState.fillAlert(
                ui = AlertUi.SimpleError(
                    onButtonClick = listener,
                    onCloseClick = ::onCancel
                )
            )
        }
    }

    /**
     * Every check is worked out before any error is shown, so all invalid fields are flagged in
     * one pass.
     */
    private fun checkParams(fio: String, phone: String): Boolean {
        val isPhoneAvailable = phoneNumberFormatter.isValidPhoneNumber(phone)
                && phone.trimSpaces().length in PhoneNumberFormatter.PHONE_LENGTH_RANGE
        val isAgencyAvailable = agencyId?.let { it > 0L } ?: false
        // A found realtor makes an empty name acceptable.
        val isFioAvailable = realtorId != -1L || fio.isNotEmpty()
        val hasDate = selectedDate != null
        val hasTime = selectedTime != null
        // Date and time pass only together or both absent. A date without a time gives only
        // setTimeError.
        val isDateAndTimeValid = hasDate == hasTime

        if (!isPhoneAvailable) {
            viewState.showInvalidPhoneError()
        }
        if (!isAgencyAvailable) {
            viewState.showAgencyNotSelectedError()
        }
        if (!isFioAvailable) {
            viewState.showFioError()
        }
        if (!isDateAndTimeValid) {
            if (!hasDate) {
                viewState.setDateError()
            }
            if (!hasTime) {
                viewState.setTimeError()
            }
        }

        return isPhoneAvailable && isAgencyAvailable && isFioAvailable && isDateAndTimeValid
    }
}
