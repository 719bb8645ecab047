/*
 * Maps an integer id, such as the one read from a layout attribute, to an item type, falling back
 * to EVENT for unknown ids.
 */
package com.veltario.uikit.calendar

enum class CalendarEventItemType(val id: Int) {
    EVENT(id = 0),
    SHOWING(id = 1);

    companion object {
        fun getById(id: Int): CalendarEventItemType {
            values().forEach {
                if (it.id == id) return it
            }
            // Any id without a match, including the -1 that is read when the attribute is absent,
            // resolves here.
            return EVENT
        }
    }
}
