/*
 * Stands between the presenter and any attached DetailedTicketView, recording each call as a
 * command so the screen can be rebuilt when a view reattaches. Every override wraps its arguments
 * in a command, passes it to mViewCommands.beforeApply, forwards the call to each attached view,
 * then calls afterApply. The strategy decides what stays queued: AddToEndSingleStrategy commands
 * replace an earlier command of the same class and remain for replay, while
 * OneExecutionStateStrategy commands are dropped by afterApply after running. With no view
 * attached a method returns before afterApply, so the command waits in the queue until a view
 * attaches.
 */
package com.quararo.ticketsries.detailed

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.depositInfo.DepositInfoUi
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.models.data.ticket.fixation.FixationBuilderUi
import com.veltario.models.data.ticket.ticketstage.TicketStageItem
import com.veltario.models.data.ticket.transfer.transferInfo.TicketTransferInfoUi
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.dataspace.ticket.TicketUi
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import java.util.Date

/**
 * Keeps no fields of its own: mViews and mViewCommands come from MvpViewState, and the command
 * queue inside mViewCommands is the only record of what the screen should show after a view
 * reattaches.
 */
class `DetailedTicketView$$State` : MvpViewState<DetailedTicketView>(), DetailedTicketView {

    override fun showLoader() {
        // The command is created before the view check so the call is recorded even when no view
        // is attached to receive it.
        val command = ShowLoaderCommand()
        // beforeApply lets the strategy edit the queue first: AddToEndSingleStrategy drops any
        // earlier ShowLoaderCommand and appends this one. Example: showLoader, showContent(t),
        // showLoader leaves the queue as ShowContentCommand(t) then ShowLoaderCommand, so a
        // reattached view replays the content and then the loader.
        mViewCommands.beforeApply(command)

        // A null or empty view set both mean nobody is listening; returning here skips afterApply,
        // leaving the command queued for replay when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view receives the same call with the same arguments.
        for (view in mViews) {
            view.showLoader()
        }

        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so the loader state
        // stays available for later replay.
        mViewCommands.afterApply(command)
    }

    override fun showContent(ticket: TicketUi) {
        // ShowContentCommand, ShowLoaderCommand and ShowErrorCommand are different classes, so
        // none removes the others; whichever of them was called last sits last in the queue and is
        // applied last on replay.
        val command = ShowContentCommand(ticket)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContent(ticket)
        }

        mViewCommands.afterApply(command)
    }

    override fun displayStatusBanner(statusBanner: StatusBanner) {
        // Only earlier DisplayStatusBannerCommand entries are replaced, so the newest statusBanner
        // is the one kept for replay.
        val command = DisplayStatusBannerCommand(statusBanner)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.displayStatusBanner(statusBanner)
        }

        mViewCommands.afterApply(command)
    }

    override fun displayDepositBanner(depositInfo: DepositInfoUi) {
        val command = DisplayDepositBannerCommand(depositInfo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.displayDepositBanner(depositInfo)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideBanner() {
        // displayStatusBanner, displayDepositBanner and hideBanner queue three separate command
        // classes, so a hide does not remove a banner command; after displayStatusBanner(a) then
        // hideBanner(), replay runs both in that order.
        val command = HideBannerCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideBanner()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable is held by the queue and handed to every view that attaches until a later
        // showError replaces it.
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun tryToOpenEmail(email: String) {
        // OneExecutionStateStrategy: with a view attached, afterApply removes this command right
        // after the loop, so it never replays; with none attached it stays queued and runs once on
        // the next attach, then is removed.
        val command = TryToOpenEmailCommand(email)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.tryToOpenEmail(email)
        }

        mViewCommands.afterApply(command)
    }

    override fun tryToCall(phone: String) {
        // This strategy only appends, so two tryToCall calls made while no view is attached leave
        // two commands, and both run in order when a view attaches.
        val command = TryToCallCommand(phone)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.tryToCall(phone)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDialogCallAction(
        message: String,
        fullName: String,
        ticketId: Long,
        clientId: Long?
    ) {
        // All four values, including a null clientId, are captured in the command so a dialog
        // requested while detached can still be delivered later.
        val command = ShowDialogCallActionCommand(message, fullName, ticketId, clientId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDialogCallAction(message, fullName, ticketId, clientId)
        }

        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(text: String) {
        // Like the other one-shot commands here, a copy request made while detached is delayed
        // until attach rather than lost.
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(text)
        }

        mViewCommands.afterApply(command)
    }

    override fun tryOpenLink(
        link: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // The onSuccess and onError lambdas travel inside the command; this class only passes them
        // on and never calls them, and while queued the command keeps whatever they capture alive.
        val command = TryOpenLinkCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.tryOpenLink(link, onSuccess, onError)
        }

        mViewCommands.afterApply(command)
    }

    override fun tryOpenTelegram(
        link: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        // Same flow as tryOpenLink, with the callbacks again stored in the command until it has
        // run once.
        val command = TryOpenTelegramCommand(link, onSuccess, onError)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.tryOpenTelegram(link, onSuccess, onError)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTicketAdvancedSources(advancedSource: String) {
        // Only the latest advancedSource string is kept for replay.
        val command = ShowTicketAdvancedSourcesCommand(advancedSource)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketAdvancedSources(advancedSource)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTicketStages(ticketStages: List<TicketStageItem>) {
        // The list is stored by reference, not copied, so if the caller mutates it before a
        // replay, the reattached view receives the mutated contents.
        val command = ShowTicketStagesCommand(ticketStages)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketStages(ticketStages)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTicketTransferInfo(transferInfo: TicketTransferInfoUi) {
        val command = ShowTicketTransferInfoCommand(transferInfo)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketTransferInfo(transferInfo)
        }

        mViewCommands.afterApply(command)
    }

    override fun openContacts(items: List<ClientContactsItem>) {
        // The contacts list is delivered once; a later reattach does not repeat openContacts.
        val command = OpenContactsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openContacts(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFixationInfo(title: Int, description: String) {
        // showFixationInfo runs once, while configureFixationInfo below is kept, so after reattach
        // the fixation configuration is restored but showFixationInfo is not repeated.
        val command = ShowFixationInfoCommand(title, description)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFixationInfo(title, description)
        }

        mViewCommands.afterApply(command)
    }

    override fun configureFixationInfo(buildersInfo: List<FixationBuilderUi>, canFix: Boolean) {
        // buildersInfo and canFix travel in one command, so a new call replaces both together and
        // replay never mixes values from different calls.
        val command = ConfigureFixationInfoCommand(buildersInfo, canFix)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.configureFixationInfo(buildersInfo, canFix)
        }

        mViewCommands.afterApply(command)
    }

    override fun showMenu(items: List<DetailedTicketMenuItem>) {
        // Menu items are delivered once and not replayed on reattach.
        val command = ShowMenuCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMenu(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        // Only the most recent AlertUi is kept; earlier fillAlert calls are dropped from the
        // queue.
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun showShortClientInfo() {
        // With no arguments and AddToEndSingleStrategy, at most one ShowShortClientInfoCommand is
        // ever queued, however often this is called.
        val command = ShowShortClientInfoCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showShortClientInfo()
        }

        mViewCommands.afterApply(command)
    }

    override fun setTicketActionsSection(ticketSectionItemList: List<TicketSectionItem>) {
        // The latest section list replaces any earlier one in the queue; an empty list is stored
        // and replayed like any other.
        val command = SetTicketActionsSectionCommand(ticketSectionItemList)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTicketActionsSection(ticketSectionItemList)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideRewardNotification() {
        val command = HideRewardNotificationCommand()
        mViewCommands.beforeApply(command)

        // Same early return as the other methods, written on one line; the command still stays
        // queued while no view is attached.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideRewardNotification()
        }

        mViewCommands.afterApply(command)
    }

    override fun showCreateOnlineContractTip(isTicketOneActionSection: Boolean) {
        // The flag is captured with the command, so a tip requested while detached is delivered
        // once, with the same flag, on the next attach.
        val command = ShowCreateOnlineContractTipCommand(isTicketOneActionSection)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCreateOnlineContractTip(isTicketOneActionSection)
        }

        mViewCommands.afterApply(command)
    }

    override fun showRewardTaskSheet(ticket: TicketUi) {
        // The ticket is handed to the view once; a later reattach does not repeat
        // showRewardTaskSheet.
        val command = ShowRewardTaskSheetCommand(ticket)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showRewardTaskSheet(ticket)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(
        selectedDate: Date,
        minDate: Date
    ) {
        // A date-picker request made while detached is delivered once on the next attach, then
        // removed.
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class below pairs a tag with its strategy class and, in apply, repeats the
     * original call on the given view with the stored arguments; Moxy calls apply when it replays
     * the queue to an attaching view.
     */
    inner class ShowLoaderCommand : ViewCommand<DetailedTicketView>(
        "showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.showLoader()
        }
    }

    /**
     * The ticket stays referenced by the queue until a later showContent call removes this
     * command.
     */
    inner class ShowContentCommand(val ticket: TicketUi) :
        ViewCommand<DetailedTicketView>(
            "showContent", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showContent(ticket)
        }
    }

    inner class DisplayStatusBannerCommand(val statusBanner: StatusBanner) :
        ViewCommand<DetailedTicketView>(
            "displayStatusBanner", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.displayStatusBanner(statusBanner)
        }
    }

    inner class DisplayDepositBannerCommand(val depositInfo: DepositInfoUi) :
        ViewCommand<DetailedTicketView>(
            "displayDepositBanner", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.displayDepositBanner(depositInfo)
        }
    }

    /**
     * No arguments: replay just repeats the hide call in its queued position.
     */
    inner class HideBannerCommand : ViewCommand<DetailedTicketView>(
        "hideBanner", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.hideBanner()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<DetailedTicketView>(
            "showError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showError(error)
        }
    }

    /**
     * Removed from the queue as soon as it has been applied, so it runs on at most one attach.
     */
    inner class TryToOpenEmailCommand(val email: String) :
        ViewCommand<DetailedTicketView>(
            "tryToOpenEmail", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.tryToOpenEmail(email)
        }
    }

    inner class TryToCallCommand(val phone: String) :
        ViewCommand<DetailedTicketView>(
            "tryToCall", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.tryToCall(phone)
        }
    }

    /**
     * clientId is nullable and passed on unchanged; the other three are required.
     */
    inner class ShowDialogCallActionCommand(
        val message: String,
        val fullName: String,
        val ticketId: Long,
        val clientId: Long?
    ) : ViewCommand<DetailedTicketView>(
        "showDialogCallAction", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.showDialogCallAction(
                message, fullName, ticketId, clientId
            )
        }
    }

    inner class CopyToClipboardCommand(val text: String) :
        ViewCommand<DetailedTicketView>(
            "copyToClipboard", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.copyToClipboard(text)
        }
    }

    /**
     * Holding the callbacks as fields lets a delayed apply still pass on the same lambdas the
     * caller supplied.
     */
    inner class TryOpenLinkCommand(
        val link: String,
        val onSuccess: () -> Unit,
        val onError: () -> Unit
    ) : ViewCommand<DetailedTicketView>(
        "tryOpenLink", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.tryOpenLink(link, onSuccess, onError)
        }
    }

    inner class TryOpenTelegramCommand(
        val link: String,
        val onSuccess: () -> Unit,
        val onError: () -> Unit
    ) : ViewCommand<DetailedTicketView>(
        "tryOpenTelegram", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.tryOpenTelegram(link, onSuccess, onError)
        }
    }

    inner class ShowTicketAdvancedSourcesCommand(
        val advancedSource: String
    ) : ViewCommand<DetailedTicketView>(
        "showTicketAdvancedSources", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.showTicketAdvancedSources(advancedSource)
        }
    }

    inner class ShowTicketStagesCommand(val ticketStages: List<TicketStageItem>) :
        ViewCommand<DetailedTicketView>(
            "showTicketStages", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showTicketStages(ticketStages)
        }
    }

    inner class ShowTicketTransferInfoCommand(val transferInfo: TicketTransferInfoUi) :
        ViewCommand<DetailedTicketView>(
            "showTicketTransferInfo", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showTicketTransferInfo(transferInfo)
        }
    }

    inner class OpenContactsCommand(val items: List<ClientContactsItem>) :
        ViewCommand<DetailedTicketView>(
            "openContacts", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.openContacts(items)
        }
    }

    inner class ShowFixationInfoCommand(val title: Int, val description: String) :
        ViewCommand<DetailedTicketView>(
            "showFixationInfo", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showFixationInfo(title, description)
        }
    }

    inner class ConfigureFixationInfoCommand(
        val buildersInfo: List<FixationBuilderUi>,
        val canFix: Boolean
    ) : ViewCommand<DetailedTicketView>(
        "configureFixationInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.configureFixationInfo(buildersInfo, canFix)
        }
    }

    inner class ShowMenuCommand(val items: List<DetailedTicketMenuItem>) :
        ViewCommand<DetailedTicketView>(
            "showMenu", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showMenu(items)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<DetailedTicketView>(
            "fillAlert", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowShortClientInfoCommand :
        ViewCommand<DetailedTicketView>(
            "showShortClientInfo", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: DetailedTicketView) {
            view.showShortClientInfo()
        }
    }

    inner class SetTicketActionsSectionCommand(val ticketSectionItemList: List<TicketSectionItem>) : ViewCommand<DetailedTicketView>(
        "setTicketActionsSection", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.setTicketActionsSection(ticketSectionItemList)
        }
    }

    /**
     * Kept with AddToEndSingleStrategy, so the hide call is applied again on every replay.
     */
    inner class HideRewardNotificationCommand : ViewCommand<DetailedTicketView>(
        "hideRewardNotification", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.hideRewardNotification()

        }
    }

    /**
     * The Boolean is the only state; it is fixed when the command is built.
     */
    inner class ShowCreateOnlineContractTipCommand(
        val isTicketOneActionSection: Boolean
    ): ViewCommand<DetailedTicketView>(
        "showCreateOnlineContractTip", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.showCreateOnlineContractTip(isTicketOneActionSection)
        }
    }

    inner class ShowRewardTaskSheetCommand(val ticket: TicketUi): ViewCommand<DetailedTicketView>(
        "showRewardTaskSheet", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.showRewardTaskSheet(ticket)
        }
    }

    /**
     * Both dates are read in apply, not copied when the command was built, and java.util.Date is
     * mutable, so their contents at apply time are what the view gets.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date): ViewCommand<DetailedTicketView>(
        "showDatePicker", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DetailedTicketView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }
}
