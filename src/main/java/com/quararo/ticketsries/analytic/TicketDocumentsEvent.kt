package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * Event strings for the ticket documents screens. As in TicketAnalyticEvent, the string is what
 * gets returned, not the constant name. TICKET_DOCS_REMOVE_ADD_DOC, for example, returns
 * "ticket_docs_add_REMOVE_DOC", with the words in a different order. Because of this, search for
 * the string itself when tracing a reported event back to code. Nothing checks uniqueness, either
 * within this enum or against the other event enums. Any new string has to be kept distinct by
 * hand.
 */
enum class TicketDocumentsEvent(override val eventName: String): BaseAnalyticEvent {

    /** Нажали на кнопку документы в списке заявок **/
    TICKET_OPEN_DOCS("tiket_OPEN_DOCS"),
    /** Нажали на открытие документа **/
    TICKET_DOCS_VIEW_DOC("ticket_docs_VIEW_DOC"),
    /** Удалили документ **/
    TICKET_DOCS_REMOVE_DOC("ticket_docs_REMOVE_DOC"),
    /** ошибка удаления документа **/
    TICKET_DOCS_REMOVE_DOC_ERROR("ticket_docs_REMOVE_DOC_ERROR"),
    /** загрузка документа **/
    TICKET_DOCS_DOWNLOAD_DOC("ticket_docs_DOWNLOAD_DOC"),
    /** нажать на добавить документ **/
    TICKET_DOCS_ADD("ticket_docs_ADD"),
    /** добавить изображение из галлереи в документ заявки **/
    TICKET_DOCS_ADD_GALARY("ticket_docs_ADD_GALARY"),
    /** добавить изображение из галлереи в документ по ипотеке **/
    TICKET_DOCS_P_ADD_GALARY("ticket_docs_P_ADD_GALARY"),
    /** сделать фото и добавить в документ заявки **/
    TICKET_DOCS_ADD_CAMERA("ticket_docs_ADD_CAMERA"),
    /** сделать фото и добавить в документ по ипотеке **/
    TICKET_DOCS_P_ADD_CAMERA("ticket_docs_P_ADD_CAMERA"),
    /** добавить файлы из Проводника в документ заявки **/
    TICKET_DOCS_ADD_FILE("ticket_docs_ADD_FILE"),
    /** добавить файлы из Проводника в документ по ипотеке **/
    TICKET_DOCS_P_ADD_FILE("ticket_docs_P_ADD_FILE"),
    /** сохранить документ в черновики **/
    TICKET_DOCS_ADD_UPLOAD("ticket_docs_add_UPLOAD"),
    /** сохранить разнделы документа **/
    TICKET_DOCS_ADD_UPLOAD_CHANGED("ticket_docs_add_UPLOAD_CHANGED"),
    /** не изменяли раздел документа **/
    TICKET_DOCS_ADD_UPLOAD_UNCHANGED("ticket_docs_add_UPLOAD_UNCHANGED"),
    /** успешное завершение загрузки **/
    TICKET_DOCS_ADD_UPLOAD_SUCCESS("ticket_docs_add_UPLOAD_SUCCESS"),
    /** успешное загрузки документов при ипотеки **/
    TICKET_DOCS_P_ADD_UPLOAD_SUCCESS("ticket_docs_p_ADD_UPLOAD_SUCCESS"),
    /** ошибка загрузки документа заявки **/
    TICKET_DOCS_ADD_UPLOAD_ERROR("ticket_docs_add_UPLOAD_ERROR"),
    /** ошибка загрузки документов ипотеки **/
    TICKET_DOCS_P_ADD_UPLOAD_ERROR("ticket_docs_p_ADD_UPLOAD_ERROR"),
    /** Согласен с текстом и отправили **/
    TICKET_DOCS_SC_LIST("ticket_docs_SC_LIST"),
    /** Удалить черновик из списка **/
    TICKET_DOCS_REMOVE_ADD_DOC("ticket_docs_add_REMOVE_DOC"),
    /** подтвердили удалить объект - "да" **/
    TICKET_DOCS_REMOVE_ADD_DOC_YES("ticket_docs_add_REMOVE_DOC_YES"),
    /** подтвердили удалить объект - "нет" **/
    TICKET_DOCS_REMOVE_ADD_DOC_NO("ticket_docs_add_REMOVE_DOC_NO"),
    /** Создать черновик документа НЕ МОГУ на любом разделе **/
    TICKET_DOCS_ADD_NO_DRAFTS("ticket_docs_ADD_NO_DRAFTS"),
    /** Создать черновик документа в любом разделе если разделы на малодтверждены **/
    TICKET_DOCS_ADD_DRAFTS("ticket_docs_ADD_DRAFTS"),
    /** Очистиь весь черновик документа **/
    TICKET_DOCS_ADD_CLEAR_DRAFTS("ticket_docs_add_CLEAR_DRAFTS"),
    /** Подтвердил удаление ВСЕХ черновиков **/
    TICKET_DOCS_ADD_CLEAR_DRAFTS_YES("ticket_docs_add_CLEAR_DRAFTS_YES"),
    /** Отменил удаление ВСЕХ черновиков **/
    TICKET_DOCS_ADD_CLEAR_DRAFTS_NO("ticket_docs_add_CLEAR_DRAFTS_NO"),
    /** скачать декларацию (когда клиент не согласен и подписал) **/
    DECLARATION_DOWNLOAD_DOC("declaration_download_DOC"),
    /** Оповестить ответственных **/
    TICKET_DOCS_NOTIFY("ticket_docs_NOTIFY"),
    /** Оповестить юристов **/
    TICKET_DOCS_NOTIFY_JURIST("ticket_docs_notify_JURIST"),
    /** Оповестить аудитора **/
    TICKET_DOCS_NOTIFY_AUDITOR("ticket_docs_notify_AUDITOR"),
    /** Оповестить брокеров **/
    TICKET_DOCS_NOTIFY_BROKER("ticket_docs_notify_BROKER"),
    /** Нажал оповестить брокера **/
    TICKET_DOCS_NOTIFY_BR_SEND("ticket_docs_notify_br_SEND"),
    /** Нажал отмена из ролей бркеров **/
    TICKET_DOCS_NOTIFY_BR_CANCEL("ticket_docs_notify_br_CANCEL"),
    /** Успешно отправили юристам **/
    TICKET_DOCS_NOTIFY_JUR_SEND_SUC("ticket_docs_notify_jur_SEND_SUC"),
    /** отправка юристам вернула ошибку **/
    TICKET_DOCS_NOTIFY_JUR_SEND_ER("ticket_docs_notify_jur_SEND_ER"),
    /** Успешно отправили аудиторам **/
    TICKET_DOCS_NOTIFY_AUD_SEND_SUC("ticket_docs_notify_aud_SEND_SUC"),
    /** отправка аудиторам врнула ошибку **/
    TICKET_DOCS_NOTIFY_AUD_SEND_ER("ticket_docs_notify_aud_SEND_ER"),
    /** Успешно отправили брокерам **/
    TICKET_DOCS_NOTIFY_BR_SEND_SUC("ticket_docs_notify_br_SEND_SUC"),
    /** отправка бркеам вернула ошибку **/
    TICKET_DOCS_NOTIFY_BR_SEND_ER("ticket_docs_notify_br_SEND_ER"),
    /** количество документов не изменилось **/
    TICKET_DOCS_COUNT_HAS_NOT_CHANGED("ticket_docs_COUNT_HAS_NOT_CHANGED"),
    /** выбрали файлы в проводнике **/
    TICKET_DOCS_FILES_SELECTED("ticket_docs_FILES_SELECTED"),
    /** пользователь выбрал медиа файлы размер которых привышает лимит **/
    TICKET_DOCS_SHOW_EXCEED_SIZE_DIALOG("ticket_docs_SHOW_EXCEED_SIZE_DIALOG");

    /**
     * Hands back the constructor string as is. Only this method exposes eventName, and the result
     * is never null.
     */
}
