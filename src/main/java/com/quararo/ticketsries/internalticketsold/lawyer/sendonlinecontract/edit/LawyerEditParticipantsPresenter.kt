/*
 * Drives a dialog that edits the phone number of one contract participant. On creation it loads
 * the participant from OnlineContractHolder by id and member type, shows it, and restores the
 * participant's country. Country choices come back from the selector screen through a registered
 * ResultListener. The chosen country is stored in one field and supplies the prefix used when
 * clearing the phone, the prefix check while typing, and the country code sent on save. Saving
 * validates the fields, calls LawyerTicketInteractor behind a loader overlay, broadcasts the
 * result code and closes the dialog; on failure it shows a retryable alert.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.country.Country
import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.ticketsries.LawyerMemberType
import com.quararo.ticketsries.ParticipantId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder
import com.fenritro.screens.country.CountryParams
import com.fenritro.selector.SelectorScreen
import network.HttpError

@InjectViewState
class LawyerEditParticipantsPresenter(
    @ParticipantId private val id: PrimitiveWrapper<Long>,
    @LawyerMemberType private val type: MemberType,
    override val schedulers: SchedulersProvider,
    private val countryInteractor: CountryInteractor,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val dialogRouter: DialogRouter,
    private val onlineContractHolder: OnlineContractHolder,
) : RxMvpPresenter<LawyerEditParticipantsView>() {

    /**
     * Uses only the first id of a list result. A result that is not a list, or an empty list, is
     * ignored. After a new country is set, the phone field is cleared so it restarts from the new
     * prefix.
     */
    private val onCountrySelected = ResultListener { extra ->
        (extra as? List<*>)?.firstOrNull()
            ?.let { it as Long }
            ?.let {
                // Calls the private function of the same name, not this listener.
                onCountrySelected(it)
                onClearPhoneClick()
            }
    }
    /**
     * Stays null until a country is found in the cache. While it is null, saving is blocked and
     * onNumberChanged does nothing.
     */
    private var country: Country? = null

    /**
     * Restoring the stored country here does not clear the phone, so the participant's existing
     * number is shown unchanged.
     */
    init {
        onlineContractHolder.getParticipantsById(id.value, type)?.let { person ->
            person.countryId?.let { onCountrySelected(it.toLong()) }
            viewState.showData(person)
        }

        // Registration lets onCountryClick obtain this listener's result code through
        // getResultCodeByListener.
        registerResult(onCountrySelected)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * The id parameter shadows the injected id field. The request uses the value passed in by the
     * view.
     */
    fun onSaveButtonClick(id: Long, newPhone: String) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_S_EDIT_SAVE)
        // Validation shows its own errors on the view and stops the save before any request is
        // made.
        if (fieldsHasError(newPhone)) return
        // The loader starts on subscribe, and both outcomes stop it. A retry re-runs this whole
        // method, which sends the analytics event again and repeats validation.
        bindSubscriptionAsync(
            completable = lawyerTicketInteractor.saveNewPhoneOfMembers(
                id = id,
                newPhone = phoneNumberFormatter.clear(newPhone),
                countryCode = country?.countryCode.orEmpty()
            ),
            onComplete = {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_S_EDIT_SUC)
                loaderOverlayInteractor.finishLoading()
                ResultBroadcasters.sendResult(EDIT_PARTICIPANT_RESULT_REQUEST_CODE, true)
                closeAlert()
                onBackClick()
            },
            onError = {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_S_EDIT_ER)
                loaderOverlayInteractor.finishLoading()
                showAlertError(it) { onSaveButtonClick(id, newPhone) }
            },
            onSubscribe = { loaderOverlayInteractor.startLoading() }
        )
    }

    /**
     * The prefix is null when no country is set, and it is passed on as null.
     */
    fun onClearPhoneClick() {
        viewState.clearPhone(country?.prefix)
    }

    fun onCountryClick() {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_S_EDIT_CNTR)
        dialogRouter.forward(
            SelectorScreen(
                CountryParams(
                    selectedIds = listOfNotNull(country?.id),
                    resultCode = getResultCodeByListener(onCountrySelected),
                )
            )
        )
    }

    /**
     * Example: if the prefix is "+7", currentNumber is "7". Cleaned input that does not start with
     * "7", or is blank, makes the view restore the code "7".
     */
    fun onNumberChanged(phone: String?) {
        val clearPrefix = phoneNumberFormatter.clear(phone.toString()).removePrefix(PLUS)
        val currentNumber = country?.prefix?.removePrefix(PLUS) ?: return

        if (clearPrefix.startsWith(currentNumber).not() || clearPrefix.isBlank()) {
            viewState.setCountryCodePhone(currentNumber)
        }
    }

    /**
     * Reads only from the cache. A cache miss sets country to null and leaves the displayed
     * country name unchanged.
     */
    private fun onCountrySelected(countryId: Long) {
        country = countryInteractor
            .getFromCacheById(countryId)
            ?.also { viewState.setCountryName(it.title) }
    }

    /**
     * Chooses the alert by error type: network errors first, then HTTP server errors, then a
     * generic error. Every variant's dismiss action calls closeAlert.
     */
    private fun showAlertError(
        error: Throwable,
        retryAction: () -> Unit
    ) = when {
        error.isNetworkError() -> AlertUi.NetworkError(retryAction, { closeAlert() })
        error is HttpError && error.isServerError() -> AlertUi.ServiceError(retryAction, { closeAlert() })
        else -> AlertUi.SimpleError(retryAction, { closeAlert() })
    }.let { viewState.fillAlert(it) }

    fun closeAlert() = viewState.fillAlert(AlertUi.Empty)

    /**
     * Both checks always run, so the country error and the phone error can appear together.
     */
    private fun fieldsHasError(newPhone: String): Boolean {
        val isCountryInvalid = when {
            country == null -> true.also { viewState.showInvalidCountryError() }
            else -> false
        }

        val isPhoneInvalid = when {
            // A "*" anywhere in the input is reported as the match-phones error before the
            // number's format is checked.
            newPhone.contains(PLACE_HOLDER_PHONE_NUMBER) -> {
                viewState.showMatchPhonesError()
                true
            }

            phoneNumberFormatter.isValidPhoneNumber(newPhone).not() -> {
                viewState.showInvalidPhoneError()
                true
            }

            else -> false
        }

        return isCountryInvalid || isPhoneInvalid
    }

    companion object {
        // Result code broadcast once a participant's phone has been saved
        const val EDIT_PARTICIPANT_RESULT_REQUEST_CODE = 31052023
        /**
         * The plus sign is stripped from both the input and the prefix, so they are compared as
         * digits only.
         */
        private const val PLUS = "+"
        private const val PLACE_HOLDER_PHONE_NUMBER = "*"
    }
}
