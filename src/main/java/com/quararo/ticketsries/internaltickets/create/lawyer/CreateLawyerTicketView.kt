/*
 * Defines what a presenter can tell the lawyer ticket form to do: set field values, show or hide
 * sections, report validation errors, open pickers and scroll. Each method carries a Moxy strategy
 * annotation. The annotation decides what happens to a call made while no view is attached. With
 * AddToEndSingleStrategy only the latest call of that method is kept, and it is replayed whenever
 * a view attaches. With OneExecutionStateStrategy a call is delivered once and then dropped. The
 * state class in the next file implements this interface and follows those rules.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.internaltickets.create.lawyer.maritalstatus.MaritalStatus
import java.util.Date

/**
 * Lasting screen content uses the replayed strategy: values, section visibility, the alert and the
 * full-state fill. One-off events use single delivery: pickers, errors, error clearing and scroll
 * requests. So an event is not run again when a view is recreated after it was delivered.
 */
interface CreateLawyerTicketView : MvpView {

    /**
     * Each replayed method keeps one queued entry of its own. Repeated calls overwrite rather than
     * pile up: three setTypeSwitcherVisible calls leave only the third value to replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTypeSwitcherVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTicketState(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOtherAgencyState(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescription(description: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDocuments(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAgency(name: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTicketId(id: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMaritalStatus(status: MaritalStatus)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDate(date: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMainContractDate(date: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTime(time: String)

    /**
     * showActualCost and hideActualCost are separate methods, so each keeps its own replay entry.
     * Which one wins on reattach depends on the order of the two entries in the queue, not on a
     * shared slot.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showActualCost()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showActualValueCost(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCommonProperty(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMaritalStatus(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSharedOwnerships(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showOnlineDeposit(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSigningMainDate(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showListThingInContract(isVisible: Boolean, isNeedSpacing: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTextFieldContainer(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReplanning(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAdvertObject(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideActualCost()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillState(state: CreateLawyerState)

    /**
     * Single delivery starts here. A picker opened while no view is attached waits in the queue
     * and opens once on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedTicketError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedActualCostError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedDateError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedTimeError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidTimeError(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidLaterTimeError(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showHolidayError()

    /**
     * The checked-value and text setters below are single delivery, unlike the visibility toggles
     * above. A view that attaches after they were delivered does not get these values again from
     * the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setOnlineSigning(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setReplanning(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdvertising(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCommonProperty(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setComment(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSharedOwnership(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setListThings(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimeRangeError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearTimeError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearDateError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedAgencyError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotSelectedDocumentsError()

    /**
     * This method sits among single-delivery methods but is replayed, so the last button
     * visibility is restored on every attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(errorPosition: CreateLawyerErrorPositions)

    /**
     * selected may be null when no status is chosen yet; options holds the choices the sheet
     * offers.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMaritalStatusBottomSheet(
        selected: MaritalStatus?,
        options: List<MaritalStatus>,
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLawyerState(isOtherAgencyState: Boolean)

    /**
     * minDate is passed separately from the preselected date, so the view gets the lower bound and
     * the initial selection as two java.util.Date values.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(
        selectedDate: Date,
        minDate: Date,
    )
}
