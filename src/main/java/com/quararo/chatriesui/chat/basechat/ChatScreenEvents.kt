/*
 * Declares the analytics events a chat screen reports for cancelling edits and for attaching
 * camera photos, gallery images and files. Nullable events may be left unset by implementers; the
 * others are required.
 */
package com.quararo.chatriesui.chat.basechat

import com.talmetec.BaseAnalyticEvent

interface ChatScreenEvents {
    val onShowCancelEditingDialog: BaseAnalyticEvent?
    val onCancelMenuEditingClickNo: BaseAnalyticEvent?
    val onCancelMenuEditingClickYes: BaseAnalyticEvent?
    val onGetPhotoFromCamera: BaseAnalyticEvent
    val onGetPhotoFromGallery: BaseAnalyticEvent
    val onGetFile: BaseAnalyticEvent
    val onDeleteAttachFile: BaseAnalyticEvent?
    val onNewFiles: BaseAnalyticEvent?
    val onAttachFile: BaseAnalyticEvent
}
