/*
 * Lists the actions that can make the notification banner appear, each with a string key and a
 * tag; getByKey maps a stored key back to its constant.
 */
package com.veltario.coreandroid.appbanner.notification

/**
 * @param key - строковый ключ триггера
 * @param tag - тэг триггера
 */
enum class NotificationBannerTrigger(val key: String, val tag: String) {
    NOPE("nope", ""),
    OBJECT_EDITED("object_edited", "object"),
    CREATED_TICKET("created_ticket", "ticket"),
    CREATED_OR_ENDED_SHOW("created_or_ended_show", "show"),
    SENT_MESSAGE_IN_CHAT("sent_message_in_chat", "chat");

    companion object {
        /**
         * Searches values() in order and falls back to NOPE for any unknown key instead of
         * throwing. For example, "chat" returns NOPE, because it matches a tag and not a key.
         */
        fun getByKey(key: String): NotificationBannerTrigger {
            return values().find { it.key == key } ?: NOPE
        }
    }
}
