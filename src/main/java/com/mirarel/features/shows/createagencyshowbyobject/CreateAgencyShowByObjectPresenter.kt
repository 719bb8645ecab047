/*
 * Drives the screen that books an agency show for one estate object. On creation it loads the
 * object's ticket for the top bar, hides the create button while the keyboard is open, and
 * registers changeAgencyListener, which stores the agency picked on the selector screen in
 * agencyId. onCreateShowClick validates the form, and only a fully valid form reaches createShow.
 * createShow sends the request under a loading overlay; on success it reports analytics, shows a
 * snackbar, closes the dialog and broadcasts a result, and on failure it shows an alert that can
 * retry.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.di.ObjectId
import com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShow
import com.fenritro.screens.agency.AgencyParams
import com.fenritro.selector.SelectorScreen

class CreateAgencyShowByObjectPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val estateInteractor: EstateInteractor,
    private val ticketAgencyInteractor: TicketAgencyInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val showsInteractor: ShowsInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    @ObjectId objectId: PrimitiveWrapper<Long>
) : RxMvpPresenter<CreateAgencyShowByObjectView>() {

    /**
     * Null until the selector screen returns a result; changeAgencyListener is the only code that
     * writes it, and checkParams reads it.
     */
    private var agencyId: Long? = null

    private val objectId = objectId.value

    private val changeAgencyListener = ResultListener {
        // The payload is read as a list whose first element is the agency id; a non-list payload
        // or an empty list leaves agencyId null and the view untouched.
        val agencyIds = (it as? List<*>)
        agencyId = agencyIds?.firstOrNull() as Long?
        if (agencyId != null) {
            val agency = ticketAgencyInteractor.getById(agencyId!!)
            // If the id is not found in the catalog, agencyId is still kept, but the shown name
            // and error stay as they were.
            if (agency != null) {
                viewState.clearAgencyNotSelectedError()
                viewState.setAgencyName(agency.name.orEmpty())
            }
        }
    }

    init {
        viewState.setPhoneTextChanger(phoneNumberFormatter)
        // Two-step lookup: the estate object by id, then the ticket named by its ticketId; an
        // object without a ticketId makes the whole chain fail.
        val ticketForObjectSource = estateInteractor.getById(objectId.value)
            .flatMap {
                val ticketId = it.ticketId
                    ?: throw Exception("Incorrect ticket id ${it.ticketId}")
                return@flatMap ticketInteractor.getById(ticketId)
            }
        // Only a success handler is given, so a failed lookup leaves the top bar empty.
        bindSubscriptionAsync(ticketForObjectSource, {
            viewState.setTopBarInfo(it.id, it.type.name)
        })
        // distinctUntilChanged passes only real open/close changes; the button is visible only
        // while the keyboard is closed.
        bindSubscription(KeyboardInfoHolder.observe().distinctUntilChanged(), {
            viewState.changeButtonVisibility(!it.isOpen)
        })

        // Registered at construction, so onAgencySelectClick can ask for this listener's result
        // code and pass it to the selector.
        registerResult(changeAgencyListener)
    }


    override fun onDestroy() {
        super.onDestroy()

        ResultBroadcasters.removeResultListener(7529)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onAgencySelectClick() {
        dialogRouter.forward(
            SelectorScreen(
                AgencyParams(
                    cityId = applicationCityInteractor.getCityId(),
                    selectedIds = listOfNotNull(agencyId.orZero()),
                    resultCode = getResultCodeByListener(changeAgencyListener)
                )
            )
        )
    }

    fun onCreateShowClick(realtor: String, phone: String, address: String, comment: String) {
        viewState.clearFocus()
        if (checkParams(realtor, phone, address)) {
            createShow(realtor, phone, address, comment)
        }
    }

    /**
     * Runs every check before returning, so every failing field shows its error at once; for
     * example, an empty phone and no agency show both errors and return false.
     */
    private fun checkParams(
        realtor: String,
        phoneNumberFormatted: String,
        address: String
    ): Boolean {
        val phoneNumber = phoneNumberFormatted.isNotEmpty()
                && phoneNumberFormatter.isValidPhoneNumber(phoneNumberFormatted)
        // An id of 0 or less counts as not selected, matching the 0 that onAgencySelectClick sends
        // when nothing is chosen.
        val selectedAgency = agencyId != null && agencyId!! > 0
        val addressNotBlank = address.isNotNullOrBlank()
        val realtorNotBlank = realtor.isNotNullOrBlank()
        if (!phoneNumber) {
            viewState.showInvalidPhoneError()
        }
        if (!selectedAgency) {
            viewState.showAgencyNotSelectedError()
        }
        if (!addressNotBlank) {
            viewState.showEmptyAddressError()
        }
        if (!realtorNotBlank) {
            viewState.showEmptyRealtorError()
        }

        return phoneNumber && selectedAgency && addressNotBlank && realtorNotBlank
    }


    private fun createShow(realtor: String, phoneNumberFormatted: String, address: String, comment: String) {
        // The user id comes from the cached profile, and the request always covers exactly this
        // one object.
        val createShowSource =
            showsInteractor.createShow(
                userId = profileInteractor.getFromCache().id,
                objectsIds = listOf(objectId),
                createAgencyShow = CreateAgencyShow(
                    agencyId = agencyId,
                    agent = realtor,
                    address = address,
                    phoneNumber = phoneNumberFormatted,
                    comment = comment,
                )
            )

        // The three handlers are success, error and subscribe; the overlay starts on subscribe and
        // is closed in both the success and error paths.
        bindSubscriptionAsync(createShowSource, {
            AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECT_SHOWS_CREATE_AN)
            overlayInteractor.finishLoading()

            snackBarInteractor.showSnackbarV2(
                SnackbarData(textRes = R.string.shows_success_created)
            )

            dialogRouter.exit()

            ResultBroadcasters.sendResult(1337, 0)
        }, {
            overlayInteractor.finishLoading()

            // Retry repeats the same request with the same input
            showError(it) {
                createShow(realtor, phoneNumberFormatted, address, comment)
            }
        }, {
            overlayInteractor.startLoading()
        })
    }

    /**
     * The error kinds are checked in order, so an error that is both a network error and a server
     * error gets the network alert; every alert gets the same retry action and a dismiss that
     * resets the alert to Empty.
     */
    private fun showError(error: Throwable, action: () -> Unit) {
        val clearAlert = {
            viewState.fillAlert(AlertUi.Empty)
        }

        when {
            error.isNetworkError() -> {
                viewState.fillAlert(AlertUi.NetworkError(action, clearAlert))
            }
            error.isServerError() -> {
                viewState.fillAlert(AlertUi.ServiceError(action, clearAlert))
            }
            else -> {
                viewState.fillAlert(AlertUi.SimpleError(action, clearAlert))
            }
        }
    }
}
