/*
 * Closed set of six card kinds, ordinals following this declaration order.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class CardType {
    MY_CARD,
    CLIENT_CARD,
    CLIENT_TICKET_CARD,
    SPECIALIST_CARD,
    SPECIALIST_CALENDAR_CARD,
    OTHER_CARD
}
