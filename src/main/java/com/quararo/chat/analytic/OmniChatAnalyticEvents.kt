package com.quararo.chat.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * События аналитики чата ОМС
 */
enum class OmniChatAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    /** нажатие на управляющий чат */
    CHAT_OPEN_CONSULT("chat_OPEN_CONSULT"),

    /** переход на вкладку более -> чат */
    MORE_OPEN_CHAT_CONSULT("more_OPEN_CHAT_CONSULT"),

    /** переход в диалог по нажатию .: чат консультаций */
    CHAT_CONSULT_OPEN_DIALOG("chat_consult_OPEN_DIALOG"),

    /** отправка сообщения в диалоге "чат консультаций" */
    CHAT_CONSULT_DIALOG_SEND("chat_consult_dialog_SEND"),

    /** получение ошибки при отправке сообщения в диалоге чат консультаций */
    CHAT_CONSULT_DIALOG_SEND_ERROR("chat_consult_dialog_SEND_ERROR"),

    /** получение фидбэка о состоявшейся отправке сообщения в чат консультаций */
    CHAT_CONSULT_DIALOG_SEND_SUCCESS("chat_consult_dialog_SEND_SUCCESS"),

    /** где-то в чате консультаций пользователь нажал на плюс, файл, изображение, геолокация */
    CHAT_CONSULT_ADD_FILE("chat_consult_ADD_FILE"),

    /** из галереи */
    CHAT_CONSULT_FILE_ADD_GALLERY("chat_consult_file_ADD_GALLERY"),

    /** через камеру */
    CHAT_CONSULT_FILE_ADD_CAMERA("chat_consult_file_ADD_CAMERA"),

    /** выбор готового файла */
    CHAT_CONSULT_FILE_ADD_FILE("chat_consult_file_ADD_FILE"),

    /** отправка изображения в чате */
    CHAT_CONSULT_DIALOG_SEND_IMG("chat_consult_dialog_SEND_IMG"),

    /** отправка файла в чате */
    CHAT_CONSULT_DIALOG_SEND_FILE("chat_consult_dialog_SEND_FILE"),

    /** открытие изображения в чате */
    CHAT_CONSULT_DIALOG_OPEN_IMG("chat_consult_dialog_OPEN_IMG"),

    /** открытие файла нажатием на него */
    CHAT_CONSULT_DIALOG_OPEN_FILE("chat_consult_dialog_OPEN_FILE"),

    /** переход по нажатию на пуш (с лоадера, из трея) */
    CHAT_CONSULT_OPEN_PUSH("chat_consult_OPEN_PUSH"),

    /** ошибка при подписке на события */
    CHAT_CONSULT_ERROR_OBSERVE("chat_consult_ERROR_OBSERVE"),

    /** ошибка при подключении к сокету */
    CHAT_CONSULT_ERROR_CONNECTING("chat_consult_ERROR_CONNECTING"),

    /** ошибка при отключении от сокета */
    CHAT_CONSULT_ERROR_DISCONNECTING("chat_consult_ERROR_DISCONECTIONG"),
    /**
     * This semicolon closes the constant list. On its own line, it lets new constants be appended
     * without editing the previous one.
     */
    ;
}
