/*
 * Implements DetailedTicketView as a recording proxy. Each method wraps its arguments in a
 * ViewCommand, lets mViewCommands record that command by its strategy, and then makes the same
 * call on every attached view. A command with AddToEndSingleStrategy replaces the earlier command
 * of its kind and moves to the end, so a view that attaches later is restored from the latest call
 * of each kind. A command with OneExecutionStateStrategy is queued before it is applied and
 * removed afterwards, so it is delivered once and not replayed. Each command's strategy matches
 * the annotation on the DetailedTicketView method.
 */
package com.quararo.ticketsries.detailedold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.depositInfo.DepositInfoUi
import com.quararo.ticketsries.data.ticket.TicketUi
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi
import com.quararo.ticketsries.data.ticket.visit.TicketVisitUi
import com.quararo.ticketsries.detailed.TicketSectionItem
import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `DetailedTicketView$$State` : MvpViewState<DetailedTicketView>(), DetailedTicketView {

    /**
     * beforeApply runs first, so the command is recorded even when no view is attached. With
     * AddToEndSingleStrategy, the calls loader, content, loader leave the queue as [content,
     * loader], and a reattached view sees the content and then the loader.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply. For AddToEndSingleStrategy,
        // afterApply does nothing, so the stored command simply waits to be replayed on attach.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest ShowContentCommand survives. If showContent is called three times while the
     * view is detached, the view gets only the last ticket, with its delay date, close date and
     * deposit info.
     */
    override fun showContent(ticket: TicketUi, delayDate: String?, closeDate: String?, depositInfoUi: DepositInfoUi?) {
        val command = ShowContentCommand(ticket, delayDate, closeDate, depositInfoUi)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showContent(ticket, delayDate, closeDate, depositInfoUi)
        mViewCommands.afterApply(command)
    }

    /**
     * Replacement works only within one kind, so the calls showLoader then showError leave both
     * commands queued, and both are replayed in that order.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list reference it was given, so the view receives the same list object
     * on replay.
     */
    override fun showTicketStages(ticketStages: List<TicketStageUi>) {
        val command = ShowTicketStagesCommand(ticketStages)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTicketStages(ticketStages)
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeated calls leave a single entry, placed by the time of the latest
     * call relative to the other kinds.
     */
    override fun setVisibleTicketStages() {
        val command = SetVisibleTicketStagesCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setVisibleTicketStages()
        mViewCommands.afterApply(command)
    }

    /**
     * The newest section list replaces the earlier one; the older lists are not replayed.
     */
    override fun setTicketActionsSection(ticketSectionItemList: List<TicketSectionItem>) {
        val command = SetTicketActionsSectionCommand(ticketSectionItemList)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setTicketActionsSection(ticketSectionItemList)
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps only the last visit shown; an earlier visit is dropped from the replay queue.
     */
    override fun showRealtorVisit(visit: TicketVisitUi) {
        val command = ShowRealtorVisitCommand(visit)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showRealtorVisit(visit)
        mViewCommands.afterApply(command)
    }

    /**
     * A later fillAlert replaces the earlier AlertUi in the queue, so reattaching shows only the
     * latest alert content.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    /**
     * Repeated calls collapse into one entry, which is moved to the queue's end at each call.
     */
    override fun showShortClientInfo() {
        val command = ShowShortClientInfoCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showShortClientInfo()
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility is kept: calling with true and then false leaves one command with
     * isVisible = false for replay.
     */
    override fun shortPikButtonVisibility(isVisible: Boolean) {
        val command = ShortPikButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.shortPikButtonVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * The latest secondText replaces the earlier one, so a reattached view is given the current
     * text only.
     */
    override fun configureShortPikInfo(secondText: String) {
        val command = ConfigureShortPikInfoCommand(secondText)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.configureShortPikInfo(secondText)
        mViewCommands.afterApply(command)
    }

    /**
     * The replayed source string is the one from the most recent call.
     */
    override fun showTicketAdvancedSources(advancedSource: String) {
        val command = ShowTicketAdvancedSourcesCommand(advancedSource)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTicketAdvancedSources(advancedSource)
        mViewCommands.afterApply(command)
    }

    /**
     * This is the first OneExecutionStateStrategy method. With a view attached, the view is called
     * and afterApply removes the command. With no view, the early return skips afterApply, so the
     * command stays queued until the next attach delivers it.
     */
    override fun showCreateOnlineContractTip() {
        val command = ShowCreateOnlineContractTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showCreateOnlineContractTip()
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the replacing methods above, two calls made while detached are both queued, so the
     * next attached view gets openContacts twice, in call order.
     */
    override fun openContacts(items: List<ClientContactsItem>) {
        val command = OpenContactsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.openContacts(items)
        mViewCommands.afterApply(command)
    }

    /**
     * A menu requested while detached is queued and opens at the next attach; once it has been
     * applied it is removed and never reopens on a later reattach.
     */
    override fun showMenu(items: List<DetailedTicketMenuItem>) {
        val command = ShowMenuCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showMenu(items)
        mViewCommands.afterApply(command)
    }

    /**
     * Both dates are stored in the command as they were passed and reach the view unchanged,
     * either now or at the next attach.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showDatePicker(selectedDate, minDate)
        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the request waits in the queue and is made at the next attach, and
     * only once.
     */
    override fun requestLocationPermission() {
        val command = RequestLocationPermissionCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.requestLocationPermission()
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue-then-remove pattern: the settings screen is opened once, not on every
     * reattach.
     */
    override fun openApplicationSettings() {
        val command = OpenApplicationSettingsCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.openApplicationSettings()
        mViewCommands.afterApply(command)
    }

    /**
     * The address is held in the command until it has been applied once.
     */
    override fun tryToOpenEmail(email: String) {
        val command = TryToOpenEmailCommand(email)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.tryToOpenEmail(email)
        mViewCommands.afterApply(command)
    }

    /**
     * A call made while detached is kept and handed to the next attached view; afterwards it is
     * removed.
     */
    override fun tryToCall(phone: String) {
        val command = TryToCallCommand(phone)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.tryToCall(phone)
        mViewCommands.afterApply(command)
    }

    /**
     * The link stays queued only until one delivery; later attaches do not share it again.
     */
    override fun shareLink(link: String) {
        val command = ShareLinkCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.shareLink(link)
        mViewCommands.afterApply(command)
    }

    /**
     * Copying is delivered once, so reattaching does not copy the text again.
     */
    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.copyToClipboard(text)
        mViewCommands.afterApply(command)
    }

    /**
     * Both callbacks travel inside the command. A call queued while detached hands them to the
     * view at the next attach, and they keep whatever they captured at call time.
     */
    override fun tryOpenLink(link: String, doOnLinkOpen: () -> Unit, doOnLinkNotOpen: () -> Unit) {
        val command = TryOpenLinkCommand(link, doOnLinkOpen, doOnLinkNotOpen)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.tryOpenLink(link, doOnLinkOpen, doOnLinkNotOpen)
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same flow as tryOpenLink: the link and both callbacks are queued when no view is
     * attached and removed after one delivery.
     */
    override fun tryOpenTelegram(link: String, doOnLinkOpen: () -> Unit, doOnLinkNotOpen: () -> Unit) {
        val command = TryOpenTelegramCommand(link, doOnLinkOpen, doOnLinkNotOpen)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.tryOpenTelegram(link, doOnLinkOpen, doOnLinkNotOpen)
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<DetailedTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what replay uses: it repeats the recorded call on the given view.
         */
        override fun apply(view: DetailedTicketView) = view.showLoader()
    }

    inner class ShowContentCommand(@JvmField val ticket: TicketUi, @JvmField val delayDate: String?, @JvmField val closeDate: String?, @JvmField val depositInfoUi: DepositInfoUi?) :
        ViewCommand<DetailedTicketView>("showContent", AddToEndSingleStrategy::class.java) {
        /**
         * The nullable fields keep null as it was given, so replay passes null again for a missing
         * delay date, close date or deposit info.
         */
        override fun apply(view: DetailedTicketView) = view.showContent(ticket, delayDate, closeDate, depositInfoUi)
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<DetailedTicketView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showError(error)
    }

    inner class ShowTicketStagesCommand(@JvmField val ticketStages: List<TicketStageUi>) :
        ViewCommand<DetailedTicketView>("showTicketStages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showTicketStages(ticketStages)
    }

    inner class SetVisibleTicketStagesCommand() :
        ViewCommand<DetailedTicketView>("setVisibleTicketStages", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.setVisibleTicketStages()
    }

    inner class SetTicketActionsSectionCommand(@JvmField val ticketSectionItemList: List<TicketSectionItem>) :
        ViewCommand<DetailedTicketView>("setTicketActionsSection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.setTicketActionsSection(ticketSectionItemList)
    }

    inner class ShowRealtorVisitCommand(@JvmField val visit: TicketVisitUi) :
        ViewCommand<DetailedTicketView>("showRealtorVisit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showRealtorVisit(visit)
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<DetailedTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.fillAlert(ui)
    }

    inner class ShowShortClientInfoCommand() :
        ViewCommand<DetailedTicketView>("showShortClientInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showShortClientInfo()
    }

    inner class ShortPikButtonVisibilityCommand(@JvmField val isVisible: Boolean) :
        ViewCommand<DetailedTicketView>("shortPikButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.shortPikButtonVisibility(isVisible)
    }

    inner class ConfigureShortPikInfoCommand(@JvmField val secondText: String) :
        ViewCommand<DetailedTicketView>("configureShortPikInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.configureShortPikInfo(secondText)
    }

    inner class ShowTicketAdvancedSourcesCommand(@JvmField val advancedSource: String) :
        ViewCommand<DetailedTicketView>("showTicketAdvancedSources", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showTicketAdvancedSources(advancedSource)
    }

    inner class ShowCreateOnlineContractTipCommand() :
        ViewCommand<DetailedTicketView>("showCreateOnlineContractTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showCreateOnlineContractTip()
    }

    inner class OpenContactsCommand(@JvmField val items: List<ClientContactsItem>) :
        ViewCommand<DetailedTicketView>("openContacts", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.openContacts(items)
    }

    inner class ShowMenuCommand(@JvmField val items: List<DetailedTicketMenuItem>) :
        ViewCommand<DetailedTicketView>("showMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showMenu(items)
    }

    inner class ShowDatePickerCommand(@JvmField val selectedDate: Date, @JvmField val minDate: Date) :
        ViewCommand<DetailedTicketView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.showDatePicker(selectedDate, minDate)
    }

    inner class RequestLocationPermissionCommand() :
        ViewCommand<DetailedTicketView>("requestLocationPermission", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.requestLocationPermission()
    }

    inner class OpenApplicationSettingsCommand() :
        ViewCommand<DetailedTicketView>("openApplicationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.openApplicationSettings()
    }

    inner class TryToOpenEmailCommand(@JvmField val email: String) :
        ViewCommand<DetailedTicketView>("tryToOpenEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.tryToOpenEmail(email)
    }

    inner class TryToCallCommand(@JvmField val phone: String) :
        ViewCommand<DetailedTicketView>("tryToCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.tryToCall(phone)
    }

    inner class ShareLinkCommand(@JvmField val link: String) :
        ViewCommand<DetailedTicketView>("shareLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.shareLink(link)
    }

    inner class CopyToClipboardCommand(@JvmField val text: String) :
        ViewCommand<DetailedTicketView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.copyToClipboard(text)
    }

    inner class TryOpenLinkCommand(@JvmField val link: String, @JvmField val doOnLinkOpen: () -> Unit, @JvmField val doOnLinkNotOpen: () -> Unit) :
        ViewCommand<DetailedTicketView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        /**
         * Invokes the view with the stored function references, so the callbacks from the original
         * call are the ones the view receives.
         */
        override fun apply(view: DetailedTicketView) = view.tryOpenLink(link, doOnLinkOpen, doOnLinkNotOpen)
    }

    inner class TryOpenTelegramCommand(@JvmField val link: String, @JvmField val doOnLinkOpen: () -> Unit, @JvmField val doOnLinkNotOpen: () -> Unit) :
        ViewCommand<DetailedTicketView>("tryOpenTelegram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DetailedTicketView) = view.tryOpenTelegram(link, doOnLinkOpen, doOnLinkNotOpen)
    }
}
