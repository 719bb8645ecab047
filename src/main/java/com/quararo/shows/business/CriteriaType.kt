/*
 * Maps integer ids to criteria kinds; any unknown id, including IN_PROGRESS's 0, falls back to
 * CANCEL.
 */
package com.quararo.shows.business

enum class CriteriaType(val id: Int) {
    CANCEL(1),
    DONE_NEGATIVE(2),
    DONE_POSITIVE(3),
    DONE(4);

    companion object {

        fun findById(id: Int): CriteriaType = values().find {
            it.id == id
        } ?: values().first()

        const val IN_PROGRESS = 0
    }
}
