/*
 * Defines the options for sending a compilation through a messenger: three messengers and three
 * content formats, each with a numeric id, a label resource and an icon resource. The companion
 * lists give the subsets to offer: every messenger, the formats for most messengers, and only link
 * and PDF for Viber. Two converters then turn the chosen messenger and format, or a chat-bot
 * format alone, into a SendingWay.
 */
package com.quararo.ticketsries.compilationold.enums

import com.quararo.ticketsries.R

/**
 * toMessengerSendingWay compares these id values, so they must stay unique across all six entries;
 * messengers use 0–2 and formats use 3–5.
 */
internal enum class MessengersSendingWay(val id: Int, val nameRes: Int, val iconRes: Int) {
    WHATSAPP(0, R.string.communication_method_whatsapp, R.drawable.ic_whatsapp_logo),
    VIBER(1, R.string.communication_method_viber, R.drawable.ic_viber_logo),
    TELEGRAM(2, R.string.communication_method_telegram, R.drawable.ic_telegram_logo),

    OBJECTS_LIST(3, R.string.compilations_send_as_list, R.drawable.ic_format_list_bulleted),
    LINK(4, R.string.compilations_send_as_link, R.drawable.ic_link),
    PDF(5, R.string.compilations_send_as_pdf, R.drawable.ic_description);

    companion object {
        fun getMessengers(): List<MessengersSendingWay> = listOf(WHATSAPP, VIBER, TELEGRAM)

        /**
         * Viber gets no objects-list format, which matches the two Viber pairs handled in
         * toMessengerSendingWay.
         */
        fun getViberSendingWay(): List<MessengersSendingWay> = listOf(LINK, PDF)

        fun getMessengersSendingWay(): List<MessengersSendingWay> = listOf(OBJECTS_LIST, LINK, PDF)

        /**
         * Matches messenger and format by id. Any pair not listed falls back to the WhatsApp
         * objects-list way instead of failing, for example Viber with OBJECTS_LIST (1, 3), swapped
         * arguments (3, 0) or an unknown id.
         */
        fun toMessengerSendingWay(messengerId: Int, sendingWayId: Int): SendingWay {
            return when {
                messengerId == WHATSAPP.id && sendingWayId == OBJECTS_LIST.id -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP
                messengerId == WHATSAPP.id && sendingWayId == LINK.id -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_WHATSAPP
                messengerId == WHATSAPP.id && sendingWayId == PDF.id -> SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP
                messengerId == VIBER.id && sendingWayId == LINK.id -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_VIBER
                messengerId == VIBER.id && sendingWayId == PDF.id -> SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER
                messengerId == TELEGRAM.id && sendingWayId == OBJECTS_LIST.id -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM
                messengerId == TELEGRAM.id && sendingWayId == LINK.id -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_TELEGRAM
                messengerId == TELEGRAM.id && sendingWayId == PDF.id -> SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM
                else -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP
            }
        }

        /**
         * Only the three format entries map to distinct chat-bot ways; passing a messenger entry
         * such as WHATSAPP falls back to the objects-list chat-bot way.
         */
        fun toChatBotSendingWay(chatBotSendingWay: MessengersSendingWay): SendingWay {
            return when (chatBotSendingWay) {
                OBJECTS_LIST -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT
                LINK -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT
                PDF -> SendingWay.COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT
                else -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT
            }
        }
    }
}
