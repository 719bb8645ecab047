/*
 * Defines the show-related BaseAnalyticEvent constants, each fixing one eventName string at
 * declaration; only that string is the eventName value, so renaming a constant never changes it.
 * The strings begin with several prefixes, such as shows_, show_, object_, objects_, ticket_,
 * tickets_ and education_, and a string's prefix does not always match its constant's. Many
 * outcomes come as SUCCESS/ERROR or START/ERROR members sharing one stem.
 */
package com.mirarel.business.analytics.show

import com.talmetec.BaseAnalyticEvent

enum class ShowAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    //НЕ ВЕЗДЕ ЕСТЬ СЛОВО SHOWS.
    SHOWS_CLOSE_READY_ON(eventName = "shows_CLOSE_READY_ON"), //Нажатие «ФАКТ показа» на диалоге ОК (карточка покаща)
    SHOWS_CREATE_ERROR(eventName = "shows_CREATE_ERROR"),
    SHOWS_CREATE_OBJECTS_SUCCESS(eventName = "shows_CREATE_OBJECTS"),
    SHOWS_OPEN(eventName = "shows_OPEN"),
    SHOWS_OPEN_PUSH(eventName = "shows_OPEN_PUSH"),

    SHOWS_FILTER(eventName = "shows_FILTER"),

    SHOWS_OPEN_OBJECTS(eventName = "shows_OPEN_OBJECTS"),

    SHOWS_OPEN_SHOW(eventName = "shows_OPEN_SHOW"),

    SHOWS_OPEN_CONTACTS(eventName = "show_OPEN_CONTACTS"),

    SHOWS_CLOSE_DONE(eventName = "show_CLOSE_DONE"),

    SHOWS_CLOSE_CANCEL(eventName = "show_CLOSE_CANCEL"),

    SHOWS_CONTACTS_OPEN_TICKET(eventName = "show_contacts_OPEN_TICKET"),

    /**
     * These two differ only in prefix, shows_SEARCH versus object_shows_SEARCH, so the prefix
     * alone tells the two searches apart.
     */
    SHOWS_SEARCH(eventName = "shows_SEARCH"),
    OBJECT_SHOWS_SEARCH(eventName = "object_shows_SEARCH"),

    SHOWS_ADD(eventName = "shows_ADD"),
    SHOWS_ADD_OBJECT(eventName = "shows_ADD_ОBJECT"),
    SHOWS_ADD_ОBJECT_JK(eventName = "shows_ADD_ОBJECT_JK"),

    /**
     * AN and JK appear as the same upper-case suffix in both constant and string, here and in the
     * CREATE, object and ticket groups below.
     */
    SHOWS_ADD_AN(eventName = "shows_ADD_AN"),
    SHOWS_ADD_JK(eventName = "shows_ADD_JK"),

    SHOWS_OBJECT_OPEN_FILTER(eventName = "shows_object_OPEN_FILTER"),

    SHOWS_CREATE_AN(eventName = "shows_CREATE_AN"),
    SHOWS_CREATE_JK(eventName = "shows_CREATE_JK"),

    SHOWS_OBJECT_OPEN_MY_OBJECTS(eventName = "shows_object_OPEN_MY_ОBJECTS"),

    /**
     * objects_CREATE_SHOW starts with objects_ while the group below uses object_, so the two
     * prefixes give separate strings despite similar constant names.
     */
    OBJECTS_CREATE_SHOW(eventName = "objects_CREATE_SHOW"),

    OBJECT_SHOWS_ADD(eventName = "object_shows_ADD"),
    OBJECT_SHOWS_CREATE_AN(eventName = "object_shows_CREATE_AN"),
    OBJECT_OPEN_SHOWS(eventName = "object_OPEN_SHOWS"),

    OBJECT_SHOWS_FILTER(eventName = "object_shows_FILTER"),

    OBJECT_SHOWS_OPEN_SHOW(eventName = "object_shows_OPEN_SHOW"),

    /**
     * Every constant in this group starts with TICKET_, but the strings mix ticket_ and tickets_,
     * e.g. TICKET_OPEN_HISTORY_SHOWS gives tickets_OPEN_history_shows.
     */
    TICKET_OPEN_SHOWS(eventName = "ticket_OPEN_SHOWS"),

    TICKET_SHOWS_ADD(eventName = "ticket_shows_ADD"),
    TICKET_SHOWS_CREATE_AN(eventName = "ticket_shows_CREATE_AN"),
    TICKET_SHOWS_CREATE_JK(eventName = "ticket_shows_CREATE_JK"),

    TICKET_OPEN_HISTORY_SHOWS(eventName = "tickets_OPEN_history_shows"),

    TICKET_OPEN_PLAN_SHOWS(eventName = "tickets_OPEN_plan_shows"),

    TICKET_SHOW_ADD_ERROR(eventName = "tickets_show_ADD_ERROR"),
    TICKET_SHOW_ADD_SUCCESS(eventName = "tickets_show_ADD_SUCCESS"),

    OBJECTS_MENU2_COPY_COD(eventName = "objects_menu2_COPY_COD"), //Нажатие на копирование кода
    OBJECTS_MENU2_PODBOR(eventName = "objects_menu2_PODBOR"),
    OBJECTS_MENU2_PLAN_SHOW(eventName = "objects_menu2_PLAN_SHOW"), //Нажатие на “планирую показ”

    OBJECTS_MENU2_FINISH_SHOW(eventName = "objects_menu2_FINISH_SHOW"), //Нажатие на “завершил показ”

    OBJECTS_LIST_PSHOW_CREATE_SUC(eventName = "objects_list_pshow_CREATE_SUC"), //Успешное создание активности "Планирую показ"

    /**
     * These list outcomes shorten SUCCESS and ERROR to SUC and ER in both constant and string,
     * e.g. objects_list_fshow_CREATE_ER.
     */
    OBJECTS_LIST_PSHOW_CREATE_ER(eventName = "objects_list_pshow_CREATE_ER"),
    OBJECTS_LIST_FSHOW_CREATE_SUC(eventName = "objects_list_fshow_CREATE_SUC"),
    OBJECTS_LIST_FSHOW_CREATE_ER(eventName = "objects_list_fshow_CREATE_ER"),

    EDUCATION_MENU_SHOW(eventName = "education_menu_SHOW"),

    SHOW_OPEN_MY_RESULT(eventName = "show_OPEN_MY_RESULT"),
    SHOW_OPEN_OTHER_RESULT(eventName = "show_OPEN_OTHER_RESULT"),
    SHOWS_LOADING_ERROR(eventName = "shows_LOADING_ERROR"),
    SHOW_CALL(eventName = "show_CALL"),

    OBJECTS_SHOW_ADD_ERROR(eventName = "objects_show_ADD_ERROR"),
    OBJECTS_SHOWS_ADD_SUCCESS(eventName = "objects_shows_ADD_SUCCESS"),

    SHOWS_OBJECT_HISTORY_OPEN(eventName = "shows_object_history_OPEN"),
    SHOWS_OBJECT_PLAN_OPEN(eventName = "shows_object_plan_OPEN"),

    SHOW_OPEN_STATUS(eventName = "show_OPEN_STATUS"),
    SHOW_CLOSE_RATING(eventName = "show_CLOSE_RATING"),
    /**
     * SHOW_OPEN_BUYERS yields shows_OPEN_BUYERS while its neighbours yield show_, so a constant's
     * SHOW_ does not fix the string prefix.
     */
    SHOW_OPEN_BUYERS(eventName = "shows_OPEN_BUYERS"),
    SHOW_CLIENT_CALL(eventName = "show_CLIENT_CALL"),
    OBJECTS_SHOW_CREATE_SUCCESS(eventName = "objects_show_CREATE_SUCCESS"),
    /**
     * Change-date, cancel and pass each have a SUCCESS/ERROR pair spelled in full in both constant
     * and string.
     */
    SHOWS_CHANGE_DATE_SUCCESS(eventName = "shows_CHANGE_DATE_SUCCESS"),
    SHOWS_CHANGE_DATE_ERROR(eventName = "shows_CHANGE_DATE_ERROR"),
    SHOWS_CANCEL_SUCCESS(eventName = "shows_CANCEL_SUCCESS"),
    SHOWS_CANCEL_ERROR(eventName = "shows_CANCEL_ERROR"),
    SHOWS_PASS_SUCCESS(eventName = "shows_PASS_SUCCESS"),
    SHOWS_PASS_ERROR(eventName = "shows_PASS_ERROR"),

    SHOWS_CREATE_MORTGAGE_MATRIX(eventName = "shows_CREATE_MORTGAGE_MATRIX"),
    /**
     * Here only the strings shorten: SHOWS_CREATE_MORTGAGE_MATRIX_SUCCESS gives
     * shows_CREATE_MORTGAGE_MATRIX_SUC and the ERROR member gives shows_CREATE_MORTGAGE_MATRIX_ER.
     */
    SHOWS_CREATE_MORTGAGE_MATRIX_SUCCESS(eventName = "shows_CREATE_MORTGAGE_MATRIX_SUC"),
    SHOWS_CREATE_MORTGAGE_MATRIX_ERROR(eventName = "shows_CREATE_MORTGAGE_MATRIX_ER"),
    SHOWS_MORTGAGE_OPEN(eventName = "shows_MORTGAGE_OPEN"),
    SHOWS_MORTGAGE_OPEN_INF(eventName = "shows_MORTGAGE_OPEN_INF"),

    OBJECTS_SHOW_JK_CREATE_SUCCESS(eventName = "objects_show_JK_CREATE_SUCCESS"),
    OBJECTS_SHOW_JK_CREATE_ERROR(eventName = "objects_show_JK_CREATE_ERROR"),
    /**
     * A third string under the same objects_show_JK_ stem, beside the success and error pair
     * above.
     */
    OBJECTS_SHOW_JK_NOT_SELECT_GP(eventName = "objects_show_JK_NOT_SELECT_GP"),

    /**
     * Three contexts each have a START/ERROR pair under a show_create_metrics_ stem with no
     * SUCCESS member; the prefixes objects_, new_complex_ and other_agency_ separate them.
     */
    OBJECTS_SHOW_CREATE_METRICS_START(eventName = "objects_show_create_metrics_START"),
    OBJECTS_SHOW_CREATE_METRICS_ERROR(eventName = "objects_show_create_metrics_ERROR"),
    NEW_COMPLEX_SHOW_CREATE_METRICS_START(eventName = "new_complex_show_create_metrics_START"),
    NEW_COMPLEX_SHOW_CREATE_METRICS_ERROR(eventName = "new_complex_show_create_metrics_ERROR"),
    OTHER_AGENCY_SHOW_CREATE_METRICS_START(eventName = "other_agency_show_create_metrics_START"),
    OTHER_AGENCY_SHOW_CREATE_METRICS_ERROR(eventName = "other_agency_show_create_metrics_ERROR")
}
