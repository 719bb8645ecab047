/*
 * Moxy view state for ChatUserInformationView: every interface call is wrapped in a command,
 * handed to the command queue, forwarded to each attached view, and kept or dropped according to
 * its strategy. The queue lets a view that attaches later, for example after recreation, catch up
 * by replaying the stored commands through their apply methods. All methods follow the same order:
 * beforeApply, early return when no view is attached, direct delivery, afterApply.
 */
package com.mirarel.features.chats.userinformation

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.ChatUserTicket
import com.veltario.uikit.alert.AlertUi

class `ChatUserInformationView$$State` : MvpViewState<ChatUserInformationView>(), ChatUserInformationView {

    /**
     * Stored form of setUser; its tag "setUser" is what AddToEndSingleStrategy matches when it
     * drops an older user command.
     */
    inner class SetUserCommand(val user: ChatUser) :
        ViewCommand<ChatUserInformationView>(
            "setUser",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.setUser(user)
        }
    }

    override fun setUser(user: ChatUser) {
        val command = SetUserCommand(user)
        // Queuing comes first so the call is kept even when the check below returns with no view
        // attached.
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        // Attached views are called directly rather than through the command, so apply only serves
        // replay.
        for (view in mViews) {
            view.setUser(user)
        }

        // Reached only if some view received the call; for one-shot commands this is the step that
        // removes them from the queue.
        mViewCommands.afterApply(command)
    }

    inner class SetUserContactsCommand(
        val userContacts: List<UserContact>,
        val contactsIsEnabled: Boolean
    ) : ViewCommand<ChatUserInformationView>(
        "setUserContacts",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatUserInformationView) {
            view.setUserContacts(userContacts, contactsIsEnabled)
        }
    }

    /**
     * Contacts and contactsIsEnabled travel in one command, so a replay restores the list together
     * with its flag, and a newer call replaces the older pair.
     */
    override fun setUserContacts(userContacts: List<UserContact>, contactsIsEnabled: Boolean) {
        val command = SetUserContactsCommand(userContacts, contactsIsEnabled)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUserContacts(userContacts, contactsIsEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetNotificationSettingsCommand(val muteOption: ChatSettings.MuteOption) :
        ViewCommand<ChatUserInformationView>(
            "setNotificationSettings",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.setNotificationSettings(muteOption)
        }
    }

    /**
     * Only the latest mute option is kept: after calls with A and then B, the queue holds one
     * command carrying B.
     */
    override fun setNotificationSettings(muteOption: ChatSettings.MuteOption) {
        val command = SetNotificationSettingsCommand(muteOption)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setNotificationSettings(muteOption)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds both ticket arguments so apply can repeat the exact call.
     */
    inner class SetUserTicketsCommand(
        val userTickets: List<ChatUserTicket>,
        val isPossibleCreateTicket: Boolean
    ) : ViewCommand<ChatUserInformationView>(
        "setUserTickets",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ChatUserInformationView) {
            view.setUserTickets(userTickets, isPossibleCreateTicket)
        }
    }

    /**
     * Same keep-latest rule as contacts: the tickets list and isPossibleCreateTicket are replaced
     * as a pair.
     */
    override fun setUserTickets(userTickets: List<ChatUserTicket>, isPossibleCreateTicket: Boolean) {
        val command = SetUserTicketsCommand(userTickets, isPossibleCreateTicket)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUserTickets(userTickets, isPossibleCreateTicket)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command holding the option labels and the selected value exactly as passed.
     */
    inner class ShowNotificationSettingsCommand(val options: List<String>, val selected: Int) :
        ViewCommand<ChatUserInformationView>(
            "showNotificationSettings",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.showNotificationSettings(options, selected)
        }
    }

    /**
     * With no view attached, afterApply is skipped, so the dialog command waits in the queue, is
     * shown once on the next attach and is then removed.
     */
    override fun showNotificationSettings(options: List<String>, selected: Int) {
        val command = ShowNotificationSettingsCommand(options, selected)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNotificationSettings(options, selected)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<ChatUserInformationView>(
            "showError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.showError(error)
        }
    }

    /**
     * The error stays queued until the next showError, so a recreated view shows the last error
     * again.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no data, so every showLoader call produces an equivalent command and the queue keeps
     * just one.
     */
    inner class ShowLoaderCommand :
        ViewCommand<ChatUserInformationView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<ChatUserInformationView>(
            "fillAlert",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Keeps the latest AlertUi so a reattached view is filled with the same alert content.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnPhoneClickCommand(val phone: String) :
        ViewCommand<ChatUserInformationView>(
            "onPhoneClick",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.onPhoneClick(phone)
        }
    }

    /**
     * Delivered once to the views present now; afterApply then drops it, so rotation does not
     * repeat the phone action.
     */
    override fun onPhoneClick(phone: String) {
        val command = OnPhoneClickCommand(phone)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onPhoneClick(phone)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnEmailClickCommand(val email: String) :
        ViewCommand<ChatUserInformationView>(
            "onEmailClick",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.onEmailClick(email)
        }
    }

    /**
     * Follows the same one-shot path as onPhoneClick, carrying the email string unchanged.
     */
    override fun onEmailClick(email: String) {
        val command = OnEmailClickCommand(email)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onEmailClick(email)
        }

        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(val text: String) :
        ViewCommand<ChatUserInformationView>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ChatUserInformationView) {
            view.copyToClipboard(text)
        }
    }

    /**
     * If no view is attached, the copy is postponed, not lost: it runs on the next attach and only
     * once.
     */
    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews ==  null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(text)
        }

        mViewCommands.afterApply(command)
    }
}
