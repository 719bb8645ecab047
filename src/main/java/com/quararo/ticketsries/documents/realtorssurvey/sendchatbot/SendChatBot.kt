/*
 * Holds a list of SendChatBotTypesUi entries and an optional comment; both default to empty or
 * null.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

data class SendChatBot(
    val types: List<SendChatBotTypesUi> = emptyList(),
    val comment: String? = null,
)
