/*
 * Enumerates ways to send a selection, pairing each numeric id with a type string and a label;
 * options ending in TO_YOURSELF use the chat bot label, and the client options use the messenger
 * label.
 */
package com.veltario.models.mnemonic.compilation

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class SendSelectionType(override val id: Long, val type: String, override val res: Int) :
    SpaceMnemonic {
    OBJECTS_LIST_TO_YOURSELF(1, "sendObjectsListToYourself", R.string.shared_chat_bot),
    LINK_TO_YOURSELF(2, "sendLinkToYourself", R.string.shared_chat_bot),
    OBJECTS_LIST_TO_CLIENT(3, "sendObjectsListToClient", R.string.shared_en_messenger),
    LINK_TO_CLIENT(4, "sendLinkToClient", R.string.shared_en_messenger),
    EMAIL_TO_CLIENT(5, "sendEmailToClient", R.string.shared_en_messenger);

    companion object
}
