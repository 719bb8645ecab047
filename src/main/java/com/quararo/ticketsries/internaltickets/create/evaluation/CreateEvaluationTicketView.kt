/*
 * Lists the calls a presenter makes on the create-evaluation-ticket screen: filling field values,
 * opening selectors, showing or clearing field errors, scrolling, and toggling the create button.
 */
package com.quararo.ticketsries.internaltickets.create.evaluation

import com.arellomobile.mvp.MvpView
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.Overstatement
import com.core.models.mnemonics.ticket.PropertyType
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.uikit.alert.AlertUi
import java.util.ArrayList

/**
 * Each method here needs a matching override and command in the $$State class. The strategy chosen
 * there decides whether a call is delivered once or replayed on reattach.
 */
interface CreateEvaluationTicketView : MvpView {
    fun scrollToPosition(errorPosition: CreateEvaluationErrorPositions)
    fun clearFieldsErrors()
    fun showInvalidAdditionalPhoneError()
    fun showInvalidPhotoPhoneError()
    fun showInvalidMainPhoneError()
    fun changeCreateButtonVisibility(visible: Boolean)
    fun fillAlert(ui: AlertUi)
    fun showInvalidObjectCodeError()
    fun setObjectCode(objectCode: String)
    fun setOverstatement(overstatement: String)
    fun setPropertyTypeName(propertyTypeName: String)
    fun setTicketTypeName(ticketTypeName: String)
    fun showOverstatementDialogSelector(
        overstatementValues: ArrayList<Overstatement>,
        currentOverstatement: Overstatement
    )

    fun showPropertyTypeDialogSelector(
        types: ArrayList<PropertyType>,
        currentType: PropertyType
    )

    fun showTicketTypeDialogSelector(
        types: ArrayList<EvaluationTicketType>,
        currentType: EvaluationTicketType
    )

    /**
     * This is the only nullable parameter here, so implementations must accept null. The state
     * class replays a null like any other value.
     */
    fun setBankName(bankName: String?)
    fun setRealtorName(realtorName: String)
    fun setClientName(clientName: String)
    fun showPhotoPhoneError()
    fun showMainPhoneError()
    fun showContactAmountError()
    fun showDesireCostError()
    fun showObjectCodeError()
    fun showAnthroponymError()
    fun showBankError()
    fun showRealtorError()
    fun clearFocus()
    fun setCurrency(currency: Currency)
    /**
     * Implementations can receive the same formatter again after a reattach, because the state
     * class keeps this call queued.
     */
    fun formatPhoneNumbersBy(phoneNumberFormatter: PhoneNumberFormatter)

}
