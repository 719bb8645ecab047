/*
 * Declares the commands the user-information presenter sends to its screen. AddToEndSingle
 * commands stay in the view state, one per method, and are replayed when a view attaches again.
 * OneExecution commands, the dialog, phone, email and clipboard actions, reach a view once and are
 * then dropped.
 */
package com.mirarel.features.chats.userinformation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.ChatUserTicket
import com.veltario.uikit.alert.AlertUi

interface ChatUserInformationView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUser(user: ChatUser)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserContacts(userContacts: List<UserContact>, contactsIsEnabled: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNotificationSettings(muteOption: ChatSettings.MuteOption)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserTickets(userTickets: List<ChatUserTicket>, isPossibleCreateTicket: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationSettings(options: List<String>, selected: Int)
    /**
     * showError, showLoader and fillAlert each keep their own latest call, so a reattached view
     * can receive both an old error and a loader.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPhoneClick(phone: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onEmailClick(email: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String)
}
