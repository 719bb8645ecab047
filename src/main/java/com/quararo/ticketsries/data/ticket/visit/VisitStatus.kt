/*
 * Status codes of a visit fix, looked up from raw ints.
 */
package com.quararo.ticketsries.data.ticket.visit

enum class VisitStatus(val key: Int) {

    VISITED(1),
    FORCE_VISITED(2),
    TOO_FAR(3),
    MYSTICAL_ERROR(4);

    companion object {
        /**
         * Any unknown key, such as 0 or 7, yields MYSTICAL_ERROR.
         */
        fun get(key: Int): VisitStatus =
                values().firstOrNull { it.key == key }
                        ?: MYSTICAL_ERROR
    }
}
