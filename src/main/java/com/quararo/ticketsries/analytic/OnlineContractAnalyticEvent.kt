/*
 * Names the analytic events for the online contract flow. Each constant only supplies its
 * constructor string as BaseAnalyticEvent's eventName. Upper-case SUCCESS and ERROR strings sit
 * beside lower-case _START and _ERROR pairs, and a final group records individual send failures.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class OnlineContractAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    TICKET_OPEN_ONLINE("ticket_OPEN_ONLINE"),
    TICKET_ONLINE_SAVE_SUCCESS("ticket_online_SAVE_SUCCESS"),
    TICKET_ONLINE_SAVE_ERROR("ticket_online_SAVE_ERROR"),
    TICKET_ONLINE_SEND("ticket_online_SEND"),
    TICKET_ONLINE_SEND_SUCCESS("ticket_online_SEND_SUCCESS"),
    TICKET_ONLINE_SEND_ERROR("ticket_online_SEND_ERROR"),
    TICKET_ONLINE_OPEN_PREVIEW("ticket_online_OPEN_PREVIEW"),
    TICKET_ONLINE_SAVE_CLIENT("ticket_online_SAVE_CLIENT"),
    TICKET_ONLINE_SAVE_CLIENT_SUC("ticket_online_SAVE_CLIENT_SUC"),
    TICKET_ONLINE_SAVE_CLIENT_ERR("ticket_online_SAVE_CLIENT_ERR"),
    /**
     * The string shortens DOWNLOAD to DWNLD.
     */
    TICKET_ONLINE_OPEN_PREVIEW_DWNLD("ticket_online_OPEN_PREVIEW_DWNLD"),
    TICKET_ONLINE_SEND_MAIL_SUCCESS("ticket_online_SEND_MAIL_SUCCESS"),
    TICKET_ONLINE_SEND_MAIL_ERROR("ticket_online_SEND_MAIL_ERROR"),
    TICKET_ONLINE_OPEN_EMPTY("ticket_online_OPEN_EMPTY"),
    TICKET_ONLINE_SEND_MAIL_EMPTY("ticket_online_SEND_MAIL_EMPTY"),
    TICKET_ONLINE_GEN_SUCCESS("ticket_online_GEN_SUCCESS"),
    TICKET_ONLINE_GEN_ERROR("ticket_online_GEN_ERROR"),
    /**
     * From here to the comment below, each string is lower-case and ends in _START or _ERROR, one
     * pair per operation.
     */
    TICKET_ONLINE_JURISTIC_TEMPLATES_LIST_OPEN_START("ticket_online_juristic_templates_list_open_START"),
    TICKET_ONLINE_JURISTIC_TEMPLATES_LIST_OPEN_ERROR("ticket_online_juristic_templates_list_open_ERROR"),
    TICKET_ONLINE_CONTRACT_SAVE_START("ticket_online_contract_save_START"),
    TICKET_ONLINE_CONTRACT_SAVE_ERROR("ticket_online_contract_save_ERROR"),
    TICKET_ONLINE_LOAD_FIELDS_START("ticket_online_load_fields_START"),
    TICKET_ONLINE_LOAD_FIELDS_ERROR("ticket_online_load_fields_ERROR"),
    TICKET_ONLINE_CONTRACT_SEND_START("ticket_online_contract_send_START"),
    TICKET_ONLINE_CONTRACT_SEND_ERROR("ticket_online_contract_send_ERROR"),
    /**
     * The constant names leave out CONTRACT, but the strings include contract_send_on_email.
     */
    TICKET_ONLINE_SEND_ON_EMAIL_START("ticket_online_contract_send_on_email_START"),
    TICKET_ONLINE_SEND_ON_EMAIL_ERROR("ticket_online_contract_send_on_email_ERROR"),

    //ошибки отправки
    TICKET_ONLINE_SEND_ERROR_DOС_FIELDS("ticket_online_SEND_ERROR_DO\u0421_FIELDS"),
    TICKET_ONLINE_SEND_ERROR_DOС_REQUIRED("ticket_online_SEND_ERROR_DO\u0421_REQUIRED"),
    TICKET_ONLINE_SEND_ERROR_EMAIL("ticket_online_SEND_ERROR_EMAIL"),
    /**
     * The string shortens INCORRECT-style wording to INCOR as written, so consumers see only that
     * shortened form.
     */
    TICKET_ONLINE_SEND_ERROR_INCOR("ticket_online_SEND_ERROR_INCOR")
}
