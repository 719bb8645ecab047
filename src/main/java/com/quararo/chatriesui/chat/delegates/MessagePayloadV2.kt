package com.quararo.chatriesui.chat.delegates

/**
 * Change keys of a message row. ChatAdapterV2's getChangePayload puts these same strings into the
 * payload list, and MessageDelegate rebinds only the part each one names.
 */
object MessagePayloadV2 {
    const val CHANGE_USERS = "CHANGE_USERS"
    const val CHANGE_MESSAGE_TEXT = "CHANGE_MESSAGE_TEXT"
    const val CHANGE_ATTACHMENTS = "CHANGE_ATTACHMENTS"
    const val CHANGE_ID = "CHANGE_ID"
    const val CHANGE_ATTACHMENTS_WITH_ERROR_MESSAGE_STATE = "CHANGE_ATTACHMENTS_WITH_ERROR_MESSAGE_STATE"
    const val CHANGE_MESSAGE_STATE = "CHANGE_MESSAGE_STATE"
    const val CHANGE_MESSAGE_EDIT_STATE = "CHANGE_MESSAGE_EDIT_STATE"
    const val CHANGE_MESSAGE_STATUS = "CHANGE_MESSAGE_STATUS"
}
