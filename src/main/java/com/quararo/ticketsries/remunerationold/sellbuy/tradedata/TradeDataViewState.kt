/*
 * Records every TradeDataView call as a Moxy command so that a view attached later, or re-attached
 * after recreation, still receives the screen's state. Each override builds a command and passes
 * it to mViewCommands.beforeApply, where its strategy queues it. It then forwards the call to
 * every attached view, and calls afterApply only when at least one view is attached. Commands
 * under AddToEndSingleStrategy keep only the newest instance of their class in the queue, and
 * those under OneExecutionStateStrategy are dropped once delivered. Each inner command's apply
 * replays the same call with the arguments it captured.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.tradedata.TradeDataUi
import java.util.Date

/**
 * Implements TradeDataView itself, so a presenter can call it whether or not a real view is
 * attached. mViewCommands and mViews are inherited from MvpViewState and are the only state that
 * every method below reads or changes.
 */
class `TradeDataView$$State` : MvpViewState<TradeDataView>(), TradeDataView {

    override fun clearFocus() {
        val command = ClearFocusCommand()
        // beforeApply must run before forwarding because that is where the strategy inserts the
        // command into the replay queue. This way the call is recorded even when no view is
        // attached and the loop below never runs.
        mViewCommands.beforeApply(command)
        mViews?.let {
            // With no attached view nothing is forwarded and afterApply is skipped, so the command
            // just waits in the queue. For example, a clearFocus issued while the screen is being
            // recreated reaches the new view when it attaches.
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearFocus()
                }
                // afterApply runs once, after every attached view has received the call.
                // AddToEndSingleStrategy leaves the command queued for later replay, while
                // OneExecutionStateStrategy removes it here.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Queuing a new ClearFocusCommand removes any earlier one of the same class, so replay calls
     * clearFocus at most once however many times it was requested.
     */
    inner class ClearFocusCommand : ViewCommand<TradeDataView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearFocus()
        }
    }

    override fun showError(error: Throwable) {
        // The Throwable is captured by reference, so the same error object is shown again on each
        // replay until a newer showError displaces it.
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showError(error)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<TradeDataView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showError(error)
        }
    }

    /**
     * showLoader and showData queue different command classes, so both can be in the queue at once
     * and replay runs them in queue order. Each new call moves its class to the end: showLoader,
     * showData, showLoader gives [Data, Loader], so a re-attached view ends up showing the loader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showLoader()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowLoaderCommand : ViewCommand<TradeDataView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showLoader()
        }
    }

    override fun showData() {
        val command = ShowDataCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showData()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * A ShowDataCommand issued with no view attached is applied when a view attaches and stays
     * queued afterwards, so later recreations show data again.
     */
    inner class ShowDataCommand : ViewCommand<TradeDataView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showData()
        }
    }

    /**
     * An alert can reach several attached views in one call, because the loop forwards to each of
     * them before afterApply removes the command.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.fillAlert(ui)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Under OneExecutionStateStrategy, an alert that was delivered to an attached view is not
     * shown again after recreation. One filled while no view is attached is delivered exactly once
     * when a view attaches.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<TradeDataView>("fillAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.fillAlert(ui)
        }
    }

    /**
     * ShowBuilderErrorCommand and ClearBuilderErrorCommand are separate classes, so the queue can
     * hold one of each. Show then clear gives [Show, Clear] and the replayed field ends clean.
     * Show, clear, show gives [Clear, Show] and the field ends flagged.
     */
    override fun showBuilderError() {
        val command = ShowBuilderErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showBuilderError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowBuilderErrorCommand : ViewCommand<TradeDataView>("showBuilderError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showBuilderError()
        }
    }

    /**
     * Follows the same queue-and-forward pattern. Its pairing with clearGPError works only through
     * call order, since the two command classes differ.
     */
    override fun showGpError() {
        val command = ShowGpErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showGpError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowGpErrorCommand : ViewCommand<TradeDataView>("showGpError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showGpError()
        }
    }

    /**
     * Every field has its own show and clear command classes, so at most one of each per field
     * stays queued. Flagging the floor never displaces an error already queued for another field.
     */
    override fun showFloorError() {
        val command = ShowFloorErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showFloorError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowFloorErrorCommand : ViewCommand<TradeDataView>("showFloorError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showFloorError()
        }
    }

    /**
     * If this error is requested repeatedly without a clear, only the newest command is kept, so
     * replay flags the field once.
     */
    override fun showFlatNumberOnCourtError() {
        val command = ShowFlatNumberOnCourtErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showFlatNumberOnCourtError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowFlatNumberOnCourtErrorCommand : ViewCommand<TradeDataView>("showFlatNumberOnCourtError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showFlatNumberOnCourtError()
        }
    }

    /**
     * Several fields can be flagged at the same moment. showRoomsCountError after showFloorError
     * leaves both commands queued, and both fields are flagged on replay.
     */
    override fun showRoomsCountError() {
        val command = ShowRoomsCountErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showRoomsCountError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowRoomsCountErrorCommand : ViewCommand<TradeDataView>("showRoomsCountError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showRoomsCountError()
        }
    }

    /**
     * Area errors replay in the same position-sensitive way as other field errors. The relative
     * order of the area show and clear commands decides the final state of the field.
     */
    override fun showAreaError() {
        val command = ShowAreaErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showAreaError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowAreaErrorCommand : ViewCommand<TradeDataView>("showAreaError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showAreaError()
        }
    }

    /**
     * Independent of showDatePicker: that command is one-shot, but this error flag stays queued
     * and is restored after recreation.
     */
    override fun showContractDateError() {
        val command = ShowContractDateErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showContractDateError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowContractDateErrorCommand : ViewCommand<TradeDataView>("showContractDateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showContractDateError()
        }
    }

    /**
     * Replay order among different fields follows the order of the most recent calls, not the
     * order of the fields on screen.
     */
    override fun showContractNumberError() {
        val command = ShowContractNumberErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showContractNumberError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowContractNumberErrorCommand : ViewCommand<TradeDataView>("showContractNumberError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showContractNumberError()
        }
    }

    /**
     * Behaves like the other field errors. After a clearObjectCostError the error flag and its
     * clear are both kept in the queue, and the later one wins.
     */
    override fun showObjectCostError() {
        val command = ShowObjectCostErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showObjectCostError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowObjectCostErrorCommand : ViewCommand<TradeDataView>("showObjectCostError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showObjectCostError()
        }
    }

    /**
     * The last show...Error in this class. Like the others, it holds no arguments, so replay can
     * only restore whether the field is flagged.
     */
    override fun showActualCostError() {
        val command = ShowActualCostErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showActualCostError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowActualCostErrorCommand : ViewCommand<TradeDataView>("showActualCostError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showActualCostError()
        }
    }

    /**
     * Only the newest TradeDataUi is kept for replay, because each call removes the previous
     * SetTradeDataValueCommand. A re-attached view therefore receives the latest values and not
     * the history.
     */
    override fun setTradeDataValue(tradeDataUi: TradeDataUi) {
        val command = SetTradeDataValueCommand(tradeDataUi)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.setTradeDataValue(tradeDataUi)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The command stores the reference it was given. If TradeDataUi is mutable, changes made to
     * that object after the call also appear on replay.
     */
    inner class SetTradeDataValueCommand(val tradeDataUi: TradeDataUi) : ViewCommand<TradeDataView>("setTradeDataValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.setTradeDataValue(tradeDataUi)
        }
    }

    /**
     * The list is forwarded and stored as the same reference. A newer call replaces the queued
     * list entirely and does not merge with it.
     */
    override fun setContractMembers(items: List<TextFieldElement>) {
        val command = SetContractMembersCommand(items)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.setContractMembers(items)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetContractMembersCommand(val items: List<TextFieldElement>) : ViewCommand<TradeDataView>("setContractMembers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.setContractMembers(items)
        }
    }

    /**
     * Unlike setTradeDataValue, this text update is one-shot. It is replayed only if no view was
     * attached when it was issued, and is never restored after a delivered call.
     */
    override fun setTradeDataTextValue(tradeDataUi: TradeDataUi, currencySymbol: String?) {
        val command = SetTradeDataTextValueCommand(tradeDataUi, currencySymbol)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.setTradeDataTextValue(tradeDataUi, currencySymbol)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * currencySymbol is captured together with tradeDataUi and passed through unchanged, including
     * when it is null.
     */
    inner class SetTradeDataTextValueCommand(val tradeDataUi: TradeDataUi, val currencySymbol: String?) : ViewCommand<TradeDataView>("setTradeDataTextValue", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.setTradeDataTextValue(tradeDataUi, currencySymbol)
        }
    }

    /**
     * Clears are recorded too, not just applied. Without the queued clear, a re-attached view
     * would replay an old builder error that had already been cleared.
     */
    override fun clearBuilderError() {
        val command = ClearBuilderErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearBuilderError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearBuilderErrorCommand : ViewCommand<TradeDataView>("clearBuilderError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearBuilderError()
        }
    }

    /**
     * Pairs with showGpError. The differing capitalisation in these names is kept as it stands in
     * TradeDataView.
     */
    override fun clearGPError() {
        val command = ClearGPErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearGPError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearGPErrorCommand : ViewCommand<TradeDataView>("clearGPError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearGPError()
        }
    }

    /**
     * A clear issued while no view is attached still sits after any earlier floor error in the
     * queue, so the view starts clean on attach.
     */
    override fun clearFloorError() {
        val command = ClearFloorErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearFloorError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearFloorErrorCommand : ViewCommand<TradeDataView>("clearFloorError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearFloorError()
        }
    }

    /**
     * Repeated clears keep a single queued command, so replay clears the field at most once.
     */
    override fun clearFlatNumberOnCourtError() {
        val command = ClearFlatNumberOnCourtErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearFlatNumberOnCourtError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearFlatNumberOnCourtErrorCommand : ViewCommand<TradeDataView>("clearFlatNumberOnCourtError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearFlatNumberOnCourtError()
        }
    }

    /**
     * Clearing one field leaves every other field's queued error untouched, because each field has
     * its own command class.
     */
    override fun clearRoomsCountError() {
        val command = ClearRoomsCountErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearRoomsCountError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearRoomsCountErrorCommand : ViewCommand<TradeDataView>("clearRoomsCountError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearRoomsCountError()
        }
    }

    /**
     * The clear is forwarded to each attached view before afterApply. afterApply changes nothing
     * for this strategy, so the command stays queued.
     */
    override fun clearAreaError() {
        val command = ClearAreaErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearAreaError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearAreaErrorCommand : ViewCommand<TradeDataView>("clearAreaError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearAreaError()
        }
    }

    /**
     * Clearing the date error has no effect on a queued showDatePicker command, which is held and
     * removed under its own strategy.
     */
    override fun clearContractDateError() {
        val command = ClearContractDateErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearContractDateError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearContractDateErrorCommand : ViewCommand<TradeDataView>("clearContractDateError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearContractDateError()
        }
    }

    /**
     * Same queue-and-forward flow. The last of show and clear for the contract number decides what
     * a re-attached view sees.
     */
    override fun clearContractNumberError() {
        val command = ClearContractNumberErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearContractNumberError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearContractNumberErrorCommand : ViewCommand<TradeDataView>("clearContractNumberError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearContractNumberError()
        }
    }

    /**
     * Queued alongside the actual-cost commands without affecting them.
     */
    override fun clearObjectCostError() {
        val command = ClearObjectCostErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearObjectCostError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearObjectCostErrorCommand : ViewCommand<TradeDataView>("clearObjectCostError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearObjectCostError()
        }
    }

    /**
     * The last field clear. Together with its show counterpart, at most two actual-cost commands
     * can be queued.
     */
    override fun clearActualCostError() {
        val command = ClearActualCostErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearActualCostError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ClearActualCostErrorCommand : ViewCommand<TradeDataView>("clearActualCostError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearActualCostError()
        }
    }

    /**
     * Kept one-shot like setTradeDataTextValue, so neither of them re-runs on recreation once
     * delivered.
     */
    override fun clearTradeDataTextValue() {
        val command = ClearTradeDataTextValueCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.clearTradeDataTextValue()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Because both text-value commands are one-shot, a clear issued with no view attached is
     * delivered once on attach, after any undelivered set that was queued before it.
     */
    inner class ClearTradeDataTextValueCommand : ViewCommand<TradeDataView>("clearTradeDataTextValue", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.clearTradeDataTextValue()
        }
    }

    /**
     * The picker opens once. A dialog shown to an attached view is not reopened by this queue
     * after recreation.
     */
    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.showDatePicker(selectedDate)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The Date is captured by reference and passed to showDatePicker on delivery.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date) : ViewCommand<TradeDataView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.showDatePicker(selectedDate)
        }
    }

    /**
     * Only the latest flag survives, because each call replaces the previous
     * ChangeButtonVisibilityCommand. Calling it with true and then false leaves only false to
     * replay.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.changeButtonVisibility(gone)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ChangeButtonVisibilityCommand(val gone: Boolean) : ViewCommand<TradeDataView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.changeButtonVisibility(gone)
        }
    }

    /**
     * Scrolling is a one-time action. Once delivered it is removed, so recreation does not scroll
     * again, and a call made while no view is attached scrolls once on attach.
     */
    override fun scrollToPosition(errorPosition: TradeDataErrorPositions) {
        val command = ScrollToPositionCommand(errorPosition)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isNullOrEmpty()) {
                it.forEach {
                    it.scrollToPosition(errorPosition)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * errorPosition is captured so the delayed delivery scrolls to the position requested at call
     * time.
     */
    inner class ScrollToPositionCommand(val errorPosition: TradeDataErrorPositions) : ViewCommand<TradeDataView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TradeDataView) {
            view.scrollToPosition(errorPosition)
        }
    }
}
