/*
 * Names the analytics events for specialist and realtor screens: viewing the object list and its
 * keys, the showroom, writing to a specialist or realtor, clicking a messenger icon, and opening
 * an agency card from the directory. Each constant passes its exact event string to
 * BaseAnalyticEvent as eventName.
 */
package com.mirarel.business.analytics.specialists

import com.talmetec.BaseAnalyticEvent

enum class SpecialistAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {

    /**
     * Список объектов
     * **/
    OBJECTS_VIEW_OPEN_SPEC("objects_view_OPEN_SPEC"),

    /**
     * Ключи просмотр страницы
     * **/
    OBJECTS_VIEW_KEYS_OPEN_SPEC("objects_view_keys_OPEN_SPEC"),

    /**
     * Просмотр шоу рума
     */
    SHOW_VIEW_OPEN_SPEC("show_view_OPEN_SPEC"),
    /**
     * The same showroom view, with the RIELT suffix instead of SPEC.
     */
    SHOW_VIEW_OPEN_RIELT("show_view_OPEN_RIELT"),

    /**
     * Контакт со специалистом
     */
    CONTACT_WORKER_WRITE("contact_worker_WRITE"),
    /**
     * The messenger variants keep the contact_worker_WRITE prefix and add the messenger name.
     */
    CONTACT_WORKER_WRITE_VIBER("contact_worker_WRITE_VIBER"),
    CONTACT_WORKER_WRITE_WHATSAPP("contact_worker_WRITE_WHATSAPP"),
    CONTACT_WORKER_WRITE_TELEGRAM("contact_worker_WRITE_TELEGRAM"),

    /**
     * Контакт с риэлтором
     */
    CONTACT_RIELT_WRITE("contact_RIELT_WRITE"),
    CONTACT_RIELT_WRITE_VIBER("contact_RIELT_WRITE_VIBER"),
    CONTACT_RIELT_WRITE_WHATSAPP("contact_RIELT_WRITE_WHATSAPP"),
    CONTACT_RIELT_WRITE_TELEGRAM("contact_RIELT_WRITE_TELEGRAM"),

    /** Клик на иконку мессенджера для начала диалога */
    CONTACT_CLICK_MESSENGER_ICON("contact_click_MESSENGER_ICON"),

    /**
     * Открытие карточки агентства из справочника
     */
    PHONEBOOK_CARD_AGENCY_OPEN_START("phonebook_card_agency_open_START"),
    /**
     * The error counterpart of the START event above.
     */
    PHONEBOOK_CARD_AGENCY_OPEN_ERROR("phonebook_card_agency_open_ERROR")
}
