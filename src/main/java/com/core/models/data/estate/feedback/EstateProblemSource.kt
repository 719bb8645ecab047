/*
 * Lists where a problem applies, each with its wire string.
 */
package com.core.models.data.estate.feedback

enum class EstateProblemSource(val value: String) {
    WEBSITE("website"),
    CLIENT("app"),
    RIES("ries");

    companion object {
        /**
         * Looks up by value, not name: "app" gives CLIENT, unknown text null.
         */
        fun fromString(value: String): EstateProblemSource? {
            return values().find { it.value == value }
        }
    }
}
