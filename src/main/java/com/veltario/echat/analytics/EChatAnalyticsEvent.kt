/*
 * Lists each chat analytics event together with the exact name string sent for it. Each constant
 * implements BaseAnalyticEvent by overriding eventName. Senders such as
 * ChangeMuteOptionEventSender pick a constant and hand it to AnalyticsInteractor.sendEvent. Many
 * actions come as a start event plus _SUCCESS and _ERROR variants. Strings are not derived from
 * constant names, and their prefixes and letter case vary, so analytics receives the string rather
 * than the enum name.
 */
package com.veltario.echat.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * eventName is fixed per constant in the constructor, so renaming a constant leaves the reported
 * string unchanged, while editing a string changes what analytics receives.
 */
enum class EChatAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {

    /**
     * Chat-opening events are split by the contexts OBJECT, JK and KP, each with an ASSIGNEE and a
     * PM variant.
     */
    ECHAT_OPEN_CHAT_OBJECT_ASSIGNEE("echat_OPEN_CHAT_OBJECT_ASSIGNEE"),
    ECHAT_OPEN_CHAT_OBJECT_PM("echat_OPEN_CHAT_OBJECT_PM"),
    ECHAT_OPEN_CHAT_JK_ASSIGNEE("echat_OPEN_CHAT_JK_ASSIGNEE"),
    ECHAT_OPEN_CHAT_JK_PM("echat_OPEN_CHAT_JK_PM"),
    ECHAT_OPEN_CHAT_KP_ASSIGNEE("echat_OPEN_CHAT_KP_ASSIGNEE"),
    ECHAT_OPEN_CHAT_KP_PM("echat_OPEN_CHAT_KP_PM"),

    /**
     * The AVLBL group mirrors the OPEN_CHAT group above and adds a SPECIALIST entry, giving seven
     * constants.
     */
    ECHAT_AVLBL_SPECIALIST("echat_AVLBL_SPECIALIST"),
    ECHAT_AVLBL_OBJECT_ASSIGNEE("echat_AVLBL_OBJECT_ASSIGNEE"),
    ECHAT_AVLBL_OBJECT_PM("echat_AVLBL_OBJECT_PM"),
    ECHAT_AVLBL_JK_ASSIGNEE("echat_AVLBL_JK_ASSIGNEE"),
    ECHAT_AVLBL_JK_PM("echat_AVLBL_JK_PM"),
    ECHAT_AVLBL_KP_ASSIGNEE("echat_AVLBL_KP_ASSIGNEE"),
    ECHAT_AVLBL_KP_PM("echat_AVLBL_KP_PM"),

    // Список
    ECHAT_OPEN_SPECIALIST("echat_OPEN_SPECIALIST"),
    ECHAT_OPEN_CHAT("echat_OPEN_CHAT"),
    ECHAT_OPEN_CHAT_UNAUTH("echat_OPEN_CHAT_UNAUTH"),
    ECHAT_OPEN_CHAT_EMPTY("echat_OPEN_CHAT_EMPTY"),

    // Отправить сообщение
    ECHAT_SEND_MESSAGE("echat_SEND_MESSAGE"),
    /**
     * SUCCESS and ERROR follow ECHAT_SEND_MESSAGE as outcomes of the same send, and the same
     * triple recurs for geo, attachments, editing and tickets.
     */
    ECHAT_SEND_MESSAGE_SUCCESS("echat_SEND_MESSAGE_SUCCESS"),
    ECHAT_SEND_MESSAGE_ERROR("echat_SEND_MESSAGE_ERROR"),

    // Отправить гео
    ECHAT_SEND_GEO("echat_SEND_GEO"),
    ECHAT_SEND_GEO_SUCCESS("echat_SEND_GEO_SUCCESS"),
    ECHAT_SEND_GEO_ERROR("echat_SEND_GEO_ERROR"),

    /**
     * These two strings keep the upper-case part right after the echat_ prefix, unlike the
     * echat_list_ group below.
     */
    ECHAT_OPEN_PUSH("echat_OPEN_PUSH"),
    ECHAT_OPEN_LIST("echat_OPEN_LIST"),

    /**
     * Three steps of the UNAUTH list flow, each string under the lower-case echat_list_ prefix.
     */
    ECHAT_LIST_UNAUTH("echat_list_UNAUTH"),
    ECHAT_LIST_UNAUTH_OPEN_AUTH("echat_list_unauth_OPEN_AUTH"),
    ECHAT_LIST_UNAUTH_SUCCESS_AUTH("echat_list_unauth_SUCCESS_AUTH"),

    ECHAT_LIST_ADD_AVLB("echat_list_ADD_AVLB"),
    ECHAT_LIST_EMPTY("echat_list_EMPTY"),
    ECHAT_LIST_CONS_AVLBL("echat_list_CONS_AVLBL"),
    ECHAT_LIST_CONS_OPEN("echat_list_CONS_OPEN"),
    ECHAT_LIST_NOT_EMPTY("echat_list_NOT_EMPTY"),

    ECHAT_LIST_OPEN_CHAT("echat_list_OPEN_CHAT"),
    ECHAT_LIST_OPEN_ADD("echat_list_OPEN_ADD"),

    ECHAT_LIST_ADD("echat_list_ADD"),
    /**
     * The add flow has two alert events, NO_LK and NO_CHAT, which are repeated under the
     * echat_ticket_ prefix below.
     */
    ECHAT_LIST_ADD_ALERT_NO_LK("echat_list_ADD_ALERT_NO_LK"),
    ECHAT_LIST_ADD_ALERT_NO_CHAT("echat_list_ADD_ALERT_NO_CHAT"),

    /**
     * Ticket events come in OPEN_CHAT and AVLB pairs, one pair for TICKET and one for CLIENT.
     */
    ECHAT_TICKET_OPEN_CHAT_TICKET("echat_ticket_OPEN_CHAT_TICKET"),
    ECHAT_TICKET_AVLB_TICKET("echat_ticket_AVLB_TICKET"),

    ECHAT_TICKET_OPEN_CHAT_CLIENT("echat_ticket_OPEN_CHAT_CLIENT"),
    ECHAT_TICKET_AVLB_CLIENT("echat_ticket_AVLB_CLIENT"),

    ECHAT_TICKET_ADD_ALERT_NO_LK("echat_ticket_ADD_ALERT_NO_LK"),
    ECHAT_TICKET_ADD_ALERT_NO_CHAT("echat_ticket_ADD_ALERT_NO_CHAT"),

    // Экран чата
    // <Тап на скрепку>
    ECHAT_CHAT_OPEN_ATTACHMENTS("echat_chat_OPEN_ATTACHMENTS"),
    ECHAT_CHAT_ATCH_CAMERA("echat_chat_ATCH_CAMERA"),
    ECHAT_CHAT_ATCH_GALLERY("echat_chat_ATCH_GALLERY"),
    ECHAT_CHAT_ATCH_FILE("echat_chat_ATCH_FILE"),
    /**
     * Unlike its neighbours, the geo menu item sends echat_ATTACH_MENU_GEO rather than a string
     * with the echat_chat_ prefix.
     */
    ECHAT_ATTACH_MENU_GEO("echat_ATTACH_MENU_GEO"),

    // <Добавление вложения>
    ECHAT_CHAT_ATCH_ADD("echat_chat_atch_ADD"),
    ECHAT_CHAT_ATCH_DELETE("echat_chat_atch_DELETE"),

    // <Вложение: отправка>
    ECHAT_CHAT_ATCH_UPLOAD("echat_chat_atch_UPLOAD"),
    ECHAT_CHAT_ATCH_UPLOAD_SUCCESS("echat_chat_atch_UPLOAD_SUCCESS"),
    ECHAT_CHAT_ATCH_UPLOAD_ERROR("echat_chat_atch_UPLOAD_ERROR"),

    // <Тап на (i)>
    ECHAT_CHAT_OPEN_INFO("echat_chat_OPEN_INFO"),
    // <Меню карточки и заголовка> (Переход на Профиль пользователя)
    ECHAT_CHAT_INFO_OPEN_USER("echat_chat_info_OPEN_USER"),
    // <Switch - уведомления>
    ECHAT_CHAT_INFO_NTF_ON("echat_chat_info_NTF_ON"),
    /**
     * Together with ECHAT_CHAT_INFO_NTF_ON, these make nine events read by
     * ChangeMuteOptionEventSender: ON, OFF and ONOFF, each with a start, SUCCESS and ERROR event,
     * matching ENABLE, DISABLE and FOR_CONTACTING_ONLY.
     */
    ECHAT_CHAT_INFO_NTF_ON_SUCCESS("echat_chat_info_NTF_ON_SUCCESS"),
    ECHAT_CHAT_INFO_NTF_ON_ERROR("echat_chat_info_NTF_ON_ERROR"),
    ECHAT_CHAT_INFO_NTF_OFF("echat_chat_info_NTF_OFF"),
    ECHAT_CHAT_INFO_NTF_OFF_SUCCESS("echat_chat_info_NTF_OFF_SUCCESS"),
    ECHAT_CHAT_INFO_NTF_OFF_ERROR("echat_chat_info_NTF_OFF_ERROR"),
    ECHAT_CHAT_INFO_NTF_ONOFF("echat_chat_info_NTF_ONOFF"),
    ECHAT_CHAT_INFO_NTF_ONOFF_SUCCESS("echat_chat_info_NTF_ONOFF_SUCCESS"),
    ECHAT_CHAT_INFO_NTF_ONOFF_ERROR("echat_chat_info_NTF_ONOFF_ERROR"),
    // <Блок тикета>
    ECHAT_CHAT_INFO_TICKET("echat_chat_info_TICKET"),

    // <Long tap + Menu>
    ECHAT_CHAT_REFER_OPEN_INLINE("echat_chat_REFER_OPEN_INLINE"),
    /**
     * The REFER events cover the inline reference, and the MESSAGE events cover the message menu
     * and its copy action.
     */
    ECHAT_CHAT_REFER_SELECT_INLINE("echat_chat_REFER_SELECT_INLINE"),
    ECHAT_CHAT_MESSAGE_OPEN_MENU("echat_chat_message_OPEN_MENU"),
    ECHAT_CHAT_MESSAGE_MENU_COPY("echat_chat_message_menu_COPY"),

    // <Редактирование>
    ECHAT_CHAT_MENU_EDIT("echat_chat_menu_EDIT"),
    /**
     * The edit request is followed by its outcomes, then by CANCEL with its YES and NO answers.
     */
    ECHAT_CHAT_MENU_EDIT_SUCCESS("echat_chat_menu_EDIT_SUCCESS"),
    ECHAT_CHAT_MENU_EDIT_ERROR("echat_chat_menu_EDIT_ERROR"),
    ECHAT_CHAT_MENU_EDIT_CANCEL("echat_chat_menu_EDIT_CANCEL"),
    ECHAT_CHAT_MENU_EDIT_CANCEL_YES("echat_chat_menu_EDIT_CANCEL_YES"),
    ECHAT_CHAT_MENU_EDIT_CANCEL_NO("echat_chat_menu_EDIT_CANCEL_NO"),

    // Отправка сообщения с вложением
    ECHAT_SEND_MESSAGE_ATCH("echat_SEND_MESSAGE_ATCH"),
    ECHAT_SEND_MESSAGE_ATCH_SUCCESS("echat_SEND_MESSAGE_ATCH_SUCCESS"),
    ECHAT_SEND_MESSAGE_ATCH_ERROR("echat_SEND_MESSAGE_ATCH_ERROR"),

    // Открытие вложения
    ECHAT_CHAT_OPEN_ATTACHMENT("echat_chat_OPEN_ATTACHMENT"),
    /**
     * These constants keep an OPEN_ATTACHMENT part that their strings drop; for example
     * ECHAT_CHAT_OPEN_ATTACHMENT_DOWNLOAD sends echat_chat_attachment_DOWNLOAD.
     */
    ECHAT_CHAT_OPEN_ATTACHMENT_OPEN_WEB("echat_chat_attachment_OPEN_WEB"),
    ECHAT_CHAT_OPEN_ATTACHMENT_DOWNLOAD("echat_chat_attachment_DOWNLOAD"),
    ECHAT_CHAT_OPEN_ATTACHMENT_IMG("echat_chat_OPEN_ATTACHMENT_IMG"),

    ECHAT_CHAT_OPEN_ATTACHMENT_GIF("echat_chat_OPEN_ATTACHMENT_GIF"),

    // Переход в карточку из чата
    ECHAT_CHAT_OPEN_OBJECT("echat_chat_OPEN_OBJECT"),

    /**
     * Both strings are entirely lower case, and the _P constant differs only by that suffix.
     */
    ECHAT_CHAT_ARCH_ZAKAZAT_ZVONOK("echat_chat_arch_zakazat_zvonok"),
    ECHAT_CHAT_ARCH_ZAKAZAT_ZVONOK_P("echat_chat_arch_zakazat_zvonok_p"),
    ECHAT_CHAT_INFO_OBJECT("echat_chat_INFO_OBJECT"),
    ECHAT_CHAT_INFO_OBJECT_OPEN("echat_chat_info_object_OPEN"),

    /**
     * Banner actions are MORE, LATER and ALLOW, and only ALLOW has SUCCESS and ERROR outcomes.
     */
    ECHAT_CHAT_BANNER_MORE("echat_chat_BANNER_MORE"),
    ECHAT_CHAT_BANNER_LATER("echat_chat_banner_LATER"),
    ECHAT_CHAT_BANNER_ALLOW("echat_chat_banner_ALLOW"),
    ECHAT_CHAT_BANNER_ALLOW_SUCCESS("echat_chat_banner_ALLOW_SUCCESS"),
    ECHAT_CHAT_BANNER_ALLOW_ERROR("echat_chat_banner_ALLOW_ERROR"),
    /**
     * Contact and help actions of the echat_chat_info_ group come first, then opening and creating
     * a ticket, where creation has SUCCESS and ERROR outcomes.
     */
    ECHAT_CHAT_INFO_CONTACT_CALL("echat_chat_info_CONTACT_CALL"),
    ECHAT_CHAT_INFO_EMAIL("echat_chat_info_EMAIL"),
    ECHAT_CHAT_INFO_CONTACT_COPY("echat_chat_info_CONTACT_COPY"),
    ECHAT_CHAT_INFO_OPEN_HELP("echat_chat_info_OPEN_HELP"),
    ECHAT_CHAT_INFO_OPEN_TICKET("echat_chat_info_OPEN_TICKET"),
    ECHAT_CHAT_INFO_CREATE_TICKET("echat_chat_info_CREATE_TICKET"),
    ECHAT_CHAT_INFO_CREATE_TICKET_SUCCESS("echat_chat_info_CREATE_TICKET_SUCCESS"),
    ECHAT_CHAT_INFO_CREATE_TICKET_ERROR("echat_chat_info_CREATE_TICKET_ERROR"),

    // геолокация
    ECHAT_GEO_LOCATION("echat_geo_LOCATION");
}
