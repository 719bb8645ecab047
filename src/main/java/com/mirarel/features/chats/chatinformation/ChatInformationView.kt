/*
 * Contract for the chat information screen. The presenter pushes list data, relation details, mute
 * settings, a notification picker, errors, a loader and alert content through these calls.
 */
package com.mirarel.features.chats.chatinformation

import com.arellomobile.mvp.MvpView
import com.core.models.data.chat.echat.ChatSettings
import com.veltario.uikit.alert.AlertUi
import com.quararo.chatriesui.chat.ChatRelationInformation

interface ChatInformationView : MvpView {

    fun setData(data: List<Any>)
    fun showRelationInformation(relationInformation: ChatRelationInformation)

    fun setNotificationSettings(muteOption: ChatSettings.MuteOption)
    fun showNotificationSettings(values: List<String>, selectedItem: Int)

    fun showError(error: Throwable)

    fun showLoader()

    fun fillAlert(data: AlertUi)
}
