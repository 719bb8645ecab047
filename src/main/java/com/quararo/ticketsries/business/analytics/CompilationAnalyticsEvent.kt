package com.quararo.ticketsries.business.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * Each constant carries the exact event name that eventName returns to the analytics layer.
 * Renaming a constant leaves reports unchanged, but editing a string starts a new event series. In
 * these names LUCK marks success and ERROR marks failure.
 */
enum class CompilationAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    /** успех отправки подбора письмо**/
    OBJECTS_PODBOR_LUCK_EMAIL("objects_podbor_LUCK_EMAIL"),
    /** ошибка отправки подбора письмо**/
    OBJECTS_PODBOR_ERROR_EMAIL("objects_podbor_ERROR_EMAIL"),

    /** Отправка подбора в мессенджер */
    /*=====================================*/
    /** Успех отправки списка**/
    OBJECTS_PODBOR_LUCK_MES("objects_podbor_LUCK_MES"),

    /** Успех отправки ссылки**/
    OBJECTS_PODBOR_LUCK_MES_LINK("objects_podbor_LUCK_MES_LINK"),

    /** Успех отправки отправки файла**/
    OBJECTS_PODBOR_LUCK_MES_PDF("objects_podbor_LUCK_MES_PDF"),

    /** ошибка отправки подбора в мессенджер**/
    /** ошибка отправки списка**/
    OBJECTS_PODBOR_ERROR_MES("objects_podbor_ERROR_MES"),

    /** ошибка отправки ссылки**/
    OBJECTS_PODBOR_ERROR_MES_LINK("objects_podbor_ERROR_MES_LINK"),

    /** ошибка отправки файла**/
    OBJECTS_PODBOR_ERROR_MES_PDF("objects_podbor_ERROR_MES_PDF"),

    /** Отправка подбора в Echat */
    /*=====================================*/
    /** Успех отправки сообщения**/
    OBJECTS_PODBOR_LUCK_ECHAT("objects_podbor_LUCK_ECHAT"),

    /** ошибка отправки подбора в ECHAT**/
    OBJECTS_PODBOR_ERROR_ECHAT("objects_podbor_ERROR_ECHAT"),

    /**
     * Yes and No answers to the messenger popover. They are separate from
     * OBJECTS_PODBOR_MES_SEND_YES and OBJECTS_PODBOR_MES_SEND_NO, which have their own strings.
     */
    OBJECTS_PODBOR_POPOVER_MES_YES("objects_podbor_POPOVER_MES_YES"),
    OBJECTS_PODBOR_POPOVER_MES_NO("objects_podbor_POPOVER_MES_NO"),

    /** тап на кнопку Подбор(открытие формы Подбор в билете)**/
    TICKET_OPEN_PODBOR("ticket_OPEN_PODBOR"),

    /** тап на кнопку генерации подборки(заголовок или футер)*/
    TICKET_PODBOR_OPEN_PODBORKA("ticket_podbor_OPEN_PODBORKA"),

    /** тап на кнопку ВСЕ(список всех рек.объектов)*/
    TICKET_PODBOR_OPEN_ALL("ticket_podbor_OPEN_ALL"),

    /** тап на кнопку по ЖК в фильтре*/
    TICKET_PODBOR_OPEN_ALL_JK("ticket_podbor_OPEN_ALL_JK"),
    /** тап на галочку на WA*/
    OBJECTS_PODBOR_MES_WA("objects_podbor_MES_WA"),
    /** тап на галочку на WA (по ссылке) */
    OBJECTS_PODBOR_MES_LINK_WA("objects_podbor_MES_LINK_WA"),
    /** тап на галочку на viber (по ссылке) */
    OBJECTS_PODBOR_MES_LINK_VIBER("objects_podbor_MES_LINK_VIBER"),
    /** тап на галочку на telegram(по ссылке)*/
    OBJECTS_PODBOR_MES_LINK_TELEGRAM("objects_podbor_MES_LINK_TELEGRAM"),
    /** тап на галочку на WA (pdf)*/
    OBJECTS_PODBOR_MES_PDF_WA("objects_podbor_MES_PDF_WA"),
    /** тап на галочку на viber (pdf)*/
    OBJECTS_PODBOR_MES_PDF_VIBER("objects_podbor_MES_PDF_VIBER"),
    /** тап на галочку на telegram (pdf)*/
    OBJECTS_PODBOR_MES_PDF_TELEGRAM("objects_podbor_MES_PDF_TELEGRAM"),
    /** тап на галочку на telegram (списком)*/
    OBJECTS_PODBOR_MES_LIST_TELEGRAM("objects_podbor_MES_LIST_TELEGRAM"),
    /** тап на кнопку Отправить**/
    OBJECTS_PODBOR_MES_SEND_YES("objects_podbor_MES_SEND_YES"),
    /** тап на кнопку Нет**/
    OBJECTS_PODBOR_MES_SEND_NO("objects_podbor_MES_SEND_NO"),

    /** тап на ссылку Диалога **/
    OBJECTS_PODBOR_MES_DLG("objects_podbor_MES_DLG"),

    /** тап на кнопку поделиться в блоке генерации подборки*/
    OBJECTS_VIEW_SHARE_PODBOR_SEND("objects_view_share_PODBOR_SEND"),


    /** ошибка когда не был получен тикет **/
    OBJECTS_PODBOR_ERROR_TICKET_NOT_FOUND("objects_podbor_ERROR_TICKET_NOT_FOUND"),

    /** ошибка когда не был задан id чат-бота **/
    OBJECTS_PODBOR_ERROR_CHAT_BOT_NOT_SET("objects_podbor_ERROR_CHAT_BOT_NOT_SET"),

    /** ошибка когда ответ на отправку подбора в мессенджере не ok **/
    OBJECTS_PODBOR_ERROR_RESPONSE_IS_NOT_SUCCESS("objects_podbor_ERROR_RESPONSE_IS_NOT_SUCCESS"),


    /**
     * Unlike the rest of the objects_podbor_ family, this string starts with objects_menu_.
     */
    OBJECTS_MENU_PODBOR_MES("objects_menu_PODBOR_MES"),

    /**
     * START and ERROR form a pair for the compilation metrics send. ERROR is expected to follow a
     * START from the same attempt.
     */
    SEND_COMPILATION_METRICS_START("send_compilation_metrics_START"),
    SEND_COMPILATION_METRICS_ERROR("send_compilation_metrics_ERROR");

    /**
     * Returns the string given to the constant, never the constant's name().
     */
}
