/*
 * Enum of two display modes, each with a string key.
 */
package com.quararo.ticketsries.navigation

enum class ShowsBy(val key: String) {
    TICKET("ticket"),
    OBJECT("object");

    companion object {

        /**
         * Looks up a constant by ordinal (0 is TICKET, 1 is OBJECT); any other id, such as 7,
         * yields TICKET.
         */
        fun getById(id: Int): ShowsBy {
            return values().firstOrNull { it.ordinal == id } ?: TICKET
        }
    }
}
