/*
 * Edit-event statuses, each with the numeric id sent in requests.
 */
package com.veltario.models.data.calendar.edit

enum class EventStatus(val id: Long) {

    PLANNED(1),
    SUCCESS(2),
    CANCELED(3)
}
