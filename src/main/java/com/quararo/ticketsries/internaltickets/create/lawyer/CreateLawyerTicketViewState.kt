/*
 * Records each presenter call to the lawyer ticket screen as a command and forwards it to the
 * views currently attached. Each method builds a command and passes it to
 * mViewCommands.beforeApply, which lets the command's strategy update the stored queue. The method
 * then returns if no view is attached; otherwise it calls the same method on each attached view
 * and finally calls afterApply. Replayed commands stay in the queue, one per kind, and run again
 * on each view that attaches later. Single-delivery commands are removed once afterApply runs. The
 * inner command classes carry the arguments plus a tag and strategy, and apply themselves to a
 * view during that replay.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.internaltickets.create.lawyer.maritalstatus.MaritalStatus
import java.util.Date

/**
 * This class holds the view state and also implements the view contract. The presenter can
 * therefore call it exactly as it would call the view, whether or not a real view is attached.
 */
class `CreateLawyerTicketView$$State` : MvpViewState<CreateLawyerTicketView>(), CreateLawyerTicketView {

	override fun setTypeSwitcherVisible(isVisible: Boolean) {
		// The command captures the argument now, so a later replay uses this call's value.
		val command = SetTypeSwitcherVisibleCommand(isVisible)
		// beforeApply must run before the emptiness check. For this replayed strategy it drops any
		// earlier SetTypeSwitcherVisibleCommand and appends this one, so the newest value is kept
		// even when no view is there to receive it.
		mViewCommands.beforeApply(command)

		// With no attached view the method stops here. The command is already stored, but
		// afterApply is skipped, so a single-delivery command stays queued until a view attaches.
		if (mViews == null || mViews.isEmpty()) {
			return
		}

		// The !! relies on the null check just above; each attached view receives the call.
		for (view in mViews!!) {
			view.setTypeSwitcherVisible(isVisible)
		}

		// afterApply runs only after the attached views got the call. The replayed strategy leaves
		// the queue unchanged here, while single-delivery commands are removed at this point.
		mViewCommands.afterApply(command)
	}

	/**
	 * Same record-then-forward sequence as above. isEnabled is replayed on reattach, and only the
	 * most recent value survives in the queue.
	 */
	override fun setTicketState(isEnabled: Boolean) {
		val command = SetTicketStateCommand(isEnabled)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setTicketState(isEnabled)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Replayed like setTicketState but as its own command kind, so the two enabled flags never
	 * replace each other's stored entry.
	 */
	override fun setOtherAgencyState(isEnabled: Boolean) {
		val command = SetOtherAgencyStateCommand(isEnabled)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setOtherAgencyState(isEnabled)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The description is stored as given; an empty string is kept and replayed like any other
	 * text.
	 */
	override fun setDescription(description: String) {
		val command = SetDescriptionCommand(description)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setDescription(description)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * count is forwarded unchanged; zero is stored and replayed the same as any other number, with
	 * no check here.
	 */
	override fun setDocuments(count: Int) {
		val command = SetDocumentsCommand(count)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setDocuments(count)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * A later setAgency call replaces the earlier queued name, so only the newest agency name is
	 * replayed.
	 */
	override fun setAgency(name: String) {
		val command = SetAgencyCommand(name)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setAgency(name)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * id is a Long forwarded without any range check.
	 */
	override fun setTicketId(id: Long) {
		val command = SetTicketIdCommand(id)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setTicketId(id)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * status is non-null here, unlike the bottom sheet's selected value; the last status set is
	 * the one replayed.
	 */
	override fun setMaritalStatus(status: MaritalStatus) {
		val command = SetMaritalStatusCommand(status)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setMaritalStatus(status)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * setDate and setMainContractDate are different command kinds, so each date text keeps its own
	 * replay entry.
	 */
	override fun setDate(date: String) {
		val command = SetDateCommand(date)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setDate(date)
		}

		mViewCommands.afterApply(command)
	}

	override fun setMainContractDate(date: String) {
		val command = SetMainContractDateCommand(date)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setMainContractDate(date)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * time arrives already as text; the Time object is used only by showTimePicker.
	 */
	override fun setTime(time: String) {
		val command = SetTimeCommand(time)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setTime(time)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * ShowActualCostCommand and HideActualCostCommand do not remove each other. After show then
	 * hide, the queue holds show followed by hide, so a reattached view ends up hidden. After
	 * show, hide, show, the first show is dropped, the queue reads hide then show, and the view
	 * ends up shown.
	 */
	override fun showActualCost() {
		val command = ShowActualCostCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showActualCost()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * value is already a String, so any formatting of the cost happens before this call.
	 */
	override fun showActualValueCost(value: String) {
		val command = ShowActualValueCostCommand(value)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showActualValueCost(value)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The visibility toggles from here through showAdvertObject are all replayed, each keeping
	 * only its latest flag.
	 */
	override fun showCommonProperty(isVisible: Boolean) {
		val command = ShowCommonPropertyCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showCommonProperty(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showMaritalStatus(isVisible: Boolean) {
		val command = ShowMaritalStatusCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showMaritalStatus(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showSharedOwnerships(isVisible: Boolean) {
		val command = ShowSharedOwnershipsCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showSharedOwnerships(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showOnlineDeposit(isVisible: Boolean) {
		val command = ShowOnlineDepositCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showOnlineDeposit(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showSigningMainDate(isVisible: Boolean) {
		val command = ShowSigningMainDateCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showSigningMainDate(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Both booleans are captured in one command, so a newer call replaces the pair as a whole, not
	 * either flag alone.
	 */
	override fun showListThingInContract(isVisible: Boolean, isNeedSpacing: Boolean) {
		val command = ShowListThingInContractCommand(isVisible, isNeedSpacing)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showListThingInContract(isVisible, isNeedSpacing)
		}

		mViewCommands.afterApply(command)
	}

	override fun showTextFieldContainer(isVisible: Boolean) {
		val command = ShowTextFieldContainerCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showTextFieldContainer(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showReplanning(isVisible: Boolean) {
		val command = ShowReplanningCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showReplanning(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showAdvertObject(isVisible: Boolean) {
		val command = ShowAdvertObjectCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showAdvertObject(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Counterpart to showActualCost; the ordering example there shows which one a reattached view
	 * ends with.
	 */
	override fun hideActualCost() {
		val command = HideActualCostCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.hideActualCost()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The alert model is replayed, so a view attached later is filled with the latest AlertUi.
	 */
	override fun fillAlert(ui: AlertUi) {
		val command = FillAlertCommand(ui)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.fillAlert(ui)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Replayed with the latest CreateLawyerState. On attach it runs before or after the other
	 * replayed commands according to its place in the queue, so it can overwrite values they set
	 * or be overwritten by them.
	 */
	override fun fillState(state: CreateLawyerState) {
		val command = FillStateCommand(state)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.fillState(state)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * This is the first single-delivery method in this class. If no view is attached the command
	 * stays queued; once applied to a view it is removed by afterApply.
	 */
	override fun showTimePicker(time: Time) {
		val command = ShowTimePickerCommand(time)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showTimePicker(time)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The error commands from here through showHolidayError are single delivery. Calls made while
	 * detached each add their own entry, and all of them are applied on the next attach.
	 */
	override fun showNotSelectedTicketError() {
		val command = ShowNotSelectedTicketErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showNotSelectedTicketError()
		}

		mViewCommands.afterApply(command)
	}

	override fun showNotSelectedActualCostError() {
		val command = ShowNotSelectedActualCostErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showNotSelectedActualCostError()
		}

		mViewCommands.afterApply(command)
	}

	override fun showNotSelectedDateError() {
		val command = ShowNotSelectedDateErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showNotSelectedDateError()
		}

		mViewCommands.afterApply(command)
	}

	override fun showNotSelectedTimeError() {
		val command = ShowNotSelectedTimeErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showNotSelectedTimeError()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The message text travels inside the command, so a delayed delivery shows the text from this
	 * call.
	 */
	override fun showInvalidTimeError(text: String) {
		val command = ShowInvalidTimeErrorCommand(text)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showInvalidTimeError(text)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * This is a separate command kind from showInvalidTimeError, with its own message text and its
	 * own queue entries.
	 */
	override fun showInvalidLaterTimeError(text: String) {
		val command = ShowInvalidLaterTimeErrorCommand(text)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showInvalidLaterTimeError(text)
		}

		mViewCommands.afterApply(command)
	}

	override fun showHolidayError() {
		val command = ShowHolidayErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showHolidayError()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Delivered once. After a view received it, a view attaching later does not get this checked
	 * value again from here.
	 */
	override fun setOnlineSigning(isChecked: Boolean) {
		val command = SetOnlineSigningCommand(isChecked)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setOnlineSigning(isChecked)
		}

		mViewCommands.afterApply(command)
	}

	override fun setReplanning(isChecked: Boolean) {
		val command = SetReplanningCommand(isChecked)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setReplanning(isChecked)
		}

		mViewCommands.afterApply(command)
	}

	override fun setAdvertising(isChecked: Boolean) {
		val command = SetAdvertisingCommand(isChecked)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setAdvertising(isChecked)
		}

		mViewCommands.afterApply(command)
	}

	override fun setCommonProperty(isChecked: Boolean) {
		val command = SetCommonPropertyCommand(isChecked)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setCommonProperty(isChecked)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Text setters are single delivery. An undelivered call waits in the queue, and a delivered
	 * one is not repeated.
	 */
	override fun setComment(text: String) {
		val command = SetCommentCommand(text)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setComment(text)
		}

		mViewCommands.afterApply(command)
	}

	override fun setSharedOwnership(text: String) {
		val command = SetSharedOwnershipCommand(text)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setSharedOwnership(text)
		}

		mViewCommands.afterApply(command)
	}

	override fun setListThings(text: String) {
		val command = SetListThingsCommand(text)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setListThings(text)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * showTimeRangeError and clearTimeError do not cancel each other in the queue. Both are
	 * applied, in call order, when a view attaches.
	 */
	override fun showTimeRangeError() {
		val command = ShowTimeRangeErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showTimeRangeError()
		}

		mViewCommands.afterApply(command)
	}

	override fun clearTimeError() {
		val command = ClearTimeErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.clearTimeError()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * A clear issued while detached is queued after any date error queued before it, so on attach
	 * the error is shown and then cleared.
	 */
	override fun clearDateError() {
		val command = ClearDateErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.clearDateError()
		}

		mViewCommands.afterApply(command)
	}

	override fun showNotSelectedAgencyError() {
		val command = ShowNotSelectedAgencyErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showNotSelectedAgencyError()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Single delivery, like the other not-selected errors.
	 */
	override fun showNotSelectedDocumentsError() {
		val command = ShowNotSelectedDocumentsErrorCommand()
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showNotSelectedDocumentsError()
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Unlike its single-delivery neighbours this method is replayed, so the last button visibility
	 * is restored on every attach.
	 */
	override fun changeButtonVisibility(isVisible: Boolean) {
		val command = ChangeButtonVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.changeButtonVisibility(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The view scrolls to errorPosition once; the request is not replayed on later attaches.
	 */
	override fun scrollToPosition(errorPosition: CreateLawyerErrorPositions) {
		val command = ScrollToPositionCommand(errorPosition)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.scrollToPosition(errorPosition)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * selected may be null. The command stores the given list reference, so a change to that list
	 * before delivery is what the sheet shows.
	 */
	override fun showMaritalStatusBottomSheet(selected: MaritalStatus?, options: List<MaritalStatus>) {
		val command = ShowMaritalStatusBottomSheetCommand(selected, options)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showMaritalStatusBottomSheet(selected, options)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Despite the set prefix this is single delivery, unlike setOtherAgencyState, which is
	 * replayed.
	 */
	override fun setLawyerState(isOtherAgencyState: Boolean) {
		val command = SetLawyerStateCommand(isOtherAgencyState)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.setLawyerState(isOtherAgencyState)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The command stores both Date references. java.util.Date is mutable, so a change to either
	 * object before delivery changes what the picker receives.
	 */
	override fun showDatePicker(selectedDate: Date, minDate: Date) {
		val command = ShowDatePickerCommand(selectedDate, minDate)
		mViewCommands.beforeApply(command)

		if (mViews == null || mViews.isEmpty()) {
			return
		}

		for (view in mViews!!) {
			view.showDatePicker(selectedDate, minDate)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * Each command is an inner class and so also holds a reference to this state object. The tag
	 * string matches the view method the command replays.
	 */
	inner class ShowDatePickerCommand(
		val selectedDate: Date,
		val minDate: Date,
	) : ViewCommand<CreateLawyerTicketView>("showDatePicker", OneExecutionStateStrategy::class.java) {
		/**
		 * Replay calls apply on a newly attached view, repeating the original call with the
		 * captured dates.
		 */
		override fun apply(view: CreateLawyerTicketView) {
			view.showDatePicker(selectedDate, minDate)
		}
	}

	inner class SetLawyerStateCommand(
		val isOtherAgencyState: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setLawyerState", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setLawyerState(isOtherAgencyState)
		}
	}

	/**
	 * selected stays nullable here so that a replay passes on the same null the presenter sent.
	 */
	inner class ShowMaritalStatusBottomSheetCommand(
		val selected: MaritalStatus?,
		val options: List<MaritalStatus>,
	) : ViewCommand<CreateLawyerTicketView>("showMaritalStatusBottomSheet", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showMaritalStatusBottomSheet(selected, options)
		}
	}

	/**
	 * Single delivery, matching the scrollToPosition annotation, so a stored scroll is dropped
	 * after one apply.
	 */
	inner class ScrollToPositionCommand(
		val errorPosition: CreateLawyerErrorPositions,
	) : ViewCommand<CreateLawyerTicketView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.scrollToPosition(errorPosition)
		}
	}

	/**
	 * Uses the replayed strategy, matching the annotation on changeButtonVisibility.
	 */
	inner class ChangeButtonVisibilityCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.changeButtonVisibility(isVisible)
		}
	}

	/**
	 * Commands without arguments carry only their tag and strategy, so every instance applies the
	 * same call.
	 */
	inner class ShowNotSelectedDocumentsErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showNotSelectedDocumentsError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showNotSelectedDocumentsError()
		}
	}

	inner class ShowNotSelectedAgencyErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showNotSelectedAgencyError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showNotSelectedAgencyError()
		}
	}

	inner class ClearDateErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"clearDateError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.clearDateError()
		}
	}

	inner class ClearTimeErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"clearTimeError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.clearTimeError()
		}
	}

	inner class ShowTimeRangeErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showTimeRangeError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showTimeRangeError()
		}
	}

	/**
	 * The queue consults the strategy class given here when the command is stored, so it has to
	 * agree with the interface annotation for the method to behave as declared.
	 */
	inner class SetListThingsCommand(
		val text: String,
	) : ViewCommand<CreateLawyerTicketView>("setListThings", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setListThings(text)
		}
	}

	inner class SetSharedOwnershipCommand(
		val text: String,
	) : ViewCommand<CreateLawyerTicketView>("setSharedOwnership", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setSharedOwnership(text)
		}
	}

	inner class SetCommentCommand(
		val text: String,
	) : ViewCommand<CreateLawyerTicketView>("setComment", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setComment(text)
		}
	}

	inner class SetCommonPropertyCommand(
		val isChecked: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setCommonProperty", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setCommonProperty(isChecked)
		}
	}

	inner class SetAdvertisingCommand(
		val isChecked: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setAdvertising", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setAdvertising(isChecked)
		}
	}

	inner class SetReplanningCommand(
		val isChecked: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setReplanning", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setReplanning(isChecked)
		}
	}

	inner class SetOnlineSigningCommand(
		val isChecked: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setOnlineSigning", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setOnlineSigning(isChecked)
		}
	}

	inner class ShowHolidayErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showHolidayError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showHolidayError()
		}
	}

	/**
	 * The captured text is what the view shows, even if the presenter's message changes before
	 * delivery.
	 */
	inner class ShowInvalidLaterTimeErrorCommand(
		val text: String,
	) : ViewCommand<CreateLawyerTicketView>("showInvalidLaterTimeError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showInvalidLaterTimeError(text)
		}
	}

	inner class ShowInvalidTimeErrorCommand(
		val text: String,
	) : ViewCommand<CreateLawyerTicketView>("showInvalidTimeError", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showInvalidTimeError(text)
		}
	}

	inner class ShowNotSelectedTimeErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showNotSelectedTimeError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showNotSelectedTimeError()
		}
	}

	inner class ShowNotSelectedDateErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showNotSelectedDateError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showNotSelectedDateError()
		}
	}

	inner class ShowNotSelectedActualCostErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showNotSelectedActualCostError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showNotSelectedActualCostError()
		}
	}

	inner class ShowNotSelectedTicketErrorCommand : ViewCommand<CreateLawyerTicketView>(
		"showNotSelectedTicketError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showNotSelectedTicketError()
		}
	}

	/**
	 * time is the Time object handed to the picker when the command is applied.
	 */
	inner class ShowTimePickerCommand(
		val time: Time,
	) : ViewCommand<CreateLawyerTicketView>("showTimePicker", OneExecutionStateStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showTimePicker(time)
		}
	}


	/**
	 * The stored state is applied to each view that attaches until a newer fillState replaces this
	 * command.
	 */
	inner class FillStateCommand(
		val state: CreateLawyerState,
	) : ViewCommand<CreateLawyerTicketView>("fillState", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.fillState(state)
		}
	}

	inner class FillAlertCommand(
		val ui: AlertUi,
	) : ViewCommand<CreateLawyerTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.fillAlert(ui)
		}
	}

	/**
	 * Only a newer HideActualCostCommand removes this entry; a ShowActualCostCommand does not.
	 */
	inner class HideActualCostCommand : ViewCommand<CreateLawyerTicketView>(
		"hideActualCost",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.hideActualCost()
		}
	}

	inner class ShowAdvertObjectCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showAdvertObject", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showAdvertObject(isVisible)
		}
	}

	inner class ShowReplanningCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showReplanning", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showReplanning(isVisible)
		}
	}

	inner class ShowTextFieldContainerCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showTextFieldContainer", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showTextFieldContainer(isVisible)
		}
	}

	/**
	 * Holds both flags so that a replay restores them together.
	 */
	inner class ShowListThingInContractCommand(
		val isVisible: Boolean,
		val isNeedSpacing: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showListThingInContract", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showListThingInContract(isVisible, isNeedSpacing)
		}
	}

	inner class ShowSigningMainDateCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showSigningMainDate", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showSigningMainDate(isVisible)
		}
	}

	inner class ShowOnlineDepositCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showOnlineDeposit", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showOnlineDeposit(isVisible)
		}
	}

	inner class ShowSharedOwnershipsCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showSharedOwnerships", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showSharedOwnerships(isVisible)
		}
	}

	inner class ShowMaritalStatusCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showMaritalStatus", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showMaritalStatus(isVisible)
		}
	}

	inner class ShowCommonPropertyCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("showCommonProperty", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showCommonProperty(isVisible)
		}
	}

	inner class ShowActualValueCostCommand(
		val value: String,
	) : ViewCommand<CreateLawyerTicketView>("showActualValueCost", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showActualValueCost(value)
		}
	}

	/**
	 * Only a newer ShowActualCostCommand removes this entry, so show and hide can both sit in the
	 * queue.
	 */
	inner class ShowActualCostCommand : ViewCommand<CreateLawyerTicketView>(
		"showActualCost",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(view: CreateLawyerTicketView) {
			view.showActualCost()
		}
	}

	inner class SetTimeCommand(
		val time: String,
	) : ViewCommand<CreateLawyerTicketView>("setTime", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setTime(time)
		}
	}

	inner class SetMainContractDateCommand(
		val date: String,
	) : ViewCommand<CreateLawyerTicketView>("setMainContractDate", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setMainContractDate(date)
		}
	}

	inner class SetDateCommand(
		val date: String,
	) : ViewCommand<CreateLawyerTicketView>("setDate", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setDate(date)
		}
	}

	inner class SetMaritalStatusCommand(
		val status: MaritalStatus,
	) : ViewCommand<CreateLawyerTicketView>("setMaritalStatus", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setMaritalStatus(status)
		}
	}

	/**
	 * id is captured as a Long at call time and replayed unchanged.
	 */
	inner class SetTicketIdCommand(
		val id: Long,
	) : ViewCommand<CreateLawyerTicketView>("setTicketId", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setTicketId(id)
		}
	}

	inner class SetAgencyCommand(
		val name: String,
	) : ViewCommand<CreateLawyerTicketView>("setAgency", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setAgency(name)
		}
	}

	/**
	 * count is captured as given; zero or negative values pass through unchanged.
	 */
	inner class SetDocumentsCommand(
		val count: Int,
	) : ViewCommand<CreateLawyerTicketView>("setDocuments", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setDocuments(count)
		}
	}

	inner class SetDescriptionCommand(
		val description: String,
	) : ViewCommand<CreateLawyerTicketView>("setDescription", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setDescription(description)
		}
	}

	inner class SetOtherAgencyStateCommand(
		val isEnabled: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setOtherAgencyState", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setOtherAgencyState(isEnabled)
		}
	}

	inner class SetTicketStateCommand(
		val isEnabled: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setTicketState", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setTicketState(isEnabled)
		}
	}

	/**
	 * Its tag and strategy mirror setTypeSwitcherVisible, the first method above.
	 */
	inner class SetTypeSwitcherVisibleCommand(
		val isVisible: Boolean,
	) : ViewCommand<CreateLawyerTicketView>("setTypeSwitcherVisible", AddToEndSingleStrategy::class.java) {
		override fun apply(view: CreateLawyerTicketView) {
			view.setTypeSwitcherVisible(isVisible)
		}
	}
}
