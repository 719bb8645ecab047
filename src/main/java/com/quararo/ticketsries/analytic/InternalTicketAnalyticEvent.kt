/*
 * Lists the analytic events for internal tickets as enum constants. Each constant carries no logic
 * or state and only supplies its constructor string as BaseAnalyticEvent's eventName. The reported
 * text is that string, not the constant's name, and the two differ for several entries in case,
 * prefix or abbreviation. Renaming a constant therefore leaves the reported name unchanged, while
 * editing a string changes it.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * eventName is declared as an override val in the constructor, so each constant's string is its
 * implementation of the BaseAnalyticEvent property, and every new constant must pass one.
 */
enum class InternalTicketAnalyticEvent(
    override val eventName: String
) : BaseAnalyticEvent {

    /**
     * The string starts with ticket_ rather than the instickets_ or insticket_ prefix that most
     * entries in this enum use.
     */
    TICKET_OPEN_INSIDE_TICKETS("ticket_OPEN_INSIDE_TICKETS"),
    //Список
    INSTICKETS_OPEN_TICKET("instickets_OPEN_TICKET"),
    INSTICKETS_ADD_TICKET("instickets_ADD_TICKET"),

    INSTICKETS_ADD_MORTGAGE("instickets_ADD_MORTGAGE"),
    INSTICKETS_ADD_CONTRACT("instickets_ADD_CONTRACT"),

    /**
     * The trigger string spells MORTGAGE, but its success and error strings below shorten it to
     * MORT.
     */
    INSTICKETS_CREATE_MORTGAGE("instickets_CREATE_MORTGAGE"),
    INSTICKETS_CREATE_MORT_SUCCESS("instickets_CREATE_MORT_SUCCESS"),

    INSTICKETS_CREATE_MORT_ERROR("instickets_CREATE_MORT_ERROR"),

    INSTICKETS_CREATE_CONTRACT("instickets_CREATE_CONTRACT"),
    INSTICKETS_OPEN_CONTRACT("instickets_OPEN_CONTRACT"),

    INSTICKET_CONTRACT_ADD_DOCS("insticket_contract_ADD_DOCS"),
    INSTICKET_CONTRACT_ADD_DOCS_ERROR("insticket_contract_ADD_DOCS_ERROR"),

    INSTICKET_CONTRACT_VELTARIO("insticket_contract_VELTARIO"),
    INSTICKET_CONTRACT_AN("insticket_contract_AN"),
    INSTICKET_CONTRACT_ADD_TICKET("insticket_contract_ADD_TICKET"),
    /**
     * The constant ends in ERROR, but the string it reports ends in ERR.
     */
    INSTICKET_CONTRACT_ADD_TICKET_ERROR("insticket_contract_ADD_TICKET_ERR"),

    INSTICKET_CONTRACT_ADD_AN("insticket_contract_ADD_AN"),
    INSTICKET_CONTRACT_ADD_AN_ERROR("insticket_contract_ADD_AN_ERROR"),

    INSTICKET_CONTRACT_ADD_PRICE("insticket_contract_ADD_PRICE"),
    /**
     * The string shortens PRICE to PRI and BNNR1 to BNR1, while the BNNR2 entry keeps PRICE, so
     * the two banner strings are not parallel.
     */
    INSTICKET_CONTRACT_ADD_PRICE_BNNR1("insticket_contract_ADD_PRI_BNR1"),
    INSTICKET_CONTRACT_ADD_PRICE_BNNR2("insticket_contract_ADD_PRICE_BNR2"),

    INSTICKETS_CREATE_CONTR_ERROR("instickets_CREATE_CONTR_ERROR"),
    INSTICKETS_CREATE_CONTR_SUCCESS("instickets_CREATE_CONTR_SUCCESS"),

    INSTICKET_CONTRACT_OPEN_TASK("insticket_contract_OPEN_TASK"),
    /**
     * This entry and the next report fully upper-case strings, so their names do not share the
     * insticket_contract_ prefix of the entries around them.
     */
    INSTICKET_CONTRACT_OPEN_COMMENT("INSTICKET_CONTRACT_OPEN_COMMENT"),
    INSTICKET_CONTRACT_ADD_COMMENT("INSTICKET_CONTRACT_ADD_COMMENT"),
    /**
     * The string shortens COMMENT to COM.
     */
    INSTICKET_CONTRACT_ADD_COMMENT_ERROR("insticket_contract_ADD_COM_ERROR"),

    /**
     * Both strings shorten DOWNLOAD to DWNLD, as the PDF and DOCX entries further down do, while
     * INSTICKET_CONTRACT_DOC_DOWNLOAD spells it out.
     */
    INSTICKET_CONTRACT_DOC_DOWNLOAD_S("insticket_contract_doc_DWNLD_S"),
    INSTICKET_CONTRACT_DOC_DOWNLOAD_ER("insticket_contract_doc_DWNLD_ER"),

    INSTICKET_OPEN_COMMENT("insticket_OPEN_COMMENT"),
    INSTICKET_ADD_COMMENT("insticket_ADD_COMMENT"),
    INSTICKET_CALL("insticket_CALL"),

    /**
     * The constant begins with INTSTICKET, but the string begins with instickets_, the same as the
     * insurance outcome entries that follow.
     */
    INTSTICKET_ADD_INSURANCE("instickets_ADD_INSURANCE"),

    INSTICKETS_CREATE_INS_SUCCESS("instickets_CREATE_INS_SUCCESS"),
    INSTICKETS_CREATE_INS_ERROR("instickets_CREATE_INS_ERROR"),

    //Push
    INSTICKET_MORT_OPEN_PUSH("insticket_mort_OPEN_PUSH"),
    INSTICKET_CONTR_OPEN_PUSH("insticket_contr_OPEN_PUSH"),
    INSTICKET_INS_OPEN_PUSH("insticket_ins_OPEN_PUSH"),

    /**
     * The contract entry in this group uses cont, while the plain push entry above uses contr, so
     * the two strings differ by more than the _COM suffix.
     */
    INSTICKET_MORT_OPEN_PUSH_COM("insticket_mort_OPEN_PUSH_COM"),
    INSTICKET_CONT_OPEN_PUSH_COM("insticket_cont_OPEN_PUSH_COM"),
    INSTICKET_INS_OPEN_PUSH_COM("insticket_ins_OPEN_PUSH_COM"),
    /**
     * photo has only this _COM entry and no plain OPEN_PUSH counterpart.
     */
    INSTICKET_PHOTO_OPEN_PUSH_COM("insticket_photo_OPEN_PUSH_COM"),

    //Вкладка фотографы
    INSTICKETS_OPEN_PHOTO("instickets_OPEN_PHOTO"),
    INSTICKETS_PHOTO_COMMENTS_ADD("instickets_photo_comments_ADD"),
    INSTICKET_PHOTO_OPEN_COMMENT("insticket_photo_OPEN_COMMENT"),
    INSTICKET_PHOTO_CALL("insticket_photo_CALL"),

    //Аудит
    INSTICKETS_CONTRACT_OPEN_AUDIT("instickets_contract_OPEN_AUDIT"),

    //СБ
    INSTICKETS_CONTRACT_OPEN_SB("instickets_contract_OPEN_SB"),

    //Ипотека В тикет
    INSTICKET_MORTGAGE_ALL_PARAMS("insticket_mortgage_ALL_PARAMS"),
    //кредиты
    INSTICKETS_OPEN_CREDIT("instickets_OPEN_CREDIT"),
    INSTICKETS_OPEN_MORTGAGE("instickets_OPEN_MORTGAGE"),
    INSTICKET_CREDIT_OPEN_PROGRAM("insticket_credit_OPEN_PROGRAM"),
    INSTICKETS_CREDIT_COMMENTS_ADD("instickets_credit_comments_ADD"),
    INSTICKET_CREDIT_CALL("insticket_credit_CALL"),
    INSTICKET_CREDIT_PROGRAM_CALL("insticket_credit_program_CALL"),

    INSTICKETS_ADD_CREDIT("instickets_ADD_CREDIT"),
    INSTICKETS_CREATE_CREDIT_SUCCESS("instickets_CREATE_CREDIT_SUCCESS"),
    INSTICKETS_CREATE_CREDIT_ERROR("instickets_CREATE_CREDIT_ERROR"),
    /**
     * The JUR, AUD and SB notify groups each put the trigger under instickets_contract_ and the
     * success and error outcomes under contract_notify_, so the outcome strings do not start with
     * instickets_.
     */
    INSTICKETS_CONTRACT_NOTIFY_JUR("instickets_contract_NOTIFY_JUR"),
    CONTRACT_NOTIFY_JUR_SEND_SUC("contract_notify_jur_SEND_SUC"),
    CONTRACT_NOTIFY_JUR_SEND_ER("contract_notify_jur_SEND_ER"),

    INSTICKETS_CONTRACT_NOTIFY_AUD("instickets_contract_NOTIFY_AUD"),
    CONTRACT_NOTIFY_AUD_SEND_SUC("contract_notify_aud_SEND_SUC"),
    CONTRACT_NOTIFY_AUD_SEND_ER("contract_notify_aud_SEND_ER"),

    //работа с документами
    INSTICKET_CONTRACT_OPEN_DOCS("insticket_contract_OPEN_DOCS"),
    INSTICKET_CONTRACT_DOC_DOWNLOAD("insticket_contract_doc_DOWNLOAD"),
    INSTICKET_CONTRACT_DOC_DOWNLOAD_PDF("insticket_contract_doc_DWNLD_PDF"),
    INSTICKET_CONTRACT_DOC_DOWNLOAD_DOCX("insticket_contract_doc_DWNLD_DOCX"),
    INSTICKET_CONTRACT_DOC_SIGNING("insticket_contract_doc_SIGNING"),

    //подпись документов
    INSTICKET_CONTRACT_SIGN_CNTRCT("insticket_contract_SIGN_CNTRCT"),
    INSTICKET_CONTRACT_SIGN_CNTR_SUC("insticket_contract_SIGN_CNTR_SUC"),
    INSTICKET_CONTRACT_SIGN_CNTR_ER("insticket_contract_SIGN_CNTR_ER"),
    INSTICKET_CONTRACT_SIGN_CNTR_NW("insticket_contract_SIGN_CNTR_NW"),
    INSTICKET_CONTRACT_SIGN_SMS("insticket_contract_SIGN_SMS"),
    INSTICKET_CONTRACT_SIGN_SMS_SUC("insticket_contract_SIGN_SMS_SUC"),
    INSTICKET_CONTRACT_SIGN_SMS_ER("insticket_contract_SIGN_SMS_ER"),
    INSTICKET_CONTRACT_SIGN_EDIT("insticket_contract_SIGN_EDIT"),
    INSTICKET_CONTRACT_S_EDIT_SAVE("insticket_contract_S_EDIT_SAVE"),
    INSTICKET_CONTRACT_S_EDIT_SUC("insticket_contract_S_EDIT_SUC"),
    INSTICKET_CONTRACT_S_EDIT_ER("insticket_contract_S_EDIT_ER"),
    /**
     * This string is fully upper-case, unlike the other entries in this signing group.
     */
    INSTICKET_CONTRACT_S_EDIT_CNTR("INSTICKET_CONTRACT_S_EDIT_CNTR"),

    //оповещения СБ
    INSTICKETS_CONTRACT_NOTIFY_SB("instickets_contract_NOTIFY_SB"),
    CONTRACT_NOTIFY_SB_SEND_SUC("contract_notify_sb_SEND_SUC"),
    CONTRACT_NOTIFY_SB_SEND_ER("contract_notify_sb_SEND_ER"),

    /**
     * These access errors are standalone entries with no matching success strings.
     */
    INSTICKETS_CONTRACT_AUD_ACCESS_ER("instickets_contract_AUD_ACCESS_ER"),
    INSTICKETS_CONTRACT_SB_ACCESS_ER("instickets_contract_SB_ACCESS_ER"),
    INSTICKETS_CONTRACT_JUR_ACCESS_ER("instickets_contract_JUR_ACCESS_ER"),

    //матрица
    INSTICKETS_MORTGAGE_MATRIX("instickets_MORTGAGE_MATRIX"),
    /**
     * This is the only entry whose string starts with mortgage_matrix_.
     */
    MORTGAGE_MATRIX_LETTER_SHARE("mortgage_matrix_LETTER_SHARE"),

    /**
     * From here to the webview group, each string is lower-case and ends in _START or _ERROR, one
     * pair per action. The list pair uses tickets, while the rest use ticket.
     */
    INT_TICKETS_LIST_OPEN_START("int_tickets_list_open_START"),
    INT_TICKETS_LIST_OPEN_ERROR("int_tickets_list_open_ERROR"),
    INT_TICKET_EVALUATION_OPEN_START("int_ticket_evaluation_open_START"),
    INT_TICKET_EVALUATION_OPEN_ERROR("int_ticket_evaluation_open_ERROR"),
    INT_TICKET_EVALUATION_CREATE_START("int_ticket_evaluation_create_START"),
    INT_TICKET_EVALUATION_CREATE_ERROR("int_ticket_evaluation_create_ERROR"),
    INT_TICKET_INSURANCE_OPEN_START("int_ticket_insurance_open_START"),
    INT_TICKET_INSURANCE_OPEN_ERROR("int_ticket_insurance_open_ERROR"),
    INT_TICKET_INSURANCE_CREATE_START("int_ticket_insurance_create_START"),
    INT_TICKET_INSURANCE_CREATE_ERROR("int_ticket_insurance_create_ERROR"),
    INT_TICKET_JURISTIC_OPEN_START("int_ticket_juristic_open_START"),
    INT_TICKET_JURISTIC_OPEN_ERROR("int_ticket_juristic_open_ERROR"),
    INT_TICKET_JURISTIC_CREATE_START("int_ticket_juristic_create_START"),
    INT_TICKET_JURISTIC_CREATE_ERROR("int_ticket_juristic_create_ERROR"),
    /**
     * Photographing has only an open pair and no create pair.
     */
    INT_TICKET_PHOTOGRAPHING_OPEN_START("int_ticket_photographing_open_START"),
    INT_TICKET_PHOTOGRAPHING_OPEN_ERROR("int_ticket_photographing_open_ERROR"),
    INT_TICKET_MORTGAGE_OPEN_START("int_ticket_mortgage_open_START"),
    INT_TICKET_MORTGAGE_OPEN_ERROR("int_ticket_mortgage_open_ERROR"),
    INT_TICKET_MORTGAGE_CREATE_START("int_ticket_mortgage_create_START"),
    INT_TICKET_MORTGAGE_CREATE_ERROR("int_ticket_mortgage_create_ERROR"),

    //FUNNEL WEBVIEW
    WV_INSTICKETS_OPEN_MORTGAGE("wv_instickets_OPEN_MORTGAGE"),
    WV_INSTICKETS_OPEN_CONTRACT("wv_instickets_OPEN_CONTRACT"),
    /**
     * This constant has no trailing comma, so adding a constant after it requires adding one here.
     */
    WV_INSTICKETS_OPEN_INSURANCE("wv_instickets_OPEN_INSURANCE")
}
