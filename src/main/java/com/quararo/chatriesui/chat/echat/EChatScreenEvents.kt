/*
 * Supplies the EChat analytics events for the shared chat screen contract. Each ChatScreenEvents
 * slot maps to one fixed EChatAnalyticsEvent constant, covering attachment actions and the
 * cancel-editing dialog.
 */
package com.quararo.chatriesui.chat.echat

import com.talmetec.BaseAnalyticEvent
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.quararo.chatriesui.chat.basechat.ChatScreenEvents

internal class EChatScreenEvents : ChatScreenEvents {
    /**
     * Attachment events follow in order: opening the menu, picking from gallery, camera or file,
     * then deleting and adding files.
     */
    override val onAttachFile: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_OPEN_ATTACHMENTS
    override val onGetPhotoFromGallery: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_ATCH_GALLERY
    override val onGetPhotoFromCamera: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_ATCH_CAMERA
    override val onGetFile: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_ATCH_FILE
    override val onDeleteAttachFile: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_ATCH_DELETE
    override val onNewFiles: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_ATCH_ADD
    /**
     * The dialog event and its No and Yes answers are three separate constants, so each choice is
     * tracked on its own.
     */
    override val onShowCancelEditingDialog: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_MENU_EDIT_CANCEL
    override val onCancelMenuEditingClickNo: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_MENU_EDIT_CANCEL_NO
    override val onCancelMenuEditingClickYes: BaseAnalyticEvent = EChatAnalyticsEvent.ECHAT_CHAT_MENU_EDIT_CANCEL_YES
}
