/*
 * Turns a chat mute option into analytics events for the three stages of changing it: start,
 * success and error. Each method picks one event with a when over the three MuteOption values and
 * passes it to AnalyticsInteractor.sendEvent. The class holds no state, so calls can come in any
 * order. Because each when is used as a value with no else branch, adding a MuteOption value stops
 * compilation until all three methods get a new branch.
 */
package com.veltario.echat.analytics

import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.echat.ChatSettings
import com.veltario.echat.analytics.EChatAnalyticsEvent.*

class ChangeMuteOptionEventSender {

    // Example: FOR_CONTACTING_ONLY maps to ECHAT_CHAT_INFO_NTF_ONOFF, and ENABLE maps to
    // ECHAT_CHAT_INFO_NTF_ON.
    fun sendStartRequest(mute: ChatSettings.MuteOption) {
        val event = when (mute) {
            ChatSettings.MuteOption.ENABLE -> ECHAT_CHAT_INFO_NTF_ON
            ChatSettings.MuteOption.DISABLE -> ECHAT_CHAT_INFO_NTF_OFF
            ChatSettings.MuteOption.FOR_CONTACTING_ONLY -> ECHAT_CHAT_INFO_NTF_ONOFF
        }
        AnalyticsInteractor.sendEvent(event)
    }

    fun sendSuccessRequest(mute: ChatSettings.MuteOption) {
        val event = when (mute) {
            ChatSettings.MuteOption.ENABLE -> ECHAT_CHAT_INFO_NTF_ON_SUCCESS
            ChatSettings.MuteOption.DISABLE -> ECHAT_CHAT_INFO_NTF_OFF_SUCCESS
            ChatSettings.MuteOption.FOR_CONTACTING_ONLY -> ECHAT_CHAT_INFO_NTF_ONOFF_SUCCESS
        }
        AnalyticsInteractor.sendEvent(event)
    }

    fun sendErrorRequest(mute: ChatSettings.MuteOption) {
        val event = when (mute) {
            ChatSettings.MuteOption.ENABLE -> ECHAT_CHAT_INFO_NTF_ON_ERROR
            ChatSettings.MuteOption.DISABLE -> ECHAT_CHAT_INFO_NTF_OFF_ERROR
            ChatSettings.MuteOption.FOR_CONTACTING_ONLY -> ECHAT_CHAT_INFO_NTF_ONOFF_ERROR
        }
        AnalyticsInteractor.sendEvent(event)
    }
}
