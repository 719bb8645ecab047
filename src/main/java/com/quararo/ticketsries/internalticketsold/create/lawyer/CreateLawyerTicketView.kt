/*
 * Contract between the presenter and the lawyer ticket screen. Its calls set form state, show
 * pickers and dialogs, report validation errors and scroll to them. The generated $$State class
 * implements the same methods to queue and replay these calls for attached screens.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.quararo.ticketsries.internalticketsold.create.lawyer.shares.SharesType
import java.util.Date

interface CreateLawyerTicketView : MvpView {
    fun setTicketState()

    fun setOtherAgencyState()

    fun setDocuments(documents: List<String>)

    fun setSumHint(hint: String)

    fun setAgency(name: String)

    fun setTicketId(id: Long)

    /**
     * The dateField parameter tells the view which date field receives the text.
     */
    fun setDate(date: String, dateField: CreateLawyerTicketPresenter.DateField)

    fun setTime(time: String)

    fun showActualCost()

    fun showActualValueCost(value: String)

    fun showDetermineParams(isMainDocument: Boolean, isPreliminaryDocument: Boolean, showInCity: Boolean)

    fun hideActualCost()

    fun showTimePicker(time: Time)

    fun showNotSelectedTicketError()

    fun showNotSelectedActualCostError()

    fun showNotSelectedDateError(dateField: CreateLawyerTicketPresenter.DateField)

    fun showNotSelectedTimeError()

    fun showInvalidTimeError()

    fun clearTimeError()

    fun showNotSelectedAgencyError()

    fun showNotSelectedDocumentsError()

    /**
     * The selected value may be null, and implementations must accept the dialog opening with that
     * value.
     */
    fun showDeterminationSharedDialog(values: List<SharesType>, selected: SharesType?)

    fun showDetermineType(value: String)

    fun showSubmittedPreliminary(value: String)

    fun showOnlineDeposit(showOnlineDeposit: Boolean)

    fun changeButtonVisibility(isVisible: Boolean)

    fun changeNumberText(isBuyOrRent: Boolean)

    /**
     * Moves the form to the position given, as used alongside the validation errors.
     */
    fun scrollToPosition(errorPosition: CreateLawyerErrorPositions)

    fun showDatePicker(selectedDate: Date, minDate: Date)

}
