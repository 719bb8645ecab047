/*
 * Builder fixation status codes from the server; getById maps unknown ids to DEFAULT.
 */
package com.veltario.models.data.ticket.fixation

enum class FixationBuilderStatus(val id: Int) {
    UNIQUE(0),
    NOT_UNIQUE_A101(1),
    DEFAULT(6),
    ERROR(7),
    NOT_UNIQUE(10);

    companion object {
        fun getById(id: Int) = values().find { id == it.id } ?: DEFAULT
    }
}
