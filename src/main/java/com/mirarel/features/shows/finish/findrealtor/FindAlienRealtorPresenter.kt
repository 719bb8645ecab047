/*
 * Presenter for a screen where the user finds a realtor by phone, or enters a new one, picks an
 * agency, and then goes on to finish a show. findRealtor looks the phone up and, on a match,
 * stores realtorId and agencyId. onAgencyClick opens a selector whose result returns through
 * changeAgencyListener. onContinueClick validates through checkParams, creates the realtor when
 * none was found, and then forwardToFinishShow passes realtorId onward. Every request shares the
 * loader overlay and a showError alert with a retry action.
 */
package com.mirarel.features.shows.finish.findrealtor

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.models.data.shows.alienRealtor.emptyAlienRealtor
import com.veltario.uikit.alert.AlertUi
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.space.agency.AgencyInteractor
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.agency.AgencyParams

class FindAlienRealtorPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val agencyInteractor: AgencyInteractor,
    private val showsInteractor: ShowsInteractor,
) : RxMvpPresenter<FindAlienRealtorView>() {

    /**
     * A null value means no agency is chosen. It is set by a found realtor or by the selector, and
     * cleared when the phone stops matching.
     */
    private var agencyId: Long? = null
    /**
     * -1 means no realtor has been found or created. This decides whether onContinueClick calls
     * addRealtor and whether a fio is required.
     */
    private var realtorId = -1L

    /**
     * Only the first element of a list result is used. A result that is empty or not a list sets
     * agencyId to null.
     */
    private val changeAgencyListener = ResultListener {
        agencyId = (it as? List<*>)?.firstOrNull() as Long?
        agencyId?.let {
            // When agencyId is null, the chain yields null and the view keeps its previous name
            // and error.
            agencyInteractor.getById(it)
        }?.apply {
            viewState.clearAgencyNotSelectedError()
            viewState.setAgencyName(name)
        }
    }

    init {
        // Registration must happen before onAgencyClick, because getResultCodeByListener looks up
        // this listener.
        registerResult(changeAgencyListener)

        // distinctUntilChanged passes on only changed keyboard info, so repeated identical states
        // don't re-toggle the button.
        val keyboardInfoObservable = KeyboardInfoHolder
            .observe()
            .distinctUntilChanged()

        keyboardInfoObservable.bindSubscription { info -> viewState.changeButtonVisibility(!info.isOpen) }
    }


    fun onBackClick() = dialogRouter.exit()

    fun findRealtor(phone: String) {
        when {
            // The length is measured after trimSpaces. A number of valid length that fails
            // isValidPhoneNumber triggers no lookup and leaves any earlier match in place.
            phone.trimSpaces().length in PhoneNumberFormatter.PHONE_LENGTH_RANGE -> {
                if (phoneNumberFormatter.isValidPhoneNumber(phone)) {
                    with(showsInteractor) {
                        // Whitespace and '+' are stripped before the request, so "+7 912 345"
                        // becomes "7912345". Any alert is cleared when the loader starts, and
                        // retrying repeats the whole lookup.
                        findRealtor(
                            cityId = applicationCityInteractor.getCityId(),
                            phone = phone.replace("\\s|\\+".toRegex(), String.empty())
                        ).bindSubscriptionAsync(
                            onSuccess = { realtor ->
                                loaderOverlayInteractor.finishLoading()
                                if (realtor != emptyAlienRealtor) {
                                    // An emptyAlienRealtor result means no match, so the stored
                                    // ids and the typed fields stay as they were.
                                    agencyId = realtor.agencyId
                                    realtorId = realtor.id
                                    viewState.setRealtorFio(realtor.fullName)
                                    viewState.setAgencyName(realtor.agency, false)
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
                }
            }
            // phone no longer matches a found realtor: drop the previous selection
            else -> {
                // Because realtorId goes back to -1, the reset runs once per match rather than on
                // every short input.
                if (realtorId != -1L) {
                    realtorId = -1L
                    agencyId = null
                    viewState.restoreAlienRealtorInputFields()
                }
            }
        }
    }

    fun onAgencyClick() {
        // resultCode links the selector's result to changeAgencyListener.
        dialogRouter.forward(
            SelectorScreen(
                AgencyParams(
                    cityId = applicationCityInteractor.getCityId(),
                    selectedIds = listOfNotNull(
                        agencyId.orZero()
                    ),
                    resultCode = getResultCodeByListener(changeAgencyListener),
                )
            )
        )
    }

    fun onContinueClick(fio: String, phone: String) {
        if (checkParams(fio, phone)) {
            // With no realtor found, one is created from the typed fio and the trimmed phone.
            // checkParams has already required agencyId > 0.
            if (realtorId == -1L) {
                with(showsInteractor) {
                    addRealtor(
                        agencyId = agencyId ?: 0L,
                        fullName = fio,
                        phone = phone.trimSpaces()
                    ).bindSubscriptionAsync(
                        onSuccess = {
                            loaderOverlayInteractor.finishLoading()
                            realtorId = it
                            forwardToFinishShow()
                        },
                        onError = {
                            loaderOverlayInteractor.finishLoading()
                            showError(it) { onContinueClick(fio, phone) }
                        },
                        onSubscribe = {
                            loaderOverlayInteractor.startLoading()
                        }
                    )
                }
            } else {
                // A found realtor goes straight on with its stored id.
                forwardToFinishShow()
            }
        }
    }

    /**
     * All three checks run and each failing one shows its own error, so the user sees every
     * problem at once. For example, a found realtor, an empty fio, agencyId 5 and a valid phone
     * give true.
     */
    private fun checkParams(fio: String, phone: String): Boolean {
        val phoneNumberModelOk = phoneNumberFormatter.isValidPhoneNumber(phone)
        val agencyOk = (agencyId ?: 0L) > 0L
        val realtorFioOk = realtorId != -1L || fio.isNotEmpty()

        if (!phoneNumberModelOk) viewState.showInvalidPhoneError()
        if (!agencyOk) viewState.showAgencyNotSelectedError()
        if (!realtorFioOk) viewState.showFioError()

        return phoneNumberModelOk && agencyOk && realtorFioOk
    }

    private fun forwardToFinishShow() {
        // Only realtorId varies here. The event and ticket ids are fixed at 0, with a quick
        // finish.
        val arguments = FinishShowArguments(
            realtorId = realtorId,
            showInfoArgument = ShowInfoArgument.ShowByEventId(eventId = 0L, ticketId = 0L),
            criteriaType = CriteriaType.DONE,
            isShowFromBuyer = false,
            isQuickFinish = true,
        )
        dialogRouter.forward(Screens.FinishShowByObjectScreen(arguments))
    }

    /**
     * listener is the retry action for the alert button, and closing the alert clears it with
     * AlertUi.Empty.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        viewState.hideKeyboard()
        val onCloseAction = { viewState.fillAlert(AlertUi.Empty) }
        when {
            // The network check comes first, so an error that is both a network and a server error
            // shows the network alert.
            error.isNetworkError() -> viewState.fillAlert(
                AlertUi.NetworkError(onButtonClick = listener, onCloseClick = { onCloseAction() })
            )
            error.isServerError() -> viewState.fillAlert(
                AlertUi.ServiceError(onButtonClick = listener, onCloseClick = { onCloseAction() })
            )
            else -> viewState.fillAlert(
                AlertUi.SimpleError(onButtonClick = listener, onCloseClick = { onCloseAction() })
            )
        }
    }
}
