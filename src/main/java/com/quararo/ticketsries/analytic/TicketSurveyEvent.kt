package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * Survey event strings. Some of these, such as TICKET_DOCS_TAKE_A_SURVEY, return strings starting
 * with "ticket_docs_", as TicketDocumentsEvent does. The string prefix alone therefore does not
 * tell which enum an event came from.
 */
enum class TicketSurveyEvent(override val eventName: String): BaseAnalyticEvent {
    /** пройти опрос (первое прохождение) **/
    TICKET_DOCS_TAKE_A_SURVEY("ticket_docs_TAKE_A_SURVEY"),
    /** посмотреть список рекомендаций **/
    TICKET_DOCS_LIST_OF_RECOMMEND_DOC("ticket_docs_LIST_OF_RECOMMEND_DOC"),
    /** Продолжить и отправить опрос в страждой точке **/
    SURVEY_SAVE("survey_SAVE"),
    /** опрос успешно отправлен **/
    SURVEY_SAVE_SUCCESS("SURVEY_SAVE_SUCCESS"),
    /** отправка опроса вернула ошибку **/
    SURVEY_SAVE_ERROR("survey_SAVE_ERROR"),
    /** Нажти на "подробнее" к объекту из списка рекомендаций **/
    SURVEY_LIST_OF_DOC_MORE("survey_list_of_doc_MORE"),
    /** Нажать на "посмотреть ответы" к объекту из списка рекомендаций **/
    SURVEY_LIST_OF_DOC_VIEW_ANSWER("survey_list_of_doc_VIEW_ANSWER"),
    /** Нажать на "переназначить БС" к объекту из списка рекомендаций **/
    SURVEY_LIST_OF_DOC_BS_AGAIN("survey_list_of_doc_BS_AGAIN"),
    /** Нажать на "образец" (Инструкция по выполнению БС) **/
    SURVEY_LIST_OF_DOC_SAMPLE("survey_list_of_doc_SAMPLE"),
    /** Нажать на "получить услугу" к объекту из списка рекомендаций **/
    SURVEY_LIST_OF_DOC_GET_A_SERVICE("survey_list_of_doc_GET_A_SERVICE"),
    /** Нажать на "отправить" к объекту из списка рекомендаций второй экран opros**/
    SURVEY_LIST_OF_DOC_SEND("survey_list_of_doc_SEND"),
    /** Нажать на "Пройти опрос заново" second opros **/
    SURVEY_VIEW_ANSWER_AGAIN("survey_view_answer_AGAIN"),
    /** Успешный повторное прохождение опроса **/
    SURVEY_CREATE_AGAIN_SUCCESS("survey_CREATE_AGAIN_SUCCESS"),
    /** ошибка при повторном прохождении опроса **/
    SURVEY_CREATE_AGAIN_ERROR("survey_CREATE_AGAIN_ERROR"),
    /** Нажать на "отправить в Чат" second opros **/
    SURVEY_SEND_TO_CHAT("survey_SEND_TO_CHAT"),
    /** Успешное Нажатие на "отправить в Чат" **/
    SURVEY_SEND_TO_CHAT_SUCCESS("survey_SEND_TO_CHAT_SUCCESS"),
    /** получить ошибку при нажатий на кнопку "отправить в Чат" **/
    SURVEY_SEND_TO_CHAT_ERROR("survey_SEND_TO_CHAT_ERROR"),
    /** Поставил галочку влиять второй опрос **/
    SURVEY_SEND_CHECKBOX_ON("survey_send_CHECKBOX_ON"),
    /** Добавили комментарий в опросе **/
    SURVEY_SEND_COMMENTS_ADD("survey_send_COMMENTS_ADD");

    /**
     * Returns the constructor string unchanged, never null.
     */
}
