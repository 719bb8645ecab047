/*
 * Names the analytic events for the photographing list and its ticket card. Each constant only
 * supplies its constructor string as BaseAnalyticEvent's eventName.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class PhotographingAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {

    // Список Выкладки
    MORE_PHOTO("more_PHOTO"),
    PHOTO_FILTER("photo_FILTER"),

    // Карточка заявки на выкладку
    PHOTO_OPEN_TICKET("photo_OPEN_TICKET"),
    PHOTO_TICKET_COMMENT("photo_ticket_COMMENT"),
    PHOTO_TICKET_ADD_COMMENT("photo_ticket_ADD_COMMENT"),
    PHOTO_TICKET_CALL_CLIENT("photo_ticket_CALL_CLIENT"),
    PHOTO_TICKET_CALL_RIELT("photo_ticket_CALL_RIELT"),
    PHOTO_TICKET_CALL_CLIENT_ERROR("photo_ticket_CALL_CLIENT_ERROR"),
    /**
     * SHOW_MAP and SHOW_MAPS are separate events whose strings differ by one letter.
     */
    PHOTO_TICKET_SHOW_MAP("photo_ticket_SHOW_MAP"),
    PHOTO_TICKET_SHOW_MAPS("photo_ticket_SHOW_MAPS"),
    /**
     * Y, GIS and G are kept as written, and each reports its own distinct string.
     */
    PHOTO_TICKET_OPEN_MAP_Y("photo_ticket_OPEN_MAP_Y"),
    PHOTO_TICKET_OPEN_MAP_GIS("photo_ticket_OPEN_MAP_GIS"),
    PHOTO_TICKET_OPEN_MAP_G("photo_ticket_OPEN_MAP_G")

}
