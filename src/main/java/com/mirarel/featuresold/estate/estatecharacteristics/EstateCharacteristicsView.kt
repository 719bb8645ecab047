/*
 * Declares the calls that an estate-characteristics screen must handle: showing the estate and its
 * status, the suspension reason and date, a status selector and a date picker, and reporting empty
 * or invalid fields along with a scroll to an error position.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import com.arellomobile.mvp.MvpView
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.estate.EstateStatus
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.estate.EstateUi
import com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsErrorPositions
import java.util.Date

/**
 * Extends MvpView, so presenter calls reach a real view through EstateCharacteristicsView$$State,
 * which stores each call as a command and replays it to views that attach later.
 */
interface EstateCharacteristicsView : MvpView {

    fun changeButtonVisibility(visible: Boolean)

    fun clearFocus()

    fun fillAlert(ui: AlertUi)

    fun showError(error: Throwable)

    fun showLoader()

    fun showReason(reason: String)

    fun showInvalidReasonError()

    fun suspendedDateChanged(suspendedDate: Date)

    fun showNewStatus(status: EstateStatus)

    fun showReasonBlock(isSuspendedStatus: Boolean)

    fun showEstate(estate: EstateUi, currency: Currency)

    fun showEmptySuspendedDateError()

    fun showStatusDialogSelector(options: List<EstateStatus>, currentStatus: EstateStatus)

    fun showEmptyPriceError()

    fun showEmptyAreaError()

    fun showEmptyLandAreaError()

    fun scrollToPosition(errorPosition: EstateCharacteristicsErrorPositions)

    fun showDatePicker(selectedDate: Date, minDate: Date)
}
