/*
 * Defines messengers and compilation sending ways, each with a numeric id, a string resource and
 * an icon resource. Companion lists group entries into option sets, and two mappers turn a chosen
 * messenger/way pair or a chat-bot choice into a SendingWay, falling back to an objects-list value
 * for unmatched input.
 */
package com.quararo.ticketsries.compilation.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quararo.ticketsries.R

/**
 * toMessengerSendingWay matches on id, not ordinal, so ids must stay unique across entries.
 */
enum class MessengersSendingWay(val id: Int, @StringRes val nameRes: Int, @DrawableRes val iconRes: Int) {
    WHATSAPP(0, R.string.communication_method_whatsapp, R.drawable.ic_whatsapp_logo),
    VIBER(1, R.string.communication_method_viber, R.drawable.ic_viber_logo),
    TELEGRAM(2, R.string.communication_method_telegram, R.drawable.ic_telegram_logo),
    OBJECTS_LIST(3, R.string.compilations_send_as_list, R.drawable.ic_format_list_bulleted),
    LINK(4, R.string.compilations_send_as_link, R.drawable.ic_link),
    PRESENTATION(5, R.string.shared_presentations, R.drawable.ic_photo_library);

    companion object {
        /**
         * Each getter builds a new list on every access.
         */
        val messengers get() = listOf(WHATSAPP, VIBER, TELEGRAM)
        val messengersSendingWay get() = listOf(OBJECTS_LIST, LINK)
        /**
         * Viber offers only LINK here, and the mapper has no Viber objects-list branch.
         */
        val viberSendingWay get() = listOf(LINK)
        val presentationSendingWay get() = listOf(PRESENTATION)

        /**
         * Example: messengerId 1 (VIBER) with sendingWayId 3 (OBJECTS_LIST) matches no branch and
         * returns the WhatsApp objects value.
         */
        fun toMessengerSendingWay(messengerId: Int, sendingWayId: Int): SendingWay =
            when {
                messengerId == WHATSAPP.id && sendingWayId == OBJECTS_LIST.id -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP
                messengerId == WHATSAPP.id && sendingWayId == LINK.id -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_WHATSAPP
                messengerId == WHATSAPP.id && sendingWayId == PRESENTATION.id -> SendingWay.COMPILATIONS_SENDING_WAY_PRESENTATION_WHATSAPP
                messengerId == VIBER.id && sendingWayId == LINK.id -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_VIBER
                messengerId == VIBER.id && sendingWayId == PRESENTATION.id -> SendingWay.COMPILATIONS_SENDING_WAY_PRESENTATION_VIBER
                messengerId == TELEGRAM.id && sendingWayId == OBJECTS_LIST.id -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM
                messengerId == TELEGRAM.id && sendingWayId == LINK.id -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_TELEGRAM
                messengerId == TELEGRAM.id && sendingWayId == PRESENTATION.id -> SendingWay.COMPILATIONS_SENDING_WAY_PRESENTATION_TELEGRAM
                else -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP
            }

        /**
         * Only OBJECTS_LIST and LINK have chat-bot values; any other entry, including messengers
         * and PRESENTATION, maps to the objects chat-bot value.
         */
        fun toChatBotSendingWay(chatBotSendingWay: MessengersSendingWay): SendingWay =
            when (chatBotSendingWay) {
                OBJECTS_LIST -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT
                LINK -> SendingWay.COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT
                else -> SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT
            }
    }
}
