/*
 * Declares the screen contract that a presenter drives to edit estate characteristics. It covers
 * content, status and reason, suspend date, field errors and the description generation controls.
 * Each method carries a Moxy strategy. With AddToEndSingle, only the latest call of that method is
 * kept and replayed to a view that attaches later. With OneExecutionState, used for the
 * empty-field errors, scrolling and the date picker, the call reaches a view only once.
 */
package com.mirarel.features.estate.estatecharacteristics

import android.text.SpannableStringBuilder
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.currency.CommonCurrency
import com.core.models.space.data.objects.ui.ObjectEditCharacteristicsUi
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface EstateCharacteristicsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    /**
     * These errors, the scroll and the picker are one-shot, so a re-attached view does not show a
     * stale error or reopen the picker.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPriceError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyAreaError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyLandAreaError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(errorPosition: EstateCharacteristicsErrorPositions)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearFocus()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)

    /**
     * Callers that omit isLoading get true, and overrides inherit this default, so hiding the
     * loader needs an explicit false.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGenerateDescriptionLoader(isLoading: Boolean = true)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEnabledDescriptionButton(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGenerateDescriptionTimer(regenerateTimerText: SpannableStringBuilder?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContent(estate: ObjectEditCharacteristicsUi, currency: CommonCurrency)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEstate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showStatusDialogSelector(options: List<TicketStatus>, currentStatus: TicketStatus)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReasonBlock(status: TicketStatus)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNewStatus(status: TicketStatus)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun suspendedDateChanged(suspendedDate: Date)

    /**
     * Unlike the empty price and area errors, this error and the empty suspended date error use
     * AddToEndSingle, so the latest of each is replayed to a re-attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInvalidReasonError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReason(reason: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptySuspendedDateError()
}
