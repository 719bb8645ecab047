/*
 * Lists every channel-and-format combination a compilation can be sent by, plus email and a
 * personal or group ECHAT variant. MessengersSendingWay produces most of these values, and the
 * extensions in SendingWayKt group them.
 */
package com.quararo.ticketsries.compilationold.enums

enum class SendingWay {
    EMAIL,

    COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP,
    COMPILATIONS_SENDING_WAY_LINK_WHATSAPP,
    COMPILATIONS_SENDING_WAY_LINK_VIBER,
    COMPILATIONS_SENDING_WAY_PDF_WHATSAPP,
    COMPILATIONS_SENDING_WAY_PDF_VIBER,

    COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT,

    COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT,
    COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT,
    COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM,
    COMPILATIONS_SENDING_WAY_LINK_TELEGRAM,
    COMPILATIONS_SENDING_WAY_PDF_TELEGRAM,

    COMPILATIONS_SENDING_WAY_PERSONAL_ECHAT,
    COMPILATIONS_SENDING_WAY_GROUP_ECHAT;

    companion object {

        /**
         * Returns the personal variant when the flag is true and the group variant otherwise.
         */
        fun getEChatSendingWay(isPersonalChat: Boolean): SendingWay =
            if (isPersonalChat) COMPILATIONS_SENDING_WAY_PERSONAL_ECHAT else COMPILATIONS_SENDING_WAY_GROUP_ECHAT
    }

}
