/*
 * A year paired with its quarters, plus a default list covering 2024 through 2027.
 */
package com.core.models.data.deadline

data class Deadline(val year: Int, val quarters: List<Int>) {
    companion object {
        /**
         * Gives four entries, one for each year, that share a single list of quarters 1 to 4.
         */
        fun getDefaultDeadlines(): List<Deadline> = listOf(1, 2, 3, 4).let { quarters ->
            (2024..2027).map { year -> Deadline(year, quarters) }
        }
    }
}
