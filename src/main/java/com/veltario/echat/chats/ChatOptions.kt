/*
 * Lists chat options, each tied to a numeric id, and maps an id back to its option by scanning the
 * constants in declaration order.
 */
package com.veltario.echat.chats

enum class ChatOptions(val id: Int) {
    EDIT_OWN_MESSAGES(1),
    DELETE_YOUR_OWN_MESSAGES(2),
    DELETE_OWN_MESSAGES_FROM_OTHERS(3),
    DELETE_PEOPLES_MESSAGES_AT_MYSELF(4),
    DELETE_PEOPLES_MESSAGES_FROM_OTHERS(5),
    SEE_THAT_MESSAGE_WAS_DELETED(6),
    FORWARD_MESSAGES_FROM_THIS_CHAT(7),
    LEAVE_CHAT(8),
    SEE_ARCHIVED_CHATS(9),
    ADD_AND_REMOVE_MEMBERS(10),
    ADD_AND_REMOVE_CLIENTS(11),
    APPOINT_ADMINISTRATORS(12),
    ARCHIVE_CHAT(13),
    CLEAR_HISTORY(14),
    DELETE_CHAT(15),
    TURN_OFF_NOTIFICATIONS_BY_EMPLOYEES(16),
    NOTIFY_IF_MESSAGE_NOT_READ_WITHIN_3_MIN(17),
    CREATE_ACCOUNTS_AUTOMATICALLY_WHEN_CREATING_CHAT(18),
    ALLOW_REALTORS_SEE_OTHER_CLIENT_CONTACTS(19),
    PARTICIPATE_IN_CHAT_ANONYMOUS_CLIENTS(20);


    companion object {
        fun getOption(id: Int): ChatOptions? {
            for (option in values()) {
                if (option.id == id) return option
            }
            return null
        }
    }
}
