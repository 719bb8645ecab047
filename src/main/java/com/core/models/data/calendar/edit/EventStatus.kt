/*
 * Gives each event status a fixed string id that does not depend on declaration order.
 */
package com.core.models.data.calendar.edit

enum class EventStatus(
    val id: String,
) {
    PLANNED("1"),
    CANCELED("2"),
    FINISHED("3")
}
