/*
 * Extension predicates that sort a SendingWay by channel (WhatsApp, Telegram, Viber, ECHAT) or by
 * format across client messengers, each by checking membership in a fixed list. toRequest turns an
 * equality check into a nullable flag. Chat-bot ways belong to no channel group, and EMAIL belongs
 * only to isVisibleTemplate.
 */
package com.quararo.ticketsries.compilationold.enums

/**
 * Returns 1 when the receiver equals the argument and null otherwise. For example,
 * EMAIL.toRequest(EMAIL) gives 1 and EMAIL.toRequest(COMPILATIONS_SENDING_WAY_LINK_VIBER) gives
 * null.
 */
internal fun SendingWay.toRequest(sendingWay: SendingWay): Int? {
    if (sendingWay == this) return 1
    return null
}

internal fun SendingWay.isWhatsApp(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP,
        SendingWay.COMPILATIONS_SENDING_WAY_LINK_WHATSAPP,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP
    ).contains(this)
}

internal fun SendingWay.isTelegram(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM,
        SendingWay.COMPILATIONS_SENDING_WAY_LINK_TELEGRAM,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM
    ).contains(this)
}

internal fun SendingWay.isViber(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_LINK_VIBER,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER,
    ).contains(this)
}

internal fun SendingWay.isEChat(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_PERSONAL_ECHAT,
        SendingWay.COMPILATIONS_SENDING_WAY_GROUP_ECHAT
    ).contains(this)
}

/**
 * Viber has no objects-list way, so only the WhatsApp and Telegram objects ways count here.
 */
internal fun SendingWay.isClientMessengerObjects(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_WHATSAPP,
        SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_TELEGRAM,
    ).contains(this)
}

/**
 * Covers the three messenger link ways only; the chat-bot link way returns false.
 */
internal fun SendingWay.isClientMessengerLink(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_LINK_WHATSAPP,
        SendingWay.COMPILATIONS_SENDING_WAY_LINK_VIBER,
        SendingWay.COMPILATIONS_SENDING_WAY_LINK_TELEGRAM,
    ).contains(this)
}

internal fun SendingWay.isClientMessengerPdf(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM,
    ).contains(this)
}

/**
 * True for every PDF way, including the chat-bot one, and for EMAIL. All link, objects and ECHAT
 * ways return false.
 */
internal fun SendingWay.isVisibleTemplate(): Boolean {
    return arrayListOf(
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_WHATSAPP,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_VIBER,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_TELEGRAM,
        SendingWay.EMAIL,
        SendingWay.COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT,
    ).contains(this)
}
