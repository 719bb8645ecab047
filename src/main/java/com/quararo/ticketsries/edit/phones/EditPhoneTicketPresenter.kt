/*
 * Runs a dialog for editing or deleting one ticket phone. On creation it resolves the phone's
 * country. Typing updates the country-code prefix and a validity icon. Save or delete sends a
 * PhonesParams through ResultBroadcasters under params.resultCode, then closes through
 * dialogRouter. The country and phone fields hold the working state, and the country selector
 * answers through onCountrySelected.
 */
package com.quararo.ticketsries.edit.phones

import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.models.data.ticket.client.PhonesParams
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.quararo.ticketsries.R
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.countryphone.CountryPhoneParams

class EditPhoneTicketPresenter(
    private val params: EditPhoneTicketParams,
    private val dialogRouter: DialogRouter,
    private val countriesInteractor: CountriesInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager
) : RxMvpPresenter<EditPhoneTicketView>() {

    /**
     * Reads the first element of a list result as a catalog country id. Any other payload leaves
     * the country unchanged, and an unknown id falls back to DEFAULT_COUNTRY_SPACE.
     */
    private val onCountrySelected = ResultListener { data ->
        ((data as? List<*>)?.firstOrNull() as Long?)?.let { countryIdFromCatalog ->
            country = countriesInteractor.getCountryByIdFromCatalog(countryIdFromCatalog) ?: DEFAULT_COUNTRY_SPACE
            showCountryPhone()
        }
    }
    private var country = params.country
    private var phone = PhonesParams(id = params.phoneId, value = params.phoneValue, isPrimary = params.isPrimary)

    /**
     * This block must stay below country and phone, since initializers and init blocks run in
     * source order.
     */
    init {
        getCountryCode()
        registerResult(onCountrySelected)
    }

    fun onBackPress() = dialogRouter.exit()

    /**
     * A primary phone is deleted only after a confirm dialog and stays flagged primary. Any other
     * phone is archived at once with isPrimary false.
     */
    fun onDeleteClick() {
        if (params.isPrimary) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    title = R.string.shared_deleting,
                    message = resourceManager.getString(
                        R.string.edit_ticket_phone_delete,
                        phoneNumberFormatter.toAsYouTypeFormat(params.phoneValue)
                    ),
                    btnRightText = R.string.shared_delete,
                    buttonRightColorDesc = ColorDesc.systemError,
                    btnLeftText = R.string.shared_cancel,
                    onButtonRightClick = ResultListener { deleteClientPhone(true) }
                )
            )
        } else {
            deleteClientPhone(false)
        }
    }

    fun onPrimaryClick(isChecked: Boolean) {
        phone = phone.copy(isPrimary = isChecked)
    }

    /**
     * The parameter shadows the phone field, hence this.phone below.
     */
    fun onAfterPhoneTextChanged(phone: String) {
        val clearPhone = phoneNumberFormatter.clear(phone).trimSpaces().removePrefix("+")
        val countryCode = phoneNumberFormatter.getCountryCodeByIsoCode(country.countryIsoCode).removePrefix("+")
        // Resets the field to the bare dialing code when the cleaned input is blank or doesn't
        // start with it; for example, with code 7, typing 8123 leaves 7.
        if (!clearPhone.startsWith(countryCode) || clearPhone.isBlank()) {
            viewState.setCountryCodePhone(countryCode)
        }
        val length = phone.trimSpaces().length
        val isPhoneNumber = phoneNumberFormatter.isValidPhoneNumber(phone)
        if (length in PhoneNumberFormatter.PHONE_LENGTH_RANGE && isPhoneNumber) {
            viewState.showSuccessIcon()
        } else {
            viewState.hideSuccessIcon()
        }
        // Stores the cleaned digits without the plus sign for onSaveClick.
        this.phone = this.phone.copy(value = clearPhone)
    }

    /**
     * With no phone, starts from the country's dialing code; otherwise the formatter reads the
     * code from the number. That code is mapped back to an ISO code and looked up, defaulting to
     * DEFAULT_COUNTRY_SPACE's ISO code.
     */
    private fun getCountryCode() {
        val phoneNumber = if (params.phoneValue.isEmpty()) {
            phoneNumberFormatter.getCountryCodeByIsoCode(country.countryIsoCode)
        } else {
            phoneNumberFormatter.getCountryCode(
                params.phoneValue,
                country.countryIsoCode ?: DEFAULT_COUNTRY_SPACE.countryIsoCode.orEmpty()
            )
        }
        val isoCode = phoneNumberFormatter.getCountryIsoCodeByCountryCode(phoneNumber)
        country = countriesInteractor.getCountryByIsoCode(isoCode ?: DEFAULT_COUNTRY_SPACE.countryIsoCode.orEmpty())
        showCountryPhone()
    }

    fun onSaveClick() {
        val phoneValue = phoneNumberFormatter.toAsYouTypeFormat(phone.value)
        val phoneValueLength = phoneValue.trimSpaces().length
        // An unchanged number is never flagged as a duplicate, even though it appears in
        // params.phoneList.
        val isNothingChanged = params.phoneValue == phone.value
        // An edited number that is already among the ticket's phones counts as a duplicate
        val isPhoneDuplicate =
            !isNothingChanged && params.phoneList.split(",").contains(phone.value.trimSpaces().removePrefix("+"))
        // A sole phone is always saved as primary, and isOnlyNumberEdited holds when the primary
        // flag is unchanged.
        val result = phone.copy(
            isPrimary = if (params.isNotSinglePhone) phone.isPrimary else true,
            isOnlyNumberEdited = phone.isPrimary == params.isPrimary
        )
        // Order matters: a duplicate wins over any other error, and only a number within
        // PHONE_LENGTH_RANGE that the formatter accepts closes the dialog.
        when {
            isPhoneDuplicate -> viewState.showDuplicateError()
            phoneValueLength in PhoneNumberFormatter.PHONE_LENGTH_RANGE -> {
                if (phoneNumberFormatter.isValidPhoneNumber(phoneValue)) {
                    // With a resultCode of zero or below nothing is sent, but the dialog still
                    // closes.
                    if (params.resultCode > 0) ResultBroadcasters.sendResult(params.resultCode, result)
                    dialogRouter.exit()
                } else viewState.showFormatError()
            }
            phoneValue.isBlank() -> viewState.showPhoneError()
            else -> viewState.showFormatError()
        }
    }

    /**
     * Preselects the current catalog id, or none when it is null; the result code routes the
     * choice to onCountrySelected.
     */
    fun onCountryClick() {
        dialogRouter.forward(
            SelectorScreen(
                CountryPhoneParams(
                    listOfNotNull(country.idFromCatalog),
                    resultCode = getResultCodeByListener(onCountrySelected)
                )
            )
        )
    }

    private fun deleteClientPhone(isPrimary: Boolean) {
        phone = phone.copy(isArchive = true, isPrimary = isPrimary)
        if (params.resultCode > 0) ResultBroadcasters.sendResult(params.resultCode, phone)
        dialogRouter.exit()
    }

    private fun showCountryPhone() {
        viewState.also {
            it.setCountryName(country.name)
            // Shows the original number whenever one was passed in, otherwise the country's
            // dialing code.
            it.setCountryCodePhone(params.phoneValue.ifEmpty {
                phoneNumberFormatter.getCountryCodeByIsoCode(country.countryIsoCode)
            })
        }
    }
}
