/*
 * Defines the fixed set of analytics events for the payment and rent-payment screens, each
 * constant carrying the string that BaseAnalyticEvent exposes as eventName. Constant names and
 * strings are independent: callers refer to constants, and only the string is what eventName
 * returns, so renaming a constant leaves that value alone while editing a string changes it. The
 * strings follow one pattern, a lowercase screen or section prefix followed by an uppercase action
 * such as OPEN, ADD_SUCCESS, ADD_ERROR or CANCEL.
 */
package com.quararo.ticketsries.business.analytics.remuneration

import com.talmetec.BaseAnalyticEvent

/**
 * The constructor parameter implements eventName from BaseAnalyticEvent directly, so each constant
 * fixes its value at declaration and it cannot change at runtime.
 */
enum class RemunerationAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    TICKET_OPEN_PAYMENT("ticket_OPEN_PAYMENT"),

    /**
     * Each selection section pairs an OPEN event with ADD_SUCCESS and ADD_ERROR outcomes and, for
     * some sections, a CANCEL event, with the section name kept lowercase in the string, e.g.
     * PAYMENT_MORTGAGE_ADD_SUCCESS maps to payment_mortgage_ADD_SUCCESS.
     */
    PAYMENT_OPEN_MORTGAGE("payment_OPEN_MORTGAGE"),
    PAYMENT_MORTGAGE_ADD_SUCCESS("payment_mortgage_ADD_SUCCESS"),
    PAYMENT_MORTGAGE_ADD_ERROR("payment_mortgage_ADD_ERROR"),
    PAYMENT_MORTGAGE_CANCEL("payment_mortgage_CANCEL"),

    PAYMENT_OPEN_AGENCY("payment_OPEN_AGENCY"),
    PAYMENT_AGENCY_ADD_SUCCESS("payment_agency_ADD_SUCCESS"),
    PAYMENT_AGENCY_ADD_ERROR("payment_agency_ADD_ERROR"),
    PAYMENT_AGENCY_CANCEL("payment_agency_CANCEL"),

    PAYMENT_OPEN_DEVELOPER("payment_OPEN_DEVELOPER"),
    PAYMENT_DEVELOPER_ADD_SUCCESS("payment_developer_ADD_SUCCESS"),
    PAYMENT_DEVELOPER_ADD_ERROR("payment_developer_ADD_ERROR"),
    PAYMENT_DEVELOPER_CANCEL("payment_developer_CANCEL"),
    PAYMENT_BUILDER_ADD_SUCCESS("payment_builder_ADD_SUCCESS"),
    PAYMENT_BUILDER_ADD_ERROR("payment_builder_ADD_ERROR"),
    PAYMENT_BUILDER_CANCEL("payment_builder_CANCEL"),

    PAYMENT_DATE_ADD_SUCCESS("payment_date_ADD_SUCCESS"),
    PAYMENT_DATE_ADD_ERROR("payment_date_ADD_ERROR"),

    PAYMENT_MENTOR_ADD_SUCCESS("payment_mentor_ADD_SUCCESS"),
    PAYMENT_MENTOR_ADD_ERROR("payment_mentor_ADD_ERROR"),

    PAYMENT_RANSOM_ADD_SUCCESS("payment_ransom_ADD_SUCCESS"),
    PAYMENT_RANSOM_ADD_ERROR("payment_ransom_ADD_ERROR"),

    PAYMENT_EMPLOYEE_ADD_SUCCESS("payment_employee_ADD_SUCCESS"),
    PAYMENT_EMPLOYEE_ADD_ERROR("payment_employee_ADD_ERROR"),

    /**
     * Ticket creation is tracked as a start event plus its success and error outcomes.
     */
    PAYMENT_TICKET_CREATE("payment_ticket_CREATE"),
    PAYMENT_TICKET_CREATE_SUCCESS("payment_ticket_CREATE_SUCCESS"),
    PAYMENT_TICKET_CREATE_ERROR("payment_ticket_CREATE_ERROR"),

    /*Help*/
    PAYMENT_OPEN_HELP("payment_OPEN_HELP"),

    /*Docs*/
    PAYMENT_DOCS_ACTIONS("payment_docs_ACTIONS"),
    PAYMENT_DOCS_UPLOAD("payment_docs_UPLOAD"),
    PAYMENT_DOCS_UPLOAD_SUCCESS("payment_docs_UPLOAD_SUCCESS"),
    PAYMENT_DOCS_UPLOAD_ERROR("payment_docs_UPLOAD_ERROR"),
    PAYMENT_DOCS_RELOAD("payment_docs_RELOAD"),
    PAYMENT_DOCS_RELOAD_SUCCESS("payment_docs_RELOAD_SUCCESS"),
    PAYMENT_DOCS_RELOAD_ERROR("payment_docs_RELOAD_ERROR "),

    /*Rent payments*/
    TICKET_OPEN_PAYMENT_RENT("ticket_OPEN_PAYMENT_RENT"),
    /**
     * Rent events share the payment_rent prefix, and the IL group below extends it to
     * payment_rent_il, so the prefix alone tells the two flows apart.
     */
    PAYMENT_RENT_DOC_TYPE_DU("payment_rent_DOC_TYPE_DU"),
    PAYMENT_RENT_DOC_TYPE_VD("payment_rent_DOC_TYPE_VD"),
    PAYMENT_RENT_INFO_DIALOG("payment_rent_INFO_DIALOG"),
    PAYMENT_RENT_TICKET_CREATE("payment_rent_TICKET_CREATE"),
    PAYMENT_RENT_TICKET_CREATE_SUCCESS("payment_rent_TICKET_CREATE_SUCCESS"),
    PAYMENT_RENT_TICKET_CREATE_ERROR("payment_rent_TICKET_CREATE_ERROR"),
    PAYMENT_RENT_NEW_TICKET("payment_rent_NEW_TICKET"),

    /**
     * The clear dialog is logged once when shown and then separately for each answer, YES or NO;
     * the IL save dialog further down uses the same three-event shape.
     */
    PAYMENT_RENT_CLEAR_DIALOG("payment_rent_CLEAR_DIALOG"),
    PAYMENT_RENT_CLEAR_DIALOG_YES("payment_rent_CLEAR_DIALOG_YES"),
    PAYMENT_RENT_CLEAR_DIALOG_NO("payment_rent_CLEAR_DIALOG_NO"),

    /*Rent IL payments*/
    TICKET_OPEN_PAYMENT_RENT_IL("ticket_OPEN_PAYMENT_RENT_IL"),

    PAYMENT_RENT_IL_OBJECT_CODE("payment_rent_il_OBJECT_CODE"),
    PAYMENT_RENT_IL_OBJECT_CODE_SUC("payment_rent_il_OBJECT_CODE_SUC"),
    PAYMENT_RENT_IL_OBJECT_CODE_ERROR("payment_rent_il_OBJECT_CODE_ERROR"),


    PAYMENT_RENT_IL_APPROVE("payment_rent_il_APPROVE"),
    PAYMENT_RENT_IL_APPROVE_SUCCESS("payment_rent_il_APPROVE_SUCCESS"),
    PAYMENT_RENT_IL_APPROVE_ERROR("payment_rent_il_APPROVE_ERROR"),

    PAYMENT_RENT_IL_SAVE("payment_rent_il_SAVE"),
    PAYMENT_RENT_IL_SAVE_SUCCESS("payment_rent_il_SAVE_SUCCESS"),
    PAYMENT_RENT_IL_SAVE_ERROR("payment_rent_il_SAVE_ERROR"),

    PAYMENT_RENT_IL_SAVE_DIALOG("payment_rent_il_SAVE_DIALOG"),
    PAYMENT_RENT_IL_SAVE_DIALOG_YES("payment_rent_il_SAVE_DIALOG_YES"),
    PAYMENT_RENT_IL_SAVE_DIALOG_NO("payment_rent_il_SAVE_DIALOG_NO"),

    PAYMENT_RENT_IL_AGENCY("payment_rent_il_AGENCY"),
    PAYMENT_RENT_IL_OPEN_AGENCY("payment_rent_il_OPEN_AGENCY"),
    PAYMENT_RENT_IL_AGENCY_ADD_SUCCESS("payment_rent_il_agency_ADD_SUCCESS"),
    PAYMENT_RENT_IL_AGENCY_ADD_ERROR("payment_rent_il_agency_ADD_ERROR"),

    PAYMENT_RENT_IL_OPEN_ADDRESS("payment_rent_il_OPEN_ADDRESS"),

    /*Existing payment*/
    TICKET_SHOW_PAYMENT("ticket_SHOW_PAYMENT"),

    /*Payment spec*/
    TICKET_PAYMENT_OPEN_SPEC("ticket_payment_OPEN_SPEC"),

    /**
     * These use a ticket_payment prefix rather than payment, which keeps them apart from the
     * payment ticket creation events above.
     */
    TICKET_PAYMENT_CREATE_START("ticket_payment_create_START"),
    TICKET_PAYMENT_CREATE_ERROR("ticket_payment_create_ERROR"),

    /*WV*/
    WV_TICKET_SHOW_PAYMENT("wv_ticket_SHOW_PAYMENT")
}
