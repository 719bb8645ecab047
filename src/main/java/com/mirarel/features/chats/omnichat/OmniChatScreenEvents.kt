/*
 * Maps the shared chat screen's attachment actions to consultant-chat analytics events. The four
 * actions for picking and attaching files each have an event. Deleting an attachment, new files,
 * the cancel-editing dialog and its two answers are set to null.
 */
package com.mirarel.features.chats.omnichat

import com.talmetec.BaseAnalyticEvent
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.chatriesui.chat.basechat.ChatScreenEvents

internal class OmniChatScreenEvents : ChatScreenEvents {
    /**
     * These are getters rather than stored values, so each read returns the constant from
     * OmniChatAnalyticEvents.
     */
    override val onGetPhotoFromGallery: BaseAnalyticEvent
        get() = OmniChatAnalyticEvents.CHAT_CONSULT_FILE_ADD_GALLERY
    override val onGetPhotoFromCamera: BaseAnalyticEvent
        get() = OmniChatAnalyticEvents.CHAT_CONSULT_FILE_ADD_CAMERA
    override val onGetFile: BaseAnalyticEvent
        get() = OmniChatAnalyticEvents.CHAT_CONSULT_FILE_ADD_FILE
    override val onAttachFile: BaseAnalyticEvent
        get() = OmniChatAnalyticEvents.CHAT_CONSULT_ADD_FILE
    override val onDeleteAttachFile: BaseAnalyticEvent? = null
    override val onNewFiles: BaseAnalyticEvent? = null
    override val onShowCancelEditingDialog: BaseAnalyticEvent? = null
    override val onCancelMenuEditingClickNo: BaseAnalyticEvent? = null
    override val onCancelMenuEditingClickYes: BaseAnalyticEvent? = null
}
